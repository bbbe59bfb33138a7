/*
 * A no-argument callback that hands both the editor stack and the current editor route state to
 * closeEditor.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class CloseEditorReference(
    private val editorStack: MutableState<List<String>>,
    private val editorRoute: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        closeEditor(editorStack, editorRoute)
    }
}
