/*
 * Tap handler for an entry row that picks one of three actions. The branches are checked in order,
 * so a conflict on "done" takes precedence over the selected list. If there is no conflict, the
 * handler checks the selected state to decide between choosing products for ordering and changing
 * the product's need.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class RowTapActionInner(
    private val e: GroceryRecord,
    private val byId: Map<String, GroceryRecord>,
    private val editorRoute: MutableState<String>,
    private val selected: MutableState<String>,
    private val orderProducts: MutableState<List<String>?>,
    private val records: List<GroceryRecord>,
    private val vm: GroceryViewModel,
    private val undo: MutableState<Operation?>,
    private val purchaseMessage: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // A conflicting entry opens its editor; on the order list the product is picked for ordering.
        if (e.conflict("done"))
            // Opens the editor with the "entry" kind, on the entry itself rather than its product.
            openEditor(editorRoute, EditTarget("entry", e))
        else if (selected.value == "groceries-lafourche-list-v1")
            // Replaces any earlier choice with a one-item list holding this entry's product id, so
            // only one product is chosen.
            orderProducts.value = listOf(e.value("product"))
        else
            byId[e.value("product")]?.let {
                // Marks the product bought, no longer needed. A product id that is absent from byId
                // does nothing.
                changeNeed(records, vm, undo, purchaseMessage, it, false, true)
            }
    }
}
