/*
 * Sends the code to the native "login" call and returns its JSON reply.
 */
package studio.beldavan.groceries

import org.json.JSONObject

class LoginRequest(private val code: String) {
    suspend fun send(): JSONObject = NativeRepository.call("login", JSONObject().put("code", code))
}
