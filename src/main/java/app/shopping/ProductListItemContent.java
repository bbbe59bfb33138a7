/*
 * Produces composable content in two layouts, selected by `kind`. Kind 0 is the empty-list panel.
 * It counts unchecked products, first among the search matches and then in the default selection,
 * and shows a title, a count message and one button: go to the catalogue, clear the search, or
 * show all. Kind 1 draws a collapsible "shop" section: a toggle button and, when expanded, a
 * column of content. The counts and actions are stored through the composer and rebuilt only when
 * their inputs change. The state holders are shared with `SingleStateAction` and
 * `NavigationStateAction`, which write to them on click.
 */
package app.shopping;

import java.util.ArrayList;
import java.util.List;

import p0.x8;

public final class ProductListItemContent implements p5.f_2 {
    /**
     * 0 for the first constructor and 1 for the second. The fields have the same roles in both,
     * only the parameter order differs.
     */
    public final int kind;
    public final List products;
    public final s0.x0_2 filterState;
    public final s0.x0_2 valueState;
    public final s0.x0_2 extraState;

    public ProductListItemContent(List products, s0.x0_2 filterState, s0.x0_2 valueState, s0.x0_2 extraState) {
        kind = 0;
        this.products = products;
        this.filterState = filterState;
        this.valueState = valueState;
        this.extraState = extraState;
    }

