/*
 * Deferred action for a refresh: when run, it builds an entry from item with done set to "false"
 * and passes it through ListQueries.filterByDone. The resulting list goes, with every captured
 * callback and state holder, to ListScreens.applyOperations.
 */
package app.shopping;

import android.content.SharedPreferences;

import java.util.List;

import m5.Function0;

public final class RefreshAction implements Function0 {
    public final int stage;
    public final GroceryRecord item;
    public final Function0 onComplete;
    public final m5.f_2 onResult;
    public final r0.y0_2 entries;
    public final r0.y0_2 filter;
    public final SharedPreferences prefs;
    public final GroceryRecord selected;
    public final r0.y0_2 pending;
    public final r0.y0_2 count;
    public final r0.y0_2 error;
    public final r0.y0_2 loading;

    public RefreshAction(GroceryRecord item, Function0 onComplete, m5.f_2 onResult, r0.y0_2 entries, r0.y0_2 filter, SharedPreferences prefs, GroceryRecord selected, r0.y0_2 pending, r0.y0_2 count, r0.y0_2 error, r0.y0_2 loading, int i) {
        this.stage = i;
        this.item = item;
        this.onComplete = onComplete;
        this.onResult = onResult;
        this.entries = entries;
        this.filter = filter;
        this.prefs = prefs;
        this.selected = selected;
        this.pending = pending;
        this.count = count;
        this.error = error;
        this.loading = loading;
    }

    @Override
    public final Object invoke() {
        // Every stage value, not only 0, reaches the same branch, so stage never changes what
        // runs.
        switch (this.stage) {
            case 0:
            default:
                List entries2 = a.ListQueries.filterByDone(this.item.newEntry("done", "false"));
                // Any exception from filterByDone or applyOperations propagates to the caller, and
                // Unit is returned only after both finish.
                ListScreens.applyOperations(this.onComplete, this.onResult, this.entries, this.filter, this.prefs, this.selected, this.pending, this.count, this.error, this.loading, entries2, null, 6144);
                break;
        }
        return a5.Unit.INSTANCE;
    }
}
