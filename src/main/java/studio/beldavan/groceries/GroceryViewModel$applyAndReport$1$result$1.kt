/*
 * Sends the operations for one list to the repository's "apply" call, tagged with the model's
 * accepted revision and current local data version, and returns the JSON reply.
 */
package studio.beldavan.groceries

import org.json.JSONArray
import org.json.JSONObject

private suspend fun applyAndReportResult(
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
