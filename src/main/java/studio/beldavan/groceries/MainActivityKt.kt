/*
 * Provides top-level helpers for screen state: paired read and write accessors over Compose state
 * holders, plus a few helpers that combine that state with the view model's prefs. Open pantry
 * catalogue categories live in a list state and are mirrored to prefs on every change. Editor
 * navigation is a JSON route string plus a stack of earlier routes that closeEditor pops from.
 * Shopping sessions are one JSON object keyed by the selected list, rebuilt from the current
 * records, stored back in state and then persisted. The callers own every holder and pass it in,
 * so each helper acts only on the instance it is given.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import org.json.JSONObject
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Category
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.ExpandLess
import androidx.compose.material.icons.outlined.ExpandMore
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.util.UUID
import org.json.JSONArray

/**
 * Reading value inside composition subscribes the caller, so a later write to the same holder
 * recomposes it.
 */
internal fun readAppState(state: State<AppState>): AppState = state.value
internal fun readStatus(state: State<String>): String = state.value
internal fun readMessage(state: State<String>): String = state.value
/**
 * Keeps records whose kind matches exactly and that are not archived, in their original order, so
 * archived records are left out despite the name; the result is empty when nothing matches.
 */
internal fun all(records: List<GroceryRecord>, kind: String): List<GroceryRecord> =
    records.filter { it.kind == kind && !it.archived }
internal fun readTab(state: MutableState<String>): String = state.value
/**
 * Each writer replaces the whole value, and readers of the same holder see the new value.
 */
internal fun writeTab(tab: MutableState<String>, value: String) {
    tab.value = value
}
internal fun readSelected(state: MutableState<String>): String = state.value
internal fun writeSelected(selected: MutableState<String>, value: String) {
    selected.value = value
}
internal fun readCity(state: MutableState<String>): String = state.value
internal fun writeCity(city: MutableState<String>, value: String) {
    city.value = value
}
internal fun readShop(state: MutableState<String>): String = state.value
internal fun writeShop(shop: MutableState<String>, value: String) {
    shop.value = value
}
internal fun readTheme(state: MutableState<String>): String = state.value
internal fun writeTheme(theme: MutableState<String>, value: String) {
    theme.value = value
}
internal fun readSearch(state: MutableState<String>): String = state.value
internal fun writeSearch(search: MutableState<String>, value: String) {
    search.value = value
}
internal fun readCatalogueShop(state: MutableState<String>): String = state.value
internal fun writeCatalogueShop(catalogueShop: MutableState<String>, value: String) {
    catalogueShop.value = value
}
internal fun readCatalogueSource(state: MutableState<String>): String = state.value
internal fun writeCatalogueSource(catalogueSource: MutableState<String>, value: String) {
    catalogueSource.value = value
}
internal fun readCatalogueCity(state: MutableState<String>): String = state.value
internal fun writeCatalogueCity(catalogueCity: MutableState<String>, value: String) {
    catalogueCity.value = value
}
internal fun readEntryState(state: MutableState<String>): String = state.value
internal fun writeEntryState(entryState: MutableState<String>, value: String) {
    entryState.value = value
}
/**
 * The list keeps insertion order, and toggleCatalogue appends newly opened ids to its end.
 */
internal fun readOpenedCatalogue(state: MutableState<List<String>>): List<String> = state.value
internal fun writeOpenedCatalogue(openedCatalogue: MutableState<List<String>>, value: List<String>) {
    openedCatalogue.value = value
}
/**
 * The state is written before the prefs, and the prefs get a set copy, so duplicates and order
 * survive only in the in-memory list.
 */
internal fun saveOpened(vm: GroceryViewModel, openedCatalogue: MutableState<List<String>>, ids: List<String>) { writeOpenedCatalogue(openedCatalogue, ids); vm.prefs.edit().putStringSet("pantryCatalogueOpenCategories", ids.toSet()).apply() }
/**
 * True when the id appears anywhere in the opened list.
 */
internal fun catalogueOpen(openedCatalogue: MutableState<List<String>>, id: String): Boolean = id in readOpenedCatalogue(openedCatalogue)
/**
 * An id already present is removed, and any other id is appended: with ["a","b"], toggling "a"
 * gives ["b"] and toggling "c" gives ["a","b","c"]. Either way the new list is persisted through
 * saveOpened.
 */
internal fun toggleCatalogue(openedCatalogue: MutableState<List<String>>, vm: GroceryViewModel, id: String) { saveOpened(vm, openedCatalogue, if (id in readOpenedCatalogue(openedCatalogue)) readOpenedCatalogue(openedCatalogue) - id else readOpenedCatalogue(openedCatalogue) + id) }
internal fun readSort(state: MutableState<String>): String = state.value
internal fun writeSort(sort: MutableState<String>, value: String) {
    sort.value = value
}
internal fun readCategoryManager(state: MutableState<Boolean>): Boolean = state.value
internal fun writeCategoryManager(categoryManager: MutableState<Boolean>, value: Boolean) {
    categoryManager.value = value
}
internal fun readFilters(state: MutableState<Boolean>): Boolean = state.value
internal fun writeFilters(filters: MutableState<Boolean>, value: Boolean) {
    filters.value = value
}
internal fun readCitiesExpanded(state: MutableState<Boolean>): Boolean = state.value
internal fun writeCitiesExpanded(citiesExpanded: MutableState<Boolean>, value: Boolean) {
    citiesExpanded.value = value
}
internal fun readArchive(state: MutableState<Boolean>): Boolean = state.value
internal fun writeArchive(archive: MutableState<Boolean>, value: Boolean) {
    archive.value = value
}
internal fun readSelecting(state: MutableState<Boolean>): Boolean = state.value
internal fun writeSelecting(selecting: MutableState<Boolean>, value: Boolean) {
    selecting.value = value
}
internal fun readPicked(state: MutableState<List<String>>): List<String> = state.value
internal fun writePicked(picked: MutableState<List<String>>, value: List<String>) {
    picked.value = value
}
internal fun readAssigning(state: MutableState<Boolean>): Boolean = state.value
internal fun writeAssigning(assigning: MutableState<Boolean>, value: Boolean) {
    assigning.value = value
}
internal fun readHistoryOpen(state: MutableState<Boolean>): Boolean = state.value
internal fun writeHistoryOpen(historyOpen: MutableState<Boolean>, value: Boolean) {
    historyOpen.value = value
}
internal fun readHistoryBusy(state: MutableState<Boolean>): Boolean = state.value
internal fun writeHistoryBusy(historyBusy: MutableState<Boolean>, value: Boolean) {
    historyBusy.value = value
}
internal fun readRotateOpen(state: MutableState<Boolean>): Boolean = state.value
internal fun writeRotateOpen(rotateOpen: MutableState<Boolean>, value: Boolean) {
    rotateOpen.value = value
}
internal fun readRotateBusy(state: MutableState<Boolean>): Boolean = state.value
internal fun writeRotateBusy(rotateBusy: MutableState<Boolean>, value: Boolean) {
    rotateBusy.value = value
}
internal fun readRotateError(state: MutableState<String>): String = state.value
internal fun writeRotateError(rotateError: MutableState<String>, value: String) {
    rotateError.value = value
}
/**
 * Nullable, so null is a third value kept apart from false.
 */
