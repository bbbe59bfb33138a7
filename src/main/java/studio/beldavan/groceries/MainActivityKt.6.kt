/*
 * Shows the bulk-action bar for a multi-product selection: how many ids are picked, a select-all
 * action, and buttons that act on the picked set. The caller owns the picked, selecting and
 * assigning states, and this code changes them so the rest of the screen can react.
 */
package studio.beldavan.groceries

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
private fun LazyItemScope.selectionControls(
    picked: MutableState<List<String>>,
    catalogue: List<GroceryRecord>,
    byID: Map<String, GroceryRecord>,
    records: List<GroceryRecord>,
    vm: GroceryViewModel,
    selecting: MutableState<Boolean>,
    assigning: MutableState<Boolean>,
    undo: MutableState<ShoppingChange?>,
    purchaseMessage: MutableState<String?>
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(text = "${picked.value.size} produits sélectionnés")
        TextButton(onClick = {
            picked.value = catalogue.filter { !it.archived }.map { it.id }
        }) { Text("Tout sélectionner") }
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Ids missing from byID are skipped. A product with no need record gives null, so it
            // also gets changeNeed(..., true). Afterwards the selection is cleared and selection
            // mode ends.
            Button(
                enabled = picked.value.isNotEmpty(),
                onClick = {
                    picked.value.forEach { id ->
                        val product = byID[id] ?: return@forEach
                        // Products already needed and not yet bought are left as they are.
                        if (ShoppingNeeds.product(records, id)?.done != false) changeNeed(records, vm, undo, purchaseMessage, product, true)
                    }
                    picked.value = emptyList(); selecting.value = false
                }
            ) { Text("Mettre dans le caddie") }
            // Only raises the assigning flag. The picked list is kept for whatever reads that
            // flag.
            TextButton(enabled = picked.value.isNotEmpty(), onClick = { assigning.value = true }) { Text("Préciser les quantités") }
        }
    }
}

/**
 * Stores the chosen id in the caller's state.
 */
private fun selectCatalogueSource(id: String, catalogueSource: MutableState<String>) {
    catalogueSource.value = id
}
