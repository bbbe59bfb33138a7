/*
 * Implements the three-argument d method of f_2 as a switch on a fixed kind, so one class serves
 * thirty distinct callbacks that differ mainly in what they pass on. For each kind, d casts its
 * first argument (a c1_2 for most kinds, a p5.e_2 for kind 27), casts its second to the r_2
 * composer and reads its third as int flags. It then asks composer.S whether to do the work, and
 * calls composer.V instead when S returns false. The work is a fixed French string passed to q8.b,
 * sometimes with an icon through i2_2.b and a spacer through b_2.d. Every path returns the same
 * q_2.a, and the only state shared between calls is the lazily built icon kept in b0_2.e.
 */
package app.shopping;

import a4.d_2;
import androidx.compose.foundation.layout.c_2;
import b2.p0_2;
import d2.i_2;
import d5.q_2;
import e1.o_2;
import l1.l0;
import o4.b0_2;
import p0.d1_2;
import p0.f1_2;
import p0.i2_2;
import p0.j6_2;
import p0.q8;
import p5.f_2;
import q5.j_2;
import r1.e_2;
import r1.g_2;
import r1.h_2;
import r1.j0_2;
import s.b_2;
import s.c1_2;
import s.k_2;
import s0.l1_2;
import s0.r_2;

/**
 * Composable button contents (labels and icons); {@link #kind} selects which one is drawn.
 */
public final class ArgFactoryD implements f_2 {
    /**
     * Set once at construction and never changed. Values 0 to 28 pick a named case in d, and every
     * other value, whether negative or above 28, falls to the default case.
     */
    public final int kind;

    /**
     * Accepts any int with no range check, so an out-of-range kind is not rejected here and
     * silently gets the default case's content.
     */
    public ArgFactoryD(int kind) {
        this.kind = kind;
    }

