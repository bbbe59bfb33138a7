/*
 * Accepts an invitation in two invokes: the first fetches a preview, and the next accepts the same
 * code and opens the returned list.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState
import kotlin.text.substringAfter
import kotlin.text.trim
import org.json.JSONObject

internal class AcceptInvitationAction(
    private val vm: GroceryViewModel,
    private val invitation: MutableState<String>,
    private val preview: MutableState<JSONObject?>,
    private val close: () -> Unit,
) {
    suspend operator fun invoke() {
        // Takes a pasted link or a bare code, since substringAfter returns the whole trimmed
        // string when the marker is absent.
        val input = JSONObject().put("code", invitation.value.trim().substringAfter("#invitation="))
        if (preview.value == null) {
           preview.value = vm.listAction("invitations/preview", input)
        } else
           openReturned(vm, close, vm.listAction("invitations/accept", input))
    }
}
