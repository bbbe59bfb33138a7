/*
 * A callback that resolves an entry's "product" value through byId and opens the result as a
 * "product" EditTarget.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class OpenProductEditorThree(
    private val byId: Map<String, GroceryRecord>,
    private val entry: GroceryRecord,
    private val editorRoute: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // An unresolved product id leaves the let block unrun, so no editor route is touched.
        byId[entry.value("product")]?.let { openEditor(editorRoute, EditTarget("product", it)) }
    }
}
