/*
 * Opens the product editor for the product that entry e names in its product field; an id missing
 * from byID does nothing.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class OpenProductEditorA(
    private val byID: Map<String, GroceryRecord>,
    private val e: GroceryRecord,
    private val editorRoute: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        byID[e.value("product")]?.let { openEditor(editorRoute, EditTarget("product", it)) }
    }
}
