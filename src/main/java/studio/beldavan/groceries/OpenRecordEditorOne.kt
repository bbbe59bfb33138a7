/*
 * A callback that opens an editor for this record, using the record's own kind as the kind of the
 * EditTarget.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class OpenRecordEditorOne(
    private val r: GroceryRecord,
    private val editorRoute: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        openEditor(editorRoute, EditTarget(r.kind, r))
    }
}
