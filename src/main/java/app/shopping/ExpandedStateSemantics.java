/*
 * Sets accessibility semantics for an expandable element from the expanded flag, with the behavior
 * chosen by kind. Kind 0 writes the flag through the u_2.H property key. Kind 1 sets a state text
 * of "Développé" or "Réduit". Any other kind also writes Unit to the u_2.h property and then sets
 * that same text.
 */
package app.shopping;

import a5.Unit;
import m5.Function1;
import n5.Intrinsics;

public final class ExpandedStateSemantics implements Function1 {
    public final int kind;

    public final boolean expanded;

    public ExpandedStateSemantics(int kind, boolean expanded) {
        this.kind = kind;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        String collapsed = "Réduit";
        Unit unit = Unit.INSTANCE;
        boolean expanded = this.expanded;
        k2.k_2 semanticsScope = (k2.k_2) obj;
        // Each branch checks that the receiver scope is non-null before writing to it.
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(semanticsScope, "$this$semantics");
                r5.d_2[] properties = k2.w_2.a_3;
                k2.x_2 key = k2.u_2.H;
                r5.d_2 property = k2.w_2.a_3[21];
                key.a(semanticsScope, expanded);
                return unit;
            }
            case 1:
                Intrinsics.checkNotNullParameter(semanticsScope, "$this$semantics");
                k2.w_2.e(semanticsScope, expanded ? "Développé" : collapsed);
                return unit;
            // ShopItemContent builds this with kind 2, so its header row gets both the unit
            // property and the state text.
            default: {
                Intrinsics.checkNotNullParameter(semanticsScope, "$this$semantics");
                r5.d_2[] properties2 = k2.w_2.a_3;
                semanticsScope.d(k2.u_2.h, unit);
                k2.w_2.e(semanticsScope, expanded ? "Développé" : collapsed);
                return unit;
            }
        }
    }
}
