/*
 * Shows a confirmation dialog that generates a random UUID as the new family code and passes it to
 * confirm only after the user ticks that they saved it. While busy, dismissal and both buttons are
 * disabled. The warnings shown depend on the sign of pending.
 */
package studio.beldavan.groceries

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import java.util.UUID

@Composable
internal fun RotateCodeDialog(pending: Int, busy: Boolean, error: String, cancel: () -> Unit, confirm: (String, Boolean) -> Unit) {
    // rememberSaveable keeps this UUID across recompositions and configuration changes, so the
    // code the user copied is the one passed to confirm.
    var code by rememberSaveable { mutableStateOf(UUID.randomUUID().toString()) }
    var saved by rememberSaveable { mutableStateOf(false) }
    // Outside taps are ignored while busy. The second argument is true for any nonzero pending: -1
    // and 3 both give true, and 0 gives false.
    AlertDialog({ if (!busy) cancel() }, confirmButton = { TextButton({ confirm(code, pending != 0) }, enabled = saved && !busy) { Text(if (busy) "Remplacement…" else "Activer le nouveau code") } }, dismissButton = { TextButton(cancel, enabled = !busy) { Text("Annuler") } }, title = { Text("Remplacer ce code de famille") }, text = {
        Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("Votre code actuel sera désactivé et toutes vos sessions seront révoquées. Les données locales seront effacées sur cet appareil, puis sur les autres appareils lorsqu’ils contacteront le serveur. Les données synchronisées resteront disponibles avec le nouveau code.")
            Text("Les modifications non synchronisées sur vos appareils seront perdues. Synchronisez-les avant de continuer.", color = MaterialTheme.colorScheme.error)
            // A negative pending shows the resource warning instead of a count. For example,
            // pending 2 skips this line and the next shows "2 modification(s)…".
            if (pending < 0) Text(stringResource(R.string.native_sync_discard_warning), color = MaterialTheme.colorScheme.error)
            if (pending > 0) Text("$pending modification(s) non synchronisée(s) sur cet appareil.", color = MaterialTheme.colorScheme.error)
            // The empty onValueChange together with readOnly means the code cannot be edited.
            OutlinedTextField(code, {}, readOnly = true, label = { Text("Nouveau code de famille") })
            Text("Enregistrez ce code dans un endroit sûr avant de l’activer. Il ne sera plus affiché ensuite.")
            // The Row's toggleable handles clicks for the whole line, and the Checkbox gets a null
            // callback, so each tap toggles saved only once.
            Row(Modifier.fillMaxWidth().toggleable(saved, !busy, role = Role.Checkbox, onValueChange = { saved = it }), verticalAlignment = Alignment.Top) { Checkbox(saved, null, enabled = !busy); Text("J’ai enregistré mon nouveau code") }
            // An empty error string shows nothing.
            if (error.isNotEmpty()) Text(error, color = MaterialTheme.colorScheme.error)
        }
    })
}
