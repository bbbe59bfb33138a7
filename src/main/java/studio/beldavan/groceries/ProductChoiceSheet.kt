/*
 * Shows a modal bottom sheet for adding or editing a product's entry on a shopping list. It seeds
 * its form from existing entry records, a per-list, per-product preference read from
 * SharedPreferences, and the product's offers. Most fields live in rememberSaveable so they
 * survive activity recreation, while transient flags use plain remember. Back presses and sheet
 * dismissal share one dismiss path that reads the busy and dirty flags. Every value and its setter
 * goes to productChoiceSheetContent, which renders the form and performs saves.
 */
package studio.beldavan.groceries

import android.content.SharedPreferences
import androidx.activity.compose.BackHandler
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import org.json.JSONObject
import java.util.UUID
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.semantics.Role
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.ui.text.input.KeyboardType

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductChoiceSheet(
    product: GroceryRecord,
    initialEntry: GroceryRecord?,
    records: List<GroceryRecord>,
    selected: String,
    prefs: SharedPreferences,
    save: (List<Operation>, () -> Unit, (String) -> Unit) -> Unit,
    destinationChanged: (String) -> Unit,
    close: () -> Unit,
    removed: (Operation) -> Unit,
    filterShop: String = "all",
    filterCity: String = "",
    filterCategories: List<String> = emptyList()
) {
    // Matches the originally selected list, not the destination, and keeps entries already marked
    // done.
    val initialEntries = records.filter { it.kind == "entry" && !it.archived && it.value("list") == selected && it.value("product") == product.id }
    // Computed once. Without an explicit entry it uses the sole matching entry only if that entry
    // is not done, so two entries or one done entry give null.
    val first = remember { initialEntry ?: initialEntries.singleOrNull()?.takeIf { !it.done } }
    val baseSnapshot = rememberSaveable { mutableStateOf(ProductChoices.snapshot(first)) }
    val base = ProductChoices.restore(baseSnapshot.value)
    // Opens on the overview of the list's entries only when no entry was picked but matching
    // entries exist, for example two open entries.
    val overview = rememberSaveable { mutableStateOf(first == null && initialEntries.isNotEmpty()) }
    val destination = rememberSaveable { mutableStateOf(selected) }
    val offers = ProductChoices.offers(records, product.id)
    val keys = offers.map(ProductChoices::key).distinct()
    // The key is built from the originally selected list. Missing or malformed JSON falls back to
    // an empty object, and the value is read only once per composition lifetime.
    val preference = remember { runCatching { JSONObject(prefs.getString("choice:$selected:${product.id}", "{}")!!) }.getOrDefault(JSONObject()) }
    // Both the stored choice key and the shop must match. optString yields an empty string when a
    // field is absent.
    val preferred = offers.firstOrNull { ProductChoices.key(it) == preference.optString("choice") && it.value("shop") == preference.optString("shop") }
    // With no preferred offer, the default applies only when there is exactly one distinct key:
    // keys [a] give "a", while keys [a, b] give "".
    val defaultChoice = preferred?.let(ProductChoices::key) ?: keys.singleOrNull().orEmpty()
    // If two offers share the default key, for example at two shops, singleOrNull gives null and
    // no default shop or price is filled in.
    val defaultOffer = preferred ?: offers.filter { ProductChoices.key(it) == defaultChoice }.singleOrNull()
    val choice = rememberSaveable { initialChoiceState(first, defaultChoice, records) }
    // A shop already stored on the entry wins over the default offer's shop.
    val shop = rememberSaveable { mutableStateOf(if (first?.value("shop") != null) first.value("shop") else defaultOffer?.value("shop").orEmpty()) }
    // price holds an offer record id, the same id the choice lookup above resolves through
    // records.
    val price = rememberSaveable { mutableStateOf(if (first?.value("price") != null) first.value("price") else defaultOffer?.id.orEmpty()) }
    // Evaluated only with the initial choice; later choices set it through chooseChoice.
    val categorySnapshot = rememberSaveable { initialCategorySnapshotState(records, product, choice) }
    val categoryBase = ProductChoices.restore(categorySnapshot.value)
    // "__inherit__" is the sentinel used when no category record exists or its inherit flag is
    // "true".
    val category = rememberSaveable { mutableStateOf(if (categoryBase != null && categoryBase.value("inherit") != "true") categoryBase.value("category") else "__inherit__") }
    val categoryDirty = rememberSaveable { mutableStateOf(false) }
    val quantity = rememberSaveable { mutableStateOf(first?.value("quantity") ?: "1") }
    // Without an entry, the unit is "item" when no choice is set and "pack" otherwise.
    val unit = rememberSaveable { mutableStateOf(first?.value("unit") ?: if (choice.value.isEmpty()) "item" else "pack") }
    val notes = rememberSaveable { mutableStateOf(first?.value("notes") ?: "") }
    // Random id created once per sheet and kept across recreation; each opening of an entry
    // replaces it.
    val stableID = rememberSaveable { mutableStateOf(UUID.randomUUID().toString()) }
    // These use remember, so a pending action, prompt, collision, busy state or error is dropped
    // on recreation.
    val pendingAction = remember { mutableStateOf<(() -> Unit)?>(null) }
    val pendingOpen = remember { mutableStateOf<GroceryRecord?>(null) }
    val collision = remember { mutableStateOf<GroceryRecord?>(null) }
    val dirty = rememberSaveable { mutableStateOf(false) }
    val discard = remember { mutableStateOf(false) }
    val busy = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf("") }
    val destinationOpen = rememberSaveable { mutableStateOf(false) }
    val noteOpen = rememberSaveable { mutableStateOf(notes.value.isNotEmpty()) }
    val categoryOpen = rememberSaveable { mutableStateOf(false) }
    val creating = rememberSaveable { mutableStateOf(false) }
    val listNameInput = rememberSaveable { mutableStateOf("") }
    val choiceSearch = rememberSaveable { mutableStateOf("") }
    val combinedQuantity = rememberSaveable { mutableStateOf("") }
    val combinedState = rememberSaveable { mutableStateOf("") }
    val byId = records.associateBy { it.id }
    val lists = records.filter { it.kind == "list" && !it.archived }
    val listName = lists.firstOrNull { it.id == destination.value }?.value("name").orEmpty()
    // sortedBy on a Boolean puts open entries (false) before done ones.
    val existingEntries = records.filter { it.kind == "entry" && !it.archived && it.value("list") == destination.value && it.value("product") == product.id }.sortedBy { it.done }
    // An offer whose shop id has no record is kept, because a null lookup is not archived == true.
    val visibleOffers = offers.filter { ProductChoices.key(it) == choice.value && byId[it.value("shop")]?.archived != true }
    // Back presses and sheet dismissal run the same helper, so both honour the busy and dirty
    // checks.
    BackHandler { productChoiceSheetDismiss(close, busy, dirty, discard) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(onDismissRequest = { productChoiceSheetDismiss(close, busy, dirty, discard) }, sheetState = sheetState, sheetMaxWidth = 640.dp) {
        // Every holder is passed as it is, so the content reads and writes the state owned here.
        productChoiceSheetContent(product, records, byId, base, categoryBase, defaultChoice, defaultOffer, offers, keys.filter { it == choice.value || ProductChoices.matches(records, product.id, it, filterCategories, filterShop, filterCity) }, visibleOffers, existingEntries, lists, listName, prefs, save, destinationChanged, close, removed, baseSnapshot, overview, destination, choice, shop, price, categorySnapshot, category, categoryDirty, quantity, unit, notes, stableID, pendingAction, pendingOpen, collision, dirty, discard, busy, error, destinationOpen, noteOpen, categoryOpen, creating, listNameInput, choiceSearch, combinedQuantity, combinedState)
    }
}

