/*
 * A callback bound to one record that forwards it to addProduct, along with the records list, view
 * model, undo slot and purchase message state.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class AddProductOne(
    private val r: GroceryRecord,
    private val records: List<GroceryRecord>,
    private val vm: GroceryViewModel,
    private val undo: MutableState<Operation?>,
    private val purchaseMessage: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // The records list is the reference captured at construction, so later reassignments
        // elsewhere are not seen here.
        addProduct(records, vm, undo, purchaseMessage, r)
    }
}
