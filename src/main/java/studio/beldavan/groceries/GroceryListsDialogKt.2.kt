/*
 * Helpers for a Compose dialog that manages shared grocery lists: it switches between pages,
 * creates and leaves lists, invites people, accepts invitations and copies a share link. All
 * dialog state lives in MutableState holders that the caller creates and passes in, so each helper
 * only reads or writes them. Page switches go through showPage with the same set of per-page
 * states plus a fixed page name. Actions that call the view model go through runAction, which
 * receives busyState and feedbackState; the buttons here read busyState so they are disabled while
 * an action runs. Inviting runs from handleExactMatch or inviteSelected into sendInvitation.
 */
package studio.beldavan.groceries

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * The close button is disabled while busyState reports busy, so the dialog cannot be dismissed
 * from here during a running action.
 */
@Composable
private fun closeButton(close: () -> Unit, busyState: MutableState<Boolean>) {
  TextButton(
    onClick = close,
    enabled = !isBusy(busyState),
    content = ComposableSingletonsGroceryListsDialogKt.`lambda-494201015`,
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
  previewState: MutableState<String>,
) {
  // Example: initialPage "lists" and current page "share" shows the button, while initialPage
  // "join" never shows it, whatever the current page is.
  if (currentPage(pageState) != "lists" && initialPage == "lists") {
    TextButton(
      onClick = {
        showListsPage(pageState, nameState, handleState, feedbackState, invitationState, previewState)
      },
      enabled = !isBusy(busyState),
      content = ComposableSingletonsGroceryListsDialogKt.`lambda-1318606554`,
    )
  }
}

/**
 * This and the four helpers below differ only in the page name they pass to showPage: "new",
 * "join", "share", "leave" and "lists".
 */
private fun showNewPage(
  pageState: MutableState<String>,
  nameState: MutableState<String>,
  handleState: MutableState<String>,
  feedbackState: MutableState<String>,
  invitationState: MutableState<String>,
  previewState: MutableState<String>,
) {
  showPage(pageState, nameState, handleState, feedbackState, invitationState, previewState, "new")
}

private fun showJoinPage(
  pageState: MutableState<String>,
  nameState: MutableState<String>,
  handleState: MutableState<String>,
  feedbackState: MutableState<String>,
  invitationState: MutableState<String>,
  previewState: MutableState<String>,
) {
  showPage(pageState, nameState, handleState, feedbackState, invitationState, previewState, "join")
}

private fun showSharePage(
  pageState: MutableState<String>,
  nameState: MutableState<String>,
  handleState: MutableState<String>,
  feedbackState: MutableState<String>,
  invitationState: MutableState<String>,
  previewState: MutableState<String>,
) {
  showPage(pageState, nameState, handleState, feedbackState, invitationState, previewState, "share")
}

private fun showLeavePage(
  pageState: MutableState<String>,
  nameState: MutableState<String>,
  handleState: MutableState<String>,
  feedbackState: MutableState<String>,
  invitationState: MutableState<String>,
  previewState: MutableState<String>,
) {
  showPage(pageState, nameState, handleState, feedbackState, invitationState, previewState, "leave")
}

private fun showListsPage(
  pageState: MutableState<String>,
  nameState: MutableState<String>,
  handleState: MutableState<String>,
  feedbackState: MutableState<String>,
  invitationState: MutableState<String>,
  previewState: MutableState<String>,
) {
  showPage(pageState, nameState, handleState, feedbackState, invitationState, previewState, "lists")
}

/**
 * The work itself comes from createListBlock, and runAction supplies the busy flag and the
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
  runAction(
    scope = scope,
    busyState = busyState,
    feedbackState = feedbackState,
    block = createListBlock(vm, close, pageState, nameState, handleState),
  )
}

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
  runAction(scope, busyState, feedbackState) {
    vm.listAction(
      "invite",
      JSONObject()
        .put("list", state.activeList)
        .put("handle", person.getString("handle"))
        .put("recipientId", person.getString("id")),
    )
    // Feedback is set and the handle field is cleared only after listAction returns, so the typed
    // handle stays in place if the call throws.
    setFeedback(feedbackState, "Invitation envoyée à @${person.getString("handle")}.")
    setHandle(handleState, "")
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
  // Copying does not go through runAction. It runs at once, never touches busyState and always
  // reports success.
  clipboard.setText(AnnotatedString(link))
  setFeedback(feedbackState, "Lien copié.")
}

/**
 * The block from acceptInvitationBlock receives the invitation and preview states and close, so
 * accepting can read the entered invitation and end the dialog.
 */
private fun acceptInvitation(
  vm: GroceryViewModel,
  invitationState: MutableState<String>,
  previewState: MutableState<String>,
  close: () -> Unit,
  scope: CoroutineScope,
  busyState: MutableState<Boolean>,
  feedbackState: MutableState<String>,
) {
  runAction(
    scope = scope,
    busyState = busyState,
    feedbackState = feedbackState,
    block = acceptInvitationBlock(vm, invitationState, previewState, close),
  )
}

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
  runAction(
    scope = scope,
    busyState = busyState,
    feedbackState = feedbackState,
    block = leaveListBlock(vm, state, active, close),
  )
}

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