/*
 * Keeps a product choice sheet's values in Compose MutableState holders, each read or written
 * through a private getter and setter pair that only forwards to state.value, so callers pass the
 * holder itself rather than a copied value. The initial choice comes from ProductChoices.entry on
 * the first record. It falls back to the default choice when there is no record or no entry. The
 * category snapshot is then built from ProductChoices.metadata for the product and the current
 * choice, so the choice holder must exist before the category snapshot holder is created.
 * Dismissal goes through one gate that checks the busy flag first and the dirty flag second.
 */
// State accessors for the sheet's remembered values, the helpers that build the
// initial choice and category snapshot states, and the dismiss action.

private fun baseSnapshot(state: MutableState<String>): String = state.value

/**
 * Every setter writes state.value directly. With mutableStateOf's default structural equality
 * policy, writing a value equal to the current one does not notify readers, so repeated identical
 * writes are cheap and trigger no recomposition.
 */
private fun setBaseSnapshot(state: MutableState<String>, next: String) {
    state.value = next
}

private fun overview(state: MutableState<Boolean>): Boolean = state.value

private fun setOverview(state: MutableState<Boolean>, next: Boolean) {
    state.value = next
}

private fun setDestination(state: MutableState<String>, next: String) {
    state.value = next
}

private fun destination(state: MutableState<String>): String = state.value

// Initial choice: the first record's entry when there is one, otherwise the default choice.
private fun initialChoiceState(
    first: GroceryRecord?,
    defaultChoice: String,
    records: List<GroceryRecord>,
): MutableState<String> =
    mutableStateOf(
        first?.let { record ->
            ProductChoices.entry(record, records) ?: defaultChoice
        } ?: defaultChoice,
    )

private fun choice(state: MutableState<String>): String = state.value

private fun setChoice(state: MutableState<String>, next: String) {
    state.value = next
}

private fun shop(state: MutableState<String>): String = state.value

private fun setShop(state: MutableState<String>, next: String) {
    state.value = next
}

private fun price(state: MutableState<String>): String = state.value

private fun setPrice(state: MutableState<String>, next: String) {
    state.value = next
}

/**
 * The snapshot is computed once, from the value choice(choiceState) holds at call time. A later
 * setChoice does not refresh it. Keeping the two in step takes an explicit setCategorySnapshot,
 * for example after the choice changes from "A" to "B".
 */
private fun initialCategorySnapshotState(
    records: List<GroceryRecord>,
    product: GroceryRecord,
    choiceState: MutableState<String>,
): MutableState<String> =
    mutableStateOf(
        ProductChoices.snapshot(
            ProductChoices.metadata(records, product.id, choice(choiceState)),
        ),
    )

private fun categorySnapshot(state: MutableState<String>): String = state.value

private fun setCategorySnapshot(state: MutableState<String>, next: String) {
    state.value = next
}

private fun category(state: MutableState<String>): String = state.value

private fun setCategory(state: MutableState<String>, next: String) {
    state.value = next
}

private fun categoryDirty(state: MutableState<Boolean>): Boolean = state.value

private fun setCategoryDirty(state: MutableState<Boolean>, next: Boolean) {
    state.value = next
}

private fun quantity(state: MutableState<String>): String = state.value

private fun setQuantity(state: MutableState<String>, next: String) {
    state.value = next
}

private fun unit(state: MutableState<String>): String = state.value

private fun setUnit(state: MutableState<String>, next: String) {
    state.value = next
}

private fun notes(state: MutableState<String>): String = state.value

private fun setNotes(state: MutableState<String>, next: String) {
    state.value = next
}

private fun stableID(state: MutableState<String>): String = state.value

private fun setStableID(state: MutableState<String>, next: String) {
    state.value = next
}

/**
 * The holder stores a callback or null. Reading it returns the function without running it, so the
 * caller decides when to invoke it and whether to clear it afterwards with setPendingAction(state,
 * null).
 */
private fun pendingAction(state: MutableState<(() -> Unit)?>): (() -> Unit)? = state.value

private fun setPendingAction(state: MutableState<(() -> Unit)?>, next: (() -> Unit)?) {
    state.value = next
}

private fun pendingOpen(state: MutableState<GroceryRecord?>): GroceryRecord? = state.value

private fun setPendingOpen(state: MutableState<GroceryRecord?>, next: GroceryRecord?) {
    state.value = next
}

private fun dirty(state: MutableState<Boolean>): Boolean = state.value

private fun setDirty(state: MutableState<Boolean>, next: Boolean) {
    state.value = next
}

private fun discard(state: MutableState<Boolean>): Boolean = state.value

private fun setDiscard(state: MutableState<Boolean>, next: Boolean) {
    state.value = next
}

private fun busy(state: MutableState<Boolean>): Boolean = state.value

private fun setBusy(state: MutableState<Boolean>, next: Boolean) {
    state.value = next
}

private fun error(state: MutableState<String>): String = state.value

private fun setError(state: MutableState<String>, next: String) {
    state.value = next
}

private fun collision(state: MutableState<GroceryRecord?>): GroceryRecord? = state.value

private fun setCollision(state: MutableState<GroceryRecord?>, next: GroceryRecord?) {
    state.value = next
}

private fun destinationOpen(state: MutableState<Boolean>): Boolean = state.value

