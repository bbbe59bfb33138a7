/*
 * Draws two list items for the product selection screen, chosen by constructor. Mode 0 draws one
 * header button whose click runs an ApplySelectionAction built from the repository, history state,
 * filter list, value map and holders; the button is disabled while busyState holds true. Mode 1
 * draws a column with a "N produits sélectionnés" line, a button backed by c1.b_2, and a row of
 * two more buttons whose enabled flags follow the selection list and the filter. Each handler is
 * rebuilt only when the composer checks on its inputs return true or composer.P() returns
 * r0.n_2.a; otherwise the object from P() is used.
 */
package app.shopping;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import o0.d8;

public final class ProductSelectionContent implements m5.f_2 {
    public final int mode;
    public final r0.y0_2 selectedCount;
    public final Object filter;
    public final List selectedProducts;
    public final r0.y0_2 selectionState;
    public final LinkedHashMap values;
    public final r0.y0_2 busyState;
    public final r0.y0_2 toggleState;
    public final Object showFilter;
    public final Object showSummary;

    /**
     * In this shape the field names don't match their contents: filter holds an ArrayList,
     * showFilter the HistoryState and showSummary the ListRepository.
     */
    public ProductSelectionContent(ListRepository listRepository, HistoryState historyState, ArrayList arrayList, LinkedHashMap linkedHashMap, List list, r0.y0_2 countState, r0.y0_2 selection, r0.y0_2 busy, r0.y0_2 toggle) {
        this.mode = 0;
        this.values = linkedHashMap;
        this.selectedCount = countState;
        this.filter = arrayList;
        this.selectedProducts = list;
        this.showFilter = historyState;
        this.showSummary = listRepository;
        this.selectionState = selection;
        this.busyState = busy;
        this.toggleState = toggle;
    }

    public ProductSelectionContent(r0.y0_2 countState, List list, r0.y0_2 selection, LinkedHashMap linkedHashMap, r0.y0_2 busy, r0.y0_2 toggle, r0.y0_2 filterState, r0.y0_2 filterVisible, r0.y0_2 summaryVisible) {
        this.mode = 1;
        this.selectedCount = countState;
        this.selectedProducts = list;
        this.selectionState = selection;
        this.values = linkedHashMap;
        this.busyState = busy;
        this.toggleState = toggle;
        // Here filter, showFilter and showSummary hold r0.y0_2 holders, so the mode decides how c
        // casts them.
        this.filter = filterState;
        this.showFilter = filterVisible;
        this.showSummary = summaryVisible;
    }

