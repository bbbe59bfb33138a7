/*
 * Item content that receives an item scope and summarizes a product selection: a column with a
 * count line, a select-all button, and a scrolling row with apply and clear buttons. The selected
 * holder drives the count, the enabled states and the actions. Apply runs through
 * ApplySelectionAction, built from the selection, quantity map, repository, sort list and several
 * holders. Clear is a StateToggleAction over the collapsed holder. Each action object is reused
 * across passes until one of its keys changes.
 */
package app.shopping;

import java.util.List;
import java.util.Map;

public final class ShoppingSummaryList implements p5.f_2 {
    /**
     * Holder of a List; its size and emptiness drive the count text and both button states.
     */
    public final s0.x0_2 selected;
    public final List items;
    public final List sort;
    public final s0.x0_2 categories;
    public final GroceryRepository groups;
    public final Map quantityMap;
    public final s0.x0_2 entry;
    public final s0.x0_2 collapsed;
    /**
     * Boolean holder; while it reads true, the apply button is disabled.
     */
    public final s0.x0_2 preferencesRevision;
    public final s0.x0_2 filter;
    public final s0.x0_2 showEmpty;

    public ShoppingSummaryList(s0.x0_2 selected, List items, List sort, s0.x0_2 categories, GroceryRepository groups,
            Map quantityMap, s0.x0_2 entry, s0.x0_2 collapsed, s0.x0_2 preferencesRevision, s0.x0_2 filter,
            s0.x0_2 showEmpty) {
        this.selected = selected;
        this.items = items;
        this.sort = sort;
        this.categories = categories;
        this.groups = groups;
        this.quantityMap = quantityMap;
        this.entry = entry;
        this.collapsed = collapsed;
        this.preferencesRevision = preferencesRevision;
        this.filter = filter;
        this.showEmpty = showEmpty;
    }

