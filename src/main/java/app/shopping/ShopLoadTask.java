/*
 * Action run on invoke, with two modes that share one set of fields; payload and selection hold
 * different types in each mode. Mode 0, set by the first constructor, builds a LoadItemsAction
 * with tag 1 and hands it to ChoiceScreenKt.confirmSelection together with listState, tabState and
 * resultState. Mode 1 builds a one-entry map from shopKey and calls createEntries on
 * Catalog.instance with "list" and that map. It then passes the result, with a follow-up
 * CategoryLoadAction, to ChoiceScreenKt.loadEditorData.
 */
package app.shopping;

import android.content.SharedPreferences;
import app.ui.compose.CategoryLoadAction;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.Map;

public final class ShopLoadTask implements Function0 {
  public final int mode;

  public final GroceryRecord shops;
  public final Function1 onEvent;
  /**
   * Holds a Function0 callback in mode 0 and an r0.y0_2 state in mode 1.
   */
  public final Object payload;
  public final Function3 action;
  public final r0.y0_2 shopKey;
  public final r0.y0_2 packKey;
  public final SharedPreferences preferences;
  /**
   * Holds a GroceryRecord in mode 0 and an r0.y0_2 loading state in mode 1.
   */
  public final Object selection;
  public final r0.y0_2 listState;
  public final r0.y0_2 itemState;
  public final r0.y0_2 filterState;

  public final r0.y0_2 countState;
  public final r0.y0_2 tabState;
  public final r0.y0_2 resultState;

  public ShopLoadTask(GroceryRecord shops, Function1 onEvent, Function0 payload, Function3 action,
      r0.y0_2 shopKey, r0.y0_2 packKey, SharedPreferences preferences,
      GroceryRecord selection, r0.y0_2 listState, r0.y0_2 itemState,
      r0.y0_2 filterState, r0.y0_2 countState, r0.y0_2 tabState,
      r0.y0_2 resultState) {
    mode = 0;
    this.shops = shops;
    this.onEvent = onEvent;
    this.payload = payload;
    this.action = action;
    this.shopKey = shopKey;
    this.packKey = packKey;
    this.preferences = preferences;
    this.selection = selection;
    this.listState = listState;
    this.itemState = itemState;
    this.filterState = filterState;
    this.countState = countState;
    this.tabState = tabState;
    this.resultState = resultState;
  }

  public ShopLoadTask(r0.y0_2 shopKey, Function1 onEvent, r0.y0_2 packKey,
      r0.y0_2 listState, r0.y0_2 itemState, r0.y0_2 filterState, Function0 callback,
      Function3 action, r0.y0_2 countState, r0.y0_2 tabState,
      SharedPreferences preferences, GroceryRecord shops, r0.y0_2 resultState,
      r0.y0_2 selection, r0.y0_2 payload) {
    // Arguments go into the same fields as in mode 0, except payload and selection, which hold
    // states here.
    mode = 1;
    this.shopKey = shopKey;
    this.onEvent = onEvent;
    this.packKey = packKey;
    this.listState = listState;
    this.itemState = itemState;
    this.filterState = filterState;
    this.action = action;
    this.countState = countState;
    this.tabState = tabState;
    this.preferences = preferences;
    this.shops = shops;
    this.resultState = resultState;
    this.selection = selection;
    this.payload = payload;
  }

  @Override
  public final Object invoke() {
    int mode = this.mode;
    Unit unit = Unit.INSTANCE;
    // Read as plain Objects first and cast inside each branch, because their types depend on mode.
    Object secondPayload = this.payload;
    Object updatedPack = this.selection;
    switch (mode) {
      case 0: {
        Function0 callback = (Function0) secondPayload;
        GroceryRecord record = (GroceryRecord) updatedPack;
        LoadItemsAction loadAction = new LoadItemsAction(shops, onEvent, callback, action,
            shopKey, packKey, preferences, record, listState, itemState, filterState, countState, 1);
        ChoiceScreenKt.confirmSelection(loadAction, listState, tabState, resultState);
        break;
      }
      default: {
        r0.y0_2 loading = (r0.y0_2) updatedPack;
        r0.y0_2 publishAction = (r0.y0_2) secondPayload;
        Catalog catalog = Catalog.instance;
        // The name comes from t5.f_2.l0 applied to the shopKey string read at call time, then
        // converted with toString.
        String trimmedName = t5.f_2.l0((String) shopKey.getValue()).toString();
        Pair namePair = new Pair("name", trimmedName);
        Map fields = b5.x_2.Q(namePair);
        ArrayList created = catalog.createEntries("list", fields);
        // Built with tag 4 from the created entries, onEvent, packKey and the list, item and
        // filter states.
        CategoryLoadAction nextAction = new CategoryLoadAction(created, onEvent, packKey, listState, itemState, filterState, 4);
        // Receives the created entries directly as well as inside nextAction, with loading and
        // publishAction taken from the mode 1 fields.
        ChoiceScreenKt.loadEditorData(action, countState, tabState, preferences, shops, resultState, packKey, loading, publishAction, created, false, nextAction);
        break;
      }
    }
    return unit;
  }
}
