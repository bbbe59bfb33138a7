/*
 * Flips whether this record's id is picked: an id already listed is removed, any other id is added
 * at the end.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class PickToggleAction25(
    private val r: GroceryRecord,
    private val picked: MutableState<List<String>>
) : () -> Unit {
    override fun invoke() {
        picked.value = if (r.id in picked.value) picked.value - r.id else picked.value + r.id
    }
}
