/*
 * Binds one record with the shared records, view model, undo state and message state into a
 * no-argument callback that runs addProduct.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class AddProductAction(
    private val r: GroceryRecord,
    private val records: List<GroceryRecord>,
    private val vm: GroceryViewModel,
    private val undoState: MutableState<Operation?>,
    private val purchaseMessageState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
            addProduct(records, vm, undoState, purchaseMessageState, r)
        }
}
