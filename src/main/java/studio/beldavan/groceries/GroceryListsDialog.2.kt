/*
 * Renders the body of the lists dialog by switching on a page string held in caller-owned
 * MutableState. The pages are a lists overview, a name form for a new list or a profile, sharing
 * by handle or link, joining by code, and leaving. The page, name, handle, invitation and preview
 * states come from outside, so the show-page and submit helpers change them and recomposition
 * draws the matching branch. Work started by clicks goes through action or dedicated helpers that
 * receive scope, busy and feedback, and most buttons are disabled while busy is true. Every
 * JSONObject field is read with getString or getInt, which throw when the key is missing.
 */
package studio.beldavan.groceries

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.Group
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.MailOutline
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import java.util.Locale

// Scrollable body of the lists dialog; the shown controls depend on the current page.
@Composable
private fun GroceryListsDialogContent(
    lists: List<JSONObject>,
    page: MutableState<String>,
    name: MutableState<String>,
    handle: MutableState<String>,
    active: JSONObject,
    directory: JSONObject,
    scope: CoroutineScope,
    vm: GroceryViewModel,
    close: () -> Unit,
    state: AppState,
    clipboard: ClipboardManager,
    busy: MutableState<Boolean>,
    feedback: MutableState<String>,
    invitation: MutableState<String>,
    preview: MutableState<JSONObject?>,
) {
    // The lists page grows with the number of lists and received invitations, so the column
    // scrolls instead of clipping inside the dialog.
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A page value matching no branch renders nothing here except the feedback line below.
        when (page.value) {
            "lists" -> {
                for (list in lists) {
                    // A row is marked active when its ID equals state.activeList, and that flag
                    // drives selection, the check icon and the container colour.
                    val isActive = list.getString("ID") == state.activeList
                    // The member count chooses the label and icon: 3 gives the shared text with "3
                    // membres" and the group icon, while 1 or 0 gives the private text with the
                    // lock.
                    val members = list.getInt("Members")
                    // Each row is selectable with the RadioButton role, so accessibility services
                    // see the rows as a single-choice group. The row is disabled while busy is
                    // true, so no second switch can start from here during a pending one.
                    ListItem(
                        headlineContent = { Text(list.getString("Name")) },
                        modifier = Modifier.fillMaxWidth().selectable(
                            selected = isActive,
                            enabled = !busy.value,
                            role = Role.RadioButton,
                            onClick = { action(scope, busy, feedback) { switchToList(list, vm, close) } },
                        ),
                        supportingContent = {
                            Text(if (members > 1) "Partag\u00e9e \u00b7 $members membres" else "Priv\u00e9e")
                        },
                        leadingContent = {
                            Icon(if (members > 1) Icons.Outlined.Group else Icons.Outlined.Lock, null)
                        },
                        trailingContent = {
                            if (isActive) {
                                // Only the check icon has a content description, because the
                                // leading icon's meaning is already spelled out by the supporting
                                // text.
                                Icon(Icons.Outlined.Check, "Liste active")
                            }
                        },
                        colors = ListItemDefaults.colors(
                            containerColor = if (isActive) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent,
                        ),
                    )
                }
                HorizontalDivider()
                // These rows only change the page through their helpers and are not gated by busy.
                ListActionRow("Nouvelle liste", Icons.Outlined.Add, {
                    showNewListPage(page, name, handle, feedback, invitation, preview)
                })
                ListActionRow("Rejoindre une liste", Icons.Outlined.MailOutline, {
                    showJoinPage(page, name, handle, feedback, invitation, preview)
                })
                // The active list's name heads the actions below, so sharing and leaving always
                // apply to state's active list, not to any row tapped here.
                Text(
                    active.getString("Name"),
                    modifier = Modifier.padding(top = 8.dp),
                    style = MaterialTheme.typography.titleSmall,
                )
                ListActionRow("Partager", Icons.Outlined.Share, {
                    showSharePage(page, name, handle, feedback, invitation, preview)
                })
                // optJSONArray returns null when Invitations is absent or not an array, and the
                // safe calls then skip the section. Each received entry gets its own accept
                // button.
                directory.optJSONArray("Invitations")?.let { objects(it) }?.forEach { received ->
                    Text(
                        received.getString("Inviter") + " (@" + received.getString("Handle") +
                            ") vous invite \u00e0 \u00ab " + received.getString("ListName") + " \u00bb."
                    )
                    // Accepting passes the received entry and close to acceptListInvitation inside
                    // action, so busy and feedback are handled the same way as a list switch.
                    TextButton(
                        onClick = { action(scope, busy, feedback) { acceptListInvitation(vm, received, close) } },
                        enabled = !busy.value,
                    ) { Text("Accepter") }
                }
                // Leaving is offered only for a list with more than one member.
                if (active.getInt("Members") > 1) {
                    TextButton(onClick = { showLeavePage(page, name, handle, feedback, invitation, preview) }) {
                        Text("Quitter la liste")
                    }
                }
            }
            "new", "profile" -> {
                // One field serves both the list name and the display name. take(80) truncates
                // longer input, including pasted text, on every change.
                OutlinedTextField(
                    value = name.value,
                    onValueChange = { name.value = it.take(80) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(if (page.value == "new") "Nom de la liste" else "Nom affich\u00e9") },
                    singleLine = true,
                )
                if (page.value == "profile") {
                    // The handle is normalised on each keystroke: " @Alice_1" becomes "alice_1".
                    // The 32-character cap matches the upper bound of the regex on the save
                    // button.
                    OutlinedTextField(
                        value = handle.value,
                        onValueChange = { handle.value = it.trim().removePrefix("@").lowercase(Locale.ROOT).take(32) },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Identifiant") },
                        prefix = { Text("@") },
                        supportingText = { Text("Lettres minuscules, chiffres, _ ou -") },
                        singleLine = true,
                    )
                }
                // Saving needs a non-blank name and, on the profile page only, a handle of 3 to 32
                // characters: a lowercase letter, then lowercase letters, digits, _ or -. "a_b"
                // passes, while "ab" and "1ab" fail.
                Button(
                    onClick = { submitNameForm(vm, close, page, name, handle, scope, busy, feedback) },
                    enabled = !busy.value && name.value.isNotBlank() &&
                        (page.value != "profile" || Regex("[a-z][a-z0-9_-]{2,31}").matches(handle.value)),
                ) {
                    Text(if (page.value == "new") "Cr\u00e9er" else "Enregistrer")
                }
            }
            "share" -> {
                // The target is normalised like the profile handle but without a length cap. The
                // field itself keeps the raw text.
                val target = handle.value.trim().removePrefix("@").lowercase(Locale.ROOT)
                // Keying remember on target resets the suggestions to empty whenever the target
                // changes, so results for an older handle never show while a new search runs.
                val suggestions = remember(target) { mutableStateOf(emptyList<JSONObject>()) }
                // pending is not keyed, so a chosen person survives target changes for as long as
                // this branch stays composed.
                val pending = remember { mutableStateOf<JSONObject?>(null) }
                // The effect restarts only when the normalised target changes, cancelling the
                // previous search. Typing a leading "@" or changing case does not trigger a new
                // search.
                LaunchedEffect(target) { searchProfiles(target, vm, suggestions, feedback) }
                OutlinedTextField(
                    value = handle.value,
                    onValueChange = { handle.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Identifiant de la personne") },
                    singleLine = true,
                )
                // A suggestion equal to the target is hidden because it is already chosen. Tapping
                // another suggestion writes its handle into the field, which makes it the new
                // target.
                suggestions.value.filter { it.getString("handle") != target }.forEach { person ->
                    TextButton(onClick = { handle.value = person.getString("handle") }) {
                        Text(person.getString("name") + " (@" + person.getString("handle") + ")")
                    }
                }
                // Inviting needs an exact handle match. For example, "@Bob" normalises to "bob"
                // and needs a suggestion whose handle is "bob".
                val match = suggestions.value.firstOrNull { it.getString("handle") == target }
                // requestInvite receives pending, which is the state that the confirmation dialog
                // below reads.
                Button(
                    onClick = { requestInvite(match, vm, state, feedback, handle, scope, busy, pending) },
                    enabled = !busy.value && match != null,
                ) { Text("Inviter") }
                // The confirmation stays up while pending is non-null. Dismissing it or pressing
                // cancel clears pending, and confirming hands it to confirmInvite.
                pending.value?.let { person ->
                    AlertDialog(
                        onDismissRequest = { pending.value = null },
                        confirmButton = {
                            TextButton(onClick = {
                                confirmInvite(person, pending, vm, state, feedback, handle, scope, busy)
                            }) { Text("Inviter") }
                        },
                        dismissButton = {
                            TextButton(onClick = { pending.value = null }) { Text("Annuler") }
                        },
                        title = { Text("Inviter cette personne ?") },
                        text = { Text(person.getString("name") + " (@" + person.getString("handle") + ")") },
                    )
                }
                // createInvitationLink gets the invitation state, and a non-empty value reveals
                // the link field below.
                OutlinedButton(
                    onClick = { action(scope, busy, feedback) { createInvitationLink(vm, state, invitation) } },
                    enabled = !busy.value,
                ) { Text("Cr\u00e9er un lien d\u2019invitation") }
                // The invitation state is shared with the join page, so a code typed there also
                // shows a link here.
                if (invitation.value.isNotEmpty()) {
                    // trimEnd removes trailing slashes from the base, so the fixed separator
                    // cannot double them. A code "abc" ends up after the "#invitation=" fragment
                    // marker.
                    val link = "https://groceries.example".trimEnd('/') + "/#invitation=" + invitation.value
                    // The field is read-only with a no-op change handler, so the link can be
                    // selected but not edited.
                    OutlinedTextField(
                        value = link,
                        onValueChange = {},
                        modifier = Modifier.fillMaxWidth(),
                        readOnly = true,
                        label = { Text("Lien d\u2019invitation") },
                    )
                    OutlinedButton(onClick = { copyInvitationLink(clipboard, link, feedback) }) {
                        Text("Copier le lien")
                    }
                }
            }
            "join" -> {
                // Editing the code clears preview, which returns the button to its viewing label
                // and keeps a preview of an older code from being accepted.
                OutlinedTextField(
                    value = invitation.value,
                    onValueChange = {
                        invitation.value = it
                        preview.value = null
                    },
                    label = { Text("Code d\u2019invitation") },
                )
                preview.value?.let {
                    Text(
                        it.getString("inviter") + " (@" + it.getString("handle") +
                            ") vous invite \u00e0 \u00ab " + it.getString("listName") + " \u00bb."
                    )
                }
                // The same button handles two steps: with no preview it asks to view the
                // invitation, and once preview is set it accepts. submitInvitation receives both
                // states to tell these apart.
                Button(
                    onClick = { submitInvitation(vm, invitation, preview, close, scope, busy, feedback) },
                    enabled = !busy.value && invitation.value.isNotBlank(),
                ) {
                    Text(if (preview.value == null) "Voir l\u2019invitation" else "Accepter")
                }
            }
            "leave" -> {
                // The consequences of leaving are shown before the only button that leaves.
                Text("Vous garderez une copie priv\u00e9e de la liste, de ses produits et de son historique. Les autres membres conserveront leur liste.")
                // leaveActiveList receives the active list object together with state, scope, busy
                // and feedback.
                Button(
                    onClick = { leaveActiveList(vm, state, active, close, scope, busy, feedback) },
                    enabled = !busy.value,
                ) { Text("Quitter") }
            }
        }
        // Feedback is shared by every page, so a message set on one page stays visible after
        // switching until something clears it.
        if (feedback.value.isNotEmpty()) {
            // Announced politely to accessibility services when it changes.
            Text(feedback.value, modifier = Modifier.semantics { liveRegion = LiveRegionMode.Polite })
        }
    }
}