internal fun readDisconnect(state: MutableState<Boolean?>): Boolean? = state.value
internal fun writeDisconnect(disconnect: MutableState<Boolean?>, value: Boolean?) {
    disconnect.value = value
}
internal fun readDisconnectBusy(state: MutableState<Boolean>): Boolean = state.value
internal fun writeDisconnectBusy(disconnectBusy: MutableState<Boolean>, value: Boolean) {
    disconnectBusy.value = value
}
internal fun readSettings(state: MutableState<Boolean>): Boolean = state.value
internal fun writeSettings(settings: MutableState<Boolean>, value: Boolean) {
    settings.value = value
}
internal fun readLogin(state: MutableState<Boolean>): Boolean = state.value
internal fun writeLogin(login: MutableState<Boolean>, value: Boolean) {
    login.value = value
}
internal fun readListMenu(state: MutableState<Boolean>): Boolean = state.value
internal fun writeListMenu(listMenu: MutableState<Boolean>, value: Boolean) {
    listMenu.value = value
}
internal fun readExcludedOpen(state: MutableState<Boolean>): Boolean = state.value
internal fun writeExcludedOpen(excludedOpen: MutableState<Boolean>, value: Boolean) {
    excludedOpen.value = value
}
internal fun writeCollapsedCategories(collapsedCategories: MutableState<List<String>>, value: List<String>) {
    collapsedCategories.value = value
}
internal fun readCollapsedCategories(state: MutableState<List<String>>): List<String> = state.value
internal fun readGroupCategories(state: MutableState<Boolean>): Boolean = state.value
internal fun writeGroupCategories(groupCategories: MutableState<Boolean>, value: Boolean) {
    groupCategories.value = value
}
internal fun readPurchasesOpen(state: MutableState<Boolean>): Boolean = state.value
internal fun writePurchasesOpen(purchasesOpen: MutableState<Boolean>, value: Boolean) {
    purchasesOpen.value = value
}
internal fun readEntryChoices(state: MutableState<String>): String = state.value
internal fun writeEntryChoices(entryChoices: MutableState<String>, value: String) {
    entryChoices.value = value
}
internal fun readEditorRoute(state: MutableState<String>): String = state.value
internal fun writeEditorRoute(editorRoute: MutableState<String>, value: String) {
    editorRoute.value = value
}
/**
 * The last element is the most recent earlier route, and closeEditor takes from the end.
 */
internal fun readEditorStack(state: MutableState<List<String>>): List<String> = state.value
internal fun writeEditorStack(editorStack: MutableState<List<String>>, value: List<String>) {
    editorStack.value = value
}
/**
 * Builds a route such as {"kind":"item","id":"","defaults":{...}}. The id is an empty string when
 * the target has no record, and the defaults map is wrapped as a nested JSON object.
 */
internal fun targetRoute(target: EditTarget): String =
    JSONObject().put("kind", target.kind).put("id", target.record?.id.orEmpty())
        .put("defaults", JSONObject(target.defaults)).toString()
/**
 * Only the current route is replaced and editorStack is left untouched, so closeEditor can return
 * here only if the caller has pushed this route onto the stack.
 */
internal fun openEditor(editorRoute: MutableState<String>, target: EditTarget) { writeEditorRoute(editorRoute, targetRoute(target)) }
// Returns to the previous editor route on the stack, or to none when the stack is empty.
internal fun closeEditor(editorStack: MutableState<List<String>>, editorRoute: MutableState<String>) {
    // The last route is read before the stack is shortened. On an empty stack the route becomes
    // "", and dropLast leaves the stack empty.
    writeEditorRoute(editorRoute, readEditorStack(editorStack).lastOrNull() ?: "")
    writeEditorStack(editorStack, readEditorStack(editorStack).dropLast(1))
}
internal fun readSessionData(state: MutableState<String>): String = state.value
internal fun writeSessionData(sessionData: MutableState<String>, value: String) {
    sessionData.value = value
}
/**
 * Forwards the current selected and shop values to ShoppingNeeds.at, so results follow whatever
 * those holders contain at call time.
 */
internal fun entries(records: List<GroceryRecord>, selected: MutableState<String>, shop: MutableState<String>) =
    ShoppingNeeds.at(records, readSelected(selected), readShop(shop))
// Sorted ids of the entry's "done" versions, joined into one comparable string.
internal fun version(e: GroceryRecord): String =
    (e.fields["done"] as List<Version>?).orEmpty().map { it.id }.sorted().joinToString("|")
// Records the versions of the selected list's done entries as the session baseline and persists it.
internal fun finishSession(vm: GroceryViewModel, sessionData: MutableState<String>, records: List<GroceryRecord>, selected: MutableState<String>, shop: MutableState<String>) {
    // sessionData must already hold JSON object text, because the JSONObject constructor throws on
    // anything else.
    val data = JSONObject(readSessionData(sessionData))
    val baseline = JSONObject()
    // Only done entries get a baseline, mapped from id to version string. An entry "e1" with done
    // versions "v2" and "v1" is stored as "e1":"v1|v2", and the baseline is an empty object when
    // nothing is done.
    entries(records, selected, shop).filter { it.done }.forEach { baseline.put(it.id, version(it)) }
    // Replaces any earlier baseline for this list and leaves baselines stored under other list ids
    // as they were.
    data.put(readSelected(selected), baseline)
    writeSessionData(sessionData, data.toString())
    // Persists the string that was just written to state, so prefs and state hold the same text.
    vm.prefs.edit().putString("shoppingSessions", readSessionData(sessionData)).apply()
}
/**
 * Holds at most one pending operation, and writing null clears it.
 */
internal fun readUndo(state: MutableState<Operation?>): Operation? = state.value
internal fun writeUndo(undo: MutableState<Operation?>, operation: Operation?) {
    undo.value = operation
}
internal fun readPurchaseMessage(state: MutableState<String>): String = state.value
internal fun writePurchaseMessage(purchaseMessage: MutableState<String>, value: String) {
    purchaseMessage.value = value
}
internal fun productEntries(records: List<GroceryRecord>, id: String): List<GroceryRecord> {
    // Turns the nullable lookup into a list of zero or one element, so callers can iterate without
    // a null check.
    val item = ShoppingNeeds.product(records, id); return if (item == null) emptyList() else listOf(item)
}
internal fun readManageOpen(state: MutableState<Boolean>): Boolean = state.value

/*
 * Reads and writes screen flags and choice state through their state holders, and changes
 * whether a product is needed by applying the operations ShoppingNeeds builds through vm, setting
 * an undo step and a status message in the same apply block.
 */
