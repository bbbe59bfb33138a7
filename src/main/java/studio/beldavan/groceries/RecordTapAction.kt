/*
 * Tap handler for an entry that takes the first matching branch: edit the entry, pick its product
 * for ordering, or change that product's need.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class RecordTapAction(
    private val e: GroceryRecord,
    private val byId: Map<String, GroceryRecord>,
    private val editorRoute: MutableState<String>,
    private val selected: MutableState<String>,
    private val orderProducts: MutableState<List<String>>,
    private val records: List<GroceryRecord>,
    private val vm: GroceryViewModel,
    private val undo: MutableState<Operation?>,
    private val purchaseMessage: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        when {
            // This check runs first, so an entry with a "done" conflict opens the editor even
            // while that list is selected.
            e.conflict("done") -> openEditor(editorRoute, EditTarget("entry", e))
            // This branch replaces orderProducts with only this entry's product id and does not
            // add to the list.
            selected.value == "groceries-lafourche-list-v1" ->
                orderProducts.value = listOf(e.value("product"))
            else -> {
                val p = byId[e.value("product")]
                // The first flag is false here, unlike in ChangeProductNeed, and an unknown
                // product id is ignored.
                if (p != null) changeNeed(records, vm, undo, purchaseMessage, p, false, true)
            }
        }
    }
}