    @Override
    public final Object d(Object itemScopeObj, Object composerObj, Object changedObj) {
        u.c_2 itemScope = (u.c_2) itemScopeObj;
        s0.r_2 composer = (s0.r_2) composerObj;
        int changed = (Integer) changedObj;
        q5.j_2.e(itemScope, "$this$item");
        if (composer.S(changed & 1, (changed & 0x11) != 16)) {
            s.r_2 columnPolicy = s.p_2.a(s.h_2.c, e1.c_2.p, composer, 0);
            int columnHash = Long.hashCode(composer.T);
            s0.l1_2 columnLocals = composer.l();
            e1.r_2 columnModifier = e1.a_2.c(e1.o_2.a, composer);
            d2.k_2.b.getClass();
            d2.i_2 nodeFactory = d2.j_2.b;
            // Emits the column layout node.
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            d2.h_2 setMeasurePolicy = d2.j_2.f;
            s0.b_2.w(columnPolicy, setMeasurePolicy, composer);
            d2.h_2 setLocals = d2.j_2.e;
            s0.b_2.w(columnLocals, setLocals, composer);
            d2.h_2 setHash = d2.j_2.g;
            if (composer.S || !q5.j_2.a(composer.P(), columnHash)) {
                a4.d_2.q(columnHash, composer, columnHash, setHash);
            }
            d2.h_2 setModifier = d2.j_2.d;
            s0.b_2.w(columnModifier, setModifier, composer);
            s0.x0_2 selected = this.selected;
            // The count text is built from the current list size; for example, three selected
            // items give "3 produits sélectionnés".
            p0.q8.b(((List) selected.getValue()).size() + " produits s\u00e9lectionn\u00e9s", null, 0L, 0L, null, null, 0L,
                    0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            boolean selectedChanged = composer.f(selected);
            List items = this.items;
            // Select-all captures items and the selected holder; items are compared with
            // composer.h and the holder with composer.f.
            boolean selectAllChanged = selectedChanged | composer.h(items);
            Object selectAllObj = composer.P();
            s0.t0_2 empty = s0.n_2.a;
            if (selectAllChanged || selectAllObj == empty) {
                selectAllObj = new SelectAllAction(items, selected, 0);
                composer.m0(selectAllObj);
            }
            p0.p5_2.l((p5.a_2) selectAllObj, null, false, null, null, null, ListDefaults.selectAllLabel, composer,
                    805306368, 510);
            e1.r_2 scrollModifier = a.a_2.v(a.a_2.E(composer));
            s.b1_2 rowPolicy = s.z0_2.a(s.h_2.a, e1.c_2.m, composer, 0);
            int rowHash = Long.hashCode(composer.T);
            s0.l1_2 rowLocals = composer.l();
            e1.r_2 rowModifier = e1.a_2.c(scrollModifier, composer);
            // Emits the scrollable row layout node.
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            s0.b_2.w(rowPolicy, setMeasurePolicy, composer);
            s0.b_2.w(rowLocals, setLocals, composer);
            if (composer.S || !q5.j_2.a(composer.P(), rowHash)) {
                a4.d_2.q(rowHash, composer, rowHash, setHash);
            }
            s0.b_2.w(rowModifier, setModifier, composer);
            boolean noneSelected = ((List) selected.getValue()).isEmpty();
            s0.x0_2 preferencesRevision = this.preferencesRevision;
            // Apply is enabled only with a non-empty selection and preferencesRevision false; for
            // example, two selected items with preferencesRevision true still give a disabled
            // button.
            boolean canApply = !noneSelected && !(Boolean) preferencesRevision.getValue();
            List sort = this.sort;
            boolean sortChanged = composer.h(sort);
            s0.x0_2 categories = this.categories;
            boolean categoriesChanged = sortChanged | composer.f(categories);
            GroceryRepository groups = this.groups;
            boolean groupsChanged = categoriesChanged | composer.h(groups) | composer.f(selected);
            Map quantityMap = this.quantityMap;
            boolean mapChanged = groupsChanged | composer.h(quantityMap);
            s0.x0_2 entry = this.entry;
            // Keys cover sort, categories, groups, selected, quantityMap and entry; filter,
            // showEmpty and preferencesRevision are captured but are not keys, so replacing only
            // those holders keeps the earlier action.
            boolean applyChanged = mapChanged | composer.f(entry);
            Object applyObj = composer.P();
            s0.n2_2 selectionState;
            if (!applyChanged && applyObj != empty) {
                // selectionState is the selected holder on both paths, and it is read again after
                // the apply button is emitted.
                selectionState = selected;
            } else {
                s0.x0_2 capturedSelection;
                ApplySelectionAction apply = new ApplySelectionAction(quantityMap, capturedSelection = selected, groups,
                        preferencesRevision, sort, categories, filter, showEmpty, entry);
                selectionState = capturedSelection;
                composer.m0(apply);
                applyObj = apply;
            }
            p0.p5_2.b((p5.a_2) applyObj, null, canApply, null, null, null, null, null, ListDefaults.applySelectionLabel,
                    composer, 805306368, 506);
            // The clear button needs only a non-empty selection; preferencesRevision does not
            // affect it.
            boolean hasSelection = !((List) selectionState.getValue()).isEmpty();
            s0.x0_2 collapsed = this.collapsed;
            boolean collapsedChanged = composer.f(collapsed);
            Object clearObj = composer.P();
            if (collapsedChanged || clearObj == empty) {
                // The action captures only collapsed, so only that holder is its key.
                clearObj = new StateToggleAction(collapsed, 15);
                composer.m0(clearObj);
            }
            p0.p5_2.l((p5.a_2) clearObj, null, hasSelection, null, null, null, ListDefaults.clearSelectionLabel,
                    composer, 805306368, 506);
            // The first call closes the row and the second closes the column.
            composer.p(true);
            composer.p(true);
        } else {
            composer.V();
        }
        return d5.q_2.a;
    }
}
