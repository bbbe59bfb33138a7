/*
 * A callback that passes this record to openEditor, wrapped in an EditTarget whose kind comes from
 * the record itself.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class OpenRecordEditorThree(
    private val r: GroceryRecord,
    private val editorRoute: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        openEditor(editorRoute, EditTarget(r.kind, r))
    }
}
