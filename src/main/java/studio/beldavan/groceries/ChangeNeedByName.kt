/*
 * Resolves the entry's "product" value through byId and hands the matching product, with both
 * flags true, to changeNeed along with the records, view model, undo and message state; unknown
 * ids are ignored.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class ChangeNeedByName(
    private val byId: Map<String, GroceryRecord>,
    private val entry: GroceryRecord,
    private val records: List<GroceryRecord>,
    private val vm: GroceryViewModel,
    private val undo: MutableState<Operation?>,
    private val purchaseMessage: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        byId[entry.value("product")]?.let {
            changeNeed(records, vm, undo, purchaseMessage, it, true, true)
        }
    }
}
