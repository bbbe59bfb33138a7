/*
 * Serves two bodies chosen by kind, which is set by the constructor used. Kind 0 calls content
 * with 0 when the flag test passes. Kind 1 hands content to v.u_2.c with flags from s0.b_2.y(7).
 */
package app.shopping;

public final class ActionContent implements p5.e_2 {

    public final int kind;
    public final a1.g_2 content;

    public ActionContent(a1.g_2 content) {
        this.kind = 0;
        this.content = content;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        int kind = this.kind;
        s0.r_2 composer = (s0.r_2) obj;
        Integer changed = (Integer) obj2;
        switch (kind) {
            case 0:
            {
                int i6 = changed;
                // For example, changed 2 gives 2 & 3 = 2, so the else branch runs; changed 3 gives
                // 3, so content runs.
                if (composer.S(i6 & 1, (i6 & 3) != 2)) {
                    Integer noChanges = 0;
                    this.content.f(composer, noChanges);
                } else {
                    composer.V();
                }
                return d5.q_2.a;
            }
            default:
            {
                changed.getClass();
                int flags = s0.b_2.y(7);
                v.u_2.c(this.content, composer, flags);
                return d5.q_2.a;
            }
        }
    }

    public ActionContent(a1.g_2 content, int i) {
        this.kind = 1;
        this.content = content;
    }
}
