/*
 * Renders one header row of a lazily built list: k receives the item scope, an index into items
 * and composition flags, and draws ListComposablesKt.ItemHeader for the record at that index. The
 * header gets the name of the record's city, the number of references to the record taken from a
 * RecordIndex, and a RecordCallback tying the record to onToggle.
 */
package app.shopping;

import java.util.List;
import java.util.Map;

public final class PurchaseItemContent implements p5.g_2 {
    public final List items;
    public final Map citiesById;
    public final List records;
    public final s0.x0_2 onToggle;

    public PurchaseItemContent(List list, Map map, List list2, s0.x0_2 onToggle) {
        this.items = list;
        this.citiesById = map;
        this.records = list2;
        this.onToggle = onToggle;
    }

    @Override
    public final Object k(Object obj, Object obj2, Object obj3, Object obj4) {
        String str;
        u.c_2 itemScope = (u.c_2) obj;
        int intValue = ((Number) obj2).intValue();
        s0.r_2 composer = (s0.r_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        int changed;
        if ((intValue2 & 6) == 0) {
            changed = (composer.f(itemScope) ? 4 : 2) | intValue2;
        } else {
            changed = intValue2;
        }
        if ((intValue2 & 48) == 0) {
            changed |= composer.d(intValue) ? 32 : 16;
        }
        if (composer.S(changed & 1, (changed & 147) != 146)) {
            // The index must lie within items; get throws for any other value.
            GroceryRecord groceryRecord = (GroceryRecord) this.items.get(intValue);
            composer.b0(2004259031);
            GroceryRecord groceryRecord2 = (GroceryRecord) this.citiesById.get(groceryRecord.getValue("city"));
            // Falls back to "" when the city id has no entry in citiesById or the city record's
            // name is null.
            if (groceryRecord2 == null || (str = groceryRecord2.getValue("name")) == null) {
                str = "";
            }
            List list = this.records;
            q5.j_2.e(list, "records");
            RecordBatch recordBatch = list instanceof RecordBatch ? (RecordBatch) list : null;
            // Use the batch's cached index when there is one
            RecordIndex recordIndex;
            // Without a RecordBatch, or when the batch offers no index, a new RecordIndex is built
            // for this row alone instead of one shared across rows.
            if (recordBatch == null || (recordIndex = recordBatch.index()) == null) {
                recordIndex = new RecordIndex(list, null);
            }
            Integer count = (Integer) recordIndex.referenceCounts.get(groceryRecord.recordId);
            // A record that no other record references has no entry in the counts and shows 0.
            int shopCount = count != null ? count.intValue() : 0;
            s0.x0_2 onToggle = this.onToggle;
            boolean changedInputs = composer.f(onToggle) | composer.h(groceryRecord);
            Object callback = composer.P();
            // The RecordCallback is rebuilt when onToggle or the record changed, or when nothing
            // is stored yet.
            if (changedInputs || callback == s0.n_2.a) {
                callback = new RecordCallback(groceryRecord, onToggle, 4);
                composer.m0(callback);
            }
            ListComposablesKt.ItemHeader(groceryRecord, str, shopCount, (p5.a_2) callback, composer, 0);
            composer.p(false);
        } else {
            composer.V();
        }
        return d5.q_2.a;
    }
}
