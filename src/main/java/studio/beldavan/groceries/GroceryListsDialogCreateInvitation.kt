/*
 * Creates an invite code for the active list and stores it in invitation; getString throws if the
 * response lacks "code".
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState
import org.json.JSONObject

private suspend fun GroceryViewModel.groceryListsDialogCreateInvitation(state: AppState, invitation: MutableState<String>) {
    val code = listAction("invite", JSONObject().put("list", state.activeList)).getString("code")
    invitation.value = code
}
