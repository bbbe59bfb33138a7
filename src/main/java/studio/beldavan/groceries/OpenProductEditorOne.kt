/*
 * A no-argument callback that looks up the product an entry refers to and passes that product to
 * openEditor with the "product" kind.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class OpenProductEditorOne(
    private val byId: Map<String, GroceryRecord>,
    private val entry: GroceryRecord,
    private val editorRoute: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // If the entry's product id has no match in byId, the lookup gives null and nothing
        // happens.
        byId[entry.value("product")]?.let { openEditor(editorRoute, EditTarget("product", it)) }
    }
}
