/*
 * Builds the body text of a dialog that discards local data. It shows one fixed explanation, then
 * up to three notices chosen from pendingCount and revokeSessions. Each notice sits between a
 * composer.b0 call and a composer.p(false) call. The shown branch uses its own key, and every
 * hidden branch uses -1667767824, so the same call sequence runs whatever is shown. All of this
 * runs only when composer.S returns true; otherwise composer.V() is called.
 */
package app.shopping;

import o0.d8;

import studio.beldavan.groceries.R;

public final class DiscardDataDialog implements m5.e_2 {
    /**
     * Decides which count notice is shown: a negative value picks the resource warning, a positive
     * value picks the numbered warning, and zero picks neither.
     */
    public final int pendingCount;
    public final boolean revokeSessions;

    public DiscardDataDialog(int pendingCount, boolean revokeSessions) {
        this.pendingCount = pendingCount;
        this.revokeSessions = revokeSessions;
    }

    @Override
    public final Object d(Object composerArg, Object changedArg) {
        r0.r_2 composer = (r0.r_2) composerArg;
        int changed = (Integer) changedArg;
        // The first argument is bit 0 of changed. The second is false only when bits 0–1 equal
        // exactly 2. For example, changed = 2 gives (0, false), and changed = 3 gives (1, true).
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            d1.r_2 modifier = n4.t_2.I(d1.o_2.a, n4.t_2.E(composer), true);
            s.r_2 measurePolicy = s.p_2.a(s.h_2.g(12), d1.c_2.p, composer, 6);
            int key = Long.hashCode(composer.T);
            r0.m1_2 state = composer.l();
            d1.r_2 content = d1.a_2.c(modifier, composer);
            c2.i_2 nodeFactory = c2.j_2.b;
            // Emit the column layout node
            composer.e0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            r0.b_2.v(measurePolicy, c2.j_2.f, composer);
            r0.b_2.v(state, c2.j_2.e, composer);
            c2.h_2 setKey = c2.j_2.g;
            // The key from composer.T is written again through b.b_2.p when composer.S is set or
            // when composer.P() returns a different value.
            if (composer.S || !n5.j_2.a(composer.P(), key)) {
                b.b_2.p(key, composer, key, setKey);
            }
            r0.b_2.v(content, c2.j_2.d, composer);
            d8.b("Toutes les données locales de cet appareil seront supprimées, y compris les listes, produits, historique et brouillons. Les données déjà synchronisées seront retrouvées à la prochaine connexion.",
                    null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            int pendingCount = this.pendingCount;
            // For example, pendingCount = -1 shows the text for
            // R.string.native_sync_discard_warning in the .w color read from o0.d1_2.a, and the
            // numbered warning below is skipped.
            if (pendingCount < 0) {
                composer.b0(84785077);
                d8.b(p5.a_2.L(R.string.native_sync_discard_warning, composer), null, ((o0.b1_2) composer.j(o0.d1_2.a)).w, 0L, null,
                        null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
            } else {
                composer.b0(-1667767824);
            }
            composer.p(false);
            // For example, pendingCount = 3 yields "Attention : 3 modification(s) non
            // synchronisée(s) …". The count is inserted as is, so 1 also reads "1
            // modification(s)".
            if (pendingCount > 0) {
                composer.b0(84790139);
                String textValue = "Attention : " + pendingCount + " modification(s) non synchronisée(s) seront définitivement perdues. Annulez pour synchroniser vos données avant de continuer.";
                d8.b(textValue, null, ((o0.b1_2) composer.j(o0.d1_2.a)).w, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        131066);
            } else {
                composer.b0(-1667767824);
            }
            composer.p(false);
            // The session notice is independent of pendingCount, so it can appear together with
            // either count warning.
            if (revokeSessions) {
                composer.b0(84800147);
                d8.b("Les sessions de votre compte sur tous vos appareils seront révoquées. Les données locales de cet appareil seront effacées maintenant. Sur les autres appareils, elles seront effacées à leur prochaine connexion au serveur, y compris les modifications non synchronisées.",
                        null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
                composer.b0(-1667767824);
            }
            composer.p(false);
            // Comes after all three conditional blocks, and each block is closed by its own
            // p(false) before the next one opens.
            composer.p(true);
        } else {
            composer.V();
        }
        return a5.o_2.a;
    }
}
