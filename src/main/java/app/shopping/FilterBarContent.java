/*
 * Renders one of two filter-bar bodies for an item scope, chosen by classId, which each
 * constructor fixes. classId 0 stacks shop, city, list-status and sort choice rows plus a reset
 * control in a column. Any other value lays out a row with a compact city picker and a shop action
 * control. Both bodies read the current filter strings from the shared MutableState fields and
 * give each row a callback built over that same state. The value read back from the composer is
 * reused unless a captured state reports a change or nothing has been stored yet.
 */
package app.shopping;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.actionmode.StateUpdater;
import app.ui.compose.FilterResetAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class FilterBarContent implements Function3 {
    // Selects which of the merged content bodies runs
    public final int classId;
    /**
     * Typed as State so both constructors fit. The first constructor stores a MutableState, which
     * body 0 casts back to MutableState for the reset callback, while the other body only passes
     * it along.
     */
    public final State $totalAmountString$delegate;
    public final MutableState $shopFilterState$delegate;
    /**
     * Holds a MutableState from the first constructor and a GroceryViewModel from the second. Each
     * switch branch casts it to the type its own constructor stored, so the casts hold only
     * because classId and the stored type are set together.
     */
    public final Object $groceries;
    public final MutableState $cityFilterState$delegate;
    public final MutableState $listFilterState$delegate;
    /**
     * Mixed records that both bodies filter by kind to list shops and cities; each entry supplies
     * an option key from its id and a label from its "name" field.
     */
    public final List<GroceryRecord> $shops;
    public final MutableState $sortState$delegate;

    /**
     * Sets classId to 0, so invoke runs the column body with the shop, city, list, sort and reset
     * controls.
     */
    public FilterBarContent(MutableState shopFilterState, MutableState cityFilterState, MutableState listFilterState, MutableState sortState, MutableState totalAmountString, MutableState groceries, List<GroceryRecord> shops) {
        this.classId = 0;
        this.$shopFilterState$delegate = shopFilterState;
        this.$cityFilterState$delegate = cityFilterState;
        this.$listFilterState$delegate = listFilterState;
        this.$sortState$delegate = sortState;
        this.$totalAmountString$delegate = totalAmountString;
        this.$groceries = groceries;
        this.$shops = shops;
    }

    /**
     * Sets classId to 1; invoke routes every value other than 0 to the default row body.
     */
    public FilterBarContent(State totalAmountString, MutableState shopFilterState, GroceryViewModel groceries, MutableState cityFilterState, MutableState listFilterState, List<GroceryRecord> shops, MutableState sortState) {
        this.classId = 1;
        this.$totalAmountString$delegate = totalAmountString;
        this.$shopFilterState$delegate = shopFilterState;
        this.$groceries = groceries;
        this.$cityFilterState$delegate = cityFilterState;
        this.$listFilterState$delegate = listFilterState;
        this.$shops = shops;
        this.$sortState$delegate = sortState;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        int kind = this.classId;
        Unit unit = Unit.INSTANCE;
        d1.o_2 emptyModifier = d1.o_2.a;
        // Sentinel compared by identity with what composer.P() returns, to tell that no callback
        // has been stored yet.
        r0.u0_2 emptySlot = r0.n_2.a;
        List<GroceryRecord> records = this.$shops;
        Object groceries = this.$groceries;
        State totalAmountString = this.$totalAmountString$delegate;
        switch (kind) {
            case 0:
                {
                    // These casts are valid because only the first constructor sets classId 0, and
                    // it takes a MutableState for both values.
                    MutableState totalAmountState = (MutableState) totalAmountString;
                    MutableState groceriesState = (MutableState) groceries;
                    u.c_2 itemScope = (u.c_2) scope;
                    r0.r_2 composer = (r0.r_2) composerArg;
                    int changed = (Integer) changedArg;
                    // Throws NullPointerException if the item scope argument is null, before any
                    // composition work starts.
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    // Skips the content when the inputs are unchanged
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        s.r_2 columnPolicy = s.p_2.a(s.h_2.g(8), d1.c_2.p, composer, 6);
                        int keyHash = Long.hashCode(composer.T);
                        r0.m1_2 locals = composer.l();
                        d1.r_2 materialized = d1.a_2.c(emptyModifier, composer);
                        c2.i_2 nodeFactory = c2.j_2.b;
                        composer.e0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        r0.b_2.v(columnPolicy, c2.j_2.f, composer);
                        r0.b_2.v(locals, c2.j_2.e, composer);
                        c2.h_2 setKeyHash = c2.j_2.g;
                        // The key hash is written when composer.S is true or when the value read
                        // back differs from the current hash; an unchanged hash is not written
                        // again.
                        if (composer.S || !Intrinsics.areEqual(composer.P(), keyHash)) {
                            b.b_2.p(keyHash, composer, keyHash, setKeyHash);
                        }
                        r0.b_2.v(materialized, c2.j_2.d, composer);
                        MutableState shopFilter = this.$shopFilterState$delegate;
                        String shopValue = (String) shopFilter.getValue();
                        // Fixed shop choices come first as (key, label) pairs: "all" for every
                        // shop and "none" for entries without a shop.
                        List shopChoices = b5.l_2.I(new Pair[]{new Pair("all", "Tous les magasins"), new Pair("none", "Sans magasin")});
                        ArrayList shopRecords = ChoiceScreenKt.filterEntriesByKind("shop", records);
                        ArrayList shopOptions = new ArrayList(b5.n_2.X(shopRecords));
                        Iterator it = shopRecords.iterator();
                        while (it.hasNext()) {
                            GroceryRecord shopRecord = (GroceryRecord) it.next();
                            // Each shop record adds one pair, with its id as key and its "name"
                            // field as label, so two shop records give two pairs that join the two
                            // fixed ones from shopChoices.
                            shopOptions.add(new Pair(shopRecord.id, shopRecord.getFieldValue("name")));
                        }
                        ArrayList allShopOptions = b5.m_2.o0(shopChoices, shopOptions);
                        boolean shopChanged = composer.f(shopFilter);
                        Object onShopSelected = composer.P();
                        // The callback is rebuilt only when shopFilter reports a change or the
                        // read yields emptySlot, and the new one is then handed to composer.l0.
                        // Otherwise the earlier instance is reused, and the city, list, sort and
                        // reset callbacks below follow the same rule.
                        if (shopChanged || onShopSelected == emptySlot) {
                            // Each of the four rows builds a StateUpdater over its own state with
                            // a distinct integer, so the shop, city, list and sort rows never
                            // share an updater.
                            onShopSelected = new StateUpdater(shopFilter, 8);
                            composer.l0(onShopSelected);
                        }
                        ChoiceScreenKt.labeledValueRow("Disponible chez", shopValue, allShopOptions, false, (Function1) onShopSelected, composer, 6, 8);
                        MutableState cityFilter = this.$cityFilterState$delegate;
                        String cityValue = (String) cityFilter.getValue();
                        // Unlike the shop row, the catch-all city choice uses the empty string as
                        // its key, so only one fixed pair precedes the city records.
                        List cityChoices = a.a_2.G(new Pair("", "Toutes les villes"));
                        // City options are built the same way as shop options, from records of
                        // kind "city".
                        ArrayList cityRecords = ChoiceScreenKt.filterEntriesByKind("city", records);
                        ArrayList cityOptions = new ArrayList(b5.n_2.X(cityRecords));
                        Iterator it2 = cityRecords.iterator();
                        while (it2.hasNext()) {
                            GroceryRecord cityRecord = (GroceryRecord) it2.next();
                            cityOptions.add(new Pair(cityRecord.id, cityRecord.getFieldValue("name")));
                        }
                        ArrayList allCityOptions = b5.m_2.o0(cityChoices, cityOptions);
                        boolean cityChanged = composer.f(cityFilter);
                        Object onCitySelected = composer.P();
                        if (cityChanged || onCitySelected == emptySlot) {
                            onCitySelected = new StateUpdater(cityFilter, 9);
                            composer.l0(onCitySelected);
                        }
                        ChoiceScreenKt.labeledValueRow("Ville", cityValue, allCityOptions, false, (Function1) onCitySelected, composer, 6, 8);
                        MutableState listFilter = this.$listFilterState$delegate;
                        String listValue = (String) listFilter.getValue();
                        // The list-status row has only the fixed keys "", "needed" and "bought"
                        // and does not read records.
                        List listChoices = b5.l_2.I(new Pair[]{new Pair("", "Tous les produits"), new Pair("needed", "À acheter"), new Pair("bought", "Déjà achetés")});
                        boolean listChanged = composer.f(listFilter);
                        Object onListSelected = composer.P();
                        if (listChanged || onListSelected == emptySlot) {
                            onListSelected = new StateUpdater(listFilter, 10);
                            composer.l0(onListSelected);
                        }
                        ChoiceScreenKt.labeledValueRow("Dans la liste", listValue, listChoices, false, (Function1) onListSelected, composer, 390, 8);
                        MutableState sortState = this.$sortState$delegate;
                        String sortValue = (String) sortState.getValue();
                        // Sort offers only the "name" and "price" keys.
                        List sortChoices = b5.l_2.I(new Pair[]{new Pair("name", "Nom"), new Pair("price", "Prix")});
                        boolean sortChanged = composer.f(sortState);
                        Object onSortSelected = composer.P();
                        if (sortChanged || onSortSelected == emptySlot) {
                            onSortSelected = new StateUpdater(sortState, 11);
                            composer.l0(onSortSelected);
                        }
                        ChoiceScreenKt.labeledValueRow("Trier par", sortValue, sortChoices, false, (Function1) onSortSelected, composer, 390, 8);
                        // Non-short-circuit | makes every composer.f check run on each pass. The
                        // reset callback is rebuilt if any of the six states it captures changed.
                        boolean resetChanged = composer.f(totalAmountState) | composer.f(shopFilter) | composer.f(cityFilter) | composer.f(listFilter) | composer.f(sortState) | composer.f(groceriesState);
                        Object onReset = composer.P();
                        if (resetChanged || onReset == emptySlot) {
                            // The reset action captures the total, all four filter states and the
                            // groceries state.
                            FilterResetAction resetAction = new FilterResetAction(totalAmountState, shopFilter, cityFilter, listFilter, sortState, groceriesState, 2);
                            composer.l0(resetAction);
                            onReset = resetAction;
                        }
                        // The reset control is styled with ChoiceScreenKt.EmptyStyle, and onReset
                        // is the only callback passed to it here.
                        o0.g5_2.k((Function0) onReset, null, false, null, null, null, ChoiceScreenKt.EmptyStyle, composer, 805306368, 510);
                        composer.p(true);
                    } else {
                        // When the skip check fails, nothing is built and composer.V() runs
                        // instead; unit is returned either way.
                        composer.V();
                    }
                    return unit;
                }
            default:
                {
                    // This cast is valid because any non-zero classId comes from the second
                    // constructor, which stores a GroceryViewModel.
                    GroceryViewModel viewModel = (GroceryViewModel) groceries;
                    u.c_2 itemScope = (u.c_2) scope;
                    r0.r_2 composer = (r0.r_2) composerArg;
                    int changed = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    // Skips the content when the inputs are unchanged
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        d1.i_2 verticalAlignment = d1.c_2.n;
                        s.a1_2 rowPolicy = s.z0_2.a(s.h_2.g(12), verticalAlignment, composer, 54);
                        int keyHash = Long.hashCode(composer.T);
                        r0.m1_2 locals = composer.l();
                        d1.r_2 materialized = d1.a_2.c(emptyModifier, composer);
                        c2.i_2 nodeFactory = c2.j_2.b;
                        composer.e0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        c2.h_2 setMeasurePolicy = c2.j_2.f;
                        r0.b_2.v(rowPolicy, setMeasurePolicy, composer);
                        c2.h_2 setLocals = c2.j_2.e;
                        r0.b_2.v(locals, setLocals, composer);
                        c2.h_2 setKeyHash = c2.j_2.g;
                        if (composer.S || !Intrinsics.areEqual(composer.P(), keyHash)) {
                            b.b_2.p(keyHash, composer, keyHash, setKeyHash);
                        }
                        c2.h_2 setModifier = c2.j_2.d;
                        r0.b_2.v(materialized, setModifier, composer);
                        // An inner box wraps only the city picker; its node is set up with the
                        // same node factory and setter keys as the row.
                        d1.r_2 boxModifier = androidx.compose.foundation.layout.c_2.o(emptyModifier, 0.0F, 180, 1);
                        a2.p0_2 boxPolicy = s.k_2.d(d1.c_2.d, false);
                        int boxKeyHash = Long.hashCode(composer.T);
                        r0.m1_2 boxLocals = composer.l();
                        d1.r_2 boxMaterialized = d1.a_2.c(boxModifier, composer);
                        composer.e0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        r0.b_2.v(boxPolicy, setMeasurePolicy, composer);
                        r0.b_2.v(boxLocals, setLocals, composer);
                        if (composer.S || !Intrinsics.areEqual(composer.P(), boxKeyHash)) {
                            b.b_2.p(boxKeyHash, composer, boxKeyHash, setKeyHash);
                        }
                        r0.b_2.v(boxMaterialized, setModifier, composer);
                        // City options mirror body 0: one fixed pair with an empty key, then one
                        // pair per city record.
                        MutableState cityFilter = this.$cityFilterState$delegate;
                        String cityValue = (String) cityFilter.getValue();
                        List cityChoices = a.a_2.G(new Pair("", "Toutes les villes"));
                        ArrayList cityRecords = ChoiceScreenKt.filterEntriesByKind("city", records);
                        ArrayList cityOptions = new ArrayList(b5.n_2.X(cityRecords));
                        Iterator it = cityRecords.iterator();
                        while (it.hasNext()) {
                            GroceryRecord cityRecord = (GroceryRecord) it.next();
                            cityOptions.add(new Pair(cityRecord.id, cityRecord.getFieldValue("name")));
                        }
                        ArrayList allCityOptions = b5.m_2.o0(cityChoices, cityOptions);
                        boolean cityChanged = composer.f(cityFilter);
                        MutableState listFilter = this.$listFilterState$delegate;
                        // The city callback here also captures listFilter, so it is rebuilt when
                        // either state changes. It uses ListStateReducer instead of the
                        // single-state StateUpdater of body 0.
                        boolean cityOrListChanged = cityChanged | composer.f(listFilter);
                        Object onCitySelected = composer.P();
                        if (cityOrListChanged || onCitySelected == emptySlot) {
                            onCitySelected = new ListStateReducer(cityFilter, listFilter, 2);
                            composer.l0(onCitySelected);
                        }
                        // Passes an empty label and true for the boolean that every row in body 0
                        // sets to false.
                        ChoiceScreenKt.labeledValueRow("", cityValue, allCityOptions, true, (Function1) onCitySelected, composer, 3078, 0);
                        composer.p(true);
                        boolean totalChanged = composer.f(totalAmountString);
                        MutableState shopFilter = this.$shopFilterState$delegate;
                        // composer.h checks the view model while composer.f checks the two states;
                        // a change in any of the three rebuilds the action.
                        boolean actionChanged = totalChanged | composer.f(shopFilter) | composer.h(viewModel);
                        Object onAction = composer.P();
                        if (actionChanged || onAction == emptySlot) {
                            // The action captures the view model, the total and the shop filter.
                            onAction = new ShopActionTask(viewModel, totalAmountString, shopFilter, 7);
                            composer.l0(onAction);
                        }
                        Function0 onClick = (Function0) onAction;
                        s.v0_2 contentPadding = o0.b0_2.a;
                        // The control's content is a ComposeContentLambda built from the total and
                        // the sort state.
                        o0.g5_2.k(onClick, null, false, null, o0.b0_2.c(((o0.b1_2) composer.j(o0.d1_2.a)).s, composer), null, z0.i_2.d(1318492635, new ComposeContentLambda(2, totalAmountString, this.$sortState$delegate), composer), composer, 805306368, 494);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
        }
    }
}
