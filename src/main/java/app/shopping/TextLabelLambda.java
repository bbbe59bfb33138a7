/*
 * Thirty small callbacks packed into one Function2 class and chosen by kind. Kinds 0 to 14 are
 * composable bodies, each guarded by the same changed-word test. All of them emit a fixed French
 * label through TextKt.b, except kind 1, which draws the icon from n4.t_2.u through IconKt.b.
 * Kinds 15 and 16 pass two names, or the e fields of two a5.i_2 pairs, to
 * ChoiceScreenKt.compareNaturally. Kinds 17 and up read the value in the second argument and
 * return one of its fields, a converted list, an array built with a.a_2.i, or Boolean.FALSE. When
 * n2.d0_2.a converts a part, the first argument is handed to it as an a1.d_2.
 */
package app.shopping;

import java.util.ArrayList;
import java.util.List;

import a5.Unit;
import o0.TextKt;
import r0.Composer;

public final class TextLabelLambda implements m5.Function2 {
    public final int kind;

    /**
     * Any int is accepted. Values above 28, or below 0, all reach the default branch, which
     * expects a j1.b_2.
     */
    public TextLabelLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Bit 0 of the changed word, and whether its two low bits equal 2, are passed to
                // S; a false answer calls V and emits nothing. For changed 2 the call is S(0,
                // false), and for 1 or 3 it is S(1, true). Kinds 1 to 14 repeat this test.
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                } else {
                    // Every label case passes 6, 0 and 131070 in the same way, and only the string
                    // differs. A new label kind can therefore copy this call and change the text.
                    TextKt.b("Rechercher", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.a;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (!composer2.S(intValue2 & 1, (intValue2 & 3) != 2)) {
                    composer2.V();
                } else {
                    // This is the only body that does not emit text. The vector comes from
                    // n4.t_2.u(), and the values 48 and 12 are passed as given.
                    o0.IconKt.b(n4.t_2.u(), null, null, 0L, composer2, 48, 12);
                }
                return Unit.a;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if (!composer3.S(intValue3 & 1, (intValue3 & 3) != 2)) {
                    composer3.V();
                } else {
                    TextKt.b("Vos listes", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070);
                }
                return Unit.a;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if (!composer4.S(intValue4 & 1, (intValue4 & 3) != 2)) {
                    composer4.V();
                } else {
                    TextKt.b("Cr\u00e9er une liste", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer4, 6, 0, 131070);
                }
                return Unit.a;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Number) obj2).intValue();
                if (!composer5.S(intValue5 & 1, (intValue5 & 3) != 2)) {
                    composer5.V();
                } else {
                    TextKt.b("Notes", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer5, 6, 0, 131070);
                }
                return Unit.a;
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Number) obj2).intValue();
                if (!composer6.S(intValue6 & 1, (intValue6 & 3) != 2)) {
                    composer6.V();
                } else {
                    TextKt.b("Nom de la liste", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer6, 6, 0, 131070);
                }
                return Unit.a;
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Number) obj2).intValue();
                if (!composer7.S(intValue7 & 1, (intValue7 & 3) != 2)) {
                    composer7.V();
                } else {
                    TextKt.b("Rechercher un conditionnement", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer7, 6, 0, 131070);
                }
                return Unit.a;
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Number) obj2).intValue();
                if (!composer8.S(intValue8 & 1, (intValue8 & 3) != 2)) {
                    composer8.V();
                } else {
                    TextKt.b("Quantit\u00e9", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer8, 6, 0, 131070);
                }
                return Unit.a;
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Number) obj2).intValue();
                if (!composer9.S(intValue9 & 1, (intValue9 & 3) != 2)) {
                    composer9.V();
                } else {
                    TextKt.b("Note pour cette liste", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer9, 6, 0, 131070);
                }
                return Unit.a;
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Number) obj2).intValue();
                if (!composer10.S(intValue10 & 1, (intValue10 & 3) != 2)) {
                    composer10.V();
                } else {
                    TextKt.b("Quantit\u00e9 totale \u00e0 conserver", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer10, 6, 0, 131070);
                }
                return Unit.a;
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Number) obj2).intValue();
                if (!composer11.S(intValue11 & 1, (intValue11 & 3) != 2)) {
                    composer11.V();
                } else {
                    TextKt.b("Remplacer mon code d\u2019acc\u00e8s", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer11, 6, 0, 131070);
                }
                return Unit.a;
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Number) obj2).intValue();
                if (!composer12.S(intValue12 & 1, (intValue12 & 3) != 2)) {
                    composer12.V();
                } else {
                    TextKt.b("Nouveau code d\u2019acc\u00e8s", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer12, 6, 0, 131070);
                }
                return Unit.a;
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Number) obj2).intValue();
                if (!composer13.S(intValue13 & 1, (intValue13 & 3) != 2)) {
                    composer13.V();
                } else {
                    TextKt.b("Nom du nouveau magasin", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer13, 6, 0, 131070);
                }
                return Unit.a;
            case 13:
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Number) obj2).intValue();
                if (!composer14.S(intValue14 & 1, (intValue14 & 3) != 2)) {
                    composer14.V();
                } else {
                    TextKt.b("Prix facultatif (\u20ac)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer14, 6, 0, 131070);
                }
                return Unit.a;
            case 14:
                Composer composer15 = (Composer) obj;
                int intValue15 = ((Number) obj2).intValue();
                if (!composer15.S(intValue15 & 1, (intValue15 & 3) != 2)) {
                    composer15.V();
                } else {
                    TextKt.b("Prix du conditionnement. Laissez vide si vous ne le connaissez pas.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer15, 6, 0, 131070);
                }
                return Unit.a;
            case 15:
                GroceryRecord left = (GroceryRecord) obj;
                GroceryRecord right = (GroceryRecord) obj2;
                // getFieldValue("name") is read from both records, and the value from
                // compareNaturally is returned as it is.
                return ChoiceScreenKt.compareNaturally(left.getFieldValue("name"), right.getFieldValue("name"));
            case 16:
                a5.i_2 pair = (a5.i_2) obj;
                // Only the e field of each pair is compared; the pairs' other components play no
                // part in the result.
                return ChoiceScreenKt.compareNaturally((String) pair.e, (String) ((a5.i_2) obj2).e);
            case 17:
                return ((n.l1_2) obj2).a.h();
            case 18:
                n2.g_2 range = (n2.g_2) obj2;
                // The array holds range.e, followed by range.d converted by d0_2.a, with d0_2.a as
                // the second input and the first argument as context.
                return a.a_2.i(new Object[]{range.e, n2.d0_2.a(range.d, n2.d0_2.a, (a1.d_2) obj)});
            case 19:
                return ((y2.l_2) obj2).a;
            case 20:
                y2.p_2 transform = (y2.p_2) obj2;
                // Returns the transform's two floats, a and then b_3.
                return a.a_2.i(new Float[]{transform.a, transform.b_3});
            case 21:
                y2.q_2 indent = (y2.q_2) obj2;
                // Each of the two values is wrapped in z2.s_2 before conversion, and both use the
                // same d0_2.q and context. The result is a two-element array in the order a, b.
                return a.a_2.i(new Object[]{n2.d0_2.a(new z2.s_2(indent.a), n2.d0_2.q, (a1.d_2) obj), n2.d0_2.a(new z2.s_2(indent.b), n2.d0_2.q, (a1.d_2) obj)});
            case 22:
                return ((r2.t_2) obj2).d;
            case 23:
                n2.l_2 style = (n2.l_2) obj2;
                return a.a_2.i(new Object[]{style.a, n2.d0_2.a(style.b, n2.d0_2.i, (a1.d_2) obj)});
            case 24:
                return ((y2.a_2) obj2).a;
            case 25:
                List list = (List) obj2;
                // Capacity is set to the input size, so the copy never grows. Elements are
                // converted in index order, so the result lines up with the input, and an empty
                // list yields an empty ArrayList.
                ArrayList destination = new ArrayList<>(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    destination.add(n2.d0_2.a((n2.e_2) list.get(i), n2.d0_2.b, (a1.d_2) obj));
                }
                return destination;
            case 26:
                // With span.a equal to 0x0000000500000007, the array is {5, 7}. A low half of
                // 0xFFFFFFFF comes out as -1 after the int cast.
                n2.m0 span = (n2.m0) obj2;
                // The long packs the first value in its high and the second in its low 32 bits.
                return a.a_2.i(new Integer[]{(int) (span.a >> 32), (int) (span.a & 0xffffffffL)});
            case 27:
                k1.g0_2 shadow = (k1.g0_2) obj2;
                // The array has three entries in order: a wrapped in k1.r_2 and converted with
                // d0_2.p, b_3 wrapped in j1.b_2 and converted with d0_2.r, and c unconverted.
                return a.a_2.i(new Object[]{n2.d0_2.a(new k1.r_2(shadow.a), n2.d0_2.p, (a1.d_2) obj), n2.d0_2.a(new j1.b_2(shadow.b_3), n2.d0_2.r, (a1.d_2) obj), shadow.c});
            case 28:
                z2.s_2 unitValue = (z2.s_2) obj2;
                // When z2.s_2.a matches the packed value against z2.s_2.c, the result is
                // Boolean.FALSE. Otherwise the array holds c of the packed value, then b of it
                // wrapped in z2.u_2.
                if ((unitValue == null ? false : z2.s_2.a(unitValue.a, z2.s_2.c)) != false) {
                    return Boolean.FALSE;
                }
                return a.a_2.i(new Object[]{z2.s_2.c(unitValue.a), new z2.u_2(z2.s_2.b(unitValue.a))});
            default:
                j1.b_2 present = (j1.b_2) obj2;
                // When b matches the packed value against the fixed constant, the result is
                // Boolean.FALSE. Any other value is split into two floats, taken from its high and
                // low 32 bits, so 0x3F80000040000000 gives 1.0 and 2.0.
                if ((present == null ? false : j1.b_2.b(present.a, 9205357640488583168L)) != false) {
                    return Boolean.FALSE;
                }
                return a.a_2.i(new Float[]{Float.valueOf(Float.intBitsToFloat((int) (present.a >> 32))), Float.valueOf(Float.intBitsToFloat((int) (present.a & 0xffffffffL)))});
        }
    }
}
