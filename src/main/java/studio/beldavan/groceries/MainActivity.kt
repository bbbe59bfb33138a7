/*
 * Root composable that collects the view model's state, status and message flows and turns the
 * records into shopping places, purchase lists and a filtered, sorted product catalogue. Screen
 * state lives in rememberSaveable variables, many of them seeded from SharedPreferences and
 * written back by LaunchedEffect blocks whenever their keys change. Snackbars show view-model
 * messages and purchase confirmations; a confirmation offers an undo that applies a reversing
 * operation. A SideEffect keeps the system bar icon colours matched to the chosen theme before the
 * themed content is drawn.
 */
package studio.beldavan.groceries

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import org.json.JSONObject
import java.math.BigDecimal
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.material.icons.outlined.Tune
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.TopAppBar
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.outlined.Edit
import java.util.Comparator
import androidx.compose.material.icons.outlined.FormatListBulleted
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.NavigationRailItemDefaults
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.material.icons.outlined.ExpandMore
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun GroceryAccountApp(vm: GroceryViewModel) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so these
    // values stop updating in the background.
    val state = vm.state.collectAsStateWithLifecycle()
    val status = vm.status.collectAsStateWithLifecycle()
    val message = vm.message.collectAsStateWithLifecycle()
    val records = state.value.records
    // Records are indexed by id so the price sort below can look up each entry's price record;
    // with duplicate ids, associateBy keeps the last one.
    val byID = records.associateBy { it.id }
    val lists =
        ShoppingNeeds.places(records).map { (id, name) -> GroceryRecord(id, "list", mapOf("name" to listOf(Version(id, name, "")))) }
    val tab = rememberSaveable { mutableStateOf("list") }
    // rememberSaveable reads prefs only on first composition; after that, saved instance state
    // takes precedence over prefs.
    val selected = rememberSaveable { mutableStateOf(vm.prefs.getString("shoppingPlace", "all")!!) }
    val city = rememberSaveable { mutableStateOf(vm.prefs.getString("city", "")!!) }
    val shop = rememberSaveable { mutableStateOf(vm.prefs.getString("shop", "")!!) }
    val theme = rememberSaveable { mutableStateOf(vm.prefs.getString("theme", "system")!!) }
    val search = rememberSaveable { mutableStateOf("") }
    val catalogueShop = rememberSaveable { mutableStateOf(vm.prefs.getString("catalogueShop", "all")!!) }
    val catalogueSource = rememberSaveable { mutableStateOf(vm.prefs.getString("catalogueSource", "all")!!) }
    val catalogueCity = rememberSaveable { mutableStateOf(vm.prefs.getString("catalogueCity", "")!!) }
    val entryState = rememberSaveable { mutableStateOf(vm.prefs.getString("catalogueState", "")!!) }
    val openedCatalogue = rememberSaveable { mutableStateOf(
        vm.prefs.getStringSet("pantryCatalogueOpenCategories", emptySet())!!.toList()
    ) }
    val sort = rememberSaveable { mutableStateOf(vm.prefs.getString("catalogueSort", "name")!!) }
    // Runs once on entry and again whenever any catalogue filter changes, then writes all five
    // together; apply() commits asynchronously.
    LaunchedEffect(catalogueShop.value, catalogueCity.value, entryState.value, sort.value, catalogueSource.value) {
        vm.prefs.edit()
            .putString("catalogueSource", catalogueSource.value)
            .putString("catalogueShop", catalogueShop.value)
            .putString("catalogueCity", catalogueCity.value)
            .putString("catalogueState", entryState.value)
            .putString("catalogueSort", sort.value).apply()
    }
    val categoryManager = rememberSaveable { mutableStateOf(false) }
    val filters = rememberSaveable { mutableStateOf(false) }
    val citiesExpanded = rememberSaveable { mutableStateOf(false) }
    val archive = rememberSaveable { mutableStateOf(false) }
    val selecting = rememberSaveable { mutableStateOf(false) }
    val picked = rememberSaveable { mutableStateOf(emptyList<String>()) }
    val assigning = rememberSaveable { mutableStateOf(false) }
    val historyOpen = rememberSaveable { mutableStateOf(false) }
    val historyBusy = remember { mutableStateOf(false) }
    val history = remember(records) { ShoppingHistory.read(records) }
    val rotateOpen = rememberSaveable { mutableStateOf(false) }
    val rotateBusy = remember { mutableStateOf(false) }
    val rotateError = remember { mutableStateOf("") }
    val disconnect = rememberSaveable { mutableStateOf<Boolean?>(null) }
    val disconnectBusy = remember { mutableStateOf(false) }
    val settings = rememberSaveable { mutableStateOf(false) }
    val login = rememberSaveable { mutableStateOf(false) }
    val listMenu = rememberSaveable { mutableStateOf(false) }
    val excludedOpen = rememberSaveable { mutableStateOf(false) }
    val collapsedCategories = rememberSaveable { mutableStateOf(
        vm.prefs.getStringSet("shoppingCollapsedCategories", emptySet())!!.toList()
    ) }
    val groupCategories = rememberSaveable { mutableStateOf(vm.prefs.getBoolean("shoppingGroupCategories", true)) }
    val purchasesOpen = rememberSaveable { mutableStateOf(false) }
    val entryChoices = rememberSaveable { mutableStateOf("") }
    val editorRoute = rememberSaveable { mutableStateOf("") }
    val editorStack = rememberSaveable { mutableStateOf(emptyList<String>()) }
    val sessionData = remember { mutableStateOf(vm.prefs.getString("shoppingSessions", "{}")!!) }
    // Once authenticated, a selected place that no longer exists falls back to "all"; then, if
    // sessionData holds no baseline for the selection, finishSession() is called.
    LaunchedEffect(state.value.authenticated, selected.value, records) {
        if (state.value.authenticated) {
            if (lists.none { it.id == selected.value }) selected.value = "all"
        }
        // sessionData defaults to "{}", so the JSONObject parse works before any session has been
        // stored.
        if (state.value.authenticated && !JSONObject(sessionData.value).has(selected.value)) finishSession(vm, sessionData, records, selected, shop)
    }
    LaunchedEffect(selected.value, city.value, shop.value, theme.value) {
        vm.prefs.edit()
            .putString("shoppingPlace", selected.value)
            .putString("city", city.value)
            .putString("shop", shop.value)
            .putString("theme", theme.value)
            .apply()
    }
    // Changer de lieu referme la liste des achats.
    LaunchedEffect(selected.value) { purchasesOpen.value = false }
    val owner = LocalLifecycleOwner.current
    // Keyed on authentication, so signing in or out cancels the old observer and starts a new one
    // with the current state; repeatOnLifecycle also stops it whenever the owner drops below
    // STARTED.
    LaunchedEffect(owner, state.value.authenticated) { owner.repeatOnLifecycle(Lifecycle.State.STARTED) { vm.observe(state.value) } }
    val snackbar = remember { SnackbarHostState() }
    val undo = remember { mutableStateOf<Operation?>(null) }
    val purchaseMessage = remember { mutableStateOf("") }
    // showSnackbar suspends until the snackbar closes, and only then is the message cleared
    // through vm.dismiss().
    LaunchedEffect(message.value) { if (message.value.isNotEmpty()) { snackbar.showSnackbar(message.value); vm.dismiss() } }
    LaunchedEffect(purchaseMessage.value) {
        if (purchaseMessage.value.isNotEmpty()) {
            // undo is read before the suspending call, so the reverted operation is the one
            // current when the snackbar appeared.
            val corrected = undo.value
            // The snackbar is long and dismissible; the undo runs only when the user taps
            // "Annuler" and an operation was recorded.
            if (snackbar.showSnackbar(purchaseMessage.value, "Annuler", true, SnackbarDuration.Long) == SnackbarResult.ActionPerformed && corrected != null) {
                vm.apply(ShoppingNeeds.undo(records, corrected))
            }
            // Both values are reset so that the same message can trigger the effect again.
            purchaseMessage.value = ""
            undo.value = null
        }
    }
    // Maps each product id to the shops that ShopLinks links to it.
    val availability = active(records, "product").associate { it.id to ShopLinks.shops(records, it.id) }
    val manageOpen = remember { mutableStateOf(false) }
    val fourcheCartOpen = rememberSaveable { mutableStateOf(false) }
    val choiceQueue = rememberSaveable { mutableStateOf(emptyList<String>()) }
    val choiceProduct = rememberSaveable { mutableStateOf("") }
    val choiceEntry = rememberSaveable { mutableStateOf("") }
    val outstanding = entries(records, selected, shop).filter { !it.done }
    val visible = outstanding
    val excluded = emptyList<GroceryRecord>()
    val orderProducts = remember { mutableStateOf<List<String>?>(null) }
    // Baseline for the selected place, mapping entry id to the version noted at session start; it
    // is null when no session exists for that place.
    val baseline = JSONObject(sessionData.value).optJSONObject(selected.value)
    // Achats cochés pendant la session : leur version diffère de celle notée au départ.
    val sessionPurchases = entries(records, selected, shop).filter { it.done && !ShoppingHistory.sessionDone(it) && baseline?.optString(it.id)?.let { old -> old != version(it) } == true }
    // Every done entry, whether or not it was bought during the current session.
    val purchases = entries(records, selected, shop).filter { it.done }
    // A record must match the current tab and archive flag and contain the trimmed search text,
    // ignoring case; an empty search matches everything. For products only, the source, the shop
    // and city, and the entry state also apply: "bought" requires every entry done, which holds
    // when there are none, and any other non-empty state requires at least one open entry.
    val catalogueFiltered = records.filter { record ->
        record.kind == tab.value && record.archived == archive.value &&
            (if (tab.value == "product") ProductChoices.search(records, record) else "${record.value("name")} ${record.value("notes")}").contains(search.value.trim(), ignoreCase = true) &&
            (tab.value != "product" || (
                // Hors La Fourche : produit vendu dans un magasin physique, ou absent de La Fourche.
                (catalogueSource.value == "all" || (
                    if (catalogueSource.value == "fourche") ShoppingNeeds.available(records, record.id, "groceries-lafourche-list-v1")
                    else ShopLinks.shops(records, record.id).any { !ShoppingNeeds.onlineShop(it) } ||
                        !ShoppingNeeds.available(records, record.id, "groceries-lafourche-list-v1")
                )) &&
                ProductChoices.catalogueMatches(records, record.id, emptyList(), catalogueShop.value, catalogueCity.value) &&
                (entryState.value.isEmpty() || (
                    if (entryState.value == "bought") productEntries(records, record.id).all { it.done }
                    else productEntries(records, record.id).any { !it.done }
                ))
            ))
    }
    // Tri par prix le plus bas des produits, puis par nom.
    val catalogue = catalogueFiltered.sortedWith(
        compareBy<GroceryRecord> { record ->
            if (tab.value == "product" && sort.value == "price") {
                /**
                 * The key is the lowest estimate among the product's entries, for example 1.80 out
                 * of 2.50 and 1.80. Products with no estimate get the large sentinel, so they sort
                 * last. For other tabs or sorts the key is zero, so only names order them.
                 */
                productEntries(records, record.id).mapNotNull { GroceryModel.estimate(it, byID[it.value("price")]) }
                    .minOrNull() ?: BigDecimal("999999999")
            } else BigDecimal.ZERO
        }.thenComparator { a, b ->
            (if (tab.value == "product" && sort.value == "name-desc") -1 else 1) * Categories.compareNames(a.value("name"), b.value("name"))
        }
    )
    // The catalogue always uses PantryCategories for grouping.
    val categories = PantryCategories
    // The already sorted catalogue is grouped into category sections using the same shop and city
    // filters.
    val catalogueSections = categories.sections(records, catalogue, emptyList(), catalogueShop.value, catalogueCity.value)
    // "system" follows the device's dark setting; any value other than "dark" or "system" gives
    // the light theme.
    val dark = theme.value == "dark" || (theme.value == "system" && isSystemInDarkTheme())
    val view = LocalView.current
    SideEffect {
        // When the view's context is not an Activity, there is no window to style, so the bars are
        // left unchanged.
        val activity = view.context as? Activity ?: return@SideEffect
        WindowCompat.getInsetsController(activity.window, view).apply {
            // Light-appearance bars draw dark icons, so these are enabled only for the light theme
            // to keep icons readable.
            isAppearanceLightStatusBars = !dark
            isAppearanceLightNavigationBars = !dark
        }
    }
    MarketTheme(dark) {
        // The content is drawn inside MarketTheme using the dark flag computed above.
        GroceryAccountAppContent(records, byID, vm, fourcheCartOpen, listMenu, excludedOpen, entryChoices, state, login, history, historyOpen, rotateOpen, settings, assigning, picked, selecting, catalogue, catalogueShop, catalogueCity, entryState, sort, filters, categoryManager, editorRoute, editorStack, tab, search, archive, lists, selected, snackbar, status, outstanding, shop, visible, groupCategories, collapsedCategories, purchasesOpen, purchases, sessionPurchases, citiesExpanded, catalogueSource, catalogueSections, openedCatalogue, availability, dark, orderProducts, excluded, undo, purchaseMessage, historyBusy, sessionData, manageOpen, city, message, rotateBusy, rotateError, disconnect, disconnectBusy, theme, choiceProduct, choiceQueue, choiceEntry)
    }
}

