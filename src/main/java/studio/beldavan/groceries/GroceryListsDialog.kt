/*
 * Reads the app's list directory, a JSON string kept in AppState, to name the active grocery list
 * and to show a dialog for lists, profile, new list, invitations, sharing and leaving.
 * GroceryListsDialog parses the directory and finds the active list. It keeps the current page,
 * form fields, invitation preview, feedback text and busy flag as Compose state. It passes them to
 * helper composables that fill each AlertDialog slot.
 */
package studio.beldavan.groceries

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.material3.Checkbox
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

internal fun objects(values: JSONArray) = (0 until values.length()).map { values.getJSONObject(it) }

fun activeGroceryListName(state: AppState): String {
    val directory = JSONObject(state.directory)
    // If no entry's ID matches activeList, the name falls back to "Mes listes".
    return objects(directory.getJSONArray("Lists")).firstOrNull { it.getString("ID") == state.activeList }?.getString("Name") ?: "Mes listes"
}

/**
 * Checks are substring matches tried top to bottom, so the first code found wins; a null message
 * becomes empty and gets the generic connection message.
 */
internal fun listFeedback(message: String?): String {
    val raw = message.orEmpty()
    return when {
        raw.contains("handle_taken") -> "Cet identifiant est déjà utilisé. Choisissez-en un autre."
        raw.contains("account_unavailable") -> "Aucun compte trouvé. Vérifiez l’identifiant avec la personne à inviter."
        raw.contains("already_member") -> "Ce compte fait déjà partie de la liste."
        raw.contains("invitation_unavailable") -> "Cette invitation a expiré ou a déjà été utilisée. Demandez un nouveau lien."
        raw.contains("invalid_input") -> "Vérifiez les informations saisies puis réessayez."
        else -> "Cette action n’a pas abouti. Vérifiez votre connexion puis réessayez."
    }
}

@Composable
internal fun GroceryListsDialog(vm: GroceryViewModel, state: AppState, initialPage: String = "lists", close: () -> Unit) {
    // Keyed on the raw string, so parsing reruns only when the directory text changes.
    val document = remember(state.directory) { JSONObject(state.directory) }
    val lists = objects(document.getJSONArray("Lists"))
    // With no matching active list, the dialog draws nothing at all.
    val active = lists.firstOrNull { it.getString("ID") == state.activeList } ?: return
    val profile = document.getJSONObject("Profile")
    val scope = rememberCoroutineScope()
    val clipboard = LocalClipboardManager.current
    val page = rememberSaveable { mutableStateOf(initialPage) }
    // Name and handle are prefilled from the profile only when the dialog opens on "profile";
    // rememberSaveable keeps edits across recreation.
    val name = rememberSaveable { mutableStateOf(if (initialPage == "profile") profile.getString("Name") else "") }
    val handle = rememberSaveable { mutableStateOf(if (initialPage == "profile") profile.getString("Handle") else "") }
    // These use plain remember, so they reset if the activity is recreated.
    val invitation = remember { mutableStateOf("") }
    val preview = remember { mutableStateOf<JSONObject?>(null) }
    val feedback = remember { mutableStateOf("") }
    val busy = remember { mutableStateOf(false) }
    val title = when (page.value) {
        "profile" -> "Modifier le profil"; "new" -> "Nouvelle liste"; "join" -> "Utiliser une invitation"; "leave" -> "Quitter le partage"; "share" -> "Partager la liste"; else -> "Mes listes"
    }

    AlertDialog(
        onDismissRequest = { dismissIfIdle(close, busy) },
        confirmButton = { closeButton(close, busy) },
        dismissButton = { backToListsButton(initialPage, page, name, handle, busy, feedback, invitation, preview) },
        title = { DialogBody(title, active, page) },
        text = { GroceryListsDialogContent(lists, page, name, handle, active, document, scope, vm, close, state, clipboard, busy, feedback, invitation, preview) },
    )
}