    @Override
    public final Object d(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0:
                {
                    s0.r_2 composer = (s0.r_2) p2;
                    int changed = (Integer) p3;
                    // Uses the mask 0x11 and the value 16, unlike the two-argument callbacks that
                    // test `& 3` against 2. With `changed` = 16, the second argument is false.
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        s0.x0_2 filterState = this.filterState;
                        String filter = (String) filterState.getValue();
                        s0.x0_2 queryState = this.valueState;
                        String query = (String) queryState.getValue();
                        List products = this.products;
                        boolean productsChanged = composer.f(products);
                        // The bitwise `|` makes every `composer.f` call run on each pass, so the
                        // sequence of calls stays the same whatever an earlier call returned.
                        boolean invalid = composer.f(filter) | productsChanged | composer.f(query);
                        Object matching = composer.P();
                        s0.t0_2 empty = s0.n_2.a;
                        if (invalid || matching == empty) {
                            // Unchecked items matching the current search.
                            int count;
                            ArrayList filtered;
                            // Counts only when the query text is non-empty and the filtered list
                            // is non-empty; otherwise the count is 0. The filter call receives the
                            // filter value and "" as arguments.
                            if (((String) queryState.getValue()).length() != 0
                                    && !(filtered = ProductFilters.filter((String) filterState.getValue(), "", products)).isEmpty()) {
                                int size = filtered.size();
                                count = 0;
                                int index = 0;
                                while (index < size) {
                                    Object item = filtered.get(index);
                                    index++;
                                    // Only unchecked items increment the count. Past
                                    // `Integer.MAX_VALUE` the counter wraps negative, and the
                                    // check turns that into an `ArithmeticException`.
                                    if (!((CatalogueItem) item).isChecked() && ++count < 0) {
                                        throw new ArithmeticException("Count overflow has happened.");
                                    }
                                }
                            } else {
                                count = 0;
                            }
                            matching = count;
                            composer.m0(matching);
                        }
                        int matchingCount = ((Number) matching).intValue();
                        // Recomputed when the products change or `matchingCount` differs, so it
                        // always tracks the first count.
                        boolean remainingInvalid = composer.f(products) | composer.d(matchingCount);
                        Object remaining = composer.P();
                        if (remainingInvalid || remaining == empty) {
                            // Falls back to the unchecked items of the default selection.
                            int count;
                            // Search matches take precedence over the default selection. Example:
                            // if the query matches no unchecked item but the default selection has
                            // 3 unchecked of 5, `remainingCount` is 3.
                            if (matchingCount > 0) {
                                count = matchingCount;
                            } else {
                                ArrayList filtered = ProductFilters.filterDefault(products);
                                if (filtered.isEmpty()) {
                                    count = 0;
                                } else {
                                    int size = filtered.size();
                                    count = 0;
                                    int index = 0;
                                    while (index < size) {
                                        Object item = filtered.get(index);
                                        index++;
                                        if (!((CatalogueItem) item).isChecked() && ++count < 0) {
                                            throw new ArithmeticException("Count overflow has happened.");
                                        }
                                    }
                                }
                            }
                            remaining = count;
                            composer.m0(remaining);
                        }
                        int remainingCount = ((Number) remaining).intValue();
                        e1.r_2 padding = androidx.compose.foundation.layout.b_2.i(e1.o_2.a, 0.0F, 24, 1);
                        s.r_2 measurePolicy = s.p_2.a(s.h_2.g(12), e1.c_2.p, composer, 6);
                        int keyHash = Long.hashCode(composer.T);
                        s0.l1_2 localMap = composer.l();
                        e1.r_2 modifier = e1.a_2.c(padding, composer);
                        d2.i_2 nodeFactory = d2.j_2.b;
                        // The node is set up in the same order as in `ComposeActionLambda` kind 1
                        // and is closed by `composer.p(true)` at the end of the branch.
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        s0.b_2.w(measurePolicy, d2.j_2.f, composer);
                        s0.b_2.w(localMap, d2.j_2.e, composer);
                        d2.h_2 setKeyHash = d2.j_2.g;
                        if (composer.S || !q5.j_2.a(composer.P(), keyHash)) {
                            a4.d_2.q(keyHash, composer, keyHash, setKeyHash);
                        }
                        s0.b_2.w(modifier, d2.j_2.d, composer);
                        // A positive `remainingCount` selects the "this selection" title; 0
                        // selects the general one.
                        String title = remainingCount > 0 ? "Rien \u00e0 acheter dans cette s\u00e9lection"
                                : "Rien \u00e0 acheter pour le moment";
                        p0.q8.b(title, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((p0.w8) composer.j(x8.a)).h, composer, 0, 0,
                                65534);
                        // A count of 0 points the user to the Catalogue, 1 uses the singular, and
                        // other counts are inserted. Example: 4 gives "4 produits restent à
                        // acheter."
                        p0.q8.b(remainingCount != 0
                                ? remainingCount != 1 ? remainingCount + " produits restent \u00e0 acheter."
                                : "1 produit reste \u00e0 acheter."
                                : "Retrouvez vos produits dans Catalogue pour les remettre \u00e0 acheter.", null, 0L,
                                0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                        // Exactly one button is shown. With nothing remaining, it is the catalogue
                        // action, `SingleStateAction` kind 10 on `extraState`. With search
                        // matches, it clears the search through kind 11 on the query state.
                        // Otherwise it is `NavigationStateAction` kind 8. Each branch opens with
                        // its own `b0` constant and closes with `p(false)`.
                        if (remainingCount == 0) {
                            composer.b0(-1268001715);
                            s0.x0_2 extraState = this.extraState;
                            boolean extraChanged = composer.f(extraState);
                            Object action = composer.P();
                            if (extraChanged || action == empty) {
                                action = new SingleStateAction(extraState, 10);
                                composer.m0(action);
                            }
                            p0.p5_2.i((p5.a_2) action, null, false, null, null, null, null, ListDefaults.catalogueButtonLabel, composer, 805306368, 510);
                            composer.p(false);
                        } else if (matchingCount > 0) {
                            composer.b0(-1267997331);
                            boolean queryChanged = composer.f(queryState);
                            Object action = composer.P();
                            if (queryChanged || action == empty) {
                                action = new SingleStateAction(queryState, 11);
                                composer.m0(action);
                            }
                            p0.p5_2.i((p5.a_2) action, null, false, null, null, null, null, ListDefaults.clearSearchButtonLabel, composer, 805306368, 510);
                            composer.p(false);
                        } else {
                            composer.b0(-1267993252);
                            boolean statesChanged = composer.f(filterState) | composer.f(queryState);
                            Object action = composer.P();
                            if (statesChanged || action == empty) {
                                action = new NavigationStateAction(filterState, queryState, 8);
                                composer.m0(action);
                            }
                            p0.p5_2.i((p5.a_2) action, null, false, null, null, null, null, ListDefaults.showAllButtonLabel, composer, 805306368, 510);
                            composer.p(false);
                        }
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return d5.q_2.a;
                }
            default:
                {
                    s0.r_2 composer = (s0.r_2) p2;
                    int changed = (Integer) p3;
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        // The section is drawn only when `q5.j_2.a` matches the filter value with
                        // "shop"; otherwise an empty `b0` / `p(false)` pair is emitted.
                        if (q5.j_2.a((String) this.filterState.getValue(), "shop")) {
                            composer.b0(980039231);
                            s.r_2 measurePolicy = s.p_2.a(s.h_2.c, e1.c_2.p, composer, 0);
                            int keyHash = Long.hashCode(composer.T);
                            s0.l1_2 localMap = composer.l();
                            e1.r_2 modifier = e1.a_2.c(e1.o_2.a, composer);
                            d2.i_2 nodeFactory = d2.j_2.b;
                            composer.f0();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.p0();
                            }
                            s0.b_2.w(measurePolicy, d2.j_2.f, composer);
                            s0.b_2.w(localMap, d2.j_2.e, composer);
                            d2.h_2 setKeyHash = d2.j_2.g;
                            if (composer.S || !q5.j_2.a(composer.P(), keyHash)) {
                                a4.d_2.q(keyHash, composer, keyHash, setKeyHash);
                            }
                            s0.b_2.w(modifier, d2.j_2.d, composer);
                            s0.x0_2 expandedState = this.valueState;
                            boolean expandedChanged = composer.f(expandedState);
                            Object onClick = composer.P();
                            s0.t0_2 empty = s0.n_2.a;
                            if (expandedChanged || onClick == empty) {
                                // The click action and the semantics object both capture
                                // `expandedState` and are rebuilt only when it changes or the
                                // value read back is the marker.
                                onClick = new SingleStateAction(expandedState, 20);
                                composer.m0(onClick);
                            }
                            p5.a_2 toggle = (p5.a_2) onClick;
                            e1.r_2 size = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.a,
                                    48, 0.0F, 2);
                            boolean semanticsChanged = composer.f(expandedState);
                            Object semantics = composer.P();
                            if (semanticsChanged || semantics == empty) {
                                semantics = new e0.j_2(expandedState, 17);
                                composer.m0(semantics);
                            }
                            List products = this.products;
                            // The button's label is a `ShopSectionContent` of kind 5 built over
                            // the products and the expanded state.
                            p0.p5_2.l(toggle, l2.n_2.a(size, false, (p5.c_2) semantics), false, null, null, null,
                                    a1.m_2.d(255654789, new ShopSectionContent(products, expandedState, 5), composer), composer, 805306368, 508);
                            p0.p5_2.f(null, 0.0F, 0L, composer, 0, 7);
                            // Reading the expanded flag here decides whether the kind 6 column,
                            // built from `extraState` and the products, is emitted under the
                            // button.
                            if ((Boolean) expandedState.getValue()) {
                                composer.b0(-900284128);
                                s.b_2.b(null, s.h_2.g(8), null, null, 0, 0,
                                        a1.m_2.d(-1374401912, new ShopSectionContent(extraState, products, 6), composer), composer, 1572912, 61);
                                composer.p(false);
                            } else {
                                composer.b0(-2137228262);
                                composer.p(false);
                            }
                            // `p(true)` closes the node opened by `f0`, and `p(false)` closes the
                            // group opened by `b0(980039231)`; they must stay in this order.
                            composer.p(true);
                            composer.p(false);
                        } else {
                            composer.b0(983402731);
                            composer.p(false);
                        }
                    } else {
                        composer.V();
                    }
                    return d5.q_2.a;
                }
        }
    }

    /**
     * Fixes kind 1. The parameter order differs from the kind 0 constructor, so overload
     * resolution picks the kind from the argument types.
     */
    public ProductListItemContent(s0.x0_2 filterState, s0.x0_2 valueState, List products, s0.x0_2 extraState) {
        kind = 1;
        this.filterState = filterState;
        this.valueState = valueState;
        this.products = products;
        this.extraState = extraState;
    }
}
