/*
 * Flips whether this record's id is in the picked list. It removes the id if present and appends
 * it otherwise.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class TogglePickedProductOne(
    private val r: GroceryRecord,
    private val picked: MutableState<List<String>>
) : () -> Unit {
    override fun invoke() {
        // Assigning a new list to the MutableState is what publishes the change. The minus
        // operator removes only the first occurrence of the id.
        picked.value = if (picked.value.contains(r.id)) picked.value - r.id else picked.value + r.id
    }
}
