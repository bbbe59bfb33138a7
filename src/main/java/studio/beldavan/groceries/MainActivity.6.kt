/*
 * Compose pieces and click handlers for the grocery screen. They cover a catalogue toolbar that
 * opens or closes every section and starts a new product from the search text, category header
 * rows, entry taps, list choice, and an order button. Screen state lives in caller-owned
 * MutableState holders, which are read and written only through helper functions, while the view
 * model receives persisted changes. Click lambdas are remembered, keyed on those holders, so they
 * read current values when clicked rather than when composed.
 */
package studio.beldavan.groceries

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun CatalogueToolbar(
    catalogueSections: List<PantrySection>,
    openedCatalogue: MutableState<List<String>>,
    vm: GroceryViewModel,
    editorRoute: MutableState<String>,
    search: MutableState<String>,
) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // An empty section list gives false here, so the button then offers "Tout ouvrir".
        val allOpen = catalogueSections.isNotEmpty() && catalogueSections.all { isCatalogueOpen(openedCatalogue, it.id) }
        // The open/close-all button is hidden while a search is typed.
        if (readSearch(search).isBlank()) {
            // allOpen is a key so the lambda is rebuilt when the open state flips; otherwise it
            // would keep toggling in the old direction.
            val onToggleAll = remember(catalogueSections, openedCatalogue, vm, allOpen) {
                {
                    // Closing removes only these sections' ids and leaves other opened ids alone.
                    // Opening appends them without duplicates, e.g. opened [a, x] with sections
                    // [a, b] gives [a, x, b].
                    val ids = if (allOpen) readOpenedCatalogue(openedCatalogue) - catalogueSections.map { it.id }.toSet() else (readOpenedCatalogue(openedCatalogue) + catalogueSections.map { it.id }).distinct()
                    saveOpened(vm, openedCatalogue, ids)
                }
            }
            TextButton(onClick = onToggleAll) { Text(if (allOpen) "Tout fermer" else "Tout ouvrir") }
        }
        // The search text is read at click time, so the new product's name is prefilled with
        // whatever is typed then.
        val onAdd = remember(editorRoute, search) { { openEditor(editorRoute, EditTarget("product", prefill = mapOf("name" to readSearch(search)))) } }
        Button(onClick = onAdd) {
            Icon(Icons.Outlined.Add, null)
            Spacer(Modifier.width(6.dp))
            Text("Ajouter")
        }
    }
}

@Composable
private fun LazyItemScope.CategoryItem(
    section: PantrySection,
    dark: Boolean,
    byID: Map<String, GroceryRecord>,
    editorRoute: MutableState<String>,
    openedCatalogue: MutableState<List<String>>,
    vm: GroceryViewModel,
) {
    val name = section.name
    val size = section.products.size
    val open = isCatalogueOpen(openedCatalogue, section.id)
    val record = byID[section.id]
    // Sections with an empty id get no edit action. The record is looked up again on click.
    val onEdit = if (section.id.isNotEmpty()) remember(editorRoute, byID, section) { { openEditor(editorRoute, EditTarget("category", byID[section.id])) } } else null
    val onToggle = remember(openedCatalogue, vm, section) { { toggleCatalogue(openedCatalogue, vm, section.id) } }
    PantryCategoryHeader(name, size, open, dark, record, onEdit, onToggle)
}

private fun openProductRecord(byID: Map<String, GroceryRecord>, e: GroceryRecord, editorRoute: MutableState<String>) {
    byID[e.value("product")]?.let { openEditor(editorRoute, EditTarget("product", it)) }
}

private fun openProductRecordCopy(byID: Map<String, GroceryRecord>, e: GroceryRecord, editorRoute: MutableState<String>) {
    byID[e.value("product")]?.let { openEditor(editorRoute, EditTarget("product", it)) }
}

private fun onEntryClick(
    e: GroceryRecord,
    byID: Map<String, GroceryRecord>,
    editorRoute: MutableState<String>,
    selected: MutableState<String>,
    orderProducts: MutableState<List<String>>,
    records: List<GroceryRecord>,
    vm: GroceryViewModel,
    undo: MutableState<*>,
    purchaseMessage: MutableState<*>,
) {
    // An entry with a conflict on "done" opens its editor instead of changing anything.
    if (e.conflict("done")) {
        openEditor(editorRoute, EditTarget("entry", e))
    } else if (readSelected(selected) == "groceries-lafourche-list-v1") {
        // On this list a tap starts an order for the entry's product
        setOrderProducts(orderProducts, listOf(e.value("product")))
    } else {
        // If the entry's product is not in byID, the tap does nothing.
        byID[e.value("product")]?.let { changeNeed(records, vm, undo, purchaseMessage, it, false, true) }
    }
}

/**
 * Switching lists clears the shop filter, returns to the list tab and closes the list menu.
 */
private fun chooseCatalogue(id: String, selected: MutableState<String>, shop: MutableState<String>, tab: MutableState<String>, listMenu: MutableState<Boolean>) {
    setSelected(selected, id)
    setShop(shop, "")
    setTab(tab, "list")
    setListMenu(listMenu, false)
}

@Composable
private fun SelectedCheck(id: String, selected: MutableState<String>) {
    if (readSelected(selected) == id) Icon(Icons.Outlined.Check, null)
}

private fun toggleOrderProduct(id: String, orderProducts: MutableState<List<String>>, on: Boolean) {
    // A null product list is treated as empty before adding or removing.
    val current = readOrderProducts(orderProducts) ?: emptyList()
    setOrderProducts(orderProducts, if (on) current + id else current - id)
}

@Composable
private fun OrderButton(records: List<GroceryRecord>, vm: GroceryViewModel, orderProducts: MutableState<List<String>>) {
    // The button is disabled while no products are picked, including when the list is null.
    val enabled = !readOrderProducts(orderProducts).isNullOrEmpty()
    // Only records and vm are keys; the picked products are read through the holder when the order
    // is placed.
    val onOrder = remember(records, vm) { { placeOrder(vm, orderProducts, records) } }
    TextButton(onClick = onOrder, enabled = enabled) {
        Icon(Icons.Outlined.ShoppingCart, null)
        Spacer(Modifier.width(6.dp))
        Text("Commander")
    }
}
