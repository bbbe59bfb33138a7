/*
 * Helpers for a grocery-list dialog: a guard that runs one suspend request at a time and reports
 * its failure, a page switch that clears all inputs, routines that select a list through the view
 * model, sync and close, and a header composable. The shared busy flag keeps the dialog open while
 * a request runs.
 */
package studio.beldavan.groceries

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

// Runs the block unless a request is already underway, showing any failure as feedback.
private fun action(
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    feedback: MutableState<String>,
    block: suspend () -> Unit,
) {
    // A second tap while busy is dropped, not queued.
    if (busy.value) return
    busy.value = true
    feedback.value = ""
    scope.launch {
        try {
            block()
        } catch (exception: Exception) {
            feedback.value = listFeedback(exception.message)
        } finally {
            // Cleared even when the block throws, so the dialog can close again.
            busy.value = false
        }
    }
}

private fun show(
    page: MutableState<String>,
    name: MutableState<String>,
    handle: MutableState<String>,
    feedback: MutableState<String>,
    invitation: MutableState<String>,
    preview: MutableState<JSONObject?>,
    next: String,
) {
    // Inputs are cleared so values from one page never carry into the next.
    page.value = next
    name.value = ""
    handle.value = ""
    feedback.value = ""
    invitation.value = ""
    preview.value = null
}

/**
 * onClose runs only if both calls succeed; an exception skips it.
 */
internal suspend fun select(vm: GroceryViewModel, onClose: () -> Unit, list: String) {
    vm.listAction("selectList", JSONObject().put("list", list))
    vm.sync()
    onClose()
}

/**
 * Syncs, then selects the list named in the result, falling back to its id.
 */
internal suspend fun openReturned(
    vm: GroceryViewModel,
    onClose: () -> Unit,
    result: JSONObject,
) {
    vm.listAction("sync")
    // An empty "list" with id "7" selects "7"; a missing id makes getString throw.
    select(vm, onClose, result.optString("list").ifEmpty { result.getString("id") })
}

/**
 * Close only once no request is underway.
 */
private fun dismissIfIdle(onClose: () -> Unit, busy: MutableState<Boolean>) {
    if (!busy.value) onClose()
}

@Composable
private fun DialogBody(title: String, active: JSONObject, page: MutableState<String>) {
    Column {
        Text(title)
        // The active list's Name is shown only on the share and leave pages.
        if (page.value in listOf("share", "leave")) {
            Text(
                active.getString("Name"),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
