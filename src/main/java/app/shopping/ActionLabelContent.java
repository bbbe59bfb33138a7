/*
 * Writes button and empty-list text from two mutable states, and caseIndex chooses how they are
 * read. Case 0 reads a String status and a JSONObject, case 1 a Boolean and a String, and the
 * default a String and a Boolean. The one constructor accepts any pairing, so the caller must
 * match the held types to the index, or the casts throw ClassCastException.
 */
package app.shopping;

import org.json.JSONObject;

    public final class ActionLabelContent implements p5.f_2 {

        public final int caseIndex;
        public final s0.x0_2 valueState;
        public final s0.x0_2 otherState;

        public ActionLabelContent(s0.x0_2 valueState, s0.x0_2 otherState, int caseIndex) {
            this.caseIndex = caseIndex;
            this.valueState = valueState;
            this.otherState = otherState;
        }

        @Override
        public final Object d(Object obj, Object obj2, Object obj3) {
            String str;
                    switch (this.caseIndex) {
                        case 0:
                    s.c1_2 buttonScope = (s.c1_2) obj;
                    s0.r_2 composer = (s0.r_2) obj2;
                    int intValue = ((Integer) obj3).intValue();
                    q5.j_2.e(buttonScope, "$this$Button");
                    if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                        // A status of running wins outright; only otherwise is the JSONObject
                        // read: non-null with completedAt gives the add-again label, non-null
                        // without it gives the resume label, and null gives the first-add label.
                        boolean isRunning = q5.j_2.a((String) this.valueState.getValue(), "running");
                        s0.n2_2 mutableState2 = this.otherState;
                        if (isRunning) {
                            str = "Ajout en cours…";
                        } else {
                            JSONObject jSONObject = (JSONObject) mutableState2.getValue();
                            str = (jSONObject == null || !jSONObject.has("completedAt")) ? ((JSONObject) mutableState2.getValue()) != null ? "Reprendre l’ajout" : "Ajouter les produits au panier" : "Ajouter de nouveau…";
                        }
                        p0.q8.b(str, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    } else {
                        composer.V();
                    }
                    return d5.q_2.a;
                        case 1:
                    u.c_2 lazyItemScope = (u.c_2) obj;
                    s0.r_2 composer2 = (s0.r_2) obj2;
                    int intValue2 = ((Integer) obj3).intValue();
                    q5.j_2.e(lazyItemScope, "$this$item");
                    if (composer2.S(intValue2 & 1, (intValue2 & 17) != 16)) {
                        // The Boolean takes priority: when it is true the archive message shows
                        // even with a search text; when it is false, a non-empty search text gives
                        // the no-result message and an empty one gives the no-item message.
                        String str2 = ((Boolean) this.valueState.getValue()).booleanValue() ? "Aucune archive dans cette sélection" : ((String) this.otherState.getValue()).length() > 0 ? "Aucun résultat pour cette recherche" : "Aucun élément dans cette sélection";
                        p0.q8.b(str2, androidx.compose.foundation.layout.b_2.i(e1.o_2.a, 0.0f, 24, 1), 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer2, 48, 0, 131068);
                    } else {
                        composer2.V();
                    }
                    return d5.q_2.a;
                        default:
                    s.c1_2 rowScope = (s.c1_2) obj;
                    s0.r_2 composer3 = (s0.r_2) obj2;
                    int intValue3 = ((Integer) obj3).intValue();
                    q5.j_2.e(rowScope, "$this$TextButton");
                    // The flags are widened as in LabeledIconButtonContent: bit 4 or 2 is added
                    // when bits 6 are clear, and masking with 19 and comparing with 18 decides the
                    // V path.
                    if ((intValue3 & 6) == 0) {
                        intValue3 |= composer3.f(rowScope) ? 4 : 2;
                    }
                    if (composer3.S(intValue3 & 1, (intValue3 & 19) != 18)) {
                        // The note label takes the remaining width through rowScope.a with fill
                        // true and ends in Facultatif for an empty note and Ajoutée otherwise; the
                        // trailing word follows the Boolean in otherState.
                        p0.q8.b(((String) this.valueState.getValue()).length() == 0 ? "Note pour cette liste · Facultatif" : "Note pour cette liste · Ajoutée", rowScope.a(e1.o_2.a, true), 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131068);
                        p0.q8.b(((Boolean) this.otherState.getValue()).booleanValue() ? "Masquer" : "Modifier", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                    } else {
                        composer3.V();
                    }
                    return d5.q_2.a;
                    }
        }
    }
