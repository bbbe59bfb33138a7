/*
 * Lays out the main shopping screen from a scope that carries the constraints and density. It
 * derives two width breakpoints from that scope and builds the screen from content objects. A
 * NavigationContent block is emitted first, but only when the width is wide. o0.n5_2.a then
 * receives a weighted modifier and five pieces of content. These are an OperationSheetContent, a
 * CategoryRow told whether the width is wide, a ListState over the snackbar state, and a
 * ShoppingScreenContent that gets most of the captured state plus the extra-wide flag.
 */
package app.shopping;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import o0.j6;

public final class ShoppingBoxContent implements m5.f_2 {
    /**
     * Every field is fixed at construction and is only forwarded in c to the content objects built
     * there. No field is read or written directly in this class, so what each one means is decided
     * by the classes that receive it.
     */
    public final r0.y0_2 $cameraManager;
    public final r0.y0_2 $items$delegate;
    public final r0.y0_2 $titleState;
    public final r0.y0_2 $panelLayout;
    public final LinkedHashMap $messageBadge;
    public final r0.y0_2 $cityMap;
    public final r0.y0_2 $operationState;
    public final j6 $snackbarState;
    public final HistoryState $historyState;
    public final r0.y0_2 $countState;
    public final r0.y0_2 $headerState;
    public final List $cities;
    public final r0.y0_2 $subtitleState;
    public final r0.o2_2 $errorText$delegate;
    public final r0.y0_2 $keyLabel$delegate;
    public final GroceryViewModel $products;
    public final r0.y0_2 $filterState;
    public final ArrayList $shopItems;
    public final ArrayList $rowState;
    public final ArrayList $priceRows;
    public final r0.y0_2 $searchState;
    public final ArrayList $shopList;
    public final r0.y0_2 $loading;
    public final r0.y0_2 $showManager;
    public final r0.y0_2 $priceState$delegate;
    public final r0.y0_2 $sharedType;
    public final r0.y0_2 $resultState;
    public final r0.y0_2 $priceState;
    public final ArrayList $productList;
    public final ArrayList $categoryList;
    public final ArrayList $storeList;
    public final r0.y0_2 $queryState;
    public final ArrayList $cityList;
    public final r0.y0_2 $listState;
    public final r0.y0_2 $cityState;
    public final List $priceList;
    public final r0.y0_2 $selectedCity$delegate;
    public final r0.y0_2 $resultState$delegate;
    public final r0.y0_2 $fullError;
    public final r0.y0_2 $editState;
    public final r0.y0_2 $dialogState;
    public final r0.y0_2 $sortState;
    public final List $recordList;
    public final r0.y0_2 $messageState;
    public final r0.y0_2 $unitState;
    public final ArrayList $favoriteList;
    public final r0.y0_2 $expandedState;
    public final r0.y0_2 $detailState;
    /**
     * needsLocation is a plain boolean taken at construction, so it keeps one value for the life
     * of this instance.
     */
    public final boolean $needsLocation;
    public final LinkedHashMap $shopMap;
    public final r0.y0_2 $syncState;
    public final r0.y0_2 $menuState;
    public final r0.y0_2 $confirmState;
    public final r0.y0_2 $deleteState;
    public final r0.y0_2 $selectionState;

