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
    var baseSnapshot by rememberSaveable { mutableStateOf(ProductChoices.snapshot(first)) }
    val base = ProductChoices.restore(baseSnapshot)
    // Opens in entry-management mode only when no entry was picked but matching entries exist, for
    // example two open entries.
    var manageEntries by rememberSaveable { mutableStateOf(first == null && initialEntries.isNotEmpty()) }
    var destination by rememberSaveable { mutableStateOf(selected) }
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
    var choice by rememberSaveable {
        // An existing entry keeps the choice of the offer it points at.
        mutableStateOf(first?.value("price")?.let { offerId -> records.firstOrNull { it.id == offerId } }?.let(ProductChoices::key) ?: defaultChoice)
    }
    // A shop already stored on the entry wins over the default offer's shop.
    var shop by rememberSaveable { mutableStateOf(if (first?.value("shop") != null) first.value("shop")!! else defaultOffer?.value("shop").orEmpty()) }
    // price holds an offer record id, the same id the choice lookup above resolves through
    // records.
    var price by rememberSaveable { mutableStateOf(if (first?.value("price") != null) first.value("price")!! else defaultOffer?.id.orEmpty()) }
    // Evaluated only with the initial choice. Later choice changes do not recompute it here,
    // because rememberSaveable has no keys.
    var entryCategorySnapshot by rememberSaveable {
        // Category record stored for this product and choice, if any.
        mutableStateOf(ProductChoices.snapshot(records.firstOrNull { it.kind == "entryCategory" && !it.archived && it.value("product") == product.id && it.value("choice") == choice }))
    }
    val entryCategory = ProductChoices.restore(entryCategorySnapshot)
    // "__inherit__" is the sentinel used when no category record exists or its inherit flag is
    // "true".
    var entryCategoryChoice by rememberSaveable { mutableStateOf(if (entryCategory != null && entryCategory.value("inherit") != "true") entryCategory.value("category") else "__inherit__") }
    var entryCategoryDirty by rememberSaveable { mutableStateOf(false) }
    var quantity by rememberSaveable { mutableStateOf(first?.value("quantity") ?: "1") }
    // Without an entry, the unit is "item" when no choice is set and "pack" otherwise.
    var unit by rememberSaveable { mutableStateOf(first?.value("unit") ?: if (choice.isEmpty()) "item" else "pack") }
    var notes by rememberSaveable { mutableStateOf(first?.value("notes") ?: "") }
    // Random id created once per sheet and kept across recreation. The content can replace it
    // through its setter.
    var operationId by rememberSaveable { mutableStateOf(UUID.randomUUID().toString()) }
    // These flags use remember, so a pending action, dialog, busy state or error is dropped on
    // recreation.
    var pendingAction by remember { mutableStateOf<Operation?>(null) }
    var pendingOpenOther by remember { mutableStateOf<Boolean?>(null) }
    var dirty by rememberSaveable { mutableStateOf(false) }
    var discardDialog by remember { mutableStateOf(false) }
    var busy by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf("") }
    var replaceOnDone by remember { mutableStateOf<Boolean?>(null) }
    var destinationOpen by rememberSaveable { mutableStateOf(false) }
    var notesOpen by rememberSaveable { mutableStateOf(notes.isNotEmpty()) }
    var categoryOpen by rememberSaveable { mutableStateOf(false) }
    var creatingList by rememberSaveable { mutableStateOf(false) }
    var newListName by rememberSaveable { mutableStateOf("") }
    var choiceQuery by rememberSaveable { mutableStateOf("") }
    var quantityFeedback by rememberSaveable { mutableStateOf("") }
    var stateFeedback by rememberSaveable { mutableStateOf("") }
    var previousChoice by rememberSaveable { mutableStateOf("") }
    val byId = records.associateBy { it.id }
    val lists = records.filter { it.kind == "list" && !it.archived }
    val listName = lists.firstOrNull { it.id == destination }?.value("name").orEmpty()
    // sortedBy on a Boolean puts open entries (false) before done ones.
    val existingEntries = records.filter { it.kind == "entry" && !it.archived && it.value("list") == destination && it.value("product") == product.id }.sortedBy { it.done }
    // An offer whose shop id has no record is kept, because a null lookup is not archived == true.
    val visibleOffers = offers.filter { ProductChoices.key(it) == choice && byId[it.value("shop")]?.archived != true }
    // Back presses and sheet dismissal run the same helper, so both honour the busy and dirty
    // checks.
    BackHandler { productChoiceSheetDismiss(close, { busy }, { dirty }, { discardDialog = true }) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val requestDismiss = { productChoiceSheetDismiss(close, { busy }, { dirty }, { discardDialog = true }) }
    ModalBottomSheet(onDismissRequest = requestDismiss, sheetState = sheetState, sheetMaxWidth = 640.dp) {
        // Each state value is passed with a setter lambda, so the content reads and writes the
        // state owned here.
        productChoiceSheetContent(product, baseSnapshot, { baseSnapshot = it }, manageEntries, { manageEntries = it }, dirty, { dirty = it }, choice, { choice = it }, records, defaultChoice, shop, { shop = it }, defaultOffer, price, { price = it }, entryCategorySnapshot, { entryCategorySnapshot = it }, entryCategoryChoice, { entryCategoryChoice = it }, entryCategoryDirty, { entryCategoryDirty = it }, quantity, { quantity = it }, unit, { unit = it }, notes, { notes = it }, notesOpen, { notesOpen = it }, operationId, { operationId = it }, close, destinationOpen, { destinationOpen = it }, listName, lists, destination, { destination = it }, destinationChanged, creatingList, { creatingList = it }, newListName, { newListName = it }, save, prefs, existingEntries, base, keys, choiceQuery, { choiceQuery = it }, visibleOffers, byId, offers, categoryOpen, { categoryOpen = it }, discardDialog, { discardDialog = it }, pendingAction, { pendingAction = it }, pendingOpenOther, { pendingOpenOther = it }, replaceOnDone, { replaceOnDone = it }, error, { error = it }, busy, { busy = it }, removed, filterShop, filterCity, filterCategories, quantityFeedback, { quantityFeedback = it }, stateFeedback, { stateFeedback = it }, entryCategory)
    }
}
