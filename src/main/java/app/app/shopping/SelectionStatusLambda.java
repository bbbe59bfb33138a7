/*
 * Provides two composable contents for text buttons, chosen by kind, and both are driven by the
 * size of the same items list. Kind 0 shows how many items fall outside the selection, followed by
 * an icon from u1.c_2.z() sized 18. Kind 1 shows an icon built on first use and kept in the static
 * u1.c_2.c, then a spacer of 8, then the label "Filtres et tri" with the item count appended when
 * the list is not empty. When composer.S rejects the changed flags, either kind calls composer.V()
 * instead.
 */
package app.shopping;

import java.util.ArrayList;

import o0.d8;
import o0.j8;
import o0.k8;

public final class SelectionStatusLambda implements m5.f_2 {
    public final int kind;
    /**
     * Only the size and emptiness of this list are read; its elements never are.
     */
    public final ArrayList items;

    public SelectionStatusLambda(int kind, ArrayList items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object c(Object scope, Object composerObject, Object changedObject) {
        int kind = this.kind;
        a5.o_2 unit = a5.o_2.a;
        d1.o_2 modifier = d1.o_2.a;
        ArrayList items = this.items;
        switch (kind) {
            case 0: {
                s.b1_2 buttonScope = (s.b1_2) scope;
                r0.r_2 composer = (r0.r_2) composerObject;
                int changed = (Integer) changedObject;
                n5.j_2.e(buttonScope, "$this$TextButton");
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    // For three items the text reads "3 hors sélection". An empty list still shows
                    // the text, as "0 hors sélection".
                    d8.b(items.size() + " hors sélection", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
                            ((j8) composer.j(k8.a)).l, composer, 0, 0, 65534);
                    o0.e2.b(u1.c_2.z(), null, androidx.compose.foundation.layout.c_2.j(modifier, 18), 0L, composer, 432, 8);
                } else {
                    composer.V();
                }
                return unit;
            }
            default: {
                s.b1_2 buttonScope = (s.b1_2) scope;
                r0.r_2 composer = (r0.r_2) composerObject;
                int changed = (Integer) changedObject;
                n5.j_2.e(buttonScope, "$this$TextButton");
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    // The "Outlined.Tune" icon is built once and cached.
                    q1.f_2 icon = u1.c_2.c;
                    // The icon is 24 by 24 with a single filled path. Once u1.c_2.c holds it,
                    // later calls skip straight to drawing the stored instance.
                    if (icon == null) {
                        q1.e_2 builder = new q1.e_2("Outlined.Tune", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = q1.i0_2.a;
                        k1.j0_2 fill = new k1.j0_2(k1.r_2.b);
                        q1.g_2 path = new q1.g_2();
                        path.g(3.0f, 17.0f);
                        path.j(2.0f);
                        path.d(6.0f);
                        path.j(-2.0f);
                        path.e(3.0f, 17.0f);
                        path.a();
                        path.g(3.0f, 5.0f);
                        path.j(2.0f);
                        path.d(10.0f);
                        path.e(13.0f, 5.0f);
                        path.e(3.0f, 5.0f);
                        path.a();
                        path.g(13.0f, 21.0f);
                        path.j(-2.0f);
                        path.d(8.0f);
                        path.j(-2.0f);
                        path.d(-8.0f);
                        path.j(-2.0f);
                        path.d(-2.0f);
                        path.j(6.0f);
                        path.d(2.0f);
                        path.a();
                        path.g(7.0f, 9.0f);
                        path.j(2.0f);
                        path.e(3.0f, 11.0f);
                        path.j(2.0f);
                        path.d(4.0f);
                        path.j(2.0f);
                        path.d(2.0f);
                        path.e(9.0f, 9.0f);
                        path.e(7.0f, 9.0f);
                        path.a();
                        path.g(21.0f, 13.0f);
                        path.j(-2.0f);
                        path.e(11.0f, 11.0f);
                        path.j(2.0f);
                        path.d(10.0f);
                        path.a();
                        path.g(15.0f, 9.0f);
                        path.d(2.0f);
                        path.e(17.0f, 7.0f);
                        path.d(4.0f);
                        path.e(21.0f, 5.0f);
                        path.d(-4.0f);
                        path.e(17.0f, 3.0f);
                        path.d(-2.0f);
                        path.j(6.0f);
                        path.a();
                        // The path built above is added to the builder with the fill. builder.b()
                        // then produces the icon that is stored for reuse.
                        q1.e_2.a(builder, path.a, fill);
                        icon = builder.b();
                        u1.c_2.c = icon;
                    }
                    o0.e2.b(icon, null, null, 0L, composer, 48, 12);
                    s.b_2.d(androidx.compose.foundation.layout.c_2.n(modifier, 8), composer);
                    // With no items, the label is just "Filtres et tri". Otherwise b.b_2.k appends
                    // " · " and the item count.
                    d8.b("Filtres et tri".concat(!items.isEmpty() ? b.b_2.k(" · ", items.size()) : ""), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.V();
                }
                return unit;
            }
        }
    }
}
