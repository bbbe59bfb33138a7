/*
 * Opens the editor on a record, using the record's own kind as the target kind.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class OpenRecordEditor3(
    private val r: GroceryRecord,
    private val editorRoute: MutableState<String>,
) : () -> Unit {
    override fun invoke() = openEditor(editorRoute, EditTarget(r.kind, r))
}