    /**
     * Each argument is stored in the field of matching position. errorText, keyLabel,
     * priceStateDelegate, selectedCity and resultStateDelegate go into the $...$delegate fields.
     * Swapping two arguments of the same type would still compile but would wire the wrong state
     * to the screen.
     */
    public ShoppingBoxContent(r0.y0_2 cameraManager, r0.y0_2 items, r0.y0_2 titleState, r0.y0_2 panelLayout,
            LinkedHashMap messageBadge, r0.y0_2 cityMap, r0.y0_2 operationState, j6 snackbarState,
            HistoryState historyState, r0.y0_2 countState, r0.y0_2 headerState, List cities, r0.y0_2 subtitleState,
            r0.o2_2 errorText, r0.y0_2 keyLabel, GroceryViewModel products, r0.y0_2 filterState, ArrayList shopItems,
            ArrayList rowState, ArrayList priceRows, r0.y0_2 searchState, ArrayList shopList, r0.y0_2 loading,
            r0.y0_2 showManager, r0.y0_2 priceStateDelegate, r0.y0_2 sharedType, r0.y0_2 resultState,
            r0.y0_2 priceState, ArrayList productList, ArrayList categoryList, ArrayList storeList,
            r0.y0_2 queryState, ArrayList cityList, r0.y0_2 listState, r0.y0_2 cityState, List priceList,
            r0.y0_2 selectedCity, r0.y0_2 resultStateDelegate, r0.y0_2 fullError, r0.y0_2 editState,
            r0.y0_2 dialogState, r0.y0_2 sortState, List recordList, r0.y0_2 messageState, r0.y0_2 unitState,
            ArrayList favoriteList, r0.y0_2 expandedState, r0.y0_2 detailState, boolean needsLocation,
            LinkedHashMap shopMap, r0.y0_2 syncState, r0.y0_2 menuState, r0.y0_2 confirmState,
            r0.y0_2 deleteState, r0.y0_2 selectionState) {
        this.$cameraManager = cameraManager;
        this.$items$delegate = items;
        this.$titleState = titleState;
        this.$panelLayout = panelLayout;
        this.$messageBadge = messageBadge;
        this.$cityMap = cityMap;
        this.$operationState = operationState;
        this.$snackbarState = snackbarState;
        this.$historyState = historyState;
        this.$countState = countState;
        this.$headerState = headerState;
        this.$cities = cities;
        this.$subtitleState = subtitleState;
        this.$errorText$delegate = errorText;
        this.$keyLabel$delegate = keyLabel;
        this.$products = products;
        this.$filterState = filterState;
        this.$shopItems = shopItems;
        this.$rowState = rowState;
        this.$priceRows = priceRows;
        this.$searchState = searchState;
        this.$shopList = shopList;
        this.$loading = loading;
        this.$showManager = showManager;
        this.$priceState$delegate = priceStateDelegate;
        this.$sharedType = sharedType;
        this.$resultState = resultState;
        this.$priceState = priceState;
        this.$productList = productList;
        this.$categoryList = categoryList;
        this.$storeList = storeList;
        this.$queryState = queryState;
        this.$cityList = cityList;
        this.$listState = listState;
        this.$cityState = cityState;
        this.$priceList = priceList;
        this.$selectedCity$delegate = selectedCity;
        this.$resultState$delegate = resultStateDelegate;
        this.$fullError = fullError;
        this.$editState = editState;
        this.$dialogState = dialogState;
        this.$sortState = sortState;
        this.$recordList = recordList;
        this.$messageState = messageState;
        this.$unitState = unitState;
        this.$favoriteList = favoriteList;
        this.$expandedState = expandedState;
        this.$detailState = detailState;
        this.$needsLocation = needsLocation;
        this.$shopMap = shopMap;
        this.$syncState = syncState;
        this.$menuState = menuState;
        this.$confirmState = confirmState;
        this.$deleteState = deleteState;
        this.$selectionState = selectionState;
    }

