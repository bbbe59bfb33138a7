/*
 * Builds a no-argument callback that turns the "done" field of `$record` into a new entry stored
 * in `$entryState`, then writes a label for the product into `$labelState`. The product name comes
 * from looking up the record's "product" value in `$recordsByKey`.
 */
package app.shopping;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarkProductAction implements Function0 {
    public final GroceryRecord $record;
    public final EditOperation $entry;
    public final r0.y0_2 $entryState;
    public final r0.y0_2 $labelState;
    public final LinkedHashMap<String, GroceryRecord> $recordsByKey;

    public MarkProductAction(GroceryRecord groceryRecord, EditOperation editOperation, LinkedHashMap linkedHashMap, r0.y0_2 mutableState, r0.y0_2 mutableState2) {
        this.$record = groceryRecord;
        this.$entry = editOperation;
        this.$recordsByKey = linkedHashMap;
        this.$entryState = mutableState;
        this.$labelState = mutableState2;
    }

    @Override
    public final Object invoke() {
        GroceryRecord record = this.$record;
        String value = "false";
        // The entry is made by `newEntry("done", "false")` and then copied with one argument built
        // from `$entry.id`. Setting the state replaces any entry held before.
        this.$entryState.setValue(EditOperation.copy(((GroceryRecord) record).newEntry("done", value), null, a.a_2.G(this.$entry.id), 31));
        String field = record.getFieldValue("product");
        GroceryRecord groceryRecord = this.$recordsByKey.get(field);
        // A product key with no record leaves `string` null, so the label reads "null marqué
        // acheté".
        String string = (groceryRecord != null ? groceryRecord.getFieldValue("name") : null);
        this.$labelState.setValue((String) string + " marqué acheté");
        return Unit.INSTANCE;
    }
}
