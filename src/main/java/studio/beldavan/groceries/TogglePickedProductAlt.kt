/*
 * Tap callback that adds record r's id to the picked list, or removes it if already there.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class TogglePickedProductAlt(
    private val r: GroceryRecord,
    private val picked: MutableState<List<String>>,
) : () -> Unit {
    override fun invoke() {
        val v = picked.value
        // Assigns a new list to the state. For example, ["a"] with id "b" becomes ["a","b"].
        picked.value = if (v.contains(r.id)) v - r.id else v + r.id
    }
}
