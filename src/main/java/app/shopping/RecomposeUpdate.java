/*
 * Re-invokes PriceFilterUi.FilterField with the stored state, tag, label and modifier, passing the
 * composer it receives and s0.b_2.y(changedFlags | 1); both kinds behave identically.
 */
package app.shopping;

public final class RecomposeUpdate implements p5.e_2 {
    public final int kind;
    public final PriceFilterState state;
    public final String tag;
    public final String label;
    public final a1.g_2 modifier;
    public final int changedFlags;

    public RecomposeUpdate(PriceFilterState state, String tag, String label, a1.g_2 modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.state = state;
        this.tag = tag;
        this.label = label;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object f(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                s0.r_2 composer = (s0.r_2) first;
                ((Integer) second).getClass();
                // The Integer argument is otherwise ignored, and getClass only throws if it is
                // null. The low bit is forced on before s0.b_2.y.
                int changed = s0.b_2.y(this.changedFlags | 1);
                PriceFilterUi.FilterField(this.state, this.tag, this.label, this.modifier, composer, changed);
                return d5.q_2.a;
            }
            default: {
                s0.r_2 composer = (s0.r_2) first;
                ((Integer) second).getClass();
                int changed = s0.b_2.y(this.changedFlags | 1);
                PriceFilterUi.FilterField(this.state, this.tag, this.label, this.modifier, composer, changed);
                return d5.q_2.a;
            }
        }
    }
}
