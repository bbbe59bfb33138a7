// Stands in for mobile.Mobile, the native sync library (local store and sync client). Placeholder
// until the local replacement lands.
package mobile

import org.json.JSONObject

object Mobile {
    @JvmStatic fun initializeLists(dataDir: String, serverUrl: String) {}
    @JvmStatic fun call(method: String, payload: String): String = JSONObject().put("error", "indisponible").toString()
    @JvmStatic fun connectionStage(): Long = 0
    @JvmStatic fun startUpdates(listener: UpdateListener) {}
    @JvmStatic fun stopUpdates() {}
}
