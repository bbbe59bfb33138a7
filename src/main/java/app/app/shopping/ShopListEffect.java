/*
 * Composable content that draws a button whose click action is a WorkerActionRunner. The runner is
 * built from the dismiss callback, the history owner, the choices and the state holder. It is
 * remembered in the composer and rebuilt only when onDismiss, owner or choices change, or when
 * nothing has been stored yet. Neither state nor enabled takes part in that check.
 */
package app.shopping;

import java.util.List;

public final class ShopListEffect implements m5.e_2 {
    public final m5.c_2 onDismiss;
    public final HistoryState owner;
    public final List choices;
    public final boolean enabled;
    public final r0.y0_2 state;

    public ShopListEffect(m5.c_2 onDismiss, HistoryState owner, List choices, boolean enabled, r0.y0_2 state) {
        this.onDismiss = onDismiss;
        this.owner = owner;
        this.choices = choices;
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public final Object d(Object composerObject, Object changedObject) {
        r0.r_2 composer = (r0.r_2) composerObject;
        int changed = (Integer) changedObject;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            m5.c_2 onDismiss = this.onDismiss;
            boolean dismissChanged = composer.f(onDismiss);
            HistoryState historyState = this.owner;
            boolean ownerChanged = dismissChanged | composer.h(historyState);
            List list = this.choices;
            boolean anyChanged = ownerChanged | composer.h(list);
            Object remembered = composer.P();
            // r0.n_2.a marks an empty slot, so the first composition always creates a runner and
            // stores it through l0.
            if (anyChanged || remembered == r0.n_2.a) {
                WorkerActionRunner runner = new WorkerActionRunner(onDismiss, historyState, list, this.state, 0);
                composer.l0(runner);
                remembered = runner;
            }
            // The button receives the negation of enabled, along with the shared
            // ChoiceScreenKt.buttonContent as its content.
            o0.g5_2.k((m5.a_2) remembered, null, !this.enabled, null, null, null, ChoiceScreenKt.buttonContent, composer, 805306368, 506);
        } else {
            composer.V();
        }
        return a5.o_2.a;
    }
}
