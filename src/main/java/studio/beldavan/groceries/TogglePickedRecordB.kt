/*
 * Flips whether record r's id is in the picked list.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class TogglePickedRecordB(
    private val r: GroceryRecord,
    private val picked: MutableState<List<String>>
) : () -> Unit {
    override fun invoke() {
        // [x, r] becomes [x], then [x, r] again; a fresh list is assigned on every call.
        picked.value =
            if (picked.value.contains(r.id)) picked.value - r.id else picked.value + r.id
    }
}
