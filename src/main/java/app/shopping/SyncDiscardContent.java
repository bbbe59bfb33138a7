/*
 * Holds one of three rendering bodies, picked by $default, and each constructor sets up one of
 * them. Body 0 builds a button whose click submits the typed code. Body 1 lays out a scrollable
 * column of warnings, a code text field, a confirmation toggle row and an optional error line.
 * Body 2 hands every stored value to ItemUtils.ErrorDialog. The constructors put different kinds
 * of object into the shared Object fields, so each case of f must cast them exactly as its
 * constructor stored them.
 */
package app.shopping;

import androidx.compose.foundation.layout.FillElement;

import studio.beldavan.groceries.R;

public final class SyncDiscardContent implements p5.e_2 {
    // Selects which composable body this lambda renders.
    public final int $default;
    /**
     * In body 0 this turns the button off, and in body 1 it turns the toggle row off. Body 2 only
     * forwards it to ErrorDialog.
     */
    public final boolean $revokeSessions;
    /**
     * Holds the p5.e_2 submit callback for variants 0 and 2, but the error text String for variant
     * 1.
     */
    public final Object $submit;
    /**
     * Body 1 shows the resource warning when this is negative and a count line when it is
     * positive; zero adds neither. Body 0 passes it to ConfirmCodeAction, which turns any non-zero
     * value into true.
     */
    public final int $unsyncedCount;
    /**
     * Holds the warning String for variant 2, the code state for variant 0 and the confirmed state
     * for variant 1.
     */
    public final Object $warning;
    /**
     * Holds the p5.a_2 dismiss callback for variant 2, the confirmed state for variant 0 and the
     * code state for variant 1.
     */
    public final Object $wipeConfirmed;

    /**
     * Builds variant 2. The changed argument is ignored, because f builds fresh flags with
     * s0.b_2.y(1) before calling ErrorDialog.
     */
    public SyncDiscardContent(int unsyncedCount, boolean revokeSessions, String warning, p5.a_2 wipeConfirmed,
            p5.e_2 submit, int changed) {
        $default = 2;
        this.$unsyncedCount = unsyncedCount;
        this.$revokeSessions = revokeSessions;
        this.$warning = warning;
        this.$wipeConfirmed = wipeConfirmed;
        this.$submit = submit;
    }

    /**
     * Builds variant 1. Its warning parameter is read back in f as the confirmed state, and its
     * wipeConfirmed parameter as the code state, so the names swap roles.
     */
    public SyncDiscardContent(int unsyncedCount, boolean revokeSessions, s0.x0_2 warning, String submit,
            s0.x0_2 wipeConfirmed) {
        $default = 1;
        this.$unsyncedCount = unsyncedCount;
        this.$revokeSessions = revokeSessions;
        this.$warning = warning;
        this.$submit = submit;
        this.$wipeConfirmed = wipeConfirmed;
    }

