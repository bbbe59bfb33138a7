/*
 * Runs one of two three-argument callback bodies, chosen by classId, which is fixed by which
 * constructor is used. Both bodies read the shared expanded state: variant 0 turns it and
 * entryType into a label string, and variant 1 wraps it in a ToggleLambda that it keeps in
 * composer3 and reuses. Both return the same unit value.
 */
package app.shopping;

import a5.o_2;
import app.actionmode.ToggleLambda;
import m5.a_2;
import m5.f_2;
import n5.j_2;
import o0.d8;
import o0.g5_2;
import r0.n_2;
import r0.r_2;
import r0.y0_2;
import s.b1_2;
import u.c_2;
import z0.i_2;

/**
 * Shared composable lambda: variant 0 renders the label of the details toggle button,
 * variant 1 renders the store info bottom sheet item.
 */
public final class DetailsContent implements f_2 {
    // Selects which of the two lambda bodies runs
    public final int classId;
    public final String entryType;
    public final y0_2 expanded;

    /**
     * Parameter order alone selects the variant: String first gives variant 0, and the swapped
     * order gives variant 1.
     */
    public DetailsContent(String str, y0_2 mutableState) {
        this.classId = 0;
        this.entryType = str;
        this.expanded = mutableState;
    }

    public DetailsContent(y0_2 mutableState, String str) {
        this.classId = 1;
        this.expanded = mutableState;
        this.entryType = str;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        o_2 unit = o_2.a;
        switch (this.classId) {
            case 0:
                b1_2 buttonScope = (b1_2) obj;
                r_2 composer2 = (r_2) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                j_2.e(buttonScope, "$this$TextButton");
                // The second argument is false only when bits 0 and 4 of the flags read exactly
                // 16: flags 16 gives false, while 17 or 0 gives true.
                if (composer2.S(intValue2 & 1, (intValue2 & 17) != 16)) {
                    // An expanded state always gives the hide label whatever entryType holds;
                    // otherwise the check of entryType against "entry" picks one of the two detail
                    // descriptions.
                    d8.b(((Boolean) this.expanded.getValue()).booleanValue() ? "Masquer les détails" : j_2.a(this.entryType, "entry") ? "Magasin prévu, prix et déplacement" : "Catégorie et notes", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                } else {
                    composer2.V();
                }
                return unit;
            default:
                c_2 lazyItemScope = (c_2) obj;
                r_2 composer3 = (r_2) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                j_2.e(lazyItemScope, "$this$item");
                if (composer3.S(intValue3 & 1, (intValue3 & 17) != 16)) {
                    y0_2 expandedState = this.expanded;
                    boolean changed = composer3.f(expandedState);
                    Object rememberedValue = composer3.P();
                    // Re-create the dismiss callback when the state object changed or nothing was remembered yet
                    if (changed || rememberedValue == n_2.a) {
                        rememberedValue = new ToggleLambda(expandedState, 21);
                        composer3.l0(rememberedValue);
                    }
                    // The inner StoreInfoContent gets entryType with its own variant 0, so the
                    // sheet body follows the same entry type as the label.
                    g5_2.k((a_2) rememberedValue, null, false, null, null, null, i_2.d(-1409630302, new StoreInfoContent(this.entryType, 0), composer3), composer3, 805306368, 510);
                } else {
                    composer3.V();
                }
                return unit;
        }
    }
}
