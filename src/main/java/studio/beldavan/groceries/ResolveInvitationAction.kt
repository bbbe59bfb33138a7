/*
 * Requests an invitation for the active list and stores the returned code in invitation.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState
import org.json.JSONObject

private class ResolveInvitationAction(
    private val vm: GroceryViewModel,
    private val state: AppState,
    private val invitation: MutableState<String>,
) {
    suspend operator fun invoke() {
        // A response lacking code throws, leaving invitation unchanged.
        invitation.value =
            vm.listAction("invite", JSONObject().put("list", state.activeList)).getString("code")
    }
}
