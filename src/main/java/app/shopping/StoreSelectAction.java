/*
 * Packs three different callbacks into one Action: the constructor used fixes mode, and run()
 * branches on it. The fields are shared across modes but hold different runtime types, so each
 * branch casts them back to what its constructor accepted. Mode 0 wraps the navigation, refresh
 * and state holders in a JoinSubmitAction and hands it to ListDefaults.submitJoinCode. Mode 1 sets
 * messageState to an empty string, may run the refresh action, then reloads product records. Mode
 * 2 updates two states and launches a work.LazyItemBuilder through tasks.Launcher.
 */
package app.shopping;

import java.util.List;

public final class StoreSelectAction implements function.Action {
    /**
     * Always 0, 1 or 2, and set only by the constructors; any value other than 0 or 1 takes the
     * default branch of run().
     */
    public final int mode;
    public final SettingsState navState;
    /**
     * Holds a function.Action in modes 0 and 1, but the GroceryRecord passed as onRefresh in mode
     * 2.
     */
    public final Object onRefresh;
    public final state.MutableState2 messageState;
    public final state.MutableState2 loadingState;
    /**
     * A tasks.ApiClient in modes 0 and 2, and a GroceryRecord in mode 1.
     */
    public final Object owner;
    public final state.MutableState2 selectionState;
    public final state.MutableState2 resultState;
    /**
     * A MutableState2 in mode 0, a List in mode 1 and an args.ArgumentMap in mode 2; run() casts
     * it to match.
     */
    public final Object storeList;

    public StoreSelectAction(SettingsState navState, function.Action onRefresh, state.MutableState2 messageState, state.MutableState2 loadingState, state.MutableState2 selectionState, tasks.ApiClient owner, state.MutableState2 resultState, state.MutableState2 storeList) {
        this.mode = 0;
        this.navState = navState;
        this.onRefresh = onRefresh;
        this.messageState = messageState;
        this.loadingState = loadingState;
        this.selectionState = selectionState;
        this.owner = owner;
        this.resultState = resultState;
        this.storeList = storeList;
    }

    public StoreSelectAction(GroceryRecord owner, SettingsState navState, List storeList, function.Action onRefresh, state.MutableState2 messageState, state.MutableState2 loadingState, state.MutableState2 selectionState, state.MutableState2 resultState) {
        this.mode = 1;
        this.onRefresh = onRefresh;
        this.storeList = storeList;
        this.owner = owner;
        this.messageState = messageState;
        this.loadingState = loadingState;
        this.navState = navState;
        this.selectionState = selectionState;
        this.resultState = resultState;
    }

    public StoreSelectAction(tasks.ApiClient owner, state.MutableState2 messageState, state.MutableState2 loadingState, SettingsState navState, GroceryRecord onRefresh, args.ArgumentMap storeList, state.MutableState2 selectionState, state.MutableState2 resultState) {
        this.mode = 2;
        this.owner = owner;
        this.messageState = messageState;
        this.loadingState = loadingState;
        this.navState = navState;
        this.onRefresh = onRefresh;
        this.storeList = storeList;
        this.selectionState = selectionState;
        this.resultState = resultState;
    }

    @Override
    public final Object run() {
        switch (this.mode) {
            case 0:
                SettingsState settingsState = this.navState;
                JoinSubmitAction joinSubmitAction = new JoinSubmitAction(settingsState, (function.Action) this.onRefresh, this.messageState, this.loadingState, this.selectionState, null);
                ListDefaults.submitJoinCode((tasks.ApiClient) this.owner, this.resultState, (state.MutableState2) this.storeList, joinSubmitAction);
                return core.VoidResult.INSTANCE;
            case 1:
                function.Action action = (function.Action) this.onRefresh;
                List list = (List) this.storeList;
                GroceryRecord groceryRecord = (GroceryRecord) this.owner;
                SettingsState settingsState2 = this.navState;
                this.messageState.setValue("");
                // loadingState must hold a non-null Boolean here, otherwise the cast or the
                // unboxing throws before the product lookup runs.
                if (((Boolean) this.loadingState.getValue()).booleanValue()) {
                    action.run();
                }
                GroceryRecord product = ShoppingRecords.findProduct(groceryRecord.recordId, list);
                // Records are reloaded only when the list still contains the record's product and
                // that product is not done; a missing product leaves the states as set above.
                if (product != null && !product.isDone()) {
                    ListDefaults.loadProductRecords(list, settingsState2, this.selectionState, this.resultState, groceryRecord, false, false);
                }
                return core.VoidResult.INSTANCE;
            default:
                this.messageState.setValue(Boolean.TRUE);
                this.loadingState.setValue("");
                // The builder receives loadingState and messageState after they were updated on
                // the two lines above; the trailing 2 and 3 are passed through unchanged.
                tasks.Launcher.launch((tasks.ApiClient) this.owner, null, null, new work.LazyItemBuilder(this.navState, (GroceryRecord) this.onRefresh, (args.ArgumentMap) this.storeList, this.selectionState, this.resultState, this.loadingState, this.messageState, null, 2), 3);
                return core.VoidResult.INSTANCE;
        }
    }
}
