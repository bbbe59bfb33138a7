/*
 * Calls the repository's "state" and returns its JSON response as is.
 */
package studio.beldavan.groceries

import org.json.JSONObject

private class DuplicateStateCoroutine(
    private val model: GroceryViewModel
) {
    suspend operator fun invoke(): JSONObject = model.repository.call("state")
}
