/*
 * Shows the user's finished shopping sessions in a dialog with search, paging, expandable sessions
 * and history settings. The dialog never changes `state` directly: every setting change, cleanup
 * or full wipe builds a new HistoryState and passes it to `update`. While `busy` is true, every
 * control that calls `update` is disabled. Two confirmation dialogs are drawn after the main one,
 * each controlled by its own local state: `cleanupIDs` for the cleanup and `clear` for deleting
 * everything.
 */
package studio.beldavan.groceries

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ExpandLess
import androidx.compose.material.icons.outlined.ExpandMore
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.ListItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import java.text.DateFormat
import java.util.Date
import java.util.Locale

/**
 * `update` always receives a whole new HistoryState, built with `copy` or returned by
 * ShoppingHistory. Closing the main dialog, by dismissing it or pressing "Fermer", only calls
 * `close`.
 */
@Composable
fun HistoryDialog(state: HistoryState, busy: Boolean, update: (HistoryState) -> Unit, close: () -> Unit) {
    var search by rememberSaveable { mutableStateOf("") }
    // The text field is seeded from `state.sessionLimit` only on first composition. A later change
    // to `state.sessionLimit` does not overwrite what the user typed.
    var limitInput by rememberSaveable { mutableStateOf(state.sessionLimit.toString()) }
    var options by rememberSaveable { mutableStateOf(false) }
    // `limit` is how many matching sessions are shown. It starts at 20, "Voir plus" adds 20, and
    // editing the search resets it to 20.
    var limit by rememberSaveable { mutableIntStateOf(20) }
    // Holds the ids of sessions the user opened by tapping. It is kept as a list of strings so
    // rememberSaveable can restore it.
    var expanded by rememberSaveable { mutableStateOf(emptyList<String>()) }
    // A non-null value means the cleanup confirmation is showing. It uses plain `remember`, so a
    // pending confirmation does not survive activity recreation.
    var cleanupIDs by remember { mutableStateOf<List<String>?>(null) }
    var clear by rememberSaveable { mutableStateOf(false) }
    // Formats with a medium date and a short time in the French locale, creating a new DateFormat
    // on every call.
    fun date(time: Long): String = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.FRANCE).format(Date(time))
    val query = search.trim()
    // Case-insensitive search: a session matches if its list name or the name of any of its items
    // contains the trimmed query.
    val sessions = state.sessions.filter {
        it.listName.contains(query, ignoreCase = true) || it.items.any { item -> item.name.contains(query, ignoreCase = true) }
    }
    AlertDialog(
        onDismissRequest = close,
        confirmButton = { TextButton(close) { Text("Fermer") } },
        title = { Text("Historique des courses") },
        text = {
            LazyColumn(Modifier.fillMaxWidth().heightIn(max = 600.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                item("controls", "controls") {
                    Column {
                        Text("Vos courses terminées, synchronisées entre vos appareils.", style = MaterialTheme.typography.bodySmall)
                        ShoppingHistory.warning(state)?.let { Text("$it Les nouvelles séances restent enregistrées.") }
                        // Collects the ids of every session past the first `sessionLimit` in list
                        // order. For example, with 25 sessions and a limit of 20, the last 5 ids
                        // are staged for the confirmation dialog.
                        if (state.sessions.size > state.sessionLimit) OutlinedButton({ cleanupIDs = state.sessions.drop(state.sessionLimit).map { it.id } }, enabled = !busy) { Text("Nettoyer les séances en trop") }
                        TextButton({ options = !options }, Modifier.fillMaxWidth().semantics { stateDescription = if (options) "Développé" else "Réduit" }) {
                            Text("Options de l\u2019historique", Modifier.weight(1f)); Icon(if (options) Icons.Outlined.ExpandLess else Icons.Outlined.ExpandMore, null)
                        }
                        if (options) {
                            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                                Text("Conserver les prochaines séances", Modifier.weight(1f))
                                Switch(state.enabled, { update(state.copy(enabled = it)) }, Modifier.semantics { contentDescription = "Conserver les prochaines séances" }, enabled = !busy)
                            }
                            Text("Désactiver conserve l\u2019historique existant. La limite déclenche un avertissement. Aucune séance n\u2019est supprimée sans votre confirmation.", style = MaterialTheme.typography.bodySmall)
                            // Input that does not parse as an integer gives null, which is outside
                            // the range, so the check fails. For example, "abc" and "0" are
                            // invalid while "500" is valid.
                            val limitValid = limitInput.toIntOrNull() in 1..100_000
                            OutlinedTextField(limitInput, { limitInput = it }, Modifier.fillMaxWidth(), label = { Text("Avertir au-delà de") }, isError = !limitValid, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), singleLine = true)
                            // `toInt()` only runs when `limitValid` held, because the button is
                            // disabled otherwise.
                            OutlinedButton({ update(state.copy(sessionLimit = limitInput.toInt())) }, Modifier.fillMaxWidth(), enabled = !busy && limitValid) { Text("Appliquer la limite") }
                            Text("1 000 séances par défaut. Aucune expiration par date ni limite de taille de l\u2019historique.", style = MaterialTheme.typography.bodySmall)
                            if (state.sessions.isNotEmpty()) TextButton({ clear = true }, enabled = !busy) { Text("Supprimer tout l'historique…") }
                            HorizontalDivider()
                        }
                        if (!state.enabled) Text("L\u2019enregistrement des prochaines séances est désactivé.")
                        // Each keystroke resets `limit` to 20, so a new result set starts from its
                        // first page.
                        if (state.sessions.isNotEmpty()) OutlinedTextField(search, { search = it; limit = 20 }, Modifier.fillMaxWidth(), label = { Text("Rechercher") }, leadingIcon = { Icon(Icons.Outlined.Search, null) }, singleLine = true)
                    }
                }
                // Each shown session adds a header row, its purchase rows when open, and a
                // trailing divider, all as separate lazy items.
                for (session in sessions.take(limit)) {
                    // Any non-empty query forces every shown session open. Taps still toggle
                    // `expanded`, which takes effect again once the search is cleared.
                    val open = query.isNotEmpty() || session.id in expanded
                    // Keys carry the session id so they stay unique across sessions. The second
                    // argument is the content type shared by all session headers.
                    item("session:${session.id}", "session") {
                        ListItem(
                            { Text(date(session.endedAt)) },
                            Modifier.clickable { expanded = if (session.id in expanded) expanded - session.id else expanded + session.id }.semantics { stateDescription = if (open) "Développé" else "Réduit" },
                            supportingContent = { Text("${session.listName} · ${session.items.size} article${if (session.items.size > 1) "s" else ""}") },
                            leadingContent = { Icon(Icons.Outlined.History, null) },
                            trailingContent = { Icon(if (open) Icons.Outlined.ExpandLess else Icons.Outlined.ExpandMore, null) },
                            colors = ListItemDefaults.colors(containerColor = Color.Transparent),
                        )
                    }
                    // Purchase keys are built from the session id and the item's position, so they
                    // are unique within the whole list.
                    if (open) itemsIndexed(session.items, key = { index, _ -> "${session.id}:$index" }) { index, purchase ->
                        ListItem({ Text(purchase.name, fontWeight = FontWeight.SemiBold) }, supportingContent = { val detail = purchase.detail(); if (detail.isNotEmpty()) Text(detail) }, modifier = Modifier.semantics { contentDescription = "${purchase.name}, ${purchase.status()}" }, colors = ListItemDefaults.colors(containerColor = Color.Transparent))
                        // Dividers go only between purchases. The divider after the last purchase
                        // comes from the session's own divider item.
                        if (index < session.items.lastIndex) HorizontalDivider()
                    }
                    item("divider:${session.id}", "divider") { HorizontalDivider() }
                }
                item("footer", "footer") {
                    Column {
                        // With 45 matches, the dialog shows 20, then 40, then all 45. The button
                        // disappears once `limit` reaches 60, because 45 is no longer greater.
                        if (sessions.size > limit) TextButton({ limit += 20 }) { Text("Voir plus") }
                        // The empty message depends on whether a search is active.
                        if (sessions.isEmpty()) Text(if (query.isNotEmpty()) "Aucune séance ne correspond à votre recherche." else "Aucune séance enregistrée. Les prochaines courses terminées apparaîtront ici si l\u2019enregistrement est activé.")
                    }
                }
            }
        },
    )
    // The ids are fixed when the cleanup button is pressed, so the confirmation removes exactly
    // that set even if `state` changes in the meantime. Confirming or cancelling resets
    // `cleanupIDs` to null, which hides this dialog.
    cleanupIDs?.let { ids ->
        AlertDialog(
            { cleanupIDs = null },
            confirmButton = { TextButton({ update(ShoppingHistory.removeSessions(state, ids.toSet())); cleanupIDs = null }, enabled = !busy) { Text("Supprimer les anciennes") } },
            dismissButton = { TextButton({ cleanupIDs = null }) { Text("Annuler") } },
            title = { Text("Nettoyer les anciennes séances ?") },
            text = { Text("Supprimer les ${ids.size} séances les plus anciennes sur tous vos appareils ? Les autres séances, vos listes et produits seront conservés.") },
        )
    }
    // Confirming sends one copy that both records `clearedAt` as the current time and empties
    // `sessions`, then closes the confirmation.
    if (clear) AlertDialog(
        { clear = false },
        confirmButton = { TextButton({ update(state.copy(clearedAt = System.currentTimeMillis(), sessions = emptyList())); clear = false }, enabled = !busy) { Text("Supprimer définitivement") } },
        dismissButton = { TextButton({ clear = false }) { Text("Annuler") } },
        title = { Text("Supprimer tout l'historique ?") },
        text = { Text("Les séances seront supprimées sur tous vos appareils. Vos listes et produits seront conservés. Cette action est irréversible.") },
    )
}

// Quantity and unit of a purchase, e.g. "1,5 kg"; empty when neither is known.
private fun HistoryPurchase.detail(): String =
    listOf(GroceryModel.numberLabel(quantity), if (unit.isEmpty()) "" else GroceryModel.unitLabel(unit)).filter(String::isNotBlank).joinToString(" ")

private fun HistoryPurchase.status(): String = detail().ifEmpty { "quantité non précisée" }
