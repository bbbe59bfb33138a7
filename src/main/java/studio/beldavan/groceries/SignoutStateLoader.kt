/*
 * Reads state JSON through the same native "state" call as the other loaders.
 */
package studio.beldavan.groceries

import org.json.JSONObject

class SignoutStateLoader {
    suspend fun load(): JSONObject = NativeRepository.call("state")
}
