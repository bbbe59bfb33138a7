/*
 * Wraps one of two rendering calls as a two-argument callback, and the constructor used decides
 * which. The first constructor sets mode 0, and d then passes the stored flags, the dismiss action
 * and the target action to ChoiceScreenKt.confirmDialog. The second constructor sets mode 1, and d
 * passes the String target and the same flags to ShoppingListComposables.categoryChip. Both
 * branches return a5.o_2.a.
 */
package app.shopping;

public final class ConfirmDialog implements m5.e_2 {
    public final boolean visible;
    public final int flags;
    public final boolean enabled;
    /**
     * Holds an m5.a_2 action in mode 0 and a String label in mode 1, so the cast in d is only
     * valid for the constructor that set mode.
     */
    public final Object target;
    public final m5.a_2 onDismiss;
    /**
     * 0 from the first constructor, 1 from the second, and d switches on it.
     */
    public final int mode;

    public ConfirmDialog(boolean enabled, int flags, boolean visible, m5.a_2 onDismiss, m5.a_2 target, int mask) {
        mode = 0;
        this.enabled = enabled;
        this.flags = flags;
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.target = target;
    }

    public ConfirmDialog(String target, int flags, boolean enabled, boolean visible, m5.a_2 onDismiss, int mask) {
        mode = 1;
        this.target = target;
        this.flags = flags;
        this.enabled = enabled;
        this.visible = visible;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object d(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0: {
                m5.a_2 action = (m5.a_2) target;
                r0.r_2 composer = (r0.r_2) composerArg;
                ((Integer) changedArg).intValue();

                // The changed value given to the callee comes from r0.b_2.x(1), not from
                // changedArg.
                int changed = r0.b_2.x(1);
                ChoiceScreenKt.confirmDialog(enabled, flags, visible, onDismiss, action, composer, changed);
                return a5.o_2.a;
            }
            // Covers mode 1. Any mode other than 0 casts target to String.
            default: {
                String label = (String) target;
                r0.r_2 composer = (r0.r_2) composerArg;
                ((Integer) changedArg).intValue();

                int changed = r0.b_2.x(1);
                ShoppingListComposables.categoryChip(label, flags, enabled, visible, onDismiss, composer, changed);
                return a5.o_2.a;
            }
        }
    }
}
