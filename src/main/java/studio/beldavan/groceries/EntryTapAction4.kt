/*
 * Routes a tap on one grocery entry, and the first matching case wins: a "done" conflict opens the
 * entry editor, the fixed list id seeds the order with just this product, and otherwise the need
 * of the product it points to is changed.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class EntryTapAction4(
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
            // This replaces any earlier order selection with a single-item list rather than adding
            // to it.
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
