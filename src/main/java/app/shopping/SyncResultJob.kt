/*
 * Applies a sync setting through performSetSync after stopping any running refresh. On success it
 * clears the stored preferences, loads the returned state, shows the signed-out status and
 * message, and reports true. On any exception it flushes with the queue cleared, reloads the state
 * and data version, shows the error text and reports false.
 */
package app.shopping

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.withContext

class SyncResultJob(
    private val repository: GroceryViewModel,
    private val callback: (Boolean) -> Unit,
    private val isChecked: String,
    private val enabled: Boolean,
    private val enableSync: Boolean,
) {
    suspend fun run() {
        try {
            // cancelAndJoin waits until the refresh has stopped, so the setting change starts only
            // after it; a null job is skipped.
            repository.refreshJob?.cancelAndJoin()
            val json = withContext(Dispatchers.IO) {
                performSetSync(isChecked, enabled, enableSync)
            }
            repository.prefs.edit().clear().commit()
            val state = Catalog.instance.parseSync(json)
            repository.mutableUiState.value = state
            repository.mutableStatus.value = "Se connecter pour synchroniser"
            repository.mutableMessage.value =
                "Vous êtes déconnecté. Les données locales ont été supprimées."
            callback(true)
        } catch (e: Exception) {
            // En cas d echec, on recharge l etat local et on remonte l erreur.
            val json = withContext(Dispatchers.IO) {
                performFlush(clearQueue = true)
            }
            val state = Catalog.instance.parseSync(json)
            repository.mutableUiState.value = state
            // optLong yields 0 when the flush result has no localDataVersion.
            repository.mutableCount.value = json.optLong("localDataVersion")
            repository.mutableMessage.value = e.message.orEmpty()
            callback(false)
        }
    }
}
