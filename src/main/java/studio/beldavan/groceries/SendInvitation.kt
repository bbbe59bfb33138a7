/*
 * Sends an invitation for the active list to a typed handle, then shows a message naming that
 * handle.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState
import org.json.JSONObject

internal suspend fun sendInvitation(
    vm: GroceryViewModel,
    state: AppState,
    handle: MutableState<String>,
    feedback: MutableState<String>
) {
    // Whitespace and one leading "@" are removed, so " @abc " and "abc" send the same handle.
    vm.listAction("invite", JSONObject().put("list", state.activeList).put("handle", handle.value.trim().removePrefix("@")))
    feedback.value = "Invitation envoyée à @${handle.value.trim().removePrefix("@")}."
}
