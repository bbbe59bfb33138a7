/*
 * Reads state JSON through the native "state" call, like the other loaders.
 */
package studio.beldavan.groceries

import org.json.JSONObject

class LocalStateLoader {
    suspend fun load(): JSONObject = NativeRepository.call("state")
}
