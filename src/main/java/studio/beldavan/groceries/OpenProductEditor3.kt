/*
 * Tap handler that looks up the entry's "product" id in byId and opens the editor on that product,
 * or does nothing when the id is unknown.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class OpenProductEditor3(
    private val byId: Map<String, GroceryRecord>,
    private val e: GroceryRecord,
    private val editorRoute: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        val p = byId[e.value("product")]
        if (p != null) openEditor(editorRoute, EditTarget("product", p))
    }
}
