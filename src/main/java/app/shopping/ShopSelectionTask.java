/*
 * Action run on invoke for picking a shop, with modes that share loosely typed fields. Modes 0 and
 * 1 differ only in the tag given to RefreshAction, which is passed to
 * ChoiceScreenKt.confirmSelection with shopLabel, packState and errorState. Mode 2, set by the
 * second constructor, applies a chosen key. It raises the loading flag, stores the key and fills
 * shopLabel and categoryState from the matching choice. It then looks for the record for that key
 * in the current shop and either sets packState to its id or clears the shop and reports an error.
 */
package app.shopping;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ShopSelectionTask implements Function0 {
  public final int mode;
  public final GroceryRecord catalog;
  public final Object firstPayload;
  public final Object secondPayload;
  public final r0.y0_2 loading;
  public final r0.y0_2 selectedKey;
  /**
   * Holds SharedPreferences in modes 0 and 1 and an r0.y0_2 kind state in mode 2.
   */
  public final Object packType;
  /**
   * Holds a GroceryRecord in modes 0 and 1 and the chosen key String in mode 2.
   */
  public final Object packCode;
  public final r0.y0_2 shopLabel;
  public final r0.y0_2 categoryState;
  public final r0.y0_2 inheritFlag;
  public final r0.y0_2 shopState;
  public final r0.y0_2 packState;
  public final r0.y0_2 errorState;

  public ShopSelectionTask(GroceryRecord catalog, Function0 firstPayload, Function3 secondPayload,
      r0.y0_2 loading, r0.y0_2 selectedKey, SharedPreferences packType,
      GroceryRecord packCode, r0.y0_2 shopLabel, r0.y0_2 categoryState,
      r0.y0_2 inheritFlag, r0.y0_2 shopState, r0.y0_2 packState,
      r0.y0_2 errorState, int mode) {
    // The mode comes from the caller, but the default branch casts fields to the mode 2 layout, so
    // only 0 and 1 fit this constructor.
    this.mode = mode;
    this.catalog = catalog;
    this.firstPayload = firstPayload;
    this.secondPayload = secondPayload;
    this.loading = loading;
    this.selectedKey = selectedKey;
    this.packType = packType;
    this.packCode = packCode;
    this.shopLabel = shopLabel;
    this.categoryState = categoryState;
    this.inheritFlag = inheritFlag;
    this.shopState = shopState;
    this.packState = packState;
    this.errorState = errorState;
  }

  public ShopSelectionTask(String packCode, List firstPayload, GroceryRecord catalog,
      ArrayList secondPayload, r0.y0_2 loading, r0.y0_2 selectedKey,
      r0.y0_2 shopLabel, r0.y0_2 categoryState, r0.y0_2 inheritFlag,
      r0.y0_2 shopState, r0.y0_2 packState, r0.y0_2 errorState,
      r0.y0_2 packType) {
    mode = 2;
    this.packCode = packCode;
    this.firstPayload = firstPayload;
    this.catalog = catalog;
    this.secondPayload = secondPayload;
    this.loading = loading;
    this.selectedKey = selectedKey;
    this.shopLabel = shopLabel;
    this.categoryState = categoryState;
    this.inheritFlag = inheritFlag;
    this.shopState = shopState;
    this.packState = packState;
    this.errorState = errorState;
    this.packType = packType;
  }

  @Override
  public final Object invoke() {
    int mode = this.mode;
    Unit unit = Unit.INSTANCE;
    switch (mode) {
      case 0: {
        Function0 callback = (Function0) this.firstPayload;
        Function3 content = (Function3) this.secondPayload;
        SharedPreferences preferences = (SharedPreferences) this.packType;
        GroceryRecord record = (GroceryRecord) this.packCode;
        RefreshAction action = new RefreshAction(catalog, callback, content, loading,
            selectedKey, preferences, record, shopLabel, categoryState, inheritFlag,
            shopState, 0);
        ChoiceScreenKt.confirmSelection(action, shopLabel, packState, errorState);
        break;
      }
      case 1: {
        Function0 callback = (Function0) this.firstPayload;
        Function3 content = (Function3) this.secondPayload;
        SharedPreferences preferences = (SharedPreferences) this.packType;
        GroceryRecord record = (GroceryRecord) this.packCode;
        RefreshAction action = new RefreshAction(catalog, callback, content, loading,
            selectedKey, preferences, record, shopLabel, categoryState, inheritFlag,
            shopState, 1);
        ChoiceScreenKt.confirmSelection(action, shopLabel, packState, errorState);
        break;
      }
      default: {
        String key = (String) this.packCode;
        List choices = (List) this.firstPayload;
        ArrayList records = (ArrayList) this.secondPayload;
        r0.y0_2 kindState = (r0.y0_2) this.packType;
        ChoiceScreenKt.setFlag(loading, true);
        selectedKey.setValue(key);
        GroceryRecord found = ChoiceScreenKt.findChoice(choices, catalog.id, key);
        String serialized = ChoiceScreenKt.serialize(found);
        shopLabel.setValue(serialized);
        // Takes the category only when a choice was found and its inherit field is not "true";
        // otherwise stores "__inherit__". E.g. inherit "true" gives "__inherit__".
        categoryState.setValue((found != null && !found.getFieldValue("inherit").equals(
            "true")) ? found.getFieldValue("category") : "__inherit__");
        inheritFlag.setValue(Boolean.FALSE);
        // Look up the record matching the chosen key in the currently selected shop
        int index = 0;
        // found is overwritten here, so categoryState above uses the findChoice result while
        // packState below uses this search.
        while (true) {
          if (index >= records.size()) {
            found = null;
            break;
          }
          Object obj = records.get(index);
          index++;
          GroceryRecord candidate = (GroceryRecord) obj;
          // Both the rebuilt choice key and the record's shop field must match; a record with the
          // same key in another shop is skipped.
          if (ChoiceScreenKt.buildChoiceKey(candidate).equals(key) && candidate.getFieldValue(
              "shop").equals(shopState.getValue())) {
            found = (GroceryRecord) obj;
            break;
          }
        }
        // An empty shop never raises the error; e.g. shop "A" with no match clears shop and pack
        // and sets the message, while shop "" with no match stores "" as the pack.
        if (((String) shopState.getValue()).length() > 0 && found == null) {
          shopState.setValue("");
          packState.setValue("");
          errorState.setValue("Choisissez un magasin pour ce conditionnement");
        } else {
          packState.setValue(found != null && found.id != null ? found.id : "");
        }
        // An empty key marks an item; any other key marks a pack.
        kindState.setValue(key.length() == 0 ? "item" : "pack");
        break;
      }
    }
    return unit;
  }
}
