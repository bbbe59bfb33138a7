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

/**
 * Reading value inside composition subscribes the caller, so a later write to the same holder
 * recomposes it.
 */
private fun readAppState(state: State<AppState>): AppState = state.value
private fun readStatus(state: State<String>): String = state.value
private fun readMessage(state: State<String>): String = state.value
/**
 * Keeps records whose kind matches exactly and that are not archived, in their original order, so
 * archived records are left out despite the name; the result is empty when nothing matches.
 */
private fun all(records: List<GroceryRecord>, kind: String): List<GroceryRecord> =
    records.filter { it.kind == kind && !it.archived }
private fun readTab(state: MutableState<String>): String = state.value
/**
 * Each writer replaces the whole value, and readers of the same holder see the new value.
 */
private fun writeTab(tab: MutableState<String>, value: String) {
    tab.value = value
}
private fun readSelected(state: MutableState<String>): String = state.value
private fun writeSelected(selected: MutableState<String>, value: String) {
    selected.value = value
}
private fun readCity(state: MutableState<String>): String = state.value
private fun writeCity(city: MutableState<String>, value: String) {
    city.value = value
}
private fun readShop(state: MutableState<String>): String = state.value
private fun writeShop(shop: MutableState<String>, value: String) {
    shop.value = value
}
private fun readTheme(state: MutableState<String>): String = state.value
private fun writeTheme(theme: MutableState<String>, value: String) {
    theme.value = value
}
private fun readSearch(state: MutableState<String>): String = state.value
private fun writeSearch(search: MutableState<String>, value: String) {
    search.value = value
}
private fun readCatalogueShop(state: MutableState<String?>): String? = state.value
private fun writeCatalogueShop(catalogueShop: MutableState<String?>, value: String?) {
    catalogueShop.value = value
}
private fun readCatalogueSource(state: MutableState<String?>): String? = state.value
private fun writeCatalogueSource(catalogueSource: MutableState<String?>, value: String?) {
    catalogueSource.value = value
}
private fun readCatalogueCity(state: MutableState<String?>): String? = state.value
private fun writeCatalogueCity(catalogueCity: MutableState<String?>, value: String?) {
    catalogueCity.value = value
}
private fun readEntryState(state: MutableState<String?>): String? = state.value
private fun writeEntryState(entryState: MutableState<String?>, value: String?) {
    entryState.value = value
}
/**
 * The list keeps insertion order, and toggleCatalogue appends newly opened ids to its end.
 */
private fun readOpenedCatalogue(state: MutableState<List<String>>): List<String> = state.value
private fun writeOpenedCatalogue(openedCatalogue: MutableState<List<String>>, value: List<String>) {
    openedCatalogue.value = value
}
/**
 * The state is written before the prefs, and the prefs get a set copy, so duplicates and order
 * survive only in the in-memory list.
 */
private fun saveOpened(vm: GroceryViewModel, openedCatalogue: MutableState<List<String>>, ids: List<String>) { writeOpenedCatalogue(openedCatalogue, ids); vm.prefs.edit().putStringSet("pantryCatalogueOpenCategories", ids.toSet()).apply() }
/**
 * True when the id appears anywhere in the opened list.
 */
private fun catalogueOpen(openedCatalogue: MutableState<List<String>>, id: String): Boolean = id in readOpenedCatalogue(openedCatalogue)
/**
 * An id already present is removed, and any other id is appended: with ["a","b"], toggling "a"
 * gives ["b"] and toggling "c" gives ["a","b","c"]. Either way the new list is persisted through
 * saveOpened.
 */
