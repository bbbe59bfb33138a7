/*
 * Fills a LazyColumn scope (the receiver named in the null check) with every row of the shopping
 * screen, one call per row or block of rows, each under a key and a content type. The constructor
 * captures the screen's lists, maps, state holders and the actions object. invoke reads the state
 * holders at call time, so the same instance emits different rows as those values change. Mode
 * state splits the work: "list" shows notices, list controls, category groups, checked items and
 * the other-items section. Any other value shows search, filters and product rows, grouped by
 * catalogue category in "product" mode.
 */
package app.shopping;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;

/**
 * All fields are final and set only by the constructor, so newer lists or maps need a new
 * instance, while values held in the state holders are read inside invoke and picked up on each
 * call.
 */
public final class ShoppingListContent implements Function1 {
    /**
     * Read only to look up the optional notice, and handed on to the other-items section.
     */
    public final ShoppingListModel model;
    /**
     * In list mode only its emptiness is tested here, choosing between the summary, grouping and
     * mode rows and the empty-list footer; the summary row receives it whole.
     */
    public final List listItems;
    /**
     * Each element is a Pair whose first part is a Pair of category id and display name and whose
     * second part is the List of that category's items; list order is on-screen group order.
     */
    public final List categoryGroups;
    /**
     * Rendered only while the checked section is expanded; when expanded and empty, a placeholder
     * row stands in for it.
     */
    public final List checkedItems;
    public final List otherItems;
    /**
     * Drives the product rows, the count row and the empty-results row in every mode other than
     * "list".
     */
    public final List products;
    public final List catalogueCategories;
    public final s0.x0_2 noticeState;
    /**
     * Holds a String: "list" selects the list branch, "product" the catalogue branch, and any
     * other value, null included, the plain product rows.
     */
    public final s0.x0_2 modeState;
    public final s0.x0_2 settingsState;
    public final s0.x0_2 shoppingPlaceState;
    public final List shoppingPlaces;
    /**
     * Holds the current list id; the exact value "groceries-lafourche-list-v1" enables the aisle
     * filter, and the id is the first part of every collapse key.
     */
    public final s0.x0_2 listIdState;
    public final List groceryAisles;
    public final s0.x0_2 groceryAisleState;
    public final s0.x0_2 aisleFilterState;
    public final s0.x0_2 listOptionsState;
    public final List lists;
    public final Map selections;
    /**
     * Holds a Boolean; when false no category headers are emitted and stored collapse keys are
     * ignored.
     */
    public final s0.x0_2 groupByCategoryState;
    public final ShoppingListActions actions;
    /**
     * Holds a List of collapse keys, each a JSON array string of list id and category id.
     */
    public final s0.x0_2 collapsedCategoriesState;
    public final Map itemDetails;
    public final s0.x0_2 editingItemState;
    public final boolean showDetails;
    public final s0.x0_2 itemMenuState;
    public final s0.x0_2 itemEditState;
    public final s0.x0_2 itemMoveState;
    public final s0.x0_2 itemDeleteState;
    public final s0.x0_2 checkedExpandedState;
    public final List historyEntries;
    public final s0.x0_2 historyExpandedState;
    public final s0.x0_2 historySelectionState;
    public final s0.x0_2 searchQueryState;
    public final s0.x0_2 filterPanelState;
    public final s0.x0_2 categoryFilterState;
    public final s0.x0_2 brandFilterState;
    public final s0.x0_2 storeFilterState;
    public final s0.x0_2 sortOrderState;
    public final s0.x0_2 filterResetState;
    public final s0.x0_2 priceFilterState;
    public final s0.x0_2 compareModeState;
    public final s0.x0_2 compareSelectionState;
    public final s0.x0_2 productSortState;
    public final s0.x0_2 compareDialogState;
    public final s0.x0_2 comparedProductsState;
    public final s0.x0_2 catalogueInfoState;
    /**
     * Holds a List of catalogue category ids whose products are emitted under their header.
     */
    public final s0.x0_2 expandedCatalogueCategoriesState;
    public final Map catalogueItemDetails;
    public final boolean showCatalogueCounts;

