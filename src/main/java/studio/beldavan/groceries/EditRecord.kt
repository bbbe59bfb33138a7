/*
 * Opens the editor for record r, using the record's own kind as the edit target kind.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class EditRecord(
    private val r: GroceryRecord,
    private val editorRoute: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        openEditor(editorRoute, EditTarget(r.kind, r))
    }
}