    /**
     * Builds variant 0, the confirm button body.
     */
    public SyncDiscardContent(p5.e_2 submit, s0.x0_2 warning, int unsyncedCount, boolean revokeSessions,
            s0.x0_2 wipeConfirmed) {
        $default = 0;
        this.$submit = submit;
        this.$warning = warning;
        this.$unsyncedCount = unsyncedCount;
        this.$revokeSessions = revokeSessions;
        this.$wipeConfirmed = wipeConfirmed;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        switch (this.$default) {
            case 0:
                {
                    p5.e_2 submit = (p5.e_2) $submit;
                    s0.x0_2 code = (s0.x0_2) $warning;
                    s0.n2_2 confirmed = (s0.x0_2) $wipeConfirmed;
                    s0.r_2 composer = (s0.r_2) composerArg;
                    int changed = (Integer) changedArg;
                    // When this check is false, the else branch calls only composer.V() and emits
                    // nothing. Body 1 uses the same guard.
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        // The non-short-circuit | makes every composer.f and composer.d call run
                        // each time, in the same order, whatever the earlier results are.
                        boolean inputsChanged = composer.f(submit) | composer.f(code);
                        int unsyncedCount = this.$unsyncedCount;
                        boolean invalid = inputsChanged | composer.d(unsyncedCount);
                        Object onClick = composer.P();
                        // A new ConfirmCodeAction is built and stored with m0 when an input
                        // changed or P() returned the s0.n_2.a marker. Otherwise the stored action
                        // is reused.
                        if (invalid || onClick == s0.n_2.a) {
                            onClick = new ConfirmCodeAction(submit, unsyncedCount, code);
                            composer.m0(onClick);
                        }
                        p5.a_2 action = (p5.a_2) onClick;
                        boolean isConfirmed = (Boolean) confirmed.getValue();
                        boolean revokeSessions = this.$revokeSessions;
                        // The button is enabled only when confirmed is true and revokeSessions is
                        // false. For example, confirmed=true with revokeSessions=true gives a
                        // disabled button.
                        p0.p5_2.l(action, null, isConfirmed && !revokeSessions, null, null, null,
                                a1.m_2.d(-558370719, new TextButtonLabels(4, revokeSessions), composer), composer,
                                805306368, 506);
                    } else {
                        composer.V();
                    }
                    return d5.q_2.a;
                }
            case 1:
                {
                    s0.x0_2 confirmed = (s0.x0_2) $warning;
                    String error = (String) $submit;
                    s0.n2_2 code = (s0.x0_2) $wipeConfirmed;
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
                        // The f0, then k-or-p0, then w sequence is repeated below for the inner
                        // toggle row, which reuses nodeFactory and the same setter handles.
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        d2.h_2 setMeasurePolicy = d2.j_2.f;
                        s0.b_2.w(columnPolicy, setMeasurePolicy, composer);
                        d2.h_2 setLocals = d2.j_2.e;
                        s0.b_2.w(localMap, setLocals, composer);
                        d2.h_2 setCompositeKey = d2.j_2.g;
                        // The compound key is written only on the composer.S path, or when the
                        // value returned by P() differs from compoundKey.
                        if (composer.S || !q5.j_2.a(composer.P(), compoundKey)) {
                            a4.d_2.q(compoundKey, composer, compoundKey, setCompositeKey);
                        }
                        d2.h_2 setModifier = d2.j_2.d;
                        s0.b_2.w(columnModifier, setModifier, composer);
                        p0.q8.b("Votre code actuel sera d\u00e9sactiv\u00e9 et toutes vos sessions seront r\u00e9voqu\u00e9es. Les donn\u00e9es locales seront effac\u00e9es sur cet appareil, puis sur les autres appareils lorsqu\u2019ils contacteront le serveur. Les donn\u00e9es synchronis\u00e9es resteront disponibles avec le nouveau code.",
                                null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                        s0.o2_2 colorsLocal = p0.f1_2.a;
                        p0.q8.b("Les modifications non synchronis\u00e9es sur vos appareils seront perdues. Synchronisez-les avant de continuer.",
                                null, ((p0.d1_2) composer.j(colorsLocal)).w, 0L, null, null, 0L, 0L, 0, false, 0, 0,
                                null, composer, 6, 0, 131066);
                        int unsyncedCount = this.$unsyncedCount;
                        // Each branch opens a b0 group with its own key, and the single p(false)
                        // after the if/else closes whichever group was opened.
                        if (unsyncedCount < 0) {
                            composer.b0(1000006018);
                            p0.q8.b(s5.a_2.H(R.string.native_sync_discard_warning, composer), null,
                                    ((p0.d1_2) composer.j(colorsLocal)).w, 0L, null, null, 0L, 0L, 0, false, 0, 0,
                                    null, composer, 0, 0, 131066);
                        } else {
                            composer.b0(935510627);
                        }
                        composer.p(false);
                        // A positive count adds a line; for example, 3 gives "3 modification(s)
                        // non synchronisée(s) sur cet appareil." A count of zero shows no count
                        // text, and a negative count shows only the resource warning.
                        if (unsyncedCount > 0) {
                            composer.b0(1000010997);
                            p0.q8.b(unsyncedCount + " modification(s) non synchronis\u00e9e(s) sur cet appareil.", null,
                                    ((p0.d1_2) composer.j(colorsLocal)).w, 0L, null, null, 0L, 0L, 0, false, 0, 0,
                                    null, composer, 0, 0, 131066);
                            composer.p(false);
                        } else {
                            composer.b0(935744739);
                            composer.p(false);
                        }
                        String codeValue = (String) code.getValue();
                        Object onValueChange = composer.P();
                        s0.t0_2 empty = s0.n_2.a;
                        // The TextChangeHandler(2) captures none of the inputs, so it is created
                        // only when P() yields the empty marker and is reused after that.
                        if (onValueChange == empty) {
                            onValueChange = new TextChangeHandler(2);
                            composer.m0(onValueChange);
                        }
                        p0.e5_2.a(codeValue, (p5.c_2) onValueChange, null, false, true, null,
                                ListDefaults.codeFieldLabel, null, null, null, null, false, null, null, null, false, 0,
                                0, null, null, composer, 1597488, 0, 8388524);
                        p0.q8.b("Enregistrez ce code dans un endroit s\u00fbr avant de l\u2019activer. Il ne sera plus affich\u00e9 ensuite.",
                                null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                        FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
                        boolean isConfirmed = (Boolean) confirmed.getValue();
                        // The toggle row follows the same rule as body 0's button: it is disabled
                        // while revokeSessions is true.
                        boolean enabled = !this.$revokeSessions;
                        l2.i_2 role = new l2.i_2(1);
                        boolean confirmedChanged = composer.f(confirmed);
                        Object onToggle = composer.P();
                        // The handler is rebuilt when composer.f reports a change in the confirmed
                        // state object, because ToggleStateHandler holds a reference to that
                        // object.
                        if (confirmedChanged || onToggle == empty) {
                            onToggle = new ToggleStateHandler(confirmed, 0);
                            composer.m0(onToggle);
                        }
                        e1.r_2 toggleModifier = androidx.compose.foundation.selection.b_2.d(fillMaxWidth, isConfirmed,
                                enabled, role, (p5.c_2) onToggle, 8);
                        s.b1_2 rowPolicy = s.z0_2.a(s.h_2.a, e1.c_2.m, composer, 0);
                        int rowCompoundKey = Long.hashCode(composer.T);
                        s0.l1_2 rowLocalMap = composer.l();
                        e1.r_2 rowModifier = e1.a_2.c(toggleModifier, composer);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        s0.b_2.w(rowPolicy, setMeasurePolicy, composer);
                        s0.b_2.w(rowLocalMap, setLocals, composer);
                        if (composer.S || !q5.j_2.a(composer.P(), rowCompoundKey)) {
                            a4.d_2.q(rowCompoundKey, composer, rowCompoundKey, setCompositeKey);
                        }
                        s0.b_2.w(rowModifier, setModifier, composer);
                        // The checkbox reads confirmed again and gets the same enabled flag as its
                        // row, so the two never disagree.
                        p0.t0_2.a((Boolean) confirmed.getValue(), null, null, enabled, null, composer, 48, 52);
                        p0.q8.b("J\u2019ai enregistr\u00e9 mon nouveau code", null, 0L, 0L, null, null, 0L, 0L, 0,
                                false, 0, 0, null, composer, 6, 0, 131070);
                        // Closes the row node opened by f0 above. The p(true) at the end of this
                        // case closes the outer column.
                        composer.p(true);
                        // An empty error string adds no line; any other text is shown in the w
                        // colour.
                        if (error.length() > 0) {
                            composer.b0(1000046579);
                            p0.q8.b(error, null, ((p0.d1_2) composer.j(colorsLocal)).w, 0L, null, null, 0L, 0L, 0,
                                    false, 0, 0, null, composer, 0, 0, 131066);
                        } else {
                            composer.b0(936722851);
                        }
                        composer.p(false);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return d5.q_2.a;
                }
            default:
                {
                    String warning = (String) $warning;
                    p5.a_2 onDismiss = (p5.a_2) $wipeConfirmed;
                    p5.e_2 submit = (p5.e_2) $submit;
                    s0.r_2 composer = (s0.r_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // The incoming changed value is unboxed but never used; fresh flags from
                    // s0.b_2.y(1) go to ErrorDialog instead.
                    int updatedChanged = s0.b_2.y(1);
                    ItemUtils.ErrorDialog(this.$unsyncedCount, this.$revokeSessions, warning, onDismiss, submit,
                            composer, updatedChanged);
                    return d5.q_2.a;
                }
        }
    }
}