private fun setDestinationOpen(state: MutableState<Boolean>, next: Boolean) {
    state.value = next
}

private fun noteOpen(state: MutableState<Boolean>): Boolean = state.value

private fun setNoteOpen(state: MutableState<Boolean>, next: Boolean) {
    state.value = next
}

private fun categoryOpen(state: MutableState<Boolean>): Boolean = state.value

private fun setCategoryOpen(state: MutableState<Boolean>, next: Boolean) {
    state.value = next
}

private fun creating(state: MutableState<Boolean>): Boolean = state.value

private fun setCreating(state: MutableState<Boolean>, next: Boolean) {
    state.value = next
}

private fun listNameInput(state: MutableState<String>): String = state.value

private fun setListNameInput(state: MutableState<String>, next: String) {
    state.value = next
}

private fun choiceSearch(state: MutableState<String>): String = state.value

private fun setChoiceSearch(state: MutableState<String>, next: String) {
    state.value = next
}

private fun combinedQuantity(state: MutableState<String>): String = state.value

private fun setCombinedQuantity(state: MutableState<String>, next: String) {
    state.value = next
}

private fun combinedState(state: MutableState<String>): String = state.value

private fun setCombinedState(state: MutableState<String>, next: String) {
    state.value = next
}

private fun search(state: MutableState<String>): String = state.value

private fun setSearch(state: MutableState<String>, next: String) {
    state.value = next
}

internal fun productChoiceSheetDismiss(
    close: () -> Unit,
    busyState: MutableState<Boolean>,
    dirtyState: MutableState<Boolean>,
    discardState: MutableState<Boolean>,
) {
    // While busyState is true, a dismiss request is dropped outright: close is not called and
    // discardState is left as it was. The request is not queued either, so the user must dismiss
    // again once the busy flag clears.
    if (!busy(busyState)) {
        // Unsaved edits never close the sheet from here. Instead discardState is set to true and
        // the method returns, leaving the actual close to whatever responds to that flag. A second
        // dismiss while the flag is already true just writes true again.
        if (dirty(dirtyState)) {
            setDiscard(discardState, true)
        } else {
            // Reached only when busy and dirty are both false. For example, busy=false and
            // dirty=false calls close exactly once and changes none of the three states.
            close()
        }
    }
}

/*
 * Backs a sheet that adds or edits one list entry for a product. open seeds every field from an
 * existing entry or from defaults. submit checks the quantity, stops on another entry with the
 * same choice and shop, and builds create or change operations that persist passes to the save
 * callback. All state lives in caller-owned MutableState holders reached through get and set
 * helpers. guarded holds an action behind a discard prompt while the form is dirty, and entryLabel
 * formats an entry as one line.
 */
private fun productChoiceSheetOpen(
    defaultChoice: String,
    defaultOffer: GroceryRecord?,
    records: List<GroceryRecord>,
    product: GroceryRecord,
    baseSnapshotState: MutableState<String>,
    overviewState: MutableState<Boolean>,
    collisionState: MutableState<GroceryRecord?>,
    errorState: MutableState<String>,
    dirtyState: MutableState<Boolean>,
    choiceState: MutableState<String>,
    shopState: MutableState<String>,
    priceState: MutableState<String>,
    categorySnapshotState: MutableState<String>,
    categoryState: MutableState<String>,
    categoryDirtyState: MutableState<Boolean>,
    quantityState: MutableState<String>,
    unitState: MutableState<String>,
    notesState: MutableState<String>,
    noteOpenState: MutableState<Boolean>,
    stableIdState: MutableState<String>,
    entry: GroceryRecord?
) {
    setBaseSnapshot(baseSnapshotState, ProductChoices.snapshot(entry))
    setOverview(overviewState, false)
    setCollision(collisionState, null)
    setError(errorState, "")
    setDirty(dirtyState, false)
    // An existing entry's choice is resolved against records through ProductChoices.entry; only a
    // new entry falls back to defaultChoice.
    setChoice(choiceState, entry?.let { ProductChoices.entry(it, records) } ?: defaultChoice)
    setShop(shopState, entry?.value("shop") ?: defaultOffer?.value("shop") ?: "")
    setPrice(priceState, entry?.value("price") ?: defaultOffer?.id ?: "")
    // Reads the choice set just above, so the choice must be set before the category metadata is
    // looked up.
    val meta = ProductChoices.metadata(records, product.id, choice(choiceState))
    setCategorySnapshot(categorySnapshotState, ProductChoices.snapshot(meta))
    // A category is shown only when metadata exists and its inherit value is not "true"; otherwise
    // the sentinel "__inherit__" is used, even if the metadata holds a category.
    setCategory(categoryState, if (meta != null && meta.value("inherit") != "true") meta.value("category") else "__inherit__")
    setCategoryDirty(categoryDirtyState, false)
    setQuantity(quantityState, entry?.value("quantity") ?: "1")
    // Applies only without an entry: an empty defaultChoice gives "item", any other gives "pack".
    setUnit(unitState, entry?.value("unit") ?: if (defaultChoice.isEmpty()) "item" else "pack")
    setNotes(notesState, entry?.value("notes") ?: "")
    setNoteOpen(noteOpenState, notes(notesState).isNotEmpty())
    // A new random id per opening; submit stamps it as stableID on created operations, so retries
    // from one opening reuse it.
    setStableID(stableIdState, UUID.randomUUID().toString())
}

private fun persist(
    close: () -> Unit,
    save: (List<Operation>, () -> Unit, (String) -> Unit) -> Unit,
    busyState: MutableState<Boolean>,
    errorState: MutableState<String>,
    prefs: SharedPreferences,
    product: GroceryRecord,
    dirtyState: MutableState<Boolean>,
    destinationState: MutableState<String>,
    choiceState: MutableState<String>,
    shopState: MutableState<String>,
    ops: List<Operation>,
    clearDirty: Boolean = true,
    success: () -> Unit = close
) {
    // A second call while a save is pending returns at once, so only one save runs at a time.
    if (busy(busyState)) return
    setBusy(busyState, true)
    setError(errorState, "")
    // Busy is cleared on both success and failure, so the user can retry after an error message.
    save(ops, {
        setBusy(busyState, false)
        if (clearDirty) setDirty(dirtyState, false)
        // Remember the chosen variant and shop for this product in this list.
        if (ops.any { it.kind == "entry" && it.field == "choice" }) {
            // Stored under "choice:<destination>:<product id>" as JSON holding choice and shop,
            // and only when an entry operation changes the choice field.
            prefs.edit()
                .putString(
                    "choice:${destination(destinationState)}:${product.id}",
                    JSONObject().put("choice", choice(choiceState)).put("shop", shop(shopState)).toString()
                )
                .apply()
        }
        success()
    }) {
        setBusy(busyState, false)
        setError(errorState, it)
    }
}

