/*
 * Tap handler that looks up the entry's "product" id in byId and passes any match to openEditor as
 * a "product" target.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class OpenProductEditor2(
    private val byId: Map<String, GroceryRecord>,
    private val e: GroceryRecord,
    private val editorRoute: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        val p = byId[e.value("product")]
        if (p != null) openEditor(editorRoute, EditTarget("product", p))
    }
}
