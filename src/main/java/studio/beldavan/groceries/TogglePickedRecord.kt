/*
 * Toggles this record's id in the picked list.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class TogglePickedRecord(
    private val r: GroceryRecord,
    private val picked: MutableState<List<String>>,
) : () -> Unit {
    override fun invoke() {
        // Removes the id if present, else appends it; e.g. [] with "b" becomes ["b"].
        picked.value = if (picked.value.contains(r.id)) picked.value - r.id else picked.value + r.id
    }
}
