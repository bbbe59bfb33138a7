/*
 * Handles an entry tap with the same three ordered cases as EntryTapAction, so the first matching
 * case is the only one that runs.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class EntryTapFallbackAction(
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
                    // The entry editor opens whenever the done field has a conflict, before the
                    // list is checked.
                    e.conflict("done") -> openEditor(editorRouteState, EditTarget("entry", e))
                    // This list turns the tap into a one-product order selection and drops any
                    // earlier picks.
                    selectedState.value == "groceries-lafourche-list-v1" ->
                        orderProductsState.value = listOf(e.value("product"))
                    else -> byID[e.value("product")]?.let {
                        changeNeed(records, vm, undoState, purchaseMessageState, it, false, true)
                    }
                }
            }
}
