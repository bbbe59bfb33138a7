/*
 * Passes record r to addProduct along with the records list, view model, undo slot and purchase
 * message state it may update.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class AddRecordProductB(
    private val r: GroceryRecord,
    private val records: List<GroceryRecord>,
    private val vm: GroceryViewModel,
    private val undo: MutableState<Operation?>,
    private val purchaseMessage: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        addProduct(records, vm, undo, purchaseMessage, r)
    }
}
