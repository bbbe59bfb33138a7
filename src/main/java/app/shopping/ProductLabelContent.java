/*
 * Two-argument composable content that resolves ids stored on a grocery record through a map of
 * records keyed by id, then renders the result. Variant 0 shows the shop's name, and variant 1
 * follows the shop to its city record and shows that record's name. The default shows an edit icon
 * captioned with the product name and a packaging label. As in the other label content, the int
 * flags decide between building content and calling composer.V.
 */
package app.shopping;

import java.util.LinkedHashMap;

public final class ProductLabelContent implements m5.e_2 {
    public final int variant;
    public final LinkedHashMap shopsById;
    public final GroceryRecord entry;

    public ProductLabelContent(LinkedHashMap linkedHashMap, GroceryRecord groceryRecord, int i) {
        this.variant = i;
        this.shopsById = linkedHashMap;
        this.entry = groceryRecord;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        a5.o_2 unit = a5.o_2.a;
        GroceryRecord groceryRecord = this.entry;
        LinkedHashMap linkedHashMap = this.shopsById;
        // Each variant renders a different label; content is emitted only when the composer asks for it
        switch (this.variant) {
            case 0:
                r0.r_2 composer = (r0.r_2) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    String fieldValue = groceryRecord.getFieldValue("shop");
                    Object obj3 = linkedHashMap.get(fieldValue);
                    // A shop id that is absent from the map gives a fixed placeholder instead of a
                    // name.
                    String fieldValue2 = obj3 != null ? ((GroceryRecord) obj3).getFieldValue("name") : "Magasin non précisé";
                    o0.d8.b(fieldValue2, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.V();
                }
                return unit;
            case 1:
                r0.r_2 composer2 = (r0.r_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.S(intValue2 & 1, (intValue2 & 3) != 2)) {
                    String fieldValue3 = groceryRecord.getFieldValue("shop");
                    Object obj4 = linkedHashMap.get(fieldValue3);
                    // Two lookups are chained: the shop id leads to the shop record, then its city
                    // field leads to another record in the same map. A missing link at either step
                    // ends in null, which becomes an empty label.
                    Object obj5 = obj4 != null ? ((GroceryRecord) obj4).getFieldValue("city") : null;
                    Object obj6 = linkedHashMap.get(obj5);
                    String fieldValue4 = obj6 != null ? ((GroceryRecord) obj6).getFieldValue("name") : null;
                    if (fieldValue4 == null) {
                        fieldValue4 = "";
                    }
                    o0.d8.b(fieldValue4, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                } else {
                    composer2.V();
                }
                return unit;
            default:
                r0.r_2 composer3 = (r0.r_2) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.S(intValue3 & 1, (intValue3 & 3) != 2)) {
                    q1.f_2 icon = a.a_2.t();
                    String fieldValue5 = groceryRecord.getFieldValue("product");
                    Object obj7 = linkedHashMap.get(fieldValue5);
                    String fieldValue6 = obj7 != null ? ((GroceryRecord) obj7).getFieldValue("name") : null;
                    // The packaging label comes from resolving this record against all values of
                    // the map. A product id that is missing from the map leaves the name null,
                    // which string concatenation prints as "null".
                    o0.e2.b(icon, "Modifier " + fieldValue6 + ", " + ChoiceScreenKt.packagingLabel(ChoiceScreenKt.resolveChoice(groceryRecord, b5.m_2.w0((Iterable) linkedHashMap.values()))), null, 0L, composer3, 0, 12);
                } else {
                    composer3.V();
                }
                return unit;
        }
    }
}
