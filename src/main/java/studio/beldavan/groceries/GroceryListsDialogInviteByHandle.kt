/*
 * Invites a handle to the active list and reports success in feedback.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState
import org.json.JSONObject

private suspend fun GroceryViewModel.groceryListsDialogInviteByHandle(
    state: AppState,
    handle: MutableState<String>,
    feedback: MutableState<String>,
) {
    // " @sam " is trimmed to "@sam", then sent as "sam".
    listAction("invite", JSONObject().put("list", state.activeList).put("handle", handle.value.trim().removePrefix("@")))
    feedback.value = "Invitation envoyée."
}
