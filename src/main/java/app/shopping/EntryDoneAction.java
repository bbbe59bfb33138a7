/*
 * Sets an entry's "done" field through a(), or reports a conflict instead. If the entry has
 * several values for "done", nothing is submitted, and a JSON object with kind, id and defaults is
 * put into doneState. Otherwise one edit setting "done" to "true" goes to loader.submitItems. That
 * call also gets a MarkProductAction holding the same edit, nameMap, loadingState and errorState.
 * Exceptions escape unwrapped.
 */
package app.shopping;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public final class EntryDoneAction implements m5.a_2 {
    public final GroceryRecord entry;
    public final ListRepository loader;
    public final r0.y0_2 doneState;
    public final LinkedHashMap nameMap;
    public final r0.y0_2 loadingState;
    public final r0.y0_2 errorState;

    public EntryDoneAction(GroceryRecord entry, ListRepository loader, r0.y0_2 doneState, LinkedHashMap nameMap, r0.y0_2 loadingState, r0.y0_2 errorState) {
        this.entry = entry;
        this.loader = loader;
        this.doneState = doneState;
        this.nameMap = nameMap;
        this.loadingState = loadingState;
        this.errorState = errorState;
    }

    @Override
    public final Object a() {
        try {
            if (this.entry.hasMultipleValues("done")) {
                JSONObject object = new JSONObject().put("kind", "entry");
                String id = this.entry.id;
                // A null id is written as "" because org.json drops a key whose value is null, so
                // the object always carries an "id" key.
                JSONObject withId = object.put("id", id == null ? "" : id);
                String json = withId.put("defaults", new JSONObject(b5.u_2.d)).toString();
                this.doneState.setValue(json);
            } else {
                EditOperation editOperationNewEntry = this.entry.newEntry("done", "true");
                List listG = a.a_2.G(editOperationNewEntry);
                this.loader.submitItems(listG, new MarkProductAction(this.entry, editOperationNewEntry, this.nameMap, this.loadingState, this.errorState), null);
            }
            return a5.o_2.a;
        } catch (Throwable throwable) {
            // The throw keyword lets the method end without a return value; sneakyThrow itself
            // never returns normally.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased at run time, so this rethrows the same Throwable, checked or
        // not, without wrapping it.
        throw (T) thrown;
    }
}
