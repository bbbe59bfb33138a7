/*
 * Handles a tap on a row entry by testing three conditions in a fixed order, each outcome
 * excluding the later ones.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class ProductRowAction(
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
    // A conflicted entry opens in the editor; otherwise the entry's product is ordered or its need changed.
    override fun invoke() {
        // The conflict test runs first, so a conflicted entry opens as an "entry" even on the
        // special list. When selected equals "groceries-lafourche-list-v1", orderProducts is
        // replaced with just this entry's product id. Otherwise the product goes to changeNeed
        // with false as its first flag, or nothing happens if byId lacks it.
        if (e.conflict("done")) openEditor(editorRoute, EditTarget("entry", e))
        else if (selected.value == "groceries-lafourche-list-v1") orderProducts.value = listOf(e.value("product"))
        else byId[e.value("product")]?.let { p -> changeNeed(records, vm, undo, purchaseMessage, p, false, true) }
    }
}
