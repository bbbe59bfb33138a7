/*
 * Supplies a stable device ID and display name from app preferences, creating and committing the
 * ID on first use. The default name comes from system settings or the build model.
 */
package studio.beldavan.groceries

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import java.util.UUID

class DeviceIdentity(context: Context) {
    companion object {
        /**
         * Shared by all instances, so concurrent first calls in one process store a single ID.
         */
        private val lock = Any()
    }

    private val prefs = context.getSharedPreferences("groceries", Context.MODE_PRIVATE)
    private val defaultName = run {
        val name = try {
            Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME)
        } catch (_: Throwable) {
            null
        }
        (name?.takeIf { it.isNotBlank() } ?: if (Build.MODEL.startsWith(Build.MANUFACTURER, true)) Build.MODEL else "${Build.MANUFACTURER} ${Build.MODEL}")
            .trim().take(64).ifEmpty { "Appareil Android" }
    }

    fun current(): DeviceSource = synchronized(lock) {
        val id = prefs.getString("deviceID", null) ?: UUID.randomUUID().toString().also {
            // A freshly-created device ID must be committed before use.
            check(prefs.edit().putString("deviceID", it).commit()) { "Impossible d’enregistrer le nom de cet appareil." }
        }
        val name = prefs.getString("deviceName", null)?.trim()?.ifEmpty { null } ?: defaultName
        DeviceSource(id, name, "android")
    }

    fun rename(name: String) {
        // A name that is blank after cleaning makes current fall back to the default name.
        prefs.edit().putString("deviceName", name.filterNot(Char::isISOControl).trim().take(64)).apply()
    }
}
