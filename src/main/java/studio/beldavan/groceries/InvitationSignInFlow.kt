/*
 * Works through Compose state: it reads code and name, writes preview, error and busy, and whether
 * preview is set picks the step.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState
import org.json.JSONObject
import kotlin.coroutines.cancellation.CancellationException

// Loads the invitation preview first; once a preview is shown, joins the list.
internal suspend fun invitationSignInFlow(
    vm: GroceryViewModel,
    credential: String,
    complete: () -> Unit,
    code: MutableState<String>,
    preview: MutableState<JSONObject?>,
    name: MutableState<String>,
    error: MutableState<String>,
    busy: MutableState<Boolean>,
) {
    try {
        // Accepts a full invitation link as well as the bare code.
        val dropped = code.value.trim().substringAfter("#invitation=")
        val params = JSONObject().put("code", dropped)
        if (preview.value == null) {
            preview.value = vm.listAction("invitations/show", params)
        } else {
            // params.put mutates params, so join gets code, name and accessCode together.
            vm.listAction("join", params.put("name", name.value).put("accessCode", credential))
            complete()
        }
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        // A failure in either step leaves preview unchanged.
        error.value = listFeedback(exception.message)
    } finally {
        // busy clears on success and failure alike.
        busy.value = false
    }
}