private fun toggleCatalogue(openedCatalogue: MutableState<List<String>>, vm: GroceryViewModel, id: String) { saveOpened(vm, openedCatalogue, if (id in readOpenedCatalogue(openedCatalogue)) readOpenedCatalogue(openedCatalogue) - id else readOpenedCatalogue(openedCatalogue) + id) }
private fun readSort(state: MutableState<String>): String = state.value
private fun writeSort(sort: MutableState<String>, value: String) {
    sort.value = value
}
private fun readCategoryManager(state: MutableState<Boolean>): Boolean = state.value
private fun writeCategoryManager(categoryManager: MutableState<Boolean>, value: Boolean) {
    categoryManager.value = value
}
private fun readFilters(state: MutableState<Boolean>): Boolean = state.value
private fun writeFilters(filters: MutableState<Boolean>, value: Boolean) {
    filters.value = value
}
private fun readCitiesExpanded(state: MutableState<Boolean>): Boolean = state.value
private fun writeCitiesExpanded(citiesExpanded: MutableState<Boolean>, value: Boolean) {
    citiesExpanded.value = value
}
private fun readArchive(state: MutableState<Boolean>): Boolean = state.value
private fun writeArchive(archive: MutableState<Boolean>, value: Boolean) {
    archive.value = value
}
private fun readSelecting(state: MutableState<Boolean>): Boolean = state.value
private fun writeSelecting(selecting: MutableState<Boolean>, value: Boolean) {
    selecting.value = value
}
private fun readPicked(state: MutableState<List<String>>): List<String> = state.value
private fun writePicked(picked: MutableState<List<String>>, value: List<String>) {
    picked.value = value
}
private fun readAssigning(state: MutableState<Boolean>): Boolean = state.value
private fun writeAssigning(assigning: MutableState<Boolean>, value: Boolean) {
    assigning.value = value
}
private fun readHistoryOpen(state: MutableState<Boolean>): Boolean = state.value
private fun writeHistoryOpen(historyOpen: MutableState<Boolean>, value: Boolean) {
    historyOpen.value = value
}
private fun readHistoryBusy(state: MutableState<Boolean>): Boolean = state.value
private fun writeHistoryBusy(historyBusy: MutableState<Boolean>, value: Boolean) {
    historyBusy.value = value
}
private fun readRotateOpen(state: MutableState<Boolean>): Boolean = state.value
private fun writeRotateOpen(rotateOpen: MutableState<Boolean>, value: Boolean) {
    rotateOpen.value = value
}
private fun readRotateBusy(state: MutableState<Boolean>): Boolean = state.value
private fun writeRotateBusy(rotateBusy: MutableState<Boolean>, value: Boolean) {
    rotateBusy.value = value
}
private fun readRotateError(state: MutableState<String?>): String? = state.value
private fun writeRotateError(rotateError: MutableState<String?>, value: String?) {
    rotateError.value = value
}
/**
 * Nullable, so null is a third value kept apart from false.
 */
private fun readDisconnect(state: MutableState<Boolean?>): Boolean? = state.value
private fun writeDisconnect(disconnect: MutableState<Boolean?>, value: Boolean?) {
    disconnect.value = value
}
private fun readDisconnectBusy(state: MutableState<Boolean>): Boolean = state.value
private fun writeDisconnectBusy(disconnectBusy: MutableState<Boolean>, value: Boolean) {
    disconnectBusy.value = value
}
private fun readSettings(state: MutableState<Boolean>): Boolean = state.value
private fun writeSettings(settings: MutableState<Boolean>, value: Boolean) {
    settings.value = value
}
private fun readLogin(state: MutableState<Boolean>): Boolean = state.value
private fun writeLogin(login: MutableState<Boolean>, value: Boolean) {
    login.value = value
}
private fun readListMenu(state: MutableState<Boolean>): Boolean = state.value
private fun writeListMenu(listMenu: MutableState<Boolean>, value: Boolean) {
    listMenu.value = value
}
private fun readExcludedOpen(state: MutableState<Boolean>): Boolean = state.value
private fun writeExcludedOpen(excludedOpen: MutableState<Boolean>, value: Boolean) {
    excludedOpen.value = value
}
private fun writeCollapsedCategories(collapsedCategories: MutableState<List<String>>, value: List<String>) {
    collapsedCategories.value = value
}
private fun readCollapsedCategories(state: MutableState<List<String>>): List<String> = state.value
private fun readGroupCategories(state: MutableState<Boolean>): Boolean = state.value
private fun writeGroupCategories(groupCategories: MutableState<Boolean>, value: Boolean) {
    groupCategories.value = value
}
private fun readPurchasesOpen(state: MutableState<Boolean>): Boolean = state.value
private fun writePurchasesOpen(purchasesOpen: MutableState<Boolean>, value: Boolean) {
    purchasesOpen.value = value
}
private fun readEntryChoices(state: MutableState<String?>): String? = state.value
private fun writeEntryChoices(entryChoices: MutableState<String?>, value: String?) {
    entryChoices.value = value
}
private fun readEditorRoute(state: MutableState<String>): String = state.value
private fun writeEditorRoute(editorRoute: MutableState<String>, value: String) {
    editorRoute.value = value
}
/**
 * The last element is the most recent earlier route, and closeEditor takes from the end.
 */
