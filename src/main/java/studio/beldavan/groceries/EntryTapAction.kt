/*
 * Decides what a tap on a grocery entry does by checking three cases in order, so only the first
 * match acts.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class EntryTapAction(
    private val e: GroceryRecord,
    private val byID: Map<String, GroceryRecord>,
    private val editorRouteState: MutableState<String>,
    private val selectedState: MutableState<String>,
    private val orderProductsState: MutableState<List<String>>,
    private val records: List<GroceryRecord>,
    private val vm: GroceryViewModel,
    private val undoState: MutableState<Operation?>,
    private val purchaseMessageState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
                    when {
                        // A conflict on the entry's done field opens the entry editor, and nothing
                        // else changes.
                        e.conflict("done") -> openEditor(editorRouteState, EditTarget("entry", e))
                        // While this list is selected, the order selection is replaced by this one
                        // product, so three selected products become one.
                        selectedState.value == "groceries-lafourche-list-v1" ->
                            orderProductsState.value = listOf(e.value("product"))
                        else -> byID[e.value("product")]?.let {
                            changeNeed(records, vm, undoState, purchaseMessageState, it, false, true)
                        }
                    }
                }
}
