/*
 * Backs a sheet that adds or edits one list entry for a product. open seeds every field from an
 * existing entry or from defaults. submit checks the quantity, stops on another entry with the
 * same choice and shop, and builds create or change operations that persist passes to the save
 * callback. All state lives in caller-owned MutableState holders reached through get and set
 * helpers. guarded holds an action behind a discard prompt while the form is dirty, and entryLabel
 * formats an entry as one line.
 */
package studio.beldavan.groceries

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import org.json.JSONObject
import java.util.UUID

private fun open(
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
    val meta = ProductChoices.metadata(records, product.id, getChoice(choiceState))
    setCategorySnapshot(categorySnapshotState, ProductChoices.snapshot(meta))
    // A category is shown only when metadata exists and its inherit value is not "true"; otherwise
    // the sentinel "__inherit__" is used, even if the metadata holds a category.
    setCategory(categoryState, if (meta != null && meta.value("inherit") != "true") meta.value("category") else "__inherit__")
    setCategoryDirty(categoryDirtyState, false)
    setQuantity(quantityState, entry?.value("quantity") ?: "1")
    // Applies only without an entry: an empty defaultChoice gives "item", any other gives "pack".
    setUnit(unitState, entry?.value("unit") ?: if (defaultChoice.isEmpty()) "item" else "pack")
    setNotes(notesState, entry?.value("notes") ?: "")
    setNoteOpen(noteOpenState, getNotes(notesState).isNotEmpty())
    // A new random id per opening; submit stamps it as stableID on created operations, so retries
    // from one opening reuse it.
    setStableId(stableIdState, UUID.randomUUID().toString())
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
    if (getBusy(busyState)) return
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
                    "choice:${getDestination(destinationState)}:${product.id}",
                    JSONObject().put("choice", getChoice(choiceState)).put("shop", getShop(shopState)).toString()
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

private fun guarded(dirtyState: MutableState<Boolean>, pendingActionState: MutableState<() -> Unit>, discardState: MutableState<Boolean>, action: () -> Unit) =
    if (getDirty(dirtyState)) {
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
    val quantityText = getQuantity(quantityState).replace(',', '.')
    if (!quantityPattern.matches(quantityText) || quantityText.toBigDecimalOrNull()?.signum().let { parsed -> parsed == null || parsed <= 0 }) {
        setError(errorState, "Saisissez une quantité positive (quatre décimales maximum).")
        return
    }
    // Any other entry with the same resolved choice and the same shop counts as a collision, and
    // saving waits for the user's decision.
    val duplicate = entries.firstOrNull { it.id != base?.id && ProductChoices.entry(it, records) == getChoice(choiceState) && it.value("shop") == getShop(shopState) }
    if (duplicate != null) {
        setCollision(collisionState, duplicate)
        setCombinedQuantity(combinedQuantityState, ProductChoices.combinedAmount(getQuantity(quantityState), getUnit(unitState), duplicate) ?: "")
        // The duplicate's done value, or "false" when empty, is offered only for a new entry or
        // matching done flags; otherwise the state is left empty.
        setCombinedState(combinedStateState, if (base == null || base.done == duplicate.done) duplicate.value("done").ifEmpty { "false" } else "")
        return
    }
    val values = mapOf(
        "list" to getDestination(destinationState),
        "product" to product.id,
        "choice" to getChoice(choiceState),
        "shop" to getShop(shopState),
        "price" to getPrice(priceState),
        "quantity" to getQuantity(quantityState).replace(',', '.'),
        "unit" to getUnit(unitState),
        "notes" to getNotes(notesState)
    )
    // Category operations are built only after the user touched the category.
    val categoryOperations = if (getCategoryDirty(categoryDirtyState)) ProductChoices.categoryOperations(product.id, getChoice(choiceState), getCategory(categoryState), categoryBase) else emptyList()
    // An edit yields one change per differing field, so changing only the quantity gives one
    // operation. A new entry is created with done set to "false".
    val operations = if (base != null) values.filter { base.value(it.key) != it.value }.map { base.change(it.key, it.value) }
    else GroceryModel.create("entry", values + ("done" to "false")).map { it.copy(stableID = getStableId(stableIdState)) }
    persist(close, save, busyState, errorState, prefs, product, dirtyState, destinationState, choiceState, shopState, categoryOperations + operations)
}
