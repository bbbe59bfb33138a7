/*
 * Two click handlers share one class, and the constructor chooses between them. Case 0 starts a
 * repository sync in a coroutine; case 1 applies a picked catalogue item to the quantity-editing
 * state. The three MutableState fields are positional slots whose meaning depends on the case; in
 * case 1 the loadingState slot holds the chosen CatalogueItem.
 */
package app.shopping;

import app.coroutine.ShoppingListActions;
import coroutines.ChannelsKt;
import function.Action;
import lang.Unit;
import state.MutableState2;

public final class QuantityAction implements Action {
    public final int caseIndex;
    public final Object target;
    public final boolean clearing;
    public final MutableState2 loadingState;
    public final MutableState2 quantityState;
    public final MutableState2 errorState;

    public QuantityAction(GroceryRepository groceryRepository, boolean z, MutableState2 mutableState2, MutableState2 mutableState22, MutableState2 mutableState23) {
        this.caseIndex = 0;
        this.target = groceryRepository;
        this.clearing = z;
        this.loadingState = mutableState2;
        this.quantityState = mutableState22;
        this.errorState = mutableState23;
    }

    @Override
    public Object invoke() {
        CatalogueItem catalogueItem;
        String from;
        int n = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        MutableState2 mutableState2 = this.errorState;
        MutableState2 mutableState22 = this.quantityState;
        MutableState2 mutableState23 = this.loadingState;
        Object obj = this.target;
        boolean z = false;
        switch (n) {
            case 0: {
                GroceryRepository groceryRepository = (GroceryRepository)obj;
                // Loading is switched on before the launch, so it is already true while the
                // SyncCoroutine is queued.
                mutableState23.setValue(Boolean.TRUE);
                // The sync is told whether any item is selected: a selectedCount of 0 leaves z
                // false, and any other count sets it true.
                if (((ListSelection)mutableState22.getValue()).selectedCount != 0) {
                    z = true;
                }
                ShoppingListActions shoppingListActions = new ShoppingListActions(mutableState23, mutableState2, 6);
                ChannelsKt.launch$default(androidx.lifecycle.s0_2.g(groceryRepository), null, null, new SyncCoroutine(groceryRepository, shoppingListActions, null, this.clearing, z, null), 3);
                return unit;
            }
            default: {
                PickerState pickerState = (PickerState)obj;
                // With clearing set, the selection is reset to null, and the quantity and error
                // states are left untouched.
                if (this.clearing) {
                    mutableState23.setValue(null);
                } else {
                    catalogueItem = pickerState.item;
                    // An item with a quantity conflict is handed to the picker's actions callback
                    // instead of being selected.
                    if (catalogueItem.hasConflict("quantity")) {
                        pickerState.actions.invoke(catalogueItem);
                    } else {
                        mutableState23.setValue(catalogueItem);
                        Object shared = QuantityText.shared;
                        from = catalogueItem.getValue("quantity");
                        // An empty stored quantity falls back to "1" before formatting, so an item
                        // with no quantity opens with 1; a stored "2.5" is formatted as it is.
                        mutableState22.setValue(QuantityText.format(from.length() == 0 ? "1" : from));
                        mutableState2.setValue("");
                    }
                }
                return unit;
            }
        }
    }

    public QuantityAction(boolean z, PickerState pickerState, MutableState2 mutableState2, MutableState2 mutableState22, MutableState2 mutableState23) {
        this.caseIndex = 1;
        this.clearing = z;
        this.target = pickerState;
        this.loadingState = mutableState2;
        this.quantityState = mutableState22;
        this.errorState = mutableState23;
    }
}
