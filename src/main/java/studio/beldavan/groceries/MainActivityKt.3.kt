/*
 * Lays out the grocery screen body as one row that applies the scaffold's padding once to
 * everything inside it. A lazy list on the left receives nearly every piece of screen state and
 * the view model, and emits its items into this column's scope. A fixed-width side pane on the
 * right appears only when the planning flag is set and the tab check reads "product". The pane and
 * the list share the same state holders, so an action taken from a pane row changes state the list
 * also reads.
 */
package studio.beldavan.groceries

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Main content of the grocery screen: the lazy list column and, in planning mode on the
// product tab, a side pane listing the open entries of the selected list.
@Composable
private fun groceryAccountAppContent(
    history: HistoryState,
    historyOpen: MutableState<Boolean>,
    tab: MutableState<String>,
    status: State<Any?>,
    login: MutableState<Any?>,
    vm: GroceryViewModel,
    state: State<Any?>,
    selected: MutableState<String>,
    outstanding: List<GroceryRecord>,
    fourcheCartOpen: MutableState<Boolean>,
    shop: MutableState<String>,
    records: List<GroceryRecord>,
    visible: List<GroceryRecord>,
    excludedOpen: MutableState<Boolean>,
    byID: Map<String, GroceryRecord>,
    groupCategories: MutableState<Boolean>,
    collapsedCategories: MutableState<Any?>,
    editorRoute: MutableState<Any?>,
    purchasesOpen: MutableState<Boolean>,
    purchases: List<Any?>,
    sessionPurchases: List<Any?>,
    lists: List<GroceryRecord>,
    search: MutableState<Any?>,
    filters: MutableState<Any?>,
    catalogueShop: MutableState<Any?>,
    catalogueCity: MutableState<Any?>,
    entryState: MutableState<Any?>,
    archive: MutableState<Any?>,
    categoryManager: MutableState<Any?>,
    selecting: MutableState<Any?>,
    picked: MutableState<Any?>,
    citiesExpanded: MutableState<Any?>,
    catalogue: List<Any?>,
    assigning: MutableState<Any?>,
    catalogueSource: MutableState<Any?>,
    catalogueSections: List<Any?>,
    openedCatalogue: MutableState<Any?>,
    availability: Map<String, Any?>,
    dark: Boolean,
    planningPane: Boolean,
    orderProducts: MutableState<Any?>,
    excluded: List<GroceryRecord>,
    undo: MutableState<Any?>,
    purchaseMessage: MutableState<Any?>,
    historyBusy: MutableState<Any?>,
    sessionData: MutableState<Any?>,
    manageOpen: MutableState<Any?>,
    padding: PaddingValues
) {
    // The scaffold padding is applied to the whole row, so the list and the pane both sit inside
    // the insets.
    Row(Modifier.fillMaxSize().padding(padding)) {
        // weight(1f) makes the list take whatever width the 400dp pane leaves: a 1000dp row gives
        // the list 600dp, and without the pane the list fills the full width.
        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxHeight(),
            contentPadding = PaddingValues(horizontal = 18.dp, vertical = 4.dp)
        ) {
            // The LazyListScope is passed as the last argument so that lazyListContent can add
            // items directly to this column.
            lazyListContent(
                history, visible, byID, purchases, sessionPurchases, catalogue, catalogueSections,
                historyOpen, tab, status, login, vm, state, selected, outstanding, fourcheCartOpen,
                orderProducts, shop, records, excluded, excludedOpen, groupCategories,
                collapsedCategories, editorRoute, undo, purchaseMessage, purchasesOpen, lists,
                historyBusy, sessionData, search, filters, catalogueShop, catalogueCity, entryState,
                manageOpen, archive, categoryManager, selecting, picked, citiesExpanded, assigning,
                catalogueSource, openedCatalogue, availability, dark, this
            )
        }
        // Both conditions are checked on each recomposition, so the pane disappears as soon as
        // either the planning flag or the tab value changes.
        if (planningPane && groceryAccountAppLambda7(tab) == "product") {
            // The pane is a plain scrolling Column, not a lazy one, so every open entry is
            // composed at once. Because padding comes after verticalScroll, the 24dp inset scrolls
            // along with the content.
            Column(
                Modifier
                    .width(400.dp)
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState())
                    .padding(24.dp)
            ) {
                // The title is the name of the first list whose id matches the selected value. It
                // falls back to "Achats" when no list matches or the name is null.
                Text(
                    lists.firstOrNull { it.id == groceryAccountAppLambda10(selected) }?.value("name") ?: "Achats",
                    style = MaterialTheme.typography.titleLarge
                )
                Spacer(Modifier.height(18.dp))
                // Only entries whose done flag is false are shown. Each row's three callbacks
                // capture its own record e, so an action always applies to the row that triggered
                // it.
                groceryAccountAppEntries(records, selected, shop).filter { !it.done }.forEach { e ->
                    MarketShoppingRow(
                        e,
                        byID,
                        { recordPrimaryAction(byID, e, editorRoute) },
                        false,
                        groceryAccountAppLambda10(selected),
                        { recordSecondaryAction(byID, e, editorRoute) },
                        {
                            // This callback receives the records, the view model and the undo and
                            // purchase-message holders in addition to the routing state that the
                            // other two callbacks get.
                            recordExtraAction(
                                e, byID, editorRoute, selected, orderProducts, records, vm, undo,
                                purchaseMessage
                            )
                        }
                    )
                }
                // The button passes tab and "list" to groceryAccountAppLambda8, and the pane stays
                // visible only while the tab check above still reads "product".
                TextButton(onClick = { groceryAccountAppLambda8(tab, "list") }) {
                    Text("Liste")
                }
            }
        }
    }
}
