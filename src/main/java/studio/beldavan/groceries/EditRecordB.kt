/*
 * Opens the editor on record r, taking the edit target kind from r.kind.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class EditRecordB(
    private val r: GroceryRecord,
    private val editorRoute: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        openEditor(editorRoute, EditTarget(r.kind, r))
    }
}
