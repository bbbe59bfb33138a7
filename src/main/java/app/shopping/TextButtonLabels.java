/*
 * Supplies the content of a TextButton, chosen by variant, with alternate picking one of two fixed
 * French labels. Variant 0 shows "Effacer et se déconnecter" or "Déconnexion…". Variant 1 puts an
 * icon and a gap before "Supprimer le produit" or "Retirer de la liste". Variant 2 shows
 * "Supprimer" or "Retirer", 3 shows "Tout ouvrir" or "Tout fermer", and any other value shows
 * "Activer le nouveau code" or "Remplacement…". Both fields are fixed at construction, so an
 * instance always renders the same label.
 */
package app.shopping;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class TextButtonLabels implements Function3 {
    /**
     * Any value outside 0 to 3, negatives included, falls to the default case.
     */
    public final int variant;
    public final boolean alternate;

    public TextButtonLabels(int variant, boolean alternate) {
        this.variant = variant;
        this.alternate = alternate;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                s.c1_2 scope = (s.c1_2) scopeArg;
                s0.r_2 composer = (s0.r_2) composerArg;
                int changed = (Integer) changedArg;
                // Throws if the TextButton scope is null, before anything is drawn.
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                // Content runs only when composer.S returns true; otherwise composer.V is called.
                // Changed 16 gives 16 & 0x11 = 16, so the second argument is false, while 0 or 1
                // makes it true.
                if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                    String label;
                    if (this.alternate) {
                        label = "Déconnexion…";
                    } else {
                        label = "Effacer et se déconnecter";
                    }

                    // Only this case passes a third argument other than 0L: field w of the p0.d1_2
                    // read through composer.j(p0.f1_2.a).
                    p0.q8.b(label, null, ((p0.d1_2) composer.j(p0.f1_2.a)).w, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                } else {
                    composer.V();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                s.c1_2 scope = (s.c1_2) scopeArg;
                s0.r_2 composer = (s0.r_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                    // The icon from s5.a_2.q() and then an s.b_2.d call with a modifier built from
                    // 8 come before the label, in that order.
                    p0.i2_2.b(s5.a_2.q(), null, null, 0L, composer, 48, 12);
                    s.b_2.d(androidx.compose.foundation.layout.c_2.n(e1.o_2.a, 8), composer);
                    String label;
                    if (this.alternate) {
                        label = "Retirer de la liste";
                    } else {
                        label = "Supprimer le produit";
                    }

                    p0.q8.b(label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.V();
                }

                return Unit.INSTANCE;
            }
            case 2: {
                s.c1_2 scope = (s.c1_2) scopeArg;
                s0.r_2 composer = (s0.r_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                    // Starts from the non-alternate label and replaces it only when alternate is
                    // true.
                    String label = "Supprimer";
                    if (this.alternate) {
                        label = "Retirer";
                    }

                    p0.q8.b(label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.V();
                }

                return Unit.INSTANCE;
            }
            case 3: {
                s.c1_2 scope = (s.c1_2) scopeArg;
                s0.r_2 composer = (s0.r_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                    String label;
                    if (this.alternate) {
                        label = "Tout fermer";
                    } else {
                        label = "Tout ouvrir";
                    }

                    p0.q8.b(label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.V();
                }

                return Unit.INSTANCE;
            }
            default: {
                s.c1_2 scope = (s.c1_2) scopeArg;
                s0.r_2 composer = (s0.r_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                    // Makes the same choice inline: alternate true shows "Remplacement…", false
                    // shows "Activer le nouveau code".
                    p0.q8.b(this.alternate ? "Remplacement…" : "Activer le nouveau code", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.V();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
