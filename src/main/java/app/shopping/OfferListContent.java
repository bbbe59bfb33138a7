/*
 * Renders one catalogue row for the item at the given index. It turns the item's tags from
 * offersByName into text with a stored TagJoinTransform, and it looks the item's key up in
 * products to decide cart membership, the quantity text and an optional CartState. It also formats
 * the price of the offer found by ItemUtils.findOffer in euros, then passes everything, with
 * select, update and expand callbacks, to ListComposablesKt.ShopPicker. The callbacks are stored
 * through the composer and rebuilt only when the comparison calls on the values they capture
 * return true, or when the stored value read back is s0.n_2.a.
 */
package app.shopping;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import collections.EmptyList;
import function.Function0;
import function.Function1;
import function.Function4;
import kotlin.Intrinsics;
import lang.Unit;
import state.ComposerImpl;
import state.MutableState;

public final class OfferListContent implements Function4 {
   /**
    * Chooses between the two branches of invoke, 0 and any other value; besides group keys and
    * callback ids, the branches also use different TagJoinTransform instances.
    */
   public final int kind;
   public final List items;
   /**
    * Maps an item's key to its list of tags; a missing key counts as having no tags.
    */
   public final Map offersByName;
   /**
    * Searched by key for the cart product and by ItemUtils.findOffer for the offer; it is also
    * captured by the update callback and passed to CartUtils.buildCartState.
    */
   public final List products;
   /**
    * Must hold a List, since a row counts as selected when its key is contained in it.
    */
   public final MutableState selectedNames;
   public final MutableState quantityState;
   public final SettingsState handler;
   public final MutableState expandedState;
   public final MutableState loading;
   public final MutableState enabled;
   public final MutableState actionState;
   public final MutableState pendingState;
   public final Map priceLabels;
   public final boolean compact;
   public final MutableState startState;
   public final MutableState endState;

   public OfferListContent(List items, Map offersByName, List products, MutableState selectedNames, MutableState quantityState, SettingsState handler, MutableState expandedState, MutableState loading, MutableState enabled, MutableState actionState, MutableState pendingState, Map priceLabels, boolean compact, MutableState startState, MutableState endState, int kind) {
      this.kind = kind;
      this.items = items;
      this.offersByName = offersByName;
      this.products = products;
      this.selectedNames = selectedNames;
      this.quantityState = quantityState;
      this.handler = handler;
      this.expandedState = expandedState;
      this.loading = loading;
      this.enabled = enabled;
      this.actionState = actionState;
      this.pendingState = pendingState;
      this.priceLabels = priceLabels;
      this.compact = compact;
      this.startState = startState;
      this.endState = endState;
   }

