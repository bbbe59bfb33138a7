/*
 * Opens the editor on this record, taking the target kind from the record rather than fixing it.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class OpenRecordEditorLater(
    private val r: GroceryRecord,
    private val editorRoute: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        openEditor(editorRoute, EditTarget(r.kind, r))
    }
}