    /**
     * Gets its result by switching on kind, and every branch returns q_2.a, so the caller gets the
     * same object back whichever kind runs and all output goes through calls on the composer. A
     * wrong runtime type for obj or obj2 throws ClassCastException at the cast.
     */
    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        // o_2.a is the starting value handed to c_2.n, c_2.j and e1.a_2.c in the cases that build
        // spacers, icon sizes or the layout node.
        o_2 modifier = o_2.a;
        q_2 unit = q_2.a;
        switch (kind) {
            case 0:
                // obj must be a c1_2, and it is only passed to j_2.e together with a name string;
                // nothing else in the case reads it.
                c1_2 button = (c1_2) obj;
                r_2 composer = (r_2) obj2;
                // obj3 carries int flags, so a null or non-Number value throws before the composer
                // is touched.
                int intValue = ((Number) obj3).intValue();
                j_2.e(button, "$this$TextButton");
                // The flags decide the second argument. Bits 1 and 16 (mask 17) equal 16 only when
                // 16 is set and 1 is clear, so flags 16 give false, while flags 0, 1 or 17 give
                // true. Bit 1 on its own is passed as the first argument, and the same test
                // repeats in every c1_2 case.
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // The string goes with 6 and 0 as the two trailing ints before the 131070
                    // mask, and only case 12 changes these arguments.
                    q8.b("Annuler", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    // Taken when S returned false: the case makes no other call and still returns
                    // unit.
                    composer.V();
                }
                return unit;
            case 1:
                c1_2 button2 = (c1_2) obj;
                r_2 composer2 = (r_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                // The name string passed to j_2.e varies by case ($this$TextButton,
                // $this$FilledTonalButton, $this$OutlinedButton or $this$Button) and is checked
                // before any composer call.
                j_2.e(button2, "$this$FilledTonalButton");
                if (composer2.S(intValue2 & 1, (intValue2 & 17) != 16)) {
                    // Sends the b0_2.o() icon to i2_2.b with a null third argument and flags 48
                    // and 12. It then calls b_2.d with c_2.n(modifier, 8) and finally passes the
                    // string, so swapping these calls changes the emission order.
                    i2_2.b(b0_2.o(), null, null, 0L, composer2, 48, 12);
                    b_2.d(c_2.n(modifier, 8), composer2);
                    q8.b("Ajouter des produits", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                } else {
                    composer2.V();
                }
                return unit;
            case 2:
                c1_2 button3 = (c1_2) obj;
                r_2 composer3 = (r_2) obj2;
                int intValue3 = ((Number) obj3).intValue();
                j_2.e(button3, "$this$OutlinedButton");
                if (composer3.S(intValue3 & 1, (intValue3 & 17) != 16)) {
                    q8.b("Ouvrir Catalogue", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070);
                } else {
                    composer3.V();
                }
                return unit;
            case 3:
                c1_2 button4 = (c1_2) obj;
                r_2 composer4 = (r_2) obj2;
                int intValue4 = ((Number) obj3).intValue();
                j_2.e(button4, "$this$OutlinedButton");
                if (composer4.S(intValue4 & 1, (intValue4 & 17) != 16)) {
                    // Cases 2, 3 and 4 share the "$this$OutlinedButton" name and differ only in
                    // the string passed to q8.b.
                    q8.b("Voir tous les magasins", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer4, 6, 0, 131070);
                } else {
                    composer4.V();
                }
                return unit;
            case 4:
                c1_2 button5 = (c1_2) obj;
                r_2 composer5 = (r_2) obj2;
                int intValue5 = ((Number) obj3).intValue();
                j_2.e(button5, "$this$OutlinedButton");
                if (composer5.S(intValue5 & 1, (intValue5 & 17) != 16)) {
                    q8.b("Voir tout à acheter", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer5, 6, 0, 131070);
                } else {
                    composer5.V();
                }
                return unit;
            case 5:
                c1_2 button6 = (c1_2) obj;
                r_2 composer6 = (r_2) obj2;
                int intValue6 = ((Number) obj3).intValue();
                j_2.e(button6, "$this$Button");
                if (composer6.S(intValue6 & 1, (intValue6 & 17) != 16)) {
                    // Unlike case 1, passes c_2.j(modifier, 18) as the third argument, and the int
                    // flags change from 48 and 12 to 432 and 8. The same icon, spacer, string
                    // order as case 1 follows.
                    i2_2.b(b0_2.o(), null, c_2.j(modifier, 18), 0L, composer6, 432, 8);
                    b_2.d(c_2.n(modifier, 8), composer6);
                    q8.b("Nouveau magasin", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer6, 6, 0, 131070);
                } else {
                    composer6.V();
                }
                return unit;
            case 6:
                c1_2 button7 = (c1_2) obj;
                r_2 composer7 = (r_2) obj2;
                int intValue7 = ((Number) obj3).intValue();
                j_2.e(button7, "$this$TextButton");
                if (composer7.S(intValue7 & 1, (intValue7 & 17) != 16)) {
                    // Reverses the order used by cases 1, 5 and 7: the string goes first and the
                    // s5.a_2.r() icon after it, with no b_2.d spacer between them.
                    q8.b("Gérer", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer7, 6, 0, 131070);
                    i2_2.b(s5.a_2.r(), null, null, 0L, composer7, 48, 12);
                } else {
                    composer7.V();
                }
                return unit;
            case 7:
                c1_2 button8 = (c1_2) obj;
                r_2 composer8 = (r_2) obj2;
                int intValue8 = ((Number) obj3).intValue();
                j_2.e(button8, "$this$TextButton");
                if (composer8.S(intValue8 & 1, (intValue8 & 17) != 16)) {
                    // Same icon, c_2.j(modifier, 18) value, spacer and flags as case 5; only the
                    // string differs.
                    i2_2.b(b0_2.o(), null, c_2.j(modifier, 18), 0L, composer8, 432, 8);
                    b_2.d(c_2.n(modifier, 8), composer8);
                    q8.b("Nouvelle ville", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer8, 6, 0, 131070);
                } else {
                    composer8.V();
                }
                return unit;
            case 8:
                c1_2 button9 = (c1_2) obj;
                r_2 composer9 = (r_2) obj2;
                int intValue9 = ((Number) obj3).intValue();
                j_2.e(button9, "$this$TextButton");
                if (composer9.S(intValue9 & 1, (intValue9 & 17) != 16)) {
                    q8.b("Notes sur cette offre", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer9, 6, 0, 131070);
                } else {
                    composer9.V();
                }
                return unit;
            case 9:
                c1_2 button10 = (c1_2) obj;
                r_2 composer10 = (r_2) obj2;
                int intValue10 = ((Number) obj3).intValue();
                j_2.e(button10, "$this$TextButton");
                if (composer10.S(intValue10 & 1, (intValue10 & 17) != 16)) {
                    q8.b("Produit associé", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer10, 6, 0, 131070);
                } else {
                    composer10.V();
                }
                return unit;
            case 10:
                c1_2 button11 = (c1_2) obj;
                r_2 composer11 = (r_2) obj2;
                int intValue11 = ((Number) obj3).intValue();
                j_2.e(button11, "$this$TextButton");
                if (composer11.S(intValue11 & 1, (intValue11 & 17) != 16)) {
                    // The middle dot is part of the literal and reaches q8.b unchanged.
                    q8.b("La Fourche · Lien à confirmer", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer11, 6, 0, 131070);
                } else {
                    composer11.V();
                }
                return unit;
            case 11:
                c1_2 button12 = (c1_2) obj;
                r_2 composer12 = (r_2) obj2;
                int intValue12 = ((Number) obj3).intValue();
                j_2.e(button12, "$this$TextButton");
                if (composer12.S(intValue12 & 1, (intValue12 & 17) != 16)) {
                    // String first, then the icon, matching the order of case 6 rather than case
                    // 1.
                    q8.b("Voir sur La Fourche", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer12, 6, 0, 131070);
                    // The "Outlined.OpenInNew" icon is built once and cached.
                    g_2 icon = b0_2.e;
                    // b0_2.e starts null, so the first kind-11 call builds the icon and stores it.
                    // Later calls skip straight to i2_2.b with the stored g_2, and without the
                    // assignment to b0_2.e the path would be rebuilt on every call.
                    if (icon == null) {
                        // The builder is given the name "Outlined.OpenInNew", four 24.0f values,
                        // 0L, 0, false and 96, passed as-is.
                        e_2 builder = new e_2("Outlined.OpenInNew", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = j0_2.a;
                        // fill wraps the constant l1.r_2.b and is handed to e_2.a together with
                        // the finished path data.
                        l0 fill = new l0(l1.r_2.b);
                        h_2 path = new h_2();
                        // The path is written as two runs of calls, each opened by h and ended by
                        // a(). Every numeric argument is fixed, so editing any of them changes the
                        // stored icon for all later calls.
                        path.h(19.0f, 19.0f);
                        path.d(5.0f);
                        path.k(5.0f);
                        path.e(7.0f);
                        path.k(3.0f);
                        path.d(5.0f);
                        path.c(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.l(14.0f);
                        path.c(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                        path.e(14.0f);
                        path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.l(-7.0f);
                        path.e(-2.0f);
                        path.l(7.0f);
                        path.a();
                        path.h(14.0f, 3.0f);
                        path.l(2.0f);
                        path.e(3.59f);
                        path.g(-9.83f, 9.83f);
                        path.g(1.41f, 1.41f);
                        path.f(19.0f, 6.41f);
                        path.k(10.0f);
                        path.e(2.0f);
                        path.k(3.0f);
                        path.e(-7.0f);
                        path.a();
                        // path.a is read from the h_2 instance only after both runs are complete.
                        // builder.b() then yields the g_2 that is kept in b0_2.e and used below.
                        e_2.a(builder, path.a, fill);
                        g_2 built = builder.b();
                        b0_2.e = built;
                        icon = built;
                    }
                    // The icon goes with c_2.j(modifier, 16), which is 2 less than the 18 used in
                    // cases 5 and 7, and with flags 432 and 8.
                    i2_2.b(icon, null, c_2.j(modifier, 16), 0L, composer12, 432, 8);
                } else {
                    composer12.V();
                }
                return unit;
            case 12:
                c1_2 button13 = (c1_2) obj;
                r_2 composer13 = (r_2) obj2;
                int intValue13 = ((Number) obj3).intValue();
                j_2.e(button13, "$this$TextButton");
                if (composer13.S(intValue13 & 1, (intValue13 & 17) != 16)) {
                    // The only q8.b call that fills the third argument: it reads f1_2.a through
                    // composer13.j, casts the result to d1_2 and takes its w field. Its final mask
                    // is 131066, which is 131070 minus 4.
                    q8.b("Résoudre le conflit", null, ((d1_2) composer13.j(f1_2.a)).w, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer13, 6, 0, 131066);
                } else {
                    composer13.V();
                }
                return unit;
            case 13:
                c1_2 button14 = (c1_2) obj;
                r_2 composer14 = (r_2) obj2;
                int intValue14 = ((Number) obj3).intValue();
                j_2.e(button14, "$this$TextButton");
                if (composer14.S(intValue14 & 1, (intValue14 & 17) != 16)) {
                    q8.b("Continuer la saisie", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer14, 6, 0, 131070);
                } else {
                    composer14.V();
                }
                return unit;
            case 14:
                c1_2 button15 = (c1_2) obj;
                r_2 composer15 = (r_2) obj2;
                int intValue15 = ((Number) obj3).intValue();
                j_2.e(button15, "$this$TextButton");
                if (composer15.S(intValue15 & 1, (intValue15 & 17) != 16)) {
                    q8.b("Abandonner", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer15, 6, 0, 131070);
                } else {
                    composer15.V();
                }
                return unit;
            case 15:
                c1_2 button16 = (c1_2) obj;
                r_2 composer16 = (r_2) obj2;
                int intValue16 = ((Number) obj3).intValue();
                j_2.e(button16, "$this$TextButton");
                if (composer16.S(intValue16 & 1, (intValue16 & 17) != 16)) {
                    q8.b("Créer une liste", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer16, 6, 0, 131070);
                } else {
                    composer16.V();
                }
                return unit;
            case 16:
                c1_2 button17 = (c1_2) obj;
                r_2 composer17 = (r_2) obj2;
                int intValue17 = ((Number) obj3).intValue();
                j_2.e(button17, "$this$TextButton");
                if (composer17.S(intValue17 & 1, (intValue17 & 17) != 16)) {
                    q8.b("Créer et sélectionner", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer17, 6, 0, 131070);
                } else {
                    composer17.V();
                }
                return unit;
            case 17:
                c1_2 button18 = (c1_2) obj;
                r_2 composer18 = (r_2) obj2;
                int intValue18 = ((Number) obj3).intValue();
                j_2.e(button18, "$this$TextButton");
                if (composer18.S(intValue18 & 1, (intValue18 & 17) != 16)) {
                    q8.b("Modifier", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer18, 6, 0, 131070);
                } else {
                    composer18.V();
                }
                return unit;
            case 18:
                c1_2 button19 = (c1_2) obj;
                r_2 composer19 = (r_2) obj2;
                int intValue19 = ((Number) obj3).intValue();
                j_2.e(button19, "$this$Button");
                if (composer19.S(intValue19 & 1, (intValue19 & 17) != 16)) {
                    // Uses "$this$Button" as the name for j_2.e, while cases 22 and 24 pass the
                    // same string with "$this$TextButton".
                    q8.b("Remettre à acheter", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer19, 6, 0, 131070);
                } else {
                    composer19.V();
                }
                return unit;
            case 19:
                c1_2 button20 = (c1_2) obj;
                r_2 composer20 = (r_2) obj2;
                int intValue20 = ((Number) obj3).intValue();
                j_2.e(button20, "$this$TextButton");
                if (composer20.S(intValue20 & 1, (intValue20 & 17) != 16)) {
                    // Same body as case 23.
                    q8.b("Ajouter un autre choix", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer20, 6, 0, 131070);
                } else {
                    composer20.V();
                }
                return unit;
            case 20:
                c1_2 button21 = (c1_2) obj;
                r_2 composer21 = (r_2) obj2;
                int intValue21 = ((Number) obj3).intValue();
                j_2.e(button21, "$this$TextButton");
                if (composer21.S(intValue21 & 1, (intValue21 & 17) != 16)) {
                    q8.b("Modifier la quantité", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer21, 6, 0, 131070);
                } else {
                    composer21.V();
                }
                return unit;
            case 21:
                c1_2 button22 = (c1_2) obj;
                r_2 composer22 = (r_2) obj2;
                int intValue22 = ((Number) obj3).intValue();
                j_2.e(button22, "$this$TextButton");
                if (composer22.S(intValue22 & 1, (intValue22 & 17) != 16)) {
                    q8.b("Confirmer la combinaison", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer22, 6, 0, 131070);
                } else {
                    composer22.V();
                }
                return unit;
            case 22:
                c1_2 button23 = (c1_2) obj;
                r_2 composer23 = (r_2) obj2;
                int intValue23 = ((Number) obj3).intValue();
                j_2.e(button23, "$this$TextButton");
                if (composer23.S(intValue23 & 1, (intValue23 & 17) != 16)) {
                    // Same string as case 18 but with the "$this$TextButton" name, and case 24
                    // matches this case exactly.
                    q8.b("Remettre à acheter", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer23, 6, 0, 131070);
                } else {
                    composer23.V();
                }
                return unit;
            case 23:
                c1_2 button24 = (c1_2) obj;
                r_2 composer24 = (r_2) obj2;
                int intValue24 = ((Number) obj3).intValue();
                j_2.e(button24, "$this$TextButton");
                if (composer24.S(intValue24 & 1, (intValue24 & 17) != 16)) {
                    q8.b("Ajouter un autre choix", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer24, 6, 0, 131070);
                } else {
                    composer24.V();
                }
                return unit;
            case 24:
                c1_2 button25 = (c1_2) obj;
                r_2 composer25 = (r_2) obj2;
                int intValue25 = ((Number) obj3).intValue();
                j_2.e(button25, "$this$TextButton");
                if (composer25.S(intValue25 & 1, (intValue25 & 17) != 16)) {
                    q8.b("Remettre à acheter", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer25, 6, 0, 131070);
                } else {
                    composer25.V();
                }
                return unit;
            case 25:
                c1_2 button26 = (c1_2) obj;
                r_2 composer26 = (r_2) obj2;
                int intValue26 = ((Number) obj3).intValue();
                j_2.e(button26, "$this$TextButton");
                if (composer26.S(intValue26 & 1, (intValue26 & 17) != 16)) {
                    q8.b("Retirer de cette liste", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer26, 6, 0, 131070);
                } else {
                    composer26.V();
                }
                return unit;
            case 26:
                c1_2 button27 = (c1_2) obj;
                r_2 composer27 = (r_2) obj2;
                int intValue27 = ((Number) obj3).intValue();
                j_2.e(button27, "$this$TextButton");
                if (composer27.S(intValue27 & 1, (intValue27 & 17) != 16)) {
                    // Same body as cases 0 and 28, so choosing among these three kinds makes no
                    // difference to what d does.
                    q8.b("Annuler", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer27, 6, 0, 131070);
                } else {
                    composer27.V();
                }
                return unit;
            case 27:
                // Case 27 is the only kind whose first argument is not a c1_2: it casts obj to
                // p5.e_2, so kind 27 given a c1_2 throws ClassCastException here.
                p5.e_2 field = (p5.e_2) obj;
                r_2 composer28 = (r_2) obj2;
                int intValue28 = ((Number) obj3).intValue();
                j_2.e(field, "field");
                // When neither bit 2 nor bit 4 is set in the flags, composer28.h(field) fills one
                // of them: 4 when it returns true and 2 when it returns false. This feeds the next
                // test, which uses mask 19 and compare value 18.
                if ((intValue28 & 6) == 0) {
                    intValue28 |= composer28.h(field) ? 4 : 2;
                }
                // Flags 16 with h returning false become 18, and 18 & 19 = 18, so S gets false.
                // Flags 16 with h returning true become 20, and 20 & 19 = 16, so S gets true.
                // Flags that already carry 2 or 4 skip the h call and are tested as given.
                if (composer28.S(intValue28 & 1, (intValue28 & 19) != 18)) {
                    // Emits a layout node around the given field content.
                    p0_2 column = k_2.d(e1.c_2.h, false);
                    // Long.hashCode folds composer28.T to an int by XOR of its high and low 32
                    // bits. The result is compared below with composer28.P() and passed to d_2.q.
                    int boxId = Long.hashCode(composer28.T);
                    l1_2 localMap = composer28.l();
                    // e1.a_2.c combines the base o_2.a value with composer28, and its result is
                    // written last, under d2.j_2.d.
                    e1.r_2 modifierApply = e1.a_2.c(modifier, composer28);
                    d2.k_2.b.getClass();
                    i_2 nodeFactory = d2.j_2.b;
                    // f0 runs before the branch on the S field. When S is true, the factory read
                    // from d2.j_2.b goes to k; otherwise p0 is called with no argument.
                    composer28.f0();
                    if (composer28.S) {
                        composer28.k(nodeFactory);
                    } else {
                        composer28.p0();
                    }
                    // The k_2.d result is written under d2.j_2.f, then the composer's l() map
                    // under d2.j_2.e, each through s0.b_2.w with composer28.
                    s0.b_2.w(column, d2.j_2.f, composer28);
                    s0.b_2.w(localMap, d2.j_2.e, composer28);
                    d2.h_2 setCompositeKeyHash = d2.j_2.g;
                    // j_2.a is given P() and boxId boxed as an Integer. d_2.q runs when the S
                    // field is true or when j_2.a returns false, and it receives boxId twice along
                    // with composer28 and d2.j_2.g.
                    if (composer28.S || !j_2.a(composer28.P(), Integer.valueOf(boxId))) {
                        d_2.q(boxId, composer28, boxId, setCompositeKeyHash);
                    }
                    s0.b_2.w(modifierApply, d2.j_2.d, composer28);
                    // intValue28 & 14 keeps only bits 2, 4 and 8, so flags 20 pass 4 and flags 18
                    // pass 2. field and true are passed alongside.
                    j6_2.a(intValue28 & 14, field, composer28, true);
                } else {
                    composer28.V();
                }
                return unit;
            case 28:
                c1_2 button28 = (c1_2) obj;
                r_2 composer29 = (r_2) obj2;
                int intValue29 = ((Number) obj3).intValue();
                j_2.e(button28, "$this$TextButton");
                if (composer29.S(intValue29 & 1, (intValue29 & 17) != 16)) {
                    q8.b("Annuler", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer29, 6, 0, 131070);
                } else {
                    composer29.V();
                }
                return unit;
            // Reached for every kind outside 0 to 28, including 29 and negatives. It passes "Se
            // reconnecter" and names the receiver "$this$Button".
            default:
                c1_2 button29 = (c1_2) obj;
                r_2 composer30 = (r_2) obj2;
                int intValue30 = ((Number) obj3).intValue();
                j_2.e(button29, "$this$Button");
                if (composer30.S(intValue30 & 1, (intValue30 & 17) != 16)) {
                    q8.b("Se reconnecter", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer30, 6, 0, 131070);
                } else {
                    composer30.V();
                }
                return unit;
        }
    }
}
