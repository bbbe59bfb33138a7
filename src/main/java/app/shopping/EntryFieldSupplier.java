/*
 * Passes one field of a possibly null entry to r0.b_2.r, chosen by kind. Kind 0 passes the result
 * of ChoiceScreenKt.serialize, 1 passes the category and 2 passes the quantity. Any other value
 * passes the notes. For a null entry, kinds 1 to 3 pass "__inherit__", "1" or "" instead.
 */
package app.shopping;

public final class EntryFieldSupplier implements m5.a_2 {
    public final int kind;
    public final GroceryRecord entry;

    public EntryFieldSupplier(GroceryRecord entry, int kind) {
        this.kind = kind;
        this.entry = entry;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return r0.b_2.r(ChoiceScreenKt.serialize(this.entry));
            case 1:
                GroceryRecord groceryRecord = this.entry;
                // The category is replaced by "__inherit__" both for a null entry and for an entry
                // whose "inherit" field equals "true".
                return r0.b_2.r((groceryRecord == null || groceryRecord.getFieldValue("inherit").equals("true")) ? "__inherit__" : groceryRecord.getFieldValue("category"));
            case 2:
                GroceryRecord groceryRecord2 = this.entry;
                return r0.b_2.r(groceryRecord2 == null ? "1" : groceryRecord2.getFieldValue("quantity"));
            default:
                GroceryRecord groceryRecord3 = this.entry;
                // Notes are the only field checked for a null value, which becomes "" before being
                // passed on.
                String fieldValue = groceryRecord3 == null ? null : groceryRecord3.getFieldValue("notes");
                return r0.b_2.r(fieldValue == null ? "" : fieldValue);
        }
    }
}
