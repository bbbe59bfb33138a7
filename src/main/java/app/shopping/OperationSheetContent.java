/*
 * Draws one of two pieces of screen content, chosen by the constructor that built it. Mode 0
 * renders ChoiceScreenKt.CategoryFilter from a list, a selection ArrayList and three callbacks.
 * Mode 1 passes w_2.b two z0.i_2.d-wrapped pieces: a ScreenLambda2 built from the operations and
 * selected holders, the LinkedHashMap and the close holder, and a HistoryOptionsContent built from
 * the dismiss holder.
 */
package app.shopping;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import o0.w_2;

public final class OperationSheetContent implements m5.e_2 {
    public final int mode;
    public final Object operations;
    public final Object selected;
    public final Object onSave;
    public final Object onDismiss;
    public final Object onClose;

    public OperationSheetContent(List list, ArrayList arrayList, m5.c_2 saveAction, m5.a_2 dismissAction, m5.c_2 closeAction, int variant) {
        this.mode = 0;
        this.operations = list;
        this.selected = arrayList;
        this.onSave = saveAction;
        this.onDismiss = dismissAction;
        this.onClose = closeAction;
    }

    /**
     * In this shape the fields hold other kinds of values than their names suggest: onSave carries
     * the LinkedHashMap, and onClose and onDismiss carry r0.y0_2 holders.
     */
    public OperationSheetContent(r0.y0_2 operationsState, r0.y0_2 selectedState, LinkedHashMap linkedHashMap, r0.y0_2 closeState, r0.y0_2 dismissState) {
        this.mode = 1;
        this.operations = operationsState;
        this.selected = selectedState;
        this.onSave = linkedHashMap;
        this.onClose = closeState;
        this.onDismiss = dismissState;
    }

    @Override
    public final Object d(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                r0.r_2 composer = (r0.r_2) composerArg;
                ((Number) changedArg).intValue();
                ChoiceScreenKt.CategoryFilter((List) this.operations, (ArrayList) this.selected, (m5.c_2) this.onSave, (m5.a_2) this.onDismiss, (m5.c_2) this.onClose, composer, r0.b_2.x(1));
                return a5.o_2.a;
            default:
                r0.r_2 contentComposer = (r0.r_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                // The second argument is false only when the low two bits of changed equal 2. For
                // example, changed 2 or 6 gives false, and changed 0, 1 or 3 gives true. On false,
                // w_2.b is skipped and composer.V() runs instead.
                if (contentComposer.S(changed & 1, (changed & 3) != 2)) {
                    w_2.b(z0.i_2.d(1738253653, new ScreenLambda2((r0.y0_2) this.operations, (r0.y0_2) this.selected, (LinkedHashMap) this.onSave, (r0.y0_2) this.onClose), contentComposer), null, null, z0.i_2.d(-1099917376, new HistoryOptionsContent((r0.y0_2) this.onDismiss, 1), contentComposer), 0.0f, null, null, contentComposer, 3078);
                    return a5.o_2.a;
                }
                contentComposer.V();
                return a5.o_2.a;
        }
    }
}
