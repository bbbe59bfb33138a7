/*
 * Builds the settings screen of the groceries app with Jetpack Compose, plus a small sync status
 * dot that other screens can show. syncIndicatorState turns the sync status text and the pending
 * change count into one of three states. SyncDot draws that state, and SettingsScreen lists it on
 * its sync page. SettingsScreen keeps its current sub-page in saved state and draws a different
 * body for each page. Every action is handed back to the caller through callbacks, apart from the
 * update check, which this file starts itself.
 */
package studio.beldavan.groceries

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.outlined.Devices
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.Key
import androidx.compose.material.icons.outlined.Login
import androidx.compose.material.icons.outlined.Logout
import androidx.compose.material.icons.outlined.Palette
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Sync
import androidx.compose.material.icons.outlined.SystemUpdate
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import studio.beldavan.updater.CamilleUpdater

/**
 * Matches French substrings of the status text, case-sensitive, and the error test runs first.
 * "Connexion impossible" gives "error". "Synchronisé" with 0 pending gives "good". "Synchronisé"
 * with 2 pending gives "syncing", because changes are still waiting. Any status that matches no
 * rule also falls through to "syncing".
 */
fun syncIndicatorState(status: String, pending: Int): String = when {
    status.contains("impossible") || status.contains("connecter") || status.contains("Hors connexion") -> "error"
    status == "Synchronisé" && pending <= 0 -> "good"
    else -> "syncing"
}

/**
 * Draws a 10 dp dot whose colour and pulsing show the result of syncIndicatorState, inside a
 * button that calls onClick.
 */
@Composable
fun SyncDot(status: String, pending: Int, onClick: () -> Unit) {
    val state = syncIndicatorState(status, pending)
    // The green for "good" depends on the theme: a dark surface (luminance below 0.5) gets the
    // light green so the dot stays visible, and a light surface gets the darker green. Every state
    // other than good or syncing uses the theme's error colour.
    val color = when (state) {
        "good" -> if (MaterialTheme.colorScheme.surface.luminance() < .5f) Color(0xFFA1D9AC) else Color(0xFF357346)
        "syncing" -> Color(0xFFBD8700)
        else -> MaterialTheme.colorScheme.error
    }
    // Only the syncing state pulses. Alpha moves from 0.4 to 1 over 650 ms and then reverses, over
    // and over. The other states stay fully opaque.
    val alpha = if (state == "syncing") {
        rememberInfiniteTransition(label = "Synchronisation").animateFloat(0.4f, 1f, infiniteRepeatable(tween(650), RepeatMode.Reverse), label = "Voyant").value
    } else 1f
    // The dot has no visible text, so the status is read into the accessibility description.
    IconButton(onClick = onClick, modifier = Modifier.semantics { contentDescription = "Synchronisation : $status. Voir les détails" }) {
        Box(Modifier.size(10.dp).alpha(alpha).background(color, CircleShape))
    }
}

/**
 * A clickable list row with a trailing chevron. The container is transparent so the row shows the
 * screen background, and the Button role is given to accessibility services.
 */
@Composable
private fun SettingsRow(title: String, summary: String, icon: ImageVector, onClick: () -> Unit) {
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = { Text(summary) },
        leadingContent = { Icon(icon, null) },
        trailingContent = { Icon(Icons.AutoMirrored.Outlined.KeyboardArrowRight, null) },
        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
        modifier = Modifier.fillMaxWidth().clickable(role = Role.Button, onClick = onClick)
    )
}