/*
 * Composes the signed-in grocery screen: the main layout, plus every dialog and sheet layered over
 * it. Each overlay is driven by a hoisted state holder, either a boolean flag, a nullable value, a
 * non-empty string or a queue, and it closes by resetting that holder. User actions flow into the
 * view model as record changes through vm.apply, or through its login, history, code-rotation,
 * disconnect, choice and conflict methods. The layout, the settings panel and the editors receive
 * the same holders, so a flag set in one place opens the matching overlay here on the next
 * recomposition.
 */
/**
 * Takes all screen state as holders created by the caller, so this function and the composables it
 * calls read and write the same values rather than copies.
 */
@OptIn(ExperimentalMaterial3Api::class)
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
    tab: MutableState<String>,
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
    collapsedCategories: MutableState<List<String>>,
    purchasesOpen: MutableState<Boolean>,
    purchases: List<GroceryRecord>,
    sessionPurchases: List<GroceryRecord>,
    citiesExpanded: MutableState<Boolean>,
    catalogueSource: MutableState<String>,
    catalogueSections: List<PantrySection>,
    openedCatalogue: MutableState<List<String>>,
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
    rotateError: MutableState<String>,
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
        // Lists every place with its count of entries not yet done. Tapping a place selects it,
        // clears the shop filter, switches to the list tab and closes the menu. The ids
        // "other" and the fixed online list id get an extra explanatory line.
        AlertDialog(onDismissRequest={listMenu.value=false},confirmButton={TextButton(onClick={listMenu.value=false}){Text("Fermer")}},title={Text("Liste d’achat")}, text={Column(Modifier.verticalScroll(rememberScrollState())){Text("Un produit acheté est mis à jour dans tous les lieux."); ShoppingNeeds.places(records).forEach{ (s,name)-> ListItem(headlineContent={Text(name)}, modifier=Modifier.clickable{ chooseCatalogue(s, selected, shop, tab, listMenu) }, supportingContent={ when(s){ "other"->Text("Sans magasin ou ville renseignés"); "groceries-lafourche-list-v1"->Text("En ligne") } }, leadingContent={ RadioButton(selected.value==s, null) }, trailingContent={Text(ShoppingNeeds.at(records,s).count{!it.done}.toString())}, colors=ListItemDefaults.colors(containerColor=Color.Transparent))}}})
    }
    if (orderProducts.value != null) {
        // orderProducts holds product ids, not entry ids, and is null while the dialog is closed.
        // Confirming marks every checked product bought, across all places.
        // Each row toggles its product id in or out of the set.
        AlertDialog(onDismissRequest={orderProducts.value=null},confirmButton={TextButton(onClick={ confirmOrderProducts(vm, orderProducts, records) }){Text("Valider")}},dismissButton={TextButton(onClick={orderProducts.value=null}){Text("Annuler")}},title={Text("Commande en ligne")}, text={Column(Modifier.verticalScroll(rememberScrollState())){ Text("Seuls les produits cochés seront marqués achetés dans tous les lieux."); ShoppingNeeds.at(records,"groceries-lafourche-list-v1").filter{!it.done}.forEach{ entry-> val product=entry.value("product"); Row(Modifier.fillMaxWidth().heightIn(min=48.dp).toggleable(value=product in orderProducts.value.orEmpty(),role=Role.Checkbox,onValueChange={ chosen-> toggleOrderProduct(product, orderProducts, chosen) }),verticalAlignment=Alignment.CenterVertically){ Checkbox(product in orderProducts.value.orEmpty(),null); Text(byId[product]?.value("name").orEmpty()) }}}})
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
        val code = rememberSaveable { mutableStateOf("") }
        val loginBusy = vm.loginBusy.collectAsStateWithLifecycle()
        val loginError = vm.loginError.collectAsStateWithLifecycle()
        // Dismissing, and the cancel button, are only available once authenticated, so the first
        // login cannot be skipped. Sign-in is disabled while loginBusy is true or the code is
        // blank, and a successful login clears the login request and the code.
        AlertDialog(onDismissRequest={ if (state.value.authenticated) login.value=false }, confirmButton = { LoginButton(vm, code, login, loginBusy) }, dismissButton = { if (state.value.authenticated) TextButton({ login.value = false }) { Text("Annuler") } }, title = { Text("Connexion") }, text = { Column(verticalArrangement = Arrangement.spacedBy(12.dp)) { Text("Le premier accès nécessite une connexion. Vos courses seront ensuite disponibles hors ligne."); OutlinedTextField(code.value, { code.value = it }, label = { Text("Code d’accès") }, visualTransformation = PasswordVisualTransformation(), singleLine = true); if (loginError.value.isNotEmpty()) Text(loginError.value, color=MaterialTheme.colorScheme.error) } })
    }
    // historyBusy is raised before the update starts and lowered only when vm.applyHistory
    // finishes.
    if (historyOpen.value) HistoryDialog(history, historyBusy.value, { applyHistoryNext(vm, records, historyBusy, it) }) { historyOpen.value = false }
    if (rotateOpen.value) {
        val pending = state.value.pending
        // Cancelling returns to the settings dialog instead of the main screen.
        RotateCodeDialog(pending, rotateBusy.value, rotateError.value, {rotateOpen.value = false; settings.value=true}) { code, flag ->
            // The dialog closes only when the rotation succeeds; otherwise it stays open and
            // shows the error.
            rotateSignOut(vm, rotateBusy, rotateError, rotateOpen, code, flag)
        }
    }
    // disconnect works as three states: null hides the dialog, and true or false is the erase
    // choice passed to it; erasing signs out this device only, otherwise every device. Cancelling
    // returns to settings.
    disconnect.value?.let{ erase -> DisconnectDialog(erase, state.value.pending, disconnectBusy.value, {disconnect.value=null;settings.value=true}) { disconnectAll(vm, !erase, disconnectBusy, state, disconnect) } }
    if (settings.value) AlertDialog(onDismissRequest={settings.value=false}, confirmButton={TextButton({settings.value=false}){Text("Fermer")}}, title={Text("Réglages")}, text={ SettingsColumn(vm, theme, settings, historyOpen, login, disconnect, rotateOpen, state, status, rotateError) })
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
            ProductChoiceSheet(product, entry, records, list, vm.prefs, vm::saveChoice, { selected.value = it }, {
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
    if (filters.value) CatalogueFilterSheet(catalogueShop.value, catalogueCity.value, entryState.value, sort.value, active(records, "shop"), active(records, "city"), catalogue.size, { catalogueShop.value = it }, { catalogueCity.value = it }, { entryState.value = it }, { sort.value = it }, {
        // Reset restores the defaults: all shops, no city, any entry state and sort by name.
        catalogueShop.value = "all"
        catalogueCity.value = ""
        entryState.value = ""
        sort.value = "name"
    }) { filters.value = false }
    if (categoryManager.value) ModalBottomSheet(onDismissRequest = { categoryManager.value = false }, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        CategoryManagerSheet(records, categoryManager, editorRoute)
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
    // the current records and vm.resolveConflict.
    ConflictResolutionDialog(records, vm::resolveConflict)
}

/**
 * Shows the destinations in a rail beside the screen from 600 dp wide and in a bar below it on
 * narrower screens, and the catalogue's planning pane from 1000 dp. Choosing a destination clears
 * the search and leaves the archives.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BoxWithConstraintsScope.GroceryAccountLayout(
    tab: MutableState<String>,
    search: MutableState<String>,
    archive: MutableState<Boolean>,
    listMenu: MutableState<Boolean>,
    lists: List<GroceryRecord>,
    selected: MutableState<String>,
    settings: MutableState<Boolean>,
    snackbar: SnackbarHostState,
    history: HistoryState,
    historyOpen: MutableState<Boolean>,
    status: State<String>,
    login: MutableState<Boolean>,
    vm: GroceryViewModel,
    state: State<AppState>,
    outstanding: List<GroceryRecord>,
    fourcheCartOpen: MutableState<Boolean>,
    shop: MutableState<String>,
    records: List<GroceryRecord>,
    visible: List<GroceryRecord>,
    excludedOpen: MutableState<Boolean>,
    byId: Map<String, GroceryRecord>,
    groupCategories: MutableState<Boolean>,
    collapsedCategories: MutableState<List<String>>,
    editorRoute: MutableState<String>,
    purchasesOpen: MutableState<Boolean>,
    purchases: List<GroceryRecord>,
    sessionPurchases: List<GroceryRecord>,
    filters: MutableState<Boolean>,
    catalogueShop: MutableState<String>,
    catalogueCity: MutableState<String>,
    entryState: MutableState<String>,
    categoryManager: MutableState<Boolean>,
    selecting: MutableState<Boolean>,
    picked: MutableState<List<String>>,
    citiesExpanded: MutableState<Boolean>,
    catalogue: List<GroceryRecord>,
    assigning: MutableState<Boolean>,
    catalogueSource: MutableState<String>,
    catalogueSections: List<PantrySection>,
    openedCatalogue: MutableState<List<String>>,
    availability: Map<String, List<GroceryRecord>>,
    dark: Boolean,
    orderProducts: MutableState<List<String>?>,
    excluded: List<GroceryRecord>,
    undo: MutableState<Operation?>,
    purchaseMessage: MutableState<String>,
    historyBusy: MutableState<Boolean>,
    sessionData: MutableState<String>,
    manageOpen: MutableState<Boolean>,
) {
    val rail = maxWidth >= 600.dp
    val planningPane = maxWidth >= 1000.dp
    val select = remember(tab, search, archive) { { key: String -> writeTab(tab, key); writeSearch(search, ""); writeArchive(archive, false) } }
    Row(Modifier.fillMaxSize()) {
        if (rail) NavigationRail {
            Spacer(Modifier.height(32.dp))
            MarketDestinations(readTab(tab), true, select)
        }
        Scaffold(
            Modifier.weight(1f),
            topBar = {
                TopAppBar(
                    title = { titleContent(listMenu, tab, lists, selected) },
                    actions = { IconButton({ writeSettings(settings, !readSettings(settings)) }) { Icon(Icons.Outlined.Settings, "Paramètres et compte") } },
                )
            },
            bottomBar = { if (!rail) NavigationBar { MarketDestinations(readTab(tab), false, select) } },
            snackbarHost = { SnackbarHost(snackbar) },
        ) { padding ->
            groceryAccountAppContent(
                history, historyOpen, tab, status, login, vm, state, selected, outstanding, fourcheCartOpen,
                shop, records, visible, excludedOpen, byId, groupCategories, collapsedCategories, editorRoute,
                purchasesOpen, purchases, sessionPurchases, lists, search, filters, catalogueShop, catalogueCity,
                entryState, archive, categoryManager, selecting, picked, citiesExpanded, catalogue, assigning,
                catalogueSource, catalogueSections, openedCatalogue, availability, dark, planningPane,
                orderProducts, excluded, undo, purchaseMessage, historyBusy, sessionData, manageOpen, padding
            )
        }
    }
}

/*
 * Builds parts of a grocery shopping screen in Compose: a sync click handler, a count of items to
 * buy at the chosen shop, the main action button's label, and the button that ends a shopping
 * session. Ending a session builds a history snapshot and sends history and per-item operations
 * to the view model, and the session is finished only when the view model reports success.
 */
// A status asking to log in opens the login screen instead of syncing.
@Composable internal fun rememberOnSyncClick(vm: GroceryViewModel, status: String, onNeedLogin: () -> Unit): () -> Unit = remember(vm, status, onNeedLogin) { {
    // The check is a plain substring match on the status text; remember is keyed on all three
    // inputs, so the lambda is rebuilt whenever the status changes.
    if (status.contains("connecter")) onNeedLogin() else vm.sync()
} }
@Composable internal fun VisibleCount(visible: List<GroceryRecord>, byID: Map<String, GroceryRecord>, shop: String) {
    // The shop name is looked up in byID by the shop id, while the number is the size of the list
    // currently shown; a shop missing from byID leaves the name out.
    Text(
        byID[shop]?.let { "${visible.size} à acheter chez ${it.value("name")}" } ?: "${visible.size} à acheter",
        style = MaterialTheme.typography.bodySmall
    )
}
@Composable internal fun RowScope.ActionButtonLabel(excluded: List<GroceryRecord>, selected: String) {
    Text(
        if (selected == "all") {
            "Créer une liste"
        } else {
            // This is reached only when a specific list is selected, not "all".
            if (excluded.isNotEmpty()) {
                "Voir les articles hors sélection"
            } else {
                "Ouvrir Catalogue"
            }
        }
    )
}
@Composable internal fun HistoryButton(lists: List<GroceryRecord>, selected: MutableState<String>, session: List<GroceryRecord>, records: List<GroceryRecord>, history: HistoryState, vm: GroceryViewModel, shop: MutableState<String>, setPurchasesOpen: (Boolean) -> Unit, historyBusy: Boolean, setHistoryBusy: (Boolean) -> Unit, sessionData: MutableState<String>) {
    // Marking busy first disables the button, so repeated taps cannot start a second save; it is
    // cleared once the save has ended, whether it succeeded or not.
    OutlinedButton(onClick = {
        setHistoryBusy(true)
        val name = lists.firstOrNull { it.id == selected.value }?.value("name") ?: "Achats"
        val snapshot = ShoppingHistory.snapshot(name, session, records)
        val sessions = if (history.enabled) {
            // The new snapshot goes first, and any older session with the same id is dropped, so
            // saving again replaces it instead of adding a copy.
            listOf(snapshot) + history.sessions.filter { it.id != snapshot.id }
        } else {
            // With history disabled, the snapshot is discarded and the stored sessions pass
            // through unchanged, though items are still marked sessionDone.
            history.sessions
        }
        val nextHistory = ShoppingHistory.trim(history.copy(sessions = sessions))
        vm.applyHistory(
            ShoppingHistory.operations(
                records,
                nextHistory
            ) + session.map { it.change("sessionDone", version(it)) },
            complete = {
                finishSession(
                    vm,
                    sessionData,
                    records,
                    selected,
                    shop
                )
                setPurchasesOpen(false)
                vm.notify("Courses terminées. Retrouvez vos articles sous « Déjà achetés ».")
            },
            finished = { setHistoryBusy(false) }
        )
    }, enabled = !historyBusy, modifier = Modifier
        .fillMaxWidth()
        .padding(top = 12.dp)) { Text("ACHATS TERMINÉS") }
}

/*
 * The catalogue and shop toolbar. All screen state lives in MutableState holders that
 * GroceryAccountApp owns. The toolbar reads the tab and filter holders to pick its buttons and
 * label, and hands the dropdown's items to DropdownMenuEntries, which shares the same menu-open
 * flag.
 */
/**
 * Every parameter is a MutableState that the caller owns, so toggles made here change the caller's
 * state directly.
 */
@Composable
internal fun LazyItemScope.GroceryAccountAppToolbar(
    filters: MutableState<Boolean>,
    openEditor: (EditTarget) -> Unit,
    tab: MutableState<String>,
    catalogueShop: MutableState<String>,
    catalogueCity: MutableState<String>,
    entryState: MutableState<String>,
    manageOpen: MutableState<Boolean>,
    archive: MutableState<Boolean>,
    categoryManager: MutableState<Boolean>,
    selecting: MutableState<Boolean>,
    picked: MutableState<List<String>>
) {
    Column(
        Modifier.fillMaxWidth().padding(top = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The product tab gets the filter toggle. Any other tab gets a button that opens the
            // shop editor instead.
            if (tab.value == "product") {
                TextButton(onClick = { filters.value = !filters.value }) {
                    Icon(Icons.Outlined.Tune, null)
                    Spacer(Modifier.width(8.dp))
                    // Number of catalogue filters currently set
                    val active = listOf(
                        catalogueShop.value != "all",
                        catalogueCity.value.isNotEmpty(),
                        entryState.value.isNotEmpty()
                    ).count { it }
                    // Each true condition adds one. With shop "all", city "Lyon" and an empty
                    // entry state, the count is 1 and the label reads "Filtres et tri · 1". With a
                    // count of 0 the suffix is left off.
                    Text("Filtres et tri" + if (active > 0) " \u00b7 $active" else "")
                }
            } else {
                Button(onClick = { openEditor(EditTarget("shop")) }) { Text("Nouveau magasin") }
            }
            Spacer(Modifier.weight(1f))
            // The Box anchors the DropdownMenu to the Gérer button. Dismissing the menu sets
            // manageOpen back to false.
            Box {
                TextButton(onClick = { manageOpen.value = true }) { Text("Gérer") }
                DropdownMenu(
                    expanded = manageOpen.value,
                    onDismissRequest = { manageOpen.value = false }
                ) {
                    DropdownMenuEntries(archive, categoryManager, selecting, picked, manageOpen, tab)
                }
            }
        }
    }
}

/*
 * Compose pieces and click handlers for the grocery screen. They cover a catalogue toolbar that
 * opens or closes every section and starts a new product from the search text, category header
 * rows, entry taps, list choice, and an order button. Screen state lives in caller-owned
 * MutableState holders, which are read and written only through helper functions, while the view
 * model receives persisted changes. Click lambdas are remembered, keyed on those holders, so they
 * read current values when clicked rather than when composed.
 */
@Composable
internal fun CatalogueToolbar(
    catalogueSections: List<PantrySection>,
    openedCatalogue: MutableState<List<String>>,
    vm: GroceryViewModel,
    editorRoute: MutableState<String>,
    search: MutableState<String>,
) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // An empty section list gives false here, so the button then offers "Tout ouvrir".
        val allOpen = catalogueSections.isNotEmpty() && catalogueSections.all { catalogueOpen(openedCatalogue, it.id) }
        // The open/close-all button is hidden while a search is typed.
        if (readSearch(search).isBlank()) {
            // allOpen is a key so the lambda is rebuilt when the open state flips; otherwise it
            // would keep toggling in the old direction.
            val onToggleAll = remember(catalogueSections, openedCatalogue, vm, allOpen) {
                {
                    // Closing removes only these sections' ids and leaves other opened ids alone.
                    // Opening appends them without duplicates, e.g. opened [a, x] with sections
                    // [a, b] gives [a, x, b].
                    val ids = if (allOpen) readOpenedCatalogue(openedCatalogue) - catalogueSections.map { it.id }.toSet() else (readOpenedCatalogue(openedCatalogue) + catalogueSections.map { it.id }).distinct()
                    saveOpened(vm, openedCatalogue, ids)
                }
            }
            TextButton(onClick = onToggleAll) { Text(if (allOpen) "Tout fermer" else "Tout ouvrir") }
        }
        // The search text is read at click time, so the new product's name is prefilled with
        // whatever is typed then.
        val onAdd = remember(editorRoute, search) { { openEditor(editorRoute, EditTarget("product", defaults = mapOf("name" to readSearch(search)))) } }
        Button(onClick = onAdd) {
            Icon(Icons.Outlined.Add, null)
            Spacer(Modifier.width(6.dp))
            Text("Ajouter")
        }
    }
}

