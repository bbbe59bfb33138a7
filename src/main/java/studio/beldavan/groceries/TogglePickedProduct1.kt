/*
 * Toggles the record's id in the picked list by assigning a new list: present ids are removed,
 * missing ones appended.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class TogglePickedProduct1(
    private val record: GroceryRecord,
    private val picked: MutableState<List<String>>,
) : () -> Unit {
    override fun invoke() {
        picked.value = if (picked.value.contains(record.id)) picked.value - record.id else picked.value + record.id
    }
}
