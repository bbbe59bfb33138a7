/*
 * Toggles a record's id in picked: it removes the id if present and otherwise appends it, so ids
 * stay unique.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class ToggleProductPick(
    private val r: GroceryRecord,
    private val picked: MutableState<List<String>>,
) : () -> Unit {
    override fun invoke() {
        picked.value =
            if (picked.value.contains(r.id)) picked.value - r.id else picked.value + r.id
    }
}
