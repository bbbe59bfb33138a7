/*
 * Click handler for a row entry that finds its product in byId and opens the product editor on it.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class OpenProductEditorFromRow(
    private val byId: Map<String, GroceryRecord>,
    private val e: GroceryRecord,
    private val editorRoute: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // If the product lookup fails, nothing is opened.
        byId[e.value("product")]?.let { openEditor(editorRoute, EditTarget("product", it)) }
    }
}
