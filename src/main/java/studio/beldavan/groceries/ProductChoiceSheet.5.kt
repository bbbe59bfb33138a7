/*
 * Helpers for a sheet that merges two grocery records into one. The save path checks both records
 * against the latest records keyed by id, then builds one list of operations and hands it to
 * persist; if either record changed, it only shows an error. A restore helper un-archives a record
 * linked to an operation and then closes the sheet, and two composables draw the save-button label
 * and a selectable radio row.
 */
package studio.beldavan.groceries

import android.content.SharedPreferences
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/** Saves the combination only if neither record changed on another device since the sheet was opened. */
private fun saveIfUnchanged(
    source: GroceryRecord,
    byID: Map<String, GroceryRecord>,
    other: GroceryRecord,
    combinedNotes: String,
    product: GroceryRecord,
    categoryBase: GroceryRecord?,
    error: MutableState<String>,
    combinedQuantity: MutableState<String>,
    combinedState: MutableState<String>,
    categoryDirty: MutableState<Boolean>,
    choice: MutableState<String>,
    category: MutableState<String>,
    close: () -> Unit,
    save: (List<Operation?>?, String?, Operation?) -> Unit,
    busy: MutableState<Boolean>,
    prefs: SharedPreferences,
    dirty: MutableState<Boolean>,
    destination: MutableState<String>,
    shop: MutableState<String>
) {
    // Each record, as held when the sheet opened, is compared with the current copy looked up by
    // id; a missing id gives null, which is passed to ProductChoices.unchanged as is.
    if (ProductChoices.unchanged(source, byID[source.id]) && ProductChoices.unchanged(other, byID[other.id])) {
        // The list holds quantity, notes and done on the kept record, then archives the source; a
        // comma in the quantity becomes a dot, so "1,5" is saved as "1.5".
        persist(
            close, save, busy, error, prefs, product, dirty, destination, choice, shop,
            listOf(
                other.change("quantity", combinedQuantity.value.replace(',', '.')),
                other.change("notes", combinedNotes),
                other.change("done", combinedState.value),
                source.change("archived", "true")
            ) + (if (categoryDirty.value) {
                // Category operations are appended only when the category was edited in this
                // sheet.
                ProductChoices.categoryOperations(product.id, choice.value, category.value, categoryBase)
            } else {
                emptyList()
            })
        )
    } else {
        // On a conflict nothing is persisted and busy is left alone, so the sheet stays open
        // showing this message.
        error.value = "Un article a changé sur un autre appareil. Annulez puis rouvrez le choix pour revoir la combinaison."
    }
}

/** Restores the archived record, linked to the given operation, then closes the sheet. */
private fun restoreAndClose(
    removed: (Operation?) -> Unit,
    current: GroceryRecord,
    op: Operation,
    close: () -> Unit
) {
    // dependsOn ties the un-archive to op's id, and close runs only after removed returns.
    removed(current.change("archived", "false").copy(dependsOn = listOf(op.id)))
    close()
}

@Composable
private fun RowScope.saveButtonLabel(base: GroceryRecord?, listName: String, busy: MutableState<Boolean>) {
    // With base null and list "Courses" this reads "Ajouter à « Courses »", otherwise "Enregistrer
    // dans « Courses »"; while busy it reads "Enregistrement…".
    Text(if (busy.value) "Enregistrement…" else "${if (base == null) "Ajouter à" else "Enregistrer dans"} « $listName »")
}

/**
 * The RadioButton only shows the state; the whole row, at least 48dp high,
 * is the selectable target.
 */
@Composable
private fun ChoiceRadio(label: String, selected: Boolean, enabled: Boolean, choose: () -> Unit) {
    Row(
        Modifier.fillMaxWidth()
            .background(
                if (selected) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surface,
                MaterialTheme.shapes.small
            )
            .heightIn(min = 48.dp)
            .selectable(selected = selected, enabled = enabled, role = Role.RadioButton, onClick = choose)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // enabled is passed to both the row and the radio, so a disabled row also looks disabled.
        RadioButton(selected = selected, onClick = null, enabled = enabled)
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the label the remaining width after the radio and spacer.
        Text(label, Modifier.weight(1f))
    }
}
