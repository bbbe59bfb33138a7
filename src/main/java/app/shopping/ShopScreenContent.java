/*
 * Builds one of five composable bodies selected by branch, each casting the untyped fields
 * selector, items and state to what it needs. The fields change meaning per branch, and the three
 * constructors fill them in different orders: the general one takes the branch explicitly, while
 * the other two fix branch 1 and branch 3. The bodies produce a row per label pair, a selectable
 * list of shop entries filtered by city, a count heading, an entry description, and an add-or-save
 * caption. Each body runs only when composer.S accepts the call's bitmask, and otherwise calls
 * composer.V.
 */
package app.shopping;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.actionmode.ToggleLambda;
import o0.d8;
import o0.j8;
import o0.k8;

public final class ShopScreenContent implements m5.f_2 {
    // Selects which composable body this instance renders
    public final int branch;
    /**
     * Meaning depends on branch. In branch 0 selector is the callback, in branch 1 the city filter
     * state, in branch 2 the record map, in branch 3 the record, and in the default branch the
     * destination label string.
     */
    public final Object selector;
    public final Object items;
    public final Object state;

    /**
     * The first argument goes to items and the second to selector. Callers of branch 0, 2 or any
     * value above 3 must pass them in the order that body casts them.
     */
    public ShopScreenContent(Object obj, Object obj2, r0.y0_2 mutableState, int i) {
        this.branch = i;
        this.items = obj;
        this.selector = obj2;
        this.state = mutableState;
    }

    /**
     * Fixes branch 1. The first state, whose string is compared with record ids, goes to state,
     * and the second, the city filter, goes to selector.
     */
    public ShopScreenContent(r0.y0_2 mutableState, List list, r0.y0_2 mutableState2) {
        this.branch = 1;
        this.state = mutableState;
        this.items = list;
        this.selector = mutableState2;
    }

