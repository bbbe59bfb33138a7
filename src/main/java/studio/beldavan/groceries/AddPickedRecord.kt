/*
 * Adds only this one record by wrapping it in a single-element list for addProducts. It forwards
 * the model, adding flag, records, selected value, undo stack and purchase message unchanged.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class AddPickedRecord(
    private val r: GroceryRecord,
    private val vm: GroceryViewModel,
    private val adding: MutableState<Boolean>,
    private val records: List<GroceryRecord>,
    private val selected: MutableState<String>,
    private val undo: MutableState<List<Operation>>,
    private val purchaseMessage: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        addProducts(vm, adding, records, selected, undo, purchaseMessage, listOf(r))
    }
}
