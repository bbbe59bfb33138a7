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

@Composable
private fun GroceryAccountApp(vm: GroceryViewModel) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so these
    // values stop updating in the background.
    val state by vm.state.collectAsStateWithLifecycle()
    val status by vm.status.collectAsStateWithLifecycle()
    val message by vm.message.collectAsStateWithLifecycle()
    val records = state.records
    // Records are indexed by id so the price sort below can look up each entry's price record;
    // with duplicate ids, associateBy keeps the last one.
    val byID = records.associateBy { it.id }
    val lists =
        ShoppingNeeds.places(records).map { (id, name) -> GroceryRecord(id, "list", mapOf("name" to listOf(Version(id, name, "")))) }
    var tab by rememberSaveable { mutableStateOf("list") }
    // rememberSaveable reads prefs only on first composition; after that, saved instance state
    // takes precedence over prefs.
    var selected by rememberSaveable { mutableStateOf(vm.prefs.getString("shoppingPlace", "all")!!) }
    var city by rememberSaveable { mutableStateOf(vm.prefs.getString("city", "")!!) }
    var shop by rememberSaveable { mutableStateOf(vm.prefs.getString("shop", "")!!) }
    var theme by rememberSaveable { mutableStateOf(vm.prefs.getString("theme", "system")!!) }
    var search by rememberSaveable { mutableStateOf("") }
    var catalogueShop by rememberSaveable { mutableStateOf(vm.prefs.getString("catalogueShop", "all")!!) }
    var catalogueSource by rememberSaveable { mutableStateOf(vm.prefs.getString("catalogueSource", "all")!!) }
    var catalogueCity by rememberSaveable { mutableStateOf(vm.prefs.getString("catalogueCity", "")!!) }
    var entryState by rememberSaveable { mutableStateOf(vm.prefs.getString("catalogueState", "")!!) }
    var openedCatalogue by rememberSaveable { mutableStateOf(
        vm.prefs.getStringSet("pantryCatalogueOpenCategories", emptySet())!!.toList()
    ) }
    var sort by rememberSaveable { mutableStateOf(vm.prefs.getString("catalogueSort", "name")!!) }
    // Runs once on entry and again whenever any catalogue filter changes, then writes all five
    // together; apply() commits asynchronously.
    LaunchedEffect(catalogueShop, catalogueCity, entryState, sort, catalogueSource) {
        vm.prefs.edit()
            .putString("catalogueSource", catalogueSource)
            .putString("catalogueShop", catalogueShop)
            .putString("catalogueCity", catalogueCity)
            .putString("catalogueState", entryState)
            .putString("catalogueSort", sort).apply()
    }
    var categoryManager by rememberSaveable { mutableStateOf(false) }
    var filters by rememberSaveable { mutableStateOf(false) }
    var citiesExpanded by rememberSaveable { mutableStateOf(false) }
    var archive by rememberSaveable { mutableStateOf(false) }
    var selecting by rememberSaveable { mutableStateOf(false) }
    var picked by rememberSaveable { mutableStateOf(emptyList<String>()) }
    var assigning by rememberSaveable { mutableStateOf(false) }
    var historyOpen by rememberSaveable { mutableStateOf(false) }
    var historyBusy by remember { mutableStateOf(false) }
    val history = remember(records) { ShoppingHistory.read(records) }
    var rotateOpen by rememberSaveable { mutableStateOf(false) }
    var rotateBusy by remember { mutableStateOf(false) }
    var rotateError by remember { mutableStateOf("") }
    var disconnect by rememberSaveable { mutableStateOf<String?>(null) }
    var disconnectBusy by remember { mutableStateOf(false) }
    var settings by rememberSaveable { mutableStateOf(false) }
    var login by rememberSaveable { mutableStateOf(false) }
    var listMenu by rememberSaveable { mutableStateOf(false) }
    var excludedOpen by rememberSaveable { mutableStateOf(false) }
    var collapsedCategories by rememberSaveable { mutableStateOf(
        vm.prefs.getStringSet("shoppingCollapsedCategories", emptySet())!!.toList()
    ) }
    var groupCategories by rememberSaveable { mutableStateOf(vm.prefs.getBoolean("shoppingGroupCategories", true)) }
    var purchasesOpen by rememberSaveable { mutableStateOf(false) }
    var entryChoices by rememberSaveable { mutableStateOf("") }
    var editorRoute by rememberSaveable { mutableStateOf("") }
    var editorStack by rememberSaveable { mutableStateOf(emptyList<String>()) }
    var sessionData by remember { mutableStateOf(vm.prefs.getString("shoppingSessions", "{}")!!) }
    // Once authenticated, a selected place that no longer exists falls back to "all"; then, if
    // sessionData holds no baseline for the selection, finishSession() is called.
    LaunchedEffect(state.authenticated, selected, records) {
        if (state.authenticated) {
            if (lists.none { it.id == selected }) selected = "all"
        }
        // sessionData defaults to "{}", so the JSONObject parse works before any session has been
        // stored.
        if (state.authenticated && !JSONObject(sessionData).has(selected)) finishSession()
    }
    LaunchedEffect(selected, city, shop, theme) {
        vm.prefs.edit()
            .putString("shoppingPlace", selected)
            .putString("city", city)
            .putString("shop", shop)
            .putString("theme", theme)
            .apply()
    }
    // Changer de lieu referme la liste des achats.
    LaunchedEffect(selected) { purchasesOpen = false }
    val owner = LocalLifecycleOwner.current
    // Keyed on authentication, so signing in or out cancels the old observer and starts a new one
    // with the current state; repeatOnLifecycle also stops it whenever the owner drops below
    // STARTED.
    LaunchedEffect(owner, state.authenticated) { owner.repeatOnLifecycle(Lifecycle.State.STARTED) { vm.observe(state) } }
    val snackbar = remember { SnackbarHostState() }
    var undo by remember { mutableStateOf<Operation?>(null) }
    var purchaseMessage by remember { mutableStateOf("") }
    // showSnackbar suspends until the snackbar closes, and only then is the message cleared
    // through vm.dismiss().
    LaunchedEffect(message) { if (message.isNotEmpty()) { snackbar.showSnackbar(message); vm.dismiss() } }
    LaunchedEffect(purchaseMessage) {
        if (purchaseMessage.isNotEmpty()) {
            // undo is read before the suspending call, so the reverted operation is the one
            // current when the snackbar appeared.
            val corrected = undo
            // The snackbar is long and dismissible; the undo runs only when the user taps
            // "Annuler" and an operation was recorded.
            if (snackbar.showSnackbar(purchaseMessage, "Annuler", true, SnackbarDuration.Long) == SnackbarResult.ActionPerformed && corrected != null) {
                vm.apply(ShoppingNeeds.undo(records, corrected))
            }
            // Both values are reset so that the same message can trigger the effect again.
            purchaseMessage = ""
            undo = null
        }
    }
    // Maps each product id to the shops that ShopLinks links to it.
    val availability = all("product").associate { it.id to ShopLinks.shops(records, it.id) }
    var manageOpen by remember { mutableStateOf(false) }
    var fourcheCartOpen by rememberSaveable { mutableStateOf(false) }
    var choiceQueue by rememberSaveable { mutableStateOf(emptyList<GroceryRecord>()) }
    var choiceProduct by rememberSaveable { mutableStateOf("") }
    var choiceEntry by rememberSaveable { mutableStateOf("") }
    val outstanding = entries().filter { !it.done }
    val visible = outstanding
    val excluded = emptyList<GroceryRecord>()
    var orderProducts by remember { mutableStateOf<String?>(null) }
    // Baseline for the selected place, mapping entry id to the version noted at session start; it
    // is null when no session exists for that place.
    val baseline = JSONObject(sessionData).optJSONObject(selected)
    // Achats cochés pendant la session : leur version diffère de celle notée au départ.
    val sessionPurchases = entries().filter { it.done && !ShoppingHistory.sessionDone(it) && baseline?.optString(it.id)?.let { old -> old != version(it) } == true }
    // Every done entry, whether or not it was bought during the current session.
    val purchases = entries().filter { it.done }
    // A record must match the current tab and archive flag and contain the trimmed search text,
    // ignoring case; an empty search matches everything. For products only, the source, the shop
    // and city, and the entry state also apply: "bought" requires every entry done, which holds
    // when there are none, and any other non-empty state requires at least one open entry.
    val catalogueFiltered = records.filter { record ->
        record.kind == tab && record.archived == archive &&
            (if (tab == "product") ProductChoices.search(records, record) else "${record.value("name")} ${record.value("notes")}").contains(search.trim(), ignoreCase = true) &&
            (tab != "product" || (
                // Hors La Fourche : produit vendu dans un magasin physique, ou absent de La Fourche.
                (catalogueSource == "all" || (
                    if (catalogueSource == "fourche") ShoppingNeeds.available(records, record.id, "groceries-lafourche-list-v1")
                    else ShopLinks.shops(records, record.id).any { !ShoppingNeeds.onlineShop(it) } ||
                        !ShoppingNeeds.available(records, record.id, "groceries-lafourche-list-v1")
                )) &&
                ProductChoices.catalogueMatches(records, record.id, emptyList(), catalogueShop, catalogueCity) &&
                (entryState.isEmpty() || (
                    if (entryState == "bought") productEntries(record.id).all { it.done }
                    else productEntries(record.id).any { !it.done }
                ))
            ))
    }
    // Tri par prix le plus bas des produits, puis par nom.
    val catalogue = catalogueFiltered.sortedWith(
        compareBy<GroceryRecord> { record ->
            if (tab == "product" && sort == "price") {
                /**
                 * The key is the lowest estimate among the product's entries, for example 1.80 out
                 * of 2.50 and 1.80. Products with no estimate get the large sentinel, so they sort
                 * last. For other tabs or sorts the key is zero, so only names order them.
                 */
                productEntries(record.id).mapNotNull { GroceryModel.estimate(it, byID[it.value("price")]) }
                    .minOrNull() ?: BigDecimal("999999999")
            } else BigDecimal.ZERO
        }.thenComparator { a, b ->
            (if (tab == "product" && sort == "name-desc") -1 else 1) * Categories.compareNames(a.value("name"), b.value("name"))
        }
    )
    // The catalogue always uses PantryCategories for grouping.
    val categories = PantryCategories
    // The already sorted catalogue is grouped into category sections using the same shop and city
    // filters.
    val catalogueSections = categories.sections(records, catalogue, emptyList(), catalogueShop, catalogueCity)
    // "system" follows the device's dark setting; any value other than "dark" or "system" gives
    // the light theme.
    val dark = theme == "dark" || (theme == "system" && isSystemInDarkTheme())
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
        GroceryAccountAppContent()
    }
}
