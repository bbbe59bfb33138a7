/*
 * Click handler that resolves the entry's "product" id through byId and opens that product for
 * editing.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class OpenProductEditorAgain(
    private val byId: Map<String, GroceryRecord>,
    private val e: GroceryRecord,
    private val editorRoute: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // An unknown product id leaves the editor route untouched.
        byId[e.value("product")]?.let { openEditor(editorRoute, EditTarget("product", it)) }
    }
}
