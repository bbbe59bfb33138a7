/*
 * Signs out through a single repository call whose action name comes from the arguments:
 * rotate-code, revoke or logout. The call always carries discardPending, and a null new code is
 * sent as an empty string.
 */
package studio.beldavan.groceries

import org.json.JSONObject

internal suspend fun GroceryViewModel.signoutResult(
    newCode: String?, all: Boolean, discardPending: Boolean
) = repository.call(
    // A new code takes precedence over revoking all sessions
    when {
        newCode != null -> "rotate-code"
        all -> "revoke"
        else -> "logout"
    },
    JSONObject().put("discardPending", discardPending).put("newCode", newCode.orEmpty())
)
