/*
 * Tap handler that passes this record, with the shared records, view model, undo and message
 * state, to addProduct.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class AddRecord(
    private val r: GroceryRecord,
    private val records: List<GroceryRecord>,
    private val vm: GroceryViewModel,
    private val undo: MutableState<Operation?>,
    private val purchaseMessage: MutableState<String>,
) : () -> Unit {
    override fun invoke() = addProduct(records, vm, undo, purchaseMessage, r)
}
