/*
 * Handles a tap on a grocery entry by picking one outcome in priority order: an entry with a
 * "done" conflict opens the editor, a match on the fixed selected list id starts an order with
 * this product, and any other tap changes the product's need.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class EntryTapAction6(
    private val e: GroceryRecord,
    private val byID: Map<String, GroceryRecord>,
    private val editorRoute: MutableState<String>,
    private val selected: MutableState<String>,
    private val orderProducts: MutableState<List<String>?>,
    private val records: List<GroceryRecord>,
    private val vm: GroceryViewModel,
    private val undo: MutableState<Operation?>,
    private val purchaseMessage: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        when {
            e.conflict("done") -> openEditor(editorRoute, EditTarget("entry", e))
            selected.value == "groceries-lafourche-list-v1" -> orderProducts.value = listOf(e.value("product"))
            else -> byID[e.value("product")]?.let {
                changeNeed(
                    records,
                    vm,
                    undo,
                    purchaseMessage,
                    it,
                    false,
                    true
                )
            }
        }
    }
}