/**
 * Each writer only replaces its state holder's value, so every assignment updates shared state.
 */
internal fun writeManageOpen(manageOpen: MutableState<Boolean>, value: Boolean) {
    manageOpen.value = value
}
internal fun readFourcheCartOpen(state: MutableState<Boolean>): Boolean = state.value
internal fun writeFourcheCartOpen(fourcheCartOpen: MutableState<Boolean>, value: Boolean) {
    fourcheCartOpen.value = value
}
internal fun readChoiceQueue(state: MutableState<List<String>>): List<String> = state.value
internal fun writeChoiceQueue(choiceQueue: MutableState<List<String>>, value: List<String>) {
    choiceQueue.value = value
}
internal fun readChoiceProduct(state: MutableState<String>): String = state.value
internal fun writeChoiceProduct(choiceProduct: MutableState<String>, value: String) {
    choiceProduct.value = value
}
internal fun readChoiceEntry(state: MutableState<String>): String = state.value
internal fun writeChoiceEntry(choiceEntry: MutableState<String>, value: String) {
    choiceEntry.value = value
}

internal fun changeNeed(records: List<GroceryRecord>, vm: GroceryViewModel, undo: MutableState<Operation?>, purchaseMessage: MutableState<String>, product: GroceryRecord, needed: Boolean, purchased: Boolean = false) {
    try {
        val operations = ShoppingNeeds.setNeeded(records, product.id, needed, purchased)
        vm.apply(operations) {
            // The undo operation restores the "done" change made here; left untouched when there is none.
            operations.firstOrNull { it.field == "done" }?.let { operation ->
                writeUndo(undo, operation.copy(id = UUID.randomUUID().toString(), value = needed.toString(), replaces = listOf(operation.id)))
            }
            // Needed takes precedence over purchased when choosing the wording, and the extra hint
            // appears only for a purchase that also un-needs an available product.
            writePurchaseMessage(purchaseMessage, product.value("name") + " " +
                (if (needed) "remis à acheter" else if (purchased) "marqué acheté" else "retiré des achats") +
                (if (purchased && !needed && ShoppingNeeds.available(records, product.id, "groceries-lafourche-list-v1")) " · Vérifiez aussi votre panier La Fourche." else ""))
        }
    } catch (e: IllegalArgumentException) {
        vm.notify(e.message.orEmpty())
    }
}

internal fun addProduct(records: List<GroceryRecord>, vm: GroceryViewModel, undo: MutableState<Operation?>, purchaseMessage: MutableState<String>, product: GroceryRecord) {
    val existing = ShoppingNeeds.product(records, product.id)
    // A missing or already-done product becomes needed; an existing undone one is removed.
    changeNeed(records, vm, undo, purchaseMessage, product, existing == null || existing.done)
}

/**
 * Null means the order dialog is closed.
 */
internal fun readOrderProducts(state: MutableState<List<String>?>): List<String>? = state.value
internal fun writeOrderProducts(orderProducts: MutableState<List<String>?>, value: List<String>?) {
    orderProducts.value = value
}

/*
 * Builds the grocery screen's title from shared state. titleContent reads the tab value and either
 * shows a plain heading or hands off to ListTitleButton, which resolves the selected list's name.
 * Tapping the button only sets listMenu to true, and nothing here sets it back to false.
 */
// Title of the grocery screen: on the list tab, the chosen list's name as a button that opens
// the list menu; on the other tabs, the name of the current tab.
@Composable
internal fun ListTitleButton(
    selected: MutableState<String>,
    lists: List<GroceryRecord>,
    onClick: () -> Unit
) {
    // Falls back to "Achats" when no record's id equals selected.value, such as with an empty
    // list, or when that record's "name" is null.
    val name = lists.firstOrNull { it.id == selected.value }?.value("name") ?: "Achats"
    TextButton(
        onClick = onClick,
        colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.onSurface),
        contentPadding = PaddingValues(0.dp)
    ) {
        // A weight with fill = false lets a long name shrink, so the icon stays visible.
        Text(name, fontFamily = PantryFont, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f, fill = false), style = MaterialTheme.typography.titleLarge)
        Icon(Icons.Outlined.ExpandMore, contentDescription = null)
    }
}

@Composable
internal fun titleContent(
    listMenu: MutableState<Boolean>,
    tab: MutableState<String>,
    lists: List<GroceryRecord>,
    selected: MutableState<String>
) {
    if (tab.value == "list") {
        // Keyed on listMenu, so the same lambda is kept across recompositions.
        val onClick = remember(listMenu) { { listMenu.value = true } }
        ListTitleButton(selected, lists, onClick)
    } else {
        // Any tab other than "list" or "product" shows "Magasins".
        Text(if (tab.value == "product") "Catalogue" else "Magasins", fontFamily = PantryFont)
    }
}

/*
 * Lays out the grocery screen body as one row that applies the scaffold's padding once to
 * everything inside it. A lazy list on the left receives nearly every piece of screen state and
 * the view model, and emits its items into this column's scope. A fixed-width side pane on the
 * right appears only when the planning flag is set and the tab check reads "product". The pane and
 * the list share the same state holders, so an action taken from a pane row changes state the list
 * also reads.
 */
