/*
 * Resolves the entry's "product" value through byId and opens an editor targeting that product
 * record; nothing happens when the id is absent.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class OpenProductEditor6(
    private val byId: Map<String, GroceryRecord>,
    private val entry: GroceryRecord,
    private val editorRoute: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        byId[entry.value("product")]?.let { openEditor(editorRoute, EditTarget("product", it)) }
    }
}
