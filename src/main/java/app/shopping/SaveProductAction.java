/*
 * Handles the end of a product edit. It first drops the view model's saved preference under key.
 * Then, when there is no existing record and kind is product, it builds a new product record from
 * the pending edit operations and passes it to onSave as an EditTarget. Every other case calls
 * fallback.
 */
package app.shopping;

import a.ListQueries;
import a5.Unit;
import b5.CollectionSizes;
import b5.ListElements;
import b5.Maps;
import m5.Function0;
import m5.Function1;
import n5.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SaveProductAction implements Function0 {
    public final GroceryViewModel prefs;
    public final String key;
    public final GroceryRecord record;
    public final String kind;
    public final ArrayList entries;
    public final Function1 onSave;
    public final Function0 fallback;

    public SaveProductAction(GroceryViewModel prefs, String key, GroceryRecord record, String kind, ArrayList entries, Function1 onSave, Function0 fallback) {
        this.prefs = prefs;
        this.key = key;
        this.record = record;
        this.kind = kind;
        this.entries = entries;
        this.onSave = onSave;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke() {
        prefs.preferences.edit().remove(key).apply();
        if (record == null && Intrinsics.areEqual(kind, "product")) {
            ArrayList entries = this.entries;
            // The shared group id from createEntries becomes the new record's id.
            String groupId = ((EditOperation) ListElements.first(entries)).groupId;
            int capacity = Maps.mapCapacity(CollectionSizes.sizeOrDefault(entries));
            // Sized from the operation count but never below 16.
            Map fields = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            int size = entries.size();
            int index = 0;
            while (index < size) {
                Object item = entries.get(index);
                index++;
                EditOperation operation = (EditOperation) item;
                // Each field gets a single version authored as Vous with no source; a later
                // operation for the same field replaces an earlier one.
                fields.put(operation.field, ListQueries.listOf(new Version(operation.id, operation.value, "Vous", null)));
            }
            onSave.invoke(new EditTarget("product", new GroceryRecord(groupId, "product", fields), null, 4));
        } else {
            fallback.invoke();
        }
        return Unit.INSTANCE;
    }
}