/**
 * Holds the sub-page name ("home", "appearance", "sync" or "account") in p. Theme, status, pending
 * count and user come from the caller, and each change is reported back through the callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    initialPage: String,
    theme: String,
    onTheme: (String) -> Unit,
    status: String,
    pending: Int,
    user: String,
    deviceIdentity: DeviceIdentity,
    onBack: () -> Unit,
    onSync: () -> Unit,
    onLogin: () -> Unit,
    onHistory: () -> Unit,
    onDisconnect: (Boolean) -> Unit,
    onRotate: () -> Unit
) {
    // rememberSaveable keeps the current page across configuration changes. initialPage is only
    // read the first time, so a later change to it does not move the screen.
    var p by rememberSaveable { mutableStateOf(initialPage) }
    // Sub-pages go back to the home page; the home page leaves the screen.
    fun back() { if (p == "home") onBack() else p = "home" }
    // Catches the system back gesture as well, so it follows the same rule as the top bar arrow.
    BackHandler { back() }
    // Any page name that is not one of the three sub-pages gets the general settings title.
    val title = when (p) { "appearance" -> "Apparence"; "sync" -> "Synchronisation"; "account" -> "Compte et sécurité"; else -> "Paramètres" }
    val ctx = LocalContext.current
    Scaffold(topBar = { TopAppBar(title = { Text(title) }, navigationIcon = { IconButton({ back() }) { Icon(Icons.AutoMirrored.Outlined.ArrowBack, "Retour") } }) }) { pad ->
        Column(Modifier.fillMaxSize().padding(pad).imePadding().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // Caps the content at 720 dp. The outer column centres it, so rows do not stretch
            // across wide screens.
            Column(Modifier.widthIn(max = 720.dp).fillMaxWidth().padding(horizontal = 18.dp, vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                when (p) {
                    "home" -> {
                        // Any theme value other than "light" or "dark" is shown as following the
                        // device.
                        SettingsRow("Apparence", when (theme) { "light" -> "Clair"; "dark" -> "Sombre"; else -> "Selon l’appareil" }, Icons.Outlined.Palette) { p = "appearance" }
                        SettingsRow("Synchronisation", status, Icons.Outlined.Sync) { p = "sync" }
                        SettingsRow("Historique des courses", "Retrouver vos achats", Icons.Outlined.History, onHistory)
                        HorizontalDivider()
                        // A blank user name, including one made only of spaces, shows a sign-in
                        // prompt instead.
                        SettingsRow("Compte et sécurité", user.ifBlank { "Se connecter" }, Icons.Outlined.Person) { p = "account" }
                        // Both values passed to the version string are fixed literals. Tapping the
                        // row looks up the hosting Activity from the Compose context and hands it
                        // to CamilleUpdater.checkNow.
                        SettingsRow(
                            stringResource(R.string.app_check_updates),
                            stringResource(R.string.app_installed_version, "2.1.2", 47),
                            Icons.Outlined.SystemUpdate
                        ) {
                            // Unwrap the context until the hosting Activity is found.
                            var c: Context = ctx; while (c is ContextWrapper && c !is Activity) c = c.baseContext
                            (c as? Activity)?.let { CamilleUpdater.checkNow(it) }
                        }
                    }
                    "appearance" -> listOf("system" to "Selon l’appareil", "light" to "Clair", "dark" to "Sombre").forEach { (k, l) ->
                        Row(Modifier.fillMaxWidth().selectable(selected = theme == k, role = Role.RadioButton) { onTheme(k) }.padding(12.dp), verticalAlignment = Alignment.CenterVertically) { RadioButton(theme == k, null); Spacer(Modifier.width(16.dp)); Text(l, style = MaterialTheme.typography.bodyLarge) }
                    }
                    "sync" -> {
                        Text(status, style = MaterialTheme.typography.titleMedium)
                        // Hidden when pending is zero or negative. 1 gives "1 modification en
                        // attente" and 3 gives "3 modifications en attente".
                        if (pending > 0) Text("$pending modification${if (pending > 1) "s" else ""} en attente", style = MaterialTheme.typography.bodyMedium)
                        // Disabled while the status says a sync is in progress ("en cours"), so a
                        // second sync cannot be started.
                        Button(onSync, enabled = !status.contains("en cours")) { Text("Synchroniser maintenant") }
                        // Uses the same "connecter" substring that makes syncIndicatorState return
                        // "error", and offers sign-in as the way out.
                        if (status.contains("connecter")) TextButton(onLogin) { Text("Se connecter") }
                        HorizontalDivider(Modifier.padding(vertical = 12.dp))
                        DeviceNameSetting(deviceIdentity)
                    }
                    "account" -> {
                        // Shows "Non connecté" when the user name is blank.
                        Text(user.ifBlank { "Non connecté" }, style = MaterialTheme.typography.titleMedium)
                        SettingsRow("Se connecter / se reconnecter", "Utiliser votre code d’accès", Icons.Outlined.Login, onLogin)
                        SettingsRow("Remplacer mon code d’accès", "Créer un nouveau code pour ce compte", Icons.Outlined.Key, onRotate)
                        HorizontalDivider()
                        // false tells the caller to sign out on this device only; the next row
                        // passes true to close every session of the account.
                        SettingsRow("Se déconnecter", "Sur cet appareil", Icons.Outlined.Logout) { onDisconnect(false) }
                        SettingsRow("Déconnecter tous mes appareils", "Fermer toutes les sessions de ce compte", Icons.Outlined.Devices) { onDisconnect(true) }
                    }
                }
            }
        }
    }
}
