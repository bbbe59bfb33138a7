/*
 * Holds the device identity recorded with a version and converts it to and from a `JSONObject`
 * under the keys id, name and platform, which `json` and `decode` share.
 */
package studio.beldavan.groceries

import org.json.JSONException
import org.json.JSONObject

data class DeviceSource(
    val id: String,
    val name: String,
    val platform: String
) {
    @Throws(JSONException::class)
    fun json(): JSONObject = JSONObject()
        .put("id", id)
        .put("name", name)
        .put("platform", platform)

    companion object {
        // A null input gives null. `optString` turns missing keys into empty strings, so a partial
        // object still decodes.
        fun decode(json: JSONObject?): DeviceSource? {
            if (json == null) return null
            return DeviceSource(
                json.optString("id"),
                json.optString("name"),
                json.optString("platform")
            )
        }
    }
}
