/*
 * Builds the rows of the main screen's lazy list from data the caller has already filtered and
 * grouped. This function only reads those lists and maps and passes the hoisted MutableState
 * holders to the groceryAccountApp helper functions called from click and toggle handlers. On the
 * "list" tab it adds, in order: an optional history warning, the sync status, cart actions for one
 * list id, shop filter chips, the to-buy count, grouped or flat items, the bought section and the
 * session purchases. Every other tab gets a search field and filter controls, then a cities panel
 * on "shop", a sectioned catalogue on "product", or plain rows on any other tab. All items share
 * one lazy list, so their keys are prefixed to stay unique.
 */
package studio.beldavan.groceries

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.ExpandLess
import androidx.compose.material.icons.outlined.ExpandMore
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.json.JSONArray

// Fills the main screen's lazy column: the shopping list tab, or the search,
// management and catalogue views of the other tabs.
@OptIn(ExperimentalLayoutApi::class)
private fun groceryAccountAppListContent(
                history: HistoryState,
                visible: List<GroceryRecord>,
                byId: Map<String, GroceryRecord>,
                purchases: List<GroceryRecord>,
                sessionPurchases: List<GroceryRecord>,
                catalogue: List<GroceryRecord>,
                catalogueSections: List<PantrySection>,
                historyOpen: MutableState<Boolean>,
                tab: MutableState<String>,
                status: State<String>,
                login: MutableState<Boolean>,
                vm: GroceryViewModel,
                state: State<SyncState>,
                selected: MutableState<String>,
                outstanding: List<GroceryRecord>,
                fourcheCartOpen: MutableState<Boolean>,
                orderProducts: MutableState<List<String>>,
                shop: MutableState<String>,
                records: List<GroceryRecord>,
                excluded: List<GroceryRecord>,
                excludedOpen: MutableState<Boolean>,
                groupCategories: MutableState<Boolean>,
                collapsedCategories: MutableState<Set<String>>,
                editorRoute: MutableState<EditTarget?>,
                undo: MutableState<Boolean>,
                purchaseMessage: MutableState<String?>,
                purchasesOpen: MutableState<Boolean>,
                lists: List<String>,
                historyBusy: MutableState<Boolean>,
                sessionData: MutableState<Boolean>,
                search: MutableState<String>,
                filters: MutableState<Boolean>,
                catalogueShop: MutableState<String>,
                catalogueCity: MutableState<String>,
                entryState: MutableState<String>,
                manageOpen: MutableState<Boolean>,
                archive: MutableState<Boolean>,
                categoryManager: MutableState<Boolean>,
                selecting: MutableState<Boolean>,
                picked: MutableState<Set<String>>,
                citiesExpanded: MutableState<Boolean>,
                assigning: MutableState<Boolean>,
                catalogueSource: MutableState<String>,
                openedCatalogue: MutableState<Set<String>>,
                availability: Map<String, Boolean>,
                dark: Boolean,
    lazyListScope: LazyListScope,
) {
                // The warning row appears only when ShoppingHistory.warning returns text for the
                // current history. A null result adds no item at all, so the list carries no empty
                // placeholder. The button label puts the warning text first and then the "see
                // history" text, e.g. "<warning> Voir l’historique".
                val warning = ShoppingHistory.warning(history)
                if (warning != null) lazyListScope.item {
                    TextButton(
                        onClick = { groceryAccountAppLambda66(historyOpen, true) },
                    ) {
                        Icon(
                            imageVector = Icons.Outlined.History,
                            contentDescription = null,
                        )
                        Spacer(Modifier.width(8.dp))
                        Text("$warning Voir l’historique")
                    }
                }
                // The tab string splits the screen in two. Only "list" shows the shopping list.
                // Any other value, including "product" and "shop", takes the else branch with
                // search and catalogue controls. Each branch adds its own items, so the two
                // branches never appear together.
                if (groceryAccountAppLambda7(tab) == "list") {
                    lazyListScope.item {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            // The colour is read here, inside the composable scope, because
                            // MaterialTheme.colorScheme can only be read during composition. It is
                            // then passed to the button colours so the status text uses the muted
                            // variant colour instead of the default primary.
                            val syncColor = MaterialTheme.colorScheme.onSurfaceVariant
                            TextButton(
                                onClick = {
                                    groceryAccountAppLambda162Part1(vm, status, login)
                                },
                                colors = ButtonDefaults.textButtonColors(contentColor = syncColor),
                            ) {
                                // The green dot depends on an exact string match with the status
                                // text "Synchronisé". Any other status, or a change to that
                                // wording, hides the dot, but the text beside it is still shown.
                                if (groceryAccountAppLambda1(status) == "Synchronisé") {
                                    Box(
                                        Modifier
                                            .size(8.dp)
                                            .background(Color(0xFF3D8C31), RoundedCornerShape(50)),
                                    )
                                    Spacer(Modifier.width(6.dp))
                                }
                                // The suffix depends on the sign of state.value.pending. A
                                // negative value appends the R.string.native_sync_status resource.
                                // A positive value appends the count, e.g. pending 3 with status
                                // "Synchronisé" gives "Synchronisé · 3 à synchroniser". Zero
                                // appends nothing.
                                Text(
                                    groceryAccountAppLambda1(status) + when {
                                        state.value.pending < 0 -> " · " + stringResource(R.string.native_sync_status)
                                        state.value.pending > 0 -> " · ${state.value.pending} à synchroniser"
                                        else -> ""
                                    },
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        }
                    }
                    // The cart actions appear only when the selected value equals this exact list
                    // id. Both buttons are disabled while outstanding is empty, so neither can
                    // start with nothing to send.
                    if (groceryAccountAppLambda10(selected) == "groceries-lafourche-list-v1") {
                        lazyListScope.item {
                            Button(
                                onClick = { groceryAccountAppLambda141(fourcheCartOpen, true) },
                                modifier = Modifier.fillMaxWidth(),
                                enabled = outstanding.isNotEmpty(),
                            ) { Text("Envoyer vers La Fourche") }
                            Text(
                                "Vos produits déjà dans le panier sont conservés. Vous vérifiez et payez sur La Fourche. Les articles avec « Lien à confirmer » restent dans cette liste et sont ignorés lors du transfert.",
                                modifier = Modifier.padding(vertical = 8.dp),
                                style = MaterialTheme.typography.bodySmall,
                            )
                            // The order button builds a list of the "product" field of every
                            // outstanding record, in the order of outstanding, and passes it with
                            // orderProducts to groceryAccountAppLambda155.
                            OutlinedButton(
                                onClick = {
                                    groceryAccountAppLambda155(orderProducts, outstanding.map { it.value("product") })
                                },
                                modifier = Modifier.fillMaxWidth(),
                                enabled = outstanding.isNotEmpty(),
                            ) { Text("Commander") }
                        }
                    }
                    // The shop chips are hidden for the cart list id above and for "other".
                    // Otherwise the selected value is either "all" or something compared against
                    // each shop's "city" field, so the same state also acts as the city filter
                    // here.
                    val allCity = groceryAccountAppLambda10(selected) != "groceries-lafourche-list-v1"
                    if (allCity && groceryAccountAppLambda10(selected) != "other") lazyListScope.item {
                        Row(
                            modifier = Modifier
                                .horizontalScroll(rememberScrollState()),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The "Tous" chip counts as selected when the shop filter is the empty
                            // string, and clicking it writes "" back. So an empty shop value
                            // always means no shop filter.
                            FilterChip(
                                selected = groceryAccountAppLambda16(shop).isEmpty(),
                                onClick = { groceryAccountAppLambda17(shop, "") },
                                label = { Text("Tous") },
                            )
                            // Online shops are always left out, because ShoppingNeeds.onlineShop
                            // rejects them. When the selection is "all", every other shop is
                            // shown. Otherwise only shops whose "city" value equals the selected
                            // value are kept. Each chip stores the shop's id, not its name.
                            val visibleShops = groceryAccountAppAll(records, "shop").filter {
                                !ShoppingNeeds.onlineShop(it) && (groceryAccountAppLambda10(selected) == "all" || it.value("city") == groceryAccountAppLambda10(selected))
                            }
                            visibleShops.forEach { entry ->
                                FilterChip(
                                    selected = groceryAccountAppLambda16(shop) == entry.id,
                                    onClick = { groceryAccountAppLambda17(shop, entry.id) },
                                    label = { Text(entry.value("name")) },
                                )
                            }
                        }
                    }
                    lazyListScope.item {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // The count uses visible, the records left after the caller applied
                            // the filters, not outstanding. So it can be lower than the number of
                            // items still to buy.
                            Text(
                                "${visible.size} à acheter",
                                modifier = Modifier.weight(1f),
                                fontFamily = pantryFont,
                                style = MaterialTheme.typography.titleMedium,
                            )
                            // The excluded link appears only when some records fall outside the
                            // current selection. It sets excludedOpen to true and never to false,
                            // so closing is left to whatever reads that state.
                            if (excluded.isNotEmpty()) TextButton(
                                onClick = { groceryAccountAppLambda97(excludedOpen, true) },
                            ) {
                                Text(
                                    "${excluded.size} hors sélection",
                                    style = MaterialTheme.typography.bodySmall,
                                )
                                Icon(
                                    Icons.Outlined.ChevronRight,
                                    contentDescription = null,
                                    modifier = Modifier.size(18.dp),
                                )
                            }
                        }
                    }
                    // The per-shop row from groceryAccountAppLambda162Part5 is added only while a
                    // shop filter is active, i.e. while shop holds a non-empty id.
                    if (shop.value.isNotEmpty()) lazyListScope.item {
                        groceryAccountAppLambda162Part5(visible, byId, shop)
                    }
                    // The whole row is the toggle target, and its semantics role is Role.Switch.
                    // The Switch below has a null onCheckedChange, so it only shows the value.
                    // This avoids two click targets and two accessibility nodes for the same
                    // setting. Each change goes through groceryAccountAppLambda162Part6 together
                    // with vm.
                    lazyListScope.item {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = 48.dp)
                                .toggleable(
                                    value = groceryAccountAppLambda102(groupCategories),
                                    role = Role.Switch,
                                    onValueChange = { groceryAccountAppLambda162Part6(vm, groupCategories, it) },
                                ),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            Text(
                                "Regrouper par catégorie",
                                modifier = Modifier.weight(1f),
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            Switch(
                                checked = groceryAccountAppLambda102(groupCategories),
                                onCheckedChange = null,
                            )
                        }
                    }
                    // With grouping off, the visible records are wrapped as one group whose title
                    // pair is ("", ""). The loop below therefore handles both modes the same way.
                    // Its header and collapse logic are gated on groupCategories, so the empty
                    // title is never shown.
                    val groups = if (groupCategories.value) Categories.shoppingGroups(visible, byId).toList() else listOf(("" to "") to visible)
                    groups.forEach { (title, group) ->
                        val key = JSONArray(listOf(groceryAccountAppLambda10(selected), title.first)).toString()
                        // Collapse applies only while grouping is on. Switching grouping off shows
                        // every item but leaves collapsedCategories unchanged, so the same groups
                        // are still collapsed when grouping comes back on.
                        val collapsed = groupCategories.value && collapsedCategories.value.contains(key)
                        // The header key "category:<id>" must be unique in the whole lazy list, as
                        // Compose requires. So two groups from Categories.shoppingGroups must
                        // never share the same first title value.
                        if (groupCategories.value) lazyListScope.item(key = "category:${title.first}") {
                            // Clicking the header passes the current collapsed flag and the key to
                            // groceryAccountAppLambda162Part8. The merged semantics give screen
                            // readers a single description for the title, count and icon, built by
                            // groceryAccountAppLambda162Part9.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 0.dp, top = 16.dp)
                                    .heightIn(min = 48.dp)
                                    .clickable(role = Role.Button) { groceryAccountAppLambda162Part8(collapsed, key, vm, collapsedCategories) }
                                    .semantics(mergeDescendants = true) { groceryAccountAppLambda162Part9(title.second, group, collapsed) },
                                horizontalArrangement = Arrangement.spacedBy(16.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Text(
                                    title.second,
                                    modifier = Modifier.weight(1f),
                                    style = MaterialTheme.typography.titleSmall,
                                )
                                // The visible text is only the number. The content description
                                // adds the words "à acheter", so a screen reader says, for
                                // example, "4 à acheter" instead of a bare "4".
                                Text(
                                    "${group.size}",
                                    modifier = Modifier.semantics { contentDescription = "${group.size} à acheter" },
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                                Icon(
                                    if (collapsed) Icons.Outlined.ChevronRight else Icons.Outlined.ExpandMore,
                                    contentDescription = null,
                                    modifier = Modifier.size(20.dp),
                                )
                            }
                        }
                        // Items of a collapsed group are not added to the list at all, so they are
                        // not composed. Each item is keyed by its record id, which must be unique
                        // across all groups.
                        if (!collapsed) lazyListScope.items(group, key = GroceryRecord::id) { entry ->
                            groceryAccountAppLambda162Part10(
                                entry,
                                byId,
                                editorRoute,
                                selected,
                                records,
                                vm,
                                groupCategories,
                                orderProducts,
                                undo,
                                purchaseMessage,
                            )
                        }
                    }
                    // The catalogue button and the empty state below use opposite conditions on
                    // visible. Exactly one of them is shown, and both switch the tab to "product".
                    if (visible.isNotEmpty()) lazyListScope.item {
                        FilledTonalButton(
                            onClick = { groceryAccountAppLambda8(tab, "product") },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 12.dp),
                        ) { Text("Voir le catalogue") }
                    }
                    if (visible.isEmpty()) lazyListScope.item {
                        Column(
                            modifier = Modifier.padding(vertical = 24.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // The heading tells two empty cases apart. If outstanding is empty,
                            // there is nothing left to buy at all. If outstanding is not empty but
                            // visible is, items still exist but the current list or shop filters
                            // hide them.
                            Text(
                                if (outstanding.isEmpty()) "Rien à acheter pour le moment" else "Aucun produit disponible dans cette sélection",
                                style = MaterialTheme.typography.titleMedium,
                            )
                            Text(
                                "Vos produits restent disponibles dans Catalogue.",
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            OutlinedButton(onClick = { groceryAccountAppLambda8(tab, "product") }) {
                                groceryAccountAppLambda162Part12(excluded, selected)
                            }
                        }
                    }
                    // The bought header is always shown, even when purchases is empty, so the
                    // count can read "· 0". Clicking it flips purchasesOpen. The state description
                    // gives screen readers "Développé" (expanded) or "Réduit" (collapsed), because
                    // the chevron icon has no description.
                    lazyListScope.item {
                        TextButton(
                            onClick = {
                                groceryAccountAppLambda106(purchasesOpen, !groceryAccountAppLambda105(purchasesOpen))
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .semantics {
                                    stateDescription = if (groceryAccountAppLambda105(purchasesOpen)) "Développé" else "Réduit"
                                },
                            colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.onSurface),
                            contentPadding = PaddingValues(vertical = 18.dp),
                        ) {
                            Text(
                                "Déjà achetés · ${purchases.size}",
                                modifier = Modifier.weight(1f),
                                fontWeight = FontWeight.Bold,
                                fontFamily = pantryFont,
                                style = MaterialTheme.typography.titleMedium,
                            )
                            Icon(
                                if (groceryAccountAppLambda105(purchasesOpen)) Icons.Outlined.ExpandLess else Icons.Outlined.ExpandMore,
                                contentDescription = null,
                            )
                        }
                        HorizontalDivider()
                    }
                    // Bought rows use keys with the prefix "bought-". They share the lazy list
                    // with the to-buy rows, which are keyed by bare record ids, and the prefix
                    // keeps the same id from clashing if a record shows up in both.
                    if (groceryAccountAppLambda105(purchasesOpen)) lazyListScope.items(purchases, key = { "bought-${it.id}" }) { purchased ->
                        groceryAccountAppLambda162Part11(
                            purchased,
                            byId,
                            editorRoute,
                            records,
                            vm,
                            selected,
                            undo,
                            purchaseMessage,
                        )
                    }
                    // The session purchases block is added only when this session has recorded
                    // purchases. groceryAccountAppLambda162Part14 receives the history and the
                    // busy and session flags, together with the list, shop and section state.
                    if (sessionPurchases.isNotEmpty()) lazyListScope.item {
                        groceryAccountAppLambda162Part14(
                            lists,
                            selected,
                            sessionPurchases,
                            records,
                            history,
                            vm,
                            shop,
                            purchasesOpen,
                            historyBusy,
                            sessionData,
                        )
                    }
                } else {
                    // The search field and the filter controls are the first two items on every
                    // non-list tab, whatever the tab value is.
                    lazyListScope.item {
                        OutlinedTextField(
                            value = groceryAccountAppLambda22(search),
                            onValueChange = { groceryAccountAppLambda23(search, it) },
                            modifier = Modifier.fillMaxWidth(),
                            label = { Text("Rechercher") },
                            leadingIcon = { Icon(Icons.Outlined.Search, contentDescription = null) },
                            singleLine = true,
                        )
                    }
                    lazyListScope.item {
                        groceryAccountAppLambda162Part16(
                            filters,
                            editorRoute,
                            tab,
                            catalogueShop,
                            catalogueCity,
                            entryState,
                            manageOpen,
                            archive,
                            categoryManager,
                            selecting,
                            picked,
                        )
                    }
                    lazyListScope.item {
                        // The item is always added on non-list tabs, but it draws nothing unless
                        // the tab is "shop". On "shop" it shows a city panel that can be folded.
                        // Its header counts all city records in records, with no filter.
                        if (groceryAccountAppLambda7(tab) == "shop") {
                            Column {
                                TextButton(
                                    onClick = {
                                        groceryAccountAppLambda51(citiesExpanded, !groceryAccountAppLambda50(citiesExpanded))
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .heightIn(min = 48.dp)
                                        .semantics {
                                            // The state description gives screen readers "Déplié"
                                            // (unfolded) or "Replié" (folded), because the chevron
                                            // icon has no content description.
                                            stateDescription = if (groceryAccountAppLambda50(citiesExpanded)) "Déplié" else "Replié"
                                        },
                                ) {
                                    Text(
                                        "Gérer les villes · ${groceryAccountAppAll(records, "city").size}",
                                        modifier = Modifier.weight(1f),
                                    )
                                    Icon(
                                        if (groceryAccountAppLambda50(citiesExpanded)) Icons.Outlined.ExpandLess else Icons.Outlined.ExpandMore,
                                        contentDescription = null,
                                    )
                                }
                                HorizontalDivider()
                                if (groceryAccountAppLambda50(citiesExpanded)) {
                                    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                        // Adding a city opens the editor with a target of kind
                                        // "city" and no record. Each existing city opens it with
                                        // that record's own kind and the record itself, so the
                                        // editor knows it is editing, not creating.
                                        TextButton(
                                            onClick = { groceryAccountAppOpenEditor(editorRoute, EditTarget("city")) },
                                            modifier = Modifier.heightIn(min = 48.dp),
                                        ) { Text("Ajouter une ville") }
                                        groceryAccountAppAll(records, "city").forEach { city ->
                                            TextButton(
                                                onClick = { groceryAccountAppOpenEditor(editorRoute, EditTarget(city.kind, city)) },
                                            ) {
                                                Icon(
                                                    Icons.Outlined.Edit,
                                                    contentDescription = null,
                                                    modifier = Modifier.size(18.dp),
                                                )
                                                Spacer(Modifier.width(8.dp))
                                                Text(city.value("name"))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The active-filter chips appear on the product tab only when at least one
                    // catalogue filter is set: a shop other than "all", a non-empty city, or a
                    // non-empty entry state. With every filter at its default, no row is added.
                    if (groceryAccountAppLambda7(tab) == "product" &&
                        (groceryAccountAppLambda25(catalogueShop) != "all" ||
                            groceryAccountAppLambda31(catalogueCity).isNotEmpty() ||
                            groceryAccountAppLambda34(entryState).isNotEmpty())
                    ) lazyListScope.item {
                        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            groceryAccountAppLambda162Part18(catalogueShop, catalogueCity, entryState, byId)
                        }
                    }
                    if (groceryAccountAppLambda7(tab) == "product") lazyListScope.item {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The count is the size of catalogue, the filtered list the caller
                            // passed in. It does not count the products in the sections below.
                            Text(
                                "${catalogue.size} produits",
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                    // The selection toolbar appears only while selection mode is on and the
                    // product tab is shown. It receives picked, catalogue and the undo and message
                    // holders that groceryAccountAppLambda162Part20 works with.
                    if (groceryAccountAppLambda56(selecting) && groceryAccountAppLambda7(tab) == "product") lazyListScope.item {
                        groceryAccountAppLambda162Part20(
                            picked,
                            catalogue,
                            byId,
                            records,
                            vm,
                            selecting,
                            assigning,
                            undo,
                            purchaseMessage,
                        )
                    }
                    if (groceryAccountAppLambda7(tab) == "product") {
                        lazyListScope.item {
                            Row(
                                modifier = Modifier.horizontalScroll(rememberScrollState()),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                            ) {
                                // The source chips store the fixed keys "all", "store" and
                                // "fourche" in catalogueSource. The French labels are only for
                                // display, so any code that reads catalogueSource must compare
                                // against these keys.
                                listOf("all" to "Tous", "store" to "En magasin", "fourche" to "La Fourche").forEach { (source, label) ->
                                    FilterChip(
                                        selected = groceryAccountAppLambda28(catalogueSource) == source,
                                        onClick = { groceryAccountAppLambda162Part21(source, catalogueSource) },
                                        label = { Text(label) },
                                    )
                                }
                            }
                        }
                        lazyListScope.item {
                            groceryAccountAppLambda162Part22(catalogueSections, openedCatalogue, vm, editorRoute, search)
                        }
                        // A search that is not blank shows catalogue as a flat list keyed by
                        // record id, ignoring sections. A blank or whitespace-only search shows
                        // the catalogue grouped by section. The section summary from
                        // groceryAccountAppLambda162Part22 is added in both cases.
                        if (!groceryAccountAppLambda22(search).isBlank()) {
                            lazyListScope.items(catalogue, key = GroceryRecord::id) { product ->
                                groceryAccountAppLambda162Part23(
                                    product,
                                    availability,
                                    records,
                                    picked,
                                    vm,
                                    editorRoute,
                                    selected,
                                    selecting,
                                    undo,
                                    purchaseMessage,
                                )
                            }
                        } else {
                            // Each section header is keyed "catalogue-category:<id>". The rows
                            // inside a section are keyed "<section id>:<product id>", so the same
                            // product can appear under several sections without a duplicate key.
                            catalogueSections.forEach { section ->
                                lazyListScope.item(key = "catalogue-category:${section.id}") {
                                    groceryAccountAppLambda162Part25(section, dark, byId, editorRoute, openedCatalogue, vm)
                                }
                                // Products of a section are added only while that section is open
                                // in openedCatalogue. Otherwise just the header, drawn by
                                // groceryAccountAppLambda162Part25, is shown.
                                if (groceryAccountAppCatalogueOpen(openedCatalogue, section.id)) {
                                    lazyListScope.items(section.products, key = { "${section.id}:${it.id}" }) { product ->
                                        groceryAccountAppLambda162Part23(
                                            product,
                                            availability,
                                            records,
                                            picked,
                                            vm,
                                            editorRoute,
                                            selected,
                                            selecting,
                                            undo,
                                            purchaseMessage,
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // Tabs other than "product" and the list tab show catalogue as plain rows
                        // keyed by record id, each drawn by groceryAccountAppLambda162Part24 with
                        // byId, records and the editor route.
                        lazyListScope.items(catalogue, key = GroceryRecord::id) { entry ->
                            groceryAccountAppLambda162Part24(entry, byId, records, editorRoute)
                        }
                    }
                    // The empty message is chosen in order: archive mode first, then a non-empty
                    // search, then the general case. A search of only spaces counts as a search
                    // here, even though it counts as blank when choosing between the flat and
                    // sectioned catalogue.
                    if (catalogue.isEmpty()) lazyListScope.item {
                        Text(
                            if (groceryAccountAppLambda53(archive)) "Aucune archive dans cette sélection"
                            else if (groceryAccountAppLambda22(search).isNotEmpty()) "Aucun résultat pour cette recherche"
                            else "Aucun élément dans cette sélection",
                            modifier = Modifier.padding(vertical = 24.dp),
                        )
                    }
                }
            }
