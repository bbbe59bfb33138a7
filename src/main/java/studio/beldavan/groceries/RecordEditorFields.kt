/*
 * Record editor fields that the record's own keys do not cover: the shopping need of an existing
 * product (SharedNeedFields edits the keys of ShoppingNeeds.draft, which the editor saves through
 * ShoppingNeeds.operations) and a category's icon and colour (CategoryAppearance).
 */
package studio.beldavan.groceries

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

@Composable
internal fun SharedNeedFields(records: List<GroceryRecord>, productId: String, needForm: SnapshotStateMap<String, String>) {
    val offers = ProductChoices.offers(records, productId)
    Text("À acheter", style = MaterialTheme.typography.titleMedium)
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
        // Typed commas are stored as dots, as in the editor's other number fields.
        TextField(GroceryModel.numberLabel(needForm["quantity"].orEmpty()), { needForm["quantity"] = it.replace(',', '.') }, Modifier.weight(1f), label = { Text("Quantité") }, singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal))
        Column(Modifier.weight(1f)) {
            Choice("Unité", needForm["unit"].orEmpty(), listOf("" to "Non précisé") + GroceryModel.units.map { it to GroceryModel.unitLabel(it) }) { needForm["unit"] = it }
        }
    }
    // A new packaging or shop invalidates the chosen price, which must match both.
    Choice("Conditionnement", needForm["choice"].orEmpty(), (listOf("") + offers.map(ProductChoices::key)).distinct().map { it to ProductChoices.label(it) }) {
        needForm["choice"] = it
        needForm["price"] = ""
    }
    Choice("Magasin", needForm["shop"].orEmpty(), listOf("" to "Non renseigné") + ShopLinks.shops(records, productId).map { it.id to it.value("name") }) {
        needForm["shop"] = it
        needForm["price"] = ""
    }
    val prices = offers.filter { it.value("shop") == needForm["shop"] && ProductChoices.key(it) == needForm["choice"] }
    Choice("Prix sélectionné", needForm["price"].orEmpty(), listOf("" to "Non renseigné") + prices.map { it.id to if (it.value("amount").isEmpty()) "Prix non renseigné" else GroceryModel.numberLabel(it.value("amount")) + " €" }) { needForm["price"] = it }
    TextField(needForm["notes"].orEmpty(), { needForm["notes"] = it }, Modifier.fillMaxWidth(), label = { Text("Notes") }, minLines = 2)
}

@Composable
internal fun CategoryAppearance(form: SnapshotStateMap<String, String>) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // The preview shows the chosen icon on the chosen colour, or on no colour while the text
        // is not a colour.
        PantryArt(form["name"].orEmpty(), Modifier.size(56.dp).background(parseCategoryColor(form["color"].orEmpty()) ?: Color.Transparent, MaterialTheme.shapes.small), form["icon"].orEmpty())
        Column(Modifier.weight(1f)) {
            Choice("Icône", PantryCategories.icon(form["icon"].orEmpty()), SharedCategoryIcons.ids.map { it to stringResource(SharedCategoryIcons.label(it)) }) { form["icon"] = it }
        }
    }
    OutlinedTextField(form["color"].orEmpty(), { form["color"] = it }, Modifier.fillMaxWidth(), label = { Text("Couleur hexadécimale") }, placeholder = { Text("#RRGGBB") }, singleLine = true)
}
