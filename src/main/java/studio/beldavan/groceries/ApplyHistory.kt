/*
 * Applies operations batch by batch, publishing each reply before sending the next, then calls
 * complete and queues and starts a sync.
 */
package studio.beldavan.groceries

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

private suspend fun applyHistory(model: GroceryViewModel, ops: List<Operation>, complete: () -> Unit, finished: () -> Unit) {
    // The revision and data version are read again for every batch, and an exception skips the
    // remaining batches, complete and the sync.
    try { for (batch in ShoppingHistory.batches(ops)) { model.publishSnapshot(withContext(Dispatchers.IO) { model.repository.call("apply", JSONObject().put("operations", JSONArray(batch.map { it.json() })).put("snapshotAfter", model.acceptedRevision).put("snapshotGeneration", model._localDataVersion.value.toLong())) }) }; complete(); model.enqueueSync(); model.sync(false) }
    catch (error: Exception) { model._message.value = error.message.orEmpty() } finally { finished() }
}
