/*
 * Click action for an entry row that chooses one of three outcomes, tried in a fixed order, and
 * acts on shared Compose state.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

// Done entries open in the editor; on the order list the entry's product is
// picked for the order; otherwise the product's need is changed.
internal class EntryClickHandlerAlt(
    private val e: GroceryRecord,
    private val byID: Map<String, GroceryRecord>,
    private val editorRoute: MutableState<String>,
    private val selected: MutableState<String>,
    private val orderProducts: MutableState<List<String>?>,
    private val records: List<GroceryRecord>,
    private val vm: GroceryViewModel,
    private val undo: MutableState<Operation?>,
    private val purchaseMessage: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
            // Order matters: a done entry opens the editor even while the order list is selected.
            // The order branch replaces any earlier selection with a one-item list. If the entry's
            // product id is missing from byID, nothing happens.
            if (e.conflict("done")) openEditor(editorRoute, EditTarget("entry", e))
            else if (selected.value == "groceries-lafourche-list-v1") orderProducts.value = listOf(e.value("product"))
            else byID[e.value("product")]?.let { changeNeed(records, vm, undo, purchaseMessage, it, false, true) }
        
    }
}