// Main content of the grocery screen: the lazy list column and, in planning mode on the
// product tab, a side pane listing the open entries of the selected list.
@Composable
internal fun groceryAccountAppContent(
    history: HistoryState,
    historyOpen: MutableState<Boolean>,
    tab: MutableState<String>,
    status: State<String>,
    login: MutableState<Boolean>,
    vm: GroceryViewModel,
    state: State<AppState>,
    selected: MutableState<String>,
    outstanding: List<GroceryRecord>,
    fourcheCartOpen: MutableState<Boolean>,
    shop: MutableState<String>,
    records: List<GroceryRecord>,
    visible: List<GroceryRecord>,
    excludedOpen: MutableState<Boolean>,
    byID: Map<String, GroceryRecord>,
    groupCategories: MutableState<Boolean>,
    collapsedCategories: MutableState<List<String>>,
    editorRoute: MutableState<String>,
    purchasesOpen: MutableState<Boolean>,
    purchases: List<GroceryRecord>,
    sessionPurchases: List<GroceryRecord>,
    lists: List<GroceryRecord>,
    search: MutableState<String>,
    filters: MutableState<Boolean>,
    catalogueShop: MutableState<String>,
    catalogueCity: MutableState<String>,
    entryState: MutableState<String>,
    archive: MutableState<Boolean>,
    categoryManager: MutableState<Boolean>,
    selecting: MutableState<Boolean>,
    picked: MutableState<List<String>>,
    citiesExpanded: MutableState<Boolean>,
    catalogue: List<GroceryRecord>,
    assigning: MutableState<Boolean>,
    catalogueSource: MutableState<String>,
    catalogueSections: List<PantrySection>,
    openedCatalogue: MutableState<List<String>>,
    availability: Map<String, List<GroceryRecord>>,
    dark: Boolean,
    planningPane: Boolean,
    orderProducts: MutableState<List<String>?>,
    excluded: List<GroceryRecord>,
    undo: MutableState<Operation?>,
    purchaseMessage: MutableState<String>,
    historyBusy: MutableState<Boolean>,
    sessionData: MutableState<String>,
    manageOpen: MutableState<Boolean>,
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
            // The LazyListScope is passed as the last argument so that groceryAccountAppListContent can add
            // items directly to this column.
            groceryAccountAppListContent(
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
        if (planningPane && readTab(tab) == "product") {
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
                    lists.firstOrNull { it.id == readSelected(selected) }?.value("name") ?: "Achats",
                    style = MaterialTheme.typography.titleLarge
                )
                Spacer(Modifier.height(18.dp))
                // Only entries whose done flag is false are shown. Each row's three callbacks
                // capture its own record e, so an action always applies to the row that triggered
                // it.
                entries(records, selected, shop).filter { !it.done }.forEach { e ->
                    MarketShoppingRow(
                        e,
                        byID,
                        { openProductRecord(byID, e, editorRoute) },
                        false,
                        readSelected(selected),
                        { openProductRecordCopy(byID, e, editorRoute) },
                        {
                            // This callback receives the records, the view model and the undo and
                            // purchase-message holders in addition to the routing state that the
                            // other two callbacks get.
                            onEntryClick(
                                e, byID, editorRoute, selected, orderProducts, records, vm, undo,
                                purchaseMessage
                            )
                        }
                    )
                }
                // The button passes tab and "list" to writeTab, and the pane stays
                // visible only while the tab check above still reads "product".
                TextButton(onClick = { writeTab(tab, "list") }) {
                    Text("Liste")
                }
            }
        }
    }
}

/*
 * Builds the rows of the main screen's lazy list from data the caller has already filtered and
 * grouped. This function only reads those lists and maps and passes the hoisted MutableState
 * holders to the groceryAccountApp helper functions called from click and toggle handlers. On the
 * "list" tab it adds, in order: an optional history warning, the sync status, cart actions for one
 * list id, shop filter chips, the to-buy count, grouped or flat items, the bought section and the
 * session purchases. Every other tab gets a search field and filter controls, then a cities panel
 * on "shop", a sectioned catalogue on "product", or plain rows on any other tab. All items share
 * one lazy list, so their keys are prefixed to stay unique.
 */
