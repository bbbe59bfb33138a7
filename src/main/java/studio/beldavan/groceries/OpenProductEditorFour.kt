/*
 * A callback that resolves an entry's "product" value through byId and opens the result as a
 * "product" EditTarget.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class OpenProductEditorFour(
    private val byId: Map<String, GroceryRecord>,
    private val entry: GroceryRecord,
    private val editorRoute: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // The callback does nothing when byId holds no record for that product id.
        byId[entry.value("product")]?.let { openEditor(editorRoute, EditTarget("product", it)) }
    }
}
