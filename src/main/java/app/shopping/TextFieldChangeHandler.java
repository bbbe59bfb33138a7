/*
 * Handles one string change, with behaviour chosen by kind. Kinds 0 and 1 behave identically: they
 * store the text in the first state, set the second to an empty string and set the third to false.
 * Any other kind stores the text in the second state and sets the third through
 * ShoppingFrag.setFlag, but only when ShoppingFrag.readFlag of the first state is false.
 */
package app.shopping;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TextFieldChangeHandler implements Function1 {

    public final int kind;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    /**
     * kind is the last constructor parameter. The three states must be passed in first, second,
     * third order because each kind gives them different roles.
     */
    public TextFieldChangeHandler(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int kind) {
        this.kind = kind;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                this.firstState.setValue(str);
                this.secondState.setValue("");
                this.thirdState.setValue(Boolean.FALSE);
                break;
            case 1:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");
                this.firstState.setValue(str2);
                this.secondState.setValue("");
                this.thirdState.setValue(Boolean.FALSE);
                break;
            default:
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "it");
                // When readFlag returns true, the new text is dropped and neither state changes.
                if (!ShoppingFrag.readFlag(this.firstState)) {
                    this.secondState.setValue(str3);
                    ShoppingFrag.setFlag(this.thirdState, true);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
