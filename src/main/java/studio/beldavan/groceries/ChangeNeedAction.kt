/*
 * Wraps one entry's need change as a no-argument callback, passing its product record to
 * changeNeed with both flags true.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class ChangeNeedAction(
    private val byID: Map<String, GroceryRecord>,
    private val e: GroceryRecord,
    private val records: List<GroceryRecord>,
    private val vm: GroceryViewModel,
    private val undoState: MutableState<Operation?>,
    private val purchaseMessageState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
            // An entry whose product ID is not in byID makes this call do nothing.
            byID[e.value("product")]?.let {
                changeNeed(records, vm, undoState, purchaseMessageState, it, true, true)
            }
        }
}
