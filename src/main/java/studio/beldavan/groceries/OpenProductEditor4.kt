/*
 * Tap handler that resolves the entry's "product" id through byId and passes any match to
 * openEditor as a "product" target.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class OpenProductEditor4(
    private val byId: Map<String, GroceryRecord>,
    private val e: GroceryRecord,
    private val editorRoute: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        val p = byId[e.value("product")]
        if (p != null) openEditor(editorRoute, EditTarget("product", p))
    }
}