@Composable
internal fun LazyItemScope.CategoryItem(
    section: PantrySection,
    dark: Boolean,
    byID: Map<String, GroceryRecord>,
    editorRoute: MutableState<String>,
    openedCatalogue: MutableState<List<String>>,
    vm: GroceryViewModel,
) {
    val name = section.name
    val size = section.products.size
    val open = catalogueOpen(openedCatalogue, section.id)
    val record = byID[section.id]
    // Sections with an empty id get no edit action. The record is looked up again on click.
    val onEdit = if (section.id.isNotEmpty()) remember(editorRoute, byID, section) { { openEditor(editorRoute, EditTarget("category", byID[section.id])) } } else null
    val onToggle = remember(openedCatalogue, vm, section) { { toggleCatalogue(openedCatalogue, vm, section.id) } }
    PantryCategoryHeader(name, size, open, dark, record, onEdit, onToggle)
}

internal fun openProductRecord(byID: Map<String, GroceryRecord>, e: GroceryRecord, editorRoute: MutableState<String>) {
    byID[e.value("product")]?.let { openEditor(editorRoute, EditTarget("product", it)) }
}

internal fun openProductRecordCopy(byID: Map<String, GroceryRecord>, e: GroceryRecord, editorRoute: MutableState<String>) {
    byID[e.value("product")]?.let { openEditor(editorRoute, EditTarget("product", it)) }
}

