/*
 * Composable body with two forms chosen by the constructor used: branch 0 shows a p0.p5_2.l
 * element whose action is a ConfirmCallback over onConfirm, the list state and a dialog state,
 * while branch 1 forwards its fields unchanged to CartUtils.ListPickerContent. The action field
 * holds the dialog state in branch 0 and a p5.a_2 callback in branch 1.
 */
package app.shopping;

public final class SheetContent implements p5.e_2 {
    public final int branch;
    public final ShoppingListState state;
    public final boolean cancellable;
    public final p5.c_2 onConfirm;
    public final Object action;

    /**
     * The trailing int is ignored; this constructor always sets branch 1.
     */
    public SheetContent(ShoppingListState shoppingListState, boolean z, p5.c_2 onConfirm, p5.a_2 action, int i) {
        this.branch = 1;
        this.state = shoppingListState;
        this.cancellable = z;
        this.onConfirm = onConfirm;
        this.action = action;
    }

    public SheetContent(p5.c_2 onConfirm, ShoppingListState shoppingListState, s0.x0_2 dialogState, boolean z) {
        this.branch = 0;
        this.onConfirm = onConfirm;
        this.state = shoppingListState;
        this.action = dialogState;
        this.cancellable = z;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.branch) {
            case 0:
                {
                    s0.x0_2 dialogState = (s0.x0_2) this.action;
                    s0.r_2 composer = (s0.r_2) obj;
                    int intValue = (Integer) obj2;
                    if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                        p5.c_2 onConfirm = this.onConfirm;
                        // Uses | rather than || so every input is checked on each pass; the
                        // ConfirmCallback is rebuilt when any of them changed or when nothing is
                        // stored yet.
                        boolean changed = composer.f(onConfirm) | composer.h(this.state) | composer.f(dialogState);
                        Object callback = composer.P();
                        if (changed || callback == s0.n_2.a) {
                            callback = new ConfirmCallback(onConfirm, this.state, dialogState, 0);
                            composer.m0(callback);
                        }
                        // cancellable is passed negated, so a cancellable sheet sends false in
                        // this position.
                        p0.p5_2.l((p5.a_2) callback, null, !this.cancellable, null, null, null, CartUtils.ErrorSlot, composer, 805306368, 506);
                    } else {
                        composer.V();
                    }
                    return d5.q_2.a;
                }
            default:
                {
                    p5.a_2 action = (p5.a_2) this.action;
                    s0.r_2 composer2 = (s0.r_2) obj;
                    ((Integer) obj2).getClass();
                    int updatedFlags = s0.b_2.y(1);
                    CartUtils.ListPickerContent(this.state, this.cancellable, this.onConfirm, action, composer2, updatedFlags);
                    return d5.q_2.a;
                }
        }
    }
}
