/*
 * Fills a scrolling scope with the items of a shopping screen, picked by the exact string held in
 * mode. Each call to e reads the state holders' current values, so the items added follow those
 * values. In "list" mode it adds filter and summary items, optional search results and entry rows,
 * either grouped by category with collapsible groups or as one flat group. After them come extra
 * items, suggestions and a closing ItemsSectionContent. Any other mode adds product items, with
 * catalogue sections only when mode is exactly "product".
 */
package app.shopping;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Every field is final and set once; the state holders are read with getValue inside e, so their
 * values are taken at each call, not at construction.
 */
public final class ListContent implements m5.c_2 {
    public final HistoryState header;
    public final ArrayList entries;
    public final LinkedHashMap categoryNames;
    public final ArrayList extraItems;
    public final ArrayList suggestions;
    public final ArrayList catalogueCategories;
    public final List products;
    public final r0.y0_2 headerText;
    public final r0.y0_2 mode;
    /**
     * filter is the only r0.o2_2 field and goes only to the list-mode FilterBarContent.
     */
    public final r0.o2_2 filter;
    public final r0.y0_2 sortState;
    public final ListRepository listener;
    public final r0.y0_2 quantityState;
    public final r0.y0_2 searchText;
    public final List categories;
    public final r0.y0_2 selectedState;
    public final ArrayList listHeaders;
    public final ArrayList sectionKeys;
    public final ArrayList sectionValues;
    public final r0.y0_2 loadedState;
    public final r0.y0_2 showGrouped;
    public final r0.y0_2 searchKey;
    public final r0.y0_2 checkedKeys;
    public final r0.y0_2 expandedState;
    public final r0.y0_2 collapsedState;
    public final r0.y0_2 groupState;
    public final r0.y0_2 detailState;
    public final r0.y0_2 editState;
    public final r0.y0_2 pendingState;
    public final r0.y0_2 toggleState;
    public final r0.y0_2 menuState;
    public final r0.y0_2 dialogState;
    public final r0.y0_2 loadingState;
    public final ArrayList tabs;
    public final r0.y0_2 headerVisible;
    public final ArrayList productItems;
    public final r0.y0_2 productSort;
    public final r0.y0_2 productFilter;
    public final r0.y0_2 productCount;
    public final r0.y0_2 productSelection;
    public final List recentItems;
    public final r0.y0_2 recentState;
    public final r0.y0_2 recentSelection;
    public final r0.y0_2 offerState;
    public final r0.y0_2 offerDetails;
    public final r0.y0_2 offerCount;
    public final r0.y0_2 offerSelection;
    public final r0.y0_2 favoriteState;
    public final r0.y0_2 favoriteSelection;
    public final r0.y0_2 catalogueState;
    public final r0.y0_2 catalogueSelection;
    /**
     * A plain boolean passed to each catalogue GroupHeaderContent; unlike the state holders it
     * stays fixed for the life of this object.
     */
    public final boolean showCatalogueItems;
    /**
     * Used only for catalogue rows in product mode, where list-mode rows use categoryNames
     * instead.
     */
    public final LinkedHashMap catalogueMap;