internal fun onEntryClick(
    e: GroceryRecord,
    byID: Map<String, GroceryRecord>,
    editorRoute: MutableState<String>,
    selected: MutableState<String>,
    orderProducts: MutableState<List<String>?>,
    records: List<GroceryRecord>,
    vm: GroceryViewModel,
    undo: MutableState<Operation?>,
    purchaseMessage: MutableState<String>,
) {
    // An entry with a conflict on "done" opens its editor instead of changing anything.
    if (e.conflict("done")) {
        openEditor(editorRoute, EditTarget("entry", e))
    } else if (readSelected(selected) == "groceries-lafourche-list-v1") {
        // On this list a tap starts an order for the entry's product
        writeOrderProducts(orderProducts, listOf(e.value("product")))
    } else {
        // If the entry's product is not in byID, the tap does nothing.
        byID[e.value("product")]?.let { changeNeed(records, vm, undo, purchaseMessage, it, false, true) }
    }
}

/**
 * Switching lists clears the shop filter, returns to the list tab and closes the list menu.
 */
private fun chooseCatalogue(id: String, selected: MutableState<String>, shop: MutableState<String>, tab: MutableState<String>, listMenu: MutableState<Boolean>) {
    writeSelected(selected, id)
    writeShop(shop, "")
    writeTab(tab, "list")
    writeListMenu(listMenu, false)
}

