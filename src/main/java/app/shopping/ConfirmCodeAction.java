/*
 * Click action that calls $submit with the current text of the $warning state and a flag that is
 * true for any non-zero $default: 3 gives true and 0 gives false.
 */
package app.shopping;

public final class ConfirmCodeAction implements p5.a_2 {
    public final p5.e_2 $submit;
    public final int $default;
    public final s0.x0_2 $warning;

    public ConfirmCodeAction(p5.e_2 function2, int i, s0.x0_2 state) {
        this.$submit = function2;
        this.$default = i;
        this.$warning = state;
    }

    @Override
    public final Object a() {
        this.$submit.f((String) this.$warning.getValue(), this.$default != 0);
        return d5.q_2.a;
    }
}
