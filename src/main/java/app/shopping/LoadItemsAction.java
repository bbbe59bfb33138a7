/*
 * No-argument action that records one field change on the history record and hands it to
 * ChoiceScreenKt.loadEditorDataOrDefault together with the screen's state holders and preferences.
 * Mode 0 creates an operation setting "done" to "false". Any other mode creates one setting
 * "archived" to "true". In both cases the single operation is wrapped by a.a_2.G as the upserts,
 * and an ArchiveItemAction built with the matching index (0 or 1) is passed as the success
 * callback.
 */
package app.shopping;

import android.content.SharedPreferences;

import java.util.List;

public final class LoadItemsAction implements m5.a_2 {
    /**
     * 0 selects the "done" branch; any other value selects the "archived" branch.
     */
    public final int mode;
    public final GroceryRecord history;
    public final m5.c_2 searchQuery;
    public final m5.a_2 onResult;
    public final m5.f_2 filter;
    public final r0.y0_2 selectedIds;
    public final r0.y0_2 archivedIds;
    public final SharedPreferences preferences;
    public final GroceryRecord lists;
    public final r0.y0_2 products;
    public final r0.y0_2 quantities;
    public final r0.y0_2 units;
    public final r0.y0_2 flags;

    public LoadItemsAction(GroceryRecord history, m5.c_2 searchQuery, m5.a_2 onResult, m5.f_2 filter,
                           r0.y0_2 selectedIds, r0.y0_2 archivedIds, SharedPreferences preferences,
                           GroceryRecord lists, r0.y0_2 products, r0.y0_2 quantities, r0.y0_2 units, r0.y0_2 flags,
                           int mode) {
        this.mode = mode;
        this.history = history;
        this.searchQuery = searchQuery;
        this.onResult = onResult;
        this.filter = filter;
        this.selectedIds = selectedIds;
        this.archivedIds = archivedIds;
        this.preferences = preferences;
        this.lists = lists;
        this.products = products;
        this.quantities = quantities;
        this.units = units;
        this.flags = flags;
    }

    @Override
    public final Object a() {
        switch (mode) {
            case 0: {
                // The same EditOperation object goes into the upserts list and into the success
                // callback, so the callback refers to exactly the operation that was submitted.
                EditOperation entry = history.newEntry("done", "false");
                List upserts = a.a_2.G(entry);
                ArchiveItemAction success = new ArchiveItemAction(searchQuery, history, entry, onResult, 0);
                ChoiceScreenKt.loadEditorDataOrDefault(onResult, filter, selectedIds, archivedIds, preferences, lists, products, quantities, units, flags, upserts, success, 2048);
                break;
            }
            default: {
                EditOperation entry = history.newEntry("archived", "true");
                List upserts = a.a_2.G(entry);
                // Here the success callback gets index 1, where the branch above passes 0. This
                // keeps its behavior tied to the archive change rather than the done change.
                ArchiveItemAction success = new ArchiveItemAction(searchQuery, history, entry, onResult, 1);
                ChoiceScreenKt.loadEditorDataOrDefault(onResult, filter, selectedIds, archivedIds, preferences, lists, products, quantities, units, flags, upserts, success, 2048);
                break;
            }
        }
        return a5.o_2.a;
    }
}
