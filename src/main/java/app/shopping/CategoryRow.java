/*
 * Renders one of four composable pieces from a single lambda class, chosen by the mode each
 * constructor fixes: 0 draws a category row with an optional check mark and edit button, 1 a save
 * button, 2 the history dialog, and 3 a bottom bar that shows only when the flag is false. The
 * same three Object fields carry values of different types in each mode, and d casts them back
 * according to mode. Modes 0, 1 and 3 read o2 as changed flags and call composer.V() instead of
 * their body when composer.S rejects them. Mode 2 forwards to ListScreens.HistoryDialog with fixed
 * flags.
 */
package app.shopping;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;

import o0.d8;
import o0.j8;
import o0.k8;

public final class CategoryRow implements m5.e_2
{
    /**
     * Fixed by the constructor: 0 for the category row, 1 for the save button, 2 for the history
     * dialog and 3 for the bottom bar, which is handled by d's default branch.
     */
    public final int mode;
    /**
     * slot, label and onClick change type with mode, so the casts in d hold only when the object
     * came from the constructor that sets that mode.
     */
    public final Object slot;
    public final boolean selected;
    public final Object label;
    public final Object onClick;
    
    /**
     * Mode 2: keeps the history state, the flag and both callbacks for ListScreens.HistoryDialog.
     */
    public CategoryRow(final HistoryState slot, final boolean selected, final m5.c_2 label, final m5.a_2 onClick, final int n) {
        this.mode = 2;
        this.slot = slot;
        this.selected = selected;
        this.label = label;
        this.onClick = onClick;
    }
    
    /**
     * Mode 1: label holds the state that the remembered SaveAction reads, and selected disables
     * the button when true.
     */
    public CategoryRow(final m5.c_2 onClick, final HistoryState slot, final r0.y0_2 label, final boolean selected) {
        this.mode = 1;
        this.onClick = onClick;
        this.slot = slot;
        this.label = label;
        this.selected = selected;
    }
    
    /**
     * Mode 0: label is the category name, and onClick may be null, which hides the edit button and
     * drops the row's description; slot is the second callback given to the click modifier.
     */
    public CategoryRow(final boolean selected, final m5.a_2 onClick, final String label, final m5.a_2 slot) {
        this.mode = 0;
        this.selected = selected;
        this.onClick = onClick;
        this.label = label;
        this.slot = slot;
    }
    
    /**
     * Mode 3: all three fields are state holders handed to BottomBarContent, and selected hides
     * the bar.
     */
    public CategoryRow(final boolean selected, final r0.y0_2 onClick, final r0.y0_2 slot, final r0.y0_2 label) {
        this.mode = 3;
        this.selected = selected;
        this.onClick = onClick;
        this.slot = slot;
        this.label = label;
    }
    
