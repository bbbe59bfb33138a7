/*
 * Supplies the inner content of text buttons for a grocery record, chosen by variant. Variant 0
 * shows "Restaurer" or "Archiver" according to isArchived(), 1 shows the record's name followed by
 * a missing-price note, and any other value shows an icon, an 8-unit spacer and the name. Each
 * branch emits only when the composer's S check on the changed flags passes, and otherwise calls
 * V().
 */
package app.shopping;

import o0.d8;

public final class TextButtonContent implements m5.f_2 {
    public final int variant;
    public final GroceryRecord actions;

    public TextButtonContent(GroceryRecord record, int i) {
        this.variant = i;
        this.actions = record;
    }

    @Override // m5.f_2
    public final Object c(Object obj, Object obj2, Object obj3) {
        // variant is fixed at construction, so one instance always renders the same branch; values
        // other than 0 and 1 all reach the default.
        switch (this.variant) {
            case 0: {
                s.b1_2 rowScope = (s.b1_2) obj;
                r0.r_2 composer = (r0.r_2) obj2;
                int changed = (Integer) obj3;
                n5.j_2.e(rowScope, "$this$TextButton");
                // Bits 0x11 of the changed flags are compared with 16, and bit 1 is passed along,
                // to decide whether this pass can be skipped.
                if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                    d8.b(this.actions.isArchived() ? "Restaurer" : "Archiver", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null,
                            composer, 0, 0, 131070);
                } else {
                    composer.V();
                }
                return a5.o_2.a;
            }
            case 1: {
                s.b1_2 rowScope = (s.b1_2) obj;
                r0.r_2 composer = (r0.r_2) obj2;
                int changed = (Integer) obj3;
                n5.j_2.e(rowScope, "$this$TextButton");
                if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                    d8.b(this.actions.getString("name").concat(" · Prix non renseigné"), null, 0L, 0L, null, null, 0L, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.V();
                }
                return a5.o_2.a;
            }
            default: {
                s.b1_2 rowScope = (s.b1_2) obj;
                r0.r_2 composer = (r0.r_2) obj2;
                int changed = (Integer) obj3;
                n5.j_2.e(rowScope, "$this$TextButton");
                if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                    q1.f_2 icon = a.a_2.t();
                    d1.o_2 modifierCompanion = d1.o_2.a;
                    o0.e2.b(icon, null, androidx.compose.foundation.layout.c_2.j(modifierCompanion, 18), 0L, composer, 432, 8);
                    s.b_2.d(androidx.compose.foundation.layout.c_2.n(modifierCompanion, 8), composer);
                    // The name is read with getString("name") here and in variant 1.
                    d8.b(this.actions.getString("name"), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.V();
                }
                return a5.o_2.a;
            }
        }
    }
}
