/*
 * Builds a bottom-sheet form for one record and autosaves it to the shared preferences as JSON
 * under a key made from the record's kind and id. Each field takes its value from the saved draft
 * first, then the record, then the target's defaults, then a fixed fallback. For an existing
 * product it also keeps a needs form and the records those needs were computed from, and saves
 * both in the same draft. While product assignment is on and a product is known, ShopAssignment is
 * shown instead of the sheet.
 */
package studio.beldavan.groceries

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
import org.json.JSONObject

// Bottom-sheet editor for a grocery record; the form is autosaved as a draft in the shared preferences.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecordEditor(
    target: EditTarget, records: List<GroceryRecord>, selected: String, vm: GroceryViewModel,
    close: () -> Unit, edit: (EditTarget) -> Unit
) {
    val message by vm.message.collectAsStateWithLifecycle()
    var currentError by remember { mutableStateOf("") }
    // An empty message is ignored, so the last error stays on screen after the view model clears
    // it.
    LaunchedEffect(message) { if (message.isNotEmpty()) currentError = message }
    val kind = target.kind
    var assigningProduct by remember { mutableStateOf(false) }
    var activeTab by rememberSaveable { mutableStateOf("general") }
    val original = target.record
    val keys = if (kind == "entry") listOf("quantity", "unit", "notes", "shop", "price", "list", "product")
        else GroceryModel.fields.getValue(kind)
    var keepEditing by rememberSaveable { mutableStateOf(true) }
    var showAdvanced by rememberSaveable { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    var importing by remember { mutableStateOf(false) }
    // A stored string that is not valid JSON yields null instead of throwing.
    var restoredImport by remember { mutableStateOf(vm.prefs.getString("fourcheDraft:" + (original?.id ?: "new"), "")?.let { item -> runCatching { JSONObject(item) }.getOrNull() }) }
    var moreInformation by remember { mutableStateOf("") }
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
    if (assigningProduct && productId.isNotEmpty()) {
        ShopAssignment(records, listOf(productId), vm, { assigningProduct = false }, { assigningProduct = false }); return
    }
    // With skipPartiallyExpanded set, the sheet opens fully expanded and has no half-height state.
    ModalBottomSheet(onDismissRequest = close, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true), sheetMaxWidth = 640.dp) {
        RecordEditorContent(kind, original, recordsById, form, initialNeeds, records, needsForm, scope, vm, showAdvanced, keys, keepEditing, close, productId, priceRows, edit, currentError, activeTab, importing, moreInformation, restoredImport, assigningProduct, needsBase, draftKey)
    }
}