    /**
     * Stores each argument by reference, with no copy or check, so lists and maps the caller later
     * changes are what the next call to e walks.
     */
    public ListContent(HistoryState header, ArrayList entries, LinkedHashMap categoryNames, ArrayList extraItems, ArrayList suggestions, ArrayList catalogueCategories, List products, r0.y0_2 headerText, r0.y0_2 mode, r0.o2_2 filter, r0.y0_2 sortState, ListRepository listener, r0.y0_2 quantityState, r0.y0_2 searchText, List categories, r0.y0_2 selectedState, ArrayList listHeaders, ArrayList sectionKeys, ArrayList sectionValues, r0.y0_2 loadedState, r0.y0_2 showGrouped, r0.y0_2 searchKey, r0.y0_2 checkedKeys, r0.y0_2 expandedState, r0.y0_2 collapsedState, r0.y0_2 groupState, r0.y0_2 detailState, r0.y0_2 editState, r0.y0_2 pendingState, r0.y0_2 toggleState, r0.y0_2 menuState, r0.y0_2 dialogState, r0.y0_2 loadingState, ArrayList tabs, r0.y0_2 headerVisible, ArrayList productItems, r0.y0_2 productSort, r0.y0_2 productFilter, r0.y0_2 productCount, r0.y0_2 productSelection, List recentItems, r0.y0_2 recentState, r0.y0_2 recentSelection, r0.y0_2 offerState, r0.y0_2 offerDetails, r0.y0_2 offerCount, r0.y0_2 offerSelection, r0.y0_2 favoriteState, r0.y0_2 favoriteSelection, r0.y0_2 catalogueState, r0.y0_2 catalogueSelection, boolean showCatalogueItems, LinkedHashMap catalogueMap) {
        this.header = header;
        this.entries = entries;
        this.categoryNames = categoryNames;
        this.extraItems = extraItems;
        this.suggestions = suggestions;
        this.catalogueCategories = catalogueCategories;
        this.products = products;
        this.headerText = headerText;
        this.mode = mode;
        this.filter = filter;
        this.sortState = sortState;
        this.listener = listener;
        this.quantityState = quantityState;
        this.searchText = searchText;
        this.categories = categories;
        this.selectedState = selectedState;
        this.listHeaders = listHeaders;
        this.sectionKeys = sectionKeys;
        this.sectionValues = sectionValues;
        this.loadedState = loadedState;
        this.showGrouped = showGrouped;
        this.searchKey = searchKey;
        this.checkedKeys = checkedKeys;
        this.expandedState = expandedState;
        this.collapsedState = collapsedState;
        this.groupState = groupState;
        this.detailState = detailState;
        this.editState = editState;
        this.pendingState = pendingState;
        this.toggleState = toggleState;
        this.menuState = menuState;
        this.dialogState = dialogState;
        this.loadingState = loadingState;
        this.tabs = tabs;
        this.headerVisible = headerVisible;
        this.productItems = productItems;
        this.productSort = productSort;
        this.productFilter = productFilter;
        this.productCount = productCount;
        this.productSelection = productSelection;
        this.recentItems = recentItems;
        this.recentState = recentState;
        this.recentSelection = recentSelection;
        this.offerState = offerState;
        this.offerDetails = offerDetails;
        this.offerCount = offerCount;
        this.offerSelection = offerSelection;
        this.favoriteState = favoriteState;
        this.favoriteSelection = favoriteSelection;
        this.catalogueState = catalogueState;
        this.catalogueSelection = catalogueSelection;
        this.showCatalogueItems = showCatalogueItems;
        this.catalogueMap = catalogueMap;
    }