private fun entryLabel(records: List<GroceryRecord>, byID: Map<String, GroceryRecord>, e: GroceryRecord): String {
    val v = ProductChoices.label(ProductChoices.entry(e, records))
    val s = byID[e.value("shop")]?.value("name") ?: "Magasin non précisé"
    // For example "<variant> · <shop name> · 2 kg · Acheté"; a shop id missing from byID shows
    // "Magasin non précisé".
    return "$v · $s · ${GroceryModel.numberLabel(e.value("quantity"))} ${GroceryModel.unitLabel(e.value("unit"))} · ${if (e.done) "Acheté" else "À acheter"}"
}

private fun guarded(dirtyState: MutableState<Boolean>, pendingActionState: MutableState<(() -> Unit)?>, discardState: MutableState<Boolean>, action: () -> Unit) =
    if (dirty(dirtyState)) {
        // While dirty, the action is parked and the discard prompt is raised instead of running
        // it; otherwise it runs at once.
        setPendingAction(pendingActionState, action); setDiscard(discardState, true)
    } else action()

private fun submit(
    base: GroceryRecord?,
    byID: Map<String, GroceryRecord>,
    entries: List<GroceryRecord>,
    product: GroceryRecord,
    categoryBase: GroceryRecord?,
    errorState: MutableState<String>,
    quantityState: MutableState<String>,
    records: List<GroceryRecord>,
    choiceState: MutableState<String>,
    shopState: MutableState<String>,
    collisionState: MutableState<GroceryRecord?>,
    unitState: MutableState<String>,
    combinedQuantityState: MutableState<String>,
    combinedStateState: MutableState<String>,
    destinationState: MutableState<String>,
    priceState: MutableState<String>,
    notesState: MutableState<String>,
    categoryDirtyState: MutableState<Boolean>,
    categoryState: MutableState<String>,
    stableIdState: MutableState<String>,
    close: () -> Unit,
    save: (List<Operation>, () -> Unit, (String) -> Unit) -> Unit,
    busyState: MutableState<Boolean>,
    prefs: SharedPreferences,
    dirtyState: MutableState<Boolean>
) {
    // Editing stops if the entry is gone or archived in byID, so a save cannot recreate it.
    base?.let { current ->
        if (byID[current.id] == null || byID[current.id]?.archived == true) {
            setError(errorState, "Cet article a été retiré sur un autre appareil. Votre modification ne peut pas le recréer.")
            return
        }
    }
    // Up to nine integer digits with no leading zero, plus one to four decimals. After the comma
    // swap, "1,25" becomes "1.25" and passes; "01" fails the pattern, and "0" passes it but fails
    // the sign check.
    val quantityPattern = Regex("^(0|[1-9][0-9]{0,8})(\\.[0-9]{1,4})?$")
    val quantityText = quantity(quantityState).replace(',', '.')
    if (!quantityPattern.matches(quantityText) || quantityText.toBigDecimalOrNull()?.signum().let { parsed -> parsed == null || parsed <= 0 }) {
        setError(errorState, "Saisissez une quantité positive (quatre décimales maximum).")
        return
    }
    // Any other entry with the same resolved choice and the same shop counts as a collision, and
    // saving waits for the user's decision.
    val duplicate = entries.firstOrNull { it.id != base?.id && ProductChoices.entry(it, records) == choice(choiceState) && it.value("shop") == shop(shopState) }
    if (duplicate != null) {
        setCollision(collisionState, duplicate)
        setCombinedQuantity(combinedQuantityState, ProductChoices.combinedAmount(quantity(quantityState), unit(unitState), duplicate) ?: "")
        // The duplicate's done value, or "false" when empty, is offered only for a new entry or
        // matching done flags; otherwise the state is left empty.
        setCombinedState(combinedStateState, if (base == null || base.done == duplicate.done) duplicate.value("done").ifEmpty { "false" } else "")
        return
    }
    val values = mapOf(
        "list" to destination(destinationState),
        "product" to product.id,
        "choice" to choice(choiceState),
        "shop" to shop(shopState),
        "price" to price(priceState),
        "quantity" to quantity(quantityState).replace(',', '.'),
        "unit" to unit(unitState),
        "notes" to notes(notesState)
    )
    // Category operations are built only after the user touched the category.
    val categoryOperations = if (categoryDirty(categoryDirtyState)) ProductChoices.categoryOperations(product.id, choice(choiceState), category(categoryState), categoryBase) else emptyList()
    // An edit yields one change per differing field, so changing only the quantity gives one
    // operation. A new entry is created with done set to "false".
    val operations = if (base != null) values.filter { base.value(it.key) != it.value }.map { base.change(it.key, it.value) }
    else GroceryModel.create("entry", values + ("done" to "false")).map { it.copy(record = stableID(stableIdState)) }
    persist(close, save, busyState, errorState, prefs, product, dirtyState, destinationState, choiceState, shopState, categoryOperations + operations)
}

/*
 * Handlers for a product choice sheet that edits a grocery record through shared MutableState
 * holders passed in by the caller. Every way of loading a record goes through
 * productChoiceSheetOpen. While dirty is true, openOrPromptRecord and openOther do not switch
 * records: they park the target in pendingOpen and raise discard. confirmDiscard later resolves
 * that prompt. Edits to the destination, packaging or offer set dirty to true, which sends the
 * next open through the prompt. While busy is true, destination and offer picks are ignored.
 */
