/*
 * Tap callback that opens the editor for record r.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class OpenRecordEditorAlt(
    private val r: GroceryRecord,
    private val editorRoute: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // The editor target kind is taken from r.kind.
        openEditor(editorRoute, EditTarget(r.kind, r))
    }
}
