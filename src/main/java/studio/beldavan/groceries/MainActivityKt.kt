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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope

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
