/*
 * Builds the Compose form for one offer. Every field reads its value from the shared `form` map
 * and writes edits straight back to it, so the caller owns the data and sees each keystroke. The
 * shop and product pickers list only records of the matching kind that are not archived, after an
 * entry with an empty id. The unit price, note and product sections are optional and hidden behind
 * toggles whose flags survive recreation through `rememberSaveable`.
 */
package studio.beldavan.groceries

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

@Composable fun OfferFields(form: MutableMap<String, String>, records: List<GroceryRecord>) {
    // Les décimales saisies avec une virgule sont enregistrées avec un point.
    val field = @Composable { key: String, label: String, decimal: Boolean, modifier: Modifier ->
        TextField(
            if (decimal) GroceryModel.numberLabel(form[key].orEmpty()) else form[key].orEmpty(),
            { form[key] = if (decimal) it.replace(',', '.') else it },
            modifier = modifier,
            label = { Text(label) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                keyboardType = if (decimal) KeyboardType.Decimal else KeyboardType.Text
            )
        )
    }
    // The unit price and note sections start open only if they already hold a value, and this is
    // computed once. Clearing the value later does not close them.
    var unitExpanded by rememberSaveable { mutableStateOf(form["unitAmount"].orEmpty().isNotEmpty()) }
    var noteExpanded by rememberSaveable { mutableStateOf(form["notes"].orEmpty().isNotEmpty()) }
    var productExpanded by rememberSaveable { mutableStateOf(false) }
    // Picking the first entry stores an empty shop id, which stands for no shop.
    val shops = listOf<Pair<String, String>>("" to "Non précisé") +
        records.filter { it.kind == "shop" && !it.archived }.map { it.id to it.value("name") }
    Choice("Magasin", form["shop"].orEmpty(), shops, onChange = { form["shop"] = it })
    Text("Format", Modifier.padding(top = 8.dp), style = MaterialTheme.typography.titleMedium)
    field("package", "Conditionnement · bouteille, boîte, sachet…", false, Modifier.fillMaxWidth())
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
        field("size", "Contenance", true, Modifier.weight(1f))
        Column(Modifier.weight(1f)) { units(form, "sizeUnit") }
    }
    Text("Prix", Modifier.padding(top = 8.dp), style = MaterialTheme.typography.titleMedium)
    field("amount", "Prix du conditionnement (€)", true, Modifier.fillMaxWidth())
    Text("Laissez vide si le prix est inconnu.", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    TextButton(onClick = { unitExpanded = !unitExpanded }) {
        // The label shows whether a unit price is filled in, whether or not the section is open.
        Text(if (form["unitAmount"].orEmpty().isEmpty()) "Prix à l’unité · Facultatif" else "Prix à l’unité · Renseigné")
    }
    if (unitExpanded) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
            field("unitAmount", "Prix unitaire (€)", true, Modifier.weight(1f))
            Column(Modifier.weight(1f)) { units(form, "unit") }
        }
    }
    TextButton(onClick = { noteExpanded = !noteExpanded }) { Text("Note · Facultatif") }
    // Closing the note section only hides the field. The note stays in `form`.
    if (noteExpanded) {
        TextField(
            form["notes"].orEmpty(),
            { form["notes"] = it },
            Modifier.fillMaxWidth(),
            label = { Text("Note") }
        )
    }
    TextButton(onClick = { productExpanded = !productExpanded }) {
        Text("Produit · Facultatif")
    }
    // While a product is set, its toggle cannot hide the picker. Choosing the empty entry lets it
    // close again.
    if (productExpanded || form["product"].orEmpty().isNotEmpty()) {
        val products = listOf<Pair<String, String>>("" to "Choisir un produit") +
            records.filter { it.kind == "product" && !it.archived }.map { it.id to it.value("name") }
        Choice("Produit", form["product"].orEmpty(), products, onChange = { form["product"] = it })
    }
}

/**
 * Serves both `sizeUnit` and `unit`. The empty option stores an empty string for an unspecified
 * unit.
 */
@Composable private fun units(form: MutableMap<String, String>, key: String) {
    val options = listOf<Pair<String, String>>("" to "Non précisée") +
        GroceryModel.units.map { it to GroceryModel.unitLabel(it) }
    Choice("Unité", form[key].orEmpty(), options, onChange = { form[key] = it })
}