    @Override
    public final Object c(Object first, Object second, Object third) {
        switch (this.mode) {
            case 0: {
                ArrayList arrayList = (ArrayList) this.filter;
                HistoryState historyState = (HistoryState) this.showFilter;
                ListRepository listRepository = (ListRepository) this.showSummary;
                u.c_2 itemScope = (u.c_2) first;
                r0.r_2 composer = (r0.r_2) second;
                int changed = (Integer) third;
                n5.j_2.e(itemScope, "$this$item");
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    r0.y0_2 busy = this.busyState;
                    // Enabled is the inverse of busyState's Boolean when this runs, so busy true
                    // disables the button.
                    boolean enabled = !((Boolean) busy.getValue()).booleanValue();
                    d1.r_2 modifier = androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.c_2.a, 0.0f, 12, 0.0f, 0.0f, 13);
                    boolean valuesChanged = composer.h(this.values);
                    r0.y0_2 count = this.selectedCount;
                    // The checks are joined with the non-short-circuit |, so composer.h and
                    // composer.f are called on every input on every run, even after an earlier one
                    // returns true.
                    boolean invalid = valuesChanged | composer.f(count) | composer.h(arrayList);
                    List list = this.selectedProducts;
                    invalid = invalid | composer.h(list) | composer.h(historyState) | composer.h(listRepository);
                    r0.y0_2 selection = this.selectionState;
                    invalid = invalid | composer.f(selection);
                    Object onClick = composer.P();
                    // When any check was true or P() returned r0.n_2.a, a new ApplySelectionAction
                    // is built and passed to composer.l0; otherwise the object from P() becomes
                    // the click handler.
                    if (invalid || onClick == r0.n_2.a) {
                        onClick = new ApplySelectionAction(listRepository, historyState, arrayList, this.values, list, busy, count, this.toggleState, selection);
                        composer.l0(onClick);
                    }
                    o0.g5_2.i((m5.a_2) onClick, modifier, enabled, null, null, null, null, ChoiceScreenKt.HeaderStyle, composer, 805306416, 504);
                } else {
                    composer.V();
                }
                return a5.o_2.a;
            }
            default: {
                r0.y0_2 filterState = (r0.y0_2) this.filter;
                r0.y0_2 filterVisible = (r0.y0_2) this.showFilter;
                r0.y0_2 summaryVisible = (r0.y0_2) this.showSummary;
                u.c_2 itemScope = (u.c_2) first;
                r0.r_2 composer = (r0.r_2) second;
                int changed = (Integer) third;
                n5.j_2.e(itemScope, "$this$item");
                // This uses the same changed test as mode 0: changed 16 or 18 skips the column and
                // calls composer.V().
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    s.r_2 columnPolicy = s.p_2.a(s.h_2.c, d1.c_2.p, composer, 0);
                    int compositeKey = Long.hashCode(composer.T);
                    r0.m1_2 localMap = composer.l();
                    d1.r_2 columnModifier = d1.a_2.c(d1.o_2.a, composer);
                    c2.k_2.a.getClass();
                    c2.i_2 nodeFactory = c2.j_2.b;
                    composer.e0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.o0();
                    }
                    c2.h_2 setPolicy = c2.j_2.f;
                    r0.b_2.v(columnPolicy, setPolicy, composer);
                    c2.h_2 setLocalMap = c2.j_2.e;
                    r0.b_2.v(localMap, setLocalMap, composer);
                    c2.h_2 setCompositeKey = c2.j_2.g;
                    if (composer.S || !n5.j_2.a(composer.P(), compositeKey)) {
                        b.b_2.p(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    c2.h_2 setModifier = c2.j_2.d;
                    r0.b_2.v(columnModifier, setModifier, composer);
                    r0.y0_2 count = this.selectedCount;
                    // selectedCount holds a List rather than a number, and its size is shown; for
                    // example, two entries give "2 produits sélectionnés".
                    d8.b(((List) count.getValue()).size() + " produits sélectionnés", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    boolean countChanged = composer.f(count);
                    List list = this.selectedProducts;
                    boolean invalid = countChanged | composer.h(list);
                    Object selectAll = composer.P();
                    r0.u0_2 empty = r0.n_2.a;
                    if (invalid || selectAll == empty) {
                        // The handler is rebuilt from list and the count holder when either check
                        // is true or P() returns the value kept in empty.
                        selectAll = new c1.b_2(8, list, count);
                        composer.l0(selectAll);
                    }
                    o0.g5_2.k((m5.a_2) selectAll, null, false, null, null, null, ChoiceScreenKt.descriptor36, composer, 805306368, 510);
                    d1.r_2 rowModifier = n4.t_2.x(n4.t_2.E(composer));
                    s.h0_2 arrangement = s.h_2.a;
                    d1.i_2 alignment = d1.c_2.m;
                    boolean applyEnabled = false;
                    // The row repeats the column's setup sequence and reuses nodeFactory and the
                    // setPolicy, setLocalMap, setCompositeKey and setModifier values fetched for
                    // the column.
                    s.a1_2 rowPolicy = s.z0_2.a(arrangement, alignment, composer, 0);
                    int rowCompositeKey = Long.hashCode(composer.T);
                    r0.m1_2 rowLocalMap = composer.l();
                    d1.r_2 rowContentModifier = d1.a_2.c(rowModifier, composer);
                    composer.e0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.o0();
                    }
                    r0.b_2.v(rowPolicy, setPolicy, composer);
                    r0.b_2.v(rowLocalMap, setLocalMap, composer);
                    if (composer.S || !n5.j_2.a(composer.P(), rowCompositeKey)) {
                        b.b_2.p(rowCompositeKey, composer, rowCompositeKey, setCompositeKey);
                    }
                    r0.b_2.v(rowContentModifier, setModifier, composer);
                    // The middle button is enabled only when the selection list is non-empty and
                    // the filter value is not "all". One selected item with filter "all" stays
                    // disabled, and with any other filter it is enabled.
                    if (!((List) count.getValue()).isEmpty() && !n5.j_2.a((String) filterState.getValue(), "all")) {
                        applyEnabled = true;
                    }
                    r0.y0_2 selection = this.selectionState;
                    boolean applyInvalid = composer.f(selection) | composer.f(count);
                    LinkedHashMap linkedHashMap = this.values;
                    applyInvalid = applyInvalid | composer.h(linkedHashMap);
                    r0.y0_2 busy = this.busyState;
                    applyInvalid = applyInvalid | composer.f(busy);
                    Object applyAction = composer.P();
                    if (applyInvalid || applyAction == empty) {
                        // The handler captures count, selection, the value map, both visibility
                        // holders and busyState, and is rebuilt when any of the four checks above
                        // returns true.
                        applyAction = new a1.b_2(count, selection, linkedHashMap, filterVisible, summaryVisible, busy, 3);
                        composer.l0(applyAction);
                    }
                    o0.g5_2.b((m5.a_2) applyAction, null, applyEnabled, null, null, null, null, null, ChoiceScreenKt.descriptor38, composer, 805306368, 506);
                    // The last button is enabled whenever the selection list has at least one
                    // entry, whatever the filter holds.
                    boolean hasSelection = !((List) count.getValue()).isEmpty();
                    r0.y0_2 toggle = this.toggleState;
                    boolean toggleChanged = composer.f(toggle);
                    Object toggleAction = composer.P();
                    if (toggleChanged || toggleAction == empty) {
                        toggleAction = new e0.j_2(toggle, 27);
                        composer.l0(toggleAction);
                    }
                    o0.g5_2.k((m5.a_2) toggleAction, null, hasSelection, null, null, null, ChoiceScreenKt.SelectionToggleLabel, composer, 805306368, 506);
                    // These two p(true) calls match the two e0() calls in reverse, row before
                    // column.
                    composer.p(true);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return a5.o_2.a;
            }
        }
    }
}
