/*
 * Draws one of four shopping panels, chosen by kind, from the same three inputs: a list of
 * GroceryRecord entries, a selection state and a second state held in functionImpl. d runs a
 * branch body only when composer.S accepts the changed flags, and otherwise calls composer.V
 * instead. Kind 0 builds a sheet that lists the sorted categories above a done button. Kind 1
 * builds a single clickable entry around a PinnedSection. Kind 2 builds two full-width buttons
 * with a note between them, and any other kind builds a row of shop chips filtered by the second
 * state. Every click handler is created only when its tracked inputs report a change or
 * composer.P() yields the empty marker; otherwise the object read back is used.
 */
package app.shopping;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import p0.x8;

/**
 * Implements the three-argument d of p5.f_2, but only obj2 (cast to the composer) and obj3 (the
 * changed flags) are read; obj is never used.
 */
public final class ShoppingPlaceSection implements p5.f_2 {

    /**
     * Picks the branch of d: 0, 1 and 2 have their own cases, and every other value falls through
     * to the shop-chip row.
     */
    public final int kind;
    public final List records;
    /**
     * Holds a String value. The chip row reads it as the chosen shop id, with an empty string
     * meaning no shop is chosen; the other kinds only hand it to their actions.
     */
    public final s0.x0_2 selection;
    /**
     * In the chip row its value is a city filter, where "all" turns the city check off; kinds 0, 1
     * and 2 only pass it into their actions or content.
     */
    public final s0.x0_2 functionImpl;

