/*
 * Fills two state holders from a grocery record, in one of two ways chosen by mode. In mode 0 it
 * copies the record's id and its "product" field. Any other mode calls assignToggle on the first
 * holder with false, then stores a JSON string in the second holder; that string holds kind
 * "list", the record's id and a defaults object.
 */
package app.shopping;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProductListTask implements m5.a_2 {
    public final int mode;
    public final GroceryRecord listRef;
    public final r0.y0_2 idState;
    public final r0.y0_2 productState;

    /**
     * The parameter order differs from the field order: the record comes first and the mode comes
     * last.
     */
    public ProductListTask(GroceryRecord groceryRecord, r0.y0_2 state, r0.y0_2 state2, int i) {
        this.mode = i;
        this.listRef = groceryRecord;
        this.idState = state;
        this.productState = state2;
    }

    @Override
    public final Object a() {
        String str;
        // Only 0 selects the copy path; every other int, negative included, builds the JSON
        // payload.
        switch (this.mode) {
            case 0:
                // This path reads listRef.id with no null check, so the record must be non-null in
                // mode 0, unlike in the other branch.
                GroceryRecord groceryRecord = this.listRef;
                this.idState.setValue(groceryRecord.id);
                this.productState.setValue(groceryRecord.getFieldValue("product"));
                return a5.o_2.a;
            default:
                try {
                    // The toggle is set before the JSON is built, so it has already changed even
                    // if building the payload throws.
                    ChoiceScreenKt.assignToggle(this.idState, false);
                    JSONObject json = new JSONObject().put("kind", "list");
                    GroceryRecord groceryRecord2 = this.listRef;
                    // A null record and a null id both give an empty id. A record with id 42
                    // yields a payload with kind list, id 42 and the defaults object.
                    if (groceryRecord2 == null || (str = groceryRecord2.id) == null) {
                        str = "";
                    }
                    String payload = json.put("id", str).put("defaults", new JSONObject(b5.u_2.d)).toString();
                    n5.j_2.d(payload, "toString(...)");
                    this.productState.setValue(payload);
                    return a5.o_2.a;
                } catch (JSONException e) {
                    // The JSONException leaves this method without a wrapper and without a throws
                    // clause.
                    throw sneakyThrow(e);
                }
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the checked exception pass as type T. The RuntimeException
        // return type lets callers write throw, so the compiler sees the branch end.
        throw (T) thrown;
    }
}
