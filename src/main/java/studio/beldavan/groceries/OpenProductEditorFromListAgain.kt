/*
 * Click handler for a list entry that looks up its product by id and opens it for editing.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class OpenProductEditorFromListAgain(
    private val byId: Map<String, GroceryRecord>,
    private val e: GroceryRecord,
    private val editorRoute: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // The editor opens only when byId holds the product.
        byId[e.value("product")]?.let { openEditor(editorRoute, EditTarget("product", it)) }
    }
}
