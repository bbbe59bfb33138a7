/*
 * Submits the operations for the given list as one "apply" call, tagged with the accepted revision
 * and local data version, and returns the repository's JSON reply.
 */
package studio.beldavan.groceries

import org.json.JSONArray
import org.json.JSONObject

private suspend fun assignShopCommitResult(
    model: GroceryViewModel,
    scopeList: String,
    ops: List<Operation>,
): JSONObject {
    return model.repository.call(
        "apply",
        JSONObject()
            .put("list", scopeList)
            .put("operations", JSONArray(ops.map(Operation::json)))
            .put("snapshotAfter", model.acceptedRevision)
            .put("snapshotGeneration", model._localDataVersion.value.toLong()),
    )
}
