/*
 * Sends the given operations to the repository's "apply" call for scopeList, with no snapshot
 * fields, and returns the raw JSON response.
 */
package studio.beldavan.groceries

import org.json.JSONArray
import org.json.JSONObject

private class DuplicateApplyCoroutine(
    private val model: GroceryViewModel,
    private val scopeList: String,
    private val listOps: List<Operation>
) {
    suspend operator fun invoke(): JSONObject = model.repository.call(
        "apply",
        JSONObject()
            .put("list", scopeList)
            .put("operations", JSONArray(listOps.map { it.json() }))
    )
}
