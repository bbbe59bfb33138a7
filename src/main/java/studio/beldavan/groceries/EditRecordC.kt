/*
 * Opens the editor for record r, with r.kind as the kind of the edit target.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class EditRecordC(
    private val r: GroceryRecord,
    private val editorRoute: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        openEditor(editorRoute, EditTarget(r.kind, r))
    }
}