@Composable
private fun SelectedCheck(id: String, selected: MutableState<String>) {
    if (readSelected(selected) == id) Icon(Icons.Outlined.Check, null)
}

private fun toggleOrderProduct(id: String, orderProducts: MutableState<List<String>?>, on: Boolean) {
    // A null product list is treated as empty before adding or removing.
    val current = readOrderProducts(orderProducts) ?: emptyList()
    writeOrderProducts(orderProducts, if (on) current + id else current - id)
}

@Composable
private fun OrderButton(records: List<GroceryRecord>, vm: GroceryViewModel, orderProducts: MutableState<List<String>?>) {
    // The button is disabled while no products are picked, including when the list is null.
    val enabled = !readOrderProducts(orderProducts).isNullOrEmpty()
    // Only records and vm are keys; the picked products are read through the holder when the order
    // is placed.
    val onOrder = remember(records, vm) { { confirmOrderProducts(vm, orderProducts, records) } }
    TextButton(onClick = onOrder, enabled = enabled) {
        Icon(Icons.Outlined.ShoppingCart, null)
        Spacer(Modifier.width(6.dp))
        Text("Commander")
    }
}

/*
 * Builds the settings panel as one scrollable column holding the device name, the theme choice,
 * the account status and the action buttons. The caller owns all state, passed in as Compose state
 * holders and changed only through the setX helpers. Every button that leads to another view first
 * closes settings and then raises the flag of the target dialog. The nullable disconnect flag
 * picks the confirmation: false asks to disconnect all devices, true asks to erase this device's
 * data.
 */
