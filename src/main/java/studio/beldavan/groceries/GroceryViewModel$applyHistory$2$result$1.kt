/*
 * Builds one "apply" request for a batch of operations in the given list, stamping it with the
 * accepted revision and local data version, and returns the repository's JSON reply.
 */
package studio.beldavan.groceries

import org.json.JSONArray
import org.json.JSONObject

private suspend fun applyHistoryResult(
    model: GroceryViewModel,
    scopeList: String,
    batch: List<Operation>,
): JSONObject {
    return model.repository.call(
        "apply",
        JSONObject()
            .put("list", scopeList)
            .put("operations", JSONArray(batch.map(Operation::json)))
            .put("snapshotAfter", model.acceptedRevision)
            .put("snapshotGeneration", model._localDataVersion.value.toLong()),
    )
}
