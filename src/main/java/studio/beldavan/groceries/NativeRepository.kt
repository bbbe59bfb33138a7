/*
 * Connects the grocery repository to the native Mobile library, which takes list calls as JSON
 * strings. initialize must run first, since call needs the device identity and preferences. Every
 * call result goes through accept, which tracks the newest snapshot revision and data version.
 * Sync requests all go through one SyncCoordinator.
 */
package studio.beldavan.groceries

import android.content.Context
import android.content.SharedPreferences
import mobile.Mobile
import mobile.UpdateListener
import org.json.JSONObject

object NativeRepository : GroceryRepository {
    private var prefs: SharedPreferences? = null
    private var deviceIdentity: DeviceIdentity? = null
    private var lastDataVersion: Long? = null
    private var lastSnapshotRevision = -1L
    /**
     * Reconnecting requests issue a sync call, and all other requests issue a refresh call.
     */
    private val synchronization = SyncCoordinator<JSONObject> { reconnect ->
        call(if (reconnect) "sync" else "refresh")
    }

    override fun connectionStage(): Int = Mobile.connectionStage().toInt()

    override fun startUpdates(listener: UpdateListener) = Mobile.startUpdates(listener)

    override fun stopUpdates() = Mobile.stopUpdates()

    @Synchronized
    override fun initialize(context: Context) {
        prefs = context.getSharedPreferences("groceries", Context.MODE_PRIVATE)
        deviceIdentity = DeviceIdentity(context)
        try {
            Mobile.initializeLists(context.filesDir.absolutePath, "https://groceries.example")
        } catch (error: Exception) {
            throw IllegalStateException(
                "Impossible d’ouvrir les données locales. Conservez les données de l’application et réessayez.",
                error,
            )
        }
    }

    override suspend fun synchronize(reconnect: Boolean): JSONObject = synchronization.request(reconnect)

    override fun call(method: String, payload: JSONObject): JSONObject {
        if (method == "apply") {
            // checkNotNull fails here if initialize has not run yet.
            val source = checkNotNull(deviceIdentity).current()
            payload.getJSONArray("operations").let { operations ->
                for (index in 0 until operations.length()) {
                    val operation = operations.getJSONObject(index)
                    // Operations that already carry a source keep it, and the rest get the current
                    // device identity.
                    if (!operation.has("source")) operation.put("source", source.json())
                }
            }
        }
        return accept(JSONObject(Mobile.call("lists:$method", payload.toString())))
    }

    /** Clears the stored preferences when a current snapshot reports cleared or replaced local data. */
    @Synchronized
    private fun accept(result: JSONObject): JSONObject {
        // Missing fields read as -1, so such a result never counts as current and never updates
        // the tracked state.
        val snapshotRevision = result.optLong("snapshotRevision", -1L)
        val dataVersion = result.optLong("localDataVersion", -1L)
        val snapshotIsCurrent = snapshotRevision >= lastSnapshotRevision && dataVersion >= 0L
        val knownVersion = lastDataVersion
        // Before any version is known, only the localDataCleared flag counts. For example, if the
        // known version is 3 and a result at the same or a newer revision reports 4, the
        // preferences are cleared.
        val dataChanged = result.optBoolean("localDataCleared") ||
            (knownVersion != null && dataVersion != knownVersion)
        if (snapshotIsCurrent && dataChanged) prefs?.edit()?.clear()?.commit()
        // Older revisions are skipped, so a late response cannot roll the tracked version back.
        if (dataVersion >= 0L && snapshotRevision >= lastSnapshotRevision) {
            lastDataVersion = dataVersion
            lastSnapshotRevision = snapshotRevision
        }
        // The error is thrown only after the state has been recorded, so failed calls still
        // advance it.
        if (result.has("error")) throw IllegalStateException(result.getString("error"))
        return result
    }
}