    @Override
    public final Object c(Object scopeArg, Object composerArg, Object changedArg) {
        s.o_2 BoxWithConstraints = (s.o_2) scopeArg;
        r0.r_2 composer = (r0.r_2) composerArg;
        int intValue = (Integer) changedArg;
        n5.j_2.e(BoxWithConstraints, "$this$BoxWithConstraints");
        // constraints and density are taken from the scope before the check below, but they are
        // used only inside its true branch.
        long constraints = BoxWithConstraints.b;
        z2.c_2 density = BoxWithConstraints.a;
        // If bits 6 of intValue are clear, the scope bit is added: 4 when
        // composer.f(BoxWithConstraints) is true, else 2. With intValue 0 and f false, intValue
        // becomes 2, and 2 & 19 = 2, not 18, so S gets true.
        if ((intValue & 6) == 0) {
            intValue |= composer.f(BoxWithConstraints) ? 4 : 2;
        }
        if (composer.S(intValue & 1, (intValue & 19) != 18)) {
            // Width breakpoints in dp; an unbounded width counts as wide
            boolean hasBoundedWidth = z2.a_2.d(constraints);
            float unbounded = Float.POSITIVE_INFINITY;
            // If the bounded width that density.n0 returns is 720, isWide is true and isExtraWide
            // is false; 1200 makes both true. An unbounded width uses positive infinity, so both
            // are true. Float.compare orders NaN above every number, so a NaN width also counts as
            // wide.
            boolean isWide = Float.compare(hasBoundedWidth ? density.n0(z2.a_2.h(constraints)) : Float.POSITIVE_INFINITY, 600) >= 0;
            boolean isExtraWide = Float.compare(z2.a_2.d(constraints) ? density.n0(z2.a_2.h(constraints)) : unbounded, 1000) >= 0;
            FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
            s.a1_2 measurePolicy = s.z0_2.a(s.h_2.a, d1.c_2.m, composer, 0);
            int compoundKeyHash = Long.hashCode(composer.T);
            r0.m1_2 localMap = composer.l();
            d1.r_2 modifier = d1.a_2.c(fillElement, composer);
            c2.k_2.a.getClass();
            c2.i_2 nodeFactory = c2.j_2.b;
            composer.e0();
            // When composer.S is true, a node is created from nodeFactory; otherwise composer.o0()
            // is called instead.
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            r0.b_2.v(measurePolicy, c2.j_2.f, composer);
            r0.b_2.v(localMap, c2.j_2.e, composer);
            c2.h_2 setCompositeKeyHash = c2.j_2.g;
            // The compound key hash is written when composer.S is true or when composer.P()
            // returns a different value. An unchanged hash is not written again.
            if (composer.S || !n5.j_2.a(composer.P(), compoundKeyHash)) {
                b.b_2.p(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
            }
            r0.b_2.v(modifier, c2.j_2.d, composer);
            // isWide only decides whether the NavigationContent block is emitted. Each branch
            // calls b0 with its own key, and p(false) runs after both.
            if (isWide) {
                composer.b0(-1363534275);
                o0.p4_2.a(null, 0L, 0L, null, z0.i_2.d(354086834, new NavigationContent(this.$cameraManager, this.$items$delegate, this.$titleState, 1), composer), composer, 196608);
            } else {
                composer.b0(666929485);
            }
            composer.p(false);
            // The weight is the constant 1.0, so this check passes and t.a_2.a is not called. Only
            // a weight of zero or less would reach it.
            if (!(1.0F > 0.0)) {
                t.a_2.a("invalid weight; must be greater than zero");
            }
            // Weight 1.0 with fill true gives this block the space its parent leaves over. isWide
            // reaches CategoryRow and isExtraWide reaches ShoppingScreenContent; these are the
            // only values computed in c that are passed to the children.
            o0.n5_2.a(new LayoutWeightElement(1.0F, true),
                    z0.i_2.d(85933201, new OperationSheetContent(this.$panelLayout, this.$cameraManager, this.$messageBadge, this.$cityMap, this.$operationState), composer),
                    z0.i_2.d(1287074544, new CategoryRow(isWide, this.$cameraManager, this.$items$delegate, this.$titleState), composer),
                    z0.i_2.d(-1806751409, new app.scaffold.ListState(6, this.$snackbarState), composer), null,
                    0, 0L, 0L, null,
                    z0.i_2.d(-1938713114,
                    new ShoppingScreenContent(this.$historyState, this.$countState, this.$cameraManager, this.$headerState, this.$cities, this.$subtitleState, this.$errorText$delegate, this.$keyLabel$delegate, this.$products, this.$filterState, this.$shopItems, this.$rowState, this.$priceRows, this.$searchState, this.$shopList, this.$messageBadge, this.$loading, this.$cityMap, this.$showManager, this.$priceState$delegate, this.$sharedType, this.$resultState, this.$panelLayout, this.$priceState, this.$productList, this.$categoryList, this.$items$delegate, this.$storeList, this.$queryState, this.$cityList, this.$titleState, this.$listState, this.$cityState, this.$priceList, this.$selectedCity$delegate, this.$resultState$delegate, this.$fullError, this.$editState, this.$dialogState, this.$sortState, this.$recordList, this.$messageState, this.$unitState, this.$favoriteList, this.$expandedState, this.$detailState, this.$needsLocation, this.$shopMap, isExtraWide, this.$syncState, this.$menuState, this.$confirmState, this.$deleteState, this.$selectionState), composer),
                    composer, 805309872);
            composer.p(true);
        } else {
            composer.V();
        }
        return a5.o_2.a;
    }
}
