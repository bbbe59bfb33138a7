/*
 * Applies a click on one grocery record to a shared state holder, and the mode fixed at
 * construction chooses the effect. Mode 0 rebuilds a list of ids, choosing between two helpers by
 * whether the record's id is already in it. Every other mode writes a JSON string describing the
 * record into the same holder.
 */
package app.shopping;

import java.util.List;

import org.json.JSONObject;

public final class ItemAction implements m5.a_2 {
    public final GroceryRecord item;
    public final r0.y0_2 state;
    public final int mode;

    public ItemAction(GroceryRecord entry, r0.y0_2 state, int mode) {
        this.mode = mode;
        this.item = entry;
        this.state = state;
    }

    @Override
    public final Object a() {
        try {
            r0.y0_2 mutableState = this.state;
            GroceryRecord groceryRecord = this.item;
            switch (this.mode) {
                case 0:
                    List list = (List) mutableState.getValue();
                    String id = groceryRecord.id;
                    // Which helper builds the new list depends only on whether the current list
                    // contains this record's id.
                    mutableState.setValue(list.contains(id) ? b5.m_2.n0((List) mutableState.getValue(), id) : b5.m_2.p0((List) mutableState.getValue(), id));
                    break;
                case 1:
                    JSONObject jSONObjectPut = new JSONObject().put("kind", groceryRecord.kind);
                    String id2 = groceryRecord.id;
                    // A null id is written as an empty string, so the JSON always carries kind, id
                    // and defaults keys, e.g. {"kind":…,"id":"","defaults":{…}}.
                    JSONObject jSONObjectPut2 = jSONObjectPut.put("id", id2 == null ? "" : id2);
                    String string = jSONObjectPut2.put("defaults", new JSONObject(b5.u_2.d)).toString();
                    n5.j_2.d(string, "toString(...)");
                    mutableState.setValue(string);
                    break;
                // Builds exactly the same JSON as mode 1, so any mode other than 0 behaves like
                // mode 1.
                default:
                    JSONObject jSONObjectPut3 = new JSONObject().put("kind", groceryRecord.kind);
                    String id3 = groceryRecord.id;
                    JSONObject jSONObjectPut4 = jSONObjectPut3.put("id", id3 == null ? "" : id3);
                    String string2 = jSONObjectPut4.put("defaults", new JSONObject(b5.u_2.d)).toString();
                    n5.j_2.d(string2, "toString(...)");
                    mutableState.setValue(string2);
                    break;
            }
            return a5.o_2.a;
        } catch (Throwable thrown) {
            // The helper's RuntimeException return type lets this be written as a throw statement.
            // The caught throwable, checked or not, propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
