/*
 * Confirms leaving the account. With erase, only this device signs out and its local data is
 * wiped; otherwise the sessions of every device are revoked as well. Changes not yet synchronised
 * are announced before they are lost.
 */
package studio.beldavan.groceries

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
internal fun DisconnectDialog(erase: Boolean, pending: Int, busy: Boolean, cancel: () -> Unit, confirm: () -> Unit) {
    // Outside taps are ignored while busy, as in RotateCodeDialog.
    AlertDialog({ if (!busy) cancel() }, confirmButton = { TextButton(confirm, enabled = !busy) { Text(if (busy) "Déconnexion…" else if (erase) "Effacer et se déconnecter" else "Déconnecter tous mes appareils", color = MaterialTheme.colorScheme.error) } }, dismissButton = { TextButton(cancel, enabled = !busy) { Text("Annuler") } }, title = { Text(if (erase) "Se déconnecter et effacer les données locales ?" else "Déconnecter tous mes appareils ?") }, text = {
        Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("Toutes les données locales de cet appareil seront supprimées, y compris les listes, produits, historique et brouillons. Les données déjà synchronisées seront retrouvées à la prochaine connexion.")
            // A negative pending shows the resource warning, a positive one the count, 0 neither.
            if (pending < 0) Text(stringResource(R.string.native_sync_discard_warning), color = MaterialTheme.colorScheme.error)
            if (pending > 0) Text("Attention : $pending modification(s) non synchronisée(s) seront définitivement perdues. Annulez pour synchroniser vos données avant de continuer.", color = MaterialTheme.colorScheme.error)
            if (!erase) Text("Les sessions de votre compte sur tous vos appareils seront révoquées. Les données locales de cet appareil seront effacées maintenant. Sur les autres appareils, elles seront effacées à leur prochaine connexion au serveur, y compris les modifications non synchronisées.")
        }
    })
}
