/*
 * Sends an item's field values to GroceryViewModel.submitItems. With no stored record, it creates
 * entries from the whole local snapshot plus defaults. With a stored record, it sends only the
 * keys that differ. The resulting entries also go into a SaveProductAction, which receives onError
 * and onDone.
 */
package app.shopping;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyMap;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SyncItemsAction implements Function0 {
    public final GroceryRecord store;
    public final String listId;
    public final b1.b0_2 local;
    public final List keys;
    public final GroceryViewModel sender;
    public final String name;
    public final Function1 onError;
    public final Function0 onDone;

    public SyncItemsAction(final GroceryRecord store, final String listId, final b1.b0_2 local, final List keys, final GroceryViewModel sender, final String name, final Function1 onError, final Function0 onDone) {
        this.store = store;
        this.listId = listId;
        this.local = local;
        this.keys = keys;
        this.sender = sender;
        this.name = name;
        this.onError = onError;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        ArrayList entries;
        if (store == null) {
            Catalog catalog = Catalog.INSTANCE;
            u0.d_2 snapshot = local.e().c;

            Map defaults;
            if (Intrinsics.areEqual(listId, "entry")) {
                defaults = MapsKt.mapOf(new Pair("done", "false"));
            } else {
                defaults = EmptyMap.INSTANCE;
            }

            // The snapshot is copied before defaults are added, so for listId "entry" the "done"
            // value is forced to "false" even if the snapshot already held one.
            LinkedHashMap merged = new LinkedHashMap(snapshot);
            merged.putAll(defaults);

            entries = Catalog.createEntries(listId, merged);
        } else {
            // Only the keys whose local value differs from the stored record are sent.
            ArrayList changedKeys = new ArrayList();
            Iterator keysIterator = keys.iterator();
            while (keysIterator.hasNext()) {
                Object key = keysIterator.next();
                String keyStr = (String) key;
                // Comparison uses Intrinsics.areEqual, so a null local value equals a null stored
                // value and is not counted as a change.
                if (!Intrinsics.areEqual(local.get(keyStr), store.getFieldValue(keyStr))) {
                    changedKeys.add(key);
                }
            }

            ArrayList mapped = new ArrayList(b5.n_2.X(changedKeys));
            Iterator changedIterator = changedKeys.iterator();
            while (changedIterator.hasNext()) {
                Object key = changedIterator.next();
                String keyStr = (String) key;
                String value = (String) local.get(keyStr);
                // A changed key whose local value is null is sent as an empty string. Example:
                // keys quantity and notes, local quantity "2" against stored "1", notes equal: one
                // entry, quantity "2".
                if (value == null) {
                    value = "";
                }
                mapped.add(store.newEntry(keyStr, value));
            }

            entries = mapped;
        }

        // The same entries list goes to the save callback, so it sees exactly what was submitted.
        sender.submitItems(entries, new SaveProductAction(sender, name, store, listId, entries, onError, onDone), null);

        return Unit.INSTANCE;
    }
}
