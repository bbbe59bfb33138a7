/*
 * A callback that hands one captured record to addProduct, together with the shared records, view
 * model, undo slot and purchase message state.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class AddProductTwo(
    private val r: GroceryRecord,
    private val records: List<GroceryRecord>,
    private val vm: GroceryViewModel,
    private val undo: MutableState<Operation?>,
    private val purchaseMessage: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Every argument is fixed when this object is constructed, so repeated calls add the same
        // record.
        addProduct(records, vm, undo, purchaseMessage, r)
    }
}
