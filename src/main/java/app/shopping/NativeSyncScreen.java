/*
 * Draws three parts of the sync-code flow from one lambda class, selected by mode: 0 a button that
 * starts the sync-code action, 1 the scrolling reset-code form, and 2 a call to
 * ListScreens.ResetCodeDialog. The constructors store values of differing types in content,
 * enabledState and codeState, and d casts them back for the chosen mode. pendingCount and readOnly
 * are shared by every mode. pendingCount keys the remembered action in mode 0 and chooses the
 * warning lines in mode 1, while readOnly disables the button, the toggle row and the checkbox.
 */
package app.shopping;

import androidx.compose.foundation.layout.FillElement;

import o0.d8;

import studio.beldavan.groceries.R;

public final class NativeSyncScreen implements m5.e_2
{
    /**
     * Set only by the constructors; 0 and 1 have their own branches, and 2 reaches the default
     * branch.
     */
    public final int mode;
    public final Object content;
    public final Object enabledState;
    public final Object codeState;
    public final int pendingCount;
    public final boolean readOnly;
    
    /**
     * Mode 2: enabledState holds the message string, codeState the callback and content the dialog
     * content, matching the argument order of ResetCodeDialog.
     */
    public NativeSyncScreen(final int pendingCount, final boolean readOnly, final String enabledState, final m5.a_2 codeState, final m5.e_2 content, final int n) {
        this.mode = 2;
        this.pendingCount = pendingCount;
        this.readOnly = readOnly;
        this.enabledState = enabledState;
        this.codeState = codeState;
        this.content = content;
    }
    
    /**
     * Mode 1: enabledState is the boolean confirmation state, content the error message and
     * codeState the string state shown in the code field.
     */
    public NativeSyncScreen(final int pendingCount, final boolean readOnly, final r0.y0_2 enabledState, final String content, final r0.y0_2 codeState) {
        this.mode = 1;
        this.pendingCount = pendingCount;
        this.readOnly = readOnly;
        this.enabledState = enabledState;
        this.content = content;
        this.codeState = codeState;
    }
    
    /**
     * Mode 0: content, enabledState and pendingCount go to SyncCodeAction, while codeState is read
     * as the boolean that enables the button.
     */
    public NativeSyncScreen(final m5.e_2 content, final r0.y0_2 enabledState, final int pendingCount, final boolean readOnly, final r0.y0_2 codeState) {
        this.mode = 0;
        this.content = content;
        this.enabledState = enabledState;
        this.pendingCount = pendingCount;
        this.readOnly = readOnly;
        this.codeState = codeState;
    }
    
