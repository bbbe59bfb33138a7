/*
 * Draws a full-size box holding a canvas painted by ShoppingBagIcon from start, end and expanded.
 * When the section is expanded but not enabled, a small extra icon is also aligned inside the box.
 * The painter is reused until expanded, start or end changes; enabled only decides whether the
 * extra icon is drawn.
 */
package app.shopping;

import androidx.compose.foundation.layout.FillElement;

public final class ToggleSection implements p5.e_2 {
    public final boolean expanded;
    public final long start;
    public final long end;
    public final boolean enabled;

    public ToggleSection(boolean expanded, long start, long end, boolean enabled) {
        this.expanded = expanded;
        this.start = start;
        this.end = end;
        this.enabled = enabled;
    }

    @Override
    public final Object f(Object composerObj, Object changedObj) {
        s0.r_2 composer = (s0.r_2) composerObj;
        int changed = (Integer) changedObj;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            // The box fills the available space, so the aligned icon below is placed relative to
            // the whole area.
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            b2.p0_2 boxPolicy = s.k_2.d(e1.c_2.h, false);
            int boxHash = Long.hashCode(composer.T);
            s0.l1_2 boxLocals = composer.l();
            e1.r_2 boxModifier = e1.a_2.c(fillMaxSize, composer);
            d2.k_2.b.getClass();
            d2.i_2 nodeFactory = d2.j_2.b;
            // Emits the box layout node.
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            s0.b_2.w(boxPolicy, d2.j_2.f, composer);
            s0.b_2.w(boxLocals, d2.j_2.e, composer);
            d2.h_2 setHash = d2.j_2.g;
            if (composer.S || !q5.j_2.a(composer.P(), boxHash)) {
                a4.d_2.q(boxHash, composer, boxHash, setHash);
            }
            s0.b_2.w(boxModifier, d2.j_2.d, composer);
            e1.o_2 modifier = e1.o_2.a;
            e1.r_2 canvasModifier = androidx.compose.foundation.layout.c_2.j(modifier, 26);
            boolean expanded = this.expanded;
            boolean expandedChanged = composer.g(expanded);
            long start = this.start;
            // All three drawing inputs are keys; enabled is not, since the painter is not given
            // it.
            boolean startChanged = expandedChanged | composer.e(start);
            long end = this.end;
            boolean anyChanged = startChanged | composer.e(end);
            Object drawObj = composer.P();
            boolean drawnExpanded;
            // drawnExpanded is set to expanded on both paths, so the check below uses the current
            // value even when the painter is reused.
            if (!anyChanged && drawObj != s0.n_2.a) {
                drawnExpanded = expanded;
            } else {
                ShoppingBagIcon icon = new ShoppingBagIcon(start, end, drawnExpanded = expanded);
                composer.m0(icon);
                drawObj = icon;
            }
            p4.s_2.b(6, canvasModifier, (p5.c_2) drawObj, composer);
            // Example: expanded true with enabled false adds the icon; expanded true with enabled
            // true, or expanded false, leaves only the canvas.
            if (drawnExpanded && !this.enabled) {
                composer.b0(26927624);
                r1.g_2 icon = o4.b0_2.o();
                e1.j_2 alignment = e1.c_2.f;
                p0.i2_2.b(icon, null,
                        androidx.compose.foundation.layout.c_2.j(androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.a_2.a.a(modifier,
                        alignment), 4), 12), 0L, composer, 48, 8);
                composer.p(false);
            } else {
                // This empty group keeps the composer.b0 call in this branch matched by a
                // composer.p(false), as in the other branch.
                composer.b0(834898574);
                composer.p(false);
            }
            // Closes the box.
            composer.p(true);
        } else {
            composer.V();
        }
        return d5.q_2.a;
    }
}
