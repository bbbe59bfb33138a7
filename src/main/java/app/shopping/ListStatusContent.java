/*
 * Supplies small composable pieces for the shopping list, picked by variant, with active choosing
 * between two forms. Variant 0 draws an icon described as "Liste active" only when active. Variant
 * 1 switches between two icons. Any other value shows "Supprimer le produit ?" or, when active,
 * "Retirer de la liste ?".
 */
package app.shopping;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListStatusContent implements Function2 {
    public final int variant;
    public final boolean active;

    public ListStatusContent(int variant, boolean active) {
        this.variant = variant;
        this.active = active;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                s0.r_2 composer = (s0.r_2) composerArg;
                int changed = (Integer) changedArg;
                // The body runs only when composer.S returns true; changed 2 gives 2 & 3 = 2,
                // which makes the second argument false and leads to composer.V.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    if (this.active) {
                        // Each branch calls composer.b0 with its own key before the shared
                        // composer.p(false), so the calls stay paired even when active is false
                        // and nothing is drawn.
                        composer.b0(-528693109);
                        p0.i2_2.b(v1.c_2.D(), "Liste active", null, 0L, composer, 48, 12);
                    } else {
                        composer.b0(790422208);
                    }

                    composer.p(false);
                } else {
                    composer.V();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                s0.r_2 composer = (s0.r_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // active selects the p4.s_2.x() icon and otherwise the s5.a_2.r() icon;
                    // neither gets a description.
                    p0.i2_2.b(this.active ? p4.s_2.x() : s5.a_2.r(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.V();
                }

                return Unit.INSTANCE;
            }
            // Every variant other than 0 and 1, negatives included, shows the title text.
            default: {
                s0.r_2 composer = (s0.r_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    String title = "Supprimer le produit ?";
                    if (this.active) {
                        title = "Retirer de la liste ?";
                    }

                    p0.q8.b(title, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.V();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
