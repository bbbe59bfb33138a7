/*
 * Reads the app's list directory, a JSON string kept in AppState, to name the active grocery list
 * and to show a dialog for lists, profile, new list, invitations, sharing and leaving.
 * GroceryListsDialog parses the directory and finds the active list. It keeps the current page,
 * form fields, invitation preview, feedback text and busy flag as Compose state. It passes them to
 * helper composables that fill each AlertDialog slot.
 */
package studio.beldavan.groceries

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalClipboardManager
import org.json.JSONArray
import org.json.JSONObject

private fun objects(values: JSONArray) = (0 until values.length()).map { values.getJSONObject(it) }

fun activeGroceryListName(state: AppState): String {
    val directory = JSONObject(state.directory)
    // If no entry's ID matches activeList, the name falls back to "Mes listes".
    return objects(directory.getJSONArray("Lists")).firstOrNull { it.getString("ID") == state.activeList }?.getString("Name") ?: "Mes listes"
}

/**
 * Checks are substring matches tried top to bottom, so the first code found wins; a null message
 * becomes empty and gets the generic connection message.
 */
private fun listFeedback(message: String?): String {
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
fun GroceryListsDialog(vm: GroceryViewModel, state: AppState, initialPage: String = "lists", close: () -> Unit) {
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
        onDismissRequest = { dismissDialog(close, busy) },
        confirmButton = { dialogConfirmButton(close, busy) },
        dismissButton = { dialogPage(initialPage, page, name, handle, busy, feedback, invitation, preview) },
        title = { dialogTitle(title, active, page) },
        text = { dialogText(lists, page, name, handle, active, document, scope, vm, close, state, clipboard, busy, feedback, invitation, preview) },
    )
}
