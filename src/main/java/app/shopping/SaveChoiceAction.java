/*
 * Runs when a choice is saved: it clears the loading state, optionally resets a flag, stores the
 * chosen packaging and shop locally, then calls onDone. The stored value comes from the choice and
 * shop states; the edit operations only decide whether anything is written. Any exception is
 * rethrown unchecked.
 */
package app.shopping;

import android.content.SharedPreferences;

import java.util.List;

import org.json.JSONObject;

import a5.Unit;
import m5.Function0;
import n5.Intrinsics;
import r0.MutableState;

public final class SaveChoiceAction implements Function0 {
    public final boolean clearFirst;
    public final List entries;
    public final SharedPreferences prefs;
    public final GroceryRecord record;
    public final Function0 onDone;
    public final MutableState loading;
    public final MutableState resetFlag;
    public final MutableState listId;
    public final MutableState choiceValue;
    public final MutableState shopValue;

    public SaveChoiceAction(boolean clearFirst, List entries, SharedPreferences prefs, GroceryRecord record, Function0 onDone, MutableState loading, MutableState resetFlag, MutableState listId, MutableState choiceValue, MutableState shopValue) {
        this.clearFirst = clearFirst;
        this.entries = entries;
        this.prefs = prefs;
        this.record = record;
        this.onDone = onDone;
        this.loading = loading;
        this.resetFlag = resetFlag;
        this.listId = listId;
        this.choiceValue = choiceValue;
        this.shopValue = shopValue;
    }

    @Override
    public final Object invoke() {
        try {
            this.loading.setValue(false);
            if (this.clearFirst) {
                ChoiceScreenKt.setFlag(this.resetFlag, false);
            }
            // Writes at most once: the first operation with kind entry and field choice triggers
            // the write and ends the scan. No match, or no operations, writes nothing.
            if (!this.entries.isEmpty()) {
                for (Object item : this.entries) {
                    EditOperation e = (EditOperation) item;
                    if (Intrinsics.areEqual(e.kind, "entry") && Intrinsics.areEqual(e.field, "choice")) {
                        // The key has the form choice:<listId>:<record id>, so each record keeps
                        // one stored choice per list. The value is a JSON object with choice and
                        // shop, and apply saves it asynchronously.
                        prefs.edit().putString(
                                "choice:" + (String) listId.getValue() + ":" + record.id,
                                new JSONObject()
                                        .put("choice", (String) choiceValue.getValue())
                                        .put("shop", (String) shopValue.getValue())
                                        .toString()
                        ).apply();
                        break;
                    }
                }
            }
            // onDone runs whether or not anything was stored.
            onDone.invoke();
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
