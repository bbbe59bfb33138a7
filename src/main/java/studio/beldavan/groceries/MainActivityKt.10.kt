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
package studio.beldavan.groceries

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * When `record` is null, the editor is creating a new record of `kind`. `byId` resolves the ids
 * stored in `form` to records for display, and `related` holds the offer records that the offers
 * section lists and counts.
 */
@Composable
private fun ColumnScope.RecordEditorContent(kind: String, record: GroceryRecord?, byId: Map<String, GroceryRecord>, form: SnapshotStateMap<String, String>, initialNeed: Map<String, String>?, records: List<GroceryRecord>, needForm: SnapshotStateMap<String, String>, importScope: CoroutineScope, viewModel: GroceryViewModel, advancedState: MutableState<Boolean>, keys: List<String>, resetCopyState: MutableState<Boolean>, close: () -> Unit, productId: String, related: List<GroceryRecord>, edit: (GroceryRecord) -> Unit, errorState: MutableState<String>, detailsTabState: MutableState<String>, importingState: MutableState<Boolean>, linkErrorState: MutableState<String>, importedState: MutableState<JSONObject?>, addingShopState: MutableState<Boolean>, needBase: List<String?>, draftKey: String) {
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
                fontFamily = pantryFont,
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
                            importFromLink(importScope, importingState, linkErrorState, viewModel, record, form, importedState, advancedState)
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
                        val options = choices.map { it.id to if (key == "price") priceLabel(byId, it) else it.value("name") }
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
                            viewModel.copyList(
                                record.id,
                                resetCopyState.value,
                            )
                            close()
                        }) { Text("Copier") }
                    }
                    // The current archived flag is passed along, and the button label switches
                    // between restore and archive to match it.
                    TextButton({
                        viewModel.archive(
                            record.id,
                            record.archived,
                        ); close()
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
                                edit(
                                    shopOfferRecord(productId, shop),
                                )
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
                                edit(
                                    offer,
                                )
                            },
                            headlineContent = { Text(shopName(byId, offer)) },
                            supportingContent = { Text(unitName(byId, offer)) },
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
                    editNewOffer(edit, kind, record, form)
                }) { Text("Ajouter un format") }
                if (kind == "entry") {
                    TextButton({
                        // This opens the product named in the entry's form through `edit`.
                        editEntryProduct(edit, byId, form)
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
                            saveRecord(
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
