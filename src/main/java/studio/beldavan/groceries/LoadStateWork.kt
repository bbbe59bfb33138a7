/*
 * Initializes the native repository with the application and then requests its "state" snapshot,
 * returning the raw JSON reply unchanged.
 */
package studio.beldavan.groceries

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class LoadStateWork(private val application: Application) {

    suspend fun run(scope: CoroutineScope): JSONObject {
        NativeRepository.initialize(application)
        return NativeRepository.call("state")
    }
}
