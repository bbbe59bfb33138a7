/*
 * Runs one fixed update on two state holders, chosen by mode, for use as a no-argument callback.
 * Some modes call ChoiceScreenKt.assignFlag or assignToggle on one holder and store a Boolean in
 * the other. Modes 5 and above 9 store a JSON string describing a new "product" or "list" entry. A
 * JSONException raised while building that JSON is rethrown unchecked, so invoke declares nothing.
 */
package app.shopping;

import b5.u_2;
import b5.x_2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.json.JSONException;
import org.json.JSONObject;
import r0.y0_2;

import java.util.Map;

public final class StateUpdateAction implements Function0 {
    public final int mode;
    public final y0_2 target;
    public final y0_2 result;

    public StateUpdateAction(y0_2 target, y0_2 result, int mode) {
        this.mode = mode;
        this.target = target;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        try {
            switch (mode) {
                // Modes 0, 1 and 3 do the same thing: they clear target through assignFlag and set
                // result to true. Mode 2 differs only in setting result to false.
                case 0: {
                    ChoiceScreenKt.assignFlag(target, false);
                    Boolean b = true;
                    result.setValue(b);
                    return Unit.INSTANCE;
                }
                case 1: {
                    ChoiceScreenKt.assignFlag(target, false);
                    Boolean b = true;
                    result.setValue(b);
                    return Unit.INSTANCE;
                }
                case 2: {
                    ChoiceScreenKt.assignFlag(target, false);
                    Boolean b = false;
                    result.setValue(b);
                    return Unit.INSTANCE;
                }
                case 3: {
                    ChoiceScreenKt.assignFlag(target, false);
                    Boolean b = true;
                    result.setValue(b);
                    return Unit.INSTANCE;
                }
                // Resets both holders: target becomes false and result becomes the empty string.
                case 4: {
                    Boolean b = false;
                    target.setValue(b);
                    result.setValue("");
                    return Unit.INSTANCE;
                }
                // For a target holding "Milk", result becomes the text of
                // {"kind":"product","id":"","defaults":{"name":"Milk"}}. The key order in that
                // text follows JSONObject's serialization.
                case 5: {
                    String name = (String) target.getValue();
                    JSONObject json = new JSONObject();
                    Map defaults = x_2.Q(new Pair("name", name));
                    JSONObject targetId = json.put("kind", "product").put("id", "").put("defaults", new JSONObject(defaults));
                    result.setValue(targetId.toString());
                    return Unit.INSTANCE;
                }
                // Inverts result after clearing target: true becomes false and false becomes true.
                // A null in result fails when it is unboxed.
                case 6: {
                    Boolean b = false;
                    target.setValue(b);
                    y0_2 name2 = result;
                    name2.setValue(true ^ (Boolean) name2.getValue());
                    return Unit.INSTANCE;
                }
                // Only an authenticated AppState clears result; otherwise nothing changes.
                case 7: {
                    if (((AppState) target.getValue()).authenticated) {
                        Boolean b = false;
                        result.setValue(b);
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    Boolean b = false;
                    target.setValue(b);
                    ChoiceScreenKt.assignFlag(result, true);
                    return Unit.INSTANCE;
                }
                case 9: {
                    target.setValue(null);
                    ChoiceScreenKt.assignFlag(result, true);
                    return Unit.INSTANCE;
                }
                // Every mode above 9 lands here and builds a "list" entry with an empty id, taking
                // its defaults from the map b5.u_2.d.
                default: {
                    ChoiceScreenKt.assignToggle(target, false);
                    JSONObject json = new JSONObject();
                    String id = "";
                    Map defaults = u_2.d;
                    JSONObject payload = json.put("kind", "list").put("id", id).put("defaults", new JSONObject(defaults));
                    result.setValue(payload.toString());
                    return Unit.INSTANCE;
                }
            }
        } catch (JSONException e) {
            // The call always throws, and the outer throw only gives the compiler a statement that
            // ends the path, so the JSONException reaches the caller unwrapped.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
