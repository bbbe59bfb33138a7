/*
 * A callback that finds an entry's product through byId and passes it to changeNeed, along with
 * the captured records, view model, undo slot and purchase message state.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class ChangeNeedByIdOne(
    private val byId: Map<String, GroceryRecord>,
    private val entry: GroceryRecord,
    private val records: List<GroceryRecord>,
    private val vm: GroceryViewModel,
    private val undo: MutableState<Operation?>,
    private val purchaseMessage: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Both flags are passed as true here, while RecordTapAction passes false first. If the id
        // is absent from byId, changeNeed is skipped.
        byId[entry.value("product")]?.let { changeNeed(records, vm, undo, purchaseMessage, it, true, true) }
    }
}
