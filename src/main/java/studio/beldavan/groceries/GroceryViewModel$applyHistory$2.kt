/*
 * Sends operations to the repository in batches from ShoppingHistory, running each "apply" call on
 * the IO dispatcher and publishing its reply as a snapshot before the next batch starts. Only when
 * every batch succeeds does it call complete and then start a sync.
 */
package studio.beldavan.groceries

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

private suspend fun applyHistoryBatches(
    model: GroceryViewModel,
    ops: List<Operation>,
    scopeList: String,
    complete: () -> Unit,
    finished: () -> Unit,
) {
    try {
        ShoppingHistory.batches(ops).forEach { batch ->
            val result =
                withContext(Dispatchers.IO) {
                    // Revision and version are read again for each batch, after the previous
                    // snapshot was published.
                    model.repository.call(
                        "apply",
                        JSONObject()
                            .put("list", scopeList)
                            .put("operations", JSONArray(batch.map(Operation::json)))
                            .put("snapshotAfter", model.acceptedRevision)
                            .put("snapshotGeneration", model._localDataVersion.value.toLong()),
                    )
                }
            model.publishSnapshot(result)
        }
        complete()
        model.enqueueSync()
        model.sync(false)
    } catch (error: Exception) {
        // An exception skips the remaining batches; a null message shows as empty.
        model._message.value = error.message.orEmpty()
    } finally {
        // Runs on success and failure alike.
        finished()
    }
}
