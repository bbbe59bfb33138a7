/*
 * Puts six three-argument lambdas behind one class: mode picks the branch, and captured holds the
 * one value that branch needs. Modes 0 to 2 draw text: a login button label, a product count row
 * and a unit price button label. Mode 3 handles a selection request on a text field and returns
 * whether it applied it. Mode 4 forwards a pointer position to a drag state, and any other mode
 * measures and places a child within the given constraints.
 */
package app.shopping;

import androidx.compose.foundation.layout.FillElement;

import java.util.List;
import java.util.Map;

import o0.d8;
import o0.j8;
import o0.k8;

public final class ProductFormContent implements m5.f_2 {
    public final int mode;
    public final Object captured;

    public ProductFormContent(int mode, Object captured) {
        this.mode = mode;
        this.captured = captured;
    }

    @Override
    public final Object c(Object first, Object second, Object third) {
        switch (this.mode) {
            case 0: {
                r0.o2_2 loadingState = (r0.o2_2) this.captured;
                s.b1_2 buttonScope = (s.b1_2) first;
                r0.r_2 composer = (r0.r_2) second;
                int changed = (Integer) third;
                n5.j_2.e(buttonScope, "$this$Button");
                // The second argument is false only when bits 0 and 4 of changed are exactly 16,
                // as with changed 16 or 18; then composer.V() runs instead of the label.
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    // The text follows the loading state each time this runs: true gives
                    // "Connexion…" and false gives "Se connecter".
                    d8.b(((Boolean) loadingState.getValue()).booleanValue() ? "Connexion…" : "Se connecter", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.V();
                }
                return a5.o_2.a;
            }
            case 1: {
                List list = (List) this.captured;
                u.c_2 itemScope = (u.c_2) first;
                r0.r_2 composer = (r0.r_2) second;
                int changed = (Integer) third;
                n5.j_2.e(itemScope, "$this$item");
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
                    s.a1_2 rowPolicy = s.z0_2.a(s.h_2.f, d1.c_2.n, composer, 54);
                    // Long.hashCode folds composer.T into an int. The key is written below only
                    // when composer.S is true or the key differs from composer.P().
                    int compositeKey = Long.hashCode(composer.T);
                    r0.m1_2 localMap = composer.l();
                    d1.r_2 modifier = d1.a_2.c(fillElement, composer);
                    c2.k_2.a.getClass();
                    c2.i_2 nodeFactory = c2.j_2.b;
                    composer.e0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.o0();
                    }
                    r0.b_2.v(rowPolicy, c2.j_2.f, composer);
                    r0.b_2.v(localMap, c2.j_2.e, composer);
                    c2.h_2 setCompositeKey = c2.j_2.g;
                    if (composer.S || !n5.j_2.a(composer.P(), compositeKey)) {
                        b.b_2.p(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    r0.b_2.v(modifier, c2.j_2.d, composer);
                    // The count is read from the captured list each time this runs; for example,
                    // three items give "3 produits".
                    d8.b(list.size() + " produits", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((j8) composer.j(k8.a)).l, composer, 0, 0, 65534);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return a5.o_2.a;
            }
            case 2: {
                Map map = (Map) this.captured;
                s.b1_2 buttonScope = (s.b1_2) first;
                r0.r_2 composer = (r0.r_2) second;
                int changed = (Integer) third;
                n5.j_2.e(buttonScope, "$this$TextButton");
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    CharSequence charSequence = (CharSequence) map.get("unitAmount");
                    // A missing or empty "unitAmount" entry shows "Facultatif", and any other
                    // text, such as "2.50", shows "Renseigné".
                    d8.b(charSequence == null || charSequence.length() == 0 ? "Prix à l’unité · Facultatif" : "Prix à l’unité · Renseigné", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.V();
                }
                return a5.o_2.a;
            }
            case 3: {
                i0.f_2 fieldState = (i0.f_2) this.captured;
                int start = (Integer) first;
                int end = (Integer) second;
                boolean isOriginal = (Boolean) third;
                // When the positions are not original, start and end are both passed through
                // fieldState.z.p before any comparison.
                if (!isOriginal) {
                    start = fieldState.z.p(start);
                }
                if (!isOriginal) {
                    end = fieldState.z.p(end);
                }
                boolean handled = false;
                if (fieldState.x) {
                    long selection = fieldState.u.b_3;
                    int unusedRange = n2.m0.c;
                    // The current selection packs start in the high 32 bits and end in the low 32
                    // bits. With start 2 and end 5 stored, a request for (2,5) changes nothing and
                    // returns false.
                    if (start != ((int) (selection >> 32)) || end != ((int) (selection & 4294967295L))) {
                        int min = Math.min(start, end);
                        z.e0_2 none = z.e0_2.None;
                        // Positions may come reversed, so the bounds check uses the smaller and
                        // the larger value. With a text length of 4, (3,1) passes and (1,6) fails.
                        if (min >= 0 && Math.max(start, end) <= fieldState.u.a.e.length()) {
                            // A collapsed or original request calls s(false) and p(None) on
                            // fieldState.A, and a real range calls h(true) instead.
                            if (isOriginal || start == end) {
                                k0.a1_2 manager = fieldState.A;
                                manager.s(false);
                                manager.p(none);
                            } else {
                                fieldState.A.h(true);
                            }
                            // The value passed to fieldState.v.v.e carries the current
                            // fieldState.u.a with n2.e0_2.b(start, end); handled becomes true only
                            // on this path.
                            fieldState.v.v.e(new s2.w_2(fieldState.u.a, n2.e0_2.b(start, end), null));
                            handled = true;
                        } else {
                            // Out-of-range positions get the same s(false) and p(None) calls but
                            // leave handled false.
                            k0.a1_2 manager = fieldState.A;
                            manager.s(false);
                            manager.p(none);
                        }
                    }
                }
                return Boolean.valueOf(handled);
            }
            case 4: {
                k0.z_2 dragState = (k0.z_2) this.captured;
                w1.s_2 previous = (w1.s_2) first;
                w1.s_2 current = (w1.s_2) second;
                j1.b_2 offset = (j1.b_2) third;
                // Only current.c is used, and it goes to dragState.e.c.
                long position = current.c;
                dragState.e.c(position);
                return a5.o_2.a;
            }
            default: {
                z.g1_2 sizeOwner = (z.g1_2) this.captured;
                a2.r0_2 measureScope = (a2.r0_2) first;
                a2.o0_2 measurable = (a2.o0_2) second;
                z2.a_2 constraints = (z2.a_2) third;
                // sizeOwner.f packs a width in its high 32 bits and a height in its low 32 bits.
                // Each one is passed to u1.c_2.s with the matching lower and upper bounds read
                // from constraints.
                long minSize = sizeOwner.f;
                long packed = constraints.a;
                int lowerWidth = z2.a_2.j(packed);
                long bounds = constraints.a;
                a2.b1_2 placeable = measurable.e(z2.a_2.a(packed, u1.c_2.s((int) (minSize >> 32), lowerWidth, z2.a_2.h(bounds)), 0, u1.c_2.s((int) (4294967295L & minSize), z2.a_2.i(bounds), z2.a_2.g(bounds)), 0, 10));
                int width = placeable.d;
                int height = placeable.e;
                j0.f_2 placement = new j0.f_2(placeable, 6);
                // The reported size is the measured child's placeable.d by placeable.e.
                return measureScope.D(width, height, b5.u_2.d, placement);
            }
        }
    }
}