// Runs once the discard prompt is confirmed: opens the record waiting for it,
// otherwise runs the pending action, otherwise closes the sheet.
private fun confirmDiscard(
    close: () -> Unit,
    pendingOpen: MutableState<GroceryRecord?>,
    defaultChoice: String,
    defaultOffer: GroceryRecord?,
    records: List<GroceryRecord>,
    product: GroceryRecord,
    baseSnapshot: MutableState<String>,
    overview: MutableState<Boolean>,
    collision: MutableState<GroceryRecord?>,
    error: MutableState<String>,
    dirty: MutableState<Boolean>,
    choice: MutableState<String>,
    shop: MutableState<String>,
    price: MutableState<String>,
    categorySnapshot: MutableState<String>,
    category: MutableState<String>,
    categoryDirty: MutableState<Boolean>,
    quantity: MutableState<String>,
    unit: MutableState<String>,
    notes: MutableState<String>,
    noteOpen: MutableState<Boolean>,
    stableID: MutableState<String>,
    discard: MutableState<Boolean>,
    pendingAction: MutableState<(() -> Unit)?>,
) {
    // A parked record takes priority over pendingAction; opening it is what resets the form state,
    // including dirty.
    pendingOpen.value?.let { next ->
        productChoiceSheetOpen(
            defaultChoice,
            defaultOffer,
            records,
            product,
            baseSnapshot,
            overview,
            collision,
            error,
            dirty,
            choice,
            shop,
            price,
            categorySnapshot,
            category,
            categoryDirty,
            quantity,
            unit,
            notes,
            noteOpen,
            stableID,
            next,
        )
        // Cleared after opening so that a later confirmation does not reopen the same record;
        // lowering discard hides the prompt.
        pendingOpen.value = null
        discard.value = false
    } ?: run {
        // The action is captured and cleared before it runs, so it executes only once, and a new
        // pendingAction it sets is not wiped afterwards.
        val action = pendingAction.value
        pendingAction.value = null
        discard.value = false
        // invoke on a non-null action returns Unit, which is non-null, so close runs only when no
        // action was pending.
        action?.invoke() ?: close()
    }
}

/**
 * it is the picked destination; the pick is dropped entirely while busy is true.
 */
private fun onDestinationPicked(
    destinationChanged: (String) -> Unit,
    busy: MutableState<Boolean>,
    destination: MutableState<String>,
    baseSnapshot: MutableState<String>,
    overview: MutableState<Boolean>,
    collision: MutableState<GroceryRecord?>,
    dirty: MutableState<Boolean>,
    stableID: MutableState<String>,
    it: String,
) {
    if (!busy.value) {
        destination.value = it
        destinationChanged(it)
        // Changing destination invalidates the base snapshot, the overview and any detected
        // collision, so these are reset to their empty states.
        baseSnapshot.value = ""
        overview.value = false
        collision.value = null
        dirty.value = true
        // Each pick gets a fresh random UUID, so even re-picking the same destination yields a new
        // stableID.
        stableID.value = UUID.randomUUID().toString()
    }
}

/**
 * ops.first() throws NoSuchElementException on an empty list, so callers must pass at least one
 * operation.
 */
private fun onFirstOperationPicked(
    ops: List<Operation>,
    destinationChanged: (String) -> Unit,
    destination: MutableState<String>,
    baseSnapshot: MutableState<String>,
    creating: MutableState<Boolean>,
    overview: MutableState<Boolean>,
) {
    destination.value = ops.first().record
    destinationChanged(destination.value)
    // Unlike onDestinationPicked, this leaves dirty, collision and stableID unchanged and also
    // clears creating.
    baseSnapshot.value = ""
    creating.value = false
    overview.value = false
}

/**
 * Opens e directly, without the dirty check and discard prompt used by openOrPromptRecord.
 */
private fun reopenProductChoice(
    e: GroceryRecord,
    defaultChoice: String,
    defaultOffer: GroceryRecord?,
    records: List<GroceryRecord>,
    product: GroceryRecord,
    baseSnapshot: MutableState<String>,
    overview: MutableState<Boolean>,
    collision: MutableState<GroceryRecord?>,
    error: MutableState<String>,
    dirty: MutableState<Boolean>,
    choice: MutableState<String>,
    shop: MutableState<String>,
    price: MutableState<String>,
    categorySnapshot: MutableState<String>,
    category: MutableState<String>,
    categoryDirty: MutableState<Boolean>,
    quantity: MutableState<String>,
    unit: MutableState<String>,
    notes: MutableState<String>,
    noteOpen: MutableState<Boolean>,
    stableID: MutableState<String>,
) {
    productChoiceSheetOpen(
        defaultChoice,
        defaultOffer,
        records,
        product,
        baseSnapshot,
        overview,
        collision,
        error,
        dirty,
        choice,
        shop,
        price,
        categorySnapshot,
        category,
        categoryDirty,
        quantity,
        unit,
        notes,
        noteOpen,
        stableID,
        e,
    )
}

/**
 * Reports e with its done field set to "true" and ids narrowed to this operation's id alone, then
 * closes the sheet.
 */
private fun markOperationDone(
    removed: (Operation) -> Unit,
    e: GroceryRecord,
    op: Operation,
    close: () -> Unit,
) {
    removed(e.change("done", "true").copy(replaces = listOf(op.id)))
    close()
}

/**
 * Same decision as openOther: unsaved edits defer the open behind the discard prompt instead of
 * overwriting the form.
 */
private fun openOrPromptRecord(
    e: GroceryRecord,
    dirty: MutableState<Boolean>,
    pendingOpen: MutableState<GroceryRecord?>,
    discard: MutableState<Boolean>,
    defaultChoice: String,
    defaultOffer: GroceryRecord?,
    records: List<GroceryRecord>,
    product: GroceryRecord,
    baseSnapshot: MutableState<String>,
    overview: MutableState<Boolean>,
    collision: MutableState<GroceryRecord?>,
    error: MutableState<String>,
    choice: MutableState<String>,
    shop: MutableState<String>,
    price: MutableState<String>,
    categorySnapshot: MutableState<String>,
    category: MutableState<String>,
    categoryDirty: MutableState<Boolean>,
    quantity: MutableState<String>,
    unit: MutableState<String>,
    notes: MutableState<String>,
    noteOpen: MutableState<Boolean>,
    stableID: MutableState<String>,
) {
    if (dirty.value) {
        pendingOpen.value = e
        discard.value = true
    } else {
        productChoiceSheetOpen(
            defaultChoice,
            defaultOffer,
            records,
            product,
            baseSnapshot,
            overview,
            collision,
            error,
            dirty,
            choice,
            shop,
            price,
            categorySnapshot,
            category,
            categoryDirty,
            quantity,
            unit,
            notes,
            noteOpen,
            stableID,
            e,
        )
    }
}

/**
 * The label text is built entirely by productChoiceSheetEntryLabel from records, the id lookup and
 * e.
 */
@Composable
private fun RowScope.entryLabelText(
    e: GroceryRecord,
    records: List<GroceryRecord>,
    byID: Map<String, GroceryRecord>,
) {
    Text(entryLabel(records, byID, e))
}

/**
 * k is the packaging key being chosen; the empty key stands for the plain item.
 */
