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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ListItem
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TextField
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope

/**
 * Reading value inside composition subscribes the caller, so a later write to the same holder
 * recomposes it.
 */
internal fun readAppState(state: State<AppState>): AppState = state.value
internal fun readStatus(state: State<String>): String = state.value
internal fun readMessage(state: State<String>): String = state.value
/**
 * Keeps records whose kind matches exactly and that are not archived, in their original order;
 * the result is empty when nothing matches.
 */
internal fun active(records: List<GroceryRecord>, kind: String): List<GroceryRecord> =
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
    e.fields["done"].orEmpty().map { it.id }.sorted().joinToString("|")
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
                            val visibleShops = active(records, "shop").filter {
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
                                        "Gérer les villes · ${active(records, "city").size}",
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
                                        active(records, "city").forEach { city ->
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
        TextButton(onClick = { writeLogin(login, true) }) { Text("Se déconnecter") }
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

/*
 * Builds a bottom-sheet form for one record and autosaves it to the shared preferences as JSON
 * under a key made from the record's kind and id. Each field takes its value from the saved draft
 * first, then the record, then the target's defaults, then a fixed fallback. For an existing
 * product it also keeps a needs form and the records those needs were computed from, and saves
 * both in the same draft. While product assignment is on and a product is known, ShopAssignment is
 * shown instead of the sheet.
 */
// Bottom-sheet editor for a grocery record; the form is autosaved as a draft in the shared preferences.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RecordEditor(
    target: EditTarget, records: List<GroceryRecord>, selected: String, vm: GroceryViewModel,
    close: () -> Unit, edit: (EditTarget) -> Unit
) {
    val message by vm.message.collectAsStateWithLifecycle()
    val currentError = remember { mutableStateOf("") }
    // An empty message is ignored, so the last error stays on screen after the view model clears
    // it.
    LaunchedEffect(message) { if (message.isNotEmpty()) currentError.value = message }
    val kind = target.kind
    val assigningProduct = remember { mutableStateOf(false) }
    val activeTab = rememberSaveable { mutableStateOf("general") }
    val original = target.record
    val keys = if (kind == "entry") listOf("quantity", "unit", "notes", "shop", "price", "list", "product")
        else GroceryModel.fields.getValue(kind)
    val keepEditing = rememberSaveable { mutableStateOf(true) }
    val showAdvanced = rememberSaveable { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val importing = remember { mutableStateOf(false) }
    // A stored string that is not valid JSON yields null instead of throwing.
    val restoredImport = remember { mutableStateOf(vm.prefs.getString("fourcheDraft:" + (original?.id ?: "new"), "")?.let { item -> runCatching { JSONObject(item) }.getOrNull() }) }
    val moreInformation = remember { mutableStateOf("") }
    // Editing product "p1" gives "draft:product:p1", while a new product gives
    // "draft:product:new".
    val draftKey = "draft:$kind:${original?.id ?: "new"}"
    val saved = remember(draftKey) {
        // A missing or malformed draft becomes an empty object, so every field then falls back to
        // the record or the defaults.
        runCatching { JSONObject(vm.prefs.getString(draftKey, "{}")!!) }.getOrDefault(JSONObject())
    }
    // The records a product's needs are computed from, restored from the draft when present.
    // Captured once so later recompositions keep the same base.
    val needsBase = remember {
        saved.optJSONObject("_needBase")?.let { GroceryModel.decode(it).records }
            ?: records.filter { it.id == original?.id || it.kind == "list" || (it.kind == "entry" && it.value("product") == original?.id) }
    }
    // This is null unless an existing product is being edited, and that null also stops the needs
    // data from being saved with the draft.
    val initialNeeds = remember { if (kind == "product" && original != null) ShoppingNeeds.draft(needsBase, original.id) else null }
    val needsForm = remember {
        mutableStateMapOf<String, String>().also { m ->
            saved.optJSONObject("_needForm")?.let { n -> n.keys().forEach { m[it] = n.getString(it) } }
                ?: initialNeeds?.let { m.putAll(it) }
        }
    }
    val needsBaseJson = remember {
        JSONObject(mapOf("records" to needsBase.map { r ->
            mapOf("id" to r.id, "kind" to r.kind,
                "fields" to r.fields.mapValues { (_, values) -> values.map { v -> mapOf("id" to v.id, "value" to v.value, "author" to v.author) } })
        }))
    }
    val form = remember {
        mutableStateMapOf<String, String>().also { form ->
            keys.forEach { form[it] = if (saved.has(it)) saved.optString(it) else original?.value(it) ?: target.defaults[it] ?: when (it) { "quantity" -> "1"; "unit" -> "item"; "currency" -> "EUR"; else -> "" } }
        }
    }
    LaunchedEffect(Unit) {
        if (kind == "product" && saved.has("sku")) form["sku"] = saved.optString("sku")
    }
    // Fields that were in conflict and have since been resolved take the record's value again.
    val settledTheVersion = remember { mutableSetOf<String>() }
    // This runs again whenever the record changes. Fields that were in conflict before and are no
    // longer in conflict get the record's value, then leave the set.
    LaunchedEffect(original) {
        if (original != null) {
            settledTheVersion.addAll(original.conflicts)
            val resolvedThisVersion = settledTheVersion.filter { field -> !original.conflict(field) }
            resolvedThisVersion.forEach { field -> if (form.containsKey(field)) form[field] = original.value(field) }
            settledTheVersion.removeAll(resolvedThisVersion.toSet())
        }
    }
    // The keys are snapshots, so every edit restarts this effect and rewrites the whole draft.
    LaunchedEffect(form.toMap(), needsForm.toMap()) {
        val item = JSONObject(form.toMap())
        // For products the needs form and its base are stored alongside the form.
        if (initialNeeds != null) { item.put("_needForm", JSONObject(needsForm.toMap())); item.put("_needBase", needsBaseJson) }
        vm.prefs.edit().putString(draftKey, item.toString()).apply()
    }
    val recordsById = records.associateBy { it.id }
    // Active prices of this product.
    val priceRows = records.filter { it.kind == "price" && !it.archived && it.value("product") == if (kind == "product") original?.id else form["product"] }
    val subject = if (kind == "product") original?.id else form["product"]
    val productId = subject ?: ""
    // The early return keeps the sheet from being composed during assignment, and both callbacks
    // switch assignment off.
    if (assigningProduct.value && productId.isNotEmpty()) {
        ShopAssignment(records, listOf(productId), vm, { assigningProduct.value = false }, { assigningProduct.value = false }); return
    }
    // With skipPartiallyExpanded set, the sheet opens fully expanded and has no half-height state.
    ModalBottomSheet(onDismissRequest = close, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true), sheetMaxWidth = 640.dp) {
        RecordEditorContent(kind, original, recordsById, form, initialNeeds, records, needsForm, scope, vm, showAdvanced, keys, keepEditing, close, productId, priceRows, edit, currentError, activeTab, importing, moreInformation, restoredImport, assigningProduct, needsBase, draftKey)
    }
}

/*
 * Thin getters and setters over Compose state holders let the record editor read and change its UI
 * state without touching .value at each call site; writing a MutableState makes composables that
 * read it recompose. When a record is saved, its stored draft is discarded before the editor
 * closes. Price records become a one-line label built from their shop lookup and formatted
 * amounts.
 */
private fun recordEditorMessage(message: State<String>): String = message.value

private fun recordEditorError(error: MutableState<String>): String = error.value

internal fun recordEditorSetError(error: MutableState<String>, value: String) {
    error.value = value
}

private fun recordEditorAddingShop(addingShop: MutableState<Boolean>): Boolean = addingShop.value

private fun recordEditorSetAddingShop(addingShop: MutableState<Boolean>, value: Boolean) {
    addingShop.value = value
}

private fun recordEditorDetailsTab(detailsTab: MutableState<String>): String = detailsTab.value

private fun recordEditorSetDetailsTab(detailsTab: MutableState<String>, value: String) {
    detailsTab.value = value
}

internal fun recordEditorResetCopy(resetCopy: MutableState<Boolean>): Boolean = resetCopy.value

private fun recordEditorSetResetCopy(resetCopy: MutableState<Boolean>, value: Boolean) {
    resetCopy.value = value
}

internal fun recordEditorAdvanced(advanced: MutableState<Boolean>): Boolean = advanced.value

/**
 * This setter and the ones after it are internal, so other code in the module can change these
 * flags, the imported JSON and the link error directly.
 */
internal fun recordEditorSetAdvanced(advanced: MutableState<Boolean>, value: Boolean) {
    advanced.value = value
}

private fun recordEditorImporting(importing: MutableState<Boolean>): Boolean = importing.value

internal fun recordEditorSetImporting(importing: MutableState<Boolean>, value: Boolean) {
    importing.value = value
}

private fun recordEditorImported(imported: MutableState<JSONObject?>): JSONObject? = imported.value

internal fun recordEditorSetImported(imported: MutableState<JSONObject?>, value: JSONObject?) {
    imported.value = value
}

private fun recordEditorLinkError(linkError: MutableState<String>): String = linkError.value

internal fun recordEditorSetLinkError(linkError: MutableState<String>, value: String) {
    linkError.value = value
}

/**
 * The draft key is removed before close, so reopening the editor finds no stored draft; apply()
 * does not block on the disk write.
 */
private fun recordEditorSaved(vm: GroceryViewModel, draftKey: String, close: () -> Unit) {
    vm.prefs.edit().remove(draftKey).apply()
    close()
}

// Label of the form "shop · package · amount €  unit price €/unit".
private fun recordEditorPriceLabel(byID: Map<String, GroceryRecord>, price: GroceryRecord): String {
    // The placeholder is used when the price has no shop ID and also when that ID matches no
    // record in byID.
    val shop = byID[price.value("shop")]?.value("name") ?: "Magasin non renseigné"
    val type = price.value("package")
        .let { if (it == "Imported") "Importé" else it }
    // An empty formatted amount becomes null, so the amount and its euro sign are dropped; the
    // unit price follows the same rule but ends as an empty string.
    val amount = GroceryModel.numberLabel(price.value("amount"))
        .takeIf { it.isNotEmpty() }
        ?.let { "$it €" }
    val unit = GroceryModel.numberLabel(price.value("unitAmount"))
        .takeIf { it.isNotEmpty() }
        ?.let { "$it €/${GroceryModel.unitLabel(price.value("unit"))}" }
        .orEmpty()
    return "$shop · $type · ${amount.orEmpty()} $unit"
}

/*
 * Builds the scrollable body and fixed action bar of the editor for a single grocery record, whose
 * kind is a string such as product, price, entry, list or category. Every input reads and writes
 * the shared string map `form`, and each one is filtered through isFieldVisible. The caller owns
 * all of the state: tab choice, advanced mode, link import progress, errors and the pending shop
 * flag. Those values arrive as MutableState holders, so changes made here recompose both this
 * screen and the caller. Saving, importing, copying, archiving and opening other records are
 * handed to top-level helpers and to viewModel, and the resulting records go back through `edit`
 * or end with `close`.
 */
/**
 * When `record` is null, the editor is creating a new record of `kind`. `byId` resolves the ids
 * stored in `form` to records for display, and `related` holds the offer records that the offers
 * section lists and counts.
 */
@Composable
private fun ColumnScope.RecordEditorContent(kind: String, record: GroceryRecord?, byId: Map<String, GroceryRecord>, form: SnapshotStateMap<String, String>, initialNeed: Map<String, String>?, records: List<GroceryRecord>, needForm: SnapshotStateMap<String, String>, importScope: CoroutineScope, viewModel: GroceryViewModel, advancedState: MutableState<Boolean>, keys: List<String>, resetCopyState: MutableState<Boolean>, close: () -> Unit, productId: String, related: List<GroceryRecord>, edit: (EditTarget) -> Unit, errorState: MutableState<String>, detailsTabState: MutableState<String>, importingState: MutableState<Boolean>, linkErrorState: MutableState<String>, importedState: MutableState<JSONObject?>, addingShopState: MutableState<Boolean>, needBase: List<GroceryRecord>, draftKey: String) {
    // imePadding lifts the whole column, action bar included, above the on-screen keyboard.
    Column(modifier = Modifier.fillMaxWidth().imePadding(), verticalArrangement = Arrangement.Top) {
        // Using weight(1f, fill = false) lets the scroll area shrink to fit short content while
        // still giving way to the action bar when the content is long, so the bar is never pushed
        // off screen.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f, fill = false).verticalScroll(rememberScrollState()).padding(horizontal = 22.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // For a new record the title comes from newTitles.getValue(kind), which throws if that
            // map lacks the kind. An existing product shows its own name, a price shows a fixed
            // title, and any other kind shows "Modifier : " followed by the kind's display name.
            Text(
                text = if (record == null) GroceryModel.newTitles.getValue(kind) else if (kind == "product") record.value("name") else if (kind == "price") "Format et prix" else "Modifier : " + GroceryModel.kindNames.getValue(kind),
                fontFamily = PantryFont,
                fontSize = 26.sp,
            )
            if (errorState.value.isNotEmpty()) {
                Text(errorState.value, color = MaterialTheme.colorScheme.error)
            }
            if (kind == "entry") {
                // The product and list ids held in `form` are resolved through `byId`, and a
                // missing id becomes an empty string. For example, an unknown product in list
                // "Courses" renders as " · Courses".
                Text(
                    "${byId[form["product"]]?.value("name").orEmpty()} · ${byId[form["list"]]?.value("name").orEmpty()}",
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            if (kind == "product" && record != null) {
                // The index is derived from the string, so any value other than "general" selects
                // the second tab.
                TabRow(selectedTabIndex = if (detailsTabState.value == "general") 0 else 1) {
                    Tab(
                        selected = detailsTabState.value == "general",
                        onClick = { detailsTabState.value = "general" },
                        text = { Text("Général") },
                    )
                    // The tab label counts every related offer, including offers from several
                    // shops.
                    Tab(
                        selected = detailsTabState.value == "offers",
                        onClick = { detailsTabState.value = "offers" },
                        text = { Text("Formats et magasins · ${related.size}") },
                    )
                }
            }
            if (kind == "price") {
                Text(byId[form["product"]]?.value("name").orEmpty(), style = MaterialTheme.typography.titleMedium)
            }
            // Every kind except product always shows the general section, while a product shows it
            // only on the general tab.
            if (kind != "product" || detailsTabState.value == "general") {
                // Need fields appear only when editing an existing product that has initial need
                // values.
                if (kind == "product" && record != null && initialNeed != null) {
                    SharedNeedFields(records, record.id, needForm)
                }
                if (kind == "price") {
                    OfferFields(form, records)
                }
                // The link block appears for products in advanced mode, for products whose
                // retailer is La Fourche, or for products that already have a URL.
                if (kind == "product" && (advancedState.value || form["retailer"] == "lafourche" || form["url"].orEmpty().isNotBlank())) {
                    OutlinedTextField(
                        value = form["url"].orEmpty(),
                        onValueChange = {
                            form["url"] = FourcheProduct.canonicalURL(it)
                            linkErrorState.value = ""
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !importingState.value,
                        label = { Text("Lien du produit") },
                        placeholder = { Text("https://") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri),
                        singleLine = true,
                    )
                    // The button is disabled while an import is running or while the URL is blank.
                    // importFromLink is passed the state holders it updates.
                    OutlinedButton(
                        onClick = {
                            importRecordAction(importScope, importingState, linkErrorState, viewModel, record, form, importedState, advancedState)
                        },
                        enabled = !importingState.value && form["url"].orEmpty().isNotBlank(),
                    ) {
                        Text(if (importingState.value) "Lecture du produit…" else "Remplir depuis ce lien")
                    }
                    // The summary counts as current only when the imported product URL equals the
                    // URL in the form, so editing the link reverts the text to the hint.
                    // getJSONObject throws if the "product" or "price" object is absent.
                    val imported = importedState.value
                    Text(
                        if (imported != null && imported.getJSONObject("product").optString("url") == form["url"]) {
                            // A blank amount reads "Prix indisponible". Otherwise the amount is
                            // formatted and suffixed with " €", so "2.5" becomes
                            // numberLabel("2.5") + " €".
                            val amount = imported.getJSONObject("price").optString("amount")
                            "Détails remplis · " + (if (amount.isBlank()) "Prix indisponible" else GroceryModel.numberLabel(amount) + " €") + ". Vérifiez puis enregistrez."
                        } else {
                            "Collez un lien pour remplir le nom, la marque, le format et le prix. Votre catégorie et vos notes sont conservées."
                        },
                        style = MaterialTheme.typography.bodySmall,
                    )
                    if (linkErrorState.value.isNotEmpty()) {
                        Text(linkErrorState.value, color = MaterialTheme.colorScheme.error)
                    }
                    HorizontalDivider()
                }
                // Field order follows the order of `keys`. Each key becomes a retailer choice, a
                // reference choice, a unit choice or a text field, tested in that order.
                for (key in keys.filter { key ->
                    isFieldVisible(kind, key, form, advancedState)
                }) {
                    // When no label is defined, the raw key is shown.
                    val label = GroceryModel.labels[key] ?: key
                    if (key == "retailer") {
                        Choice(label, form[key].orEmpty(), listOf("" to "En magasin", "lafourche" to "La Fourche")) {
                            form[key] = it
                        }
                    } else if (GroceryModel.fields.containsKey(key)) {
                        // The price choices are limited to related offers from the shop currently
                        // chosen in the form. Any other reference key lists the non-archived
                        // records whose kind equals the key.
                        val choices = if (key == "price") {
                            related.filter { it.value("shop") == form["shop"] }
                        } else {
                            records.filter { it.kind == key && !it.archived }
                        }
                        // Each option pairs a record id with its display text, and the leading ""
                        // option stands for no value.
                        val options = choices.map { it.id to if (key == "price") recordEditorPriceLabel(byId, it) else it.value("name") }
                        Choice(label, form[key].orEmpty(), listOf("" to "Non renseigné") + options) {
                            form[key] = it
                            // A different shop or product invalidates the chosen price.
                            if (key == "shop" || key == "product") {
                                form["price"] = ""
                            }
                        }
                    } else if (key == "unit" || key == "sizeUnit") {
                        // The empty option means the unit is unspecified. Every known unit follows
                        // it, shown by its label.
                        Choice(label, form[key].orEmpty(), listOf("" to "Non précisé") + GroceryModel.units.map { it to GroceryModel.unitLabel(it) }) {
                            form[key] = it
                        }
                    } else {
                        // Numeric fields are displayed through numberLabel, and typed commas are
                        // stored as dots, so "1,5" is saved as "1.5".
                        val numeric = key in listOf("amount", "unitAmount", "quantity", "size")
                        TextField(
                            value = if (numeric) GroceryModel.numberLabel(form[key].orEmpty()) else form[key].orEmpty(),
                            onValueChange = { form[key] = if (numeric) it.replace(',', '.') else it },
                            modifier = Modifier.fillMaxWidth(),
                            readOnly = key == "currency",
                            label = { Text(label) },
                            keyboardOptions = KeyboardOptions(keyboardType = if (numeric) KeyboardType.Decimal else KeyboardType.Text),
                            minLines = if (key == "notes") 2 else 1,
                        )
                    }
                }
                // The category icon and colour are edited here rather than in the key loop, which
                // hides them.
                if (kind == "category") {
                    CategoryAppearance(form)
                }
                if (kind == "entry" || kind == "product") {
                    // Advanced mode widens the field set for both entries and products, as
                    // isFieldVisible shows.
                    TextButton({ advancedState.value = advancedState.value.not() }) {
                        Text (if (advancedState.value) "Masquer" else "Plus de champs")
                    }
                }
                // Copy and archive actions exist only for records that are already saved.
                if (record != null) {
                    if (kind == "list") {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Checkbox(resetCopyState.value, { resetCopyState.value = it })
                            Text("Tout remettre à acheter dans la copie")
                        }
                        // The copy receives the checkbox value, which sets whether items are reset
                        // to buy, and then the editor closes.
                        TextButton({
                            duplicateRecordAction(viewModel, record, close, resetCopyState)
                        }) { Text("Copier") }
                    }
                    // The current archived flag is passed along, and the button label switches
                    // between restore and archive to match it.
                    TextButton({
                        archiveRecordAction(viewModel, record, close)
                    }) {
                        Text(if (record.archived) "Restaurer" else "Archiver")
                    }
                }
            }
            // Products show this section on their offers tab. Entries always show it, below their
            // general fields.
            if ((kind == "product" && detailsTabState.value == "offers") || kind == "entry") {
                HorizontalDivider()
                Text(
                    "Magasins et prix",
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    "Un produit peut être disponible dans plusieurs magasins, avec ou sans prix.",
                    fontSize = 12.sp,
                )
                // Shop links can only be looked up once the product has an id.
                if (productId.isNotEmpty()) {
                    // Shops linked to the product that have no offer yet.
                    ShopLinks.shops(records, productId).filter { shop -> related.none { it.value("shop") == shop.id } }
                        .forEach { shop ->
                            TextButton({
                                priceOfProductAction(edit, productId, shop)
                            }) { Text("${shop.value("name")} · Prix non renseigné") }
                        }
                }
                // Offers are grouped by ProductChoices.key. Each group gets a heading and the name
                // of its category, falling back to "Sans catégorie" when none resolves.
                related.groupBy { ProductChoices.key(it) }.forEach { (key, values) ->
                    Spacer(Modifier.height(12.dp))
                    Text(ProductChoices.label(key), style = MaterialTheme.typography.titleMedium)
                    Text(
                        byId[ProductChoices.category(records, productId, key)]?.value("name") ?: "Sans catégorie",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    values.forEach { offer ->
                        ListItem(
                            modifier = Modifier.clickable {
                                // Tapping an offer reopens the editor on that offer record.
                                priceOfRecordAction(edit, offer)
                            },
                            headlineContent = { shopNameLabel(byId, offer) },
                            supportingContent = { shopCityLabel(byId, offer) },
                            trailingContent = {
                                Text(
                                    if (offer.value("amount").isNotEmpty()) {
                                        // The display prefers the total amount, then the unit
                                        // price, then a placeholder. For example, an empty amount
                                        // with unitAmount "3.2" and unit "kg" shows
                                        // numberLabel("3.2") + " € / " + unitLabel("kg").
                                        GroceryModel.numberLabel(offer.value("amount")) + " €"
                                    } else if (offer.value("unitAmount").isNotEmpty()) {
                                        GroceryModel.numberLabel(offer.value("unitAmount")) + " € / " + GroceryModel.unitLabel(offer.value("unit"))
                                    } else {
                                        "Prix non renseigné"
                                    },
                                )
                            },
                        )
                        HorizontalDivider()
                    }
                }
                // This only raises the caller's adding-shop flag, and the button stays disabled
                // until the product has an id.
                OutlinedButton({ addingShopState.value = true }, enabled = productId.isNotEmpty()) { Text("Ajouter un magasin") }
                if (productId.isEmpty()) {
                    Text(
                        "Enregistrez le produit pour lui ajouter un magasin.",
                        fontSize = 12.sp,
                    )
                }
                TextButton({
                    // editNewOffer builds the new offer from the kind, the record and the current
                    // form, then passes it to `edit`.
                    priceEditAction(edit, kind, record, form)
                }) { Text("Ajouter un format") }
                if (kind == "entry") {
                    TextButton({
                        // This opens the product named in the entry's form through `edit`.
                        productEditAction(edit, byId, form)
                    }) {
                        Text("Modifier le produit")
                    }
                }
            }
            // The bottom spacer keeps the last item clear of the action bar.
            Spacer(Modifier.height(28.dp))
        }
        // The action bar sits outside the scroll area so it stays fixed. A product's offers tab
        // has no save button, because offers are saved from their own editors.
        if (kind != "product" || detailsTabState.value == "general") {
            HorizontalDivider()
            Box(Modifier.fillMaxWidth().padding(horizontal = 22.dp, vertical = 12.dp)) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    OutlinedButton({ close() }) { Text("Annuler") }
                    // Saving is blocked while a link import runs. saveRecord receives the form,
                    // the need state and the callbacks, so it can report an error, reopen a record
                    // or close.
                    Button(
                        onClick = {
                            saveRecordAction(
                                kind,
                                form,
                                record,
                                keys,
                                records,
                                initialNeed,
                                needForm,
                                needBase,
                                viewModel,
                                errorState,
                                importedState,
                                draftKey,
                                edit,
                                close,
                            )
                        },
                        enabled = !importingState.value,
                    ) { Text("Enregistrer") }
                }
            }
        }
    }
}

// Decides which of the record's keys get an input field in the editor.
private fun isFieldVisible(kind: String, key: String, form: SnapshotStateMap<String, String>, advancedState: MutableState<Boolean>): Boolean {
    // Price records hide every key, and categories hide icon and colour. Currency is never shown.
    // A product's url has its own link block, and an entry outside advanced mode shows only
    // quantity, unit and notes.
    val shown = !(kind == "price") && !(kind == "category" && key in listOf(
        "icon",
        "color",
    )) &&
        key !=
        "currency" && !(kind == "product" && key == "url") && !(kind == "entry" && !advancedState.value && key !in
        listOf(
            "quantity",
            "unit",
            "notes",
        ))
    // Keys excluded by the base rule are hidden before any later check runs.
    if (!shown) {
        return false
    }
    // An in-store product without a link hides its shop details until advanced mode is on.
    if (kind == "product" && !advancedState.value && form["url"].orEmpty().isBlank() && form["retailer"] != "lafourche" && key in listOf(
            "retailer",
            "url",
            "brand",
            "pack",
        )) {
        return false
    }
    if (kind == "price" && key == "product") {
        return form["product"].isNullOrEmpty()
    }
    // Any key that passes every rule gets a field.
    return true
}
