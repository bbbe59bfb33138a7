/*
 * Draws the name of the currently selected store as a text label, reading the selected key from
 * selectedStore and the record from storeMap on every composition. Mode 0 maps the key "none" to
 * the label "Sans magasin"; any other mode skips that check. Both modes fall back to an empty
 * string when the key has no record or the record has no name.
 */
package app.shopping;

import java.util.Map;

public final class StoreNameLabel implements function.Callback2 {
    public final int mode;
    public final Map storeMap;
    public final state.MutableState2 selectedStore;

    public StoreNameLabel(Map storeMap, state.MutableState2 selectedStore, int mode) {
        this.mode = mode;
        this.storeMap = storeMap;
        this.selectedStore = selectedStore;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                state.UiComposer composer = (state.UiComposer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // The label is redrawn only when the composer asks for it. With changed flags of
                // 2, (2 & 3) equals 2, so the composer may skip, and skipGroup keeps the earlier
                // output.
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    String str = (String) this.selectedStore.getValue();
                    String str2 = null;
                    if (runtime.Checks.areEqual(str, "none")) {
                        str2 = "Sans magasin";
                    } else {
                        GroceryRecord groceryRecord = (GroceryRecord) this.storeMap.get(this.selectedStore.getValue());
                        if (groceryRecord != null) {
                            str2 = groceryRecord.getValue("name");
                        }
                        if (str2 == null) {
                            str2 = "";
                        }
                    }
                    material.TextLabel.draw(str2, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipGroup();
                }
                return core.VoidResult.INSTANCE;
            default:
                state.UiComposer composer2 = (state.UiComposer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                if (composer2.shouldCompose(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Without the "none" case, a "none" key is looked up in storeMap like any
                    // other key.
                    GroceryRecord groceryRecord2 = (GroceryRecord) this.storeMap.get(this.selectedStore.getValue());
                    String value = groceryRecord2 != null ? groceryRecord2.getValue("name") : null;
                    if (value == null) {
                        value = "";
                    }
                    material.TextLabel.draw(value, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipGroup();
                }
                return core.VoidResult.INSTANCE;
        }
    }
}