private fun chooseChoice(
    k: String,
    records: List<GroceryRecord>,
    product: GroceryRecord,
    offers: List<GroceryRecord>,
    dirty: MutableState<Boolean>,
    choice: MutableState<String>,
    categorySnapshot: MutableState<String>,
    category: MutableState<String>,
    categoryDirty: MutableState<Boolean>,
    shop: MutableState<String>,
    price: MutableState<String>,
    error: MutableState<String>,
    unit: MutableState<String>,
) {
    dirty.value = true
    choice.value = k
    val packaging = ProductChoices.metadata(records, product.id, k)
    // The snapshot records the packaging's state at selection, which categoryDirty is measured
    // against.
    categorySnapshot.value = ProductChoices.snapshot(packaging)
    // The packaging's own category is used only when its metadata exists and inherit is not
    // "true"; otherwise the sentinel "__inherit__" is stored.
    category.value =
        if (packaging != null && packaging.value("inherit") != "true") packaging.value("category") else "__inherit__"
    // The category now matches the fresh snapshot, so it starts out unedited.
    categoryDirty.value = false
    // An offer matches only if it has both the chosen packaging key and the currently selected
    // shop.
    val offer = offers.find { offerRecord -> ProductChoices.key(offerRecord) == k && offerRecord.value("shop") == shop.value }
    // The selected shop has no offer for this packaging: clear it and ask for another.
    if (shop.value.isNotEmpty() && offer == null) {
        shop.value = ""
        price.value = ""
        error.value = "Choisissez un magasin pour ce conditionnement"
    } else {
        // price holds an offer id, not an amount; it is empty when no offer matched.
        price.value = offer?.id.orEmpty()
    }
    // For example, k "" gives unit "item", and any non-empty key gives "pack".
    unit.value = if (k.isEmpty()) "item" else "pack"
}

/**
 * it is an offer id; the shop is derived from that offer rather than picked separately.
 */
private fun onOfferSelected(
    offers: List<GroceryRecord>,
    busy: MutableState<Boolean>,
    price: MutableState<String>,
    shop: MutableState<String>,
    dirty: MutableState<Boolean>,
    it: String,
) {
    if (!busy.value) {
        price.value = it
        val selectedOffer = offers.find { offer -> offer.id == it }
        // An id not found in offers leaves shop empty while price still keeps that id.
        shop.value = selectedOffer?.value("shop") ?: ""
        dirty.value = true
    }
}

/**
 * Shows the effective category for the current packaging choice, with a toggle label.
 */
@Composable
private fun RowScope.categoryRow(
    byID: Map<String, GroceryRecord>,
    records: List<GroceryRecord>,
    product: GroceryRecord,
    choice: MutableState<String>,
    categoryOpen: MutableState<Boolean>,
) {
    // ProductChoices.category yields a category record id; an unknown id resolves to null and
    // falls back to "Sans catégorie".
    val category = byID[ProductChoices.category(records, product.id, choice.value)]
    Text(
        "Classement · ${category?.value("name") ?: "Sans catégorie"}",
        Modifier.weight(1.0f),
    )
    Text(if (categoryOpen.value) "Masquer" else "Modifier")
}

/**
 * Same deferral rule as openOrPromptRecord, applied to other: unsaved edits raise the discard
 * prompt, and confirmDiscard later opens other.
 */
private fun openOther(
    other: GroceryRecord,
    dirty: MutableState<Boolean>,
    pendingOpen: MutableState<GroceryRecord?>,
    discard: MutableState<Boolean>,
    defaultChoice: String,
    defaultOffer: GroceryRecord?,
    records: List<GroceryRecord>,
    product: GroceryRecord,
    baseSnapshot: MutableState<String>,
    overview: MutableState<Boolean>,
    collision: MutableState<GroceryRecord?>,
    error: MutableState<String>,
    choice: MutableState<String>,
    shop: MutableState<String>,
    price: MutableState<String>,
    categorySnapshot: MutableState<String>,
    category: MutableState<String>,
    categoryDirty: MutableState<Boolean>,
    quantity: MutableState<String>,
    unit: MutableState<String>,
    notes: MutableState<String>,
    noteOpen: MutableState<Boolean>,
    stableID: MutableState<String>,
) {
    if (dirty.value) {
        pendingOpen.value = other
        discard.value = true
    } else {
        productChoiceSheetOpen(
            defaultChoice,
            defaultOffer,
            records,
            product,
            baseSnapshot,
            overview,
            collision,
            error,
            dirty,
            choice,
            shop,
            price,
            categorySnapshot,
            category,
            categoryDirty,
            quantity,
            unit,
            notes,
            noteOpen,
            stableID,
            other,
        )
    }
}

/*
 * Helpers for a sheet that merges two grocery records into one. The save path checks both records
 * against the latest records keyed by id, then builds one list of operations and hands it to
 * persist; if either record changed, it only shows an error. A restore helper un-archives a record
 * linked to an operation and then closes the sheet, and two composables draw the save-button label
 * and a selectable radio row.
 */
/** Saves the combination only if neither record changed on another device since the sheet was opened. */
private fun saveIfUnchanged(
    source: GroceryRecord,
    byID: Map<String, GroceryRecord>,
    other: GroceryRecord,
    combinedNotes: String,
    product: GroceryRecord,
    categoryBase: GroceryRecord?,
    error: MutableState<String>,
    combinedQuantity: MutableState<String>,
    combinedState: MutableState<String>,
    categoryDirty: MutableState<Boolean>,
    choice: MutableState<String>,
    category: MutableState<String>,
    close: () -> Unit,
    save: (List<Operation>, () -> Unit, (String) -> Unit) -> Unit,
    busy: MutableState<Boolean>,
    prefs: SharedPreferences,
    dirty: MutableState<Boolean>,
    destination: MutableState<String>,
    shop: MutableState<String>
) {
    val combinedText = combinedQuantity.value.replace(',', '.')
    if (!Regex("^(0|[1-9][0-9]{0,8})(\\.[0-9]{1,4})?$").matches(combinedText) || combinedText.toBigDecimalOrNull()?.signum().let { parsed -> parsed == null || parsed <= 0 }) {
        error.value = "Saisissez une quantité positive (quatre décimales maximum)."
        return
    }
    // Each record, as held when the sheet opened, is compared with the current copy looked up by
    // id; a missing id gives null, which is passed to ProductChoices.unchanged as is.
    if (ProductChoices.unchanged(source, byID[source.id]) && ProductChoices.unchanged(other, byID[other.id])) {
        // The list holds quantity, notes and done on the kept record, then archives the source; a
        // comma in the quantity becomes a dot, so "1,5" is saved as "1.5".
        persist(
            close, save, busy, error, prefs, product, dirty, destination, choice, shop,
            listOf(
                other.change("quantity", combinedQuantity.value.replace(',', '.')),
                other.change("notes", combinedNotes),
                other.change("done", combinedState.value),
                source.change("archived", "true")
            ) + (if (categoryDirty.value) {
                // Category operations are appended only when the category was edited in this
                // sheet.
                ProductChoices.categoryOperations(product.id, choice.value, category.value, categoryBase)
            } else {
                emptyList()
            })
        )
    } else {
        // On a conflict nothing is persisted and busy is left alone, so the sheet stays open
        // showing this message.
        error.value = "Un article a changé sur un autre appareil. Annulez puis rouvrez le choix pour revoir la combinaison."
    }
}

