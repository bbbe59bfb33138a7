/*
 * Sends the access code to the repository "login" call as {"code": code}.
 */
package studio.beldavan.groceries

import org.json.JSONObject

private suspend fun GroceryRepository.loginWithCode(code: String): JSONObject =
    call("login", JSONObject().put("code", code))
