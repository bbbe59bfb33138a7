/*
 * Tap callback that passes record r to addProduct together with the view model, undo state
 * and purchase message state.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class AddProductFromRecord(
    private val r: GroceryRecord,
    private val records: List<GroceryRecord>,
    private val vm: GroceryViewModel,
    private val undo: MutableState<Operation?>,
    private val purchaseMessage: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // The undo and message states are handed over so addProduct can set them.
        addProduct(records, vm, undo, purchaseMessage, r)
    }
}
