/*
 * Adapts a no-argument action to a one-argument callback chosen by kind. Kinds 0 and 1 take a
 * Boolean, ignore its value, run the action and return Unit. Any other kind takes a Density and
 * returns the action's result as an OffsetValue.
 */
package app.shopping;

public final class ActionCallback implements functions.Function1 {
    public final int kind;
    public final functions.Function0 action;

    public ActionCallback(functions.Function0 action2, int kind) {
        this.kind = kind;
        this.action = action2;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Boolean) obj).booleanValue();
                this.action.invoke();
                return base.Unit.INSTANCE;
            case 1:
                ((Boolean) obj).booleanValue();
                this.action.invoke();
                return base.Unit.INSTANCE;
            default:
                density.Density scope = (density.Density) obj;
                return (geometry.OffsetValue) this.action.invoke();
        }
    }
}
