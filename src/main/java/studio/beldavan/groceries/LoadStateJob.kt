/*
 * Loads the stored grocery state on the IO dispatcher, then publishes the decoded model and a
 * saved-on-device status, or the failure's message instead.
 */
package studio.beldavan.groceries

import android.app.Application
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadStateJob(private val application: Application, private val model: GroceryViewModel) {

    suspend fun run(scope: CoroutineScope) {
        runCatching {
            withContext(Dispatchers.IO) {
                LoadStateWork(application).run(scope)
            }
        }.onSuccess {
            model._state.value = GroceryModel.decode(it)
            model._status.value = "Enregistré sur cet appareil"
        }.onFailure {
            if (it is CancellationException) throw it
            // A failure without a message publishes an empty string.
            model._message.value = it.message.orEmpty()
        }
    }
}