    @Override
    public final Object d(final Object o, final Object o2) {
        switch (this.mode) {
            case 0: {
                final m5.e_2 content = (m5.e_2)this.content;
                final r0.y0_2 enabledState = (r0.y0_2)this.enabledState;
                final r0.o2_2 mutableState = (r0.y0_2)this.codeState;
                final r0.r_2 composer = (r0.r_2)o;
                final int changedFlags = (Integer)o2;
                if (composer.S(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // SyncCodeAction is rebuilt when content, enabledState or pendingCount
                    // changes, so the click handler always sees the current count.
                    final boolean changed = composer.f(content) | composer.f(enabledState);
                    final int pendingCount = this.pendingCount;
                    final boolean b3 = changed | composer.d(pendingCount);
                    Object rememberedValue = composer.P();
                    if (b3 || rememberedValue == r0.n_2.a) {
                        rememberedValue = new SyncCodeAction(content, pendingCount, enabledState);
                        composer.l0(rememberedValue);
                    }
                    final m5.a_2 function0 = (m5.a_2)rememberedValue;
                    final boolean b4 = (Boolean)mutableState.getValue();
                    final boolean readOnly = this.readOnly;
                    // With codeState true and readOnly false the button is enabled; readOnly true
                    // disables it whatever codeState holds.
                    o0.g5_2.k(function0, null, b4 && !readOnly, null, null, null, z0.i_2.d(-558370719, new ReadOnlyContent(2, readOnly), composer), composer, 805306368, 506);
                }
                else {
                    composer.V();
                }
                return a5.o_2.a;
            }
            case 1: {
                final r0.y0_2 mutableState2 = (r0.y0_2)this.enabledState;
                final String message = (String)this.content;
                final r0.o2_2 mutableState3 = (r0.y0_2)this.codeState;
                final r0.r_2 composer2 = (r0.r_2)o;
                final int changedFlags2 = (Integer)o2;
                if (composer2.S(changedFlags2 & 1, (changedFlags2 & 3) != 2)) {
                    // The whole form sits in one column with spacing 12 on a modifier from
                    // n4.t_2.I over n4.t_2.E; the node opened by e0 is closed by the final
                    // p(true).
                    final d1.r_2 scrollModifier = n4.t_2.I(d1.o_2.a, n4.t_2.E(composer2), true);
                    final s.r_2 columnPolicy = s.p_2.a(s.h_2.g(12), d1.c_2.p, composer2, 6);
                    final int hash = Long.hashCode(composer2.T);
                    final r0.m1_2 currentCompositionLocalMap = composer2.l();
                    final d1.r_2 materialized = d1.a_2.c(scrollModifier, composer2);
                    final c2.i_2 nodeFactory = c2.j_2.b;
                    composer2.e0();
                    if (composer2.S) {
                        composer2.k(nodeFactory);
                    }
                    else {
                        composer2.o0();
                    }
                    final c2.h_2 f = c2.j_2.f;
                    r0.b_2.v(columnPolicy, f, composer2);
                    final c2.h_2 e = c2.j_2.e;
                    r0.b_2.v(currentCompositionLocalMap, e, composer2);
                    final c2.h_2 g = c2.j_2.g;
                    if (composer2.S || !n5.j_2.a(composer2.P(), hash)) {
                        b.b_2.p(hash, composer2, hash, g);
                    }
                    final c2.h_2 d = c2.j_2.d;
                    r0.b_2.v(materialized, d, composer2);
                    // The first paragraph warns that the current code will be disabled, the
                    // sessions revoked and local data erased; the next one, in colour w of the
                    // colour scheme, warns that unsynced changes will be lost.
                    d8.b("Votre code actuel sera d\u00e9sactiv\u00e9 et toutes vos sessions seront r\u00e9voqu\u00e9es. Les donn\u00e9es locales seront effac\u00e9es sur cet appareil, puis sur les autres appareils lorsqu\u2019ils contacteront le serveur. Les donn\u00e9es synchronis\u00e9es resteront disponibles avec le nouveau code.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                    final r0.p2_2 colorsLocal = o0.d1_2.a;
                    d8.b("Les modifications non synchronis\u00e9es sur vos appareils seront perdues. Synchronisez-les avant de continuer.", null, ((o0.b1_2)composer2.j(colorsLocal)).w, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131066);
                    final int pendingCount2 = this.pendingCount;
                    // The two count checks are independent: -1 shows only the discard warning
                    // resource, 3 shows only "3 modification(s) non synchronisée(s) sur cet
                    // appareil.", and 0 shows neither line.
                    if (pendingCount2 < 0) {
                        composer2.b0(1000006018);
                        d8.b(p5.a_2.L(R.string.native_sync_discard_warning, composer2), null, ((o0.b1_2)composer2.j(colorsLocal)).w, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131066);
                    }
                    else {
                        composer2.b0(933676419);
                    }
                    // Each check opens exactly one group and closes it here, so the slot layout
                    // has the same shape in every case.
                    composer2.p(false);
                    if (pendingCount2 > 0) {
                        composer2.b0(1000010997);
                        d8.b(pendingCount2 + " modification(s) non synchronis\u00e9e(s) sur cet appareil.", null, ((o0.b1_2)composer2.j(colorsLocal)).w, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131066);
                    }
                    else {
                        composer2.b0(933676419);
                    }
                    composer2.p(false);
                    final String code = (String)mutableState3.getValue();
                    Object onValueChange = composer2.P();
                    final r0.u0_2 emptyValue = r0.n_2.a;
                    // The change callback is created only when the slot holds the empty marker, so
                    // it is built once and reused across recompositions.
                    if (onValueChange == emptyValue) {
                        onValueChange = new a0.a_2(14);
                        composer2.l0(onValueChange);
                    }
                    // The field shows the current value of codeState and uses
                    // ListScreens.newCodeLabel as its label.
                    o0.z4_2.a(code, (m5.c_2)onValueChange, null, false, true, null, ListScreens.newCodeLabel, null, null, false, null, null, null, false, 0, 0, null, null, composer2, 1597488, 0, 8388524);
                    d8.b("Enregistrez ce code dans un endroit s\u00fbr avant de l\u2019activer. Il ne sera plus affich\u00e9 ensuite.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                    final FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                    final boolean checked = (Boolean)mutableState2.getValue();
                    final boolean editable = !this.readOnly;
                    final k2.h_2 role = new k2.h_2(1);
                    // The toggle callback is rebuilt only when the confirmation state object
                    // changes.
                    final boolean changedState = composer2.f(mutableState2);
                    Object onCheckedChange = composer2.P();
                    if (changedState || onCheckedChange == emptyValue) {
                        onCheckedChange = new e0.k_2(mutableState2, 24);
                        composer2.l0(onCheckedChange);
                    }
                    // The full-width row toggles the confirmation state and is disabled when
                    // readOnly is true; the checkbox inside gets the same editable flag and the
                    // current value, so the row and the box agree.
                    final d1.r_2 toggleModifier = androidx.compose.foundation.selection.b_2.d(fillWidth, checked, editable, role, (m5.c_2)onCheckedChange, 8);
                    final s.a1_2 rowPolicy = s.z0_2.a(s.h_2.a, d1.c_2.m, composer2, 0);
                    final int hash2 = Long.hashCode(composer2.T);
                    final r0.m1_2 currentCompositionLocalMap2 = composer2.l();
                    final d1.r_2 rowModifier = d1.a_2.c(toggleModifier, composer2);
                    composer2.e0();
                    if (composer2.S) {
                        composer2.k(nodeFactory);
                    }
                    else {
                        composer2.o0();
                    }
                    r0.b_2.v(rowPolicy, f, composer2);
                    r0.b_2.v(currentCompositionLocalMap2, e, composer2);
                    if (composer2.S || !n5.j_2.a(composer2.P(), hash2)) {
                        b.b_2.p(hash2, composer2, hash2, g);
                    }
                    r0.b_2.v(rowModifier, d, composer2);
                    o0.s0_2.a((Boolean)mutableState2.getValue(), null, null, editable, null, composer2, 48, 52);
                    d8.b("J\u2019ai enregistr\u00e9 mon nouveau code", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                    composer2.p(true);
                    // The message is shown only when non-empty, in colour w; each branch opens and
                    // closes its own group.
                    if (message.length() > 0) {
                        composer2.b0(1000046579);
                        d8.b(message, null, ((o0.b1_2)composer2.j(colorsLocal)).w, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131066);
                        composer2.p(false);
                    }
                    else {
                        composer2.b0(933676419);
                        composer2.p(false);
                    }
                    // Closes the column opened for the form.
                    composer2.p(true);
                }
                else {
                    composer2.V();
                }
                return a5.o_2.a;
            }
            default: {
                final String s3 = (String)this.enabledState;
                final m5.a_2 function3 = (m5.a_2)this.codeState;
                final m5.e_2 content2 = (m5.e_2)this.content;
                final r0.r_2 composer3 = (r0.r_2)o;
                // Mode 2 ignores o2 and hands every stored value to ResetCodeDialog, with flags
                // from r0.b_2.x(1).
                final int updatedFlags = r0.b_2.x(1);
                ListScreens.ResetCodeDialog(this.pendingCount, this.readOnly, s3, function3, content2, composer3, updatedFlags);
                return a5.o_2.a;
            }
        }
    }
}
