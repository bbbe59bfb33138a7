/*
 * Composes one edit row in a lazy list. The index selects a GroceryRecord from items, its recordId
 * fetches a PreparedShoppingRow from productMap, and that row yields a ShoppingRowModel for the
 * current filter value. ListDefaults.buildCartState combines rows, purchasesMap, the enabled flag,
 * the navigator and several states with the item into a CartState. Two ItemLambda actions and a
 * RowLambda are cached in the composer's remember slots and passed, together with the model and
 * the cart state, to ListDefaults.EditActionBar.
 */
package app.shopping;

import java.util.List;
import java.util.Map;

public final class ProductItemContent implements function.ComposeFunction4 {
    public final List items;
    public final Map productMap;
    public final Map purchasesMap;
    public final state.MutableState2 selectedState;
    public final state.MutableState2 filterState;
    public final List rows;
    public final SettingsState navigator;
    public final boolean enabled;
    public final state.MutableState2 sortState;
    public final state.MutableState2 queryState;
    public final state.MutableState2 scrollState;
    public final state.MutableState2 expandedState;
    public final state.MutableState2 pendingState;

    public ProductItemContent(List items, Map productMap, Map purchasesMap, state.MutableState2 selectedState, state.MutableState2 filterState, List rows, SettingsState navigator, boolean enabled, state.MutableState2 sortState, state.MutableState2 queryState, state.MutableState2 scrollState, state.MutableState2 expandedState, state.MutableState2 pendingState) {
        this.items = items;
        this.productMap = productMap;
        this.purchasesMap = purchasesMap;
        this.selectedState = selectedState;
        this.filterState = filterState;
        this.rows = rows;
        this.navigator = navigator;
        this.enabled = enabled;
        this.sortState = sortState;
        this.queryState = queryState;
        this.scrollState = scrollState;
        this.expandedState = expandedState;
        this.pendingState = pendingState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        compose.ItemScope scope = (compose.ItemScope) scopeArg;
        int intValue = ((Number) indexArg).intValue();
        state.UiComposer composer = (state.UiComposer) composerArg;
        int intValue2 = ((Number) changedArg).intValue();
        int changed = intValue2;
        // Bits 1–2 carry the scope's change state. When the caller left them 0, the composer
        // compares the scope itself and stores 4 for changed or 2 for same.
        if ((intValue2 & 6) == 0) {
            changed = intValue2 | (composer.changed(scope) ? 4 : 2);
        }
        // Bits 4–5 do the same for the index: 32 for changed and 16 for same.
        if ((intValue2 & 0x30) == 0) {
            changed |= composer.changedInt(intValue) ? 32 : 16;
        }
        // Work can be skipped only when the masked flags equal 146 (2 + 16 + 128), meaning scope
        // and index are both unchanged, bit 0x80 is set and bit 0 is clear; any other combination
        // recomposes the item.
        if (composer.shouldCompose(changed & 1, (changed & 0x93) != 146)) {
            // indexArg must be a valid position in items; List.get throws otherwise.
            GroceryRecord item = (GroceryRecord) this.items.get(intValue);
            composer.startGroup(-1491839450);
            Map map = this.productMap;
            String str = item.recordId;
            PreparedShoppingRow preparedShoppingRow = (PreparedShoppingRow) collections.MapLookups.require(str, map);
            PreparedShoppingRow preparedShoppingRow2 = preparedShoppingRow;
            state.MutableState2 mutableState2 = this.filterState;
            ShoppingRowModel shoppingRow = preparedShoppingRow2.rowFor((String) mutableState2.getValue(), false);
            state.MutableState2 mutableState22 = this.scrollState;
            state.MutableState2 mutableState23 = this.expandedState;
            List list = this.rows;
            state.MutableState2 mutableState24 = this.selectedState;
            Map map2 = this.purchasesMap;
            boolean z = this.enabled;
            SettingsState settingsState = this.navigator;
            state.MutableState2 mutableState25 = this.sortState;
            state.MutableState2 mutableState26 = this.queryState;
            CartState buildCartState = ListDefaults.buildCartState(list, mutableState24, map2, z, settingsState, mutableState25, mutableState26, mutableState22, mutableState23, item);
            // The non-short-circuit | makes every changed check run on each pass, so the composer
            // reads the same sequence of slots every time. The remembered lambda is rebuilt when
            // purchasesMap, item or selectedState changed, or when no value has been stored yet.
            boolean z2 = composer.changedInstance(map2) | composer.changedInstance(item);
            state.MutableState2 mutableState27 = this.selectedState;
            boolean f = z2 | composer.changed(mutableState27);
            Object obj;
            Object P = composer.rememberedValue();
            state.EmptySentinel empty = state.ComposerDefaults.empty;
            if (f || P == empty) {
                P = new ItemLambda(map2, item, mutableState27, 4);
                composer.updateRememberedValue(P);
            }
            function.Action action = (function.Action) P;
            boolean h = (composer.changedInstance(map2) | composer.changedInstance(item)) | composer.changed(mutableState27);
            Object P2 = composer.rememberedValue();
            if (h || P2 == empty) {
                // Takes the same inputs as the lambda above but uses mode 5, so the two actions
                // differ only by that mode. The three remember calls must keep this order because
                // rememberedValue reads slots in sequence.
                P2 = new ItemLambda(map2, item, mutableState27, 5);
                composer.updateRememberedValue(P2);
            }
            function.Action action2 = (function.Action) P2;
            boolean h1 = composer.changedInstance(item);
            // The third lambda is keyed on item, selectedState, filterState, purchasesMap, rows
            // and navigator.
            boolean h2 = (composer.changed(mutableState27) | h1) | composer.changed(mutableState2);
            Map map3 = this.purchasesMap;
            boolean h3 = composer.changedInstance(map3) | h2;
            List list2 = this.rows;
            boolean h4 = h3 | composer.changedInstance(list2);
            SettingsState settingsState2 = this.navigator;
            boolean h5 = h4 | composer.changedInstance(settingsState2);
            Object P3 = composer.rememberedValue();
            if (h5 || P3 == empty) {
                state.MutableState2 mutableState28 = this.sortState;
                Map map4 = this.purchasesMap;
                state.MutableState2 mutableState29 = this.selectedState;
                state.MutableState2 mutableState210 = this.pendingState;
                List list3 = this.rows;
                RowLambda rowLambda = new RowLambda(item, map4, mutableState29, mutableState2, mutableState210, list3, settingsState2, mutableState28, mutableState26, 1);
                composer.updateRememberedValue(rowLambda);
                obj = rowLambda;
            } else {
                obj = P3;
            }
            // Receives, in this order, the filtered row model, the two item actions, the cart
            // state and the row lambda.
            ListDefaults.EditActionBar(shoppingRow, action, action2, buildCartState, (function.Action) obj, composer, 0, 0);
            // Closes the group opened with key -1491839450 before the item content.
            composer.endGroup(false);
        } else {
            composer.skipGroup();
        }
        return core.VoidResult.INSTANCE;
    }
}
