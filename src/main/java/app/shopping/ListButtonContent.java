/*
 * Draws one of two button labels for listName, picked by variant. Variant 0 shows an icon from
 * u1.c_2.C(), a spacer of 8 and listName followed by " Voir l’historique". Any other variant shows
 * "Liste · " with the list name, or "Choisir une liste" when listName is empty, then the word
 * "Changer". Both paths return a5.o_2.a.
 */
package app.shopping;

import o0.d8;

public final class ListButtonContent implements m5.f_2 {
    public final int variant;
    public final String listName;

    public ListButtonContent(String str, int i) {
        this.variant = i;
        this.listName = str;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                s.b1_2 buttonScope = (s.b1_2) obj;
                r0.r_2 composer = (r0.r_2) obj2;
                int changed = (Integer) obj3;
                // The second argument is true unless the masked flags equal 16: with changed 16
                // the else branch runs, while 0 or 17 draw the content.
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    o0.e2.b(u1.c_2.C(), null, null, 0L, composer, 48, 12);
                    s.b_2.d(androidx.compose.foundation.layout.c_2.n(d1.o_2.a, 8), composer);
                    d8.b(this.listName.concat(" Voir l’historique"), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.V();
                }
                return a5.o_2.a;
            default:
                s.b1_2 buttonScope2 = (s.b1_2) obj;
                r0.r_2 composer2 = (r0.r_2) obj2;
                int changed2 = (Integer) obj3;
                // When neither bit of mask 6 is set, 4 is recorded if composer2.f accepts
                // buttonScope2, else 2; with changed2 0 and f true this gives 4, and 4 & 19 is 4,
                // not 18, so content is drawn.
                if ((changed2 & 6) == 0) {
                    changed2 |= composer2.f(buttonScope2) ? 4 : 2;
                }
                if (composer2.S(changed2 & 1, (changed2 & 19) != 18)) {
                    // An empty listName, such as "", yields "Liste · Choisir une liste"; "Courses"
                    // yields "Liste · Courses". buttonScope2.a applied to d1.o_2.a is passed only
                    // to this first text.
                    d8.b("Liste · " + String.valueOf(this.listName.length() == 0 ? "Choisir une liste" : this.listName), buttonScope2.a(d1.o_2.a, true), 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131068);
                    d8.b("Changer", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                } else {
                    composer2.V();
                }
                return a5.o_2.a;
        }
    }
}
