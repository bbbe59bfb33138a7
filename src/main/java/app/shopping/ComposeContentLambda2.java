/*
 * Two-argument callback that, when the composer's S check passes, hands o0.e2.b either m4.b0_2.B()
 * or n4.t_2.t() depending on darkTheme, and otherwise calls V on the composer.
 */
package app.shopping;

public final class ComposeContentLambda2 implements m5.e_2 {
    public final boolean darkTheme;

    public ComposeContentLambda2(boolean z) {
        this.darkTheme = z;
    }

    @Override
    public final Object d(Object p0, Object p1) {
        r0.r_2 $composer = (r0.r_2) p0;
        int $changed = (Integer) p1;
        if ($composer.S($changed & 1, ($changed & 3) != 2)) {
            o0.e2.b(this.darkTheme ? m4.b0_2.B() : n4.t_2.t(), null, null, 0L, $composer, 48, 12);
        } else {
            $composer.V();
        }
        return a5.o_2.a;
    }
}
