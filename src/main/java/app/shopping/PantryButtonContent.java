/*
 * Supplies the inner content of one of thirty branches, chosen by a fixed integer when the object
 * is made. Each call to invoke casts its three arguments, checks the scope receiver for null and
 * derives a boolean from the bits of the third argument. It then passes the low bit and that
 * boolean to the second argument's S. When S returns true, the branch passes a French label string
 * to d8.b; four kinds first make an o0.e2.b call and an s.b_2.d call. When S returns false, V is
 * called instead. Every call returns Unit. The only state outside the instance is the static icon
 * cache that kind 4 reads and fills.
 */
package app.shopping;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import o0.d8;

/**
 * Each instance is bound to one kind for its whole life. A call with arguments of other types
 * fails with ClassCastException in whichever branch runs.
 */
public final class PantryButtonContent implements Function3 {

    /**
     * Selects the branch in invoke. Values 0 to 28 each have their own case, and every other
     * value, negative ones included, falls to the default branch.
     */
    public final int kind;

    public PantryButtonContent(int kind) {
        this.kind = kind;
    }

    /**
     * Called with the receiver scope, the composer and an Integer flags value. Every branch casts
     * them in that order without checking, so the argument order must stay scope, composer, flags.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Read once into a local and switched on. The field is final, so the branch taken never
        // changes for a given instance.
        int i7 = this.kind;
        // Base modifier reused by the s.b_2.d calls in kinds 0, 4, 17 and 25, wrapped with c_2.n
        // and 8 there. Only kind 0 also wraps it for its icon, with c_2.j and 18.
        d1.o_2 modifier = d1.o_2.a;
        // Returned after every branch, whether the label calls ran or V was called.
        Unit unit = Unit.INSTANCE;
        // Starts false. Only one case runs per call, so it is set at most once and needs no reset
        // between cases.
        boolean z6 = false;
        switch (i7) {
            case 0:
                s.b1_2 buttonScope = (s.b1_2) obj;
                r0.r_2 composer = (r0.r_2) obj2;
                // obj3 is unboxed from Integer here, so a null third argument throws
                // NullPointerException before the receiver check below runs.
                int intValue = (Integer) obj3;
                // Throws if the receiver is null, reporting the name $this$TextButton. The same
                // check appears in every branch, and the branches differ only in the receiver name
                // it reports.
                Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                // The mask 17 keeps bits 0 and 4 of the flags. For flags 16 the result is 16 and
                // z6 stays false. For 0, 1 or 17 the result is 0, 1 or 17, which is not 16, so z6
                // becomes true.
                if ((intValue & 17) != 16) {
                    z6 = true;
                }
                // The low bit and z6 go to S together. With flags 16 this is S(0, false); with
                // flags 17 it is S(1, true).
                if (composer.S(intValue & 1, z6)) {
                    // Icon from a.a_2.r() with the modifier wrapped by c_2.j and 18, plus flags
                    // 432 and 8. Kind 25 uses the same icon source but passes a null modifier and
                    // flags 48 and 12.
                    o0.e2.b(a.a_2.r(), null, androidx.compose.foundation.layout.c_2.j(modifier, 18), 0L, composer, 432, 8);
                    // Placed between the icon call and the label call. Kinds 4, 17 and 25 make the
                    // same call, with c_2.n and 8, in the same position.
                    s.b_2.d(androidx.compose.foundation.layout.c_2.n(modifier, 8), composer);
                    // Every label call passes the trailing numbers 6, 0 and 131070 and nulls,
                    // zeros or false for the other arguments. Only the string and the composer
                    // vary between branches.
                    d8.b("Nouvelle catégorie", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    break;
                } else {
                    // When S returns false, no string reaches d8.b from this branch. V is the only
                    // call made before control reaches the shared return.
                    composer.V();
                    break;
                }
            // Kinds 1, 7, 9 and 14 all pass Annuler after a TextButton receiver check and are
            // identical apart from their numbers. Editing one of these labels leaves the others
            // unchanged.
            case 1:
                s.b1_2 buttonScope2 = (s.b1_2) obj;
                r0.r_2 composer2 = (r0.r_2) obj2;
                int intValue2 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope2, "$this$TextButton");
                if ((intValue2 & 17) != 16) {
                    z6 = true;
                }
                if (composer2.S(intValue2 & 1, z6)) {
                    d8.b("Annuler", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                    break;
                } else {
                    composer2.V();
                    break;
                }
            // Kinds 2, 12, 13 and 16 are exact copies of each other that all pass Fermer.
            case 2:
                s.b1_2 buttonScope3 = (s.b1_2) obj;
                r0.r_2 composer3 = (r0.r_2) obj2;
                int intValue3 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope3, "$this$TextButton");
                if ((intValue3 & 17) != 16) {
                    z6 = true;
                }
                if (composer3.S(intValue3 & 1, z6)) {
                    d8.b("Fermer", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070);
                    break;
                } else {
                    composer3.V();
                    break;
                }
            // One of four branches, with kinds 10 and 26 and the default, whose receiver check
            // names OutlinedButton. Apart from that name, only the label differs from the
            // TextButton branches.
            case 3:
                s.b1_2 buttonScope4 = (s.b1_2) obj;
                r0.r_2 composer4 = (r0.r_2) obj2;
                int intValue4 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope4, "$this$OutlinedButton");
                if ((intValue4 & 17) != 16) {
                    z6 = true;
                }
                if (composer4.S(intValue4 & 1, z6)) {
                    d8.b("Appliquer la limite de séances", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer4, 6, 0, 131070);
                    break;
                } else {
                    composer4.V();
                    break;
                }
            // The only branch that builds its icon in place instead of taking it from a getter
            // such as a.a_2.r() or u1.c_2.C().
            case 4:
                s.b1_2 buttonScope5 = (s.b1_2) obj;
                r0.r_2 composer5 = (r0.r_2) obj2;
                int intValue5 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope5, "$this$TextButton");
                if ((intValue5 & 17) != 16) {
                    z6 = true;
                }
                if (composer5.S(intValue5 & 1, z6)) {
                    // Build the outlined delete icon once and cache it
                    q1.f_2 icon = v4.f_2.d;
                    // v4.f_2.d is a static field. The first call that finds it null runs the build
                    // below, and later calls from any instance reuse the stored value.
                    if (icon == null) {
                        // The builder receives the name Outlined.DeleteOutline, the value 24 four
                        // times, then 0L, 0, false and 96.
                        q1.e_2 iconBuilder = new q1.e_2("Outlined.DeleteOutline", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = q1.i0_2.a;
                        // Created before the path but used only at the end, where it is handed to
                        // q1.e_2.a together with the finished path's field path.a.
                        k1.j0_2 brush = new k1.j0_2(k1.r_2.b);
                        // Filled by three runs of calls, each ending with a(). Only the collected
                        // field path.a is passed on, not the path object itself.
                        q1.g_2 path = new q1.g_2();
                        path.g(6.0F, 19.0F);
                        path.c(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.d(8.0F);
                        path.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.e(18.0F, 7.0F);
                        path.e(6.0F, 7.0F);
                        path.j(12.0F);
                        path.a();
                        path.g(8.0F, 9.0F);
                        path.d(8.0F);
                        path.j(10.0F);
                        path.e(8.0F, 19.0F);
                        path.e(8.0F, 9.0F);
                        path.a();
                        path.g(15.5F, 4.0F);
                        path.f(-1.0F, -1.0F);
                        path.d(-5.0F);
                        path.f(-1.0F, 1.0F);
                        path.e(5.0F, 4.0F);
                        path.j(2.0F);
                        path.d(14.0F);
                        path.e(19.0F, 4.0F);
                        path.d(-3.5F);
                        path.a();
                        // Must run before b() is called, because b() produces the value that is
                        // cached and then passed to o0.e2.b.
                        q1.e_2.a(iconBuilder, path.a, brush);
                        icon = iconBuilder.b();
                        // Stored before use, so the next invocation of kind 4 skips the whole
                        // build above.
                        v4.f_2.d = icon;
                    }
                    // The cached icon gets a null modifier and flags 48 and 12, the same arguments
                    // as the icons of kinds 17 and 25.
                    o0.e2.b(icon, null, null, 0L, composer5, 48, 12);
                    s.b_2.d(androidx.compose.foundation.layout.c_2.n(modifier, 8), composer5);
                    // This label uses a typographic apostrophe, as do the labels of kinds 8 and
                    // 23, so a search for a plain apostrophe will not find them.
                    d8.b("Vider l’historique", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer5, 6, 0, 131070);
                    break;
                } else {
                    composer5.V();
                    break;
                }
            case 5:
                s.b1_2 buttonScope6 = (s.b1_2) obj;
                r0.r_2 composer6 = (r0.r_2) obj2;
                int intValue6 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope6, "$this$TextButton");
                if ((intValue6 & 17) != 16) {
                    z6 = true;
                }
                if (composer6.S(intValue6 & 1, z6)) {
                    d8.b("Afficher les séances précédentes", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer6, 6, 0, 131070);
                    break;
                } else {
                    composer6.V();
                    break;
                }
            // Kinds 6 and 8 both pass a label starting Confirmer la suppression and differ only in
            // how it ends.
            case 6:
                s.b1_2 buttonScope7 = (s.b1_2) obj;
                r0.r_2 composer7 = (r0.r_2) obj2;
                int intValue7 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope7, "$this$TextButton");
                if ((intValue7 & 17) != 16) {
                    z6 = true;
                }
                if (composer7.S(intValue7 & 1, z6)) {
                    d8.b("Confirmer la suppression de ces séances", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer7, 6, 0, 131070);
                    break;
                } else {
                    composer7.V();
                    break;
                }
            // A copy of kind 1. Both kinds must be edited if the Annuler text changes for both.
            case 7:
                s.b1_2 buttonScope8 = (s.b1_2) obj;
                r0.r_2 composer8 = (r0.r_2) obj2;
                int intValue8 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope8, "$this$TextButton");
                if ((intValue8 & 17) != 16) {
                    z6 = true;
                }
                if (composer8.S(intValue8 & 1, z6)) {
                    d8.b("Annuler", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer8, 6, 0, 131070);
                    break;
                } else {
                    composer8.V();
                    break;
                }
            case 8:
                s.b1_2 buttonScope9 = (s.b1_2) obj;
                r0.r_2 composer9 = (r0.r_2) obj2;
                int intValue9 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope9, "$this$TextButton");
                if ((intValue9 & 17) != 16) {
                    z6 = true;
                }
                if (composer9.S(intValue9 & 1, z6)) {
                    d8.b("Confirmer la suppression de l’historique", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer9, 6, 0, 131070);
                    break;
                } else {
                    composer9.V();
                    break;
                }
            case 9:
                s.b1_2 buttonScope10 = (s.b1_2) obj;
                r0.r_2 composer10 = (r0.r_2) obj2;
                int intValue10 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope10, "$this$TextButton");
                if ((intValue10 & 17) != 16) {
                    z6 = true;
                }
                if (composer10.S(intValue10 & 1, z6)) {
                    d8.b("Annuler", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer10, 6, 0, 131070);
                    break;
                } else {
                    composer10.V();
                    break;
                }
            // Checks an OutlinedButton receiver, like kind 3, though the rest of its body matches
            // a TextButton branch.
            case 10:
                s.b1_2 buttonScope11 = (s.b1_2) obj;
                r0.r_2 composer11 = (r0.r_2) obj2;
                int intValue11 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope11, "$this$OutlinedButton");
                if ((intValue11 & 17) != 16) {
                    z6 = true;
                }
                if (composer11.S(intValue11 & 1, z6)) {
                    d8.b("Nettoyer les séances en trop", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer11, 6, 0, 131070);
                    break;
                } else {
                    composer11.V();
                    break;
                }
            case 11:
                s.b1_2 buttonScope12 = (s.b1_2) obj;
                r0.r_2 composer12 = (r0.r_2) obj2;
                int intValue12 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope12, "$this$TextButton");
                if ((intValue12 & 17) != 16) {
                    z6 = true;
                }
                if (composer12.S(intValue12 & 1, z6)) {
                    d8.b("Afficher toute la liste", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer12, 6, 0, 131070);
                    break;
                } else {
                    composer12.V();
                    break;
                }
            // Kinds 12 and 13 sit next to each other and are exact copies passing Fermer.
            case 12:
                s.b1_2 buttonScope13 = (s.b1_2) obj;
                r0.r_2 composer13 = (r0.r_2) obj2;
                int intValue13 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope13, "$this$TextButton");
                if ((intValue13 & 17) != 16) {
                    z6 = true;
                }
                if (composer13.S(intValue13 & 1, z6)) {
                    d8.b("Fermer", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer13, 6, 0, 131070);
                    break;
                } else {
                    composer13.V();
                    break;
                }
            case 13:
                s.b1_2 buttonScope14 = (s.b1_2) obj;
                r0.r_2 composer14 = (r0.r_2) obj2;
                int intValue14 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope14, "$this$TextButton");
                if ((intValue14 & 17) != 16) {
                    z6 = true;
                }
                if (composer14.S(intValue14 & 1, z6)) {
                    d8.b("Fermer", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer14, 6, 0, 131070);
                    break;
                } else {
                    composer14.V();
                    break;
                }
            case 14:
                s.b1_2 buttonScope15 = (s.b1_2) obj;
                r0.r_2 composer15 = (r0.r_2) obj2;
                int intValue15 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope15, "$this$TextButton");
                if ((intValue15 & 17) != 16) {
                    z6 = true;
                }
                if (composer15.S(intValue15 & 1, z6)) {
                    d8.b("Annuler", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer15, 6, 0, 131070);
                    break;
                } else {
                    composer15.V();
                    break;
                }
            // A label-only branch. Unlike kinds 4 and 17, it has no icon call.
            case 15:
                s.b1_2 buttonScope16 = (s.b1_2) obj;
                r0.r_2 composer16 = (r0.r_2) obj2;
                int intValue16 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope16, "$this$TextButton");
                if ((intValue16 & 17) != 16) {
                    z6 = true;
                }
                if (composer16.S(intValue16 & 1, z6)) {
                    d8.b("Tout effacer", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer16, 6, 0, 131070);
                    break;
                } else {
                    composer16.V();
                    break;
                }
            case 16:
                s.b1_2 buttonScope17 = (s.b1_2) obj;
                r0.r_2 composer17 = (r0.r_2) obj2;
                int intValue17 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope17, "$this$TextButton");
                if ((intValue17 & 17) != 16) {
                    z6 = true;
                }
                if (composer17.S(intValue17 & 1, z6)) {
                    d8.b("Fermer", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer17, 6, 0, 131070);
                    break;
                } else {
                    composer17.V();
                    break;
                }
            // Follows the same icon, s.b_2.d and label order as kinds 0, 4 and 25, with the icon
            // taken from u1.c_2.C().
            case 17:
                s.b1_2 buttonScope18 = (s.b1_2) obj;
                r0.r_2 composer18 = (r0.r_2) obj2;
                int intValue18 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope18, "$this$TextButton");
                if ((intValue18 & 17) != 16) {
                    z6 = true;
                }
                if (composer18.S(intValue18 & 1, z6)) {
                    o0.e2.b(u1.c_2.C(), null, null, 0L, composer18, 48, 12);
                    s.b_2.d(androidx.compose.foundation.layout.c_2.n(modifier, 8), composer18);
                    d8.b("Historique des courses", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer18, 6, 0, 131070);
                    break;
                } else {
                    composer18.V();
                    break;
                }
            // Kinds 18 to 21 each pass one label about synchronisation or connection, with no
            // icon.
            case 18:
                s.b1_2 buttonScope19 = (s.b1_2) obj;
                r0.r_2 composer19 = (r0.r_2) obj2;
                int intValue19 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope19, "$this$TextButton");
                if ((intValue19 & 17) != 16) {
                    z6 = true;
                }
                if (composer19.S(intValue19 & 1, z6)) {
                    d8.b("Réessayer la synchronisation", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer19, 6, 0, 131070);
                    break;
                } else {
                    composer19.V();
                    break;
                }
            case 19:
                s.b1_2 buttonScope20 = (s.b1_2) obj;
                r0.r_2 composer20 = (r0.r_2) obj2;
                int intValue20 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope20, "$this$TextButton");
                if ((intValue20 & 17) != 16) {
                    z6 = true;
                }
                if (composer20.S(intValue20 & 1, z6)) {
                    d8.b("Se connecter / se reconnecter", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer20, 6, 0, 131070);
                    break;
                } else {
                    composer20.V();
                    break;
                }
            case 20:
                s.b1_2 buttonScope21 = (s.b1_2) obj;
                r0.r_2 composer21 = (r0.r_2) obj2;
                int intValue21 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope21, "$this$TextButton");
                if ((intValue21 & 17) != 16) {
                    z6 = true;
                }
                if (composer21.S(intValue21 & 1, z6)) {
                    d8.b("Se déconnecter", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer21, 6, 0, 131070);
                    break;
                } else {
                    composer21.V();
                    break;
                }
            case 21:
                s.b1_2 buttonScope22 = (s.b1_2) obj;
                r0.r_2 composer22 = (r0.r_2) obj2;
                int intValue22 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope22, "$this$TextButton");
                if ((intValue22 & 17) != 16) {
                    z6 = true;
                }
                if (composer22.S(intValue22 & 1, z6)) {
                    d8.b("Déconnecter tous mes appareils", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer22, 6, 0, 131070);
                    break;
                } else {
                    composer22.V();
                    break;
                }
            case 22:
                s.b1_2 buttonScope23 = (s.b1_2) obj;
                r0.r_2 composer23 = (r0.r_2) obj2;
                int intValue23 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope23, "$this$TextButton");
                if ((intValue23 & 17) != 16) {
                    z6 = true;
                }
                if (composer23.S(intValue23 & 1, z6)) {
                    d8.b("Tout sélectionner", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer23, 6, 0, 131070);
                    break;
                } else {
                    composer23.V();
                    break;
                }
            // Kinds 22 to 24 are plain label branches with a TextButton receiver check.
            case 23:
                s.b1_2 buttonScope24 = (s.b1_2) obj;
                r0.r_2 composer24 = (r0.r_2) obj2;
                int intValue24 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope24, "$this$TextButton");
                if ((intValue24 & 17) != 16) {
                    z6 = true;
                }
                if (composer24.S(intValue24 & 1, z6)) {
                    d8.b("Remplacer mon code d’accès", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer24, 6, 0, 131070);
                    break;
                } else {
                    composer24.V();
                    break;
                }
            case 24:
                s.b1_2 buttonScope25 = (s.b1_2) obj;
                r0.r_2 composer25 = (r0.r_2) obj2;
                int intValue25 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope25, "$this$TextButton");
                if ((intValue25 & 17) != 16) {
                    z6 = true;
                }
                if (composer25.S(intValue25 & 1, z6)) {
                    d8.b("Dupliquer pour de nouvelles courses", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer25, 6, 0, 131070);
                    break;
                } else {
                    composer25.V();
                    break;
                }
            // The only branch whose receiver check names FilledTonalButton. It repeats kind 0's
            // icon source but not its modifier or flags.
            case 25:
                s.b1_2 buttonScope26 = (s.b1_2) obj;
                r0.r_2 composer26 = (r0.r_2) obj2;
                int intValue26 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope26, "$this$FilledTonalButton");
                if ((intValue26 & 17) != 16) {
                    z6 = true;
                }
                if (composer26.S(intValue26 & 1, z6)) {
                    o0.e2.b(a.a_2.r(), null, null, 0L, composer26, 48, 12);
                    s.b_2.d(androidx.compose.foundation.layout.c_2.n(modifier, 8), composer26);
                    d8.b("Ajouter des produits", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer26, 6, 0, 131070);
                    break;
                } else {
                    composer26.V();
                    break;
                }
            // Checks an OutlinedButton receiver, like kinds 3 and 10 and the default.
            case 26:
                s.b1_2 buttonScope27 = (s.b1_2) obj;
                r0.r_2 composer27 = (r0.r_2) obj2;
                int intValue27 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope27, "$this$OutlinedButton");
                if ((intValue27 & 17) != 16) {
                    z6 = true;
                }
                if (composer27.S(intValue27 & 1, z6)) {
                    d8.b("Ajouter un magasin", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer27, 6, 0, 131070);
                    break;
                } else {
                    composer27.V();
                    break;
                }
            case 27:
                s.b1_2 buttonScope28 = (s.b1_2) obj;
                r0.r_2 composer28 = (r0.r_2) obj2;
                int intValue28 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope28, "$this$TextButton");
                if ((intValue28 & 17) != 16) {
                    z6 = true;
                }
                if (composer28.S(intValue28 & 1, z6)) {
                    d8.b("Ajouter un autre conditionnement", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer28, 6, 0, 131070);
                    break;
                } else {
                    composer28.V();
                    break;
                }
            // The last numbered kind. Any value of 29 or above lands in the default branch below.
            case 28:
                s.b1_2 buttonScope29 = (s.b1_2) obj;
                r0.r_2 composer29 = (r0.r_2) obj2;
                int intValue29 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope29, "$this$TextButton");
                if ((intValue29 & 17) != 16) {
                    z6 = true;
                }
                if (composer29.S(intValue29 & 1, z6)) {
                    d8.b("Modifier la fiche produit", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer29, 6, 0, 131070);
                    break;
                } else {
                    composer29.V();
                    break;
                }
            // Reached for every kind outside 0 to 28. It passes Annuler after an OutlinedButton
            // receiver check, unlike the TextButton Annuler branches.
            default:
                s.b1_2 buttonScope30 = (s.b1_2) obj;
                r0.r_2 composer30 = (r0.r_2) obj2;
                int intValue30 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope30, "$this$OutlinedButton");
                if ((intValue30 & 17) != 16) {
                    z6 = true;
                }
                if (composer30.S(intValue30 & 1, z6)) {
                    d8.b("Annuler", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer30, 6, 0, 131070);
                    break;
                } else {
                    composer30.V();
                    break;
                }
        }
        return unit;
    }
}
