/*
 * Builds one item of an indexed list. The record at the index is looked up, its city's name is
 * resolved through withElement, and the active price records pointing at it are counted. These
 * three values, plus a remembered ItemAction, go to ShoppingListComposables.editableHeader.
 */
package app.shopping;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class ShopItemRow implements m5.g_2 {
    public final List targetShape;
    public final LinkedHashMap withElement;
    public final List target;
    public final r0.y0_2 shape;

    public ShopItemRow(List list, LinkedHashMap linkedHashMap, List list2, r0.y0_2 mutableState) {
        this.targetShape = list;
        this.withElement = linkedHashMap;
        this.target = list2;
        this.shape = mutableState;
    }

    @Override
    public final Object k(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        u.c_2 itemScope = (u.c_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        r0.r_2 composer = (r0.r_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        // If bits 6 of changed are clear, the scope bit is added: 4 when composer.f(itemScope) is
        // true, else 2. Bits 48 do the same for index with 32 or 16. For example, changed 0 with
        // both false gives dirty 18; 18 & 147 is 18, not 146, so S gets true.
        if ((changed & 6) == 0) {
            dirty = (composer.f(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        if (composer.S(dirty & 1, (dirty & 147) != 146)) {
            GroceryRecord groceryRecord = (GroceryRecord) this.targetShape.get(index);
            composer.b0(579475348);
            String fieldValue = groceryRecord.getFieldValue("city");
            GroceryRecord groceryRecord2 = (GroceryRecord) this.withElement.get(fieldValue);
            // A city with no record in withElement and a null name both end up as the empty
            // string.
            String fieldValue2 = groceryRecord2 != null ? groceryRecord2.getFieldValue("name") : null;
            if (fieldValue2 == null) {
                fieldValue2 = "";
            }
            // Count the active price entries recorded for this shop
            List list = this.target;
            int priceCount = 0;
            if (!list.isEmpty()) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    GroceryRecord groceryRecord3 = (GroceryRecord) it.next();
                    // Objects.equals also counts a record whose shop field is null when the id is
                    // null.
                    if (groceryRecord3.kind.equals("price") && !groceryRecord3.isArchived()
                            && Objects.equals(groceryRecord3.getFieldValue("shop"), groceryRecord.id)) {
                        priceCount++;
                        // The count turns negative only after passing Integer.MAX_VALUE. That case
                        // raises ArithmeticException instead of wrapping.
                        if (priceCount < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                }
            }
            r0.y0_2 mutableState = this.shape;
            // The bitwise | always calls both composer.f and composer.h, instead of stopping at
            // the first true.
            boolean stateChanged = composer.f(mutableState) | composer.h(groceryRecord);
            Object rememberedValue = composer.P();
            if (stateChanged || rememberedValue == r0.n_2.a) {
                rememberedValue = new ItemAction(groceryRecord, mutableState, 2);
                composer.l0(rememberedValue);
            }
            ShoppingListComposables.editableHeader(groceryRecord, fieldValue2, priceCount, (m5.a_2) rememberedValue, composer, 0);
            composer.p(false);
        } else {
            composer.V();
        }
        return a5.o_2.a;
    }
}
