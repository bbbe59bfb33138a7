/*
 * Editor actions for grocery records: each helper either updates editor state, opens another
 * editor through the edit callback with an EditTarget, or sends change operations to
 * GroceryViewModel. Saving validates the form and builds field operations, either as a diff for an
 * existing record or as a creation. It then adds La Fourche offer operations and shopping-need
 * operations, and applies them all at once. Once applied, it clears the stored drafts and either
 * reopens a newly created product or closes the editor.
 */
package studio.beldavan.groceries

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

// Lancer l'import depuis le lien saisi.
private fun importRecordAction(importScope: CoroutineScope, importing: MutableState<Boolean>, linkError: MutableState<String>, vm: GroceryViewModel, record: GroceryRecord?, form: SnapshotStateMap<String, String>, imported: MutableState<JSONObject?>, advanced: MutableState<Boolean>) {
    // Set the flag and clear the old error before launching, because importFromLink runs after
    // this function returns and receives both states.
    setImporting(importing, true)
    setLinkError(linkError, "")
    importScope.launch { importFromLink(vm, record, form, imported, advanced, linkError, importing) }
}

@Composable
private fun RowScope.advancedToggleLabel(kind: String, advanced: MutableState<Boolean>) {
    // When details are shown, the label offers to hide them; otherwise the text depends on kind,
    // with "entry" differing from every other kind.
    Text(
        if (readAdvanced(advanced)) "Masquer les détails"
        else if (kind == "entry") "Magasin prévu, prix et déplacement" else "Lien La Fourche, marque et format",
    )
}

// Dupliquer la fiche puis fermer l'éditeur.
private fun duplicateRecordAction(vm: GroceryViewModel, record: GroceryRecord, close: () -> Unit, resetCopy: MutableState<Boolean>) {
    vm.duplicate(record, readResetCopy(resetCopy))
    close()
}

// Inverser l'archivage puis fermer l'éditeur.
private fun archiveRecordAction(vm: GroceryViewModel, record: GroceryRecord, close: () -> Unit) {
    // The toggle is stored as a string, so archived true becomes "false"; close is passed as the
    // apply callback rather than called here.
    vm.apply(listOf(record.change("archived", (!record.archived).toString())), close)
}

// Ouvrir un prix avec les deux relations déjà choisies.
private fun priceOfProductAction(edit: (EditTarget) -> Unit, productId: String, s: GroceryRecord) {
    // The selected shop's id becomes the shop default, so both relations of the new price start
    // filled.
    edit(EditTarget("price", defaults = mapOf("product" to productId, "shop" to s.id)))
}

// Ouvrir la relation produit-magasin sélectionnée.
private fun priceOfRecordAction(edit: (EditTarget) -> Unit, p: GroceryRecord) {
    edit(EditTarget("price", p))
}

// Afficher le nom du magasin relié.
@Composable
private fun shopNameLabel(byId: Map<String, GroceryRecord>, p: GroceryRecord) {
    Text(byId[p.value("shop")]?.value("name") ?: "Magasin non précisé")
}

// Afficher la ville reliée à ce magasin.
@Composable
private fun shopCityLabel(byId: Map<String, GroceryRecord>, p: GroceryRecord) {
    // Two lookups: the price's shop id gives the shop, and its "city" id gives the city; any
    // missing link shows empty text.
    Text(byId[byId[p.value("shop")]?.value("city")]?.value("name").orEmpty())
}

// Créer le prix à partir du produit et du magasin choisis.
private fun priceEditAction(edit: (EditTarget) -> Unit, kind: String, record: GroceryRecord?, form: SnapshotStateMap<String, String>) {
    // When a product is being edited, its own id (empty if unsaved) is the product default; other
    // kinds take the form's product field.
    val defaults = mapOf(
        "product" to if (kind == "product") record?.id.orEmpty() else form["product"].orEmpty(),
        "shop" to form["shop"].orEmpty(),
    )
    edit(EditTarget("price", defaults = defaults))
}

// Ouvrir le produit choisi dans le formulaire.
private fun productEditAction(edit: (EditTarget) -> Unit, byId: Map<String, GroceryRecord>, form: SnapshotStateMap<String, String>) {
    // An empty or unknown product id gives a null record to EditTarget.
    edit(EditTarget("product", byId[form["product"]]))
}

// Valider puis enregistrer la fiche.
private fun saveRecordAction(
    kind: String,
    form: SnapshotStateMap<String, String>,
    record: GroceryRecord?,
    keys: List<String>,
    records: List<GroceryRecord>,
    initialNeed: Map<String, String>?,
    needForm: SnapshotStateMap<String, String>,
    needBase: List<GroceryRecord>,
    vm: GroceryViewModel,
    error: MutableState<String>,
    imported: MutableState<JSONObject?>,
    draftKey: String,
    edit: (EditTarget) -> Unit,
    close: () -> Unit,
) {
    // An empty colour is accepted; only a non-empty value that fails parsing blocks the save.
    if (kind == "category" && form["color"].orEmpty().isNotEmpty() && parseCategoryColor(form["color"].orEmpty()) == null) {
        setEditorError(error, "Saisissez une couleur au format #RRGGBB.")
        return
    }
    // For an existing record, only keys whose form value differs yield operations; a new record is
    // created from the whole form, and an entry also gets done=false.
    val ops = record?.let { row ->
        keys.filter { form[it] != row.value(it) }.map { row.change(it, form[it].orEmpty()) }
    } ?: GroceryModel.create(kind, form.toMap() + if (kind == "entry") mapOf("done" to "false") else emptyMap())
    // Import offers are used only while the form still holds the imported product url, retailer
    // "lafourche" and kind "product".
    val importOps = imported.value?.takeIf {
        it.getJSONObject("product").optString("url") == form["url"] &&
            form["retailer"] == "lafourche" && kind == "product"
    }?.let { importResult ->
        val productId = record?.id ?: ops.first().record
        FourcheProduct.offerOperations(records, productId, importResult) +
            if (record != null && form["sku"] != record.value("sku")) listOf(record.change("sku", form["sku"].orEmpty())) else emptyList()
    } ?: emptyList()
    // Ne produire les besoins que s'ils ont changé.
    val needOps = try {
        // Needs are rewritten only for a saved product whose need form differs from its initial
        // values.
        if (kind == "product" && record != null && initialNeed != null && initialNeed != needForm.toMap())
            ShoppingNeeds.operations(needBase, record.id, needForm.toMap())
        else emptyList()
    } catch (e: IllegalArgumentException) {
        setEditorError(error, e.message.orEmpty())
        return
    }
    val createdOps = ops
    vm.apply(ops + importOps + needOps) {
        // Drafts are removed in the apply callback; the Fourche draft key uses "new" when there
        // was no record.
        vm.prefs.edit().remove(draftKey).remove("fourcheDraft:${record?.id ?: "new"}").apply()
        if (record == null && kind == "product") {
            // The editor reopens on the new product, rebuilt from the created operations with one
            // "Vous" version per field.
            val productId = createdOps.first().record
            edit(
                EditTarget(
                    "product",
                    GroceryRecord(
                        productId,
                        "product",
                        createdOps.associate { it.field to listOf(Version(it.id, it.value, "Vous")) },
                    ),
                ),
            )
        } else {
            close()
        }
    }
}
