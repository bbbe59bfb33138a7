/*
 * Compose content for the lists screen: a column with one row per element of items, then a footer
 * card, then, when entries holds archived lists, a heading and one card per archived list. Rows
 * come from items, whereas the archived section is filtered from entries on every run. Click
 * handlers are stored through the composer and reused across runs unless an input they capture is
 * reported as changed. The state holders passed to the constructor are therefore shared by every
 * card and button built here.
 */
package app.shopping;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.List;

import n5.Intrinsics;
import o0.d8;
import o0.j8;
import o0.k8;

public final class ListsScreen implements m5.Function2 {
    /**
     * items drives the main rows, while entries feeds the row detail content and the archived
     * filter, so the two lists need not match.
     */
    public final ArrayList items;

    /**
     * selectedList and editing are captured by the row button and footer handlers, and
     * selectedList also by each card click handler.
     */
    public final r0.y0_2 selectedList;

    public final r0.y0_2 editing;

    public final List entries;

    /**
     * filterState and searchState are captured by each row card click handler, and filterState
     * also by the card content lambdas.
     */
    public final r0.y0_2 filterState;

    public final r0.y0_2 searchState;

    public final ListRepository repository;

    public ListsScreen(ArrayList items, r0.y0_2 selectedList, r0.y0_2 editing, List entries, r0.y0_2 filterState, r0.y0_2 searchState, ListRepository listRepository) {
        this.items = items;
        this.selectedList = selectedList;
        this.editing = editing;
        this.entries = entries;
        this.filterState = filterState;
        this.searchState = searchState;
        this.repository = listRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.r_2 composer = (r0.r_2) obj;
        int changed = (Integer) obj2;
        // The first argument is bit 0 of changed, and the second is true unless bits 0 and 1
        // together equal 2. When the call returns false, the else branch runs and nothing below is
        // built.
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            n.l1_2 scrollState = n4.t_2.E(composer);
            d1.o_2 modifier = d1.o_2.a;
            d1.r_2 columnModifier = n4.t_2.I(modifier, scrollState, true);
            s.r_2 columnPolicy = s.p_2.a(s.h_2.c, d1.c_2.p, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            r0.m1_2 locals = composer.l();
            d1.r_2 materializedColumn = d1.a_2.c(columnModifier, composer);
            c2.i_2 nodeConstructor = c2.j_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.o0();
            }
            r0.b_2.v(columnPolicy, c2.j_2.f, composer);
            r0.b_2.v(locals, c2.j_2.e, composer);
            c2.h_2 setKeyHash = c2.j_2.g;
            // The hash is read from composer.T before the node is set up; updateCompositeKeyHash
            // runs when S is set or when the value read back through P differs.
            if (composer.S || !Intrinsics.areEqual(composer.P(), keyHash)) {
                b.Dimensions.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            r0.b_2.v(materializedColumn, c2.j_2.d, composer);
            composer.b0(449410796);
            ArrayList rows = this.items;
            int size = rows.size();
            int index = 0;
            r0.y0_2 selectedList = this.selectedList;
            r0.y0_2 editing = this.editing;
            List entries = this.entries;
            r0.u0_2 empty = r0.n_2.a;
            // One row per record: a clickable card followed by an action button.
            while (index < size) {
                Object element = rows.get(index);
                index++;
                // Each element is cast to GroceryRecord, so items must hold only GroceryRecord
                // instances or the cast throws ClassCastException.
                GroceryRecord record = (GroceryRecord) element;
                FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                d1.i_2 verticalAlignment = d1.c_2.n;
                s.a1_2 rowPolicy = s.z0_2.a(s.h_2.a, verticalAlignment, composer, 48);
                int rowKeyHash = Long.hashCode(composer.T);
                r0.m1_2 rowLocals = composer.l();
                d1.r_2 materializedRow = d1.a_2.c(fillWidth, composer);
                c2.i_2 rowConstructor = c2.j_2.b;
                composer.e0();
                if (composer.S) {
                    composer.k(rowConstructor);
                } else {
                    composer.o0();
                }
                r0.b_2.v(rowPolicy, c2.j_2.f, composer);
                r0.b_2.v(rowLocals, c2.j_2.e, composer);
                c2.h_2 setRowKeyHash = c2.j_2.g;
                if (composer.S || !Intrinsics.areEqual(composer.P(), rowKeyHash)) {
                    b.Dimensions.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setRowKeyHash);
                }
                r0.b_2.v(materializedRow, c2.j_2.d, composer);
                float contentPadding = o0.h2_2.a;
                o0.g2_2 cardColors = o0.h2_2.a(k1.r_2.f, composer, 510);
                // The weight 1.0 is positive, so the check passes, and the filled weight lets the
                // card take the row width left over by the button.
                if (!(1.0F > 0.0)) {
                    t.a_2.a("invalid weight; must be greater than zero");
                }
                LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                r0.y0_2 filterState = this.filterState;
                // The results of f and h are combined with | rather than ||, so every call runs on
                // each pass even when an earlier one is already true.
                boolean invalid = composer.f(filterState) | composer.h(record);
                r0.y0_2 searchState = this.searchState;
                boolean invalidClick = invalid | composer.f(searchState) | composer.f(selectedList);
                Object onClick = composer.P();
                // A new RecordClickAction is built and stored with l0 when any flag is set or the
                // value read back equals empty; otherwise the stored handler is reused.
                if (invalidClick || onClick == empty) {
                    onClick = new RecordClickAction(record, filterState, searchState, selectedList, 4);
                    composer.l0(onClick);
                }
                d1.r_2 cardModifier = androidx.compose.foundation.a_2.c(weight, null, null, (m5.Function0) onClick, 15);
                // The card has three content slots: PriceLabelContent in mode 2, a ShoppingLambda
                // over entries, the record and filterState, and an e0.o_2 block over the record
                // and filterState.
                o0.n2_2.a(z0.i_2.d(710307200, new PriceLabelContent(record, 2), composer), cardModifier,
                        z0.i_2.d(-1085868413, new ShoppingLambda(entries, record, filterState, 3), composer),
                        z0.i_2.d(-252937852, new e0.o_2(3, record, filterState), composer), null, cardColors, 0.0f, 0.0f, composer, 27654, 420);
                // The button handler depends on selectedList, editing and record, not on
                // filterState or searchState, so it is rebuilt independently of the card handler.
                boolean invalidButton = composer.f(selectedList) | composer.f(editing) | composer.h(record);
                Object onButtonClick = composer.P();
                if (invalidButton || onButtonClick == empty) {
                    onButtonClick = new RecordButtonAction(record, selectedList, editing, 1);
                    composer.l0(onButtonClick);
                }
                o0.g5_2.g((m5.Function0) onButtonClick, null, false, null, z0.i_2.d(-879164417, new PriceLabelContent(record, 3), composer), composer, 196608);
                composer.p(true);
            }
            composer.p(false);
            // spacing 8 is passed to both separators: the one before the footer and the one before
            // the archived heading.
            float spacing = 8;
            o0.g5_2.f(androidx.compose.foundation.layout.b_2.i(modifier, 0.0f, spacing, 1), 0.0f, 0L, composer, 6, 6);
            float contentPadding2 = o0.h2_2.a;
            o0.g2_2 cardColors3 = o0.h2_2.a(k1.r_2.f, composer, 510);
            boolean invalidFooter = composer.f(selectedList) | composer.f(editing);
            Object onFooterClick = composer.P();
            if (invalidFooter || onFooterClick == empty) {
                onFooterClick = new ShopSetupCallback(selectedList, editing, 10);
                composer.l0(onFooterClick);
            }
            d1.r_2 footerModifier = androidx.compose.foundation.a_2.c(modifier, null, null, (m5.Function0) onFooterClick, 15);
            // The footer uses fixed ListScreens content, and its ShopSetupCallback over
            // selectedList and editing is rebuilt under the same rule as the row handlers.
            o0.n2_2.a(ListScreens.actionRowTitle, footerModifier, null, ListScreens.actionRowExtra, null, cardColors3, 0.0f, 0.0f, composer, 24582, 428);
            // An entry counts as archived only when its kind is exactly "list" and isArchived is
            // true, so archived records of other kinds are left out.
            ArrayList archived = new ArrayList<>();
            for (Object entry : entries) {
                GroceryRecord record2 = (GroceryRecord) entry;
                if (record2.kind.equals("list") && record2.isArchived()) {
                    archived.add(entry);
                }
            }
            // With no archived lists, the else branch only calls b0 with another key, so no
            // heading or cards follow the footer.
            if (!archived.isEmpty()) {
                composer.b0(1049580940);
                o0.g5_2.f(androidx.compose.foundation.layout.b_2.i(modifier, 0.0f, spacing, 1), 0.0f, 0L, composer, 6, 6);
                n2.n0_2 heading = ((j8) composer.j(k8.a)).i;
                d8.b("Listes archivées", androidx.compose.foundation.layout.b_2.g(modifier, 16), 0L, 0L, null, null, 0L,
                        0L, 0, false, 0, 0, heading, composer, 54, 0, 65532);
                int archivedCount = archived.size();
                int archivedIndex = 0;
                while (archivedIndex < archivedCount) {
                    Object entry = archived.get(archivedIndex);
                    archivedIndex++;
                    GroceryRecord record3 = (GroceryRecord) entry;
                    float contentPadding3 = o0.h2_2.a;
                    o0.g2_2 cardColors4 = o0.h2_2.a(k1.r_2.f, composer, 510);
                    ListRepository repository = this.repository;
                    // Archived-card handlers depend only on repository and the record, so changes
                    // to selection or filter state never rebuild them.
                    boolean invalidArchived = composer.h(repository) | composer.h(record3);
                    Object onArchivedClick = composer.P();
                    if (invalidArchived || onArchivedClick == empty) {
                        onArchivedClick = new c1.b_2(9, repository, record3);
                        composer.l0(onArchivedClick);
                    }
                    d1.r_2 archivedModifier = androidx.compose.foundation.a_2.c(modifier, null, null, (m5.Function0) onArchivedClick, 15);
                    // Archived cards show PriceLabelContent in mode 4 with fixed detail and extra
                    // slots from ListScreens, unlike active rows, which build per-record detail
                    // content.
                    o0.n2_2.a(z0.i_2.d(1946749111, new PriceLabelContent(record3, 4), composer), archivedModifier, ListScreens.archivedRowDetail, ListScreens.archivedRowExtra, null, cardColors4, 0.0f, 0.0f, composer,
                            27654, 420);
                }
            } else {
                composer.b0(989766347);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.V();
        }
        return a5.Unit.INSTANCE;
    }
}
