/*
 * Keeps a product choice sheet's values in Compose MutableState holders, each read or written
 * through a private getter and setter pair that only forwards to state.value, so callers pass the
 * holder itself rather than a copied value. The initial choice comes from ProductChoices.entry on
 * the first record. It falls back to the default choice when there is no record or no entry. The
 * category snapshot is then built from ProductChoices.metadata for the product and the current
 * choice, so the choice holder must exist before the category snapshot holder is created.
 * Dismissal goes through one gate that checks the busy flag first and the dirty flag second.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// State accessors for the sheet's remembered values, the helpers that build the
// initial choice and category snapshot states, and the dismiss action.

private fun baseSnapshot(state: MutableState<String>): String = state.value

/**
 * Every setter writes state.value directly. With mutableStateOf's default structural equality
 * policy, writing a value equal to the current one does not notify readers, so repeated identical
 * writes are cheap and trigger no recomposition.
 */
private fun setBaseSnapshot(state: MutableState<String>, next: String) {
    state.value = next
}

private fun overview(state: MutableState<Boolean>): Boolean = state.value

private fun setOverview(state: MutableState<Boolean>, next: Boolean) {
    state.value = next
}

private fun setDestination(state: MutableState<String>, next: String) {
    state.value = next
}

private fun destination(state: MutableState<String>): String = state.value

// Initial choice: the first record's entry when there is one, otherwise the default choice.
private fun initialChoiceState(
    first: GroceryRecord?,
    defaultChoice: String,
    records: List<GroceryRecord>,
): MutableState<String> =
    mutableStateOf(
        first?.let { record ->
            ProductChoices.entry(record, records) ?: defaultChoice
        } ?: defaultChoice,
    )

private fun choice(state: MutableState<String>): String = state.value

private fun setChoice(state: MutableState<String>, next: String) {
    state.value = next
}

private fun shop(state: MutableState<String>): String = state.value

private fun setShop(state: MutableState<String>, next: String) {
    state.value = next
}

private fun price(state: MutableState<String>): String = state.value

private fun setPrice(state: MutableState<String>, next: String) {
    state.value = next
}

/**
 * The snapshot is computed once, from the value choice(choiceState) holds at call time. A later
 * setChoice does not refresh it. Keeping the two in step takes an explicit setCategorySnapshot,
 * for example after the choice changes from "A" to "B".
 */
private fun initialCategorySnapshotState(
    records: List<GroceryRecord>,
    product: GroceryRecord,
    choiceState: MutableState<String>,
): MutableState<String> =
    mutableStateOf(
        ProductChoices.snapshot(
            ProductChoices.metadata(records, product.id, choice(choiceState)),
        ),
    )

private fun categorySnapshot(state: MutableState<String>): String = state.value

private fun setCategorySnapshot(state: MutableState<String>, next: String) {
    state.value = next
}

private fun category(state: MutableState<String>): String = state.value

private fun setCategory(state: MutableState<String>, next: String) {
    state.value = next
}

private fun categoryDirty(state: MutableState<Boolean>): Boolean = state.value

private fun setCategoryDirty(state: MutableState<Boolean>, next: Boolean) {
    state.value = next
}

private fun quantity(state: MutableState<String>): String = state.value

private fun setQuantity(state: MutableState<String>, next: String) {
    state.value = next
}

private fun unit(state: MutableState<String>): String = state.value

private fun setUnit(state: MutableState<String>, next: String) {
    state.value = next
}

private fun notes(state: MutableState<String>): String = state.value

private fun setNotes(state: MutableState<String>, next: String) {
    state.value = next
}

private fun stableID(state: MutableState<String>): String = state.value

private fun setStableID(state: MutableState<String>, next: String) {
    state.value = next
}

/**
 * The holder stores a callback or null. Reading it returns the function without running it, so the
 * caller decides when to invoke it and whether to clear it afterwards with setPendingAction(state,
 * null).
 */
private fun pendingAction(state: MutableState<(() -> Unit)?>): (() -> Unit)? = state.value

private fun setPendingAction(state: MutableState<(() -> Unit)?>, next: (() -> Unit)?) {
    state.value = next
}

private fun pendingOpen(state: MutableState<GroceryRecord?>): GroceryRecord? = state.value

private fun setPendingOpen(state: MutableState<GroceryRecord?>, next: GroceryRecord?) {
    state.value = next
}

private fun dirty(state: MutableState<Boolean>): Boolean = state.value

private fun setDirty(state: MutableState<Boolean>, next: Boolean) {
    state.value = next
}

private fun discard(state: MutableState<Boolean>): Boolean = state.value

private fun setDiscard(state: MutableState<Boolean>, next: Boolean) {
    state.value = next
}

private fun busy(state: MutableState<Boolean>): Boolean = state.value

private fun setBusy(state: MutableState<Boolean>, next: Boolean) {
    state.value = next
}

private fun error(state: MutableState<String>): String = state.value

private fun setError(state: MutableState<String>, next: String) {
    state.value = next
}

private fun collision(state: MutableState<GroceryRecord?>): GroceryRecord? = state.value

private fun setCollision(state: MutableState<GroceryRecord?>, next: GroceryRecord?) {
    state.value = next
}

private fun destinationOpen(state: MutableState<Boolean>): Boolean = state.value

private fun setDestinationOpen(state: MutableState<Boolean>, next: Boolean) {
    state.value = next
}

private fun noteOpen(state: MutableState<Boolean>): Boolean = state.value

private fun setNoteOpen(state: MutableState<Boolean>, next: Boolean) {
    state.value = next
}

private fun categoryOpen(state: MutableState<Boolean>): Boolean = state.value

private fun setCategoryOpen(state: MutableState<Boolean>, next: Boolean) {
    state.value = next
}

private fun creating(state: MutableState<Boolean>): Boolean = state.value

private fun setCreating(state: MutableState<Boolean>, next: Boolean) {
    state.value = next
}

private fun listNameInput(state: MutableState<String>): String = state.value

private fun setListNameInput(state: MutableState<String>, next: String) {
    state.value = next
}

private fun choiceSearch(state: MutableState<String>): String = state.value

private fun setChoiceSearch(state: MutableState<String>, next: String) {
    state.value = next
}

private fun combinedQuantity(state: MutableState<String>): String = state.value

private fun setCombinedQuantity(state: MutableState<String>, next: String) {
    state.value = next
}

private fun combinedState(state: MutableState<String>): String = state.value

private fun setCombinedState(state: MutableState<String>, next: String) {
    state.value = next
}

private fun search(state: MutableState<String>): String = state.value

private fun setSearch(state: MutableState<String>, next: String) {
    state.value = next
}

internal fun productChoiceSheetDismiss(
    close: () -> Unit,
    busyState: MutableState<Boolean>,
    dirtyState: MutableState<Boolean>,
    discardState: MutableState<Boolean>,
) {
    // While busyState is true, a dismiss request is dropped outright: close is not called and
    // discardState is left as it was. The request is not queued either, so the user must dismiss
    // again once the busy flag clears.
    if (!busy(busyState)) {
        // Unsaved edits never close the sheet from here. Instead discardState is set to true and
        // the method returns, leaving the actual close to whatever responds to that flag. A second
        // dismiss while the flag is already true just writes true again.
        if (dirty(dirtyState)) {
            setDiscard(discardState, true)
        } else {
            // Reached only when busy and dirty are both false. For example, busy=false and
            // dirty=false calls close exactly once and changes none of the three states.
            close()
        }
    }
}
