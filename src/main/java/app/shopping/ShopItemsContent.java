/*
 * Draws one row of an indexed item list by taking the GroceryRecord at the given index and
 * rendering it with ChoiceScreenKt.renderEntry, along with a select action and a done action. Both
 * actions are cached through the composer's P and l0. Each is rebuilt only when f or h returns
 * true for its inputs or the slot holds r0.n_2.a.
 */
package app.shopping;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ShopItemsContent implements Function4 {
  public final ArrayList items;
  public final LinkedHashMap itemIndex;
  public final r0.y0_2 shopSelection;
  public final r0.y0_2 packSelection;
  public final GroceryViewModel navigator;
  public final r0.y0_2 itemState;
  public final r0.y0_2 stateSetter;

  public ShopItemsContent(ArrayList items, LinkedHashMap itemIndex, r0.y0_2 shopSelection,
      r0.y0_2 packSelection, GroceryViewModel navigator, r0.y0_2 itemState,
      r0.y0_2 stateSetter) {
    this.items = items;
    this.itemIndex = itemIndex;
    this.shopSelection = shopSelection;
    this.packSelection = packSelection;
    this.navigator = navigator;
    this.itemState = itemState;
    this.stateSetter = stateSetter;
  }

  @Override
  public final Object invoke(Object scope, Object index, Object composer, Object changed) {
    u.c_2 $this$itemsIndexed = (u.c_2) scope;
    int idx = ((Number) index).intValue();
    r0.r_2 composer2 = (r0.r_2) composer;
    int changed2 = ((Number) changed).intValue();
    int flags = changed2;
    // Fold the scope and index checks into flags; e.g. changed 0 with f and d both true gives 4 |
    // 32 = 36, and 36 & 147 is 0, not 146, so the row is drawn.
    if ((changed2 & 6) == 0) flags |= composer2.f($this$itemsIndexed) ? 4 : 2;
    if ((flags & 48) == 0) flags |= composer2.d(idx) ? 32 : 16;
    if (composer2.S(flags & 1, (flags & 147) != 146)) {
      GroceryRecord item = (GroceryRecord) items.get(idx);
      // Opened here and closed by p(false) at the end of the drawn branch.
      composer2.b0(118844277);
      boolean selectChanged = composer2.f(shopSelection) | composer2.h(item)
          | composer2.f(packSelection);
      Object productNameSync$iv = composer2.P();
      if (selectChanged || productNameSync$iv == r0.n_2.a) {
        productNameSync$iv = new ProductNameSync(item, shopSelection, packSelection, 0);
        composer2.l0(productNameSync$iv);
      }
      Function0 selectAction = (Function0) productNameSync$iv;
      // The done action is rebuilt on changes to item and navigator only; itemState and
      // stateSetter are captured but not checked.
      boolean doneChanged = composer2.h(item) | composer2.h(navigator);
      Object doneAction$iv = composer2.P();
      if (doneChanged || doneAction$iv == r0.n_2.a) {
        doneAction$iv = new MarkItemDoneAction(item, navigator, itemState, stateSetter, 1);
        composer2.l0(doneAction$iv);
      }
      ChoiceScreenKt.renderEntry(item, itemIndex, selectAction, false, (Function0) doneAction$iv,
          composer2, 0, 8);
      composer2.p(false);
    } else {
      composer2.V();
    }
    return Unit.INSTANCE;
  }
}