private fun readEditorStack(state: MutableState<List<String>>): List<String> = state.value
private fun writeEditorStack(editorStack: MutableState<List<String>>, value: List<String>) {
    editorStack.value = value
}
/**
 * Builds a route such as {"kind":"item","id":"","defaults":{...}}. The id is an empty string when
 * the target has no record, and the defaults map is wrapped as a nested JSON object.
 */
private fun targetRoute(target: EditTarget): String =
    JSONObject().put("kind", target.kind).put("id", target.record?.id.orEmpty())
        .put("defaults", JSONObject(target.defaults)).toString()
/**
 * Only the current route is replaced and editorStack is left untouched, so closeEditor can return
 * here only if the caller has pushed this route onto the stack.
 */
private fun openEditor(editorRoute: MutableState<String>, target: EditTarget) { writeEditorRoute(editorRoute, targetRoute(target)) }
// Returns to the previous editor route on the stack, or to none when the stack is empty.
private fun closeEditor(editorStack: MutableState<List<String>>, editorRoute: MutableState<String>) {
    // The last route is read before the stack is shortened. On an empty stack the route becomes
    // "", and dropLast leaves the stack empty.
    writeEditorRoute(editorRoute, readEditorStack(editorStack).lastOrNull() ?: "")
    writeEditorStack(editorStack, readEditorStack(editorStack).dropLast(1))
}
private fun readSessionData(state: MutableState<String>): String = state.value
private fun writeSessionData(sessionData: MutableState<String>, value: String) {
    sessionData.value = value
}
/**
 * Forwards the current selected and shop values to ShoppingNeeds.at, so results follow whatever
 * those holders contain at call time.
 */
private fun entries(records: List<GroceryRecord>, selected: MutableState<String>, shop: MutableState<String>) =
    ShoppingNeeds.at(records, readSelected(selected), readShop(shop))
// Sorted ids of the entry's "done" versions, joined into one comparable string.
private fun version(e: GroceryRecord): String =
    (e.fields["done"] as List<Version>?).orEmpty().map { it.id }.sorted().joinToString("|")
// Records the versions of the selected list's done entries as the session baseline and persists it.
private fun finishSession(vm: GroceryViewModel, sessionData: MutableState<String>, records: List<GroceryRecord>, selected: MutableState<String>, shop: MutableState<String>) {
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
private fun readUndo(state: MutableState<Operation?>): Operation? = state.value
private fun writeUndo(undo: MutableState<Operation?>, operation: Operation?) {
    undo.value = operation
}
private fun readPurchaseMessage(state: MutableState<String?>): String? = state.value
private fun writePurchaseMessage(purchaseMessage: MutableState<String?>, value: String?) {
    purchaseMessage.value = value
}
private fun productEntries(records: List<GroceryRecord>, id: String?): List<GroceryRecord> {
    // Turns the nullable lookup into a list of zero or one element, so callers can iterate without
    // a null check.
    val item = ShoppingNeeds.product(records, id); return if (item == null) emptyList() else listOf(item)
}
private fun readManageOpen(state: MutableState<Boolean>): Boolean = state.value
