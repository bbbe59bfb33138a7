/*
 * Opens the product editor for entry e's product as found in byID; a product id byID does not hold
 * leaves the click without effect.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class OpenProductEditorD(
    private val byID: Map<String, GroceryRecord>,
    private val e: GroceryRecord,
    private val editorRoute: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        byID[e.value("product")]?.let { openEditor(editorRoute, EditTarget("product", it)) }
    }
}