/** Restores the archived record, linked to the given operation, then closes the sheet. */
private fun restoreAndClose(
    removed: (Operation) -> Unit,
    current: GroceryRecord,
    op: Operation,
    close: () -> Unit
) {
    // dependsOn ties the un-archive to op's id, and close runs only after removed returns.
    removed(current.change("archived", "false").copy(replaces = listOf(op.id)))
    close()
}

@Composable
private fun RowScope.saveButtonLabel(base: GroceryRecord?, listName: String, busy: MutableState<Boolean>) {
    // With base null and list "Courses" this reads "Ajouter à « Courses »", otherwise "Enregistrer
    // dans « Courses »"; while busy it reads "Enregistrement…".
    Text(if (busy.value) "Enregistrement…" else "${if (base == null) "Ajouter à" else "Enregistrer dans"} « $listName »")
}

/**
 * The RadioButton only shows the state; the whole row, at least 48dp high,
 * is the selectable target.
 */
@Composable
private fun ChoiceRadio(label: String, selected: Boolean, enabled: Boolean, choose: () -> Unit) {
    Row(
        Modifier.fillMaxWidth()
            .background(
                if (selected) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surface,
                MaterialTheme.shapes.small
            )
            .heightIn(min = 48.dp)
            .selectable(selected = selected, enabled = enabled, role = Role.RadioButton, onClick = choose)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // enabled is passed to both the row and the radio, so a disabled row also looks disabled.
        RadioButton(selected = selected, onClick = null, enabled = enabled)
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the label the remaining width after the radio and spacer.
        Text(label, Modifier.weight(1f))
    }
}

/**
 * The sheet's body: the destination list, the entries already on it, the packaging and offer
 * choice, the category, the quantity and note, and the save button. Every action goes through the
 * helpers above, which read and write the holders owned by ProductChoiceSheet.
 */
