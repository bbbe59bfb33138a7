/*
 * Requests a handle-less invitation for the active list and stores the returned "code" in
 * invitation.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState
import org.json.JSONObject

internal suspend fun createInvitation(vm: GroceryViewModel, state: AppState, invitation: MutableState<String>) {
    invitation.value = vm.listAction("invite", JSONObject().put("list", state.activeList)).getString("code")
}
