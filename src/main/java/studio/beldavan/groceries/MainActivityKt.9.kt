/*
 * Thin getters and setters over Compose state holders let the record editor read and change its UI
 * state without touching .value at each call site; writing a MutableState makes composables that
 * read it recompose. When a record is saved, its stored draft is discarded before the editor
 * closes. Price records become a one-line label built from their shop lookup and formatted
 * amounts.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import org.json.JSONObject

private fun recordEditorMessage(message: State<String>): String = message.value

private fun recordEditorError(error: MutableState<String>): String = error.value

private fun recordEditorSetError(error: MutableState<String>, value: String) {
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

private fun recordEditorResetCopy(resetCopy: MutableState<Boolean>): Boolean = resetCopy.value

private fun recordEditorSetResetCopy(resetCopy: MutableState<Boolean>, value: Boolean) {
    resetCopy.value = value
}

private fun recordEditorAdvanced(advanced: MutableState<Boolean>): Boolean = advanced.value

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

private fun recordEditorLinkError(linkError: MutableState<String?>): String? = linkError.value

internal fun recordEditorSetLinkError(linkError: MutableState<String?>, value: String?) {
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
