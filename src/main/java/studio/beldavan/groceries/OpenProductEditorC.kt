/*
 * Finds the record that entry e's product field points to in byID and opens the product editor for
 * it; unknown ids do nothing.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class OpenProductEditorC(
    private val byID: Map<String, GroceryRecord>,
    private val e: GroceryRecord,
    private val editorRoute: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        byID[e.value("product")]?.let { openEditor(editorRoute, EditTarget("product", it)) }
    }
}
