/*
 * Passes this record, together with the full record list, view model, undo slot and purchase
 * message state, to addProduct when invoked.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class AddProductRecord1(
    private val record: GroceryRecord,
    private val records: List<GroceryRecord>,
    private val vm: GroceryViewModel,
    private val undo: MutableState<Operation?>,
    private val purchaseMessage: MutableState<String>,
) : () -> Unit {
    override fun invoke() { addProduct(records, vm, undo, purchaseMessage, record) }
}
