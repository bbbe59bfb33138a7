/*
 * Wraps a one-argument callback as a no-argument action that passes FALSE when kind is 0 and TRUE
 * otherwise.
 */
package app.shopping;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanSetterAction implements Function0 {
    public final Function1 target;

    public final int kind;

    public BooleanSetterAction(Function1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0, negatives included, takes the TRUE branch.
        switch (this.kind) {
            case 0:
                this.target.invoke(Boolean.FALSE);
                break;
            default:
                this.target.invoke(Boolean.TRUE);
                break;
        }

        return Unit.INSTANCE;
    }
}
