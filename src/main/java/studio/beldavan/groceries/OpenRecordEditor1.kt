/*
 * Opens an editor for this record, using the record's own kind as the edit target type.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class OpenRecordEditor1(
    private val record: GroceryRecord,
    private val editorRoute: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        openEditor(editorRoute, EditTarget(record.kind, record))
    }
}
