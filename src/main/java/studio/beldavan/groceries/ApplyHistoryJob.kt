/*
 * Replays operations one batch at a time, publishing the decoded state after each. Then it runs
 * the completion callback and triggers sync, and always calls finished.
 */
package studio.beldavan.groceries

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ApplyHistoryJob(
    private val ops: List<Operation>,
    private val model: GroceryViewModel,
    private val complete: () -> Unit,
    private val finished: () -> Unit,
) {

    suspend fun run(scope: CoroutineScope) {
        try {
            for (batch in ShoppingHistory.batches(ops)) {
                // Batches run one after another, so each reply is decoded before the next batch
                // starts.
                val snapshot = withContext(Dispatchers.IO) { ApplyBatchWork(batch).run(scope) }
                model._state.value = GroceryModel.decode(snapshot)
            }
            complete()
            model.enqueueSync()
            model.sync(false)
        } catch (error: Exception) {
            model._message.value = error.message.orEmpty()
        } finally { finished() }
    }
}
