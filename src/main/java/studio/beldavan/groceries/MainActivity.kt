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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import java.util.Comparator
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.outlined.FormatListBulleted
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.NavigationRailItemDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.outlined.ExpandMore
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilledTonalButton
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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
        all(records, "category").sortedWith(orderedCategories).forEach { category ->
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
            if (QuickAdd.isFourche(byID[entry.value("product")]) && !QuickAdd.hasFourcheLink(byID[entry.value("product")])) TextButton(onClick = remember(link, edit) { { if (link != null) link() else edit() } }) { Text("Lier à Super U", maxLines = 1) }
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