// Settings column: the device name, the theme choice and the account action buttons.
@Composable
private fun SettingsColumn(
    vm: GroceryViewModel,
    theme: MutableState<String>,
    settingsOpen: MutableState<Boolean>,
    historyOpen: MutableState<Boolean>,
    loginOpen: MutableState<Boolean>,
    disconnect: MutableState<Boolean?>,
    rotateOpen: MutableState<Boolean>,
    state: State<AppState>,
    status: State<String>,
    rotateError: MutableState<String>,
) {
    // The column scrolls because its dozen or so items can be taller than the screen; items are
    // spaced 12 dp apart and aligned to the start edge.
    Column(
        Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The device name comes first and is fed the view model's device identity. The pending
        // line below shows the native_sync_status resource when pending is negative, otherwise the
        // count, so 3 gives "3 modifications à synchroniser".
        DeviceNameSetting(vm.deviceIdentity)
            // choisir le thème
            Choice(
                "Apparence", readTheme(theme),
                listOf("system" to "Selon l’appareil", "light" to "Clair", "dark" to "Sombre")
            ) { writeTheme(theme, it) }
            // ouvrir l’historique des reçus
            TextButton(onClick = { writeSettings(settingsOpen, false); writeHistoryOpen(historyOpen, true) }) { Text("Reçus des 10 derniers magasins") }
            // afficher l’identité utilisateur
            Text(GroceryModel.userLabel(readAppState(state).user))
            // afficher l’état de synchronisation
            Text(readStatus(status))
            // afficher les changements locaux en attente
            Text(
                if (readAppState(state).pending < 0) stringResource(R.string.native_sync_status) else "${readAppState(state).pending} modifications à synchroniser",
                style = MaterialTheme.typography.bodySmall
            )
            // forcer une synchronisation
            TextButton(onClick = { vm.sync() }) { Text("Synchroniser maintenant") }
            // ouvrir la fenêtre de connexion
            TextButton(onClick = { writeSettings(settingsOpen, false); writeLogin(loginOpen, true) }) { Text("Envoyer un lien de connexion par e-mail") }
            // ouvrir la confirmation de déconnexion de tous les appareils
            TextButton(onClick = { writeSettings(settingsOpen, false); writeDisconnect(disconnect, false) }) { Text("Déconnecter tous mes appareils") }
            // This static warning sits under the disconnect-all button. The next button opens the
            // same confirmation with the flag set to true, and the token button resets rotateError
            // before its dialog opens.
            Text(
                "Déconnecter tous mes appareils met fin à vos connexions sur les autres appareils. Les données locales de cet appareil seront effacées après confirmation.",
                style = MaterialTheme.typography.bodySmall
            )
            // ouvrir la confirmation d’effacement des données de cet appareil
            TextButton(onClick = { writeSettings(settingsOpen, false); writeDisconnect(disconnect, true) }) { Text("Effacer les données de cet appareil") }
            // ouvrir la fenêtre de renouvellement de jeton
            TextButton(onClick = { writeSettings(settingsOpen, false); writeRotateError(rotateError, ""); writeRotateOpen(rotateOpen, true) }) { Text("Changer mon jeton d’appareil") }
    }
}

/*
 * Shows a scrollable sheet that lists category records sorted by name and offers a button to add a
 * new one. Each row and the add button do the same two steps: hide the sheet through the shared
 * categoryManager flag, then route through editorRoute to the category editor. Both state holders
 * come from the caller and are only changed through setCategoryManagerShown and openEditor.
 */
@Composable
private fun CategoryManagerSheet(
    records: List<GroceryRecord>,
    categoryManager: MutableState<Boolean>,
    editorRoute: MutableState<String>,
) {
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("Modifier les catégories", style = MaterialTheme.typography.headlineSmall)
        Text("Un appui long sur une catégorie ouvre aussi sa fiche.")
        // The comparator is remembered without keys, so it is created once for this composable and
        // reused on every recomposition. Ordering is left entirely to Categories.compareNames,
        // applied to each record's "name" value.
        val orderedCategories = remember {
            Comparator<GroceryRecord> { first, second ->
                Categories.compareNames(first.value("name"), second.value("name"))
            }
        }
        // Only records of kind "category" are shown. They are sorted again on every recomposition,
        // and sortedWith keeps records that compare equal in their input order.
        active(records, "category").sortedWith(orderedCategories).forEach { category ->
            val openCategory = remember(categoryManager, editorRoute, category) {
                { openCategoryRecord(category, categoryManager, editorRoute) }
            }
            // The click lambda is remembered per record and state pair, so each button keeps the
            // same onClick until one of these changes.
            TextButton(onClick = openCategory, modifier = Modifier.fillMaxWidth()) {
                PantryArt(
                    category.value("name"),
                    Modifier.size(40.dp),
                    category.value("icon"),
                )
                Spacer(Modifier.width(12.dp))
                Text(category.value("name"), modifier = Modifier.weight(1f))
                Icon(Icons.Outlined.Edit, contentDescription = null)
            }
        }
        // Unlike a row click, no record is passed to EditTarget here, so the editor opens for a
        // new category.
        val addCategory = remember(categoryManager, editorRoute) {
            {
                writeCategoryManager(categoryManager, false)
                openEditor(editorRoute, EditTarget("category"))
            }
        }
        OutlinedButton(onClick = addCategory, content = { Text("Ajouter une catégorie") })
    }
}

/**
 * Called by every row button. It hides the sheet first and then opens the editor for the given
 * record.
 */
private fun openCategoryRecord(
    category: GroceryRecord,
    categoryManager: MutableState<Boolean>,
    editorRoute: MutableState<String>,
) {
    writeCategoryManager(categoryManager, false)
    openEditor(editorRoute, EditTarget("category", category))
}

/*
 * Draws the app's three navigation destinations either as rail items or as a bottom-bar row,
 * depending on the rail flag. The caller holds the current tab key and receives the tapped key
 * through onSelect, so selection state lives outside this code. The file also holds the screen
 * enum.
 */
private val DestLoose = Color(0xFF9E8A3C)

private enum class GroceryScreen { Login, Migration, List }

@Composable
fun MarketDestinations(tab: String, rail: Boolean, onSelect: (String) -> Unit) {
    // This order sets the display order. The first value of each pair is the key that is sent to
    // onSelect and compared with tab. The second is the visible label and the icon's content
    // description.
    val destinations = listOf("list" to "Achats", "product" to "Catalogue", "shop" to "Magasins")

    // Icône par destination ; tout ce qui n'est ni "list" ni "product" prend l'icône magasin.
    fun iconFor(key: String): ImageVector =
        if (key == "list") Icons.Outlined.FormatListBulleted
        else if (key == "product") Icons.Outlined.Search
        else Icons.Outlined.LocationOn

    if (rail) {
        // An item is selected only when tab equals its key exactly, so a tab such as "cart"
        // highlights nothing.
        destinations.forEach { (key, label) ->
            NavigationRailItem(
                selected = tab == key,
                onClick = { onSelect(key) },
                icon = { Icon(iconFor(key), contentDescription = label) },
                colors = NavigationRailItemDefaults.colors(
                    selectedIconColor = MaterialTheme.colorScheme.onPrimary,
                    selectedTextColor = MaterialTheme.colorScheme.primary,
                    indicatorColor = MaterialTheme.colorScheme.primary,
                ),
                label = { Text(label) },
            )
        }
    } else {
        // NavigationBarItem is a RowScope extension, so the bar items need this Row. fillMaxWidth
        // lets them share the full width.
        Row(Modifier.fillMaxWidth()) {
            destinations.forEach { (key, label) ->
                NavigationBarItem(
                    selected = tab == key,
                    onClick = { onSelect(key) },
                    icon = { Icon(iconFor(key), contentDescription = label) },
                    colors = NavigationBarItemDefaults.colors(
                        selectedIconColor = MaterialTheme.colorScheme.onPrimary,
                        selectedTextColor = MaterialTheme.colorScheme.primary,
                        indicatorColor = MaterialTheme.colorScheme.primary,
                    ),
                    label = { Text(label) },
                )
            }
        }
    }
}

/*
 * Draws one shopping-list row for a grocery entry, resolving its product through the byID map for
 * the name, details and accessibility labels. Tapping the checkbox button or the text column calls
 * toggle, while a long press or the pencil icon calls edit. A details line, a link button, a
 * conflict warning and a quantity label appear only when their conditions hold, and a divider
 * follows every row.
 */
