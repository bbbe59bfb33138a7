/*
 * Fetches the repository's "state" call result as a JSONObject.
 */
package studio.beldavan.groceries

import org.json.JSONObject

private suspend fun GroceryRepository.requestState(): JSONObject = call("state")