@Composable
private fun productChoiceSheetContent(
    product: GroceryRecord,
    records: List<GroceryRecord>,
    byID: Map<String, GroceryRecord>,
    base: GroceryRecord?,
    categoryBase: GroceryRecord?,
    defaultChoice: String,
    defaultOffer: GroceryRecord?,
    offers: List<GroceryRecord>,
    keys: List<String>,
    visibleOffers: List<GroceryRecord>,
    existingEntries: List<GroceryRecord>,
    lists: List<GroceryRecord>,
    listName: String,
    prefs: SharedPreferences,
    save: (List<Operation>, () -> Unit, (String) -> Unit) -> Unit,
    destinationChanged: (String) -> Unit,
    close: () -> Unit,
    removed: (Operation) -> Unit,
    baseSnapshot: MutableState<String>,
    overview: MutableState<Boolean>,
    destination: MutableState<String>,
    choice: MutableState<String>,
    shop: MutableState<String>,
    price: MutableState<String>,
    categorySnapshot: MutableState<String>,
    category: MutableState<String>,
    categoryDirty: MutableState<Boolean>,
    quantity: MutableState<String>,
    unit: MutableState<String>,
    notes: MutableState<String>,
    stableID: MutableState<String>,
    pendingAction: MutableState<(() -> Unit)?>,
    pendingOpen: MutableState<GroceryRecord?>,
    collision: MutableState<GroceryRecord?>,
    dirty: MutableState<Boolean>,
    discard: MutableState<Boolean>,
    busy: MutableState<Boolean>,
    error: MutableState<String>,
    destinationOpen: MutableState<Boolean>,
    noteOpen: MutableState<Boolean>,
    categoryOpen: MutableState<Boolean>,
    creating: MutableState<Boolean>,
    listNameInput: MutableState<String>,
    choiceSearch: MutableState<String>,
    combinedQuantity: MutableState<String>,
    combinedState: MutableState<String>,
) {
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 22.dp).padding(bottom = 28.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(product.value("name"), style = MaterialTheme.typography.titleLarge)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Liste · ${listName.ifEmpty { "Choisir une liste" }}", Modifier.weight(1f))
            TextButton({ destinationOpen.value = !destinationOpen.value }, enabled = !busy.value) { Text("Changer") }
        }
        if (destinationOpen.value) {
            Text("Choisir la liste", style = MaterialTheme.typography.titleSmall)
            lists.forEach { list ->
                ChoiceRadio(list.value("name"), list.id == destination.value, !busy.value) {
                    onDestinationPicked(destinationChanged, busy, destination, baseSnapshot, overview, collision, dirty, stableID, list.id)
                    destinationOpen.value = false
                }
            }
            if (creating.value) {
                OutlinedTextField(listNameInput.value, { listNameInput.value = it }, Modifier.fillMaxWidth(), label = { Text("Nom de la liste") }, singleLine = true)
                // The new list is saved first; the sheet then moves to it with the form kept.
                Button({
                    val ops = GroceryModel.create("list", mapOf("name" to listNameInput.value.trim()))
                    persist(close, save, busy, error, prefs, product, dirty, destination, choice, shop, ops, false) {
                        onFirstOperationPicked(ops, destinationChanged, destination, baseSnapshot, creating, overview)
                        destinationOpen.value = false
                    }
                }, enabled = !busy.value && listNameInput.value.isNotBlank()) { Text("Créer et sélectionner") }
            } else TextButton({ creating.value = true }) { Text("Créer une liste") }
        }
        if (overview.value) {
            // The entries of this product on the list; one is opened for editing, or a new
            // choice is started.
            existingEntries.forEach { e ->
                Row(Modifier.fillMaxWidth().heightIn(min = 48.dp).clickable(enabled = !busy.value) {
                    openOrPromptRecord(e, dirty, pendingOpen, discard, defaultChoice, defaultOffer, records, product, baseSnapshot, overview, collision, error, choice, shop, price, categorySnapshot, category, categoryDirty, quantity, unit, notes, noteOpen, stableID)
                }, verticalAlignment = Alignment.CenterVertically) { entryLabelText(e, records, byID) }
            }
            TextButton({ guarded(dirty, pendingAction, discard) { productChoiceSheetOpen(defaultChoice, defaultOffer, records, product, baseSnapshot, overview, collision, error, dirty, choice, shop, price, categorySnapshot, category, categoryDirty, quantity, unit, notes, noteOpen, stableID, null) } }) { Text("Ajouter un autre choix") }
        } else {
            if (keys.isNotEmpty()) {
                OutlinedTextField(choiceSearch.value, { choiceSearch.value = it }, Modifier.fillMaxWidth(), label = { Text("Rechercher un conditionnement") }, singleLine = true)
                val shown = (listOf("") + keys).distinct().filter { ProductChoices.label(it).contains(choiceSearch.value.trim(), ignoreCase = true) }
                if (shown.isEmpty()) Text("Aucun résultat pour cette recherche")
                shown.forEach { k ->
                    ChoiceRadio(ProductChoices.label(k), k == choice.value, !busy.value) { chooseChoice(k, records, product, offers, dirty, choice, categorySnapshot, category, categoryDirty, shop, price, error, unit) }
                }
            }
            // Offers of the chosen packaging: picking one also picks its shop.
            visibleOffers.forEach { offer ->
                val amount = offer.value("amount").takeIf { it.isNotEmpty() }?.let { " · ${GroceryModel.numberLabel(it)} €" }.orEmpty()
                ChoiceRadio("${byID[offer.value("shop")]?.value("name") ?: "Magasin non précisé"}$amount", offer.id == price.value, !busy.value) { onOfferSelected(offers, busy, price, shop, dirty, offer.id) }
            }
            Row(Modifier.fillMaxWidth().heightIn(min = 48.dp).clickable { categoryOpen.value = !categoryOpen.value }, verticalAlignment = Alignment.CenterVertically) { categoryRow(byID, records, product, choice, categoryOpen) }
            if (categoryOpen.value) {
                // "__inherit__" keeps the product's own category for this packaging.
                (listOf("__inherit__" to "Catégorie du produit") + records.filter { it.kind == "category" && !it.archived }.map { it.id to it.value("name") }).forEach { (id, name) ->
                    ChoiceRadio(name, id == category.value, !busy.value) { category.value = id; categoryDirty.value = true; dirty.value = true }
                }
            }
            OutlinedTextField(quantity.value, { quantity.value = it; dirty.value = true }, Modifier.fillMaxWidth(), label = { Text("Quantité") }, suffix = { Text(GroceryModel.unitLabel(unit.value)) }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal), singleLine = true)
            TextButton({ noteOpen.value = !noteOpen.value }) { Text("Note pour cette liste · ${if (notes.value.isEmpty()) "Facultatif" else "Ajoutée"}") }
            if (noteOpen.value) OutlinedTextField(notes.value, { notes.value = it; dirty.value = true }, Modifier.fillMaxWidth(), label = { Text("Note pour cette liste") }, minLines = 2)
            collision.value?.let { other ->
                // Another entry has the same packaging and shop: it is opened instead, or for an
                // edited entry both are combined into it.
                Text("« ${entryLabel(records, byID, other)} » existe déjà dans cette liste.", color = MaterialTheme.colorScheme.error)
                if (base != null) {
                    OutlinedTextField(combinedQuantity.value, { combinedQuantity.value = it }, Modifier.fillMaxWidth(), label = { Text("Quantité totale à conserver") }, singleLine = true)
                    if (combinedState.value.isEmpty()) Row {
                        ChoiceRadio("À acheter", false, !busy.value) { combinedState.value = "false" }
                        ChoiceRadio("Acheté", false, !busy.value) { combinedState.value = "true" }
                    }
                    Button({ saveIfUnchanged(base, byID, other, listOf(other.value("notes"), notes.value).filter(String::isNotEmpty).distinct().joinToString("\n\n"), product, categoryBase, error, combinedQuantity, combinedState, categoryDirty, choice, category, close, save, busy, prefs, dirty, destination, shop) }, enabled = !busy.value && combinedState.value.isNotEmpty()) { Text("Confirmer la combinaison") }
                }
                TextButton({ openOther(other, dirty, pendingOpen, discard, defaultChoice, defaultOffer, records, product, baseSnapshot, overview, collision, error, choice, shop, price, categorySnapshot, category, categoryDirty, quantity, unit, notes, noteOpen, stableID) }) { Text("Modifier") }
            }
            if (error.value.isNotEmpty()) Text(error.value, color = MaterialTheme.colorScheme.error)
            Button({ submit(base, byID, existingEntries, product, categoryBase, error, quantity, records, choice, shop, collision, unit, combinedQuantity, combinedState, destination, price, notes, categoryDirty, category, stableID, close, save, busy, prefs, dirty) }, Modifier.fillMaxWidth(), enabled = !busy.value) { saveButtonLabel(base, listName, busy) }
            if (base != null) {
                // Both report the undo operation, which replaces the version just written.
                if (base.done) TextButton({ val op = base.change("done", "false"); persist(close, save, busy, error, prefs, product, dirty, destination, choice, shop, listOf(op)) { markOperationDone(removed, base, op, close) } }, enabled = !busy.value) { Text("Remettre à acheter") }
                TextButton({ val op = base.change("archived", "true"); persist(close, save, busy, error, prefs, product, dirty, destination, choice, shop, listOf(op)) { restoreAndClose(removed, base, op, close) } }, enabled = !busy.value) { Text("Retirer de cette liste") }
            }
        }
    }
    if (discard.value) AlertDialog({ discard.value = false; pendingAction.value = null; pendingOpen.value = null }, confirmButton = {
        TextButton({ confirmDiscard(close, pendingOpen, defaultChoice, defaultOffer, records, product, baseSnapshot, overview, collision, error, dirty, choice, shop, price, categorySnapshot, category, categoryDirty, quantity, unit, notes, noteOpen, stableID, discard, pendingAction) }) { Text("Abandonner") }
    }, dismissButton = {
        TextButton({ discard.value = false; pendingAction.value = null; pendingOpen.value = null }) { Text("Continuer la saisie") }
    }, title = { Text("Abandonner les modifications ?") })
}
