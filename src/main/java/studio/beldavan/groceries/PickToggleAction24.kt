/*
 * Toggles this record's id in the shared picked list, removing it when present and appending it
 * otherwise.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class PickToggleAction24(
    private val r: GroceryRecord,
    private val picked: MutableState<List<String>>
) : () -> Unit {
    override fun invoke() {
        picked.value = if (r.id in picked.value) picked.value - r.id else picked.value + r.id
    }
}
