/*
 * Adapts ListScreens.selectableTextRow to a two-argument function: invoke takes a composer object
 * and a boxed integer, passes the title, enabled, isRequired and onConfirm fields straight
 * through, and returns Unit.
 */
package app.shopping;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListDialogAction implements Function2 {
    public final String title;
    public final boolean enabled;
    public final boolean isRequired;
    public final Function0 onConfirm;

    public ListDialogAction(String title, boolean enabled, boolean isRequired, Function0 onConfirm, int changed) {
        this.title = title;
        this.enabled = enabled;
        this.isRequired = isRequired;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both casts run before anything is drawn: a non-Integer p2 throws ClassCastException, and
        // a null p2 throws NullPointerException at the getClass call.
        r0.r_2 composer = (r0.r_2) p1;
        ((Integer) p2).getClass();
        int i = r0.b_2.x(1);
        ListScreens.selectableTextRow(title, enabled, isRequired, onConfirm, composer, i);
        return Unit.INSTANCE;
    }
}
