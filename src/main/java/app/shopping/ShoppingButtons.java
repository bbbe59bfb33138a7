/*
 * Supplies one of 29 fixed bodies for a three-argument callback, picked by the index given at
 * construction. Each body casts its arguments to a scope, a composer and an int of flags, then
 * passes a scope name string to n5.j_2.e. If the composer's S returns false, the body calls V and
 * nothing more. Otherwise it passes one string to d8.b, and some cases add o0.e2.b and s.b_2.d
 * calls before or after it. Indices 0 through 27 each have a case, and any other value falls to
 * the default body.
 */
package app.shopping;

import java.util.ArrayList;

import o0.d8;

/** Content of the shopping screens' buttons; the variant is chosen by {@code index}. */
public final class ShoppingButtons implements m5.f_2 {
    /**
     * Fixed for the life of the object, since nothing reassigns it; choosing another body needs a
     * new instance.
     */
    public final int index;

    /**
     * Accepts any int. Values outside 0 to 27 are not rejected and select the default body when c
     * runs.
     */
    public ShoppingButtons(int index) {
        this.index = index;
    }

    /**
     * obj must be an s.b1_2, obj2 an r0.r_2 and obj3 a non-null Integer. Otherwise the casts or
     * the unboxing throw ClassCastException or NullPointerException before anything is passed on.
     */
    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        // Captured once, so every branch returns the same value, including branches that only call
        // V.
        a5.o_2 unit = a5.o_2.a;
        int i = index;
        // Used only by indices 1, 3, 5 and 7. All four combine it with 8; indices 3, 5 and 7 also
        // combine it with 18.
        d1.o_2 companion = d1.o_2.a;
        // Each case repeats its own casts, and break leaves the switch so control reaches the
        // single return at the end.
        switch (i) {
            case 0:
                s.b1_2 buttonScope = (s.b1_2) obj;
                r0.r_2 composer = (r0.r_2) obj2;
                // Throws NullPointerException here if obj3 is null, because the Integer is unboxed
                // into an int.
                int intValue = (Integer) obj3;
                // The scope name is only passed along. Index 0 passes the Button form, as do
                // indices 2, 3, 7 and 18; index 1 passes the OutlinedButton form, and every other
                // case passes TextButton.
                n5.j_2.e(buttonScope, "$this$Button");
                // The first argument is the low bit of the flags. The second is true unless bit 4
                // is set and bit 0 is clear: flags 16 give 16 & 17 = 16, so false, while flags 17
                // give 17 and flags 0 give 0, both true.
                if (!composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // When S returns false, this branch calls only V and passes no string.
                    composer.V();
                    break;
                } else {
                    // The string goes in the first position, with the composer, 6, 0 and the mask
                    // 131070 at the end. Every case except 12 uses this same argument shape.
                    d8.b("Enregistrer", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    break;
                }
            // Index 1 is the only case with the OutlinedButton name. It passes n4.t_2.q() to
            // o0.e2.b, then makes an s.b_2.d call built from companion and 8, then passes the
            // string.
            case 1:
                s.b1_2 buttonScope2 = (s.b1_2) obj;
                r0.r_2 composer2 = (r0.r_2) obj2;
                int intValue2 = (Integer) obj3;
                n5.j_2.e(buttonScope2, "$this$OutlinedButton");
                if (!composer2.S(intValue2 & 1, (intValue2 & 17) != 16)) {
                    composer2.V();
                    break;
                } else {
                    // Unlike indices 3, 5 and 7, this call passes no 18-based argument, and its
                    // packed values are 48 and 12 rather than 432 and 8.
                    o0.e2.b(n4.t_2.q(), null, null, 0L, composer2, 48, 12);
                    s.b_2.d(androidx.compose.foundation.layout.c_2.n(companion, 8), composer2);
                    d8.b("Terminer ces courses", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                    break;
                }
            // Same shape as index 0, with only the string changed.
            case 2:
                s.b1_2 buttonScope3 = (s.b1_2) obj;
                r0.r_2 composer3 = (r0.r_2) obj2;
                int intValue3 = (Integer) obj3;
                n5.j_2.e(buttonScope3, "$this$Button");
                if (!composer3.S(intValue3 & 1, (intValue3 & 17) != 16)) {
                    composer3.V();
                    break;
                } else {
                    d8.b("Ajouter à la liste", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070);
                    break;
                }
            // Indices 3, 5 and 7 share one sequence: a.a_2.r() goes to o0.e2.b with an 18-based
            // argument, then comes the 8-based s.b_2.d call, then the string.
            case 3:
                s.b1_2 buttonScope4 = (s.b1_2) obj;
                r0.r_2 composer4 = (r0.r_2) obj2;
                int intValue4 = (Integer) obj3;
                n5.j_2.e(buttonScope4, "$this$Button");
                if (!composer4.S(intValue4 & 1, (intValue4 & 17) != 16)) {
                    composer4.V();
                    break;
                } else {
                    // The 18-based argument takes the third position, and the packed value is 432
                    // rather than the 48 used where that position is null.
                    o0.e2.b(a.a_2.r(), null, androidx.compose.foundation.layout.c_2.j(companion, 18), 0L, composer4, 432, 8);
                    s.b_2.d(androidx.compose.foundation.layout.c_2.n(companion, 8), composer4);
                    d8.b("Nouveau magasin", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer4, 6, 0, 131070);
                    break;
                }
            // Index 4 reverses the order used by index 1: the string comes first, then o0.e2.b
            // with n4.t_2.t() and the same 48 and 12 values.
            case 4:
                s.b1_2 buttonScope5 = (s.b1_2) obj;
                r0.r_2 composer5 = (r0.r_2) obj2;
                int intValue5 = (Integer) obj3;
                n5.j_2.e(buttonScope5, "$this$TextButton");
                if (!composer5.S(intValue5 & 1, (intValue5 & 17) != 16)) {
                    composer5.V();
                    break;
                } else {
                    d8.b("Gérer", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer5, 6, 0, 131070);
                    // Placed after the d8.b call, so within this body the string is passed before
                    // this value.
                    o0.e2.b(n4.t_2.t(), null, null, 0L, composer5, 48, 12);
                    break;
                }
            // Same three calls as index 3, with a different string and the TextButton name.
            case 5:
                s.b1_2 buttonScope6 = (s.b1_2) obj;
                r0.r_2 composer6 = (r0.r_2) obj2;
                int intValue6 = (Integer) obj3;
                n5.j_2.e(buttonScope6, "$this$TextButton");
                if (!composer6.S(intValue6 & 1, (intValue6 & 17) != 16)) {
                    composer6.V();
                    break;
                } else {
                    o0.e2.b(a.a_2.r(), null, androidx.compose.foundation.layout.c_2.j(companion, 18), 0L, composer6, 432, 8);
                    s.b_2.d(androidx.compose.foundation.layout.c_2.n(companion, 8), composer6);
                    d8.b("Nouvelle ville", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer6, 6, 0, 131070);
                    break;
                }
            // A string-only body; no o0.e2.b or s.b_2.d call is made.
            case 6:
                s.b1_2 buttonScope7 = (s.b1_2) obj;
                r0.r_2 composer7 = (r0.r_2) obj2;
                int intValue7 = (Integer) obj3;
                n5.j_2.e(buttonScope7, "$this$TextButton");
                if (!composer7.S(intValue7 & 1, (intValue7 & 17) != 16)) {
                    composer7.V();
                    break;
                } else {
                    d8.b("Ajouter à un magasin", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer7, 6, 0, 131070);
                    break;
                }
            // Same sequence as index 3, again with the Button name, and only the string differs.
            case 7:
                s.b1_2 buttonScope8 = (s.b1_2) obj;
                r0.r_2 composer8 = (r0.r_2) obj2;
                int intValue8 = (Integer) obj3;
                n5.j_2.e(buttonScope8, "$this$Button");
                if (!composer8.S(intValue8 & 1, (intValue8 & 17) != 16)) {
                    composer8.V();
                    break;
                } else {
                    o0.e2.b(a.a_2.r(), null, androidx.compose.foundation.layout.c_2.j(companion, 18), 0L, composer8, 432, 8);
                    s.b_2.d(androidx.compose.foundation.layout.c_2.n(companion, 8), composer8);
                    d8.b("Nouveau produit", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer8, 6, 0, 131070);
                    break;
                }
            // Index 8 tests S without negating it, so the output path comes first and V sits in
            // the else branch. The behaviour matches the other cases.
            case 8:
                s.b1_2 buttonScope9 = (s.b1_2) obj;
                r0.r_2 composer9 = (r0.r_2) obj2;
                int intValue9 = (Integer) obj3;
                n5.j_2.e(buttonScope9, "$this$TextButton");
                if (composer9.S(intValue9 & 1, (intValue9 & 17) != 16)) {
                    d8.b("Ouvrir la liste", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer9, 6, 0, 131070);
                    // Reads a static field shared by every instance and every call, so the vector
                    // is built at most once while the field stays set.
                    q1.f_2 arrowForward = m4.b0_2.a_3;
                    // Build the arrow icon once and cache it
                    if (arrowForward == null) {
                        // The name and sizes are constants, so the cached result is the same
                        // whichever call builds it first.
                        q1.e_2 builder = new q1.e_2("Outlined.ArrowForward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFill = q1.i0_2.a;
                        k1.j0_2 fill = new k1.j0_2(k1.r_2.b);
                        q1.g_2 pathBuilder = new q1.g_2();
                        pathBuilder.g(12.0f, 4.0f);
                        pathBuilder.f(-1.41f, 1.41f);
                        pathBuilder.e(16.17f, 11.0f);
                        q1.m_2 horizontalTo = new q1.m_2(4.0f);
                        // nodes is the path builder's own list, so adding to it places the node
                        // between the calls before and after it, in order.
                        ArrayList nodes = pathBuilder.a;
                        nodes.add(horizontalTo);
                        pathBuilder.j(2.0f);
                        pathBuilder.d(12.17f);
                        pathBuilder.f(-5.58f, 5.59f);
                        pathBuilder.e(12.0f, 20.0f);
                        pathBuilder.f(8.0f, -8.0f);
                        pathBuilder.f(-8.0f, -8.0f);
                        pathBuilder.a();
                        // The same list, now holding every step in sequence, is passed with the
                        // fill to the builder before b() produces the cached value.
                        q1.e_2.a(builder, nodes, fill);
                        arrowForward = builder.b();
                        // Stored after building, so later index 8 calls skip straight to o0.e2.b
                        // with the cached value.
                        m4.b0_2.a_3 = arrowForward;
                    }
                    // The packed values 48 and 12 are the same as those used with n4.t_2.q() and
                    // n4.t_2.t() in indices 1 and 4.
                    o0.e2.b(arrowForward, null, null, 0L, composer9, 48, 12);
                    break;
                } else {
                    // Reached only when S returns false. Nothing else is called, as in the other
                    // cases.
                    composer9.V();
                    break;
                }
            // A plain string-only case. Indices 10, 11, 13 to 27 and the default use this same
            // shape.
            case 9:
                s.b1_2 buttonScope10 = (s.b1_2) obj;
                r0.r_2 composer10 = (r0.r_2) obj2;
                int intValue10 = (Integer) obj3;
                n5.j_2.e(buttonScope10, "$this$TextButton");
                if (!composer10.S(intValue10 & 1, (intValue10 & 17) != 16)) {
                    composer10.V();
                    break;
                } else {
                    d8.b("Fermer", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer10, 6, 0, 131070);
                    break;
                }
            // String-only TextButton body, with nothing before or after d8.b.
            case 10:
                s.b1_2 buttonScope11 = (s.b1_2) obj;
                r0.r_2 composer11 = (r0.r_2) obj2;
                int intValue11 = (Integer) obj3;
                n5.j_2.e(buttonScope11, "$this$TextButton");
                if (!composer11.S(intValue11 & 1, (intValue11 & 17) != 16)) {
                    composer11.V();
                    break;
                } else {
                    d8.b("Notes sur cette offre", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer11, 6, 0, 131070);
                    break;
                }
            // String-only body. Among these, only index 12 changes any other argument.
            case 11:
                s.b1_2 buttonScope12 = (s.b1_2) obj;
                r0.r_2 composer12 = (r0.r_2) obj2;
                int intValue12 = (Integer) obj3;
                n5.j_2.e(buttonScope12, "$this$TextButton");
                if (!composer12.S(intValue12 & 1, (intValue12 & 17) != 16)) {
                    composer12.V();
                    break;
                } else {
                    d8.b("Produit associé", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer12, 6, 0, 131070);
                    break;
                }
            // Index 12 is the one case that reads more from the composer than S needs.
            case 12:
                s.b1_2 buttonScope13 = (s.b1_2) obj;
                r0.r_2 composer13 = (r0.r_2) obj2;
                int intValue13 = (Integer) obj3;
                n5.j_2.e(buttonScope13, "$this$TextButton");
                if (!composer13.S(intValue13 & 1, (intValue13 & 17) != 16)) {
                    composer13.V();
                    break;
                } else {
                    // This call reads composer.j(o0.d1_2.a), casts it to o0.b1_2 and passes its w
                    // field in the third argument. Its mask is 131066, which is 131070 minus 4,
                    // and no other call differs from the common shape.
                    d8.b("Résoudre le conflit", null, ((o0.b1_2) composer13.j(o0.d1_2.a)).w, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer13, 6, 0, 131066);
                    break;
                }
            // Indices 13 and 14 share the plain shape and differ only in their strings.
            case 13:
                s.b1_2 buttonScope14 = (s.b1_2) obj;
                r0.r_2 composer14 = (r0.r_2) obj2;
                int intValue14 = (Integer) obj3;
                n5.j_2.e(buttonScope14, "$this$TextButton");
                if (!composer14.S(intValue14 & 1, (intValue14 & 17) != 16)) {
                    composer14.V();
                    break;
                } else {
                    d8.b("Continuer la saisie", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer14, 6, 0, 131070);
                    break;
                }
            case 14:
                s.b1_2 buttonScope15 = (s.b1_2) obj;
                r0.r_2 composer15 = (r0.r_2) obj2;
                int intValue15 = (Integer) obj3;
                n5.j_2.e(buttonScope15, "$this$TextButton");
                if (!composer15.S(intValue15 & 1, (intValue15 & 17) != 16)) {
                    composer15.V();
                    break;
                } else {
                    d8.b("Abandonner", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer15, 6, 0, 131070);
                    break;
                }
            // Indices 15 and 16 differ only in their strings.
            case 15:
                s.b1_2 buttonScope16 = (s.b1_2) obj;
                r0.r_2 composer16 = (r0.r_2) obj2;
                int intValue16 = (Integer) obj3;
                n5.j_2.e(buttonScope16, "$this$TextButton");
                if (!composer16.S(intValue16 & 1, (intValue16 & 17) != 16)) {
                    composer16.V();
                    break;
                } else {
                    d8.b("Créer une liste", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer16, 6, 0, 131070);
                    break;
                }
            case 16:
                s.b1_2 buttonScope17 = (s.b1_2) obj;
                r0.r_2 composer17 = (r0.r_2) obj2;
                int intValue17 = (Integer) obj3;
                n5.j_2.e(buttonScope17, "$this$TextButton");
                if (!composer17.S(intValue17 & 1, (intValue17 & 17) != 16)) {
                    composer17.V();
                    break;
                } else {
                    d8.b("Créer et sélectionner", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer17, 6, 0, 131070);
                    break;
                }
            // String-only TextButton body, with the same shape as index 9.
            case 17:
                s.b1_2 buttonScope18 = (s.b1_2) obj;
                r0.r_2 composer18 = (r0.r_2) obj2;
                int intValue18 = (Integer) obj3;
                n5.j_2.e(buttonScope18, "$this$TextButton");
                if (!composer18.S(intValue18 & 1, (intValue18 & 17) != 16)) {
                    composer18.V();
                    break;
                } else {
                    d8.b("Modifier", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer18, 6, 0, 131070);
                    break;
                }
            // Passes the same string as indices 22 and 24, but gives the Button name to n5.j_2.e
            // rather than TextButton.
            case 18:
                s.b1_2 buttonScope19 = (s.b1_2) obj;
                r0.r_2 composer19 = (r0.r_2) obj2;
                int intValue19 = (Integer) obj3;
                n5.j_2.e(buttonScope19, "$this$Button");
                if (!composer19.S(intValue19 & 1, (intValue19 & 17) != 16)) {
                    composer19.V();
                    break;
                } else {
                    d8.b("Remettre à acheter", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer19, 6, 0, 131070);
                    break;
                }
            // Same string and same shape as index 23.
            case 19:
                s.b1_2 buttonScope20 = (s.b1_2) obj;
                r0.r_2 composer20 = (r0.r_2) obj2;
                int intValue20 = (Integer) obj3;
                n5.j_2.e(buttonScope20, "$this$TextButton");
                if (!composer20.S(intValue20 & 1, (intValue20 & 17) != 16)) {
                    composer20.V();
                    break;
                } else {
                    d8.b("Ajouter un autre choix", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer20, 6, 0, 131070);
                    break;
                }
            // Indices 20 and 21 differ only in their strings.
            case 20:
                s.b1_2 buttonScope21 = (s.b1_2) obj;
                r0.r_2 composer21 = (r0.r_2) obj2;
                int intValue21 = (Integer) obj3;
                n5.j_2.e(buttonScope21, "$this$TextButton");
                if (!composer21.S(intValue21 & 1, (intValue21 & 17) != 16)) {
                    composer21.V();
                    break;
                } else {
                    d8.b("Modifier la quantité", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer21, 6, 0, 131070);
                    break;
                }
            case 21:
                s.b1_2 buttonScope22 = (s.b1_2) obj;
                r0.r_2 composer22 = (r0.r_2) obj2;
                int intValue22 = (Integer) obj3;
                n5.j_2.e(buttonScope22, "$this$TextButton");
                if (!composer22.S(intValue22 & 1, (intValue22 & 17) != 16)) {
                    composer22.V();
                    break;
                } else {
                    d8.b("Confirmer la combinaison", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer22, 6, 0, 131070);
                    break;
                }
            // Identical to index 24. Both match index 18 except for the scope name.
            case 22:
                s.b1_2 buttonScope23 = (s.b1_2) obj;
                r0.r_2 composer23 = (r0.r_2) obj2;
                int intValue23 = (Integer) obj3;
                n5.j_2.e(buttonScope23, "$this$TextButton");
                if (!composer23.S(intValue23 & 1, (intValue23 & 17) != 16)) {
                    composer23.V();
                    break;
                } else {
                    d8.b("Remettre à acheter", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer23, 6, 0, 131070);
                    break;
                }
            case 23:
                s.b1_2 buttonScope24 = (s.b1_2) obj;
                r0.r_2 composer24 = (r0.r_2) obj2;
                int intValue24 = (Integer) obj3;
                n5.j_2.e(buttonScope24, "$this$TextButton");
                if (!composer24.S(intValue24 & 1, (intValue24 & 17) != 16)) {
                    composer24.V();
                    break;
                } else {
                    d8.b("Ajouter un autre choix", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer24, 6, 0, 131070);
                    break;
                }
            case 24:
                s.b1_2 buttonScope25 = (s.b1_2) obj;
                r0.r_2 composer25 = (r0.r_2) obj2;
                int intValue25 = (Integer) obj3;
                n5.j_2.e(buttonScope25, "$this$TextButton");
                if (!composer25.S(intValue25 & 1, (intValue25 & 17) != 16)) {
                    composer25.V();
                    break;
                } else {
                    d8.b("Remettre à acheter", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer25, 6, 0, 131070);
                    break;
                }
            // The only case that passes this string; otherwise it has the plain TextButton shape.
            case 25:
                s.b1_2 buttonScope26 = (s.b1_2) obj;
                r0.r_2 composer26 = (r0.r_2) obj2;
                int intValue26 = (Integer) obj3;
                n5.j_2.e(buttonScope26, "$this$TextButton");
                if (!composer26.S(intValue26 & 1, (intValue26 & 17) != 16)) {
                    composer26.V();
                    break;
                } else {
                    d8.b("Retirer de cette liste", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer26, 6, 0, 131070);
                    break;
                }
            // Indices 26, 27 and the default produce the same output.
            case 26:
                s.b1_2 buttonScope27 = (s.b1_2) obj;
                r0.r_2 composer27 = (r0.r_2) obj2;
                int intValue27 = (Integer) obj3;
                n5.j_2.e(buttonScope27, "$this$TextButton");
                if (!composer27.S(intValue27 & 1, (intValue27 & 17) != 16)) {
                    composer27.V();
                    break;
                } else {
                    d8.b("Annuler", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer27, 6, 0, 131070);
                    break;
                }
            case 27:
                s.b1_2 buttonScope28 = (s.b1_2) obj;
                r0.r_2 composer28 = (r0.r_2) obj2;
                int intValue28 = (Integer) obj3;
                n5.j_2.e(buttonScope28, "$this$TextButton");
                if (!composer28.S(intValue28 & 1, (intValue28 & 17) != 16)) {
                    composer28.V();
                    break;
                } else {
                    d8.b("Annuler", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer28, 6, 0, 131070);
                    break;
                }
            // Catches every index outside 0 to 27, negatives included, and behaves exactly like
            // indices 26 and 27.
            default:
                s.b1_2 buttonScope29 = (s.b1_2) obj;
                r0.r_2 composer29 = (r0.r_2) obj2;
                int intValue29 = (Integer) obj3;
                n5.j_2.e(buttonScope29, "$this$TextButton");
                if (!composer29.S(intValue29 & 1, (intValue29 & 17) != 16)) {
                    composer29.V();
                    break;
                } else {
                    d8.b("Annuler", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer29, 6, 0, 131070);
                    break;
                }
        }
        // Returned on every path, whether V was called or a string was passed.
        return unit;
    }
}