    @Override
    public final Object d(final Object o, final Object o2) {
        final int mode = this.mode;
        final r0.u0_2 composerEmpty = r0.n_2.a;
        final boolean selected = this.selected;
        final a5.o_2 a = a5.o_2.a;
        final Object label = this.label;
        final Object slot = this.slot;
        final Object onClick = this.onClick;
        switch (mode) {
            case 0: {
                final m5.a_2 function0 = (m5.a_2)onClick;
                final String s1 = (String)label;
                final m5.a_2 function2 = (m5.a_2)slot;
                final r0.r_2 composer3 = (r0.r_2)o;
                final int changedFlags = (Integer)o2;
                // The row is built only when composer.S accepts the low flag bits; otherwise
                // composer.V() is called and nothing is emitted.
                if (composer3.S(changedFlags & 1, (changedFlags & 3) != 2)) {
                    final d1.i_2 centerVertically = d1.c_2.n;
                    // The outer row, vertically centred, holds the weighted clickable area and,
                    // after it, the optional edit button.
                    final s.a1_2 outerPolicy = s.z0_2.a(s.h_2.a, centerVertically, composer3, 48);
                    final int hash = Long.hashCode(composer3.T);
                    final r0.m1_2 currentCompositionLocalMap = composer3.l();
                    final d1.o_2 a3 = d1.o_2.a;
                    final d1.r_2 materialized = d1.a_2.c(a3, composer3);
                    final c2.i_2 nodeFactory = c2.j_2.b;
                    // e0 opens the outer node, created from nodeFactory when composer.S is true
                    // and handled by o0() otherwise; it stays open until the final p(true), so the
                    // inner row and the edit button become its children.
                    composer3.e0();
                    if (composer3.S) {
                        composer3.k(nodeFactory);
                    }
                    else {
                        composer3.o0();
                    }
                    final c2.h_2 f = c2.j_2.f;
                    r0.b_2.v(outerPolicy, f, composer3);
                    final c2.h_2 e = c2.j_2.e;
                    r0.b_2.v(currentCompositionLocalMap, e, composer3);
                    final c2.h_2 g = c2.j_2.g;
                    // The hash of composer.T is written through g only for a new node or when the
                    // stored value differs from it.
                    if (composer3.S || !n5.j_2.a(composer3.P(), hash)) {
                        b.b_2.p(hash, composer3, hash, g);
                    }
                    final c2.h_2 d = c2.j_2.d;
                    r0.b_2.v(materialized, d, composer3);
                    if (!(1.0F > 0.0)) {
                        t.a_2.a("invalid weight; must be greater than zero");
                    }
                    // Weight 1.0 gives the clickable area the width that the edit button leaves
                    // free.
                    final LayoutWeightElement a4 = new LayoutWeightElement(1.0F, false);
                    // SelectedSemantics is remembered and rebuilt only when selected changes or
                    // the slot still holds the empty marker, so the semantics passed to k2.m_2.a
                    // follow the check state.
                    final boolean changed2 = composer3.g(selected);
                    Object rememberedValue2 = composer3.P();
                    if (changed2 || rememberedValue2 == composerEmpty) {
                        rememberedValue2 = new SelectedSemantics(0, selected);
                        composer3.l0(rememberedValue2);
                    }
                    final d1.r_2 r = k2.m_2.a(a4, false, (m5.c_2)rememberedValue2);
                    // For a category named Fruits with an edit callback this yields "Modifier la
                    // catégorie Fruits"; without a callback the description is null.
                    final String concat = function0 != null ? "Modifier la cat\u00e9gorie ".concat(s1) : null;
                    // The click modifier gets role k2.h_2(1), that description and both callbacks,
                    // and then passes through layout helpers with 48 and with 12 and 8 before the
                    // inner row with spacing 6 uses it.
                    final d1.r_2 h = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.a_2.d(r, new k2.h_2(1), concat, function0, function2), 48, 0.0F, 2), 12, 8);
                    final s.a1_2 innerPolicy = s.z0_2.a(s.h_2.g(6), centerVertically, composer3, 54);
                    final int hash2 = Long.hashCode(composer3.T);
                    final r0.m1_2 currentCompositionLocalMap2 = composer3.l();
                    final d1.r_2 c2Modifier = d1.a_2.c(h, composer3);
                    composer3.e0();
                    if (composer3.S) {
                        composer3.k(nodeFactory);
                    }
                    else {
                        composer3.o0();
                    }
                    r0.b_2.v(innerPolicy, f, composer3);
                    r0.b_2.v(currentCompositionLocalMap2, e, composer3);
                    if (composer3.S || !n5.j_2.a(composer3.P(), hash2)) {
                        b.b_2.p(hash2, composer3, hash2, g);
                    }
                    r0.b_2.v(c2Modifier, d, composer3);
                    // Each branch opens a group with its own key, and the single p(false) after
                    // them closes it, so the group count is the same whether or not the check mark
                    // shows.
                    if (selected) {
                        composer3.b0(-1865857765);
                        q1.f_2 checkIcon = p5.a_2.a;
                        // The check vector is built on first use and kept in p5.a_2.a, so later
                        // rows and recompositions take the same object.
                        if (checkIcon == null) {
                            final q1.e_2 vectorBuilder = new q1.e_2("Outlined.Check", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            final int fillType = q1.i0_2.a;
                            final k1.j0_2 solidColor = new k1.j0_2(k1.r_2.b);
                            final ArrayList list = new ArrayList<>(32);
                            list.add(new q1.o_2(9.0F, 16.17F));
                            list.add(new q1.n_2(4.83F, 12.0F));
                            list.add(new q1.v_2(-1.42F, 1.41F));
                            list.add(new q1.n_2(9.0F, 19.0F));
                            list.add(new q1.n_2(21.0F, 7.0F));
                            list.add(new q1.v_2(-1.41F, -1.41F));
                            list.add(new q1.n_2(9.0F, 16.17F));
                            list.add(q1.k_2.c);
                            q1.e_2.a(vectorBuilder, list, solidColor);
                            checkIcon = vectorBuilder.b();
                            p5.a_2.a = checkIcon;
                        }
                        // The check icon is drawn at size 18 with a null description.
                        o0.e2.b(checkIcon, null, androidx.compose.foundation.layout.c_2.j(a3, 18), 0L, composer3, 432, 8);
                    }
                    else {
                        composer3.b0(-2013119331);
                    }
                    composer3.p(false);
                    if (!(1.0F > 0.0)) {
                        t.a_2.a("invalid weight; must be greater than zero");
                    }
                    d8.b(s1, new LayoutWeightElement(1.0F, false), 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((j8)composer3.j(k8.a)).k, composer3, 0, 0, 65532);
                    // Closes the inner row, so the edit button below sits in the outer row beside
                    // the clickable area and not inside it.
                    composer3.p(true);
                    // The edit button appears only when there is an edit callback; it invokes that
                    // callback and shows EditIconContent for the same name.
                    if (function0 != null) {
                        composer3.b0(1633473148);
                        o0.g5_2.g(function0, null, false, null, z0.i_2.d(-2125208623, new EditIconContent(s1, 0), composer3), composer3, 196608);
                    }
                    else {
                        composer3.b0(-908357799);
                    }
                    composer3.p(false);
                    composer3.p(true);
                }
                else {
                    composer3.V();
                }
                return a;
            }
            case 1: {
                final m5.c_2 function5 = (m5.c_2)onClick;
                final HistoryState historyState2 = (HistoryState)slot;
                final r0.y0_2 mutableState7 = (r0.y0_2)label;
                final r0.r_2 composer5 = (r0.r_2)o;
                final int changedFlags5 = (Integer)o2;
                if (composer5.S(changedFlags5 & 1, (changedFlags5 & 3) != 2)) {
                    // SaveAction is rebuilt when the callback, the history state or the label
                    // state changes, so a click uses the current values.
                    final boolean changed3 = composer5.f(function5) | composer5.h(historyState2) | composer5.f(mutableState7);
                    Object rememberedValue3 = composer5.P();
                    if (changed3 || rememberedValue3 == composerEmpty) {
                        rememberedValue3 = new SaveAction(function5, historyState2, mutableState7, 1);
                        composer5.l0(rememberedValue3);
                    }
                    // Enabled only while selected is false; the button text is
                    // ListScreens.saveButtonLabel.
                    o0.g5_2.k((m5.a_2)rememberedValue3, null, !selected, null, null, null, ListScreens.saveButtonLabel, composer5, 805306368, 506);
                }
                else {
                    composer5.V();
                }
                return a;
            }
            case 2: {
                final HistoryState historyState = (HistoryState)slot;
                final m5.c_2 function3 = (m5.c_2)label;
                final m5.a_2 function4 = (m5.a_2)onClick;
                final r0.r_2 composer4 = (r0.r_2)o;
                // Mode 2 ignores o2 and passes r0.b_2.x(1) to the dialog as its flags.
                final int updatedFlags = r0.b_2.x(1);
                ListScreens.HistoryDialog(historyState, this.selected, function3, function4, composer4, updatedFlags);
                return a;
            }
            default: {
                final r0.y0_2 mutableState = (r0.y0_2)onClick;
                final r0.y0_2 mutableState2 = (r0.y0_2)slot;
                final r0.y0_2 mutableState3 = (r0.y0_2)label;
                final r0.r_2 composer = (r0.r_2)o;
                final int changedFlags = (Integer)o2;
                if (composer.S(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // The bar's content is composed only while selected is false; in both cases
                    // one group is opened and then closed by p(false).
                    if (!selected) {
                        composer.b0(-71941967);
                        o0.m4_2.a(null, 0L, 0L, 0.0F, null, z0.i_2.d(595538542, new BottomBarContent(mutableState, mutableState2, mutableState3, 0), composer), composer, 196608);
                    }
                    else {
                        composer.b0(2049168082);
                    }
                    composer.p(false);
                }
                else {
                    composer.V();
                }
                return a;
            }
        }
    }
}
