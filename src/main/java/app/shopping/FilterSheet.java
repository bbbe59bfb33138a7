/*
 * Builds the bottom-sheet content for sorting and filtering products. A scrolling column holds the
 * sort choices, a cost hint and three labelled value fields, and a row with apply and close
 * buttons sits below it. The sheet keeps only what its constructor receives. Current selections
 * are only read, to mark the chosen sort row and to fill the fields, and every change goes out
 * through the callbacks. Option lists are rebuilt on each composition from fixed entries plus one
 * (id, name) pair per store or city record.
 */
package app.shopping;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.List;

import p0.x8;

/**
 * d is called with the sheet's column scope, the composer and an Integer of flags, and the fields
 * are read only inside d.
 */
public final class FilterSheet implements p5.f_2 {
    public final String selectedStore;
    public final List stores;
    public final p5.c_2 onStoreSelected;
    public final String selectedCity;
    public final List cities;
    public final p5.c_2 onCitySelected;
    public final String selectedStatus;
    public final p5.c_2 onStatusSelected;
    public final String selectedSort;
    public final p5.c_2 onSortSelected;
    public final p5.a_2 onApply;
    public final p5.a_2 onClose;
    /**
     * Used only to build SecondaryButtonLabel for the close button.
     */
    public final int bottomPadding;

    public FilterSheet(String selectedStore, List stores, p5.c_2 onStoreSelected, String selectedCity, List cities,
            p5.c_2 onCitySelected, String selectedStatus, p5.c_2 onStatusSelected, String selectedSort,
            p5.c_2 onSortSelected, p5.a_2 onApply, p5.a_2 onClose, int bottomPadding) {
        super();
        this.selectedStore = selectedStore;
        this.stores = stores;
        this.onStoreSelected = onStoreSelected;
        this.selectedCity = selectedCity;
        this.cities = cities;
        this.onCitySelected = onCitySelected;
        this.selectedStatus = selectedStatus;
        this.onStatusSelected = onStatusSelected;
        this.selectedSort = selectedSort;
        this.onSortSelected = onSortSelected;
        this.onApply = onApply;
        this.onClose = onClose;
        this.bottomPadding = bottomPadding;
    }

