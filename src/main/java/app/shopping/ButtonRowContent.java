/*
 * Adapts one of two composable calls to a two-argument function for the composer. The
 * FieldDescriptor constructor sets mode 0, and invoke then draws ChoiceScreenKt.styledPanel. The
 * PointerState constructor sets mode 1, and invoke then draws Utils.indicator. Both branches read
 * p0 as the Composer and return Unit, and both constructors ignore their trailing int argument.
 */
package app.shopping;

import a5.Unit;
import k0.PointerState;
import m5.Function2;
import r0.ComposeUtils;
import r0.Composer;
import z.Utils;
import z0.FieldDescriptor;

public final class ButtonRowContent implements Function2 {
    /**
     * Set only by which constructor ran, and decides how state is cast in invoke.
     */
    public final int mode;
    public final Object state;
    public final boolean enabled;

    public ButtonRowContent(boolean z, FieldDescriptor modifier, int i) {
        this.mode = 0;
        this.enabled = z;
        this.state = modifier;
    }

    public ButtonRowContent(PointerState state, boolean enabled, int i) {
        this.mode = 1;
        this.state = state;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.mode) {
            case 0: {
                FieldDescriptor descriptor = (FieldDescriptor) this.state;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                int x = ComposeUtils.updateChangedFlags(49);
                ChoiceScreenKt.styledPanel(this.enabled, descriptor, composer, x);
                break;
            }
            default: {
                PointerState icon = (PointerState) this.state;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                int x = ComposeUtils.updateChangedFlags(1);
                Utils.indicator(icon, this.enabled, composer, x);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
