/*
 * Click handler that finds the entry's product and passes it to changeNeed with the shared
 * records, model, undo stack and purchase message.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class ChangeProductNeed(
    private val byId: Map<String, GroceryRecord>,
    private val e: GroceryRecord,
    private val records: List<GroceryRecord>,
    private val vm: GroceryViewModel,
    private val undo: MutableState<Operation?>,
    private val purchaseMessage: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // If no product is found, nothing is called; unlike ProductRowAction, both trailing flags
        // are true here.
        byId[e.value("product")]?.let { p -> changeNeed(records, vm, undo, purchaseMessage, p, true, true) }
    }
}
