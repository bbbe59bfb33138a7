/*
 * Two-argument composable content that renders one label for a grocery record, with the label
 * chosen by the variant. Variant 0 shows a price, variants 1, 2 and 4 show the record's name, and
 * variant 3 and the default show an icon with an edit caption built from the name. Each branch
 * reads the second argument as int flags and builds content only when composer.S accepts them;
 * otherwise it calls composer.V.
 */
package app.shopping;

public final class PriceLabelContent implements m5.e_2 {
    public final int variant;
    public final GroceryRecord entry;

    public PriceLabelContent(GroceryRecord groceryRecord, int i) {
        this.variant = i;
        this.entry = groceryRecord;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        a5.o_2 unit = a5.o_2.a;
        GroceryRecord groceryRecord = this.entry;
        // Each variant renders a different label; content is emitted only when the composer asks for it
        switch (this.variant) {
            case 0:
                r0.r_2 composer = (r0.r_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // The first argument is the lowest flag bit, and the second is false only when the
                // two low bits equal 2. For example, flags 2 give S(0, false) and flags 3 give
                // S(1, true).
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                } else {
                    String fieldValue = groceryRecord.getFieldValue("amount");
                    // Price precedence: a non-empty amount is shown alone in euros; otherwise a
                    // non-empty unit amount is shown per localized unit; otherwise a placeholder
                    // text is shown.
                    if (fieldValue.length() > 0) {
                        Catalog catalog = Catalog.instance;
                        fieldValue = Catalog.formatDecimal(fieldValue) + " €";
                    } else {
                        String fieldValue2 = groceryRecord.getFieldValue("unitAmount");
                        if (fieldValue2.length() > 0) {
                            Catalog catalog2 = Catalog.instance;
                            // The unit amount goes through Catalog.formatDecimal and the unit
                            // through Catalog.localizeUnit, so the label reads as the formatted
                            // amount, then " € / ", then the localized unit.
                            fieldValue = Catalog.formatDecimal(fieldValue2) + " € / " + Catalog.localizeUnit(groceryRecord.getFieldValue("unit"));
                        } else {
                            fieldValue = "Prix non renseigné";
                        }
                    }
                    o0.d8.b(fieldValue, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            case 1:
                r0.r_2 composer2 = (r0.r_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (!composer2.S(intValue2 & 1, (intValue2 & 3) != 2)) {
                    composer2.V();
                } else {
                    o0.d8.b(groceryRecord.getFieldValue("name"), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                }
                return unit;
            case 2:
                r0.r_2 composer3 = (r0.r_2) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (!composer3.S(intValue3 & 1, (intValue3 & 3) != 2)) {
                    composer3.V();
                } else {
                    o0.d8.b(groceryRecord.getFieldValue("name"), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                }
                return unit;
            case 3:
                r0.r_2 composer4 = (r0.r_2) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (!composer4.S(intValue4 & 1, (intValue4 & 3) != 2)) {
                    composer4.V();
                } else {
                    // The caption is "Modifier " followed directly by the name, so an empty name
                    // leaves just the word and a trailing space.
                    o0.e2.b(a.a_2.t(), "Modifier ".concat(groceryRecord.getFieldValue("name")), null, 0L, composer4, 0, 12);
                }
                return unit;
            case 4:
                r0.r_2 composer5 = (r0.r_2) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (!composer5.S(intValue5 & 1, (intValue5 & 3) != 2)) {
                    composer5.V();
                } else {
                    o0.d8.b(groceryRecord.getFieldValue("name"), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131070);
                }
                return unit;
            default:
                r0.r_2 composer6 = (r0.r_2) obj;
                int intValue6 = ((Integer) obj2).intValue();
                // The condition is the reverse of the other branches, but the outcome is the same:
                // content when S accepts the flags, V otherwise.
                if (composer6.S(intValue6 & 1, (intValue6 & 3) != 2)) {
                    o0.e2.b(a.a_2.t(), "Modifier ".concat(groceryRecord.getFieldValue("name")), null, 0L, composer6, 0, 12);
                } else {
                    composer6.V();
                }
                return unit;
        }
    }
}
