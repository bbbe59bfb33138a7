/*
 * Tap callback that opens the product editor for the product named by entry e's "product" value.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class OpenProductEditorInnerAlt(
    private val byId: Map<String, GroceryRecord>,
    private val e: GroceryRecord,
    private val editorRoute: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // A product id that is absent from byId opens nothing.
        byId[e.value("product")]?.let { openEditor(editorRoute, EditTarget("product", it)) }
    }
}
