/*
 * Routes each call to one of two fixed calls by kind. Kinds 0 and 1 both draw
 * ItemUtils.SyncStatusIcon for a string and the int in functionImpl, while kind 2 calls z.e_2.b
 * with a modifier. Kind 1 alone checks the incoming flags before drawing.
 */
package app.shopping;

public final class LabelContent implements p5.e_2 {

    public final int kind;
    public final Object subject;
    /**
     * An int here. It is the second argument of SyncStatusIcon, or the last argument of z.e_2.b.
     */
    public final int functionImpl;

    public LabelContent(int functionImpl, int flags, String subject) {
        this.kind = 0;
        this.subject = subject;
        this.functionImpl = functionImpl;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    String text = (String) this.subject;
                    s0.r_2 composer = (s0.r_2) obj;
                    ((Integer) obj2).getClass();
                    // Kind 0 passes flags from s0.b_2.y(1) and never looks at the incoming Integer
                    // beyond casting it.
                    int updatedChanged = s0.b_2.y(1);
                    ItemUtils.SyncStatusIcon(text, this.functionImpl, composer, updatedChanged);
                    break;
                }
            case 1:
                {
                    String text = (String) this.subject;
                    s0.r_2 composer = (s0.r_2) obj;
                    int changed = (Integer) obj2;
                    // Worked gate: changed 2 gives 2 & 3 = 2, so the second argument is false;
                    // changed 3 or 0 gives true. When composer.S returns false, composer.V() runs
                    // instead of the icon, and 0 is always passed as the icon's flags.
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        ItemUtils.SyncStatusIcon(text, this.functionImpl, composer, 0);
                    } else {
                        composer.V();
                    }
                    return d5.q_2.a;
                }
            default:
                {
                    e1.r_2 modifier = (e1.r_2) this.subject;
                    s0.r_2 composer = (s0.r_2) obj;
                    ((Integer) obj2).getClass();
                    // The argument order differs from the other branches: the int comes last,
                    // after the flags from s0.b_2.y(1).
                    z.e_2.b(modifier, composer, s0.b_2.y(1), this.functionImpl);
                    break;
                }
        }
        return d5.q_2.a;
    }

    /**
     * Kind 2 constructor; flags is ignored.
     */
    public LabelContent(e1.r_2 subject, int flags, int functionImpl) {
        this.kind = 2;
        this.subject = subject;
        this.functionImpl = functionImpl;
    }

    public LabelContent(String subject, int functionImpl) {
        this.kind = 1;
        this.subject = subject;
        this.functionImpl = functionImpl;
    }
}
