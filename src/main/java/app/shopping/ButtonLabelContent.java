/*
 * Draws the body of a button by picking one of twenty-nine fixed contents from the kind set at
 * construction. Almost every content is a single French text label. Each call to d casts its three
 * arguments to a scope, the s0.r_2 composer and a Number. It passes the scope with a name string
 * to q5.j_2.e and then asks composer.S whether to draw. When S returns true the content is drawn
 * with that same composer; otherwise composer.V() is called instead. kind is the only state and
 * never changes, so one instance can be invoked any number of times.
 */
package app.shopping;

import studio.beldavan.groceries.R;

/**
 * Each instance yields one button body chosen by kind, exposed as a p5.f_2 whose three-argument
 * method is d.
 */
public final class ButtonLabelContent implements p5.f_2 {
    // Selects which button content this instance draws.
    public final int kind;

    /**
     * kind is stored as given, with no range check: 0 to 27 each select their own case, and every
     * other value, negative ones included, falls to the default case.
     */
    public ButtonLabelContent(int i) {
        this.kind = i;
    }

    /**
     * The casts come first in every case, so an argument of the wrong type throws
     * ClassCastException before anything is drawn, and a null third argument throws
     * NullPointerException at intValue(). Every branch returns the same d5.q_2.a.
     */
    @Override
    public final Object d(Object arg0, Object arg1, Object arg2) {
        switch (this.kind) {
            // Case 0 sets the pattern most cases repeat: cast, pass the scope to q5.j_2.e with the
            // name it is checked under, test composer.S, then draw a fixed label or call
            // composer.V().
            case 0: {
                s.c1_2 scope = (s.c1_2) arg0;
                s0.r_2 composer = (s0.r_2) arg1;
                // Only two bits of this number are read below: bit 0 (value 1) and bit 4 (value
                // 16).
                int intValue = ((Number) arg2).intValue();
                q5.j_2.e(scope, "$this$TextButton");
                // S receives bit 0 and whether bits 0 and 4 together differ from exactly 16. For
                // intValue 16 that is S(0, false); for 17 it is S(1, true); for 0 it is S(0,
                // true), since 0 & 17 is 0, not 16.
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // The label is a fixed string, unlike case 2, which looks its text up from
                    // R.string; the arguments after the text are passed unchanged in every
                    // literal-label case.
                    p0.q8.b("Réinitialiser", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    // Reached only when S returns false; the label call is skipped entirely on
                    // this path.
                    composer.V();
                }
                return d5.q_2.a;
            }
            // Same steps as case 0; only the label text differs, so a change to the shared steps
            // must be repeated in every case.
            case 1: {
                s.c1_2 scope = (s.c1_2) arg0;
                s0.r_2 composer = (s0.r_2) arg1;
                int intValue = ((Number) arg2).intValue();
                q5.j_2.e(scope, "$this$TextButton");
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    p0.q8.b("Personnaliser", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return d5.q_2.a;
            }
            // The only case whose text comes from a string resource: s5.a_2.H receives
            // R.string.category_reset_appearance and the composer, and its result becomes the
            // label.
            case 2: {
                s.c1_2 scope = (s.c1_2) arg0;
                s0.r_2 composer = (s0.r_2) arg1;
                int intValue = ((Number) arg2).intValue();
                q5.j_2.e(scope, "$this$TextButton");
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // The argument right after the composer is 0 here, while every literal-label
                    // case passes 6; keep each case's value when copying this call between cases.
                    p0.q8.b(s5.a_2.H(R.string.category_reset_appearance, composer), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.V();
                }
                return d5.q_2.a;
            }
            // Annuler is also drawn by cases 6, 11 and 17; each is its own copy, so a change of
            // wording must be made in all four.
            case 3: {
                s.c1_2 scope = (s.c1_2) arg0;
                s0.r_2 composer = (s0.r_2) arg1;
                int intValue = ((Number) arg2).intValue();
                q5.j_2.e(scope, "$this$TextButton");
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    p0.q8.b("Annuler", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return d5.q_2.a;
            }
            // Fermer is drawn identically by cases 12 and 23 as well.
            case 4: {
                s.c1_2 scope = (s.c1_2) arg0;
                s0.r_2 composer = (s0.r_2) arg1;
                int intValue = ((Number) arg2).intValue();
                q5.j_2.e(scope, "$this$TextButton");
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    p0.q8.b("Fermer", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return d5.q_2.a;
            }
            // A separate kind with its own fixed label; nothing here depends on other cases.
            case 5: {
                s.c1_2 scope = (s.c1_2) arg0;
                s0.r_2 composer = (s0.r_2) arg1;
                int intValue = ((Number) arg2).intValue();
                q5.j_2.e(scope, "$this$TextButton");
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    p0.q8.b("Ajouter de nouveau", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return d5.q_2.a;
            }
            // Duplicate of case 3's Annuler label.
            case 6: {
                s.c1_2 scope = (s.c1_2) arg0;
                s0.r_2 composer = (s0.r_2) arg1;
                int intValue = ((Number) arg2).intValue();
                q5.j_2.e(scope, "$this$TextButton");
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    p0.q8.b("Annuler", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return d5.q_2.a;
            }
            // Same pattern; the label is the only thing that varies.
            case 7: {
                s.c1_2 scope = (s.c1_2) arg0;
                s0.r_2 composer = (s0.r_2) arg1;
                int intValue = ((Number) arg2).intValue();
                q5.j_2.e(scope, "$this$TextButton");
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    p0.q8.b("Actualiser", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return d5.q_2.a;
            }
            // Same pattern, with a label of its own that appears in no other case.
            case 8: {
                s.c1_2 scope = (s.c1_2) arg0;
                s0.r_2 composer = (s0.r_2) arg1;
                int intValue = ((Number) arg2).intValue();
                q5.j_2.e(scope, "$this$TextButton");
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    p0.q8.b("Voir le panier", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return d5.q_2.a;
            }
            // The label ends in a single ellipsis character (…), not three dots; case 10 has the
            // same text without it, and the two are distinct kinds.
            case 9: {
                s.c1_2 scope = (s.c1_2) arg0;
                s0.r_2 composer = (s0.r_2) arg1;
                int intValue = ((Number) arg2).intValue();
                q5.j_2.e(scope, "$this$TextButton");
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    p0.q8.b("Terminer cette tentative…", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return d5.q_2.a;
            }
            // Differs from case 9 only by the missing trailing ellipsis.
            case 10: {
                s.c1_2 scope = (s.c1_2) arg0;
                s0.r_2 composer = (s0.r_2) arg1;
                int intValue = ((Number) arg2).intValue();
                q5.j_2.e(scope, "$this$TextButton");
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    p0.q8.b("Terminer cette tentative", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return d5.q_2.a;
            }
            // Third copy of Annuler, after cases 3 and 6.
            case 11: {
                s.c1_2 scope = (s.c1_2) arg0;
                s0.r_2 composer = (s0.r_2) arg1;
                int intValue = ((Number) arg2).intValue();
                q5.j_2.e(scope, "$this$TextButton");
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    p0.q8.b("Annuler", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return d5.q_2.a;
            }
            // Second copy of Fermer, after case 4.
            case 12: {
                s.c1_2 scope = (s.c1_2) arg0;
                s0.r_2 composer = (s0.r_2) arg1;
                int intValue = ((Number) arg2).intValue();
                q5.j_2.e(scope, "$this$TextButton");
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    p0.q8.b("Fermer", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return d5.q_2.a;
            }
            // Same pattern with a label used by no other case.
            case 13: {
                s.c1_2 scope = (s.c1_2) arg0;
                s0.r_2 composer = (s0.r_2) arg1;
                int intValue = ((Number) arg2).intValue();
                q5.j_2.e(scope, "$this$TextButton");
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    p0.q8.b("Retour", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return d5.q_2.a;
            }
            // Same pattern with a label used by no other case.
            case 14: {
                s.c1_2 scope = (s.c1_2) arg0;
                s0.r_2 composer = (s0.r_2) arg1;
                int intValue = ((Number) arg2).intValue();
                q5.j_2.e(scope, "$this$TextButton");
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    p0.q8.b("Accepter", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return d5.q_2.a;
            }
            // Same pattern; the scope is still checked under $this$TextButton.
            case 15: {
                s.c1_2 scope = (s.c1_2) arg0;
                s0.r_2 composer = (s0.r_2) arg1;
                int intValue = ((Number) arg2).intValue();
                q5.j_2.e(scope, "$this$TextButton");
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    p0.q8.b("Quitter le partage", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return d5.q_2.a;
            }
            // The scope name checked here is $this$Button rather than $this$TextButton; case 21
            // uses the same name.
            case 16: {
                s.c1_2 scope = (s.c1_2) arg0;
                s0.r_2 composer = (s0.r_2) arg1;
                int intValue = ((Number) arg2).intValue();
                q5.j_2.e(scope, "$this$Button");
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    p0.q8.b("Inviter ce compte", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return d5.q_2.a;
            }
            // Fourth copy of Annuler.
            case 17: {
                s.c1_2 scope = (s.c1_2) arg0;
                s0.r_2 composer = (s0.r_2) arg1;
                int intValue = ((Number) arg2).intValue();
                q5.j_2.e(scope, "$this$TextButton");
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    p0.q8.b("Annuler", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return d5.q_2.a;
            }
            // Shorter label than case 16, and it is checked under $this$TextButton instead of
            // $this$Button.
            case 18: {
                s.c1_2 scope = (s.c1_2) arg0;
                s0.r_2 composer = (s0.r_2) arg1;
                int intValue = ((Number) arg2).intValue();
                q5.j_2.e(scope, "$this$TextButton");
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    p0.q8.b("Inviter", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return d5.q_2.a;
            }
            // $this$OutlinedButton is the name passed here and in cases 20, 24 and 25.
            case 19: {
                s.c1_2 scope = (s.c1_2) arg0;
                s0.r_2 composer = (s0.r_2) arg1;
                int intValue = ((Number) arg2).intValue();
                q5.j_2.e(scope, "$this$OutlinedButton");
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    p0.q8.b("Créer un lien à usage unique", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return d5.q_2.a;
            }
            // Checked under $this$OutlinedButton, like case 19.
            case 20: {
                s.c1_2 scope = (s.c1_2) arg0;
                s0.r_2 composer = (s0.r_2) arg1;
                int intValue = ((Number) arg2).intValue();
                q5.j_2.e(scope, "$this$OutlinedButton");
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    p0.q8.b("Copier le lien", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return d5.q_2.a;
            }
            // Checked under $this$Button, like case 16.
            case 21: {
                s.c1_2 scope = (s.c1_2) arg0;
                s0.r_2 composer = (s0.r_2) arg1;
                int intValue = ((Number) arg2).intValue();
                q5.j_2.e(scope, "$this$Button");
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    p0.q8.b("Quitter et garder ma copie", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return d5.q_2.a;
            }
            // Back to $this$TextButton; this label is the longest literal in the class.
            case 22: {
                s.c1_2 scope = (s.c1_2) arg0;
                s0.r_2 composer = (s0.r_2) arg1;
                int intValue = ((Number) arg2).intValue();
                q5.j_2.e(scope, "$this$TextButton");
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    p0.q8.b("Rejoindre une liste sur invitation", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return d5.q_2.a;
            }
            // Third copy of Fermer, after cases 4 and 12.
            case 23: {
                s.c1_2 scope = (s.c1_2) arg0;
                s0.r_2 composer = (s0.r_2) arg1;
                int intValue = ((Number) arg2).intValue();
                q5.j_2.e(scope, "$this$TextButton");
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    p0.q8.b("Fermer", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return d5.q_2.a;
            }
            // Checked under $this$OutlinedButton; its label pairs with case 25's.
            case 24: {
                s.c1_2 scope = (s.c1_2) arg0;
                s0.r_2 composer = (s0.r_2) arg1;
                int intValue = ((Number) arg2).intValue();
                q5.j_2.e(scope, "$this$OutlinedButton");
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    p0.q8.b("Nettoyer les séances en trop", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return d5.q_2.a;
            }
            // Checked under $this$OutlinedButton like case 24.
            case 25: {
                s.c1_2 scope = (s.c1_2) arg0;
                s0.r_2 composer = (s0.r_2) arg1;
                int intValue = ((Number) arg2).intValue();
                q5.j_2.e(scope, "$this$OutlinedButton");
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    p0.q8.b("Appliquer la limite de séances", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return d5.q_2.a;
            }
            // The only case that draws more than text: three calls run in order inside the true
            // branch, so the first two always come before the label.
            case 26: {
                s.c1_2 scope = (s.c1_2) arg0;
                s0.r_2 composer = (s0.r_2) arg1;
                int intValue = ((Number) arg2).intValue();
                q5.j_2.e(scope, "$this$TextButton");
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // First drawing call; it takes the value of s5.a_2.q() and the composer, plus
                    // fixed arguments.
                    p0.i2_2.b(s5.a_2.q(), null, null, 0L, composer, 48, 12);
                    // Runs between the first call and the label; c_2.n gets e1.o_2.a and 8, and
                    // its result goes to s.b_2.d.
                    s.b_2.d(androidx.compose.foundation.layout.c_2.n(e1.o_2.a, 8), composer);
                    // The apostrophe is the typographic ’ character, so a search for a plain '
                    // will not find this label.
                    p0.q8.b("Vider l’historique", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return d5.q_2.a;
            }
            // Unlike all other cases, arg0 is cast to u.c_2 and checked under $this$item, and no
            // label is drawn; a button scope passed to this kind throws ClassCastException.
            case 27: {
                u.c_2 item = (u.c_2) arg0;
                s0.r_2 composer = (s0.r_2) arg1;
                int intValue = ((Number) arg2).intValue();
                q5.j_2.e(item, "$this$item");
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // p0.p5_2.f receives null, 0.0f and 0L, then the composer, 0 and 7; no text is
                    // involved.
                    p0.p5_2.f(null, 0.0f, 0L, composer, 0, 7);
                } else {
                    composer.V();
                }
                return d5.q_2.a;
            }
            // Reached by kind 28 and by any out-of-range kind, so an unexpected value shows this
            // label instead of failing.
            default: {
                s.c1_2 scope = (s.c1_2) arg0;
                s0.r_2 composer = (s0.r_2) arg1;
                int intValue = ((Number) arg2).intValue();
                q5.j_2.e(scope, "$this$TextButton");
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    p0.q8.b("Afficher les séances précédentes", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return d5.q_2.a;
            }
        }
    }
}