   // Renders one row of an indexed lazy list; both kinds differ only in group keys and callback ids.
   @Override
   public final Object invoke(Object var1, Object var2, Object var3, Object var4) {
      MutableState loading = this.loading;
      s0.t0_2 empty = s0.n_2.a;
      EmptyList emptyList = EmptyList.INSTANCE;
      Map offersByName = this.offersByName;
      List items = this.items;
      List products = this.products;
      MutableState selectedNames = this.selectedNames;
      MutableState expandedState = this.expandedState;
      // Starts empty on every call and is overwritten only when a quantity is found, so ShopPicker
      // never receives null for it.
      String quantityText = "";
      switch(this.kind) {
      case 0: {
         u.c_2 $this$itemsIndexed = (u.c_2)var1;
         int index = ((Number)var2).intValue();
         ComposerImpl $composer = (ComposerImpl)var3;
         int $changed = ((Number)var4).intValue();
         int $dirty;
         // When $changed has neither 2 nor 4 set, 4 or 2 is added from the composer's check of the
         // receiver; likewise, 32 or 16 is added for the index when neither 16 nor 32 is set.
         if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.f($this$itemsIndexed) ? 4 : 2);
         } else {
            $dirty = $changed;
         }

         if (($changed & 48) == 0) {
            $dirty |= $composer.d(index) ? 32 : 16;
         }

         // Worked case: $changed 0 with both checks true gives $dirty 36, and 36 & 147 = 0, not
         // 146, so the second argument is true. It is false only when 2, 16 and 128 are set and 1
         // is clear, as in 146.
         if ($composer.S($dirty & 1, ($dirty & 147) != 146)) {
            // Throws IndexOutOfBoundsException when index lies outside items.
            CatalogueItem item = (CatalogueItem)items.get(index);
            $composer.b0(1010656671);
            String key = item.key;
            List offers = (List)offersByName.get(key);
            // A key with no entry falls back to EmptyList.INSTANCE, so e5.m_2.c0 is never given
            // null.
            List tags = offers == null ? emptyList : offers;
            Object transform = $composer.P();
            // The transform captures nothing, so no comparison is made: it is stored when s0.n_2.a
            // is read back and reused afterwards.
            if (transform == empty) {
               transform = TagJoinTransform.primary;
               $composer.m0(transform);
            }

            String tagsText = e5.m_2.c0(tags, " · ", null, null, (Function1)transform, 30);
            CatalogueItem cartProduct = ShoppingRecords.findProduct(key, products);
            // A product found for the key but empty counts as not in the cart; the same empty
            // check is repeated below for the quantity and the cart state.
            boolean inCart = cartProduct != null && !cartProduct.isEmpty();
            boolean loadingFlag = CartUtils.readFlag(loading);
            boolean selected = ((List)selectedNames.getValue()).contains(key);
            // Using | rather than || makes both comparison calls run on every pass; the select
            // action is rebuilt when either returns true or when the value read back is s0.n_2.a.
            boolean selectChanged = $composer.f(selectedNames) | $composer.h(item);
            Object onSelect = $composer.P();
            if (selectChanged || onSelect == empty) {
               onSelect = new ChoiceAction(item, selectedNames, 0);
               $composer.m0(onSelect);
            }

            Function0 selectAction = (Function0)onSelect;
            boolean productsChanged = $composer.h(products);
            MutableState quantityState = this.quantityState;
            boolean quantityChanged = productsChanged | $composer.f(quantityState);
            SettingsState handler = this.handler;
            // Only products, quantityState, handler and item take part in this check; enabled,
            // actionState and pendingState are captured when the callback is created, but a new
            // state object there alone does not rebuild it.
            boolean updateChanged = quantityChanged | $composer.h(handler) | $composer.h(item);
            Object onUpdate = $composer.P();
            MutableState pendingState = this.pendingState;
            if (updateChanged || onUpdate == empty) {
               MutableState actionState = this.actionState;
               MutableState enabled = this.enabled;
               List productList = this.products;
               // The trailing 0 here and 1 in the other branch, like the select and expand ids 0
               // and 1 versus 2 and 3, are the only argument differences between the branches'
               // callbacks.
               onUpdate = new ChoiceUpdateAction(item, handler, enabled, productList, quantityState, actionState, pendingState, 0);
               $composer.m0(onUpdate);
            }

            Function0 updateAction = (Function0)onUpdate;
            boolean expandChanged = $composer.f(expandedState) | $composer.h(item);
            Object onExpand = $composer.P();
            if (expandChanged || onExpand == empty) {
               onExpand = new ChoiceAction(item, expandedState, 1);
               $composer.m0(onExpand);
            }

            Function0 expandAction = (Function0)onExpand;
            CatalogueItem offer = ItemUtils.findOffer(item, products);
            BigDecimal amount;
            String priceText;
            // A price appears only when an offer exists and w5.l_2.o returns a non-null BigDecimal
            // for its amount field; otherwise priceText ends as the empty string below.
            if (offer != null && (amount = w5.l_2.o(offer.getField("amount"))) != null) {
               // Read only so that the class is initialised.
               Object fieldNames = SyncUtils.frenchFieldNames;
               // The amount is rounded to two decimals with HALF_UP before French currency
               // formatting: 3.145 becomes 3.15 and prints with a comma separator and the euro
               // sign after it, roughly "3,15 €".
               priceText = NumberFormat.getCurrencyInstance(Locale.FRANCE).format(amount.setScale(2, RoundingMode.HALF_UP));
               Intrinsics.checkNotNullExpressionValue(priceText, "format(...)");
            } else {
               priceText = null;
            }

            if (priceText == null) {
               priceText = "";
            }

            CatalogueItem quantityProduct = ShoppingRecords.findProduct(key, products);
            String quantity;
            // The formatted quantity comes only from a found, non-empty product; a missing or
            // empty product leaves quantity null and quantityText at its empty start value.
            if (quantityProduct != null) {
               if (quantityProduct.isEmpty()) {
                  quantityProduct = null;
               }

               if (quantityProduct != null) {
                  quantity = ShoppingRecords.formatQuantity(quantityProduct);
               } else {
                  quantity = null;
               }
            } else {
               quantity = null;
            }

            if (quantity != null) {
               quantityText = quantity;
            }

            CatalogueItem stateProduct = ShoppingRecords.findProduct(key, products);
            CartState cartState;
            if (stateProduct != null) {
               if (stateProduct.isEmpty()) {
                  stateProduct = null;
               }

               // CartUtils.buildCartState receives the shared states and the product only for a
               // product that is in the cart; for a missing or empty product ShopPicker gets null.
               if (stateProduct != null) {
                  MutableState startState = this.startState;
                  MutableState endState = this.endState;
                  cartState = CartUtils.buildCartState(this.products, this.expandedState, this.priceLabels, this.compact, handler, this.actionState, pendingState, startState, endState, stateProduct);
               } else {
                  cartState = null;
               }
            } else {
               cartState = null;
            }

            // The callbacks, the tag, price and quantity texts and the cart state all meet here,
            // and the enabled value is read fresh from its state on every pass.
            ListComposablesKt.ShopPicker(item, tagsText, inCart, loadingFlag, selected, selectAction, updateAction, expandAction, priceText, quantityText, cartState, (Boolean)this.enabled.getValue(), $composer, 0);
            $composer.p(false);
         } else {
            $composer.V();
         }

         return Unit.INSTANCE;
      }
      default: {
         u.c_2 $this$itemsIndexed = (u.c_2)var1;
         int index = ((Number)var2).intValue();
         ComposerImpl $composer = (ComposerImpl)var3;
         int $changed = ((Number)var4).intValue();
         int $dirty;
         if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.f($this$itemsIndexed) ? 4 : 2);
         } else {
            $dirty = $changed;
         }

         if (($changed & 48) == 0) {
            $dirty |= $composer.d(index) ? 32 : 16;
         }

         if ($composer.S($dirty & 1, ($dirty & 147) != 146)) {
            // The steps from here match kind 0 except for this group key,
            // TagJoinTransform.secondary and the callback ids 2, 3 and 1, so a change to one
            // branch needs the same change in the other to keep rows alike.
            CatalogueItem item = (CatalogueItem)items.get(index);
            $composer.b0(971388862);
            String key = item.key;
            List offers = (List)offersByName.get(key);
            List tags = offers == null ? emptyList : offers;
            Object transform = $composer.P();
            if (transform == empty) {
               transform = TagJoinTransform.secondary;
               $composer.m0(transform);
            }

            String tagsText = e5.m_2.c0(tags, " · ", null, null, (Function1)transform, 30);
            CatalogueItem cartProduct = ShoppingRecords.findProduct(key, products);
            boolean inCart = cartProduct != null && !cartProduct.isEmpty();
            boolean loadingFlag = CartUtils.readFlag(loading);
            boolean selected = ((List)selectedNames.getValue()).contains(key);
            boolean selectChanged = $composer.f(selectedNames) | $composer.h(item);
            Object onSelect = $composer.P();
            if (selectChanged || onSelect == empty) {
               onSelect = new ChoiceAction(item, selectedNames, 2);
               $composer.m0(onSelect);
            }

            Function0 selectAction = (Function0)onSelect;
            boolean productsChanged = $composer.h(products);
            MutableState quantityState = this.quantityState;
            boolean quantityChanged = productsChanged | $composer.f(quantityState);
            SettingsState handler = this.handler;
            boolean updateChanged = quantityChanged | $composer.h(handler) | $composer.h(item);
            Object onUpdate = $composer.P();
            MutableState pendingState = this.pendingState;
            if (updateChanged || onUpdate == empty) {
               MutableState actionState = this.actionState;
               MutableState enabled = this.enabled;
               List productList = this.products;
               onUpdate = new ChoiceUpdateAction(item, handler, enabled, productList, quantityState, actionState, pendingState, 1);
               $composer.m0(onUpdate);
            }

            Function0 updateAction = (Function0)onUpdate;
            boolean expandChanged = $composer.f(expandedState) | $composer.h(item);
            Object onExpand = $composer.P();
            if (expandChanged || onExpand == empty) {
               onExpand = new ChoiceAction(item, expandedState, 3);
               $composer.m0(onExpand);
            }

            Function0 expandAction = (Function0)onExpand;
            CatalogueItem offer = ItemUtils.findOffer(item, products);
            BigDecimal amount;
            String priceText;
            if (offer != null && (amount = w5.l_2.o(offer.getField("amount"))) != null) {
               // Read only so that the class is initialised.
               Object fieldNames = SyncUtils.frenchFieldNames;
               priceText = NumberFormat.getCurrencyInstance(Locale.FRANCE).format(amount.setScale(2, RoundingMode.HALF_UP));
               Intrinsics.checkNotNullExpressionValue(priceText, "format(...)");
            } else {
               priceText = null;
            }

            if (priceText == null) {
               priceText = "";
            }

            CatalogueItem quantityProduct = ShoppingRecords.findProduct(key, products);
            String quantity;
            if (quantityProduct != null) {
               if (quantityProduct.isEmpty()) {
                  quantityProduct = null;
               }

               if (quantityProduct != null) {
                  quantity = ShoppingRecords.formatQuantity(quantityProduct);
               } else {
                  quantity = null;
               }
            } else {
               quantity = null;
            }

            if (quantity != null) {
               quantityText = quantity;
            }

            // This is the third lookup for the same key, separate from the two above, and it also
            // treats an empty product as absent.
            CatalogueItem stateProduct = ShoppingRecords.findProduct(key, products);
            CartState cartState;
            if (stateProduct != null) {
               if (stateProduct.isEmpty()) {
                  stateProduct = null;
               }

               if (stateProduct != null) {
                  MutableState startState = this.startState;
                  MutableState endState = this.endState;
                  cartState = CartUtils.buildCartState(this.products, this.expandedState, this.priceLabels, this.compact, handler, this.actionState, pendingState, startState, endState, stateProduct);
               } else {
                  cartState = null;
               }
            } else {
               cartState = null;
            }

            ListComposablesKt.ShopPicker(item, tagsText, inCart, loadingFlag, selected, selectAction, updateAction, expandAction, priceText, quantityText, cartState, (Boolean)this.enabled.getValue(), $composer, 0);
            $composer.p(false);
         } else {
            $composer.V();
         }

         return Unit.INSTANCE;
      }
      }
   }
}
