/*
 * Extension form of the same request: it serializes the operations, tags them with the accepted
 * revision and local data version, and returns the reply.
 */
package studio.beldavan.groceries

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

private suspend fun GroceryViewModel.assignShopCommitResult(ops: List<Operation>): JSONObject = withContext(Dispatchers.IO) {
    repository.call("apply", JSONObject().put("operations", JSONArray(ops.map { it.json() })).put("snapshotAfter", acceptedRevision).put("snapshotGeneration", _localDataVersion.value.toLong()))
}
