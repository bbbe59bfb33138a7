/*
 * Decides what tapping an entry does, testing the conditions in order so the first match wins; in
 * the fallback the product found through byId goes to changeNeed with flags false and true, and an
 * unknown product id does nothing.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class RecordTapAction1(
    private val entry: GroceryRecord,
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
        // Done entries open their editor; otherwise the action depends on the selected list.
        when {
            entry.conflict("done") -> openEditor(editorRoute, EditTarget("entry", entry))
            // Replaces any earlier order selection with a one-item list holding only this entry's
            // product id, so nothing is accumulated across taps.
            selected.value == "groceries-lafourche-list-v1" -> orderProducts.value = listOf(entry.value("product"))
            else -> byId[entry.value("product")]?.let { changeNeed(records, vm, undo, purchaseMessage, it, false, true) }
        }
    }
}