    /**
     * Stores each argument as given, with no checks, so lists and maps stay shared with the caller
     * and must be non-null wherever invoke dereferences them.
     */
    public ShoppingListContent(ShoppingListModel model, List listItems, List categoryGroups, List checkedItems, List otherItems, List products, List catalogueCategories, s0.x0_2 noticeState, s0.x0_2 modeState, s0.x0_2 settingsState, s0.x0_2 shoppingPlaceState, List shoppingPlaces, s0.x0_2 listIdState, List groceryAisles, s0.x0_2 groceryAisleState, s0.x0_2 aisleFilterState, s0.x0_2 listOptionsState, List lists, Map selections, s0.x0_2 groupByCategoryState, ShoppingListActions actions, s0.x0_2 collapsedCategoriesState, Map itemDetails, s0.x0_2 editingItemState, boolean showDetails, s0.x0_2 itemMenuState, s0.x0_2 itemEditState, s0.x0_2 itemMoveState, s0.x0_2 itemDeleteState, s0.x0_2 checkedExpandedState, List historyEntries, s0.x0_2 historyExpandedState, s0.x0_2 historySelectionState, s0.x0_2 searchQueryState, s0.x0_2 filterPanelState, s0.x0_2 categoryFilterState, s0.x0_2 brandFilterState, s0.x0_2 storeFilterState, s0.x0_2 sortOrderState, s0.x0_2 filterResetState, s0.x0_2 priceFilterState, s0.x0_2 compareModeState, s0.x0_2 compareSelectionState, s0.x0_2 productSortState, s0.x0_2 compareDialogState, s0.x0_2 comparedProductsState, s0.x0_2 catalogueInfoState, s0.x0_2 expandedCatalogueCategoriesState, Map catalogueItemDetails, boolean showCatalogueCounts) {
        this.model = model;
        this.listItems = listItems;
        this.categoryGroups = categoryGroups;
        this.checkedItems = checkedItems;
        this.otherItems = otherItems;
        this.products = products;
        this.catalogueCategories = catalogueCategories;
        this.noticeState = noticeState;
        this.modeState = modeState;
        this.settingsState = settingsState;
        this.shoppingPlaceState = shoppingPlaceState;
        this.shoppingPlaces = shoppingPlaces;
        this.listIdState = listIdState;
        this.groceryAisles = groceryAisles;
        this.groceryAisleState = groceryAisleState;
        this.aisleFilterState = aisleFilterState;
        this.listOptionsState = listOptionsState;
        this.lists = lists;
        this.selections = selections;
        this.groupByCategoryState = groupByCategoryState;
        this.actions = actions;
        this.collapsedCategoriesState = collapsedCategoriesState;
        this.itemDetails = itemDetails;
        this.editingItemState = editingItemState;
        this.showDetails = showDetails;
        this.itemMenuState = itemMenuState;
        this.itemEditState = itemEditState;
        this.itemMoveState = itemMoveState;
        this.itemDeleteState = itemDeleteState;
        this.checkedExpandedState = checkedExpandedState;
        this.historyEntries = historyEntries;
        this.historyExpandedState = historyExpandedState;
        this.historySelectionState = historySelectionState;
        this.searchQueryState = searchQueryState;
        this.filterPanelState = filterPanelState;
        this.categoryFilterState = categoryFilterState;
        this.brandFilterState = brandFilterState;
        this.storeFilterState = storeFilterState;
        this.sortOrderState = sortOrderState;
        this.filterResetState = filterResetState;
        this.priceFilterState = priceFilterState;
        this.compareModeState = compareModeState;
        this.compareSelectionState = compareSelectionState;
        this.productSortState = productSortState;
        this.compareDialogState = compareDialogState;
        this.comparedProductsState = comparedProductsState;
        this.catalogueInfoState = catalogueInfoState;
        this.expandedCatalogueCategoriesState = expandedCatalogueCategoriesState;
        this.catalogueItemDetails = catalogueItemDetails;
        this.showCatalogueCounts = showCatalogueCounts;
    }