    @Override
    public final Object e(Object obj) {
        u.g_2 scope = (u.g_2) obj;
        // The header item appears only when HistoryMessages.headerMessage gives a non-null
        // message, which DetailsContent receives together with headerText.
        String message = HistoryMessages.headerMessage(this.header);
        if (message != null) {
            u.g_2.a(scope, null, new z0.d_2(362478975, new DetailsContent(this.headerText, message), true), 3);
        }
        // Only the exact string "list" picks this layout; every other mode value, including
        // "product", goes to the else branch.
        if (n5.j_2.a((String) this.mode.getValue(), "list")) {
            u.g_2.a(scope, null, new z0.d_2(-1467543942, new FilterBarContent(this.filter, this.sortState, this.listener, this.quantityState, this.searchText, this.categories, this.selectedState), true), 3);
            u.g_2.a(scope, null, new z0.d_2(450580849, new ShopScreenContent(this.searchText, this.categories, this.quantityState), true), 3);
            u.g_2.a(scope, null, new z0.d_2(1420183474, new GroceryListContent(this.listHeaders, this.sectionKeys, this.sectionValues, this.loadedState, this.quantityState, 1), true), 3);
            // Search results over entries and categoryNames appear only while searchText is
            // non-empty: "" adds nothing, while "m" adds ShopScreenContent with variant 2.
            if (((String) this.searchText.getValue()).length() > 0) {
                u.g_2.a(scope, null, new z0.d_2(-79324011, new ShopScreenContent(this.entries, this.categoryNames, this.searchText, 2), true), 3);
            }
            u.g_2.a(scope, null, new z0.d_2(-1905181197, new HistoryOptionsContent(1, this.showGrouped, this.listener, false), true), 3);
            List groups;
            // showGrouped decides between one group per category and a single group holding every
            // entry in list order.
            if ((Boolean) this.showGrouped.getValue()) {
                // Group the entries by category, then sort the groups
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Entries go into buckets keyed by the pair from ChoiceScreenKt.categoryOf, in
                // first-seen order: A(x), B(y), C(x) gives x:[A, C], then y:[B], before sorting.
                int size = this.entries.size();
                for (int i = 0; i < size; i++) {
                    Object item = this.entries.get(i);
                    a5.i_2 category = ChoiceScreenKt.categoryOf((GroceryRecord) item, this.categoryNames);
                    Object group = linkedHashMap.get(category);
                    if (group == null) {
                        group = new ArrayList();
                        linkedHashMap.put(category, group);
                    }
                    ((List) group).add(item);
                }
                // b5.m_2.s0 with the comparator built here reorders only the groups; the entries
                // inside each group keep their list order.
                Iterable sortedGroups = b5.m_2.s0((Iterable) linkedHashMap.entrySet(), new d5.a_2(1, new a1.g_2(4)));
                groups = new ArrayList(b5.n_2.X(sortedGroups));
                for (Map.Entry entry : (Iterable<Map.Entry>) sortedGroups) {
                    // Each sorted bucket becomes a pair of its category pair and its entry list,
                    // the same shape the ungrouped branch builds.
                    groups.add(new a5.i_2(entry.getKey(), entry.getValue()));
                }
            } else {
                // Ungrouped mode uses one group with category pair ("", "") and entries itself as
                // its list, so the loop below treats both modes alike.
                groups = a.a_2.G(new a5.i_2(new a5.i_2("", ""), this.entries));
            }
            Iterator it = groups.iterator();
            while (it.hasNext()) {
                a5.i_2 pair = (a5.i_2) it.next();
                a5.i_2 category = (a5.i_2) pair.d;
                List list = (List) pair.e;
                String label = (String) category.e;
                // The collapse key is a JSON array of the current searchKey value and category.d:
                // "s1" and "c2" give ["s1","c2"]. So one category can be collapsed separately
                // under each searchKey value.
                String string = new JSONArray(b5.l_2.I(new String[]{(String) this.searchKey.getValue(), (String) category.d})).toString();
                boolean grouped = (Boolean) this.showGrouped.getValue();
                // A group is collapsed only in grouped mode and only when checkedKeys holds its
                // exact key; ungrouped, z is always false, so every entry row is added.
                boolean z = grouped && ((List) this.checkedKeys.getValue()).contains(string);
                if ((Boolean) this.showGrouped.getValue()) {
                    // Headers exist only in grouped mode and are keyed "category:" plus
                    // category.d, such as "category:c2". GroupHeaderContent gets checkedKeys, the
                    // key, the collapsed flag, the label and the group's entries.
                    u.g_2.a(scope, "category:" + category.d, new z0.d_2(-1796965578, new GroupHeaderContent(this.checkedKeys, z, string, this.listener, label, list), true), 2);
                }
                // Rows of a collapsed group are not emitted
                if (!z) {
                    // Rows are added in one call for list.size() items, with the mapper, accessor
                    // and ProductRowContent2 all built over the same group list.
                    IndexedItemMapper indexedItemMapper = new IndexedItemMapper(new a0.a_2(13), list, 3);
                    IndexedListAccessor indexedListAccessor = new IndexedListAccessor(1, list);
                    z0.d_2 rowContent = new z0.d_2(802480018, new ProductRowContent2(list, this.categoryNames, this.expandedState, this.collapsedState, this.groupState, this.listener, this.showGrouped, this.detailState, this.editState), true);
                    scope.a.a(list.size(), new v4.m_2(indexedItemMapper, indexedListAccessor, rowContent));
                }
            }
            // Exactly one of the next two items is added: SectionHeaderContent when entries has
            // rows, ProductListContent when it is empty.
            if (!this.entries.isEmpty()) {
                u.g_2.a(scope, null, new z0.d_2(-1204894516, new SectionHeaderContent(this.mode, 3), true), 3);
            }
            if (this.entries.isEmpty()) {
                u.g_2.a(scope, null, new z0.d_2(-235291891, new ProductListContent(this.listHeaders, this.searchKey, this.pendingState, this.sectionValues, this.loadedState, this.mode), true), 3);
            }
            // ListItemsContent over toggleState and extraItems is always added; the extraItems
            // rows under it appear only while toggleState is true.
            u.g_2.a(scope, null, new z0.d_2(-935578572, new ListItemsContent(this.toggleState, this.extraItems), true), 3);
            if ((Boolean) this.toggleState.getValue()) {
                IndexedItemMapper indexedItemMapper2 = new IndexedItemMapper(new a0.a_2(11), this.extraItems, 0);
                ItemAccessor itemAccessor = new ItemAccessor(0, this.extraItems);
                z0.d_2 itemsContent = new z0.d_2(802480018, new ShopItemsContent(this.extraItems, this.categoryNames, this.expandedState, this.collapsedState, this.listener, this.detailState, this.editState), true);
                scope.a.a(this.extraItems.size(), new v4.m_2(indexedItemMapper2, itemAccessor, itemsContent));
            }
            // Suggestions are skipped when searchKey is exactly "all" or when the suggestions list
            // is empty.
            if (!n5.j_2.a((String) this.searchKey.getValue(), "all") && !this.suggestions.isEmpty()) {
                ArrayList arrayList = this.suggestions;
                u.g_2.a(scope, null, new z0.d_2(1703913359, new ProductSelectionContent(this.listener, this.header, arrayList, this.categoryNames, this.categories, this.searchKey, this.toggleState, this.menuState, this.dialogState), true), 3);
            }
            // ItemsSectionContent is added last in list mode, whatever the entries, search text or
            // toggle state.
            u.g_2.a(scope, null, new z0.d_2(34024053, new ItemsSectionContent(this.entries, this.categoryNames, this.searchText, this.quantityState, 1), true), 3);
        } else {
            // Every non-list mode starts with SectionHeaderContent over loadingState; what follows
            // depends on whether mode is exactly "product".
            u.g_2.a(scope, null, new z0.d_2(-1766133949, new SectionHeaderContent(this.loadingState, 2), true), 3);
            if (n5.j_2.a((String) this.mode.getValue(), "product")) {
                u.g_2.a(scope, null, new z0.d_2(-1871951842, new ListItemsContent(this.tabs, this.searchKey, 1), true), 3);
            }
            u.g_2.a(scope, null, new z0.d_2(-664697862, new CategoryListContent(this.headerVisible, this.groupState, this.mode, this.productItems, this.productSort, this.productFilter, this.productCount, this.productSelection), true), 3);
            // Both CategoryListContent items are added in every non-list mode; this second one
            // also takes recentItems, recentState and recentSelection.
            u.g_2.a(scope, null, new z0.d_2(-1253632389, new CategoryListContent(this.recentItems, this.productItems, this.recentState, this.groupState, this.mode, this.headerVisible, this.recentSelection, this.categories), true), 3);
            // The FilterBarContent built from the offer states appears only in product mode while
            // headerVisible is true.
            if (n5.j_2.a((String) this.mode.getValue(), "product") && (Boolean) this.headerVisible.getValue()) {
                u.g_2.a(scope, null, new z0.d_2(723522069, new FilterBarContent(this.offerState, this.offerDetails, this.offerCount, this.offerSelection, this.recentState, this.loadingState, this.categories), true), 3);
            }
            if (n5.j_2.a((String) this.mode.getValue(), "product")) {
                u.g_2.a(scope, null, new z0.d_2(134587542, new ProductFormContent(1, this.products), true), 3);
            }
            // This ProductSelectionContent needs productCount's value to be true as well as
            // product mode.
            if ((Boolean) this.productCount.getValue() && n5.j_2.a((String) this.mode.getValue(), "product")) {
                u.g_2.a(scope, null, new z0.d_2(-454346985, new ProductSelectionContent(this.productSelection, this.products, this.favoriteState, this.categoryNames, this.productCount, this.favoriteSelection, this.searchKey, this.expandedState, this.collapsedState), true), 3);
            }
            if (n5.j_2.a((String) this.mode.getValue(), "product")) {
                // In product mode the catalogue follows a ProductListContent item. Each
                // PantrySection in catalogueCategories order gets a header keyed
                // "catalogue-category:" plus its id, then possibly its rows.
                u.g_2.a(scope, null, new z0.d_2(-1043281512, new ProductListContent(this.catalogueCategories, this.loadingState, this.catalogueState, this.catalogueSelection, this.listener, this.groupState), true), 3);
                ArrayList arrayList2 = this.catalogueCategories;
                int size3 = arrayList2.size();
                for (int i2 = 0; i2 < size3; i2++) {
                    PantrySection pantrySection = (PantrySection) arrayList2.get(i2);
                    u.g_2.a(scope, "catalogue-category:" + pantrySection.id, new z0.d_2(-2033828152, new GroupHeaderContent(pantrySection, this.showCatalogueItems, this.loadingState, this.catalogueState, this.catalogueSelection, this.listener), true), 2);
                    // A section's rows are added only when ChoiceScreenKt.isItemVisible returns
                    // true for its id with the loading, catalogue and selection states; its header
                    // is added either way.
                    if (ChoiceScreenKt.isItemVisible(this.loadingState, this.catalogueState, this.catalogueSelection, pantrySection.id)) {
                        ArrayList sectionProducts = pantrySection.products;
                        IndexedItemMapper indexedItemMapper3 = new IndexedItemMapper(new a1.f_2(6, pantrySection), sectionProducts, 2);
                        ItemAccessor itemAccessor2 = new ItemAccessor(1, sectionProducts);
                        z0.d_2 rowContent3 = new z0.d_2(802480018, new ProductRowContent2(sectionProducts, this.catalogueMap, this.categories, this.productSelection, this.expandedState, this.collapsedState, this.groupState, this.searchKey, this.productCount), true);
                        scope.a.a(sectionProducts.size(), new v4.m_2(indexedItemMapper3, itemAccessor2, rowContent3));
                    }
                }
            } else {
                // A mode other than "list" and "product" shows products as ShopItemRow rows, one
                // per element, instead of catalogue sections.
                IndexedItemMapper indexedItemMapper4 = new IndexedItemMapper(new a0.a_2(12), this.products, 1);
                IndexedListAccessor indexedListAccessor2 = new IndexedListAccessor(0, this.products);
                z0.d_2 rowContent4 = new z0.d_2(802480018, new ShopItemRow(this.products, this.categoryNames, this.categories, this.groupState), true);
                scope.a.a(this.products.size(), new v4.m_2(indexedItemMapper4, indexedListAccessor2, rowContent4));
            }
            // ListNoteContent is added whenever products is empty in a non-list mode, including
            // product mode, even after catalogue sections were added.
            if (this.products.isEmpty()) {
                u.g_2.a(scope, null, new z0.d_2(-1632216039, new ListNoteContent(this.productFilter, this.loadingState, 0), true), 3);
            }
        }
        return a5.o_2.a;
    }
}
