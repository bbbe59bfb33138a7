/*
 * A callback that finds the record for an entry's "product" value in byId and gives it to
 * openEditor as a "product" target.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class OpenProductEditorTwo(
    private val byId: Map<String, GroceryRecord>,
    private val entry: GroceryRecord,
    private val editorRoute: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // A product id that isn't in byId makes this a no-op, so openEditor is never called.
        byId[entry.value("product")]?.let { openEditor(editorRoute, EditTarget("product", it)) }
    }
}
