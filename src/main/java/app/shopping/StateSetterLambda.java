/*
 * Wraps one state holder in a Function1 whose behaviour kind picks: kinds 0 to 4 write the
 * argument into the state, other kinds call the Function1 held in the state.
 */
package app.shopping;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StateSetterLambda implements Function1 {
    public final int kind;
    public final s0.x0_2 state;

    public StateSetterLambda(s0.x0_2 state, int i) {
        this.kind = i;
        this.state = state;
    }

    /**
     * Kind 5 alone returns a value, the float from the stored function; every other path returns
     * Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Boolean) obj).getClass();
                // A null argument throws on getClass before anything is written.
                this.state.setValue((Boolean) obj);
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                // Kinds 1 to 4 reject a null String alike; kinds 1, 2 and 3 store it unchanged.
                Intrinsics.checkNotNullParameter(str, "it");
                this.state.setValue(str);
                return Unit.INSTANCE;
            case 2:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");
                this.state.setValue(str2);
                return Unit.INSTANCE;
            case 3:
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "it");
                this.state.setValue(str3);
                return Unit.INSTANCE;
            case 4:
                String str4 = (String) obj;
                Intrinsics.checkNotNullParameter(str4, "it");
                this.state.setValue(w5.m_2.s(str4, ',', '.'));
                return Unit.INSTANCE;
            case 5:
                return Float.valueOf(((Number) ((Function1) this.state.getValue()).invoke((Float) obj)).floatValue());
            default:
                // Reached for any kind outside 0 to 5; the stored function's result is discarded.
                k1.b_2 event = (k1.b_2) obj;
                ((Function1) this.state.getValue()).invoke(event);
                return Unit.INSTANCE;
        }
    }
}
