/*
 * Toggles a record's id in picked and assigns a new list, so the id is either removed or appended
 * exactly once.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class ToggleRecordPick(
    private val r: GroceryRecord,
    private val picked: MutableState<List<String>>,
) : () -> Unit {
    override fun invoke() {
        picked.value =
            if (picked.value.contains(r.id)) picked.value - r.id else picked.value + r.id
    }
}