// Fills the main screen's lazy column: the shopping list tab, or the search,
// management and catalogue views of the other tabs.
@OptIn(ExperimentalLayoutApi::class)
internal fun groceryAccountAppListContent(
                history: HistoryState,
                visible: List<GroceryRecord>,
                byId: Map<String, GroceryRecord>,
                purchases: List<GroceryRecord>,
                sessionPurchases: List<GroceryRecord>,
                catalogue: List<GroceryRecord>,
                catalogueSections: List<PantrySection>,
                historyOpen: MutableState<Boolean>,
                tab: MutableState<String>,
                status: State<String>,
                login: MutableState<Boolean>,
                vm: GroceryViewModel,
                state: State<AppState>,
                selected: MutableState<String>,
                outstanding: List<GroceryRecord>,
                fourcheCartOpen: MutableState<Boolean>,
                orderProducts: MutableState<List<String>?>,
                shop: MutableState<String>,
                records: List<GroceryRecord>,
                excluded: List<GroceryRecord>,
                excludedOpen: MutableState<Boolean>,
                groupCategories: MutableState<Boolean>,
                collapsedCategories: MutableState<List<String>>,
                editorRoute: MutableState<String>,
                undo: MutableState<Operation?>,
                purchaseMessage: MutableState<String>,
                purchasesOpen: MutableState<Boolean>,
                lists: List<GroceryRecord>,
                historyBusy: MutableState<Boolean>,
                sessionData: MutableState<String>,
                search: MutableState<String>,
                filters: MutableState<Boolean>,
                catalogueShop: MutableState<String>,
                catalogueCity: MutableState<String>,
                entryState: MutableState<String>,
                manageOpen: MutableState<Boolean>,
                archive: MutableState<Boolean>,
                categoryManager: MutableState<Boolean>,
                selecting: MutableState<Boolean>,
                picked: MutableState<List<String>>,
                citiesExpanded: MutableState<Boolean>,
                assigning: MutableState<Boolean>,
                catalogueSource: MutableState<String>,
                openedCatalogue: MutableState<List<String>>,
                availability: Map<String, List<GroceryRecord>>,
                dark: Boolean,
    lazyListScope: LazyListScope,
) {
                // The warning row appears only when ShoppingHistory.warning returns text for the
                // current history. A null result adds no item at all, so the list carries no empty
                // placeholder. The button label puts the warning text first and then the "see
                // history" text, e.g. "<warning> Voir l’historique".
                val warning = ShoppingHistory.warning(history)
                if (warning != null) lazyListScope.item {
                    TextButton(
                        onClick = { writeHistoryOpen(historyOpen, true) },
                    ) {
                        Icon(
                            imageVector = Icons.Outlined.History,
                            contentDescription = null,
                        )
                        Spacer(Modifier.width(8.dp))
                        Text("$warning Voir l’historique")
                    }
                }
                // The tab string splits the screen in two. Only "list" shows the shopping list.
                // Any other value, including "product" and "shop", takes the else branch with
                // search and catalogue controls. Each branch adds its own items, so the two
                // branches never appear together.
                if (readTab(tab) == "list") {
                    lazyListScope.item {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            // The colour is read here, inside the composable scope, because
                            // MaterialTheme.colorScheme can only be read during composition. It is
                            // then passed to the button colours so the status text uses the muted
                            // variant colour instead of the default primary.
                            val syncColor = MaterialTheme.colorScheme.onSurfaceVariant
                            TextButton(
                                onClick = rememberOnSyncClick(vm, readStatus(status)) { writeLogin(login, true) },
                                colors = ButtonDefaults.textButtonColors(contentColor = syncColor),
                            ) {
                                // The green dot depends on an exact string match with the status
                                // text "Synchronisé". Any other status, or a change to that
                                // wording, hides the dot, but the text beside it is still shown.
                                if (readStatus(status) == "Synchronisé") {
                                    Box(
                                        Modifier
                                            .size(8.dp)
                                            .background(Color(0xFF3D8C31), RoundedCornerShape(50)),
                                    )
                                    Spacer(Modifier.width(6.dp))
                                }
                                // The suffix depends on the sign of state.value.pending. A
                                // negative value appends the R.string.native_sync_status resource.
                                // A positive value appends the count, e.g. pending 3 with status
                                // "Synchronisé" gives "Synchronisé · 3 à synchroniser". Zero
                                // appends nothing.
                                Text(
                                    readStatus(status) + when {
                                        state.value.pending < 0 -> " · " + stringResource(R.string.native_sync_status)
                                        state.value.pending > 0 -> " · ${state.value.pending} à synchroniser"
                                        else -> ""
                                    },
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        }
                    }
                    // The cart actions appear only when the selected value equals this exact list
                    // id. Both buttons are disabled while outstanding is empty, so neither can
                    // start with nothing to send.
                    if (readSelected(selected) == "groceries-lafourche-list-v1") {
                        lazyListScope.item {
                            Button(
                                onClick = { writeFourcheCartOpen(fourcheCartOpen, true) },
                                modifier = Modifier.fillMaxWidth(),
                                enabled = outstanding.isNotEmpty(),
                            ) { Text("Envoyer vers La Fourche") }
                            Text(
                                "Vos produits déjà dans le panier sont conservés. Vous vérifiez et payez sur La Fourche. Les articles avec « Lien à confirmer » restent dans cette liste et sont ignorés lors du transfert.",
                                modifier = Modifier.padding(vertical = 8.dp),
                                style = MaterialTheme.typography.bodySmall,
                            )
                            // The order button builds a list of the "product" field of every
                            // outstanding record, in the order of outstanding, and passes it with
                            // orderProducts to writeOrderProducts.
                            OutlinedButton(
                                onClick = {
                                    writeOrderProducts(orderProducts, outstanding.map { it.value("product") })
                                },
                                modifier = Modifier.fillMaxWidth(),
                                enabled = outstanding.isNotEmpty(),
                            ) { Text("Commander") }
                        }
                    }
                    // The shop chips are hidden for the cart list id above and for "other".
                    // Otherwise the selected value is either "all" or something compared against
                    // each shop's "city" field, so the same state also acts as the city filter
                    // here.
                    val allCity = readSelected(selected) != "groceries-lafourche-list-v1"
                    if (allCity && readSelected(selected) != "other") lazyListScope.item {
                        Row(
                            modifier = Modifier
                                .horizontalScroll(rememberScrollState()),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The "Tous" chip counts as selected when the shop filter is the empty
                            // string, and clicking it writes "" back. So an empty shop value
                            // always means no shop filter.
                            FilterChip(
                                selected = readShop(shop).isEmpty(),
                                onClick = { writeShop(shop, "") },
                                label = { Text("Tous") },
                            )
                            // Online shops are always left out, because ShoppingNeeds.onlineShop
                            // rejects them. When the selection is "all", every other shop is
                            // shown. Otherwise only shops whose "city" value equals the selected
                            // value are kept. Each chip stores the shop's id, not its name.
                            val visibleShops = all(records, "shop").filter {
                                !ShoppingNeeds.onlineShop(it) && (readSelected(selected) == "all" || it.value("city") == readSelected(selected))
                            }
                            visibleShops.forEach { entry ->
                                FilterChip(
                                    selected = readShop(shop) == entry.id,
                                    onClick = { writeShop(shop, entry.id) },
                                    label = { Text(entry.value("name")) },
                                )
                            }
                        }
                    }
                    lazyListScope.item {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // The count uses visible, the records left after the caller applied
                            // the filters, not outstanding. So it can be lower than the number of
                            // items still to buy.
                            Text(
                                "${visible.size} à acheter",
                                modifier = Modifier.weight(1f),
                                fontFamily = PantryFont,
                                style = MaterialTheme.typography.titleMedium,
                            )
                            // The excluded link appears only when some records fall outside the
                            // current selection. It sets excludedOpen to true and never to false,
                            // so closing is left to whatever reads that state.
                            if (excluded.isNotEmpty()) TextButton(
                                onClick = { writeExcludedOpen(excludedOpen, true) },
                            ) {
                                Text(
                                    "${excluded.size} hors sélection",
                                    style = MaterialTheme.typography.bodySmall,
                                )
                                Icon(
                                    Icons.Outlined.ChevronRight,
                                    contentDescription = null,
                                    modifier = Modifier.size(18.dp),
                                )
                            }
                        }
                    }
                    // The per-shop row from VisibleCount is added only while a
                    // shop filter is active, i.e. while shop holds a non-empty id.
                    if (shop.value.isNotEmpty()) lazyListScope.item {
                        VisibleCount(visible, byId, readShop(shop))
                    }
                    // The whole row is the toggle target, and its semantics role is Role.Switch.
                    // The Switch below has a null onCheckedChange, so it only shows the value.
                    // This avoids two click targets and two accessibility nodes for the same
                    // setting. Each change is written to the state and to vm.prefs.
                    lazyListScope.item {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = 48.dp)
                                .toggleable(
                                    value = readGroupCategories(groupCategories),
                                    role = Role.Switch,
                                    onValueChange = { writeGroupCategories(groupCategories, it); vm.prefs.edit().putBoolean("shoppingGroupCategories", it).apply() },
                                ),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            Text(
                                "Regrouper par catégorie",
                                modifier = Modifier.weight(1f),
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            Switch(
                                checked = readGroupCategories(groupCategories),
                                onCheckedChange = null,
                            )
                        }
                    }
                    // With grouping off, the visible records are wrapped as one group whose title
                    // pair is ("", ""). The loop below therefore handles both modes the same way.
                    // Its header and collapse logic are gated on groupCategories, so the empty
                    // title is never shown.
                    val groups = if (groupCategories.value) Categories.shoppingGroups(visible, byId).map { it.key to it.value } else listOf(("" to "") to visible)
                    groups.forEach { (title, group) ->
                        val key = JSONArray(listOf(readSelected(selected), title.first)).toString()
                        // Collapse applies only while grouping is on. Switching grouping off shows
                        // every item but leaves collapsedCategories unchanged, so the same groups
                        // are still collapsed when grouping comes back on.
                        val collapsed = groupCategories.value && collapsedCategories.value.contains(key)
                        // The header key "category:<id>" must be unique in the whole lazy list, as
                        // Compose requires. So two groups from Categories.shoppingGroups must
                        // never share the same first title value.
                        if (groupCategories.value) lazyListScope.item(key = "category:${title.first}") {
                            // Clicking the header toggles the key in collapsedCategories and
                            // persists the set. The merged semantics give screen readers a single
                            // description for the title, count and icon, with the collapsed state.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 0.dp, top = 16.dp)
                                    .heightIn(min = 48.dp)
                                    .clickable(role = Role.Button) {
                                        val next = if (collapsed) readCollapsedCategories(collapsedCategories) - key else readCollapsedCategories(collapsedCategories) + key
                                        writeCollapsedCategories(collapsedCategories, next)
                                        // The stored value is a set, so the order of collapsed keys is not kept across restarts.
                                        vm.prefs.edit().putStringSet("shoppingCollapsedCategories", next.toSet()).apply()
                                    }
                                    .semantics(mergeDescendants = true) {
                                        heading()
                                        contentDescription = "${title.second}, ${group.size} à acheter"
                                        stateDescription = if (collapsed) "Réduit" else "Développé"
                                    },
                                horizontalArrangement = Arrangement.spacedBy(16.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Text(
                                    title.second,
                                    modifier = Modifier.weight(1f),
                                    style = MaterialTheme.typography.titleSmall,
                                )
                                // The visible text is only the number. The content description
                                // adds the words "à acheter", so a screen reader says, for
                                // example, "4 à acheter" instead of a bare "4".
                                Text(
                                    "${group.size}",
                                    modifier = Modifier.semantics { contentDescription = "${group.size} à acheter" },
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                                Icon(
                                    if (collapsed) Icons.Outlined.ChevronRight else Icons.Outlined.ExpandMore,
                                    contentDescription = null,
                                    modifier = Modifier.size(20.dp),
                                )
                            }
                        }
                        // Items of a collapsed group are not added to the list at all, so they are
                        // not composed. Each item is keyed by its record id, which must be unique
                        // across all groups.
                        if (!collapsed) lazyListScope.items(group, key = GroceryRecord::id) { entry ->
                            MarketShoppingRow(
                                entry,
                                byId,
                                { openProductRecord(byId, entry, editorRoute) },
                                !readGroupCategories(groupCategories),
                                readSelected(selected),
                                { openProductRecordCopy(byId, entry, editorRoute) },
                            ) { onEntryClick(entry, byId, editorRoute, selected, orderProducts, records, vm, undo, purchaseMessage) }
                        }
                    }
                    // The catalogue button and the empty state below use opposite conditions on
                    // visible. Exactly one of them is shown, and both switch the tab to "product".
                    if (visible.isNotEmpty()) lazyListScope.item {
                        FilledTonalButton(
                            onClick = { writeTab(tab, "product") },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 12.dp),
                        ) { Text("Voir le catalogue") }
                    }
                    if (visible.isEmpty()) lazyListScope.item {
                        Column(
                            modifier = Modifier.padding(vertical = 24.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // The heading tells two empty cases apart. If outstanding is empty,
                            // there is nothing left to buy at all. If outstanding is not empty but
                            // visible is, items still exist but the current list or shop filters
                            // hide them.
                            Text(
                                if (outstanding.isEmpty()) "Rien à acheter pour le moment" else "Aucun produit disponible dans cette sélection",
                                style = MaterialTheme.typography.titleMedium,
                            )
                            Text(
                                "Vos produits restent disponibles dans Catalogue.",
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            OutlinedButton(onClick = { writeTab(tab, "product") }) {
                                ActionButtonLabel(excluded, readSelected(selected))
                            }
                        }
                    }
                    // The bought header is always shown, even when purchases is empty, so the
                    // count can read "· 0". Clicking it flips purchasesOpen. The state description
                    // gives screen readers "Développé" (expanded) or "Réduit" (collapsed), because
                    // the chevron icon has no description.
                    lazyListScope.item {
                        TextButton(
                            onClick = {
                                writePurchasesOpen(purchasesOpen, !readPurchasesOpen(purchasesOpen))
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .semantics {
                                    stateDescription = if (readPurchasesOpen(purchasesOpen)) "Développé" else "Réduit"
                                },
                            colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.onSurface),
                            contentPadding = PaddingValues(vertical = 18.dp),
                        ) {
                            Text(
                                "Déjà achetés · ${purchases.size}",
                                modifier = Modifier.weight(1f),
                                fontWeight = FontWeight.Bold,
                                fontFamily = PantryFont,
                                style = MaterialTheme.typography.titleMedium,
                            )
                            Icon(
                                if (readPurchasesOpen(purchasesOpen)) Icons.Outlined.ExpandLess else Icons.Outlined.ExpandMore,
                                contentDescription = null,
                            )
                        }
                        HorizontalDivider()
                    }
                    // Bought rows use keys with the prefix "bought-". They share the lazy list
                    // with the to-buy rows, which are keyed by bare record ids, and the prefix
                    // keeps the same id from clashing if a record shows up in both.
                    if (readPurchasesOpen(purchasesOpen)) lazyListScope.items(purchases, key = { "bought-${it.id}" }) { purchased ->
                        // Tapping a bought row puts its product back to buy.
                        MarketShoppingRow(
                            purchased,
                            byId,
                            { openProductRecord(byId, purchased, editorRoute) },
                            place = readSelected(selected),
                        ) { byId[purchased.value("product")]?.let { changeNeed(records, vm, undo, purchaseMessage, it, true, true) } }
                    }
                    // The session purchases block is added only when this session has recorded
                    // purchases. HistoryButton receives the history and the
                    // busy and session flags, together with the list, shop and section state.
                    if (sessionPurchases.isNotEmpty()) lazyListScope.item {
                        HistoryButton(
                            lists,
                            selected,
                            sessionPurchases,
                            records,
                            history,
                            vm,
                            shop,
                            { writePurchasesOpen(purchasesOpen, it) },
                            readHistoryBusy(historyBusy),
                            { writeHistoryBusy(historyBusy, it) },
                            sessionData,
                        )
                    }
                } else {
                    // The search field and the filter controls are the first two items on every
                    // non-list tab, whatever the tab value is.
                    lazyListScope.item {
                        OutlinedTextField(
                            value = readSearch(search),
                            onValueChange = { writeSearch(search, it) },
                            modifier = Modifier.fillMaxWidth(),
                            label = { Text("Rechercher") },
                            leadingIcon = { Icon(Icons.Outlined.Search, contentDescription = null) },
                            singleLine = true,
                        )
                    }
                    lazyListScope.item {
                        GroceryAccountAppToolbar(
                            filters,
                            { openEditor(editorRoute, it) },
                            tab,
                            catalogueShop,
                            catalogueCity,
                            entryState,
                            manageOpen,
                            archive,
                            categoryManager,
                            selecting,
                            picked,
                        )
                    }
                    lazyListScope.item {
                        // The item is always added on non-list tabs, but it draws nothing unless
                        // the tab is "shop". On "shop" it shows a city panel that can be folded.
                        // Its header counts all city records in records, with no filter.
                        if (readTab(tab) == "shop") {
                            Column {
                                TextButton(
                                    onClick = {
                                        writeCitiesExpanded(citiesExpanded, !readCitiesExpanded(citiesExpanded))
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .heightIn(min = 48.dp)
                                        .semantics {
                                            // The state description gives screen readers "Déplié"
                                            // (unfolded) or "Replié" (folded), because the chevron
                                            // icon has no content description.
                                            stateDescription = if (readCitiesExpanded(citiesExpanded)) "Déplié" else "Replié"
                                        },
                                ) {
                                    Text(
                                        "Gérer les villes · ${all(records, "city").size}",
                                        modifier = Modifier.weight(1f),
                                    )
                                    Icon(
                                        if (readCitiesExpanded(citiesExpanded)) Icons.Outlined.ExpandLess else Icons.Outlined.ExpandMore,
                                        contentDescription = null,
                                    )
                                }
                                HorizontalDivider()
                                if (readCitiesExpanded(citiesExpanded)) {
                                    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                        // Adding a city opens the editor with a target of kind
                                        // "city" and no record. Each existing city opens it with
                                        // that record's own kind and the record itself, so the
                                        // editor knows it is editing, not creating.
                                        TextButton(
                                            onClick = { openEditor(editorRoute, EditTarget("city")) },
                                            modifier = Modifier.heightIn(min = 48.dp),
                                        ) { Text("Ajouter une ville") }
                                        all(records, "city").forEach { city ->
                                            TextButton(
                                                onClick = { openEditor(editorRoute, EditTarget(city.kind, city)) },
                                            ) {
                                                Icon(
                                                    Icons.Outlined.Edit,
                                                    contentDescription = null,
                                                    modifier = Modifier.size(18.dp),
                                                )
                                                Spacer(Modifier.width(8.dp))
                                                Text(city.value("name"))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The active-filter chips appear on the product tab only when at least one
                    // catalogue filter is set: a shop other than "all", a non-empty city, or a
                    // non-empty entry state. With every filter at its default, no row is added.
                    if (readTab(tab) == "product" &&
                        (readCatalogueShop(catalogueShop) != "all" ||
                            readCatalogueCity(catalogueCity).isNotEmpty() ||
                            readEntryState(entryState).isNotEmpty())
                    ) lazyListScope.item {
                        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            FilterChips(catalogueShop, catalogueCity, entryState, byId)
                        }
                    }
                    if (readTab(tab) == "product") lazyListScope.item {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The count is the size of catalogue, the filtered list the caller
                            // passed in. It does not count the products in the sections below.
                            Text(
                                "${catalogue.size} produits",
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                    // The selection toolbar appears only while selection mode is on and the
                    // product tab is shown. It receives picked, catalogue and the undo and message
                    // holders that selectionControls works with.
                    if (readSelecting(selecting) && readTab(tab) == "product") lazyListScope.item {
                        selectionControls(
                            picked,
                            catalogue,
                            byId,
                            records,
                            vm,
                            selecting,
                            assigning,
                            undo,
                            purchaseMessage,
                        )
                    }
                    if (readTab(tab) == "product") {
                        lazyListScope.item {
                            Row(
                                modifier = Modifier.horizontalScroll(rememberScrollState()),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                            ) {
                                // The source chips store the fixed keys "all", "store" and
                                // "fourche" in catalogueSource. The French labels are only for
                                // display, so any code that reads catalogueSource must compare
                                // against these keys.
                                listOf("all" to "Tous", "store" to "En magasin", "fourche" to "La Fourche").forEach { (source, label) ->
                                    FilterChip(
                                        selected = readCatalogueSource(catalogueSource) == source,
                                        onClick = { selectCatalogueSource(source, catalogueSource) },
                                        label = { Text(label) },
                                    )
                                }
                            }
                        }
                        lazyListScope.item {
                            CatalogueToolbar(catalogueSections, openedCatalogue, vm, editorRoute, search)
                        }
                        // A search that is not blank shows catalogue as a flat list keyed by
                        // record id, ignoring sections. A blank or whitespace-only search shows
                        // the catalogue grouped by section. The section summary from
                        // CatalogueToolbar is added in both cases.
                        if (!readSearch(search).isBlank()) {
                            lazyListScope.items(catalogue, key = GroceryRecord::id) { product ->
                                CatalogueProduct(
                                    product,
                                    availability,
                                    records,
                                    picked,
                                    vm,
                                    editorRoute,
                                    selected,
                                    selecting,
                                    undo,
                                    purchaseMessage,
                                )
                            }
                        } else {
                            // Each section header is keyed "catalogue-category:<id>". The rows
                            // inside a section are keyed "<section id>:<product id>", so the same
                            // product can appear under several sections without a duplicate key.
                            catalogueSections.forEach { section ->
                                lazyListScope.item(key = "catalogue-category:${section.id}") {
                                    CategoryItem(section, dark, byId, editorRoute, openedCatalogue, vm)
                                }
                                // Products of a section are added only while that section is open
                                // in openedCatalogue. Otherwise just the header, drawn by
                                // CategoryItem, is shown.
                                if (catalogueOpen(openedCatalogue, section.id)) {
                                    lazyListScope.items(section.products, key = { "${section.id}:${it.id}" }) { product ->
                                        CatalogueProduct(
                                            product,
                                            availability,
                                            records,
                                            picked,
                                            vm,
                                            editorRoute,
                                            selected,
                                            selecting,
                                            undo,
                                            purchaseMessage,
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // Tabs other than "product" and the list tab show catalogue as plain rows
                        // keyed by record id, each drawn as a shop card with its city and its number
                        // of active prices, opening the editor on tap.
                        lazyListScope.items(catalogue, key = GroceryRecord::id) { entry ->
                            PantryShopRow(entry, byId[entry.value("city")]?.value("name").orEmpty(), records.count { it.kind == "price" && !it.archived && it.value("shop") == entry.id }) {
                                openEditor(editorRoute, EditTarget(entry.kind, entry))
                            }
                        }
                    }
                    // The empty message is chosen in order: archive mode first, then a non-empty
                    // search, then the general case. A search of only spaces counts as a search
                    // here, even though it counts as blank when choosing between the flat and
                    // sectioned catalogue.
                    if (catalogue.isEmpty()) lazyListScope.item {
                        Text(
                            if (readArchive(archive)) "Aucune archive dans cette sélection"
                            else if (readSearch(search).isNotEmpty()) "Aucun résultat pour cette recherche"
                            else "Aucun élément dans cette sélection",
                            modifier = Modifier.padding(vertical = 24.dp),
                        )
                    }
                }
            }

// One catalogue product: its shops, whether it is to buy, picking in selection mode, adding or
// removing it from the purchases, and opening its editor.
@Composable
internal fun CatalogueProduct(
    product: GroceryRecord,
    availability: Map<String, List<GroceryRecord>>,
    records: List<GroceryRecord>,
    picked: MutableState<List<String>>,
    vm: GroceryViewModel,
    editorRoute: MutableState<String>,
    selected: MutableState<String>,
    selecting: MutableState<Boolean>,
    undo: MutableState<Operation?>,
    purchaseMessage: MutableState<String>,
) {
    PantryProductRow(
        product,
        availability[product.id].orEmpty().joinToString(" · ") { it.value("name") },
        ShoppingNeeds.product(records, product.id)?.done == false,
        readSelecting(selecting),
        product.id in readPicked(picked),
        { writePicked(picked, if (product.id in readPicked(picked)) readPicked(picked) - product.id else readPicked(picked) + product.id) },
        { addProduct(records, vm, undo, purchaseMessage, product) },
        { openEditor(editorRoute, EditTarget(product.kind, product)) },
    )
}

/*
 * Two composable helpers read and write MutableState objects owned by the caller. One fills the
 * management dropdown: each entry first sets manageOpen to false, then flips a flag. The other
 * shows one removable chip for each active catalogue filter, looking up shop and city names by id
 * in byID.
 */
/** Entries of the management menu; each entry closes the menu before acting. */
@Composable
internal fun ColumnScope.DropdownMenuEntries(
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
            text = { Icon(Icons.Outlined.Category, contentDescription = "Catégories") },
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
internal fun FlowRowScope.FilterChips(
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
            trailingIcon = { Icon(Icons.Outlined.Close, contentDescription = "Retirer le filtre") },
        )
    }
    // An empty string means no city filter, and clicking the chip sets it back to empty.
    if (catalogueCity.value.isNotEmpty()) {
        InputChip(
            selected = true,
            onClick = { catalogueCity.value = "" },
            label = { Text(byID[catalogueCity.value]?.value("name") ?: "") },
            trailingIcon = { Icon(Icons.Outlined.Close, contentDescription = "Retirer le filtre") },
        )
    }
    // "bought" is labelled "Pas à acheter", and every other non-empty value is labelled "À
    // acheter".
    if (entryState.value.isNotEmpty()) {
        InputChip(
            selected = true,
            onClick = { entryState.value = "" },
            label = { Text(if (entryState.value == "bought") "Pas à acheter" else "À acheter") },
            trailingIcon = { Icon(Icons.Outlined.Close, contentDescription = "Retirer le filtre") },
        )
    }
}

/*
 * Shows the bulk-action bar for a multi-product selection: how many ids are picked, a select-all
 * action, and buttons that act on the picked set. The caller owns the picked, selecting and
 * assigning states, and this code changes them so the rest of the screen can react.
 */
@Composable
internal fun LazyItemScope.selectionControls(
    picked: MutableState<List<String>>,
    catalogue: List<GroceryRecord>,
    byID: Map<String, GroceryRecord>,
    records: List<GroceryRecord>,
    vm: GroceryViewModel,
    selecting: MutableState<Boolean>,
    assigning: MutableState<Boolean>,
    undo: MutableState<Operation?>,
    purchaseMessage: MutableState<String>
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
internal fun selectCatalogueSource(id: String, catalogueSource: MutableState<String>) {
    catalogueSource.value = id
}

/*
 * Helpers that turn button presses into GroceryViewModel calls and keep Compose state in
 * step with the result. Each action sets a busy or dialog flag, hands the work to the view model,
 * and then clears the flag, closes a dialog or shows an error in the callback that the view model
 * runs. Order confirmation and history application first build a list of record operations from
 * ShoppingNeeds or ShoppingHistory. They then pass that list to the view model in one call.
 */
// The helpers behind the login button, the sign-out action, order confirmation, history
// application and key rotation.
internal fun confirmOrderProducts(
    vm: GroceryViewModel,
    orderProducts: MutableState<List<String>?>,
    records: List<GroceryRecord>,
) {
    // A null order list counts as empty. Only products whose done is exactly false are kept, so an
    // unknown id, which gives null, drops out.
    val ids = readOrderProducts(orderProducts).orEmpty()
        .filter { id -> ShoppingNeeds.product(records, id)?.done == false }
    try {
        val operations = ids.flatMap { id ->
            ShoppingNeeds.setNeeded(records, id, needed = false, purchased = true)
        }.distinctBy { Triple(it.record, it.field, it.value) }
        vm.apply(operations) { orderConfirmed(vm, orderProducts) }
    } catch (error: IllegalArgumentException) {
        vm.notify(error.message.orEmpty())
    }
}

internal fun orderConfirmed(vm: GroceryViewModel, orderProducts: MutableState<List<String>?>) {
    // Runs as the apply callback, and setting the selection to null ends the order.
    writeOrderProducts(orderProducts, null)
    vm.notify("Commande confirmée · Produits marqués achetés partout")
}

@Composable
internal fun LoginButton(
    vm: GroceryViewModel,
    code: MutableState<String>,
    login: MutableState<Boolean>,
    loginBusy: State<Boolean>,
) {
    Button(
        enabled = !loginBusy.value && code.value.isNotBlank(),
        onClick = { loginAction(vm, code, login) },
    ) { Text(if (loginBusy.value) "Connexion…" else "Se connecter") }
}

internal fun loginAction(
    vm: GroceryViewModel,
    code: MutableState<String>,
    login: MutableState<Boolean>,
) {
    // The callback closes the login prompt and clears the typed code.
    vm.login(code.value) {
        writeLogin(login, false)
        code.value = ""
    }
}

@Composable
internal fun SignOutButton(login: MutableState<Boolean>, state: State<AppState>) {
    // The button only appears when the user is signed in, and it only reopens the login prompt.
    if (state.value.authenticated) {
        TextButton(onClick = { writeLogin(login, false) }) { Text("Se déconnecter") }
    }
}

internal fun applyHistoryNext(
    vm: GroceryViewModel,
    records: List<GroceryRecord>,
    historyBusy: MutableState<Boolean>,
    next: HistoryState,
) {
    // The busy flag stays set until the final applyHistory callback clears it.
    historyBusy.value = true
    val retained = ShoppingHistory.trim(next)
    // The settings operations come before the record operations, and both are built from the
    // trimmed history.
    val operations = ShoppingHistory.settingsOperations(records, retained) +
        ShoppingHistory.operations(records, retained)
    vm.applyHistory(operations, { }) { historyBusy.value = false }
}

internal fun rotateSignOut(
    vm: GroceryViewModel,
    rotateBusy: MutableState<Boolean>,
    rotateError: MutableState<String>,
    rotateOpen: MutableState<Boolean>,
    code: String,
    discardPending: Boolean,
) {
    rotateBusy.value = true
    rotateError.value = ""
    // Signs out every session and passes the rotation code, while discardPending decides whether
    // unsent changes are dropped.
    vm.signout(all = true, discardPending = discardPending, newCode = code) { success ->
        onRotateDone(vm, rotateBusy, rotateOpen, rotateError, success)
    }
}

internal fun onRotateDone(
    vm: GroceryViewModel,
    rotateBusy: MutableState<Boolean>,
    rotateOpen: MutableState<Boolean>,
    rotateError: MutableState<String>,
    success: Boolean,
) {
    rotateBusy.value = false
    if (success) {
        writeRotateOpen(rotateOpen, false)
    } else {
        // On failure the dialog stays open and shows the view model's current message.
        writeRotateError(rotateError, vm.message.value)
    }
}

internal fun disconnectAll(
    vm: GroceryViewModel,
    all: Boolean,
    disconnectBusy: MutableState<Boolean>,
    state: State<AppState>,
    disconnect: MutableState<Boolean?>,
) {
    disconnectBusy.value = true
    // Unsent changes are discarded whenever any are pending, so a pending count of 3 gives discard
    // = true and 0 gives false.
    vm.signout(all = all, discardPending = state.value.pending != 0) { success ->
        disconnectBusy.value = false
        // The dialog state is reset only on success.
        if (success) writeDisconnect(disconnect, null)
    }
}
