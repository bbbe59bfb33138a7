/*
 * Applies a new quantity to a shopping item only if the item is still as the editor last saw it. k
 * receives the original record, the new amount and success and failure callbacks, looks up the
 * current product for itemId, and ends in exactly one outcome: failure with a message, success
 * directly, or GroceryRepository.applyUpdates given both callbacks.
 */
package app.shopping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class QuantityUpdate implements p5.g_2 {
    public final String itemId;
    public final List records;
    public final GroceryRepository saver;

    public QuantityUpdate(List list, String str, GroceryRepository groceryRepository) {
        this.records = list;
        this.itemId = str;
        this.saver = groceryRepository;
    }

    @Override
    public final Object k(Object obj, Object obj2, Object obj3, Object obj4) {
        final GroceryRecord groceryRecord = (GroceryRecord) obj;
        String str = (String) obj2;
        final p5.a_2 success = (p5.a_2) obj3;
        final p5.c_2 failure = (p5.c_2) obj4;
        q5.j_2.e(groceryRecord, "original");
        final Map map = groceryRecord.fields;
        q5.j_2.e(str, "amount");
        q5.j_2.e(success, "success");
        q5.j_2.e(failure, "failure");
        final String str2 = this.itemId;
        final List list = this.records;
        final GroceryRecord findProduct = ShoppingRecords.findProduct(str2, list);
        // A missing product and a product already marked done give the same message.
        if (findProduct == null) {
            failure.h("Article retiré des achats.");
        } else {
            final Map map2 = findProduct.fields;
            if (findProduct.isDone()) {
                failure.h("Article retiré des achats.");
            } else if (q5.j_2.a(findProduct.recordId, groceryRecord.recordId) && q5.j_2.a(map2.get("quantity"), map.get("quantity")) && q5.j_2.a(map2.get("unit"), map.get("unit"))) {
                try {
                    ArrayList buildProductUpdates = ShoppingRecords.buildProductUpdates(list, str2, e5.x_2.F(new d5.i_2("quantity", str)));
                    // No resulting updates means nothing to save, so success runs without going
                    // through the repository.
                    if (buildProductUpdates.isEmpty()) {
                        success.a();
                    } else {
                        this.saver.applyUpdates(buildProductUpdates, success, failure);
                    }
                } catch (IllegalArgumentException e) {
                    // A rejected update reports its own message, or an empty string when the
                    // exception carries none.
                    failure.h(e.getMessage() == null ? "" : e.getMessage());
                }
            } else {
                failure.h("Quantité modifiée ailleurs. Rouvrez l’éditeur.");
            }
        }
        return d5.q_2.a;
    }
}