    /**
     * Fixes branch 3. The map is stored in state and the list in items, and the body passes them
     * to describeEntry in that order.
     */
    public ShopScreenContent(GroceryRecord groceryRecord, LinkedHashMap linkedHashMap, List list) {
        this.branch = 3;
        this.selector = groceryRecord;
        this.items = list;
        this.state = linkedHashMap;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        List filterEntriesByKind;
        switch (this.branch) {
            case 0:
                List list = (List) this.items;
                m5.c_2 function1 = (m5.c_2) this.selector;
                r0.y0_2 mutableState = (r0.y0_2) this.state;
                s.s_2 dropdownMenuScope = (s.s_2) obj;
                r0.r_2 composer = (r0.r_2) obj2;
                int intValue = ((Number) obj3).intValue();
                n5.j_2.e(dropdownMenuScope, "$this$DropdownMenu");
                // With an intValue of 16, 16 & 17 equals 16, so the second argument is false. With
                // 17 or 0 it is true.
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // Each pair gives one row: its d string is the key handed to the action, and
                    // its e string is the label shown through CategoryLabelLambda.
                    for (a5.i_2 pair : (Iterable<a5.i_2>) list) {
                        String str = (String) pair.d;
                        String str2 = (String) pair.e;
                        CategoryLabelLambda categoryLabelLambda = new CategoryLabelLambda(str2, 4);
                        Object obj4 = r0.n_2.a;
                        z0.d_2 composableLambda = z0.i_2.d(-361782046, categoryLabelLambda, composer);
                        boolean changed = composer.f(function1) | composer.f(str);
                        Object nextSlot = composer.P();
                        // The ShopActionTask is rebuilt and stored only when function1 or the key
                        // is flagged by composer.f, or when the slot still holds the r0.n_2.a
                        // marker. Otherwise the stored task from composer.P() is reused.
                        if (changed || nextSlot == obj4) {
                            nextSlot = new ShopActionTask(function1, str, mutableState, 6);
                            composer.l0(nextSlot);
                        }
                        o0.p_2.b(composableLambda, (m5.a_2) nextSlot, null, false, null, null, composer, 6);
                    }
                } else {
                    composer.V();
                }
                return a5.o_2.a;
            case 1:
                r0.y0_2 mutableState2 = (r0.y0_2) this.state;
                List list2 = (List) this.items;
                r0.o2_2 stateValue = (r0.y0_2) this.selector;
                u.c_2 lazyItemScope = (u.c_2) obj;
                r0.r_2 composer2 = (r0.r_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                n5.j_2.e(lazyItemScope, "$this$item");
                if (composer2.S(intValue2 & 1, (intValue2 & 17) != 16)) {
                    d1.r_2 resolve = n4.t_2.x(n4.t_2.E(composer2));
                    s.a1_2 provide = s.z0_2.a(s.h_2.g(8), d1.c_2.m, composer2, 6);
                    int currentCompositeKeyHash3 = Long.hashCode(composer2.T);
                    r0.m1_2 nextSlot2 = composer2.l();
                    d1.r_2 resolveModifier = d1.a_2.c(resolve, composer2);
                    c2.k_2.a.getClass();
                    c2.i_2 buttonColors = c2.j_2.b;
                    composer2.e0();
                    if (composer2.S) {
                        composer2.k(buttonColors);
                    } else {
                        composer2.o0();
                    }
                    r0.b_2.v(provide, c2.j_2.f, composer2);
                    r0.b_2.v(nextSlot2, c2.j_2.e, composer2);
                    c2.h_2 function2 = c2.j_2.g;
                    if (composer2.S || !n5.j_2.a(composer2.P(), Integer.valueOf(currentCompositeKeyHash3))) {
                        b.b_2.p(currentCompositeKeyHash3, composer2, currentCompositeKeyHash3, function2);
                    }
                    r0.b_2.v(resolveModifier, c2.j_2.d, composer2);
                    // The first option is marked while the held id string is empty. Its
                    // ToggleLambda follows the same reuse rule as below, keyed only on
                    // mutableState2.
                    boolean isEmpty = ((String) mutableState2.getValue()).length() == 0;
                    boolean changed2 = composer2.f(mutableState2);
                    Object nextSlot4 = composer2.P();
                    Object obj5 = r0.n_2.a;
                    if (changed2 || nextSlot4 == obj5) {
                        nextSlot4 = new ToggleLambda(mutableState2, 26);
                        composer2.l0(nextSlot4);
                    }
                    o0.a1_2.a(isEmpty, (m5.a_2) nextSlot4, ChoiceScreenKt.ShopLabelStyle, null, false, null, null, null, null, composer2, 384, 4088);
                    // The b0 call here and the p(false) then p(true) calls after the loop must
                    // keep this sequence around the entry rows.
                    composer2.b0(1533724634);
                    filterEntriesByKind = ChoiceScreenKt.filterEntriesByKind("shop", list2);
                    ArrayList arrayList = new ArrayList();
                    Iterator it = filterEntriesByKind.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        GroceryRecord groceryRecord = (GroceryRecord) next;
                        // An empty city filter keeps every shop entry. Otherwise only entries
                        // whose "city" field equals the filter exactly are kept, so a filter of
                        // "Lyon" drops an entry with city "lyon".
                        if (((String) stateValue.getValue()).length() == 0 || groceryRecord.getFieldValue("city").equals((String) stateValue.getValue())) {
                            arrayList.add(next);
                        }
                    }
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        GroceryRecord groceryRecord2 = (GroceryRecord) it2.next();
                        // An entry is marked when the held string matches its id through n5.j_2.a.
                        // Its EntryKindSupplier is recreated when either the state or this record
                        // is flagged as changed.
                        boolean areEqual2 = n5.j_2.a((String) mutableState2.getValue(), groceryRecord2.id);
                        boolean changed3 = composer2.f(mutableState2) | composer2.h(groceryRecord2);
                        Object nextSlot6 = composer2.P();
                        if (changed3 || nextSlot6 == obj5) {
                            nextSlot6 = new EntryKindSupplier(groceryRecord2, mutableState2, 0);
                            composer2.l0(nextSlot6);
                        }
                        o0.a1_2.a(areEqual2, (m5.a_2) nextSlot6, z0.i_2.d(-1150199761, new PriceLabelContent(groceryRecord2, 1), composer2), null, false, null, null, null, null, composer2, 384, 4088);
                    }
                    composer2.p(false);
                    composer2.p(true);
                } else {
                    composer2.V();
                }
                return a5.o_2.a;
            case 2:
                ArrayList arrayList2 = (ArrayList) this.items;
                LinkedHashMap linkedHashMap = (LinkedHashMap) this.selector;
                r0.o2_2 stateValue2 = (r0.y0_2) this.state;
                u.c_2 lazyItemScope2 = (u.c_2) obj;
                r0.r_2 composer3 = (r0.r_2) obj2;
                int intValue3 = ((Number) obj3).intValue();
                n5.j_2.e(lazyItemScope2, "$this$item");
                if (composer3.S(intValue3 & 1, (intValue3 & 17) != 16)) {
                    int size = arrayList2.size();
                    // When the key held in state is missing from the map, the lookup gives null
                    // and string concatenation prints "null". For example, 3 items give "3 à
                    // acheter chez null".
                    GroceryRecord groceryRecord3 = (GroceryRecord) linkedHashMap.get((String) stateValue2.getValue());
                    d8.b(size + " à acheter chez " + (groceryRecord3 != null ? groceryRecord3.getFieldValue("name") : null), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((j8) composer3.j(k8.a)).l, composer3, 0, 0, 65534);
                } else {
                    composer3.V();
                }
                return a5.o_2.a;
            case 3:
                GroceryRecord groceryRecord4 = (GroceryRecord) this.selector;
                List list3 = (List) this.items;
                LinkedHashMap linkedHashMap2 = (LinkedHashMap) this.state;
                s.b1_2 buttonScope = (s.b1_2) obj;
                r0.r_2 composer4 = (r0.r_2) obj2;
                int intValue4 = ((Number) obj3).intValue();
                n5.j_2.e(buttonScope, "$this$TextButton");
                if (composer4.S(intValue4 & 1, (intValue4 & 17) != 16)) {
                    // The text comes entirely from describeEntry, which gets the record, the map
                    // and the list in that order.
                    d8.b(ChoiceScreenKt.describeEntry(groceryRecord4, linkedHashMap2, list3), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer4, 0, 0, 131070);
                } else {
                    composer4.V();
                }
                return a5.o_2.a;
            default:
                GroceryRecord groceryRecord5 = (GroceryRecord) this.items;
                String str3 = (String) this.selector;
                r0.y0_2 mutableState3 = (r0.y0_2) this.state;
                s.b1_2 buttonScope2 = (s.b1_2) obj;
                r0.r_2 composer5 = (r0.r_2) obj2;
                int intValue5 = ((Number) obj3).intValue();
                n5.j_2.e(buttonScope2, "$this$Button");
                if (composer5.S(intValue5 & 1, (intValue5 & 17) != 16)) {
                    // A non-null record switches the prefix from "Ajouter à « " to "Enregistrer
                    // dans « ". A null record keeps the add wording.
                    StringBuilder sb = new StringBuilder("Ajouter à « ");
                    if (groceryRecord5 != null) {
                        sb = new StringBuilder("Enregistrer dans « ");
                    }
                    // A true flag replaces the whole caption with "Enregistrement…", and the
                    // prefix is then unused. With the flag false, a null record and str3 "Maison",
                    // the caption is "Ajouter à « Maison »".
                    boolean readFlag = ChoiceScreenKt.readFlag(mutableState3);
                    String str4 = "Enregistrement…";
                    if (!readFlag) {
                        StringBuilder append = sb.append(str3);
                        append.append(" »");
                        str4 = append.toString();
                    }
                    d8.b(str4, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131070);
                } else {
                    composer5.V();
                }
                return a5.o_2.a;
        }
    }
}