/*
 * Renders the body of the lists dialog by switching on a page string held in caller-owned
 * MutableState. The pages are a lists overview, a name form for a new list or a profile, sharing
 * by handle or link, joining by code, and leaving. The page, name, handle, invitation and preview
 * states come from outside, so the show-page and submit helpers change them and recomposition
 * draws the matching branch. Work started by clicks goes through action or dedicated helpers that
 * receive scope, busy and feedback, and most buttons are disabled while busy is true. Every
 * JSONObject field is read with getString or getInt, which throw when the key is missing.
 */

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
                            onClick = { action(scope, busy, feedback) { select(vm, close, list.getString("ID")) } },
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
                    showNewPage(page, name, handle, feedback, invitation, preview)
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
                        onClick = { action(scope, busy, feedback) { acceptInvitation(vm, received, close) } },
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
                    onClick = { createListAction(vm, close, page, name, handle, scope, busy, feedback) },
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
                LaunchedEffect(target) { SearchPeopleAction(target, vm, suggestions, feedback)(this) }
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
                    onClick = { handleExactMatch(match, vm, state, feedback, handle, scope, busy, pending) },
                    enabled = !busy.value && match != null,
                ) { Text("Inviter") }
                // The confirmation stays up while pending is non-null. Dismissing it or pressing
                // cancel clears pending, and confirming hands it to confirmInvite.
                pending.value?.let { person ->
                    AlertDialog(
                        onDismissRequest = { pending.value = null },
                        confirmButton = {
                            TextButton(onClick = {
                                inviteSelected(person, pending, vm, state, feedback, handle, scope, busy)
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
                    onClick = { action(scope, busy, feedback) { createInvitation(vm, state, invitation) } },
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
                    OutlinedButton(onClick = { copyLink(clipboard, link, feedback) }) {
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
                    onClick = { acceptInvitation(vm, invitation, preview, close, scope, busy, feedback) },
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
                    onClick = { leaveAction(vm, state, active, close, scope, busy, feedback) },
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

/*
 * Helpers for a grocery-list dialog: a guard that runs one suspend request at a time and reports
 * its failure, a page switch that clears all inputs, routines that select a list through the view
 * model, sync and close, and a header composable. The shared busy flag keeps the dialog open while
 * a request runs.
 */

// Runs the block unless a request is already underway, showing any failure as feedback.
private fun action(
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    feedback: MutableState<String>,
    block: suspend () -> Unit,
) {
    // A second tap while busy is dropped, not queued.
    if (busy.value) return
    busy.value = true
    feedback.value = ""
    scope.launch {
        try {
            block()
        } catch (exception: Exception) {
            feedback.value = listFeedback(exception.message)
        } finally {
            // Cleared even when the block throws, so the dialog can close again.
            busy.value = false
        }
    }
}

private fun show(
    page: MutableState<String>,
    name: MutableState<String>,
    handle: MutableState<String>,
    feedback: MutableState<String>,
    invitation: MutableState<String>,
    preview: MutableState<JSONObject?>,
    next: String,
) {
    // Inputs are cleared so values from one page never carry into the next.
    page.value = next
    name.value = ""
    handle.value = ""
    feedback.value = ""
    invitation.value = ""
    preview.value = null
}

/**
 * onClose runs only if both calls succeed; an exception skips it.
 */
internal suspend fun select(vm: GroceryViewModel, onClose: () -> Unit, list: String) {
    vm.listAction("selectList", JSONObject().put("list", list))
    vm.sync()
    onClose()
}

/**
 * Syncs, then selects the list named in the result, falling back to its id.
 */
internal suspend fun openReturned(
    vm: GroceryViewModel,
    onClose: () -> Unit,
    result: JSONObject,
) {
    vm.listAction("sync")
    // An empty "list" with id "7" selects "7"; a missing id makes getString throw.
    select(vm, onClose, result.optString("list").ifEmpty { result.getString("id") })
}

/**
 * Close only once no request is underway.
 */
private fun dismissIfIdle(onClose: () -> Unit, busy: MutableState<Boolean>) {
    if (!busy.value) onClose()
}

@Composable
private fun DialogBody(title: String, active: JSONObject, page: MutableState<String>) {
    Column {
        Text(title)
        // The active list's Name is shown only on the share and leave pages.
        if (page.value in listOf("share", "leave")) {
            Text(
                active.getString("Name"),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/*
 * Helpers for a Compose dialog that manages shared grocery lists: it switches between pages,
 * creates and leaves lists, invites people, accepts invitations and copies a share link. All
 * dialog state lives in MutableState holders that the caller creates and passes in, so each helper
 * only reads or writes them. Page switches go through show with the same set of per-page
 * states plus a fixed page name. Actions that call the view model go through action, which
 * receives busyState and feedbackState; the buttons here read busyState so they are disabled while
 * an action runs. Inviting runs from handleExactMatch or inviteSelected into sendInvitation.
 */

/**
 * The close button is disabled while busyState reports busy, so the dialog cannot be dismissed
 * from here during a running action.
 */
@Composable
private fun closeButton(close: () -> Unit, busyState: MutableState<Boolean>) {
  TextButton(
    onClick = close,
    enabled = !busyState.value,
    content = { Text("Fermer") },
  )
}

// Only offered when the dialog was opened on the lists page and has since left it.
@Composable
private fun backToListsButton(
  initialPage: String,
  pageState: MutableState<String>,
  nameState: MutableState<String>,
  handleState: MutableState<String>,
  busyState: MutableState<Boolean>,
  feedbackState: MutableState<String>,
  invitationState: MutableState<String>,
  previewState: MutableState<JSONObject?>,
) {
  // Example: initialPage "lists" and current page "share" shows the button, while initialPage
  // "join" never shows it, whatever the current page is.
  if (pageState.value != "lists" && initialPage == "lists") {
    TextButton(
      onClick = {
        showListsPage(pageState, nameState, handleState, feedbackState, invitationState, previewState)
      },
      enabled = !busyState.value,
      content = { Text("Retour") },
    )
  }
}

/**
 * This and the four helpers below differ only in the page name they pass to show: "new",
 * "join", "share", "leave" and "lists".
 */
private fun showNewPage(
  pageState: MutableState<String>,
  nameState: MutableState<String>,
  handleState: MutableState<String>,
  feedbackState: MutableState<String>,
  invitationState: MutableState<String>,
  previewState: MutableState<JSONObject?>,
) {
  show(pageState, nameState, handleState, feedbackState, invitationState, previewState, "new")
}

private fun showJoinPage(
  pageState: MutableState<String>,
  nameState: MutableState<String>,
  handleState: MutableState<String>,
  feedbackState: MutableState<String>,
  invitationState: MutableState<String>,
  previewState: MutableState<JSONObject?>,
) {
  show(pageState, nameState, handleState, feedbackState, invitationState, previewState, "join")
}

private fun showSharePage(
  pageState: MutableState<String>,
  nameState: MutableState<String>,
  handleState: MutableState<String>,
  feedbackState: MutableState<String>,
  invitationState: MutableState<String>,
  previewState: MutableState<JSONObject?>,
) {
  show(pageState, nameState, handleState, feedbackState, invitationState, previewState, "share")
}

private fun showLeavePage(
  pageState: MutableState<String>,
  nameState: MutableState<String>,
  handleState: MutableState<String>,
  feedbackState: MutableState<String>,
  invitationState: MutableState<String>,
  previewState: MutableState<JSONObject?>,
) {
  show(pageState, nameState, handleState, feedbackState, invitationState, previewState, "leave")
}

private fun showListsPage(
  pageState: MutableState<String>,
  nameState: MutableState<String>,
  handleState: MutableState<String>,
  feedbackState: MutableState<String>,
  invitationState: MutableState<String>,
  previewState: MutableState<JSONObject?>,
) {
  show(pageState, nameState, handleState, feedbackState, invitationState, previewState, "lists")
}

/**
 * The work itself comes from createListBlock, and action supplies the busy flag and the
 * feedback text around it.
 */
private fun createListAction(
  vm: GroceryViewModel,
  close: () -> Unit,
  pageState: MutableState<String>,
  nameState: MutableState<String>,
  handleState: MutableState<String>,
  scope: CoroutineScope,
  busyState: MutableState<Boolean>,
  feedbackState: MutableState<String>,
) {
  action(
    scope = scope,
    busy = busyState,
    feedback = feedbackState,
    block = createListBlock(vm, close, pageState, nameState, handleState),
  )
}

private fun createListBlock(
  vm: GroceryViewModel,
  close: () -> Unit,
  pageState: MutableState<String>,
  nameState: MutableState<String>,
  handleState: MutableState<String>,
): suspend () -> Unit = { submitAction(vm, close, pageState, nameState, handleState) }

/**
 * Reading and writing replace the whole list value rather than changing entries in place.
 * writePeople is the only public member of the file.
 */
private fun readPeople(peopleState: MutableState<List<JSONObject>>): List<JSONObject> =
  peopleState.value

fun writePeople(
  peopleState: MutableState<List<JSONObject>>,
  people: List<JSONObject>,
) {
  peopleState.value = people
}

/**
 * firstState holds an unknown person who is waiting for confirmation. Null means no one is
 * pending.
 */
private fun readFirst(firstState: MutableState<JSONObject?>): JSONObject? = firstState.value

private fun writeFirst(firstState: MutableState<JSONObject?>, person: JSONObject?) {
  firstState.value = person
}

private fun sendInvitation(
  vm: GroceryViewModel,
  state: AppState,
  feedbackState: MutableState<String>,
  handleState: MutableState<String>,
  scope: CoroutineScope,
  busyState: MutableState<Boolean>,
  person: JSONObject,
) {
  // The request names the active list and carries the person's handle and id. getString throws if
  // either key is missing, and this happens inside the block before listAction is called.
  action(scope, busyState, feedbackState) {
    vm.listAction(
      "invite",
      JSONObject()
        .put("list", state.activeList)
        .put("handle", person.getString("handle"))
        .put("recipientId", person.getString("id")),
    )
    // Feedback is set and the handle field is cleared only after listAction returns, so the typed
    // handle stays in place if the call throws.
    feedbackState.value = "Invitation envoyée à @${person.getString("handle")}."
    handleState.value = ""
  }
}

// Known people are invited at once; anyone else is held in firstState until confirmed.
private fun handleExactMatch(
  exact: JSONObject?,
  vm: GroceryViewModel,
  state: AppState,
  feedbackState: MutableState<String>,
  handleState: MutableState<String>,
  scope: CoroutineScope,
  busyState: MutableState<Boolean>,
  firstState: MutableState<JSONObject?>,
) {
  // A null match returns with nothing changed: no invitation is sent and no pending person is
  // stored.
  val person = exact ?: return
  // optBoolean gives false when "known" is absent, so a person without the flag goes to the
  // confirmation path.
  if (person.optBoolean("known")) {
    sendInvitation(
      vm = vm,
      state = state,
      feedbackState = feedbackState,
      handleState = handleState,
      scope = scope,
      busyState = busyState,
      person = person,
    )
    return
  }
  writeFirst(firstState, person)
}

private fun inviteSelected(
  person: JSONObject,
  firstState: MutableState<JSONObject?>,
  vm: GroceryViewModel,
  state: AppState,
  feedbackState: MutableState<String>,
  handleState: MutableState<String>,
  scope: CoroutineScope,
  busyState: MutableState<Boolean>,
) {
  // The pending person is cleared before the invitation is launched, so the confirmation is
  // dropped whatever the outcome of the request.
  writeFirst(firstState, null)
  sendInvitation(
    vm = vm,
    state = state,
    feedbackState = feedbackState,
    handleState = handleState,
    scope = scope,
    busyState = busyState,
    person = person,
  )
}

private fun copyLink(
  clipboard: ClipboardManager,
  link: String,
  feedbackState: MutableState<String>,
) {
  // Copying does not go through action. It runs at once, never touches busyState and always
  // reports success.
  clipboard.setText(AnnotatedString(link))
  feedbackState.value = "Lien copié."
}

/**
 * The block from acceptInvitationBlock receives the invitation and preview states and close, so
 * accepting can read the entered invitation and end the dialog.
 */
private fun acceptInvitation(
  vm: GroceryViewModel,
  invitationState: MutableState<String>,
  previewState: MutableState<JSONObject?>,
  close: () -> Unit,
  scope: CoroutineScope,
  busyState: MutableState<Boolean>,
  feedbackState: MutableState<String>,
) {
  action(
    scope = scope,
    busy = busyState,
    feedback = feedbackState,
    block = acceptInvitationBlock(vm, invitationState, previewState, close),
  )
}

private fun acceptInvitationBlock(
  vm: GroceryViewModel,
  invitationState: MutableState<String>,
  previewState: MutableState<JSONObject?>,
  close: () -> Unit,
): suspend () -> Unit = { AcceptInvitationAction(vm, invitationState, previewState, close)() }

/**
 * active is the list's JSON object, passed with close to leaveListBlock. It is run under the same
 * busy and feedback handling as the other actions.
 */
private fun leaveAction(
  vm: GroceryViewModel,
  state: AppState,
  active: JSONObject,
  close: () -> Unit,
  scope: CoroutineScope,
  busyState: MutableState<Boolean>,
  feedbackState: MutableState<String>,
) {
  action(
    scope = scope,
    busy = busyState,
    feedback = feedbackState,
    block = leaveListBlock(vm, state, active, close),
  )
}

private fun leaveListBlock(
  vm: GroceryViewModel,
  state: AppState,
  active: JSONObject,
  close: () -> Unit,
): suspend () -> Unit = { leaveList(vm, state, active, close) }

/**
 * The whole row is the click target, with the button role and a minimum height of 48dp. The icon
 * has no content description because the label text already names the action.
 */
@Composable
private fun ListActionRow(label: String, icon: ImageVector, action: () -> Unit) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .clickable(role = Role.Button, onClick = action)
      .heightIn(min = 48.dp)
      .padding(horizontal = 12.dp),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(12.dp),
  ) {
    Icon(
      imageVector = icon,
      contentDescription = null,
      modifier = Modifier.size(20.dp),
      tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
    Text(label, style = MaterialTheme.typography.bodyLarge)
  }
}

/*
 * Shows a collapsible panel where one button walks an invitation code through two steps. The first
 * press fetches a preview from the view model. The second press accepts the invitation and then
 * calls complete. Editing the code clears the preview, which sends the flow back to the first
 * step. Busy and error state wrap each call.
 */

// Sign-in through a public invitation: the code is first previewed, then accepted
// with a display name and a generated access code the user must keep.
@Composable
internal fun InvitationSignIn(vm: GroceryViewModel, complete: () -> Unit) {
    var open by remember { mutableStateOf(false) }
    val code = remember { mutableStateOf("") }
    val name = remember { mutableStateOf("") }
    val preview = remember { mutableStateOf<JSONObject?>(null) }
    var saved by remember { mutableStateOf(false) }
    val busy = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf("") }
    // Two random UUIDs joined together. rememberSaveable keeps this value across configuration
    // changes, so the credential shown, accepted and stored is the same.
    val credential = rememberSaveable { UUID.randomUUID().toString() + UUID.randomUUID() }
    val scope = rememberCoroutineScope()

    TextButton(onClick = { open = !open }) { Text("J’ai une invitation à rejoindre une liste") }
    // While closed, nothing below is composed, but the state above still persists.
    if (!open) return

    OutlinedTextField(
        value = code.value,
        onValueChange = { code.value = it; preview.value = null },
        label = { Text("Code d’invitation") })
    preview.value?.let {
        Text("${it.getString("inviter")} (@${it.getString("handle")}) vous invite à « ${it.getString("listName")} ».")
        OutlinedTextField(name.value, { name.value = it }, label = { Text("Nom d’affichage") }, singleLine = true)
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
                busy.value = true
                error.value = ""
                // Whether preview is set decides if this press previews or accepts, and a
                // failure on either path ends up in error.
                invitationSignInFlow(vm, credential, complete, code, preview, name, error, busy)
            }
        },
        enabled = !busy.value && code.value.isNotBlank() && (preview.value == null || saved && name.value.isNotBlank()),
    ) { Text(if (preview.value == null) "Voir l’invitation" else "Accepter et créer mon compte") }
    if (error.value.isNotBlank()) Text(error.value, color = MaterialTheme.colorScheme.error)
}

/*
 * Wraps each piece of invitation sign-in state in a one-line read or write over a Compose
 * MutableState, and uses these to run a redeem request in a coroutine. The submit helper reads the
 * code and name, calls the view model, then writes back code, preview, name, error and busy. Those
 * states are shared between this helper and whoever created them.
 */

// State accessors for the invitation sign-in flow and the helper that starts its submit work in a scope.

private fun invitationOpen(open: MutableState<Boolean>): Boolean = open.value

private fun setInvitationOpen(open: MutableState<Boolean>, value: Boolean) {
    open.value = value
}

private fun invitationCode(code: MutableState<String>): String = code.value

private fun setInvitationCode(code: MutableState<String>, value: String) {
    code.value = value
}

private fun invitationName(name: MutableState<String>): String = name.value

private fun setInvitationName(name: MutableState<String>, value: String) {
    name.value = value
}

private fun invitationPreview(preview: MutableState<JSONObject?>): JSONObject? = preview.value

private fun setInvitationPreview(preview: MutableState<JSONObject?>, value: JSONObject?) {
    preview.value = value
}

private fun invitationSaved(saved: MutableState<Boolean>): Boolean = saved.value

private fun setInvitationSaved(saved: MutableState<Boolean>, value: Boolean) {
    saved.value = value
}

private fun invitationBusy(busy: MutableState<Boolean>): Boolean = busy.value

private fun setInvitationBusy(busy: MutableState<Boolean>, value: Boolean) {
    busy.value = value
}

private fun invitationError(error: MutableState<String>): String = error.value

private fun setInvitationError(error: MutableState<String>, value: String) {
    error.value = value
}

// Marks the flow busy and redeems the invitation in the background; busy is cleared when it ends.
private fun CoroutineScope.submitInvitationCredential(
    vm: GroceryViewModel,
    credential: String,
    complete: () -> Unit,
    code: MutableState<String>,
    preview: MutableState<JSONObject?>,
    name: MutableState<String>,
    error: MutableState<String>,
    busy: MutableState<Boolean>
) {
    // Set before launch, so busy is already true when this function returns, before the coroutine
    // body runs.
    setInvitationBusy(busy, true)
    launch {
        runCatching {
            // Only the name is trimmed, so " abc " is sent as "abc" while the code is sent as
            // typed; an exception from complete also ends up in onFailure.
            vm.listAction("join", JSONObject().put("code", invitationCode(code)).put("name", invitationName(name).trim()).put("accessCode", credential))
            complete()
        }.onSuccess {
            // Fields are cleared only on success, so after a failure the typed code and name
            // remain for another attempt.
            setInvitationCode(code, "")
            setInvitationPreview(preview, null)
            setInvitationName(name, "")
            setInvitationError(error, "")
        }.onFailure {
            // An exception with a null message shows this fixed fallback text instead.
            setInvitationError(error, it.message ?: "Invitation failed.")
        }
        // Runs after whichever branch handled the result, since neither rethrows, so busy is reset
        // on success and on failure.
        setInvitationBusy(busy, false)
    }
}
