/*
 * Adds the record's id to the picked list when it is absent, and removes it when present.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class TogglePickedProductTwo(
    private val r: GroceryRecord,
    private val picked: MutableState<List<String>>
) : () -> Unit {
    override fun invoke() {
        // Replacing the whole list, rather than mutating it, lets readers of the MutableState
        // observe the toggle.
        picked.value = if (picked.value.contains(r.id)) picked.value - r.id else picked.value + r.id
    }
}
