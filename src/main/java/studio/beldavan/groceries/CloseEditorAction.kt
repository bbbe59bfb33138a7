/*
 * Closing the editor is exposed as a no-argument callback that hands the editor stack and route
 * states to closeEditor.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class CloseEditorAction(
    private val editorStackState: MutableState<List<String>>,
    private val editorRouteState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
                    closeEditor(editorStackState, editorRouteState)
                }
}
