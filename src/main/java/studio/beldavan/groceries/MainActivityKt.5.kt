/*
 * Two composable helpers read and write MutableState objects owned by the caller. One fills the
 * management dropdown: each entry first sets manageOpen to false, then flips a flag. The other
 * shows one removable chip for each active catalogue filter, looking up shop and city names by id
 * in byID.
 */
package studio.beldavan.groceries

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** Entries of the management menu; each entry closes the menu before acting. */
@Composable
private fun ColumnScope.DropdownMenuEntries(
    archive: MutableState<Boolean>,
    categoryManager: MutableState<Boolean>,
    selecting: MutableState<Boolean>,
    picked: MutableState<List<String>>,
    manageOpen: MutableState<Boolean>,
    tab: MutableState<String>,
) {
    DropdownMenuItem(
        text = { Text(if (archive.value) "Afficher les actifs" else "Archives") },
        onClick = { manageOpen.value = false; archive.value = !archive.value },
    )
    // The category manager entry is shown only when tab is "product".
    if (tab.value == "product") {
        DropdownMenuItem(
            text = { Icon(AppIcons.categories, contentDescription = "Catégories") },
            onClick = { manageOpen.value = false; categoryManager.value = true },
        )
    }
    if (tab.value == "product") {
        // Toggling selection also empties picked, so starting or ending a selection always begins
        // with no products picked.
        DropdownMenuItem(
            text = { Text(if (selecting.value) "Terminer la sélection" else "Sélectionner des produits") },
            onClick = {
                manageOpen.value = false
                selecting.value = !selecting.value; picked.value = emptyList()
            },
        )
    }
}

/** Chips for the active catalogue filters; clicking a chip clears its filter. */
@Composable
private fun FlowRowScope.FilterChips(
    catalogueShop: MutableState<String>,
    catalogueCity: MutableState<String>,
    entryState: MutableState<String>,
    byID: Map<String, GroceryRecord>,
) {
    // "all" means no shop filter, and "none" gets a fixed label. Any other value is a record id
    // whose "name" is shown, or empty text if byID has no entry for it.
    if (catalogueShop.value != "all") {
        InputChip(
            selected = true,
            onClick = { catalogueShop.value = "all" },
            label = {
                Text(if (catalogueShop.value == "none") "Sans magasin"
                else byID[catalogueShop.value]?.value("name") ?: "")
            },
            trailingIcon = { Icon(AppIcons.close, contentDescription = "Retirer le filtre") },
        )
    }
    // An empty string means no city filter, and clicking the chip sets it back to empty.
    if (catalogueCity.value.isNotEmpty()) {
        InputChip(
            selected = true,
            onClick = { catalogueCity.value = "" },
            label = { Text(byID[catalogueCity.value]?.value("name") ?: "") },
            trailingIcon = { Icon(AppIcons.close, contentDescription = "Retirer le filtre") },
        )
    }
    // "bought" is labelled "Pas à acheter", and every other non-empty value is labelled "À
    // acheter".
    if (entryState.value.isNotEmpty()) {
        InputChip(
            selected = true,
            onClick = { entryState.value = "" },
            label = { Text(if (entryState.value == "bought") "Pas à acheter" else "À acheter") },
            trailingIcon = { Icon(AppIcons.close, contentDescription = "Retirer le filtre") },
        )
    }
}
