/*
 * Resolves entry e's product through byID and calls changeNeed on it with both flags true, passing
 * the shared records, view model, undo and message state; an unknown product id changes nothing.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class ChangeNeedByProduct(
    private val byID: Map<String, GroceryRecord>,
    private val e: GroceryRecord,
    private val records: List<GroceryRecord>,
    private val vm: GroceryViewModel,
    private val undo: MutableState<Operation?>,
    private val purchaseMessage: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        byID[e.value("product")]?.let {
            changeNeed(records, vm, undo, purchaseMessage, it, true, true)
        }
    }
}
