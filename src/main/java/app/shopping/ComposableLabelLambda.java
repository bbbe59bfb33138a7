/*
 * Builds one of thirty fixed button or list-item contents, picked by the index stored at
 * construction, and emits it through the composer passed to d. Every call takes the same path: it
 * casts the three arguments, passes the receiver with a scope name string to q5.j_2.e, and asks
 * composer.S whether to emit, using bits of the changed Integer. It then either calls the label,
 * icon and layout functions or calls composer.V. Indices 0 to 28 each have a branch, any other
 * value falls to the "Enregistrer" branch, and every branch returns the same d5.q_2.a value. The
 * only state kept outside the instance is the arrow icon that index 7 caches in p4.s_2.a_3.
 */
package app.shopping;

import p0.x8;

public final class ComposableLabelLambda implements p5.f_2 {
    /**
     * Fixed at construction and read on every call to d, so one instance always renders the same
     * branch. Values outside 0..28, negative ones included, select the default branch.
     */
    public final int index;

    /**
     * No range check is made here; an out-of-range index only shows up when d takes the default
     * branch.
     */
    public ComposableLabelLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object d(Object receiver, Object composerArg, Object changedArg) {
        int i = this.index;
        // Shared base value passed into the layout calls of indices 6, 10 and 17; the other
        // branches pass null in that position.
        e1.o_2 modifier = e1.o_2.a;
        d5.q_2 unit = d5.q_2.a;
        // Starts false on every call and is only set inside the one branch that runs, so no result
        // carries over from one case to another.
        boolean shouldDraw = false;
        switch (i) {
            case 0:
                s.c1_2 rowScope = (s.c1_2) receiver;
                s0.r_2 composer = (s0.r_2) composerArg;
                // Unboxed once; only bits 0 and 4 (mask 17) feed the check below.
                int intValue = (Integer) changedArg;
                q5.j_2.e(rowScope, "$this$TextButton");
                // The second argument is true unless bit 4 is set while bit 0 is clear. 16 & 17 =
                // 16 gives false, while 17 & 17 = 17 and 0 & 17 = 0 give true. intValue & 1 is
                // passed alongside, and shouldDraw follows the boolean that composer.S returns.
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    shouldDraw = true;
                }
                if (shouldDraw) {
                    // Every optional argument here is null or zero, and the trailing 6, 0, 131070
                    // are shared by all plain-label branches in this file. A new label branch can
                    // copy this call and change only the string.
                    p0.q8.b("Annuler", (e1.r_2) null, 0L, 0L, (s2.x_2) null, (s2.o_2) null, 0L, 0L, 0, false, 0, 0, (o2.m0) null, composer, 6, 0, 131070);
                } else {
                    // Taken when composer.S returns false: nothing is emitted, and the branch
                    // still returns unit.
                    composer.V();
                }
                // All branches return this same value, so a caller cannot tell from the result
                // which index ran.
                return unit;
            case 1:
                s.c1_2 rowScope2 = (s.c1_2) receiver;
                s0.r_2 composer2 = (s0.r_2) composerArg;
                int intValue2 = (Integer) changedArg;
                q5.j_2.e(rowScope2, "$this$TextButton");
                if (composer2.S(intValue2 & 1, (intValue2 & 17) != 16)) {
                    shouldDraw = true;
                }
                if (shouldDraw) {
                    p0.q8.b("Confirmer la suppression de l\u2019historique", (e1.r_2) null, 0L, 0L, (s2.x_2) null, (s2.o_2) null, 0L, 0L, 0, false, 0, 0, (o2.m0) null, composer2, 6, 0, 131070);
                } else {
                    composer2.V();
                }
                return unit;
            case 2:
                s.c1_2 rowScope3 = (s.c1_2) receiver;
                s0.r_2 composer3 = (s0.r_2) composerArg;
                int intValue3 = (Integer) changedArg;
                q5.j_2.e(rowScope3, "$this$TextButton");
                if (composer3.S(intValue3 & 1, (intValue3 & 17) != 16)) {
                    shouldDraw = true;
                }
                if (shouldDraw) {
                    // Same content as index 0; indices 9, 13 and 20 repeat it too, so changing the
                    // cancel text means editing each of these branches and index 28.
                    p0.q8.b("Annuler", (e1.r_2) null, 0L, 0L, (s2.x_2) null, (s2.o_2) null, 0L, 0L, 0, false, 0, 0, (o2.m0) null, composer3, 6, 0, 131070);
                } else {
                    composer3.V();
                }
                return unit;
            case 3:
                s.c1_2 rowScope4 = (s.c1_2) receiver;
                s0.r_2 composer4 = (s0.r_2) composerArg;
                int intValue4 = (Integer) changedArg;
                q5.j_2.e(rowScope4, "$this$TextButton");
                if (composer4.S(intValue4 & 1, (intValue4 & 17) != 16)) {
                    shouldDraw = true;
                }
                if (shouldDraw) {
                    // Index 3 keeps the TextButton scope string and the plain-label call; only the
                    // text differs.
                    p0.q8.b("Tout sélectionner", (e1.r_2) null, 0L, 0L, (s2.x_2) null, (s2.o_2) null, 0L, 0L, 0, false, 0, 0, (o2.m0) null, composer4, 6, 0, 131070);
                } else {
                    composer4.V();
                }
                return unit;
            case 4:
                s.c1_2 rowScope5 = (s.c1_2) receiver;
                s0.r_2 composer5 = (s0.r_2) composerArg;
                int intValue5 = (Integer) changedArg;
                // Index 4 passes "$this$Button" rather than "$this$TextButton" to q5.j_2.e; the
                // flag logic and the label call are otherwise unchanged.
                q5.j_2.e(rowScope5, "$this$Button");
                if (composer5.S(intValue5 & 1, (intValue5 & 17) != 16)) {
                    shouldDraw = true;
                }
                if (shouldDraw) {
                    p0.q8.b("Ajouter à la liste", (e1.r_2) null, 0L, 0L, (s2.x_2) null, (s2.o_2) null, 0L, 0L, 0, false, 0, 0, (o2.m0) null, composer5, 6, 0, 131070);
                } else {
                    composer5.V();
                }
                return unit;
            case 5:
                s.c1_2 rowScope6 = (s.c1_2) receiver;
                s0.r_2 composer6 = (s0.r_2) composerArg;
                int intValue6 = (Integer) changedArg;
                q5.j_2.e(rowScope6, "$this$TextButton");
                if (composer6.S(intValue6 & 1, (intValue6 & 17) != 16)) {
                    shouldDraw = true;
                }
                if (shouldDraw) {
                    // Index 5 is a plain TextButton label; its text is not shared with any other
                    // branch.
                    p0.q8.b("Ajouter à un magasin", (e1.r_2) null, 0L, 0L, (s2.x_2) null, (s2.o_2) null, 0L, 0L, 0, false, 0, 0, (o2.m0) null, composer6, 6, 0, 131070);
                } else {
                    composer6.V();
                }
                return unit;
            case 6:
                s.c1_2 rowScope7 = (s.c1_2) receiver;
                s0.r_2 composer7 = (s0.r_2) composerArg;
                int intValue7 = (Integer) changedArg;
                q5.j_2.e(rowScope7, "$this$Button");
                if (composer7.S(intValue7 & 1, (intValue7 & 17) != 16)) {
                    shouldDraw = true;
                }
                if (shouldDraw) {
                    // Index 6 makes three calls on composer7 in order. First the icon from
                    // o4.b0_2.o() with 18 given to c_2.j, then s.b_2.d with 8 given to c_2.n, then
                    // the label. Reordering them changes the order in which they reach the
                    // composer.
                    p0.i2_2.b(o4.b0_2.o(), (String) null, androidx.compose.foundation.layout.c_2.j(modifier, 18), 0L, composer7, 432, 8);
                    s.b_2.d(androidx.compose.foundation.layout.c_2.n(modifier, 8), composer7);
                    p0.q8.b("Nouveau produit", (e1.r_2) null, 0L, 0L, (s2.x_2) null, (s2.o_2) null, 0L, 0L, 0, false, 0, 0, (o2.m0) null, composer7, 6, 0, 131070);
                } else {
                    composer7.V();
                }
                return unit;
            case 7:
                s.c1_2 rowScope8 = (s.c1_2) receiver;
                s0.r_2 composer8 = (s0.r_2) composerArg;
                int intValue8 = (Integer) changedArg;
                q5.j_2.e(rowScope8, "$this$TextButton");
                if (composer8.S(intValue8 & 1, (intValue8 & 17) != 16)) {
                    shouldDraw = true;
                }
                if (shouldDraw) {
                    // Index 7 emits its label first and the icon after it, the reverse of indices
                    // 6 and 17.
                    p0.q8.b("Ouvrir les achats", (e1.r_2) null, 0L, 0L, (s2.x_2) null, (s2.o_2) null, 0L, 0L, 0, false, 0, 0, (o2.m0) null, composer8, 6, 0, 131070);
                    // Build the arrow icon once and cache it
                    r1.g_2 arrowIcon = p4.s_2.a_3;
                    // Null only until the first index-7 call reaches this point. The field is
                    // static, so every later call from any instance reuses the stored object and
                    // skips the build.
                    if (arrowIcon == null) {
                        // The builder gets the name string, the four 24.0f sizes and the fixed 0L,
                        // 0, false, 96 arguments; none of them depend on the call's inputs.
                        r1.e_2 iconBuilder = new r1.e_2("Outlined.ArrowForward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = r1.j0_2.a;
                        // Used only in the r1.e_2.a call below, together with the finished path.
                        l1.l0 brush = new l1.l0(l1.r_2.b);
                        r1.h_2 pathBuilder = new r1.h_2();
                        pathBuilder.h(12.0f, 4.0f);
                        pathBuilder.g(-1.41f, 1.41f);
                        pathBuilder.f(16.17f, 11.0f);
                        pathBuilder.d(4.0f);
                        pathBuilder.l(2.0f);
                        pathBuilder.e(12.17f);
                        pathBuilder.g(-5.58f, 5.59f);
                        pathBuilder.f(12.0f, 20.0f);
                        pathBuilder.g(8.0f, -8.0f);
                        pathBuilder.g(-8.0f, -8.0f);
                        pathBuilder.a();
                        // pathBuilder.a is read only after the last call on pathBuilder, so the
                        // whole fixed sequence of coordinates goes into r1.e_2.a with the brush.
                        r1.e_2.a(iconBuilder, pathBuilder.a, brush);
                        // iconBuilder.b() runs after r1.e_2.a, so the returned r1.g_2 includes
                        // that path before it is stored.
                        arrowIcon = iconBuilder.b();
                        p4.s_2.a_3 = arrowIcon;
                    }
                    // Uses either the cached or the freshly built icon; the 48 and 12 integers
                    // match the icon call of index 17.
                    p0.i2_2.b(arrowIcon, (String) null, (e1.r_2) null, 0L, composer8, 48, 12);
                } else {
                    composer8.V();
                }
                return unit;
            case 8:
                s.c1_2 rowScope9 = (s.c1_2) receiver;
                s0.r_2 composer9 = (s0.r_2) composerArg;
                int intValue9 = (Integer) changedArg;
                q5.j_2.e(rowScope9, "$this$TextButton");
                if (composer9.S(intValue9 & 1, (intValue9 & 17) != 16)) {
                    shouldDraw = true;
                }
                if (shouldDraw) {
                    // Index 8 is a plain TextButton label with its own text.
                    p0.q8.b("Retirer", (e1.r_2) null, 0L, 0L, (s2.x_2) null, (s2.o_2) null, 0L, 0L, 0, false, 0, 0, (o2.m0) null, composer9, 6, 0, 131070);
                } else {
                    composer9.V();
                }
                return unit;
            case 9:
                s.c1_2 rowScope10 = (s.c1_2) receiver;
                s0.r_2 composer10 = (s0.r_2) composerArg;
                int intValue10 = (Integer) changedArg;
                q5.j_2.e(rowScope10, "$this$TextButton");
                if (composer10.S(intValue10 & 1, (intValue10 & 17) != 16)) {
                    shouldDraw = true;
                }
                if (shouldDraw) {
                    p0.q8.b("Annuler", (e1.r_2) null, 0L, 0L, (s2.x_2) null, (s2.o_2) null, 0L, 0L, 0, false, 0, 0, (o2.m0) null, composer10, 6, 0, 131070);
                } else {
                    composer10.V();
                }
                return unit;
            case 10:
                // Index 10 expects a u.c_2 receiver and the "$this$item" string, unlike the row
                // branches; an s.c1_2 receiver here ends in a ClassCastException.
                u.c_2 itemScope = (u.c_2) receiver;
                s0.r_2 composer11 = (s0.r_2) composerArg;
                int intValue11 = (Integer) changedArg;
                q5.j_2.e(itemScope, "$this$item");
                if (composer11.S(intValue11 & 1, (intValue11 & 17) != 16)) {
                    shouldDraw = true;
                }
                if (shouldDraw) {
                    // Instead of nulls, this call passes layout.b_2.i(modifier, 0.0f, 12, 1) and
                    // the k field of the p0.w8 read through composer11.j(x8.a). Its trailing 54,
                    // 0, 65532 differ from the 6, 0, 131070 of the plain-label calls, so it cannot
                    // be copied from that pattern unchanged.
                    p0.q8.b("Aucun article acheté.", androidx.compose.foundation.layout.b_2.i(modifier, 0.0f, 12, 1), 0L, 0L, (s2.x_2) null, (s2.o_2) null, 0L, 0L, 0, false, 0, 0, ((p0.w8) composer11.j(x8.a)).k, composer11, 54, 0, 65532);
                } else {
                    composer11.V();
                }
                return unit;
            case 11:
                s.c1_2 rowScope11 = (s.c1_2) receiver;
                s0.r_2 composer12 = (s0.r_2) composerArg;
                int intValue12 = (Integer) changedArg;
                q5.j_2.e(rowScope11, "$this$TextButton");
                if (composer12.S(intValue12 & 1, (intValue12 & 17) != 16)) {
                    shouldDraw = true;
                }
                if (shouldDraw) {
                    // "Fermer" is also used by indices 16 and 18, each in its own branch.
                    p0.q8.b("Fermer", (e1.r_2) null, 0L, 0L, (s2.x_2) null, (s2.o_2) null, 0L, 0L, 0, false, 0, 0, (o2.m0) null, composer12, 6, 0, 131070);
                } else {
                    composer12.V();
                }
                return unit;
            case 12:
                s.c1_2 rowScope12 = (s.c1_2) receiver;
                s0.r_2 composer13 = (s0.r_2) composerArg;
                int intValue13 = (Integer) changedArg;
                q5.j_2.e(rowScope12, "$this$TextButton");
                if (composer13.S(intValue13 & 1, (intValue13 & 17) != 16)) {
                    shouldDraw = true;
                }
                if (shouldDraw) {
                    // Index 12 is a plain TextButton label.
                    p0.q8.b("Confirmer", (e1.r_2) null, 0L, 0L, (s2.x_2) null, (s2.o_2) null, 0L, 0L, 0, false, 0, 0, (o2.m0) null, composer13, 6, 0, 131070);
                } else {
                    composer13.V();
                }
                return unit;
            case 13:
                s.c1_2 rowScope13 = (s.c1_2) receiver;
                s0.r_2 composer14 = (s0.r_2) composerArg;
                int intValue14 = (Integer) changedArg;
                q5.j_2.e(rowScope13, "$this$TextButton");
                if (composer14.S(intValue14 & 1, (intValue14 & 17) != 16)) {
                    shouldDraw = true;
                }
                if (shouldDraw) {
                    // Another copy of the "Annuler" label from index 0.
                    p0.q8.b("Annuler", (e1.r_2) null, 0L, 0L, (s2.x_2) null, (s2.o_2) null, 0L, 0L, 0, false, 0, 0, (o2.m0) null, composer14, 6, 0, 131070);
                } else {
                    composer14.V();
                }
                return unit;
            case 14:
                u.c_2 itemScope2 = (u.c_2) receiver;
                s0.r_2 composer15 = (s0.r_2) composerArg;
                int intValue15 = (Integer) changedArg;
                // Like index 10 this takes a u.c_2 receiver with "$this$item", but it emits
                // through the plain-label call with nulls and 6, 0, 131070.
                q5.j_2.e(itemScope2, "$this$item");
                if (composer15.S(intValue15 & 1, (intValue15 & 17) != 16)) {
                    shouldDraw = true;
                }
                if (shouldDraw) {
                    p0.q8.b("Seuls les produits cochés seront marqués achetés dans tous les lieux.", (e1.r_2) null, 0L, 0L, (s2.x_2) null, (s2.o_2) null, 0L, 0L, 0, false, 0, 0, (o2.m0) null, composer15, 6, 0, 131070);
                } else {
                    composer15.V();
                }
                return unit;
            case 15:
                s.c1_2 rowScope14 = (s.c1_2) receiver;
                s0.r_2 composer16 = (s0.r_2) composerArg;
                int intValue16 = (Integer) changedArg;
                q5.j_2.e(rowScope14, "$this$TextButton");
                if (composer16.S(intValue16 & 1, (intValue16 & 17) != 16)) {
                    shouldDraw = true;
                }
                if (shouldDraw) {
                    // Index 15 is a plain TextButton label.
                    p0.q8.b("Afficher toute la liste", (e1.r_2) null, 0L, 0L, (s2.x_2) null, (s2.o_2) null, 0L, 0L, 0, false, 0, 0, (o2.m0) null, composer16, 6, 0, 131070);
                } else {
                    composer16.V();
                }
                return unit;
            case 16:
                s.c1_2 rowScope15 = (s.c1_2) receiver;
                s0.r_2 composer17 = (s0.r_2) composerArg;
                int intValue17 = (Integer) changedArg;
                q5.j_2.e(rowScope15, "$this$TextButton");
                if (composer17.S(intValue17 & 1, (intValue17 & 17) != 16)) {
                    shouldDraw = true;
                }
                if (shouldDraw) {
                    // Same text and arguments as index 11.
                    p0.q8.b("Fermer", (e1.r_2) null, 0L, 0L, (s2.x_2) null, (s2.o_2) null, 0L, 0L, 0, false, 0, 0, (o2.m0) null, composer17, 6, 0, 131070);
                } else {
                    composer17.V();
                }
                return unit;
            case 17:
                s.c1_2 rowScope16 = (s.c1_2) receiver;
                s0.r_2 composer18 = (s0.r_2) composerArg;
                int intValue18 = (Integer) changedArg;
                q5.j_2.e(rowScope16, "$this$OutlinedButton");
                if (composer18.S(intValue18 & 1, (intValue18 & 17) != 16)) {
                    shouldDraw = true;
                }
                if (shouldDraw) {
                    // Index 17 emits the icon from s5.a_2.p() with no modifier, then s.b_2.d with
                    // 8 given to c_2.n, then the label. This is the same order as index 6, but
                    // under the "$this$OutlinedButton" string.
                    p0.i2_2.b(s5.a_2.p(), (String) null, (e1.r_2) null, 0L, composer18, 48, 12);
                    s.b_2.d(androidx.compose.foundation.layout.c_2.n(modifier, 8), composer18);
                    p0.q8.b("Terminer ces courses", (e1.r_2) null, 0L, 0L, (s2.x_2) null, (s2.o_2) null, 0L, 0L, 0, false, 0, 0, (o2.m0) null, composer18, 6, 0, 131070);
                } else {
                    composer18.V();
                }
                return unit;
            case 18:
                s.c1_2 rowScope17 = (s.c1_2) receiver;
                s0.r_2 composer19 = (s0.r_2) composerArg;
                int intValue19 = (Integer) changedArg;
                q5.j_2.e(rowScope17, "$this$TextButton");
                if (composer19.S(intValue19 & 1, (intValue19 & 17) != 16)) {
                    shouldDraw = true;
                }
                if (shouldDraw) {
                    // Same text and arguments as indices 11 and 16.
                    p0.q8.b("Fermer", (e1.r_2) null, 0L, 0L, (s2.x_2) null, (s2.o_2) null, 0L, 0L, 0, false, 0, 0, (o2.m0) null, composer19, 6, 0, 131070);
                } else {
                    composer19.V();
                }
                return unit;
            case 19:
                s.c1_2 rowScope18 = (s.c1_2) receiver;
                s0.r_2 composer20 = (s0.r_2) composerArg;
                int intValue20 = (Integer) changedArg;
                q5.j_2.e(rowScope18, "$this$Button");
                if (composer20.S(intValue20 & 1, (intValue20 & 17) != 16)) {
                    shouldDraw = true;
                }
                if (shouldDraw) {
                    // Index 19 uses the "$this$Button" scope string, like index 4 and the default
                    // branch.
                    p0.q8.b("Préparer mon panier La Fourche", (e1.r_2) null, 0L, 0L, (s2.x_2) null, (s2.o_2) null, 0L, 0L, 0, false, 0, 0, (o2.m0) null, composer20, 6, 0, 131070);
                } else {
                    composer20.V();
                }
                return unit;
            case 20:
                s.c1_2 rowScope19 = (s.c1_2) receiver;
                s0.r_2 composer21 = (s0.r_2) composerArg;
                int intValue21 = (Integer) changedArg;
                q5.j_2.e(rowScope19, "$this$TextButton");
                if (composer21.S(intValue21 & 1, (intValue21 & 17) != 16)) {
                    shouldDraw = true;
                }
                if (shouldDraw) {
                    // Another copy of the "Annuler" label.
                    p0.q8.b("Annuler", (e1.r_2) null, 0L, 0L, (s2.x_2) null, (s2.o_2) null, 0L, 0L, 0, false, 0, 0, (o2.m0) null, composer21, 6, 0, 131070);
                } else {
                    composer21.V();
                }
                return unit;
            case 21:
                s.c1_2 rowScope20 = (s.c1_2) receiver;
                s0.r_2 composer22 = (s0.r_2) composerArg;
                int intValue22 = (Integer) changedArg;
                q5.j_2.e(rowScope20, "$this$OutlinedButton");
                if (composer22.S(intValue22 & 1, (intValue22 & 17) != 16)) {
                    shouldDraw = true;
                }
                if (shouldDraw) {
                    // Index 21 uses the "$this$OutlinedButton" scope string, like indices 17, 24,
                    // 25 and 28.
                    p0.q8.b("Nouvelle catégorie", (e1.r_2) null, 0L, 0L, (s2.x_2) null, (s2.o_2) null, 0L, 0L, 0, false, 0, 0, (o2.m0) null, composer22, 6, 0, 131070);
                } else {
                    composer22.V();
                }
                return unit;
            case 22:
                s.c1_2 rowScope21 = (s.c1_2) receiver;
                s0.r_2 composer23 = (s0.r_2) composerArg;
                int intValue23 = (Integer) changedArg;
                q5.j_2.e(rowScope21, "$this$TextButton");
                if (composer23.S(intValue23 & 1, (intValue23 & 17) != 16)) {
                    shouldDraw = true;
                }
                if (shouldDraw) {
                    // Index 22 is a plain TextButton label.
                    p0.q8.b("Lien à confirmer", (e1.r_2) null, 0L, 0L, (s2.x_2) null, (s2.o_2) null, 0L, 0L, 0, false, 0, 0, (o2.m0) null, composer23, 6, 0, 131070);
                } else {
                    composer23.V();
                }
                return unit;
            case 23:
                s.c1_2 rowScope22 = (s.c1_2) receiver;
                s0.r_2 composer24 = (s0.r_2) composerArg;
                int intValue24 = (Integer) changedArg;
                q5.j_2.e(rowScope22, "$this$TextButton");
                if (composer24.S(intValue24 & 1, (intValue24 & 17) != 16)) {
                    shouldDraw = true;
                }
                if (shouldDraw) {
                    // Index 23 is a plain TextButton label.
                    p0.q8.b("Dupliquer pour de nouvelles courses", (e1.r_2) null, 0L, 0L, (s2.x_2) null, (s2.o_2) null, 0L, 0L, 0, false, 0, 0, (o2.m0) null, composer24, 6, 0, 131070);
                } else {
                    composer24.V();
                }
                return unit;
            case 24:
                s.c1_2 rowScope23 = (s.c1_2) receiver;
                s0.r_2 composer25 = (s0.r_2) composerArg;
                int intValue25 = (Integer) changedArg;
                q5.j_2.e(rowScope23, "$this$OutlinedButton");
                if (composer25.S(intValue25 & 1, (intValue25 & 17) != 16)) {
                    shouldDraw = true;
                }
                if (shouldDraw) {
                    // OutlinedButton scope, plain label call.
                    p0.q8.b("Ajouter un magasin", (e1.r_2) null, 0L, 0L, (s2.x_2) null, (s2.o_2) null, 0L, 0L, 0, false, 0, 0, (o2.m0) null, composer25, 6, 0, 131070);
                } else {
                    composer25.V();
                }
                return unit;
            case 25:
                s.c1_2 rowScope24 = (s.c1_2) receiver;
                s0.r_2 composer26 = (s0.r_2) composerArg;
                int intValue26 = (Integer) changedArg;
                q5.j_2.e(rowScope24, "$this$OutlinedButton");
                if (composer26.S(intValue26 & 1, (intValue26 & 17) != 16)) {
                    shouldDraw = true;
                }
                if (shouldDraw) {
                    // OutlinedButton scope, plain label call.
                    p0.q8.b("Confirmer une commande passée", (e1.r_2) null, 0L, 0L, (s2.x_2) null, (s2.o_2) null, 0L, 0L, 0, false, 0, 0, (o2.m0) null, composer26, 6, 0, 131070);
                } else {
                    composer26.V();
                }
                return unit;
            case 26:
                s.c1_2 rowScope25 = (s.c1_2) receiver;
                s0.r_2 composer27 = (s0.r_2) composerArg;
                int intValue27 = (Integer) changedArg;
                q5.j_2.e(rowScope25, "$this$TextButton");
                if (composer27.S(intValue27 & 1, (intValue27 & 17) != 16)) {
                    shouldDraw = true;
                }
                if (shouldDraw) {
                    // TextButton scope, plain label call.
                    p0.q8.b("Ajouter un autre conditionnement", (e1.r_2) null, 0L, 0L, (s2.x_2) null, (s2.o_2) null, 0L, 0L, 0, false, 0, 0, (o2.m0) null, composer27, 6, 0, 131070);
                } else {
                    composer27.V();
                }
                return unit;
            case 27:
                s.c1_2 rowScope26 = (s.c1_2) receiver;
                s0.r_2 composer28 = (s0.r_2) composerArg;
                int intValue28 = (Integer) changedArg;
                q5.j_2.e(rowScope26, "$this$TextButton");
                if (composer28.S(intValue28 & 1, (intValue28 & 17) != 16)) {
                    shouldDraw = true;
                }
                if (shouldDraw) {
                    // TextButton scope, plain label call.
                    p0.q8.b("Modifier la fiche produit", (e1.r_2) null, 0L, 0L, (s2.x_2) null, (s2.o_2) null, 0L, 0L, 0, false, 0, 0, (o2.m0) null, composer28, 6, 0, 131070);
                } else {
                    composer28.V();
                }
                return unit;
            case 28:
                s.c1_2 rowScope27 = (s.c1_2) receiver;
                s0.r_2 composer29 = (s0.r_2) composerArg;
                int intValue29 = (Integer) changedArg;
                q5.j_2.e(rowScope27, "$this$OutlinedButton");
                if (composer29.S(intValue29 & 1, (intValue29 & 17) != 16)) {
                    shouldDraw = true;
                }
                if (shouldDraw) {
                    // Same "Annuler" text as indices 0, 2, 9, 13 and 20, but checked against
                    // "$this$OutlinedButton".
                    p0.q8.b("Annuler", (e1.r_2) null, 0L, 0L, (s2.x_2) null, (s2.o_2) null, 0L, 0L, 0, false, 0, 0, (o2.m0) null, composer29, 6, 0, 131070);
                } else {
                    composer29.V();
                }
                return unit;
            default:
                // Reached for every index other than 0 to 28. An instance built with 29, -1 or any
                // larger value renders "Enregistrer" with the "$this$Button" string rather than
                // failing.
                s.c1_2 rowScope28 = (s.c1_2) receiver;
                s0.r_2 composer30 = (s0.r_2) composerArg;
                int intValue30 = (Integer) changedArg;
                q5.j_2.e(rowScope28, "$this$Button");
                if (composer30.S(intValue30 & 1, (intValue30 & 17) != 16)) {
                    shouldDraw = true;
                }
                if (shouldDraw) {
                    p0.q8.b("Enregistrer", (e1.r_2) null, 0L, 0L, (s2.x_2) null, (s2.o_2) null, 0L, 0L, 0, false, 0, 0, (o2.m0) null, composer30, 6, 0, 131070);
                } else {
                    composer30.V();
                }
                return unit;
        }
    }
}
