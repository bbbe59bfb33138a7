/*
 * Shows a dialog that cannot be dismissed and walks the user through sync conflicts one at a time,
 * turning each chosen value into an Operation handed to the caller's resolve callback.
 * pendingConflicts builds an ordered queue, and the dialog only ever shows its head, so what
 * appears next depends only on the records passed in at the next composition. conflictRecordLabel
 * and conflictValueLabel turn record ids and raw field strings into readable labels, following
 * references through that same record list.
 */
package studio.beldavan.groceries

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

@Composable
internal fun ConflictResolutionDialog(records: List<GroceryRecord>, resolve: (Operation, (String?) -> Unit) -> Unit) {
    val conflicts = pendingConflicts(records)
    // An empty queue returns before anything is composed, so the dialog disappears once no
    // conflicts remain.
    val current = conflicts.firstOrNull() ?: return
    val record = current.record
    val field = current.field
    // getValue throws NoSuchElementException if the conflicted field has no entry in
    // record.fields.
    val versions = record.fields.getValue(field)
    // State is reset whenever a different conflict (or a different set of versions) is shown.
    key(record.id, field, versions.map { it.id }) {
        // While busy, every choice button is disabled, so only one resolve call is in flight at a
        // time.
        var busy by remember { mutableStateOf(false) }
        // An empty string means no error is shown.
        var error by remember { mutableStateOf("") }
        // The empty onDismissRequest and confirmButton, together with the properties below, leave
        // choosing a value as the only way out.
        AlertDialog(onDismissRequest = {}, confirmButton = {}, title = { Text("Résoudre un conflit de synchronisation") }, text = {
            Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // For example, a size of 1 gives "1 conflit" and a size of 3 gives "3 conflits".
                Text("${conflicts.size} conflit${if (conflicts.size > 1) "s" else ""} à résoudre")
                Text("Ces modifications ont été faites avant la synchronisation des appareils.")
                Text(conflictRecordLabel(record, records), style = MaterialTheme.typography.titleMedium, modifier = Modifier.semantics { heading() })
                Text("Choisissez la valeur à conserver pour « ${GroceryModel.labels[field] ?: field} »")
                // Versions sharing a value collapse into one button, so values "2", "2" and "3"
                // give two buttons. The completion callback re-enables the buttons, and a null
                // failure clears the error through orEmpty.
                versions.distinctBy { it.value }.forEach { version -> OutlinedButton(onClick = { busy = true; error = ""; resolve(record.change(field, version.value)) { failure ->
                    busy = false
                    error = failure.orEmpty()
                } }, modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp), enabled = !busy) {
                    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                        Text(conflictValueLabel(field, version.value, records))
                        // This names the sources of every version that carried this value, listed
                        // once each.
                        Text(versions.filter { it.value == version.value }.map(::sourceLabel).distinct().joinToString(", "), style = MaterialTheme.typography.labelMedium)
                    }
                } }
                // The live regions make screen readers announce saving politely and errors
                // assertively.
                if (busy) Text("Enregistrement…", modifier = Modifier.semantics { liveRegion = LiveRegionMode.Polite })
                if (error.isNotEmpty()) Text(error, color = MaterialTheme.colorScheme.error, modifier = Modifier.semantics { liveRegion = LiveRegionMode.Assertive })
            }
        }, properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false))
    }
}

/**
 * Excluding history kinds and sorting records by id and fields by name keeps the queue order
 * stable. A record "a" with conflicts {"unit", "done"} yields (a, done) and then (a, unit).
 */
internal fun pendingConflicts(records: List<GroceryRecord>): List<PendingConflict> = records.filter { it.kind != "history" && it.kind != "historySettings" }.sortedBy { it.id }.flatMap { record ->
    record.conflicts.sorted().map { field -> PendingConflict(record, field) }
}

/**
 * Returns "" when the id is null, unknown or has no name, which lets callers fall back through
 * ifEmpty.
 */
private fun recordNameById(records: List<GroceryRecord>, id: String?) = records.firstOrNull { it.id == id }?.value("name").orEmpty()
internal fun conflictRecordLabel(record: GroceryRecord, records: List<GroceryRecord>) = when (record.kind) {
    "entry" -> {
        val product = recordNameById(records, record.value("product")).ifEmpty { "Article" }
        val list = recordNameById(records, record.value("list")).ifEmpty { "Liste" }
        "$product · $list"
    }
    "price" -> {
        val product = recordNameById(records, record.value("product")).ifEmpty { "Produit" }
        val shop = recordNameById(records, record.value("shop")).ifEmpty { "Magasin" }
        // Empty parts are dropped, so a price with no package reads "product · shop".
        listOf(product, shop, record.value("package")).filter { it.isNotEmpty() }.joinToString(" · ")
    }
    else -> record.value("name").ifEmpty { record.id }
}
/**
 * Branch order matters: an empty raw value is caught first, so an empty reference shows "(vide)"
 * rather than "Référence indisponible".
 */
internal fun conflictValueLabel(field: String, raw: String, records: List<GroceryRecord>): String = when {
    raw.isEmpty() -> "(vide)"
    field == "done" -> if (raw == "true") "Acheté" else "À acheter"
    field == "archived" -> if (raw == "true") "Archivé" else "Actif"
    field == "unit" || field == "sizeUnit" -> GroceryModel.unitLabel(raw)
    // These fields hold record ids. A price reference adds its amount in € and its unitAmount in €
    // per unit label, skipping either when it is empty.
    field in listOf("product", "category", "city", "shop", "price", "list") -> records.find { it.id == raw }?.let { reference ->
        if (field == "price") listOf(conflictRecordLabel(reference, records), reference.value("amount").takeIf(String::isNotEmpty)?.let { "${GroceryModel.numberLabel(it)} €" }, reference.value("unitAmount").takeIf(String::isNotEmpty)?.let { "${GroceryModel.numberLabel(it)} €/${GroceryModel.unitLabel(reference.value("unit"))}" }).filterNotNull().joinToString(" · ")
        else conflictRecordLabel(reference, records)
    } ?: "Référence indisponible ($raw)"
    // Numeric fields go through numberLabel, and any other field is shown raw.
    field in listOf("quantity", "size", "amount", "unitAmount") -> GroceryModel.numberLabel(raw)
    else -> raw
}
