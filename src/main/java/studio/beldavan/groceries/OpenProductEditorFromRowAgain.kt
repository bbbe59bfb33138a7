/*
 * Click handler for a row entry that resolves the "product" id and opens that product for editing.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class OpenProductEditorFromRowAgain(
    private val byId: Map<String, GroceryRecord>,
    private val e: GroceryRecord,
    private val editorRoute: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // A missing product leaves the editor route unchanged.
        byId[e.value("product")]?.let { openEditor(editorRoute, EditTarget("product", it)) }
    }
}
