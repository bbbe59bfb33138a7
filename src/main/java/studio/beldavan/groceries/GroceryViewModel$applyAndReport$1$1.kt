/*
 * Waits 250 milliseconds, then enqueues a sync and runs it with false.
 */
package studio.beldavan.groceries

import kotlinx.coroutines.delay

private suspend fun applyAndReportDelay(model: GroceryViewModel) {
    delay(250)
    model.enqueueSync()
    model.sync(false)
}