    /**
     * Emits rows strictly top to bottom in call order, so moving a block moves its rows on screen.
     * Every key is a fixed string or a prefix plus an id, so the same row gets the same key on
     * each call. Returns Unit, as Function1 requires.
     */
    @Override
    public final Object invoke(Object obj) {
        u.g_2 lazyListScope = (u.g_2) obj;
        // Throws at once for a null scope, before any row is added.
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        ShoppingListModel model = this.model;
        // A null result means no notice; otherwise the notice row comes first, above both
        // branches.
        String notice = ShoppingListNotices.noticeFor(model);
        if (notice != null) {
            s0.x0_2 noticeState = this.noticeState;
            NoticeItem noticeItem = new NoticeItem(noticeState, notice);
            lazyListScope.a("control-1", "control", new a1.g_2(-1451326277, noticeItem, true));
        }
        s0.x0_2 modeState = this.modeState;
        // Read once here for the branch choice; the other branch reads the state again for its
        // product-mode checks.
        boolean isListMode = Intrinsics.areEqual((String) modeState.getValue(), "list");
        s0.x0_2 listIdState = this.listIdState;
        List lists = this.lists;
        Map selections = this.selections;
        ShoppingListActions actions = this.actions;
        s0.x0_2 editingItemState = this.editingItemState;
        boolean showDetails = this.showDetails;
        s0.x0_2 itemMenuState = this.itemMenuState;
        s0.x0_2 itemEditState = this.itemEditState;
        s0.x0_2 itemMoveState = this.itemMoveState;
        s0.x0_2 itemDeleteState = this.itemDeleteState;
        if (isListMode) {
            // An empty shoppingPlace in the settings hides the place selector; a null settings
            // value or place throws here.
            int placeLength = ((ListSettings) this.settingsState.getValue()).shoppingPlace.length();
            List shoppingPlaces = this.shoppingPlaces;
            if (placeLength > 0) {
                s0.x0_2 shoppingPlaceState = this.shoppingPlaceState;
                ListControlItem placeItem = new ListControlItem(shoppingPlaceState, shoppingPlaces, listIdState, 1);
                lazyListScope.a("shopping-place", "control", new a1.g_2(-135117103, placeItem, true));
            }
            // Only the groceries list gets the aisle filter row.
            boolean isGroceries = Intrinsics.areEqual((String) listIdState.getValue(), "groceries-lafourche-list-v1");
            s0.x0_2 aisleFilterState = this.aisleFilterState;
            if (isGroceries) {
                List groceryAisles = this.groceryAisles;
                s0.x0_2 groceryAisleState = this.groceryAisleState;
                ListControlItem aisleItem = new ListControlItem(groceryAisles, groceryAisleState, aisleFilterState);
                lazyListScope.a("control-2", "control", new a1.g_2(154764936, aisleItem, true));
            }
            // The options row is skipped for the groceries list and for the "other" id; every
            // other id, null included, gets it.
            boolean groceriesList = Intrinsics.areEqual((String) listIdState.getValue(), "groceries-lafourche-list-v1");
            s0.x0_2 listOptionsState = this.listOptionsState;
            if (!groceriesList && !Intrinsics.areEqual((String) listIdState.getValue(), "other")) {
                ListControlItem optionsItem = new ListControlItem(listOptionsState, lists, listIdState, 3);
                lazyListScope.a("control-3", "control", new a1.g_2(1390444873, optionsItem, true));
            }
            List listItems = this.listItems;
            // The summary row and the grouping row below appear together, only when listItems has
            // at least one entry.
            if (!listItems.isEmpty()) {
                ListSummaryItem summaryItem = new ListSummaryItem(3, selections, listItems, listOptionsState);
                lazyListScope.a("control-4", "control", new a1.g_2(-1668842486, summaryItem, true));
            }
            boolean empty = listItems.isEmpty();
            s0.x0_2 groupByCategoryState = this.groupByCategoryState;
            if (!empty) {
                HeaderControlItem groupingItem = new HeaderControlItem(groupByCategoryState, actions);
                lazyListScope.a("control-6", "control", new a1.g_2(-433162549, groupingItem, true));
            }
            // itemDetails is assigned before the break test, so it is set even when categoryGroups
            // is empty, since the checked rows after the loop use it.
            Iterator iterator = this.categoryGroups.iterator();
            Map itemDetails;
            while (true) {
                boolean hasNext = iterator.hasNext();
                itemDetails = this.itemDetails;
                if (!hasNext) {
                    break;
                }
                Pair group = (Pair) iterator.next();
                // categoryId comes from the inner Pair's first part and the name from its second.
                Pair category = (Pair) group.getFirst();
                List categoryItems = (List) group.getSecond();
                Object categoryName = category.getSecond();
                Object categoryId = category.getFirst();
                String name = (String) categoryName;
                // The collapsed state of a category is stored as a JSON array of list id and category id
                Object[] keyParts = new String[2];
                // categoryId is stored into a String array, so a non-String id throws
                // ArrayStoreException. For list id "groceries-lafourche-list-v1" and category id
                // "dairy" the key is ["groceries-lafourche-list-v1","dairy"], so one category can
                // be collapsed in one list and open in another.
                String listId = (String) listIdState.getValue();
                boolean collapsed = false;
                keyParts[0] = listId;
                keyParts[1] = categoryId;
                List keyList = e5.l_2.V(keyParts);
                String collapseKey = new JSONArray(keyList).toString();
                Intrinsics.checkNotNullExpressionValue(collapseKey, "toString(...)");
                // A null grouping value throws when unboxed here.
                boolean grouped = (Boolean) groupByCategoryState.getValue();
                s0.x0_2 collapsedCategoriesState = this.collapsedCategoriesState;
                // With grouping off a stored key has no effect, so every category's items show,
                // and the key stays in the state for when grouping is turned back on.
                if (grouped && ((List) collapsedCategoriesState.getValue()).contains(collapseKey)) {
                    collapsed = true;
                }
                // Headers appear only in grouped mode, each receiving the collapsed flag and key
                // computed above along with the category's items.
                if ((Boolean) groupByCategoryState.getValue()) {
                    String categoryKey = "category:" + categoryId;
                    CategoryHeaderItem headerItem = new CategoryHeaderItem(collapsedCategoriesState, collapsed, collapseKey, actions, name, categoryItems, selections, category);
                    lazyListScope.a(categoryKey, "category", new a1.g_2(1542904306, headerItem, true));
                }
                // A collapsed category emits only its header; otherwise all of categoryItems go
                // out in one call, with key and type functions built over that same list.
                if (!collapsed) {
                    a0.a_2 keyLambda = new a0.a_2(28);
                    a0.a_2 typeLambda = new a0.a_2(29);
                    int size = categoryItems.size();
                    ItemsIndexLambda keyFunction = new ItemsIndexLambda(10, keyLambda, categoryItems);
                    ItemsIndexLambda typeFunction = new ItemsIndexLambda(11, typeLambda, categoryItems);
                    CategoryEntryRow entryRow = new CategoryEntryRow(categoryItems, itemDetails, selections, editingItemState, listIdState, lists, actions, groupByCategoryState, showDetails, itemMenuState, itemEditState, itemMoveState, itemDeleteState, aisleFilterState);
                    lazyListScope.c(size, keyFunction, typeFunction, new a1.g_2(802480018, entryRow, true));
                }
            }
            // The mode row (items present) and the footer (no items) exclude each other, so
            // exactly one of them is added.
            if (!listItems.isEmpty()) {
                StateControlItem modeItem = new StateControlItem(modeState, 8);
                lazyListScope.a("control-7", "control", new a1.g_2(802517388, modeItem, true));
            }
            if (listItems.isEmpty()) {
                ListFooterItem footerItem = new ListFooterItem(lists, listIdState, listOptionsState, modeState);
                lazyListScope.a("control-8", "control", new a1.g_2(2038197325, footerItem, true));
            }
            s0.x0_2 checkedExpandedState = this.checkedExpandedState;
            List checkedItems = this.checkedItems;
            // The checked-section toggle is always added in list mode, even with no checked items.
            SectionToggleItem toggleItem = new SectionToggleItem(checkedExpandedState, checkedItems, 2);
            lazyListScope.a("control-9", "control", new a1.g_2(1644666678, toggleItem, true));
            // Expanded with zero checked items adds the placeholder, and the block below then adds
            // zero rows; collapsed adds neither.
            if ((Boolean) checkedExpandedState.getValue() && checkedItems.isEmpty()) {
                u.g_2.b(lazyListScope, ShoppingListUi.emptyCheckedPlaceholder);
            }
            if ((Boolean) checkedExpandedState.getValue()) {
                a0.a_2 keyLambda = new a0.a_2(23);
                a0.a_2 typeLambda = new a0.a_2(24);
                int size = checkedItems.size();
                ItemsIndexLambda keyFunction = new ItemsIndexLambda(2, keyLambda, checkedItems);
                ItemsIndexLambda typeFunction = new ItemsIndexLambda(3, typeLambda, checkedItems);
                CheckedEntryRow checkedRow = new CheckedEntryRow(checkedItems, itemDetails, selections, editingItemState, lists, actions, listIdState, itemMenuState, itemEditState);
                lazyListScope.c(size, keyFunction, typeFunction, new a1.g_2(802480018, checkedRow, true));
            }
            List otherItems = this.otherItems;
            // The other-items section is added only when otherItems has entries; it also receives
            // the history states and the checked-expanded state.
            if (!otherItems.isEmpty()) {
                List historyEntries = this.historyEntries;
                s0.x0_2 historyExpandedState = this.historyExpandedState;
                s0.x0_2 historySelectionState = this.historySelectionState;
                OtherItemsSection otherSection = new OtherItemsSection(actions, model, shoppingPlaces, otherItems, lists, historyEntries, listIdState, checkedExpandedState, historyExpandedState, historySelectionState);
                lazyListScope.a("control-10", "control", new a1.g_2(1450269840, otherSection, true));
            }
        } else {
            // Every mode other than "list" starts with the search row, the filter bar and the sort
            // row, whatever the products are.
            s0.x0_2 searchQueryState = this.searchQueryState;
            HeaderControlItem searchItem = new HeaderControlItem(actions, searchQueryState);
            lazyListScope.a("control-11", "control", new a1.g_2(761653375, searchItem, true));
            s0.x0_2 filterPanelState = this.filterPanelState;
            s0.x0_2 categoryFilterState = this.categoryFilterState;
            s0.x0_2 brandFilterState = this.brandFilterState;
            s0.x0_2 storeFilterState = this.storeFilterState;
            s0.x0_2 sortOrderState = this.sortOrderState;
            s0.x0_2 filterResetState = this.filterResetState;
            s0.x0_2 priceFilterState = this.priceFilterState;
            s0.x0_2 compareModeState = this.compareModeState;
            s0.x0_2 compareSelectionState = this.compareSelectionState;
            ProductFilterBar filterBar = new ProductFilterBar(filterPanelState, editingItemState, modeState, categoryFilterState, brandFilterState, storeFilterState, sortOrderState, lists, filterResetState, priceFilterState, compareModeState, compareSelectionState);
            lazyListScope.a("control-12", "control", new a1.g_2(-767372106, filterBar, true));
            s0.x0_2 productSortState = this.productSortState;
            ListFooterItem sortItem = new ListFooterItem(modeState, productSortState, lists, editingItemState);
            lazyListScope.a("control-13", "control", new a1.g_2(2000391095, sortItem, true));
            // Needs product mode and one filter away from its default: category not "all", or a
            // non-empty brand or store. Category "all", brand "" and store "x" shows the row; all
            // three at their defaults hides it.
            if (Intrinsics.areEqual((String) modeState.getValue(), "product") && (!Intrinsics.areEqual((String) categoryFilterState.getValue(), "all")
                    || ((String) brandFilterState.getValue()).length() > 0 || ((String) storeFilterState.getValue()).length() > 0)) {
                ActiveFiltersItem filtersItem = new ActiveFiltersItem(categoryFilterState, brandFilterState, storeFilterState, selections, 0);
                lazyListScope.a("control-14", "control", new a1.g_2(1903934170, filtersItem, true));
            }
            boolean productMode = Intrinsics.areEqual((String) modeState.getValue(), "product");
            List products = this.products;
            if (productMode) {
                // The count row is product-mode only and receives the whole products list.
                i0.g_2 countItem = new i0.g_2(2, products);
                lazyListScope.a("control-15", "control", new a1.g_2(1747811409, countItem, true));
            }
            // The comparison panel needs both the compare toggle and product mode.
            boolean comparing = ShoppingListUi.isToggled(compareModeState);
            s0.x0_2 comparedProductsState = this.comparedProductsState;
            if (comparing && Intrinsics.areEqual((String) modeState.getValue(), "product")) {
                s0.x0_2 compareDialogState = this.compareDialogState;
                ProductComparisonItem comparisonItem = new ProductComparisonItem(compareSelectionState, products, lists, listIdState, actions, selections, compareModeState, compareDialogState, comparedProductsState, itemMenuState, itemEditState);
                lazyListScope.a("control-16", "control", new a1.g_2(220607314, comparisonItem, true));
            }
            // Product mode always adds the info row and the catalogue header, above either the
            // flat block or the grouped catalogue.
            if (Intrinsics.areEqual((String) modeState.getValue(), "product")) {
                s0.x0_2 catalogueInfoState = this.catalogueInfoState;
                StateControlItem infoItem = new StateControlItem(catalogueInfoState, 7);
                lazyListScope.a("control-17", "control", new a1.g_2(-1306596781, infoItem, true));
                List catalogueCategories = this.catalogueCategories;
                s0.x0_2 expandedCatalogueCategoriesState = this.expandedCatalogueCategoriesState;
                CatalogueHeaderItem catalogueHeader = new CatalogueHeaderItem(actions, catalogueCategories, expandedCatalogueCategoriesState, editingItemState, searchQueryState);
                lazyListScope.a("control-18", "control", new a1.g_2(-182436854, catalogueHeader, true));
                // The query is tested here: when the test is false all products go out as one flat
                // block, and when it is true the catalogue categories are listed instead.
                boolean queryBlank = w5.f_2.D((String) searchQueryState.getValue());
                Map catalogueItemDetails = this.catalogueItemDetails;
                if (!queryBlank) {
                    // A search query shows all products as one flat list
                    a0.a_2 keyLambda = new a0.a_2(25);
                    // The final 0 given to ProductRow sets this flat call apart from the
                    // per-category call below, which passes 1.
                    e0.j_2 typeLambda = new e0.j_2(modeState, 14);
                    int size = products.size();
                    ItemsIndexLambda keyFunction = new ItemsIndexLambda(4, keyLambda, products);
                    ItemsIndexLambda typeFunction = new ItemsIndexLambda(5, typeLambda, products);
                    ProductRow productRow = new ProductRow(products, catalogueItemDetails, lists, compareSelectionState, listIdState, actions, editingItemState, compareModeState, comparedProductsState, itemMenuState, itemEditState, selections, showDetails, itemMoveState, itemDeleteState, 0);
                    lazyListScope.c(size, keyFunction, typeFunction, new a1.g_2(802480018, productRow, true));
                } else {
                    // Every category header is added, open or not, and an open category's products
                    // follow right after its header, so groups keep catalogueCategories order.
                    for (CatalogueCategory catalogue : (List<CatalogueCategory>) catalogueCategories) {
                        String categoryKey = "catalogue-category:" + catalogue.id;
                        boolean showCatalogueCounts = this.showCatalogueCounts;
                        CatalogueCategoryHeader categoryHeader = new CatalogueCategoryHeader(catalogue, showCatalogueCounts, selections, editingItemState, expandedCatalogueCategoriesState, actions);
                        lazyListScope.a(categoryKey, "catalogue-category", new a1.g_2(-97422297, categoryHeader, true));
                        String categoryId = catalogue.id;
                        // Openness is tested by bare id, so a catalogue category is open for every
                        // list at once, unlike the list-mode collapse keys, which include the list
                        // id.
                        if (((List) expandedCatalogueCategoriesState.getValue()).contains(categoryId)) {
                            List categoryProducts = catalogue.items;
                            // This key function is built with the category itself as well as its
                            // items.
                            b1.e_2 keyLambda = new b1.e_2(10, catalogue);
                            a0.a_2 typeLambda = new a0.a_2(26);
                            int size = categoryProducts.size();
                            ItemsIndexLambda keyFunction = new ItemsIndexLambda(8, keyLambda, categoryProducts);
                            ItemsIndexLambda typeFunction = new ItemsIndexLambda(9, typeLambda, categoryProducts);
                            ProductRow productRow = new ProductRow(categoryProducts, catalogueItemDetails, lists, compareSelectionState, listIdState, actions, editingItemState, compareModeState, comparedProductsState, itemMenuState, itemEditState, selections, showDetails, itemMoveState,
                                    itemDeleteState, 1);
                            lazyListScope.c(size, keyFunction, typeFunction, new a1.g_2(802480018, productRow, true));
                        }
                    }
                }
            } else {
                // Modes other than "list" and "product" get plain product rows, with no catalogue
                // grouping, comparison panel or count row.
                a0.a_2 keyLambda = new a0.a_2(27);
                e0.j_2 typeLambda = new e0.j_2(modeState, 15);
                int size = products.size();
                ItemsIndexLambda keyFunction = new ItemsIndexLambda(6, keyLambda, products);
                ItemsIndexLambda typeFunction = new ItemsIndexLambda(7, typeLambda, products);
                SimpleProductRow productRow = new SimpleProductRow(products, selections, lists, editingItemState);
                lazyListScope.c(size, keyFunction, typeFunction, new a1.g_2(802480018, productRow, true));
            }
            // Added after the rows in any non-list mode when products is empty; only products is
            // tested, so grouped catalogue rows from catalogueCategories can still appear above
            // it.
            if (products.isEmpty()) {
                EmptyResultsItem emptyItem = new EmptyResultsItem(filterResetState, searchQueryState, 1);
                lazyListScope.a("control-19", "control", new a1.g_2(1461166420, emptyItem, true));
            }
        }
        return Unit.INSTANCE;
    }
}
