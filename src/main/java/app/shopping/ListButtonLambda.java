/*
 * Renders one of five contents built from a caller-supplied string held in label, with the branch
 * chosen by index; indices other than 0 to 3 fall to the default branch. Each call casts its
 * arguments, passes the receiver and a scope string to q5.j_2.e, and derives a boolean for
 * composer.S from the changed Integer. It then either emits content built from label or calls
 * composer.V.
 */
package app.shopping;

import p0.x8;

public final class ListButtonLambda implements p5.f_2 {
    public final int index;
    /**
     * Read by every branch and never checked for null; only index 3 treats the empty string
     * specially.
     */
    public final String label;

    public ListButtonLambda(String str, int i) {
        this.index = i;
        this.label = str;
    }

    @Override
    public final Object d(Object receiver, Object composerArg, Object changedArg) {
        // Starts true on every call; only the default branch can clear it.
        boolean canSync = true;
        d5.q_2 unit = d5.q_2.a;
        switch (this.index) {
            case 0:
                u.c_2 itemScope = (u.c_2) receiver;
                s0.r_2 composer = (s0.r_2) composerArg;
                int intValue = (Integer) changedArg;
                q5.j_2.e(itemScope, "$this$item");
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    p0.q8.b(this.label, (e1.r_2) null, 0L, 0L, (s2.x_2) null, (s2.o_2) null, 0L, 0L, 0, false, 0, 0, ((p0.w8) composer.j(x8.a)).h, composer, 0, 0, 65534);
                } else {
                    composer.V();
                }
                return unit;
            case 1:
                s.c1_2 rowScope = (s.c1_2) receiver;
                s0.r_2 composer2 = (s0.r_2) composerArg;
                int intValue2 = (Integer) changedArg;
                q5.j_2.e(rowScope, "$this$TextButton");
                // When bits 1 and 2 are both clear, one of them is set from composer2.f(rowScope):
                // 4 when it returns true, 2 when false. Starting from 0 with false gives 2, and 2
                // & 19 = 2, not 18, so the branch emits.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.f(rowScope) ? 4 : 2;
                }
                // Mask 19 adds bit 1 to the 17 used elsewhere. A changed value of 18 is left alone
                // above (18 & 6 = 2) and gives 18 & 19 = 18, the pattern that yields false.
                if (!composer2.S(intValue2 & 1, (intValue2 & 19) != 18)) {
                    composer2.V();
                } else {
                    p0.q8.b(this.label, rowScope.a(e1.o_2.a, false), 0L, 0L, s2.x_2.k, ListComposablesKt.nunitoFamily, 0L, 0L, 2, false, 1, 0, ((p0.w8) composer2.j(x8.a)).g, composer2, 1769472, 3120, 55196);
                    // The icon gets "Choisir la liste" as its string argument and 20 passed
                    // through c_2.j, after the label text.
                    p0.i2_2.b(s5.a_2.r(), "Choisir la liste", androidx.compose.foundation.layout.c_2.j(e1.o_2.a, 20), 0L, composer2, 432, 8);
                }
                return unit;
            case 2:
                s.c1_2 rowScope2 = (s.c1_2) receiver;
                s0.r_2 composer3 = (s0.r_2) composerArg;
                int intValue3 = (Integer) changedArg;
                q5.j_2.e(rowScope2, "$this$TextButton");
                if (composer3.S(intValue3 & 1, (intValue3 & 17) != 16)) {
                    p0.i2_2.b(a.a_2.q(), (String) null, (e1.r_2) null, 0L, composer3, 48, 12);
                    s.b_2.d(androidx.compose.foundation.layout.c_2.n(e1.o_2.a, 8), composer3);
                    // The text is label followed by " Voir l’historique", so label "3" gives "3
                    // Voir l’historique".
                    p0.q8.b(this.label.concat(" Voir l’historique"), (e1.r_2) null, 0L, 0L, (s2.x_2) null, (s2.o_2) null, 0L, 0L, 0, false, 0, 0, (o2.m0) null, composer3, 0, 0, 131070);
                } else {
                    composer3.V();
                }
                return unit;
            case 3:
                s.c1_2 rowScope3 = (s.c1_2) receiver;
                s0.r_2 composer4 = (s0.r_2) composerArg;
                int intValue4 = (Integer) changedArg;
                q5.j_2.e(rowScope3, "$this$TextButton");
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer4.f(rowScope3) ? 4 : 2;
                }
                if (composer4.S(intValue4 & 1, (intValue4 & 19) != 18)) {
                    StringBuilder sb = new StringBuilder("Liste · ");
                    String str = this.label;
                    // An empty label is replaced, so "" yields "Liste · Choisir une liste" while
                    // "Courses" yields "Liste · Courses".
                    if (str.length() == 0) {
                        str = "Choisir une liste";
                    }
                    sb.append(str);
                    // Passes true to rowScope3.a where index 1 passes false.
                    p0.q8.b(sb.toString(), rowScope3.a(e1.o_2.a, true), 0L, 0L, (s2.x_2) null, (s2.o_2) null, 0L, 0L, 0, false, 0, 0, (o2.m0) null, composer4, 0, 0, 131068);
                    p0.q8.b("Changer", (e1.r_2) null, 0L, 0L, (s2.x_2) null, (s2.o_2) null, 0L, 0L, 0, false, 0, 0, (o2.m0) null, composer4, 6, 0, 131070);
                } else {
                    composer4.V();
                }
                return unit;
            default:
                s.c1_2 rowScope4 = (s.c1_2) receiver;
                s0.r_2 composer5 = (s0.r_2) composerArg;
                int intValue5 = (Integer) changedArg;
                q5.j_2.e(rowScope4, "$this$Button");
                if (composer5.S(intValue5 & 1, (intValue5 & 17) != 16)) {
                    // A failure or offline status turns the button into a retry
                    boolean failed = w5.f_2.w(this.label, "impossible", false) || w5.f_2.w(this.label, "Hors connexion", false);
                    if (failed) {
                        canSync = false;
                    }
                    // "Synchroniser maintenant" unless one of the two w5.f_2.w calls on label
                    // returned true, in which case "Réessayer".
                    p0.q8.b(canSync ? "Synchroniser maintenant" : "Réessayer", (e1.r_2) null, 0L, 0L, (s2.x_2) null, (s2.o_2) null, 0L, 0L, 0, false, 0, 0, (o2.m0) null, composer5, 0, 0, 131070);
                } else {
                    composer5.V();
                }
                return unit;
        }
    }
}