    @Override
    public final Object d(Object scopeArg, Object composerArg, Object changedArg) {
        s.s_2 columnScope = (s.s_2) scopeArg;
        s0.r_2 composer = (s0.r_2) composerArg;
        int intValue = (Integer) changedArg;
        q5.j_2.e(columnScope, "$this$ModalBottomSheet");
        if (composer.S(intValue & 1, (intValue & 0x11) != 16)) {
            FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
            s.c_2 top = s.h_2.c;
            e1.h_2 start = e1.c_2.p;
            s.r_2 sheetPolicy = s.p_2.a(top, start, composer, 0);
            int sheetHash = Long.hashCode(composer.T);
            s0.l1_2 sheetLocals = composer.l();
            e1.r_2 sheetModifier = e1.a_2.c(fillMaxWidth, composer);
            d2.k_2.b.getClass();
            d2.i_2 nodeFactory = d2.j_2.b;
            // Every layout node here follows the same sequence. It opens with f0 and uses the node
            // factory when composer.S is set, or p0 otherwise. It then applies the policy, the
            // locals, the hash (only when inserting or when the value read back differs) and the
            // modifier. A later composer.p(true) closes it, and these opens and closes must stay
            // balanced.
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            d2.h_2 setPolicy = d2.j_2.f;
            s0.b_2.w(sheetPolicy, setPolicy, composer);
            d2.h_2 setLocals = d2.j_2.e;
            s0.b_2.w(sheetLocals, setLocals, composer);
            d2.h_2 setHash = d2.j_2.g;
            if (composer.S || !q5.j_2.a(composer.P(), sheetHash)) {
                a4.d_2.q(sheetHash, composer, sheetHash, setHash);
            }
            d2.h_2 setModifier = d2.j_2.d;
            s0.b_2.w(sheetModifier, setModifier, composer);
            if (!(1.0F > 0.0)) {
                t.a_2.a("invalid weight; must be greater than zero");
            }
            // Scrollable part that takes the remaining height.
            e1.r_2 scrollModifier = androidx.compose.foundation.layout.b_2.i(a.a_2.F(new LayoutWeightElement(1.0F, false),
                    a.a_2.E(composer), true), 24, 0.0F, 2);
            float spacing = 12;
            // Children of the scrolling column are 12 apart, and the same value later sets the gap
            // between each radio button and its text.
            s.r_2 contentPolicy = s.p_2.a(s.h_2.g(spacing), start, composer, 6);
            int contentHash = Long.hashCode(composer.T);
            s0.l1_2 contentLocals = composer.l();
            e1.r_2 contentModifier = e1.a_2.c(scrollModifier, composer);
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            s0.b_2.w(contentPolicy, setPolicy, composer);
            s0.b_2.w(contentLocals, setLocals, composer);
            if (composer.S || !q5.j_2.a(composer.P(), contentHash)) {
                a4.d_2.q(contentHash, composer, contentHash, setHash);
            }
            s0.b_2.w(contentModifier, setModifier, composer);
            s0.o2_2 typography = x8.a;
            p0.q8.b("Filtres et tri", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
                    ((p0.w8) composer.j(typography)).f, composer, 6, 0, 65534);
            p0.q8.b("Trier les produits", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
                    ((p0.w8) composer.j(typography)).h, composer, 6, 0, 65534);
            p.e_2 groupSemantics = new p.e_2(7);
            e1.o_2 baseModifier = e1.o_2.a;
            e1.r_2 sortGroupModifier = l2.n_2.a(baseModifier, false, groupSemantics);
            s.r_2 sortPolicy = s.p_2.a(top, start, composer, 0);
            int sortHash = Long.hashCode(composer.T);
            s0.l1_2 sortLocals = composer.l();
            e1.r_2 sortModifier = e1.a_2.c(sortGroupModifier, composer);
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            s0.b_2.w(sortPolicy, setPolicy, composer);
            s0.b_2.w(sortLocals, setLocals, composer);
            if (composer.S || !q5.j_2.a(composer.P(), sortHash)) {
                a4.d_2.q(sortHash, composer, sortHash, setHash);
            }
            s0.b_2.w(sortModifier, setModifier, composer);
            // This group stays open for the whole option loop and is closed by the p(false) right
            // after it.
            composer.b0(1827003548);
            // One selectable radio row per sort option.
            for (d5.i_2 option : (List<d5.i_2>) e5.l_2.V(new d5.i_2[]{new d5.i_2("name", "Nom \u00b7 A \u00e0 Z"),
                    new d5.i_2("name-desc", "Nom \u00b7 Z \u00e0 A"),
                    new d5.i_2("price", "Co\u00fbt estim\u00e9 des achats")})) {
                // option.d is the key compared with selectedSort and handed to OptionClick, and
                // option.e is only the visible text.
                String optionKey = (String) option.d;
                String optionText = (String) option.e;
                e1.r_2 rowHeight = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.a, 48,
                        0.0F, 2);
                String sort = this.selectedSort;
                boolean selected = q5.j_2.a(sort, optionKey);
                l2.i_2 role = new l2.i_2(3);
                p5.c_2 onSort = this.onSortSelected;
                // Each row's click object is rebuilt only when the callback or that row's key
                // changes.
                boolean clickChanged = composer.f(onSort) | composer.f(optionKey);
                Object click = composer.P();
                if (clickChanged || click == s0.n_2.a) {
                    click = new OptionClick(onSort, optionKey, 0);
                    composer.m0(click);
                }
                // Each row is a 48-high, full-width selectable whose selected state uses the same
                // key comparison as the radio button.
                e1.r_2 selectableModifier = androidx.compose.foundation.selection.b_2.b(rowHeight, selected, false, role,
                        (p5.a_2) click, 10);
                e1.i_2 centerVertically = e1.c_2.n;
                s.b1_2 rowPolicy = s.z0_2.a(s.h_2.a, centerVertically, composer, 48);
                int rowHash = Long.hashCode(composer.T);
                s0.l1_2 rowLocals = composer.l();
                e1.r_2 rowModifier = e1.a_2.c(selectableModifier, composer);
                d2.k_2.b.getClass();
                d2.i_2 rowFactory = d2.j_2.b;
                composer.f0();
                if (composer.S) {
                    composer.k(rowFactory);
                } else {
                    composer.p0();
                }
                s0.b_2.w(rowPolicy, d2.j_2.f, composer);
                s0.b_2.w(rowLocals, d2.j_2.e, composer);
                d2.h_2 rowSetHash = d2.j_2.g;
                if (composer.S || !q5.j_2.a(composer.P(), rowHash)) {
                    a4.d_2.q(rowHash, composer, rowHash, rowSetHash);
                }
                s0.b_2.w(rowModifier, d2.j_2.d, composer);
                p0.n5.a(q5.j_2.a(sort, optionKey), null, false, null, composer, 48, 60);
                s.b_2.d(androidx.compose.foundation.layout.c_2.n(baseModifier, spacing), composer);
                p0.q8.b(optionText, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                // This closes the row node opened for this option, so every pass through the loop
                // leaves the node nesting unchanged.
                composer.p(true);
            }
            composer.p(false);
            // This closes the sort group that holds the radio rows.
            composer.p(true);
            s0.o2_2 localTypography = x8.a;
            o2.m0 hintStyle = ((p0.w8) composer.j(localTypography)).l;
            p0.q8.b("Le co\u00fbt utilise la quantit\u00e9 commune et le prix choisi pour l\u2019achat. Les co\u00fbts inconnus viennent en dernier.",
                    null, ((p0.d1_2) composer.j(p0.f1_2.a)).s, 0L, null, null, 0L, 0L, 0, false, 0, 0, hintStyle,
                    composer, 6, 0, 65530);
            float gap = 8;
            // The element below the hint is laid out with 8 of vertical padding.
            p0.p5_2.f(androidx.compose.foundation.layout.b_2.i(baseModifier, 0.0F, gap, 1), 0.0F, 0L, composer, 6, 6);
            p0.q8.b("Filtrer les produits", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
                    ((p0.w8) composer.j(localTypography)).h, composer, 6, 0, 65534);
            // The store list starts with the fixed keys "all" and "none", followed by one entry
            // per store record. Two stores, for example, give four entries.
            List storeDefaults = e5.l_2.V(new d5.i_2[]{new d5.i_2("all", "Tous les magasins"),
                    new d5.i_2("none", "Sans magasin")});
            Iterable storeRecords;
            // Each store record contributes its id as key and its "name" string as text, in the
            // order of stores.
            ArrayList storeOptions = new ArrayList<>(e5.n_2.Q(storeRecords = this.stores));
            for (GroceryRecord record : (Iterable<GroceryRecord>) storeRecords) {
                String id = record.id;
                String name = record.getString("name");
                storeOptions.add(new d5.i_2(id, name));
            }
            ArrayList allStoreOptions = e5.m_2.i0(storeDefaults, storeOptions);
            ListDefaults.labeledValueField("Disponible chez", this.selectedStore, allStoreOptions, this.onStoreSelected,
                    composer, 6);
            // The city list has one fixed entry before the city records, which are turned into
            // pairs the same way as stores.
            List cityDefaults = a.a_2.A(new d5.i_2("", "Toutes les villes"));
            Iterable cityRecords;
            ArrayList cityOptions = new ArrayList<>(e5.n_2.Q(cityRecords = cities));
            for (GroceryRecord record : (Iterable<GroceryRecord>) cityRecords) {
                String id = record.id;
                String name = record.getString("name");
                cityOptions.add(new d5.i_2(id, name));
            }
            ArrayList allCityOptions = e5.m_2.i0(cityDefaults, cityOptions);
            ListDefaults.labeledValueField("Ville", selectedCity, allCityOptions, onCitySelected, composer, 6);
            // The purchase-state list is fixed: a catch-all entry plus "needed" and "bought".
            List statusOptions = e5.l_2.V(new d5.i_2[]{new d5.i_2("", "Tous les produits"),
                    new d5.i_2("needed", "\u00c0 acheter"), new d5.i_2("bought", "Pas \u00e0 acheter")});
            ListDefaults.labeledValueField("\u00c9tat des achats", selectedStatus, statusOptions, onStatusSelected,
                    composer, 390);
            float padding = 16;
            s.b_2.d(androidx.compose.foundation.layout.c_2.d(baseModifier, padding), composer);
            // This closes the scrolling column, so the row that follows belongs to the outer sheet
            // column.
            composer.p(true);
            p0.p5_2.f(null, 0.0F, 0L, composer, 0, 7);
            // Row with the two action buttons.
            e1.r_2 actionsPadding = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.c_2.a,
                    padding);
            // The action row is padded by 16 and spaces its buttons 8 apart.
            s.b1_2 actionsPolicy = s.z0_2.a(s.h_2.g(gap), e1.c_2.m, composer, 6);
            int actionsHash = Long.hashCode(composer.T);
            s0.l1_2 actionsLocals = composer.l();
            e1.r_2 actionsModifier = e1.a_2.c(actionsPadding, composer);
            d2.k_2.b.getClass();
            d2.i_2 actionsFactory = d2.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.k(actionsFactory);
            } else {
                composer.p0();
            }
            s0.b_2.w(actionsPolicy, d2.j_2.f, composer);
            s0.b_2.w(actionsLocals, d2.j_2.e, composer);
            d2.h_2 actionsSetHash = d2.j_2.g;
            if (composer.S || !q5.j_2.a(composer.P(), actionsHash)) {
                a4.d_2.q(actionsHash, composer, actionsHash, actionsSetHash);
            }
            s0.b_2.w(actionsModifier, d2.j_2.d, composer);
            if (!(1.0F > 0.0)) {
                t.a_2.a("invalid weight; must be greater than zero");
            }
            // Both buttons get weight 1 with fill set, so they split the row width equally.
            LayoutWeightElement firstWeight = new LayoutWeightElement(1.0F, true);
            a1.g_2 firstLabel = ListDefaults.primaryButtonLabel;
            // The apply button comes first, with the shared primary label, and calls onApply.
            p0.p5_2.l(this.onApply, firstWeight, false, null, null, null, firstLabel, composer, 805306368, 508);
            if (!(1.0F > 0.0)) {
                t.a_2.a("invalid weight; must be greater than zero");
            }
            LayoutWeightElement secondWeight = new LayoutWeightElement(1.0F, true);
            a1.g_2 secondLabel = a1.m_2.d(-1397039400, new SecondaryButtonLabel(bottomPadding), composer);
            // The close button comes second, and its label content is built from bottomPadding.
            p0.p5_2.b(onClose, secondWeight, false, null, null, null, null, null, secondLabel, composer, 805306368, 508);
            // The first p(true) closes the action row and the second closes the outer sheet column
            // opened at the top.
            composer.p(true);
            composer.p(true);
        } else {
            composer.V();
        }
        return d5.q_2.a;
    }
}
