/*
 * Handlers for a product choice sheet that edits a grocery record through shared MutableState
 * holders passed in by the caller. Every way of loading a record goes through
 * productChoiceSheetOpen. While dirty is true, openOrPromptRecord and openOther do not switch
 * records: they park the target in pendingOpen and raise discard. confirmDiscard later resolves
 * that prompt. Edits to the destination, packaging or offer set dirty to true, which sends the
 * next open through the prompt. While busy is true, destination and offer picks are ignored.
 */
package studio.beldavan.groceries

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import java.util.UUID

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
            defaultChoice = defaultChoice,
            defaultOffer = defaultOffer,
            records = records,
            product = product,
            baseSnapshot = baseSnapshot,
            overview = overview,
            collision = collision,
            error = error,
            dirty = dirty,
            choice = choice,
            shop = shop,
            price = price,
            categorySnapshot = categorySnapshot,
            category = category,
            categoryDirty = categoryDirty,
            quantity = quantity,
            unit = unit,
            notes = notes,
            noteOpen = noteOpen,
            stableID = stableID,
            e = next,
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
        defaultChoice = defaultChoice,
        defaultOffer = defaultOffer,
        records = records,
        product = product,
        baseSnapshot = baseSnapshot,
        overview = overview,
        collision = collision,
        error = error,
        dirty = dirty,
        choice = choice,
        shop = shop,
        price = price,
        categorySnapshot = categorySnapshot,
        category = category,
        categoryDirty = categoryDirty,
        quantity = quantity,
        unit = unit,
        notes = notes,
        noteOpen = noteOpen,
        stableID = stableID,
        e = e,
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
    removed(e.change("done", "true").copy(ids = listOf(op.id)))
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
            defaultChoice = defaultChoice,
            defaultOffer = defaultOffer,
            records = records,
            product = product,
            baseSnapshot = baseSnapshot,
            overview = overview,
            collision = collision,
            error = error,
            dirty = dirty,
            choice = choice,
            shop = shop,
            price = price,
            categorySnapshot = categorySnapshot,
            category = category,
            categoryDirty = categoryDirty,
            quantity = quantity,
            unit = unit,
            notes = notes,
            noteOpen = noteOpen,
            stableID = stableID,
            e = e,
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
    Text(productChoiceSheetEntryLabel(records, byID, e))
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
            defaultChoice = defaultChoice,
            defaultOffer = defaultOffer,
            records = records,
            product = product,
            baseSnapshot = baseSnapshot,
            overview = overview,
            collision = collision,
            error = error,
            dirty = dirty,
            choice = choice,
            shop = shop,
            price = price,
            categorySnapshot = categorySnapshot,
            category = category,
            categoryDirty = categoryDirty,
            quantity = quantity,
            unit = unit,
            notes = notes,
            noteOpen = noteOpen,
            stableID = stableID,
            e = other,
        )
    }
}
