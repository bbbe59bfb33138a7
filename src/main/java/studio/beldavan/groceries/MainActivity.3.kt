/*
 * Composes the signed-in grocery screen: the main layout, plus every dialog and sheet layered over
 * it. Each overlay is driven by a hoisted state holder, either a boolean flag, a nullable value, a
 * non-empty string or a queue, and it closes by resetting that holder. User actions flow into the
 * view model as record changes through vm.apply, or through its login, history, code-rotation,
 * disconnect, choice and conflict methods. The layout, the settings panel and the editors receive
 * the same holders, so a flag set in one place opens the matching overlay here on the next
 * recomposition.
 */
package studio.beldavan.groceries

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.json.JSONObject

/**
 * Takes all screen state as holders created by the caller, so this function and the composables it
 * calls read and write the same values rather than copies.
 */
@Composable
private fun GroceryAccountAppContent(
    records: List<GroceryRecord>,
    byId: Map<String, GroceryRecord>,
    vm: GroceryViewModel,
    fourcheCartOpen: MutableState<Boolean>,
    listMenu: MutableState<Boolean>,
    excludedOpen: MutableState<Boolean>,
    entryChoices: MutableState<String>,
    state: State<AppState>,
    login: MutableState<Boolean>,
    history: HistoryState,
    historyOpen: MutableState<Boolean>,
    rotateOpen: MutableState<Boolean>,
    settings: MutableState<Boolean>,
    assigning: MutableState<Boolean>,
    picked: MutableState<List<String>>,
    selecting: MutableState<Boolean>,
    catalogue: List<GroceryRecord>,
    catalogueShop: MutableState<String>,
    catalogueCity: MutableState<String>,
    entryState: MutableState<String>,
    sort: MutableState<String>,
    filters: MutableState<Boolean>,
    categoryManager: MutableState<Boolean>,
    editorRoute: MutableState<String>,
    editorStack: MutableState<List<String>>,
    tab: MutableState<Int>,
    search: MutableState<String>,
    archive: MutableState<Boolean>,
    lists: List<GroceryRecord>,
    selected: MutableState<String>,
    snackbar: SnackbarHostState,
    status: State<String>,
    outstanding: List<GroceryRecord>,
    shop: MutableState<String>,
    visible: List<GroceryRecord>,
    groupCategories: MutableState<Boolean>,
    collapsedCategories: MutableState<Set<String>>,
    purchasesOpen: MutableState<Boolean>,
    purchases: List<GroceryRecord>,
    sessionPurchases: List<GroceryRecord>,
    citiesExpanded: MutableState<Boolean>,
    catalogueSource: MutableState<String>,
    catalogueSections: List<GroceryRecord>,
    openedCatalogue: MutableState<String>,
    availability: Map<String, List<GroceryRecord>>,
    dark: Boolean,
    orderProducts: MutableState<List<String>?>,
    excluded: List<GroceryRecord>,
    undo: MutableState<Operation?>,
    purchaseMessage: MutableState<String>,
    historyBusy: MutableState<Boolean>,
    sessionData: MutableState<String>,
    manageOpen: MutableState<Boolean>,
    city: MutableState<String>,
    message: State<String>,
    rotateBusy: MutableState<Boolean>,
    rotateError: MutableState<String?>,
    disconnect: MutableState<Boolean?>,
    disconnectBusy: MutableState<Boolean>,
    theme: MutableState<String>,
    choiceProduct: MutableState<String>,
    choiceQueue: MutableState<List<String>>,
    choiceEntry: MutableState<String>,
) {
    if (fourcheCartOpen.value) {
        val user = state.value.user
        // The receipt time is recorded as a cartReceipt change on the record with this fixed id;
        // if byId has no such record, the callback applies nothing.
        FourcheCartDialog(records, user, { time ->
            byId["groceries-lafourche-list-v1"]?.let { vm.apply(listOf(it.change("cartReceipt", time))) }
        }) { fourcheCartOpen.value = false }
    }
    BoxWithConstraints {
        GroceryAccountLayout(tab, search, archive, listMenu, lists, selected, settings, snackbar, history, historyOpen, status, login, vm, state, outstanding, fourcheCartOpen, shop, records, visible, excludedOpen, byId, groupCategories, collapsedCategories, editorRoute, purchasesOpen, purchases, sessionPurchases, filters, catalogueShop, catalogueCity, entryState, categoryManager, selecting, picked, citiesExpanded, catalogue, assigning, catalogueSource, catalogueSections, openedCatalogue, availability, dark, orderProducts, excluded, undo, purchaseMessage, historyBusy, sessionData, manageOpen)
    }
    if (listMenu.value) {
        // Lists every place with its count of entries not yet done. Tapping a place makes it both
        // the selected list and the shop filter, switches to tab 1 and closes the menu. The ids
        // "other" and the fixed online list id get an extra explanatory line.
        AlertDialog(onDismissRequest={listMenu.value=false},confirmButton={TextButton(onClick={listMenu.value=false}){Text("Fermer")}},title={Text("Liste d’achat")}, text={Column(Modifier.verticalScroll(rememberScrollState())){Text("Un produit acheté est mis à jour dans tous les lieux."); ShoppingNeeds.places(records).forEach{ (s,name)-> ListItem(headlineContent={Text(name)}, modifier=Modifier.clickable{ selected.value=s; shop.value=s; tab.value=1; listMenu.value=false }, supportingContent={ when(s){ "other"->Text("Sans magasin ou ville renseignés"); "groceries-lafourche-list-v1"->Text("En ligne") } }, leadingContent={ RadioButton(selected.value==s, null) }, trailingContent={Text(ShoppingNeeds.at(records,s).count{!it.done}.toString())}, colors=ListItemDefaults.colors(containerColor=Color.Transparent))}}})
    }
    if (orderProducts.value != null) {
        // orderProducts holds product ids, not entry ids, and is null while the dialog is closed.
        // Confirming marks done every undone record whose product is checked, across all places.
        // For example, with [p1] checked and undone p1 entries in two shops, both become done.
        // Each row toggles its product id in or out of the set.
        AlertDialog(onDismissRequest={orderProducts.value=null},confirmButton={TextButton(onClick={ val products=orderProducts.value.orEmpty(); vm.apply(records.filter{ !it.done && it.value("product") in products }.map{ it.change("done","true") }); orderProducts.value=null }){Text("Valider")}},dismissButton={TextButton(onClick={orderProducts.value=null}){Text("Annuler")}},title={Text("Commande en ligne")}, text={Column(Modifier.verticalScroll(rememberScrollState())){ Text("Seuls les produits cochés seront marqués achetés dans tous les lieux."); ShoppingNeeds.at(records,"groceries-lafourche-list-v1").filter{!it.done}.forEach{ entry-> val product=entry.value("product"); Row(Modifier.fillMaxWidth().heightIn(min=48.dp).toggleable(value=product in orderProducts.value.orEmpty(),role=Role.Checkbox,onValueChange={ chosen-> val products=orderProducts.value.orEmpty(); orderProducts.value=if(chosen)products+product else products-product }),verticalAlignment=Alignment.CenterVertically){ Checkbox(product in orderProducts.value.orEmpty(),null); Text(byId[product]?.value("name").orEmpty()) }}}})
    }
    // The confirm button clears both the city and the shop filters. Offers come from availability
    // keyed by product id, and an empty offer list shows the same fallback text as a missing one.
    if (excludedOpen.value) AlertDialog(onDismissRequest={excludedOpen.value=false},confirmButton={TextButton(onClick={city.value="";shop.value="";excludedOpen.value=false}){Text("Voir tous les lieux")}},dismissButton={TextButton(onClick={excludedOpen.value=false}){Text("Fermer")}},title={Text("Articles exclus de l’achat")},text={Column(Modifier.verticalScroll(rememberScrollState())){Text("Ces articles restent à acheter dans votre liste."); excluded.forEach{ item-> val product=byId[item.value("product")]; Text(product?.value("name").orEmpty(),Modifier.padding(top=16.dp),style=MaterialTheme.typography.titleMedium); val offers=availability[item.value("product")]?.takeIf{it.isNotEmpty()}; Text(offers?.joinToString(" / "){ "${it.value("name")} · ${byId[it.value("city")]?.value("name")?:"Ville non renseignée"}"}?: "Disponibilité non renseignée") }}})
    // entryChoices holds a product id, and the dialog stays open while it is non-empty. A done
    // entry is put back to buy in place, while an undone one opens the entry editor. Both paths
    // clear the id and close the dialog.
    if (entryChoices.value.isNotEmpty()) AlertDialog(onDismissRequest={entryChoices.value=""},confirmButton={TextButton(onClick={entryChoices.value=""}){Text("Fermer")}},title={Text("Compléter l’achat")},text={Column(Modifier.verticalScroll(rememberScrollState())){productEntries(records,entryChoices.value).forEach{ entry-> TextButton({ if(entry.done) vm.apply(listOf(entry.change("done","false"))) else openEditor(editorRoute,EditTarget("entry",entry)); entryChoices.value="" }){ val verb=if(entry.done)"Remettre à acheter" else "Modifier"; Text("$verb · ${entry.value("quantity")} ${GroceryModel.unitLabel(entry.value("unit"))} · ${byId[entry.value("shop")]?.value("name")?:"Sans magasin"} · ${entry.value("notes")}") }}}})
    // The login dialog stays hidden once authenticated or while the session is opening, unless asked for.
    if (login.value || !(state.value.authenticated || status.value.startsWith("Ouverture"))) {
        // The typed code is kept with rememberSaveable, so it survives configuration changes while
        // the dialog is shown.
        var code by rememberSaveable { mutableStateOf("") }
        val loginBusy by vm.loginBusy.collectAsStateWithLifecycle()
        // Dismissing, and the cancel button, are only available once authenticated, so the first
        // login cannot be skipped. Sign-in is disabled while loginBusy is true, and the callback
        // given to vm.login clears the login request.
        AlertDialog(onDismissRequest={ if (state.value.authenticated) login.value=false }, confirmButton = { TextButton({ vm.login(code) { login.value = false } }, enabled = !loginBusy) { Text("Se connecter") } }, dismissButton = { if (state.value.authenticated) TextButton({ login.value = false }) { Text("Annuler") } }, title = { Text("Connexion") }, text = { Column(verticalArrangement = Arrangement.spacedBy(12.dp)) { Text("Le premier accès nécessite une connexion. Vos courses seront ensuite disponibles hors ligne."); OutlinedTextField(code, { code = it }, label = { Text("Code d’accès") }, visualTransformation = PasswordVisualTransformation(), singleLine = true); if (message.value.isNotEmpty()) Text(message.value, color=MaterialTheme.colorScheme.error) } })
    }
    // historyBusy is raised before the load starts and lowered only by the callback passed to
    // vm.loadHistory.
    if (historyOpen.value) HistoryDialog(history, historyBusy.value, { historyBusy.value = true; vm.loadHistory(it, records) { historyBusy.value = false } }) { historyOpen.value = false }
    if (rotateOpen.value) {
        val pending = state.value.pending
        // Cancelling returns to the settings dialog instead of the main screen.
        RotateCodeDialog(pending, rotateBusy.value, rotateError.value, {rotateOpen.value = false; settings.value=true}) { code, flag ->
            rotateBusy.value = true
            // The previous error is cleared so a stale message is not shown while the new request
            // runs.
            rotateError.value = null
            // The dialog closes only when the callback reports no error; otherwise it stays open
            // and shows the error.
            vm.rotateCode(code, flag) { error -> rotateBusy.value = false; rotateError.value = error; if (error == null) rotateOpen.value = false }
        }
    }
    // disconnect works as three states: null hides the dialog, and true or false is the erase
    // choice passed to it and to vm.disconnect. Cancelling returns to settings.
    disconnect.value?.let{ erase -> DisconnectDialog(erase, state.value.pending, disconnectBusy.value, {disconnect.value=null;settings.value=true}) { disconnectBusy.value=true; vm.disconnect(erase, state.value.pending) { disconnectBusy.value=false; disconnect.value=null } } }
    if (settings.value) AlertDialog(onDismissRequest={settings.value=false}, confirmButton={TextButton({settings.value=false}){Text("Fermer")}}, title={Text("Réglages")}, text={ SettingsContent(vm, theme, settings, historyOpen, login, disconnect, rotateOpen, state, status, rotateError) })
    // Closing the sheet only hides it, while completing the assignment also clears the picked
    // records and leaves selection mode.
    if (assigning.value) ShopAssignment(records, picked.value, vm, {assigning.value=false} ) {
        assigning.value=false
        picked.value = emptyList()
        selecting.value = false
    }
    // The sheet shows only while choiceProduct resolves to a record in byId.
    byId[choiceProduct.value]?.let { product ->
        key(choiceProduct.value, choiceEntry.value) {
            val entry = byId[choiceEntry.value]
            // The target list is the entry's own list when an entry resolves; otherwise it is the
            // currently selected list.
            val list = byId[choiceEntry.value]?.value("list") ?: selected.value
            ProductChoiceSheet(product, entry, records, list, vm.prefs, vm::choose, { selected.value = it }, {
                // Finishing advances through queued product ids one at a time, falling back to an
                // empty id once the queue is empty.
                choiceProduct.value = choiceQueue.value.firstOrNull() ?: ""
                choiceQueue.value = choiceQueue.value.drop(1)
                choiceEntry.value = ""
            }, { undo.value = it; purchaseMessage.value = if (it.field == "done") "Article remis à acheter" else "Article retiré de cette liste" }, catalogueShop.value, catalogueCity.value, emptyList())
        }
    }
    // The shop and city choices are built from every value found in the records, and the catalogue
    // size is passed for display.
    if (filters.value) CatalogueFilterSheet(catalogueShop.value, catalogueCity.value, entryState.value, sort.value, all(records, "shop"), all(records, "city"), catalogue.size, { catalogueShop.value = it }, { catalogueCity.value = it }, { entryState.value = it }, { sort.value = it }, {
        // Reset restores the defaults: all shops, no city, any entry state and sort by name.
        catalogueShop.value = "all"
        catalogueCity.value = ""
        entryState.value = ""
        sort.value = "name"
    }) { filters.value = false }
    if (categoryManager.value) ModalBottomSheet(onDismissRequest = { categoryManager.value = false }, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        CategoryManagerContent(categoryManager, editorRoute, records)
    }
    if (editorRoute.value.isNotEmpty()) {
        // The editor route is a JSON object holding the kind, the record id and the default values.
        val route = JSONObject(editorRoute.value)
        // Each key of the defaults object becomes a string value in the target's default map.
        val d = route.getJSONObject("defaults")
        // The record lookup yields null when the id is not in byId.
        val target = EditTarget(route.getString("kind"), byId[route.getString("id")], d.keys().asSequence().associateWith { d.getString(it) })
        // An empty id means a new record is being created. Otherwise the editor renders only while
        // its record still resolves.
        if (route.getString("id").isEmpty() || target.record != null) {
            // Keying on the whole route gives each route its own editor state, so opening a nested
            // route does not reuse the previous form's values.
            key(editorRoute.value) {
                RecordEditor(target, records, selected.value, vm, { closeEditor(editorStack, editorRoute) }) {
                    // The current route is pushed onto editorStack before the nested route
                    // replaces it, so the stack keeps the chain of editors opened from one
                    // another.
                    editorStack.value = editorStack.value + editorRoute.value
                    openEditor(editorRoute, it)
                }
            }
        }
    }
    // Composed on every pass with no flag here, unlike the other dialogs above, and it receives
    // the current records and vm.resolve.
    ConflictResolutionDialog(records, vm::resolve)
}
