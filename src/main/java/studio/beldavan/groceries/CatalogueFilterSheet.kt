/*
 * Shows a modal bottom sheet for choosing how the grocery catalogue is sorted and filtered. It
 * keeps no selection state of its own: the caller passes in the current shop, city, status and
 * sort keys and gets each change back through the matching callback, so the sheet redraws only
 * when those values change. Shop and city options are built from the given record lists, using
 * each record's id as the key and its "name" value as the label. The footer buttons only call
 * reset and close.
 */
package studio.beldavan.groceries

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CatalogueFilterSheet(
    shop: String,
    city: String,
    status: String,
    sort: String,
    shops: List<GroceryRecord>,
    cities: List<GroceryRecord>,
    count: Int,
    onShop: (String) -> Unit,
    onCity: (String) -> Unit,
    onStatus: (String) -> Unit,
    onSort: (String) -> Unit,
    reset: () -> Unit,
    close: () -> Unit,
) {
    // With skipPartiallyExpanded set, the sheet opens straight to full height instead of stopping
    // at a half-open state first.
    val sheetState = androidx.compose.material3.rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(onDismissRequest = close, sheetState = sheetState) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // A weight with fill = false lets this scrolling area shrink to fit the sheet without
            // being stretched to fill it, so the footer button row stays on screen below it when
            // the options run long.
            Column(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text("Filtres et tri", style = MaterialTheme.typography.headlineSmall)
                Text("Trier les produits", style = MaterialTheme.typography.titleMedium)
                Column(modifier = Modifier.selectableGroup()) {
                    // Each pair is a sort key and its label; the option whose key equals sort is
                    // drawn as selected, and tapping anywhere on the row passes that key to
                    // onSort.
                    listOf("name" to "Nom · A à Z", "name-desc" to "Nom · Z à A", "price" to "Coût estimé des achats").forEach { (key, label) ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = 48.dp)
                                .selectable(selected = sort == key, role = Role.RadioButton, onClick = { onSort(key) }),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // onClick is null because the selectable row already handles the tap,
                            // so the whole row is one touch target with radio semantics.
                            RadioButton(selected = sort == key, onClick = null)
                            Spacer(Modifier.width(12.dp))
                            Text(label)
                        }
                    }
                }
                Text(
                    "Le coût utilise la quantité commune et le prix choisi pour l’achat. Les coûts inconnus viennent en dernier.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )

                HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))
                Text("Filtrer les produits", style = MaterialTheme.typography.titleMedium)
                // The fixed "all" and "none" keys come before the shop record ids, so those two
                // options always appear first.
                Choice("Disponible chez", shop, listOf("all" to "Tous les magasins", "none" to "Sans magasin") + shops.map { it.id to it.value("name") }, onChange = onShop)
                Choice("Ville", city, listOf("" to "Toutes les villes") + cities.map { it.id to it.value("name") }, onChange = onCity)
                Choice("État des achats", status, listOf("" to "Tous les produits", "needed" to "À acheter", "bought" to "Pas à acheter"), onChange = onStatus)
                Spacer(Modifier.height(16.dp))
            }
            HorizontalDivider()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                TextButton(onClick = reset, modifier = Modifier.weight(1f)) { Text("Réinitialiser") }
                // The label shows the count the caller supplies; changes have already gone out
                // through the callbacks, so this button only closes the sheet.
                Button(onClick = close, modifier = Modifier.weight(1f)) { Text("Voir $count produits") }
            }
        }
    }
}
