/*
 * Builds the settings panel as one scrollable column holding the device name, the theme choice,
 * the account status and the action buttons. The caller owns all state, passed in as Compose state
 * holders and changed only through the setX helpers. Every button that leads to another view first
 * closes settings and then raises the flag of the target dialog. The nullable disconnect flag
 * picks the confirmation: false asks to disconnect all devices, true asks to erase this device's
 * data.
 */
package studio.beldavan.groceries

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

// Settings column: the device name, the theme choice and the account action buttons.
@Composable
private fun SettingsColumn(
    vm: GroceryViewModel,
    theme: MutableState<String>,
    settingsOpen: MutableState<Boolean>,
    historyOpen: MutableState<Boolean>,
    loginOpen: MutableState<Boolean>,
    disconnect: MutableState<Boolean?>,
    rotateOpen: MutableState<Boolean>,
    state: State<AppState>,
    status: State<String>,
    rotateError: MutableState<String>,
) {
    // The column scrolls because its dozen or so items can be taller than the screen; items are
    // spaced 12 dp apart and aligned to the start edge.
    Column(
        Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The device name comes first and is fed the view model's device identity. The pending
        // line below shows the native_sync_status resource when pending is negative, otherwise the
        // count, so 3 gives "3 modifications à synchroniser".
        DeviceNameSetting(vm.deviceIdentity)
            // choisir le thème
            Choice(
                "Apparence", themeOf(theme),
                listOf("system" to "Selon l’appareil", "light" to "Clair", "dark" to "Sombre")
            ) { setTheme(theme, it) }
            // ouvrir l’historique des reçus
            TextButton(onClick = { setSettingsOpen(settingsOpen, false); setHistoryOpen(historyOpen, true) }) { Text("Reçus des 10 derniers magasins") }
            // afficher l’identité utilisateur
            Text(GroceryModel.userLabel(appStateOf(state).user))
            // afficher l’état de synchronisation
            Text(statusOf(status))
            // afficher les changements locaux en attente
            Text(
                if (appStateOf(state).pending < 0) stringResource(R.string.native_sync_status) else "${appStateOf(state).pending} modifications à synchroniser",
                style = MaterialTheme.typography.bodySmall
            )
            // forcer une synchronisation
            TextButton(onClick = { vm.sync() }) { Text("Synchroniser maintenant") }
            // ouvrir la fenêtre de connexion
            TextButton(onClick = { setSettingsOpen(settingsOpen, false); setLoginOpen(loginOpen, true) }) { Text("Envoyer un lien de connexion par e-mail") }
            // ouvrir la confirmation de déconnexion de tous les appareils
            TextButton(onClick = { setSettingsOpen(settingsOpen, false); setDisconnect(disconnect, false) }) { Text("Déconnecter tous mes appareils") }
            // This static warning sits under the disconnect-all button. The next button opens the
            // same confirmation with the flag set to true, and the token button resets rotateError
            // before its dialog opens.
            Text(
                "Déconnecter tous mes appareils met fin à vos connexions sur les autres appareils. Les données locales de cet appareil seront effacées après confirmation.",
                style = MaterialTheme.typography.bodySmall
            )
            // ouvrir la confirmation d’effacement des données de cet appareil
            TextButton(onClick = { setSettingsOpen(settingsOpen, false); setDisconnect(disconnect, true) }) { Text("Effacer les données de cet appareil") }
            // ouvrir la fenêtre de renouvellement de jeton
            TextButton(onClick = { setSettingsOpen(settingsOpen, false); setRotateError(rotateError, ""); setRotateOpen(rotateOpen, true) }) { Text("Changer mon jeton d’appareil") }
    }
}
