/*
 * Renders a scrollable column of warnings shown before local data is wiped: a fixed explanation,
 * then optional lines chosen by $unsyncedCount and $revokeSessions. Each optional line sits in a
 * b0 group whose key differs between its shown and hidden branches. Every such group is closed
 * with p(false) before the next one opens, and the final p(true) closes the column node opened
 * after f0.
 */
package app.shopping;

import studio.beldavan.groceries.R;

public final class SyncWipeWarningContent implements p5.e_2 {
    /**
     * A negative value adds the resource warning, a positive value adds the count warning, and
     * zero adds neither.
     */
    public final int $unsyncedCount;
    /**
     * When true, a final paragraph about session revocation on all devices is added.
     */
    public final boolean $revokeSessions;

    public SyncWipeWarningContent(int i, boolean z) {
        this.$unsyncedCount = i;
        this.$revokeSessions = z;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        s0.r_2 composer = (s0.r_2) composerArg;
        int changed = (Integer) changedArg;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            e1.r_2 scrollModifier = a.a_2.F(e1.o_2.a, a.a_2.E(composer), true);
            s.r_2 columnPolicy = s.p_2.a(s.h_2.g(12), e1.c_2.p, composer, 6);
            int compoundKey = Long.hashCode(composer.T);
            s0.l1_2 localMap = composer.l();
            e1.r_2 columnModifier = e1.a_2.c(scrollModifier, composer);
            d2.k_2.b.getClass();
            d2.i_2 nodeFactory = d2.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            s0.b_2.w(columnPolicy, d2.j_2.f, composer);
            s0.b_2.w(localMap, d2.j_2.e, composer);
            d2.h_2 setCompositeKey = d2.j_2.g;
            // The compound key is written on the composer.S path, or when the value returned by
            // P() no longer equals it.
            if (composer.S || !q5.j_2.a(composer.P(), compoundKey)) {
                a4.d_2.q(compoundKey, composer, compoundKey, setCompositeKey);
            }
            s0.b_2.w(columnModifier, d2.j_2.d, composer);
            p0.q8.b("Toutes les donn\u00e9es locales de cet appareil seront supprim\u00e9es, y compris les listes, produits, historique et brouillons. Les donn\u00e9es d\u00e9j\u00e0 synchronis\u00e9es seront retrouv\u00e9es \u00e0 la prochaine connexion.",
                    null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            int unsyncedCount = this.$unsyncedCount;
            if (unsyncedCount < 0) {
                composer.b0(84785077);
                p0.q8.b(s5.a_2.H(R.string.native_sync_discard_warning, composer), null,
                        ((p0.d1_2) composer.j(p0.f1_2.a)).w, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0,
                        0, 131066);
            } else {
                composer.b0(-1666534768);
            }
            // This single close matches whichever b0 group the if/else above opened.
            composer.p(false);
            if (unsyncedCount > 0) {
                composer.b0(84790139);
                // For example, 4 gives "Attention : 4 modification(s) non synchronisée(s) seront
                // définitivement perdues…". This line and the negative-case line can never both
                // appear.
                p0.q8.b("Attention : " + unsyncedCount
                        + " modification(s) non synchronis\u00e9e(s) seront d\u00e9finitivement perdues. Annulez pour synchroniser vos donn\u00e9es avant de continuer.",
                        null, ((p0.d1_2) composer.j(p0.f1_2.a)).w, 0L, null, null, 0L, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131066);
                composer.p(false);
            } else {
                composer.b0(-1666218320);
                composer.p(false);
            }
            if (this.$revokeSessions) {
                composer.b0(84800147);
                p0.q8.b("Les sessions de votre compte sur tous vos appareils seront r\u00e9voqu\u00e9es. Les donn\u00e9es locales de cet appareil seront effac\u00e9es maintenant. Sur les autres appareils, elles seront effac\u00e9es \u00e0 leur prochaine connexion au serveur, y compris les modifications non synchronis\u00e9es.",
                        null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                composer.p(false);
            } else {
                composer.b0(-1665854256);
                composer.p(false);
            }
            // Closes the column node that holds all the texts above.
            composer.p(true);
        } else {
            composer.V();
        }
        return d5.q_2.a;
    }
}