    /**
     * Builds a kind 2 panel; the argument order here (records, selection, functionImpl) differs
     * from the other two constructors.
     */
    public ShoppingPlaceSection(List records, s0.x0_2 selection, s0.x0_2 functionImpl) {
        this.kind = 2;
        this.records = records;
        this.selection = selection;
        this.functionImpl = functionImpl;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                {
                    s0.r_2 composer = (s0.r_2) obj2;
                    int changed = (Integer) obj3;
                    // Worked gate: changed 16 gives 16 & 0x11 = 16, so the second argument is
                    // false; changed 17 gives 17, and 0 gives 0, so it is true. The low bit of
                    // changed is always passed as the first argument.
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        e1.r_2 sheetModifier = androidx.compose.foundation.layout.b_2.g(a.a_2.F(androidx.compose.foundation.layout.c_2.a,
                                a.a_2.E(composer), true), 24);
                        s.r_2 columnPolicy = s.p_2.a(s.h_2.g(12), e1.c_2.p, composer, 6);
                        int keyHash = Long.hashCode(composer.T);
                        s0.l1_2 locals = composer.l();
                        e1.r_2 materialized = e1.a_2.c(sheetModifier, composer);
                        d2.k_2.b.getClass();
                        d2.i_2 factory = d2.j_2.b;
                        // The node setup here is repeated in the default branch in the same order:
                        // k(factory) or p0(), then the column policy, the locals, the key hash and
                        // the materialized modifier.
                        composer.f0();
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.p0();
                        }
                        s0.b_2.w(columnPolicy, d2.j_2.f, composer);
                        s0.b_2.w(locals, d2.j_2.e, composer);
                        d2.h_2 setKeyHash = d2.j_2.g;
                        // keyHash is handed to a4.d_2.q only when composer.S is set or q5.j_2.a
                        // reports a difference from the value read by composer.P().
                        if (composer.S || !q5.j_2.a(composer.P(), keyHash)) {
                            a4.d_2.q(keyHash, composer, keyHash, setKeyHash);
                        }
                        s0.b_2.w(materialized, d2.j_2.d, composer);
                        // The title uses the f style of the p0.w8 read through composer.j(x8.a),
                        // while the hint line below passes null as its style.
                        p0.q8.b("Modifier les cat\u00e9gories", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
                                ((p0.w8) composer.j(x8.a)).f, composer, 6, 0, 65534);
                        p0.q8.b("Un appui long sur une cat\u00e9gorie ouvre aussi sa fiche.", null, 0L, 0L, null, null,
                                0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                        composer.b0(1991668775);
                        // Categories are the records that CartUtils.getRecordsByKey returns for
                        // the key "category".
                        List categories = CartUtils.getRecordsByKey("category", this.records);
                        Object comparator = composer.P();
                        s0.t0_2 empty = s0.n_2.a;
                        // The comparator is built once: a g5.a_2 wrapping ArgFactory(13) is
                        // created and handed to composer.m0 only when the empty marker comes back;
                        // otherwise the object read back is cast and used.
                        if (comparator == empty) {
                            ArgFactory sortKey = new ArgFactory(13);
                            g5.a_2 wrapped = new g5.a_2(2, sortKey);
                            composer.m0(wrapped);
                            comparator = wrapped;
                        }
                        // e5.m_2.m0 applies that comparator to the categories, and each resulting
                        // element becomes one clickable row.
                        Iterator iterator = e5.m_2.m0(categories, (Comparator) comparator).iterator();
                        s0.x0_2 selectionState;
                        s0.x0_2 filterState;
                        // selectionState and filterState are assigned before the exit test so that
                        // they are definitely set even when there are no categories, because the
                        // done button after the loop reads them.
                        while (true) {
                            boolean hasNext = iterator.hasNext();
                            selectionState = this.selection;
                            filterState = this.functionImpl;
                            if (!hasNext) {
                                break;
                            }
                            GroceryRecord category = (GroceryRecord) iterator.next();
                            // The non-short-circuit | makes all three composer checks run for
                            // every row, even after one has already reported a change.
                            boolean inputsChanged = composer.f(selectionState) | composer.f(filterState) | composer.h(category);
                            Object onClick = composer.P();
                            if (inputsChanged || onClick == empty) {
                                // The row action captures the category and both states, which is
                                // why a change in any of the three makes a new one.
                                onClick = new RecordStateAction(4, category, filterState, selectionState);
                                composer.m0(onClick);
                            }
                            p0.p5_2.l((p5.a_2) onClick, androidx.compose.foundation.layout.c_2.a, false, null, null, null,
                                    a1.m_2.d(-1976575416, new RecordText(category, 0), composer), composer, 805306416, 508);
                        }
                        composer.p(false);
                        // The done button tracks only the two states, so a change in records alone
                        // does not recreate StatePairAction.
                        boolean statesChanged = composer.f(selectionState) | composer.f(filterState);
                        Object onDone = composer.P();
                        if (statesChanged || onDone == empty) {
                            onDone = new StatePairAction(selectionState, filterState, 2);
                            composer.m0(onDone);
                        }
                        p0.p5_2.i((p5.a_2) onDone, null, false, null, null, null, null, CartUtils.sheetButtonContent, composer, 805306368, 510);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return d5.q_2.a;
                }
            case 1:
                {
                    s0.r_2 composer = (s0.r_2) obj2;
                    int changed = (Integer) obj3;
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        // Kind 1: the action StateAction(selection, 14) sees only selection, while
                        // records and functionImpl go only to the PinnedSection content.
                        s0.x0_2 selectionState = this.selection;
                        boolean selectionChanged = composer.f(selectionState);
                        Object onClick = composer.P();
                        if (selectionChanged || onClick == s0.n_2.a) {
                            onClick = new StateAction(selectionState, 14);
                            composer.m0(onClick);
                        }
                        p0.p5_2.l((p5.a_2) onClick, null, false, null, null, null,
                                a1.m_2.d(-508265778, new PinnedSection(this.records, this.functionImpl, 4), composer), composer, 805306368, 510);
                    } else {
                        composer.V();
                    }
                    return d5.q_2.a;
                }
            case 2:
                {
                    s0.r_2 composer = (s0.r_2) obj2;
                    int changed = (Integer) obj3;
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        List list = this.records;
                        // hasItems is passed as the third argument of the primary button call, so
                        // an empty list gives false there.
                        boolean hasItems = !list.isEmpty();
                        FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                        s0.x0_2 selectionState = this.selection;
                        boolean selectionChanged = composer.f(selectionState);
                        Object onTransfer = composer.P();
                        s0.t0_2 empty = s0.n_2.a;
                        if (selectionChanged || onTransfer == empty) {
                            // StateAction with code 19 captures only selection and is recreated
                            // only when selection reports a change.
                            onTransfer = new StateAction(selectionState, 19);
                            composer.m0(onTransfer);
                        }
                        p0.p5_2.b((p5.a_2) onTransfer, fillWidth, hasItems, null, null, null, null, null, CartUtils.primaryButtonContent, composer, 805306416, 504);
                        o2.m0 textStyle = ((p0.w8) composer.j(x8.a)).l;
                        // The note says that products already in the cart are kept and that items
                        // marked as having a link to confirm are not transferred and stay to buy.
                        // It uses the l style of p0.w8.
                        p0.q8.b("Les produits d\u00e9j\u00e0 dans le panier sont conserv\u00e9s. V\u00e9rifiez et payez sur La Fourche. Les articles avec \u00ab Lien \u00e0 confirmer \u00bb ne seront pas transf\u00e9r\u00e9s et restent \u00e0 acheter.",
                                androidx.compose.foundation.layout.b_2.i(e1.o_2.a, 0.0F, 8, 1), 0L, 0L, null, null, 0L,
                                0L, 0, false, 0, 0, textStyle, composer, 54, 0, 65532);
                        // Nothing between the two reads touches the list, so stillHasItems equals
                        // hasItems.
                        boolean stillHasItems = !list.isEmpty();
                        // Only composer.h(list) decides whether ListStateAction is recreated;
                        // functionImpl is captured in it but is never passed to a change check.
                        boolean listChanged = composer.h(list);
                        Object onSecondary = composer.P();
                        if (listChanged || onSecondary == empty) {
                            onSecondary = new ListStateAction(list, this.functionImpl, 1);
                            composer.m0(onSecondary);
                        }
                        p0.p5_2.i((p5.a_2) onSecondary, fillWidth, stillHasItems, null, null, null, null, CartUtils.secondaryButtonContent, composer, 805306416, 504);
                    } else {
                        composer.V();
                    }
                    return d5.q_2.a;
                }
            default:
                {
                    s0.r_2 composer = (s0.r_2) obj2;
                    int changed = (Integer) obj3;
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        // Chip row: the same node setup as the kind 0 column, but with a row
                        // policy built from s.h_2.g(8).
                        e1.r_2 rowModifier = a.a_2.v(a.a_2.E(composer));
                        s.b1_2 rowPolicy = s.z0_2.a(s.h_2.g(8), e1.c_2.m, composer, 6);
                        int keyHash = Long.hashCode(composer.T);
                        s0.l1_2 locals = composer.l();
                        e1.r_2 materialized = e1.a_2.c(rowModifier, composer);
                        d2.k_2.b.getClass();
                        d2.i_2 factory = d2.j_2.b;
                        composer.f0();
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.p0();
                        }
                        s0.b_2.w(rowPolicy, d2.j_2.f, composer);
                        s0.b_2.w(locals, d2.j_2.e, composer);
                        d2.h_2 setKeyHash = d2.j_2.g;
                        if (composer.S || !q5.j_2.a(composer.P(), keyHash)) {
                            a4.d_2.q(keyHash, composer, keyHash, setKeyHash);
                        }
                        s0.b_2.w(materialized, d2.j_2.d, composer);
                        s0.x0_2 selectionState = this.selection;
                        // The leading chip is selected when the selection string is empty: ""
                        // gives true and "42" gives false. Its action StateAction(selection, 17)
                        // is recreated only when selection reports a change.
                        boolean noneSelected = ((String) selectionState.getValue()).length() == 0;
                        boolean selectionChanged = composer.f(selectionState);
                        Object onClearSelection = composer.P();
                        s0.t0_2 empty = s0.n_2.a;
                        if (selectionChanged || onClearSelection == empty) {
                            onClearSelection = new StateAction(selectionState, 17);
                            composer.m0(onClearSelection);
                        }
                        p0.c1_2.a(noneSelected, (p5.a_2) onClearSelection, CartUtils.allChipLabel, null, false, null, null, null, null, composer, 384);
                        composer.b0(2018933618);
                        // Shops are the records listed under the key "shop". All filtering is done
                        // before the first shop chip is drawn.
                        Iterable shops = CartUtils.getRecordsByKey("shop", this.records);
                        ArrayList visibleShops = new ArrayList<>();
                        // Skip La Fourche itself and keep only shops of the chosen city (or all of them).
                        for (Object candidate : shops) {
                            GroceryRecord shop = (GroceryRecord) candidate;
                            // Normalisation lower-cases with Locale.ROOT, so the result does not
                            // depend on the device language, then strips every character outside
                            // a–z; for example "Ma Boutique-2" becomes "maboutique".
                            String lowerCase = shop.getString("name").toLowerCase(Locale.ROOT);
                            Pattern patternCompile = Pattern.compile("[^a-z]");
                            String strReplaceAll = patternCompile.matcher(lowerCase).replaceAll("");
                            if (!strReplaceAll.equals("lafourche")) {
                                s0.n2_2 cityFilter = this.functionImpl;
                                // A shop is skipped only when q5.j_2.a(filter, "all") is false and
                                // its city differs from the filter value under case-sensitive
                                // String.equals. A filter of "all" keeps every shop, while a
                                // filter of "Paris" keeps only shops whose city is exactly
                                // "Paris".
                                if (!q5.j_2.a((String) cityFilter.getValue(), "all")
                                        && !shop.getString("city").equals((String) cityFilter.getValue())) {
                                    continue;
                                }
                                visibleShops.add(candidate);
                            }
                        }
                        int size = visibleShops.size();
                        int index = 0;
                        while (index < size) {
                            Object element = visibleShops.get(index);
                            index++;
                            GroceryRecord shop = (GroceryRecord) element;
                            // isSelected comes from q5.j_2.a on the selection value and shop.id.
                            // RecordSelectAction is recreated when selection or that shop reports
                            // a change.
                            boolean isSelected = q5.j_2.a((String) selectionState.getValue(), shop.id);
                            boolean inputsChanged = composer.f(selectionState) | composer.h(shop);
                            Object onSelect = composer.P();
                            if (inputsChanged || onSelect == empty) {
                                onSelect = new RecordSelectAction(shop, selectionState, 0);
                                composer.m0(onSelect);
                            }
                            p0.c1_2.a(isSelected, (p5.a_2) onSelect, a1.m_2.d(125405575, new RecordContent(shop, 1), composer), null, false, null,
                                    null, null, null, composer, 384);
                        }
                        composer.p(false);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return d5.q_2.a;
                }
        }
    }

    /**
     * General constructor; any kind other than 0, 1 or 2 yields the chip row. The argument order
     * is selection, records, functionImpl.
     */
    public ShoppingPlaceSection(s0.x0_2 selection, List records, s0.x0_2 functionImpl, int kind) {
        this.kind = kind;
        this.selection = selection;
        this.records = records;
        this.functionImpl = functionImpl;
    }

    /**
     * Builds a kind 0 category sheet; the arguments are stored unchanged.
     */
    public ShoppingPlaceSection(s0.x0_2 selection, s0.x0_2 functionImpl, List records) {
        this.kind = 0;
        this.selection = selection;
        this.functionImpl = functionImpl;
        this.records = records;
    }
}
