/*
 * Click handler that forwards record r to addProduct together with the current records, view
 * model, undo slot and purchase message state.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class AddRecordProduct(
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
