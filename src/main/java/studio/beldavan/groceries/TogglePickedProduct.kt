/*
 * Toggles this record's id in the picked list.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class TogglePickedProduct(
    private val r: GroceryRecord,
    private val picked: MutableState<List<String>>,
) : () -> Unit {
    override fun invoke() {
        // Assigns a new list so the state change is seen; e.g. ["a"] with id "a" becomes [].
        picked.value = if (picked.value.contains(r.id)) picked.value - r.id else picked.value + r.id
    }
}
