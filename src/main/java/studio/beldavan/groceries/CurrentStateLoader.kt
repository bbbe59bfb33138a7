/*
 * Fetches the current state as JSON through the native "state" call.
 */
package studio.beldavan.groceries

import org.json.JSONObject

class CurrentStateLoader {
    suspend fun load(): JSONObject = NativeRepository.call("state")
}
