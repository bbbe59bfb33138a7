/*
 * Builds one of two composable text bodies, chosen by branch and fed by two states that are read
 * on every call. For branch 0 it picks a single message from noteState as a Boolean and flagState
 * as a String. Any other branch shows a note label from noteState as a String and a caption from
 * flagState as a Boolean. The two states therefore hold different types depending on which branch
 * the instance was built for.
 */
package app.shopping;

import o0.d8;

public final class ListNoteContent implements m5.f_2 {
    // Selects which composable body this instance renders
    public final int branch;
    public final r0.y0_2 flagState;
    public final r0.y0_2 noteState;

    /**
     * The first state becomes noteState and the second becomes flagState, the reverse of the field
     * declaration order.
     */
    public ListNoteContent(r0.y0_2 mutableState, r0.y0_2 mutableState2, int i) {
        this.branch = i;
        this.noteState = mutableState;
        this.flagState = mutableState2;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        String str;
        switch (this.branch) {
            case 0:
                u.c_2 lazyItemScope = (u.c_2) obj;
                r0.r_2 composer = (r0.r_2) obj2;
                int intValue = ((Number) obj3).intValue();
                n5.j_2.e(lazyItemScope, "$this$item");
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // A true noteState wins over everything else. Otherwise a non-empty flagState
                    // string selects the no-result message, and an empty one gives the default.
                    if (((Boolean) this.noteState.getValue()).booleanValue()) {
                        str = "Aucune archive dans cette sélection";
                    } else {
                        str = ((String) this.flagState.getValue()).length() > 0 ? "Aucun résultat pour cette recherche" : "Aucun élément dans cette sélection";
                    }
                    d8.b(str, androidx.compose.foundation.layout.b_2.i(d1.o_2.a, 0.0f, 24, 1), 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 48, 0, 131068);
                } else {
                    composer.V();
                }
                return a5.o_2.a;
            default:
                s.b1_2 buttonScope = (s.b1_2) obj;
                r0.r_2 composer2 = (r0.r_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                n5.j_2.e(buttonScope, "$this$TextButton");
                // When bits 1–2 are clear, they are filled from composer2.f. With intValue2 0 and
                // f false this gives 2, and 2 & 19 is not 18, so the body runs. An input of 18
                // passes unchanged and fails that test.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= !composer2.f(buttonScope) ? 2 : 4;
                }
                if (composer2.S(intValue2 & 1, (intValue2 & 19) != 18)) {
                    d8.b(((String) this.noteState.getValue()).length() == 0 ? "Note pour cette liste · Facultatif" : "Note pour cette liste · Ajoutée", buttonScope.a(d1.o_2.a, true), 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131068);
                    d8.b(((Boolean) this.flagState.getValue()).booleanValue() ? "Masquer" : "Modifier", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                } else {
                    composer2.V();
                }
                return a5.o_2.a;
        }
    }
}
