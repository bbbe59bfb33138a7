/*
 * Tap callback that looks up entry e's product in byId and changes that product's need through the
 * shared changeNeed helper.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class ChangeNeedForProduct(
    private val byId: Map<String, GroceryRecord>,
    private val e: GroceryRecord,
    private val records: List<GroceryRecord>,
    private val vm: GroceryViewModel,
    private val undo: MutableState<Operation?>,
    private val purchaseMessage: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        byId[e.value("product")]?.let {
            // Puts the product back to buy. A product id that is absent from byId skips the change
            // entirely.
            changeNeed(records, vm, undo, purchaseMessage, it, true, true)
        }
    }
}
