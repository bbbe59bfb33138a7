/*
 * Shows a collapsible panel where one button walks an invitation code through two steps. The first
 * press fetches a preview from the view model. The second press accepts the invitation, switches
 * the view model to an anonymous author and then calls complete. Editing the code clears the
 * preview, which sends the flow back to the first step. Busy and error state wrap each call.
 */
package studio.beldavan.groceries

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import java.util.UUID
import kotlinx.coroutines.launch
import org.json.JSONObject

// Sign-in through a public invitation: the code is first previewed, then accepted
// with a display name and a generated access code the user must keep.
@Composable
fun InvitationSignIn(vm: GroceryViewModel, complete: () -> Unit) {
    var open by remember { mutableStateOf(false) }
    var code by remember { mutableStateOf("") }
    var name by remember { mutableStateOf("") }
    var preview by remember { mutableStateOf<JSONObject?>(null) }
    var saved by remember { mutableStateOf(false) }
    var busy by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf("") }
    // Two random UUIDs joined together. rememberSaveable keeps this value across configuration
    // changes, so the credential shown, accepted and stored is the same.
    val credential = rememberSaveable { UUID.randomUUID().toString() + UUID.randomUUID() }
    val scope = rememberCoroutineScope()

    TextButton(onClick = { open = !open }) { Text("J’ai une invitation à rejoindre une liste") }
    // While closed, nothing below is composed, but the state above still persists.
    if (!open) return

    OutlinedTextField(
        value = code,
        onValueChange = { code = it; preview = null },
        label = { Text("Code d’invitation") })
    preview?.let {
        Text("${it.getString("inviter")} (@${it.getString("handle")}) vous invite à « ${it.getString("listName")} ».")
        OutlinedTextField(name, { name = it }, label = { Text("Nom d’affichage") }, singleLine = true)
        OutlinedTextField(
            value = credential,
            onValueChange = {},
            readOnly = true,
            label = { Text("Code d’accès partagé") })
        Row(verticalAlignment = Alignment.Top) {
            Checkbox(saved, { saved = it })
            Text("J’ai conservé mon code d’accès.")
        }
    }
    Button(
        onClick = {
            scope.launch {
                busy = true
                error = ""
                runCatching {
                    // Whether preview is set decides if this press previews or accepts, and a
                    // failure on either path ends up in error.
                    if (preview == null) preview = vm.previewPublicInvitation(code)
                    else {
                        vm.acceptPublicInvitation(code, name, credential)
                        // This runs only after acceptance returns without throwing, and complete
                        // runs only after both calls.
                        vm.useAnonymousAuthor(name, credential)
                        complete()
                    }
                }.onFailure { error = it.localizedMessage ?: "Opération impossible." }
                busy = false
            }
        },
        enabled = !busy && code.isNotBlank() && (preview == null || saved && name.isNotBlank()),
    ) { Text(if (preview == null) "Voir l’invitation" else "Accepter et créer mon compte") }
    if (error.isNotBlank()) Text(error, color = MaterialTheme.colorScheme.error)
}
