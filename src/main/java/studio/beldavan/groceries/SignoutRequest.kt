/*
 * Picks one native sign-out action and sends it with the discardPending flag and the new code.
 */
package studio.beldavan.groceries

import org.json.JSONObject

class SignoutRequest(
    private val newCode: String?,
    private val all: Boolean,
    private val discardPending: Boolean,
) {
    suspend fun send(): JSONObject {
        // A new code wins over all, so a code with all set still rotates; revoke needs no code and
        // all set.
        val action = when {
            newCode != null -> "rotate-code"
            all -> "revoke"
            else -> "logout"
        }
        return NativeRepository.call(
            action,
            JSONObject().put("discardPending", discardPending).put("newCode", newCode ?: ""),
        )
    }
}
