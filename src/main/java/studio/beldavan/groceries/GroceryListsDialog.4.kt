/*
 * Wraps each piece of invitation sign-in state in a one-line read or write over a Compose
 * MutableState, and uses these to run a redeem request in a coroutine. The submit helper reads the
 * code and name, calls the view model, then writes back code, preview, name, error and busy. Those
 * states are shared between this helper and whoever created them.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

// State accessors for the invitation sign-in flow and the helper that starts its submit work in a scope.

private fun invitationOpen(open: MutableState<Boolean>): Boolean = open.value

private fun setInvitationOpen(open: MutableState<Boolean>, value: Boolean) {
    open.value = value
}

private fun invitationCode(code: MutableState<String>): String = code.value

private fun setInvitationCode(code: MutableState<String>, value: String) {
    code.value = value
}

private fun invitationName(name: MutableState<String>): String = name.value

private fun setInvitationName(name: MutableState<String>, value: String) {
    name.value = value
}

private fun invitationPreview(preview: MutableState<JSONObject?>): JSONObject? = preview.value

private fun setInvitationPreview(preview: MutableState<JSONObject?>, value: JSONObject?) {
    preview.value = value
}

private fun invitationSaved(saved: MutableState<Boolean>): Boolean = saved.value

private fun setInvitationSaved(saved: MutableState<Boolean>, value: Boolean) {
    saved.value = value
}

private fun invitationBusy(busy: MutableState<Boolean>): Boolean = busy.value

private fun setInvitationBusy(busy: MutableState<Boolean>, value: Boolean) {
    busy.value = value
}

private fun invitationError(error: MutableState<String>): String = error.value

private fun setInvitationError(error: MutableState<String>, value: String) {
    error.value = value
}

// Marks the flow busy and redeems the invitation in the background; busy is cleared when it ends.
private fun CoroutineScope.submitInvitationCredential(
    vm: GroceryViewModel,
    credential: String,
    complete: () -> Unit,
    code: MutableState<String>,
    preview: MutableState<JSONObject?>,
    name: MutableState<String>,
    error: MutableState<String>,
    busy: MutableState<Boolean>
) {
    // Set before launch, so busy is already true when this function returns, before the coroutine
    // body runs.
    setInvitationBusy(busy, true)
    launch {
        runCatching {
            // Only the name is trimmed, so " abc " is sent as "abc" while the code is sent as
            // typed; an exception from complete also ends up in onFailure.
            vm.redeemGroceryInvitation(credential, invitationCode(code), invitationName(name).trim())
            complete()
        }.onSuccess {
            // Fields are cleared only on success, so after a failure the typed code and name
            // remain for another attempt.
            setInvitationCode(code, "")
            setInvitationPreview(preview, null)
            setInvitationName(name, "")
            setInvitationError(error, "")
        }.onFailure {
            // An exception with a null message shows this fixed fallback text instead.
            setInvitationError(error, it.message ?: "Invitation failed.")
        }
        // Runs after whichever branch handled the result, since neither rethrows, so busy is reset
        // on success and on failure.
        setInvitationBusy(busy, false)
    }
}
