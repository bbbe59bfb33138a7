/*
 * Sends the operations to the repository's "apply" call on the IO dispatcher and returns the raw
 * JSON reply without publishing it.
 */
package studio.beldavan.groceries

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

private suspend fun applyAndReportResult(model: GroceryViewModel, ops: List<Operation>): JSONObject = withContext(Dispatchers.IO) {
    // The revision and data version are read when the call runs.
    model.repository.call("apply", JSONObject().put("operations", JSONArray(ops.map { it.json() })).put("snapshotAfter", model.acceptedRevision).put("snapshotGeneration", model._localDataVersion.value.toLong()))
}
