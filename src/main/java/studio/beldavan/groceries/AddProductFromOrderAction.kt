/*
 * Binds the same arguments as AddProductAction into a no-argument callback. Invoking it runs
 * addProduct with the stored record and the shared states.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class AddProductFromOrderAction(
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
