/*
 * Builds one of two composable bodies, chosen by the final mode that each constructor fixes: mode
 * 0 receives its items and shops as state holders, mode 1 receives them as lists, and invoke casts
 * them to match. Both bodies compare the string in kindState with "product" (and, in mode 1,
 * "shop") to decide which controls appear. They pass the selection, panel and expansion holders
 * into ToggleLambda, ActionLambda, ActionCallback2 and the content lambdas, which run later. Every
 * node follows the same call order on the r0.r_2 passed as p1: e0, then k(factory) or o0 depending
 * on its S field, then the r0.b_2.v calls, and finally a p(true). Each branch opened with b0 is
 * closed by p(false).
 */
package app.shopping;

import androidx.compose.foundation.layout.LayoutWeightElement;
import app.actionmode.ActionLambda;
import app.actionmode.ToggleLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CategoryListContent implements Function3 {
    /**
     * Set to 0 by the constructor that takes only state holders and to 1 by the one that takes
     * lists. The default branch of invoke therefore runs only for 1.
     */
    public final int mode;
    // A state holder in mode 0, a list in mode 1.
    public final Object items;
    /**
     * Passed unchanged to SelectionStatusLambda in mode 0 and to CategoryFilter in mode 1.
     */
    public final ArrayList groups;
    /**
     * Mode 0 toggles it through ToggleLambda tag 28 when the kind is "product". Mode 1 hands it to
     * CategoryFilter through ActionLambda tag 13.
     */
    public final r0.y0_2 selectedCategory;
    /**
     * Mode 0 toggles it through ToggleLambda tag 29 for non-product kinds. Mode 1 wires it into
     * ToggleLambda tag 23, ActionLambda tag 14 and the second CityButtonLambda.
     */
    public final r0.y0_2 selectedShop;
    /**
     * Holds a String that both modes compare with literal kind names; any value other than
     * "product" takes the non-product path in mode 0.
     */
    public final r0.y0_2 kindState;
    /**
     * Mode 0 reads it as the Boolean passed first to o0.p_2.a and updates it through
     * ActionCallback2. In mode 1 it must be true, along with a "product" kind, before
     * CategoryFilter is shown.
     */
    public final r0.y0_2 showPanel;
    public final r0.y0_2 expanded;
    // A state holder in mode 0, a list in mode 1.
    public final Object shops;

    /**
     * The argument order differs from the list-taking constructor. The overloads are told apart by
     * parameter types (a state holder against a List first), so swapping the argument kinds
     * selects the other mode.
     */
    public CategoryListContent(r0.y0_2 selectedCategory, r0.y0_2 selectedShop, r0.y0_2 kindState, ArrayList groups, r0.y0_2 showPanel, r0.y0_2 expanded, r0.y0_2 items, r0.y0_2 shops) {
        this.mode = 0;
        this.selectedCategory = selectedCategory;
        this.selectedShop = selectedShop;
        this.kindState = kindState;
        this.groups = groups;
        this.showPanel = showPanel;
        this.expanded = expanded;
        this.items = items;
        this.shops = shops;
    }

    public CategoryListContent(List items, ArrayList groups, r0.y0_2 selectedCategory, r0.y0_2 selectedShop, r0.y0_2 kindState, r0.y0_2 showPanel, r0.y0_2 expanded, List shops) {
        this.mode = 1;
        this.items = items;
        this.groups = groups;
        this.selectedCategory = selectedCategory;
        this.selectedShop = selectedShop;
        this.kindState = kindState;
        this.showPanel = showPanel;
        this.expanded = expanded;
        this.shops = shops;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.mode) {
            case 0: {
                r0.y0_2 list = (r0.y0_2) this.items;
                r0.y0_2 showPanel = (r0.y0_2) this.shops;
                r0.r_2 composer = (r0.r_2) p1;
                int intValue = (Integer) p2;
                // Only bits 1 and 16 of the flags are used here. For example, p2 = 16 gives (16 &
                // 17) == 16, so S receives (0, false); p2 = 17 gives (1, true). When S returns
                // false, V is called and nothing is emitted.
                if (!composer.S(intValue & 1, (intValue & 17) != 16)) {
                    composer.V();
                    return Unit.INSTANCE;
                }
                d1.r_2 padding = androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.c_2.a, 0.0f, 12, 0.0f, 0.0f, 13);
                s.r_2 textStyle = s.p_2.a(s.h_2.g(8), d1.c_2.p, composer, 6);
                // This hash of the T field is compared further down with what P returns. If the S
                // field is set or the two differ, b.b_2.p is called with the id and the c2.j_2.g
                // entry.
                int id = Long.hashCode(composer.T);
                r0.m1_2 locals = composer.l();
                d1.r_2 column = d1.a_2.c(padding, composer);
                c2.i_2 factory = c2.j_2.b;
                // This is the first of three nested nodes, an outer padded one, a row and an inner
                // one. Each repeats the e0, k/o0 and v sequence and is closed by one of the three
                // p(true) calls at the end.
                composer.e0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.o0();
                }
                r0.b_2.v(textStyle, c2.j_2.f, composer);
                r0.b_2.v(locals, c2.j_2.e, composer);
                c2.h_2 utils = c2.j_2.g;
                if (composer.S || !Intrinsics.areEqual(composer.P(), Integer.valueOf(id))) {
                    b.b_2.p(id, composer, id, utils);
                }
                c2.h_2 setModifier = c2.j_2.d;
                r0.b_2.v(column, setModifier, composer);
                d1.i_2 verticalAlignment = d1.c_2.n;
                s.a1_2 resource = s.z0_2.a(s.h_2.a, verticalAlignment, composer, 48);
                int id2 = Long.hashCode(composer.T);
                r0.m1_2 locals2 = composer.l();
                d1.o_2 center = d1.o_2.a;
                d1.r_2 rowModifier = d1.a_2.c(center, composer);
                composer.e0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.o0();
                }
                c2.h_2 setPolicy = c2.j_2.f;
                r0.b_2.v(resource, setPolicy, composer);
                c2.h_2 setLocals = c2.j_2.e;
                r0.b_2.v(locals2, setLocals, composer);
                c2.h_2 setHash = c2.j_2.g;
                if (composer.S || !Intrinsics.areEqual(composer.P(), Integer.valueOf(id2))) {
                    b.b_2.p(id2, composer, id2, setHash);
                }
                c2.h_2 setRowModifier = c2.j_2.d;
                r0.b_2.v(rowModifier, setRowModifier, composer);
                // The local named selectedCategory actually holds this.kindState, and selectedShop
                // below holds this.selectedCategory, so go by the field read rather than the
                // local's name.
                r0.y0_2 selectedCategory = this.kindState;
                String kind = (String) selectedCategory.getValue();
                r0.u0_2 empty = r0.n_2.a;
                if (Intrinsics.areEqual(kind, "product")) {
                    composer.b0(1047393659);
                    r0.y0_2 selectedShop = this.selectedCategory;
                    // The ToggleLambda is rebuilt and passed to l0 only when f returns true for
                    // the holder or P returns the sentinel r0.n_2.a. Otherwise the object returned
                    // by P is reused.
                    boolean changed = composer.f(selectedShop);
                    Object onProductClick = composer.P();
                    if (changed || onProductClick == empty) {
                        onProductClick = new ToggleLambda(selectedShop, 28);
                        composer.l0(onProductClick);
                    }
                    // The button's content is SelectionStatusLambda(1, groups), wrapped by
                    // z0.i_2.d under a fixed integer key.
                    o0.g5_2.k((Function0) onProductClick, null, false, null, null, null, z0.i_2.d(368716076, new SelectionStatusLambda(1, this.groups), composer), composer, 805306368, 510);
                    composer.p(false);
                } else {
                    composer.b0(1047401454);
                    r0.y0_2 selectedShop2 = this.selectedShop;
                    boolean changed2 = composer.f(selectedShop2);
                    Object onShopClick = composer.P();
                    if (changed2 || onShopClick == empty) {
                        onShopClick = new ToggleLambda(selectedShop2, 29);
                        composer.l0(onShopClick);
                    }
                    // The non-product branch shows o0.g5_2.b with the fixed
                    // ChoiceScreenKt.descriptor32 instead of a lambda built from groups.
                    o0.g5_2.b((Function0) onShopClick, null, false, null, null, null, null, null, ChoiceScreenKt.descriptor32, composer, 805306368, 510);
                    composer.p(false);
                }
                if (!(1.0f > 0.0)) {
                    t.a_2.a("invalid weight; must be greater than zero");
                }
                // A LayoutWeightElement with weight 1 and fill true is handed to s.b_2.d before
                // the third node is opened.
                s.b_2.d(new LayoutWeightElement(1.0f, true), composer);
                a2.p0_2 modifier = s.k_2.d(d1.c_2.d, false);
                int id3 = Long.hashCode(composer.T);
                r0.m1_2 locals3 = composer.l();
                d1.r_2 column2 = d1.a_2.c(center, composer);
                composer.e0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.o0();
                }
                r0.b_2.v(modifier, setPolicy, composer);
                r0.b_2.v(locals3, setLocals, composer);
                if (composer.S || !Intrinsics.areEqual(composer.P(), Integer.valueOf(id3))) {
                    b.b_2.p(id3, composer, id3, setHash);
                }
                r0.b_2.v(column2, setRowModifier, composer);
                // Unlike the toggles above, there is no f check here. The ActionCallback2 is built
                // only when P returns the sentinel, so it keeps the showPanel holder it first
                // captured.
                Object onClick = composer.P();
                r0.y0_2 value = this.showPanel;
                if (onClick == empty) {
                    onClick = new ActionCallback2(value, 0);
                    composer.l0(onClick);
                }
                o0.g5_2.k((Function0) onClick, null, false, null, null, null, ChoiceScreenKt.descriptor33, composer, 805306374, 510);
                boolean booleanValue = (Boolean) value.getValue();
                Object onDismiss = composer.P();
                if (onDismiss == empty) {
                    onDismiss = new ActionCallback2(value, 1);
                    composer.l0(onDismiss);
                }
                // GroceryListContent receives, in order, this.expanded, the items holder, the
                // shops holder, this.showPanel, this.kindState and the tag 2.
                o0.p_2.a(booleanValue, (Function0) onDismiss, null, 0L, null, null, null, 0L, 0.0f, 0.0f, z0.i_2.d(654329727, new GroceryListContent(this.expanded, list, showPanel, value, selectedCategory, 2), composer), composer, 48, 2044);
                // These close the three nodes opened by the e0 calls above, innermost first;
                // dropping one leaves the counts unbalanced.
                composer.p(true);
                composer.p(true);
                composer.p(true);
                return Unit.INSTANCE;
            }
            default: {
                List categories = (List) this.items;
                List shops = (List) this.shops;
                r0.r_2 composer2 = (r0.r_2) p1;
                int flag2 = (Integer) p2;
                // The same bit test as mode 0 decides whether to emit anything or just call V.
                if (!composer2.S(flag2 & 1, (flag2 & 17) != 16)) {
                    composer2.V();
                    return Unit.INSTANCE;
                }
                r0.y0_2 kindState = this.kindState;
                boolean isProduct = Intrinsics.areEqual((String) kindState.getValue(), "product");
                // Despite its name, this local holds this.selectedShop.
                r0.y0_2 selectedCategory2 = this.selectedShop;
                r0.u0_2 empty2 = r0.n_2.a;
                // A "product" kind with the panel hidden falls to the else path. Because the kind
                // is not "shop" either, that path produces only an empty group.
                if (isProduct && ((Boolean) this.showPanel.getValue())) {
                    composer2.b0(2073188151);
                    r0.y0_2 categoryState = this.selectedCategory;
                    boolean changed = composer2.f(categoryState);
                    Object onSelect = composer2.P();
                    if (changed || onSelect == empty2) {
                        onSelect = new ActionLambda(categoryState, 13);
                        composer2.l0(onSelect);
                    }
                    Function1 selectedCategories = (Function1) onSelect;
                    // Two separate callbacks wrap the same selectedShop holder, and each gets its
                    // own f check and remembered slot.
                    boolean selectedShop = composer2.f(selectedCategory2);
                    Object shops2 = composer2.P();
                    if (selectedShop || shops2 == empty2) {
                        shops2 = new ToggleLambda(selectedCategory2, 23);
                        composer2.l0(shops2);
                    }
                    Function0 showPanel = (Function0) shops2;
                    boolean selectedHistoryKinds = composer2.f(selectedCategory2);
                    Object onToggle = composer2.P();
                    if (selectedHistoryKinds || onToggle == empty2) {
                        onToggle = new ActionLambda(selectedCategory2, 14);
                        composer2.l0(onToggle);
                    }
                    // CategoryFilter receives the category list, the groups, the selection
                    // callback, the ToggleLambda and the second ActionLambda, with 0 as the final
                    // argument.
                    ChoiceScreenKt.CategoryFilter(categories, this.groups, selectedCategories, showPanel, (Function1) onToggle, composer2, 0);
                    composer2.p(false);
                } else {
                    if (Intrinsics.areEqual((String) kindState.getValue(), "shop")) {
                        composer2.b0(2073834780);
                        s.r_2 textStyle2 = s.p_2.a(s.h_2.c, d1.c_2.p, composer2, 0);
                        int id4 = Long.hashCode(composer2.T);
                        r0.m1_2 locals4 = composer2.l();
                        d1.r_2 column3 = d1.a_2.c(d1.o_2.a, composer2);
                        c2.i_2 factory2 = c2.j_2.b;
                        composer2.e0();
                        if (composer2.S) {
                            composer2.k(factory2);
                        } else {
                            composer2.o0();
                        }
                        r0.b_2.v(textStyle2, c2.j_2.f, composer2);
                        r0.b_2.v(locals4, c2.j_2.e, composer2);
                        c2.h_2 utils2 = c2.j_2.g;
                        if (composer2.S || !Intrinsics.areEqual(composer2.P(), Integer.valueOf(id4))) {
                            b.b_2.p(id4, composer2, id4, utils2);
                        }
                        r0.b_2.v(column3, c2.j_2.d, composer2);
                        r0.y0_2 expandedState = this.expanded;
                        boolean changed3 = composer2.f(expandedState);
                        Object onExpand = composer2.P();
                        if (changed3 || onExpand == empty2) {
                            onExpand = new ToggleLambda(expandedState, 24);
                            composer2.l0(onExpand);
                        }
                        Function0 selectedShops = (Function0) onExpand;
                        // ActionLambda tag 15 on the expanded holder is attached to this modifier
                        // through k2.m_2.a before the button uses it.
                        d1.r_2 column4 = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.a, 48, 0.0f, 2);
                        boolean changed4 = composer2.f(expandedState);
                        Object semantics = composer2.P();
                        if (changed4 || semantics == empty2) {
                            semantics = new ActionLambda(expandedState, 15);
                            composer2.l0(semantics);
                        }
                        // The button toggles expanded through ToggleLambda tag 24, and its content
                        // is CityButtonLambda(shops, expanded, 0).
                        o0.g5_2.k(selectedShops, k2.m_2.a(column4, false, (Function1) semantics), false, null, null, null, z0.i_2.d(2114801202, new CityButtonLambda(shops, expandedState, 0), composer2), composer2, 805306368, 508);
                        o0.g5_2.f(null, 0.0f, 0L, composer2, 0, 7);
                        // When expanded is true, s.b_2.b shows the shops through
                        // CityButtonLambda(shops, this.selectedShop). Each side calls b0 with its
                        // own key, and the shared p(false) after them closes whichever one ran.
                        if (((Boolean) expandedState.getValue()).booleanValue()) {
                            composer2.b0(-558445780);
                            s.b_2.b(null, s.h_2.g(8), null, null, 0, 0, z0.i_2.d(1820056309, new CityButtonLambda(shops, selectedCategory2), composer2), composer2, 1572912, 61);
                        } else {
                            composer2.b0(-176370483);
                        }
                        composer2.p(false);
                        // Closes the node opened by e0 in this "shop" branch; the p(false) after
                        // the if/else then closes the group for this branch.
                        composer2.p(true);
                    } else {
                        // An empty group keeps the b0 and p(false) pairing balanced when neither
                        // kind's controls are drawn.
                        composer2.b0(2030930439);
                    }
                    composer2.p(false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
