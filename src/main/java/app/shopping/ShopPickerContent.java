/*
 * Renders one row of an indexed list. The item at the given index is looked up in shops to get its
 * prepared row, which is turned into a row model for the current query and drawn by
 * ListDefaults.EditActionBar with three actions. Each action object is stored with the composer
 * and reused across calls until one of the values it depends on changes. The fields are captured
 * state handed on to those actions.
 */
package app.shopping;

import d5.q_2;
import e5.x_2;
import java.util.List;
import java.util.Map;
import p5.a_2;
import p5.g_2;
import s0.n_2;
import s0.r_2;
import s0.t0_2;
import s0.x0_2;
import u.c_2;

public final class ShopPickerContent implements g_2 {
    public final List items;
    public final Map shops;
    public final Map lookup;
    public final x0_2 selected;
    public final List entries;
    public final GroceryRepository listState;
    public final x0_2 query;
    public final x0_2 filter;
    public final x0_2 sheetState;

    public ShopPickerContent(List items, Map shops, Map lookup, x0_2 selected, List entries, GroceryRepository listState, x0_2 query, x0_2 filter, x0_2 sheetState) {
        this.items = items;
        this.shops = shops;
        this.lookup = lookup;
        this.selected = selected;
        this.entries = entries;
        this.listState = listState;
        this.query = query;
        this.filter = filter;
        this.sheetState = sheetState;
    }

    @Override
    public final Object k(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        c_2 itemScope = (c_2) scopeArg;
        int i = ((Number) indexArg).intValue();
        r_2 composer = (r_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        int changedLocal = changed;
        // When the caller's mask holds no state for the scope or the index, it is filled in from
        // composer.f and composer.d: 4 or 2 for the scope, 32 or 16 for the index.
        if ((changed & 6) == 0) {
            changedLocal |= composer.f(itemScope) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            changedLocal |= composer.d(i) ? 32 : 16;
        }
        if (composer.S(changedLocal & 1, (changedLocal & 0x93) != 146)) {
            CatalogueItem ci = (CatalogueItem) items.get(i);
            // Opened here with b0 and closed by p(false) at the end of this branch; the two calls
            // must stay paired.
            composer.b0(-819423219);
            PreparedShoppingRow shopLine = (PreparedShoppingRow) x_2.D(ci.recordId, shops);
            ShoppingRowModel rowModel = shopLine.rowFor((String) query.getValue(), true);
            // The toggle (kind 0) and set (kind 1) actions are rebuilt only when lookup or ci
            // differ by composer.h, or selected differs by composer.f, or when nothing is stored
            // yet. Otherwise the stored object from composer.P is reused.
            boolean changedLambda = composer.h(lookup) | composer.h(ci) | composer.f(selected);
            Object lambdaObj = composer.P();
            t0_2 empty = n_2.a;
            Object toggleObj;
            if (changedLambda || lambdaObj == empty) {
                toggleObj = new ItemStateAction(lookup, ci, selected, 0);
                composer.m0(toggleObj);
            } else {
                toggleObj = lambdaObj;
            }
            a_2 onToggle = (a_2) toggleObj;
            boolean changedLambda2 = composer.h(lookup) | composer.h(ci) | composer.f(selected);
            Object lambdaObj2 = composer.P();
            Object setObj;
            if (changedLambda2 || lambdaObj2 == empty) {
                setObj = new ItemStateAction(lookup, ci, selected, 1);
                composer.m0(setObj);
            } else {
                setObj = lambdaObj2;
            }
            a_2 onSet = (a_2) setObj;
            // The edit action is rebuilt only when lookup, ci, entries or listState change, or
            // when nothing is stored yet.
            boolean changedLambda3 = composer.h(lookup) | composer.h(ci) | composer.h(entries) | composer.h(listState);
            Object lambdaObj3 = composer.P();
            Object editObj;
            if (changedLambda3 || lambdaObj3 == empty) {
                editObj = new ItemEditAction(lookup, ci, entries, listState, filter, sheetState);
                composer.m0(editObj);
            } else {
                editObj = lambdaObj3;
            }
            ListDefaults.EditActionBar(rowModel, onToggle, onSet, null, (a_2) editObj, composer, 0, 8);
            composer.p(false);
        } else {
            composer.V();
        }
        return q_2.a;
    }
}
