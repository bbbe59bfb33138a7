/*
 * A zero-argument callback whose behaviour is fixed by the variant given at construction. Variant
 * 0 copies the entry's id into the output holder, and variant 1 writes a JSON description of the
 * entry into it. Every other variant returns a value built from the entry's unit field or, when
 * there is no entry, from the holder's current text.
 */
package app.shopping;

import org.json.JSONObject;

public final class EntryKindSupplier implements m5.a_2 {
    public final int variant;
    public final GroceryRecord entry;
    public final r0.y0_2 output;

    public EntryKindSupplier(GroceryRecord groceryRecord, r0.y0_2 mutableState, int i) {
        this.variant = i;
        this.entry = groceryRecord;
        this.output = mutableState;
    }

    @Override
    public final Object a() {
        try {
            GroceryRecord groceryRecord = this.entry;
            r0.y0_2 mutableState = this.output;
            switch (this.variant) {
                case 0:
                    mutableState.setValue(groceryRecord.id);
                    return a5.o_2.a;
                case 1:
                    String str = groceryRecord.kind;
                    n5.j_2.e(str, "kind");
                    JSONObject put = new JSONObject().put("kind", str);
                    String str2 = groceryRecord.id;
                    // A missing id is written as an empty string, so the JSON always carries an
                    // "id" key.
                    if (str2 == null) {
                        str2 = "";
                    }
                    String jSONObject = put.put("id", str2).put("defaults", new JSONObject(b5.u_2.d)).toString();
                    n5.j_2.d(jSONObject, "toString(...)");
                    mutableState.setValue(jSONObject);
                    return a5.o_2.a;
                default:
                    if (groceryRecord != null) {
                        return r0.b_2.r(groceryRecord.getFieldValue("unit"));
                    }
                    // With no entry, the holder must already contain a String: an empty one yields
                    // "item" and any other yields "pack".
                    return r0.b_2.r(((String) mutableState.getValue()).length() == 0 ? "item" : "pack");
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked JSON exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
