/*
 * Packages a dismiss callback and three r0.y0_2 holders (visible, selection, saving) as a
 * no-argument action; calling a() hands them to ChoiceScreenKt.handleDismiss and returns a5.o_2.a.
 */
package app.shopping;

public final class DismissSheetAction extends n5.h_2 implements m5.a_2 {
    public final int mode;
    public final m5.a_2 onDismiss;
    public final r0.y0_2 visibleState;
    public final r0.y0_2 selectionState;
    public final r0.y0_2 savingState;

    public DismissSheetAction(m5.a_2 dismissAction, r0.y0_2 visible, r0.y0_2 selection, r0.y0_2 saving, int mode) {
        super(0, n5.i_2.class, "dismiss", "ProductChoiceSheet$dismiss(Lkotlin/jvm/functions/Function0;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        // Both arms store the same five values, so the mode only decides which of two identical
        // branches a() takes later.
        switch (mode) {
            case 1:
                this.mode = mode;
                this.onDismiss = dismissAction;
                this.visibleState = visible;
                this.selectionState = selection;
                this.savingState = saving;
                break;
            default:
                this.mode = mode;
                this.onDismiss = dismissAction;
                this.visibleState = visible;
                this.selectionState = selection;
                this.savingState = saving;
                break;
        }
    }

    @Override
    public final Object a() {
        a5.o_2 unit = a5.o_2.a;
        r0.y0_2 selection = this.selectionState;
        r0.y0_2 saving = this.savingState;
        switch (this.mode) {
            case 0:
                // Arguments go in the order callback, visible, selection, saving, which must match
                // handleDismiss's parameter order; nothing is read or changed here before the
                // call.
                ChoiceScreenKt.handleDismiss(this.onDismiss, this.visibleState, selection, saving);
                return unit;
            default:
                ChoiceScreenKt.handleDismiss(this.onDismiss, this.visibleState, selection, saving);
                return unit;
        }
    }
}
