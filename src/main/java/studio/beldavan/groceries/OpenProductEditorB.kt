/*
 * Looks up entry e's product in byID and opens the product editor on it, ignoring ids that byID
 * lacks.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class OpenProductEditorB(
    private val byID: Map<String, GroceryRecord>,
    private val e: GroceryRecord,
    private val editorRoute: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        byID[e.value("product")]?.let { openEditor(editorRoute, EditTarget("product", it)) }
    }
}