@Composable
fun MarketShoppingRow(
    entry: GroceryRecord,
    byID: Map<String, GroceryRecord>,
    edit: () -> Unit,
    showCategory: Boolean = true,
    place: String = "all",
    link: (() -> Unit)? = null,
    toggle: () -> Unit
) {
    // The 72dp minimum height keeps rows even when the details line is absent.
    Row(
        Modifier
            .fillMaxWidth()
            .heightIn(min = 72.dp)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The first argument is the opposite of entry.done; a product missing from byID passes an
        // empty name.
        ShoppingStateButton(!entry.done, byID[entry.value("product")]?.value("name").orEmpty(), true, onClick = toggle)
        // The weighted column takes the space left between the button and the trailing quantity
        // and icon.
        Column(
            Modifier
                .weight(1f)
                .combinedClickable(
                    onClickLabel = if (entry.done) "Remettre à acheter ${byID[entry.value("product")]?.value("name")}" else "Marquer comme acheté ${byID[entry.value("product")]?.value("name")}",
                    onLongClickLabel = "Modifier le produit et la quantité",
                    onLongClick = edit,
                    onClick = toggle
                )
                .heightIn(min = 48.dp)
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When the product id is not in byID, a placeholder title replaces the name.
            Text(byID[entry.value("product")]?.value("name") ?: "Produit indisponible", style = MaterialTheme.typography.titleMedium)
            // Up to six parts are built, blanks are dropped and the rest are joined with " · ".
            // For isFourche products the pack value replaces the choice label. Shops show
            // unfiltered when place is "all" or "groceries-lafourche-list-v1", otherwise only
            // those whose city equals place.
            val details = listOf(
                if (QuickAdd.isFourche(byID[entry.value("product")])) byID[entry.value("product")]?.value("pack").orEmpty()
                else ProductChoices.entry(entry, byID.values.toList()).ifEmpty { null }?.let { ProductChoices.label(it) }.orEmpty(),
                if (showCategory) Categories.shoppingCategory(entry, byID).second else "",
                ShopLinks.shops(byID.values.toList(), entry.value("product")).filter { place == "all" || place == "groceries-lafourche-list-v1" || it.value("city") == place }.joinToString(" · ") { it.value("name") },
                if (place != "groceries-lafourche-list-v1" && QuickAdd.isFourche(byID[entry.value("product")])) "Aussi à La Fourche" else "",
                entry.value("notes")
            ).filter { it.isNotEmpty() }.joinToString(" · ")
            if (details.isNotEmpty()) Text(details, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            // Shown only for isFourche products without a link; with link null it falls back to
            // edit, and remember rebuilds the lambda when either callback changes.
            if (QuickAdd.isFourche(byID[entry.value("product")]) && !QuickAdd.hasFourcheLink(byID[entry.value("product")])) TextButton(onClick = remember(link, edit) { { if (link != null) link() else edit() } }) { Text("Lien à confirmer", maxLines = 1) }
            // Any non-empty conflicts list triggers the warning.
            if (entry.conflicts.isNotEmpty()) Text("Conflit à résoudre", color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
        // Hidden only for quantity "1" with unit "item". For items, "3" gives the plural, while
        // "0.5" or an unparseable value (treated as one) gives the singular.
        if (entry.value("quantity") != "1" || entry.value("unit") != "item") Text("${GroceryModel.numberLabel(entry.value("quantity"))} ${if (entry.value("unit") == "item") if ((entry.value("quantity").toBigDecimalOrNull() ?: BigDecimal.ONE) > BigDecimal.ONE) "pièces" else "pièce" else GroceryModel.unitLabel(entry.value("unit"))}", Modifier.widthIn(max = 110.dp), style = MaterialTheme.typography.bodyLarge)
        IconButton(edit) { Icon(Icons.Outlined.Edit, "Modifier ${byID[entry.value("product")]?.value("name")}", tint = MaterialTheme.colorScheme.primary) }
    }
    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
}

/*
 * Builds the app's Material 3 theme and an edit icon for shopping rows. MarketTheme picks one of
 * two complete colour schemes from its dark flag and passes it to MaterialTheme, together with
 * fixed corner shapes and the pantry typography, wrapping whatever content the caller gives. The
 * edit icon looks up the row's product record in the byID map and builds an accessibility text
 * from that product's name and the label ProductChoices gives for the row.
 */
// Edit icon of a shopping row, described by the product name and the chosen product option.
@Composable
private fun MarketShoppingRowEditIcon(entry: GroceryRecord, byID: Map<String, GroceryRecord>) {
    // The outlined Edit vector from the Material icon set; Icon only draws it and handles no
    // clicks itself.
    val edit = Icons.Outlined.Edit
    // The row holds only the product's key under "product", so the full record comes from byID; a
    // missing key or an unknown id gives null, and the safe call then puts the text null into the
    // description.
    val record = byID[entry.value("product")]
    // The second argument is the content description that screen readers announce. For a product
    // named Milk with the chosen label Skimmed, it reads "Modifier Milk, Skimmed". The whole
    // record map is turned into a list for ProductChoices.entry.
    Icon(
        edit,
        "Modifier ${record?.value("name")}, ${
            ProductChoices.label(
                ProductChoices.entry(
                    entry,
                    byID.values.toList()
                )
            )
        }"
    )
}

// App theme: picks the dark or light colour scheme and applies the shared shapes and typography.
@Composable
fun MarketTheme(
    dark: Boolean,
    content: @Composable () -> Unit
) {
    // Both schemes name almost every role, so few colours fall back to Material defaults. The
    // primary and inversePrimary values of the two schemes are swapped with each other.
    val green = if (dark) {
        // surface uses the same value as background, so elevated areas stand apart only through
        // the surfaceContainer levels, which step from Lowest to Highest.
        darkColorScheme(
            primary = Color(0xFFFFAAA0),
            onPrimary = Color(0xFF42212C),
            primaryContainer = Color(0xFF653B40),
            onPrimaryContainer = Color(0xFFFBDED3),
            inversePrimary = Color(0xFFB93630),
            secondary = Color(0xFFE9BDC7),
            onSecondary = Color(0xFF492635),
            secondaryContainer = Color(0xFF61404B),
            onSecondaryContainer = Color(0xFFFFDAE3),
            tertiary = Color(0xFFCBD8B6),
            onTertiary = Color(0xFF293526),
            tertiaryContainer = Color(0xFF3E4938),
            onTertiaryContainer = Color(0xFFE0ECCF),
            background = Color(0xFF251C22),
            onBackground = Color(0xFFFCE9DF),
            surface = Color(0xFF251C22),
            onSurface = Color(0xFFFCE9DF),
            surfaceVariant = Color(0xFF654956),
            onSurfaceVariant = Color(0xFFD6B8C6),
            inverseSurface = Color(0xFFFCE9DF),
            inverseOnSurface = Color(0xFF502838),
            error = Color(0xFFFFB4AB),
            onError = Color(0xFF690005),
            errorContainer = Color(0xFF93000A),
            onErrorContainer = Color(0xFFFFDAD6),
            outline = Color(0xFFB996A4),
            outlineVariant = Color(0xFF654956),
            surfaceContainer = Color(0xFF30242B),
            surfaceContainerHigh = Color(0xFF3B2A33),
            surfaceContainerHighest = Color(0xFF45323C),
            surfaceContainerLow = Color(0xFF2B2027),
            surfaceContainerLowest = Color(0xFF20171D)
        )
    } else {
        // The text colours on primary, secondary and tertiary are white. surfaceVariant,
        // secondaryContainer and surfaceContainerHigh share one value, so a change to one leaves
        // the others as they are.
        lightColorScheme(
            primary = Color(0xFFB93630),
            onPrimary = Color.White,
            primaryContainer = Color(0xFFFBDED3),
            onPrimaryContainer = Color(0xFF3E0500),
            inversePrimary = Color(0xFFFFAAA0),
            secondary = Color(0xFF745461),
            onSecondary = Color.White,
            secondaryContainer = Color(0xFFF7D6D3),
            onSecondaryContainer = Color(0xFF502838),
            tertiary = Color(0xFF536144),
            onTertiary = Color.White,
            tertiaryContainer = Color(0xFFDDE3CE),
            onTertiaryContainer = Color(0xFF26311F),
            background = Color(0xFFF9F5EC),
            onBackground = Color(0xFF502838),
            surface = Color(0xFFF9F5EC),
            onSurface = Color(0xFF502838),
            surfaceVariant = Color(0xFFF7D6D3),
            onSurfaceVariant = Color(0xFF745461),
            inverseSurface = Color(0xFF502838),
            inverseOnSurface = Color(0xFFFFFAF3),
            error = Color(0xFFA12925),
            onError = Color.White,
            errorContainer = Color(0xFFFFDAD6),
            onErrorContainer = Color(0xFF410002),
            outline = Color(0xFF997D83),
            outlineVariant = Color(0xFFE3D4CE),
            surfaceContainer = Color(0xFFF1E8DF),
            surfaceContainerHigh = Color(0xFFF7D6D3),
            surfaceContainerHighest = Color(0xFFEADED3),
            surfaceContainerLow = Color(0xFFF6EEE4),
            surfaceContainerLowest = Color(0xFFFFFAF3)
        )
    }

    // Small, medium and large corners are fixed at 12, 16 and 20 dp, while extraSmall and
    // extraLarge keep the Material 3 defaults. Only composables inside content can read these
    // values through MaterialTheme.
    MaterialTheme(
        colorScheme = green,
        shapes = Shapes(
            small = RoundedCornerShape(12.dp),
            medium = RoundedCornerShape(16.dp),
            large = RoundedCornerShape(20.dp)
        ),
        typography = pantryTypography(),
        content = content
    )
}

/*
 * Provides a reusable dropdown selector in which the caller owns the selected key and hears about
 * changes through onChange, while the only state held here is whether the menu is open.
 */
// A labelled selector that shows the current option on a tonal button and opens
// a dropdown menu of options when the button is pressed.
@Composable
fun Choice(label: String, value: String, options: List<Pair<String, String>>, compact: Boolean = false, onChange: (String) -> Unit) {
    var open by remember { mutableStateOf(false) }; Column {
        // An empty label drops the caption entirely, so callers can pass "" to get just the
        // button.
        if (label.isNotEmpty()) Text(label, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Box {
            // Compact mode gives a pill-shaped button at least 48dp tall that sizes to its
            // content; otherwise the button fills the width with 8dp corners.
            FilledTonalButton(onClick = { open = true }, modifier = if (compact) Modifier.heightIn(min = 48.dp) else Modifier.fillMaxWidth(), shape = RoundedCornerShape(if (compact) 24.dp else 8.dp), colors = ButtonDefaults.filledTonalButtonColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHighest, contentColor = MaterialTheme.colorScheme.onSurface)) {
                // Options are (key, name) pairs, and the button shows the name of the first pair
                // whose key equals value, so value "b" with [("a","Apple"),("b","Banana")] shows
                // "Banana"; with no match it shows the placeholder.
                Text(options.firstOrNull { it.first == value }?.second ?: "Choisir…", modifier = if (compact) Modifier else Modifier.weight(1f)); Icon(Icons.Outlined.ExpandMore, null)
            }
            // Hauteur maximale du menu déroulant.
            DropdownMenu(expanded = open, onDismissRequest = { open = false }, modifier = Modifier.heightIn(max = 340.dp)) {
                // Clicking an item reports its key rather than its name, then closes the menu.
                options.forEach { (k, name) -> DropdownMenuItem(text = { Text(name) }, onClick = { onChange(k); open = false }) }
            }
        }
    }
}

/*
 * Editor actions for grocery records: each helper either updates editor state, opens another
 * editor through the edit callback with an EditTarget, or sends change operations to
 * GroceryViewModel. Saving validates the form and builds field operations, either as a diff for an
 * existing record or as a creation. It then adds La Fourche offer operations and shopping-need
 * operations, and applies them all at once. Once applied, it clears the stored drafts and either
 * reopens a newly created product or closes the editor.
 */
// Lancer l'import depuis le lien saisi.
internal fun importRecordAction(importScope: CoroutineScope, importing: MutableState<Boolean>, linkError: MutableState<String>, vm: GroceryViewModel, record: GroceryRecord?, form: SnapshotStateMap<String, String>, imported: MutableState<JSONObject?>, advanced: MutableState<Boolean>) {
    // Set the flag and clear the old error before launching, because importFromLink runs after
    // this function returns and receives both states.
    recordEditorSetImporting(importing, true)
    recordEditorSetLinkError(linkError, "")
    importScope.launch { importRecordProduct(vm, record, form, imported, advanced, linkError, importing) }
}

@Composable
private fun RowScope.advancedToggleLabel(kind: String, advanced: MutableState<Boolean>) {
    // When details are shown, the label offers to hide them; otherwise the text depends on kind,
    // with "entry" differing from every other kind.
    Text(
        if (recordEditorAdvanced(advanced)) "Masquer les détails"
        else if (kind == "entry") "Magasin prévu, prix et déplacement" else "Lien La Fourche, marque et format",
    )
}

// Dupliquer la fiche puis fermer l'éditeur.
internal fun duplicateRecordAction(vm: GroceryViewModel, record: GroceryRecord, close: () -> Unit, resetCopy: MutableState<Boolean>) {
    vm.duplicate(record, recordEditorResetCopy(resetCopy))
    close()
}

// Inverser l'archivage puis fermer l'éditeur.
internal fun archiveRecordAction(vm: GroceryViewModel, record: GroceryRecord, close: () -> Unit) {
    // The toggle is stored as a string, so archived true becomes "false"; close is passed as the
    // apply callback rather than called here.
    vm.apply(listOf(record.change("archived", (!record.archived).toString())), close)
}

// Ouvrir un prix avec les deux relations déjà choisies.
internal fun priceOfProductAction(edit: (EditTarget) -> Unit, productId: String, s: GroceryRecord) {
    // The selected shop's id becomes the shop default, so both relations of the new price start
    // filled.
    edit(EditTarget("price", defaults = mapOf("product" to productId, "shop" to s.id)))
}

// Ouvrir la relation produit-magasin sélectionnée.
internal fun priceOfRecordAction(edit: (EditTarget) -> Unit, p: GroceryRecord) {
    edit(EditTarget("price", p))
}

// Afficher le nom du magasin relié.
@Composable
internal fun shopNameLabel(byId: Map<String, GroceryRecord>, p: GroceryRecord) {
    Text(byId[p.value("shop")]?.value("name") ?: "Magasin non précisé")
}

// Afficher la ville reliée à ce magasin.
@Composable
internal fun shopCityLabel(byId: Map<String, GroceryRecord>, p: GroceryRecord) {
    // Two lookups: the price's shop id gives the shop, and its "city" id gives the city; any
    // missing link shows empty text.
    Text(byId[byId[p.value("shop")]?.value("city")]?.value("name").orEmpty())
}

// Créer le prix à partir du produit et du magasin choisis.
internal fun priceEditAction(edit: (EditTarget) -> Unit, kind: String, record: GroceryRecord?, form: SnapshotStateMap<String, String>) {
    // When a product is being edited, its own id (empty if unsaved) is the product default; other
    // kinds take the form's product field.
    val defaults = mapOf(
        "product" to if (kind == "product") record?.id.orEmpty() else form["product"].orEmpty(),
        "shop" to form["shop"].orEmpty(),
    )
    edit(EditTarget("price", defaults = defaults))
}

// Ouvrir le produit choisi dans le formulaire.
internal fun productEditAction(edit: (EditTarget) -> Unit, byId: Map<String, GroceryRecord>, form: SnapshotStateMap<String, String>) {
    // An empty or unknown product id gives a null record to EditTarget.
    edit(EditTarget("product", byId[form["product"]]))
}

// Valider puis enregistrer la fiche.
internal fun saveRecordAction(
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
        recordEditorSetError(error, "Saisissez une couleur au format #RRGGBB.")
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
        recordEditorSetError(error, e.message.orEmpty())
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
