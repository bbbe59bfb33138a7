/*
 * Supplies a stable device ID and display name from app preferences, creating and committing the
 * ID on first use. The default name comes from system settings or the build model.
 */
package studio.beldavan.groceries

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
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

/*
 * Shows an editable device-name field and builds the attribution text shown for a version. The
 * field starts from `identity.current().name`, cuts input to 64 characters and passes every
 * keystroke to `identity.rename`. `sourceLabel` joins the author's user label with the device
 * source recorded on the version.
 */
/** Editable device name, saved through the identity as it is typed (at most 64 characters). */
@Composable
fun DeviceNameSetting(identity: DeviceIdentity) {
    // `rememberSaveable` keeps the typed text across configuration changes, so
    // `identity.current()` is read only when the state is first created.
    var name by rememberSaveable { mutableStateOf(identity.current().name) }
    OutlinedTextField(
        name,
        { name = it.take(64); identity.rename(name) },
        Modifier.fillMaxWidth(),
        label = { Text("Nom de l’appareil") },
        singleLine = true
    )
    Text(
        "Ce nom permet d’identifier vos prochaines modifications.",
        style = MaterialTheme.typography.bodySmall
    )
}

fun sourceLabel(version: Version): String {
    val label = GroceryModel.userLabel(version.author)
    // A version with no recorded source still gets a label, ending in "Appareil inconnu".
    val source = version.source ?: return "$label · Appareil inconnu"
    // Any platform other than exactly "android" is shown as "Web", so "ios" or "" also gives
    // "Web".
    val platform = if (source.platform == "android") "Android" else "Web"
    return "$label · ${source.name} · $platform"
}
