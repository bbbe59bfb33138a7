/*
 * Click handler that finds the entry's product in byId and opens the product editor on it.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class OpenProductEditor(
    private val byId: Map<String, GroceryRecord>,
    private val e: GroceryRecord,
    private val editorRoute: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // If no record matches the "product" value, the click does nothing.
        byId[e.value("product")]?.let { openEditor(editorRoute, EditTarget("product", it)) }
    }
}
