/*
 * Runs one small action against a single MutableState, chosen by the caseId fixed at construction.
 * The actions read the stored value, invoke or wrap a callback held in it, flip a Boolean, or
 * reset the state to false, true, an empty or fixed string or a JSON text. Each instance keeps its
 * state and case, so every later invoke repeats the same action on whatever value the state holds
 * at that moment. Write actions return Unit.INSTANCE, and read actions return the value or a new
 * object derived from it.
 */
package app.shopping;

import app.compose.MutableState;
import app.compose.ComposeUtils;
import app.data.DefaultsHolder;
import app.functions.Function0;
import app.functions.Function1;
import app.kotlin.IllegalValueException;
import app.kotlin.Unit;
import app.model.EntryState;
import app.model.ItemState;
import app.ui.CallbackWrapper;
import app.util.Preconditions;
import org.json.JSONObject;

public final class ActionCallback2 implements Function0 {
    /**
     * Selects the branch in invoke; ids outside 0 to 28 fall through to returning the current
     * state value.
     */
    public final int caseId;
    public final MutableState state;

    public ActionCallback2(MutableState state, int caseId) {
        this.caseId = caseId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.caseId) {
            case 28:
                // The state must hold a Function0, which is invoked at call time; its result
                // becomes this callback's own result.
                return ((Function0) this.state.getValue()).invoke();
            case 27:
                return new CallbackWrapper((Function1) this.state.getValue());
            case 26:
                // Only casts, so a null value is returned as null, unlike case 25.
                return (EntryState) this.state.getValue();
            case 25:
                ItemState v = (ItemState) this.state.getValue();
                // A null ItemState ends in IllegalValueException instead of being returned, so
                // callers of this case never receive null.
                if (v == null) {
                    Preconditions.checkNotNull("Required value was null.");
                    throw new IllegalValueException();
                }
                return v;
            case 24:
                MutableState tstate24 = this.state;
                // Toggle cases 16 to 24 read, negate and write back: false becomes true and true
                // becomes false. A null or non-Boolean value throws before anything is written.
                tstate24.setValue(!((Boolean) tstate24.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 23:
                // Returns a new state rather than changing this one, seeded with whether the
                // string is non-empty: "" gives false, "milk" gives true. A null string throws.
                return ComposeUtils.mutableStateOf(((String) this.state.getValue()).length() > 0);
            case 22:
                MutableState tstate22 = this.state;
                tstate22.setValue(!((Boolean) tstate22.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 21:
                MutableState tstate21 = this.state;
                tstate21.setValue(!((Boolean) tstate21.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 20:
                MutableState tstate20 = this.state;
                tstate20.setValue(!((Boolean) tstate20.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 19:
                MutableState tstate19 = this.state;
                tstate19.setValue(!((Boolean) tstate19.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 18:
                MutableState tstate18 = this.state;
                tstate18.setValue(!((Boolean) tstate18.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 17:
                MutableState tstate17 = this.state;
                tstate17.setValue(!((Boolean) tstate17.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 16:
                MutableState tstate16 = this.state;
                tstate16.setValue(!((Boolean) tstate16.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                // ToolbarContent passes this case to a ModalSheet, so invoking it there resets the
                // flag to false.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                // Cases 7 and 11 clear the flag through ListScreens.assignFlag rather than
                // setValue; ToolbarContent's case 4 passes case 11 to a ModalSheet.
                ListScreens.assignFlag(this.state, false);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                ListScreens.assignFlag(this.state, false);
                return Unit.INSTANCE;
            case 6:
                ListScreens.assignToggle(this.state, false);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                // Builds an object with kind "city", an empty id and a copy of
                // DefaultsHolder.DEFAULTS under "defaults", then stores its text form, so the
                // state ends up holding a String, not a JSONObject.
                String json = new JSONObject().put("kind", "city").put("id", "").put("defaults", new JSONObject(DefaultsHolder.DEFAULTS)).toString();
                this.state.setValue(json);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue("product");
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 0:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            // Reached only for case ids with no branch above; the value comes back unchanged.
            return this.state.getValue();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
