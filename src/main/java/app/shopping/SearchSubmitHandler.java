/*
 * Implements two callbacks for the search input. Kind 0 draws a submit button that is disabled
 * while busy or when `w5.f_2.D` holds for the text; a click runs `ViewModelAction` kind 3 with the
 * view model, the text state and the active state. Kind 1, the default branch, receives a barcode
 * and a global-search flag, marks the search active, clears the text, and launches a
 * `SearchCoroutine`. A `b5.g_2` callback receives all three states.
 */
package app.shopping;

public final class SearchSubmitHandler implements p5.e_2 {
    public final int kind;
    public final GroceryRepository viewModel;
    public final s0.x0_2 activeState;
    public final s0.x0_2 textState;
    public final s0.x0_2 busyState;

    /**
     * Fixes kind 1; the kind 0 constructor takes the first two parameters in the opposite order.
     */
    public SearchSubmitHandler(GroceryRepository viewModel, s0.x0_2 activeState, s0.x0_2 textState, s0.x0_2 busyState) {
        kind = 1;
        this.viewModel = viewModel;
        this.activeState = activeState;
        this.textState = textState;
        this.busyState = busyState;
    }

    @Override
    public final Object f(Object p1, Object p2) {
        switch (kind) {
            case 0:
                {
                    s0.r_2 composer = (s0.r_2) p1;
                    int changed = (Integer) p2;
                    boolean enabled = true;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        s0.x0_2 busyState = this.busyState;
                        boolean busy = (Boolean) busyState.getValue();
                        s0.n2_2 textState = this.textState;
                        if (busy || w5.f_2.D((String) textState.getValue())) {
                            enabled = false;
                        }
                        s0.x0_2 activeState = this.activeState;
                        boolean activeChanged = composer.f(activeState);
                        GroceryRepository viewModel = this.viewModel;
                        // The bitwise `|` makes all three checks run every time. A new action is
                        // built only when one of them is true or the marker is read back.
                        boolean invalid = activeChanged | composer.h(viewModel) | composer.f(textState);
                        Object action = composer.P();
                        if (invalid || action == s0.n_2.a) {
                            action = new ViewModelAction(3, viewModel, textState, activeState);
                            composer.m0(action);
                        }
                        p0.p5_2.b((p5.a_2) action, null, enabled, null, null, null, null, null,
                                a1.m_2.d(-436342265, new StateLabelContent(busyState, 4), composer), composer, 805306368, 506);
                    } else {
                        composer.V();
                    }
                    return d5.q_2.a;
                }
            default:
                {
                    // `p1` and `p2` must be a `String` and a `Boolean`; any other type throws
                    // `ClassCastException`.
                    String barcode = (String) p1;
                    boolean isGlobalSearch = (Boolean) p2;
                    s0.x0_2 activeState = this.activeState;
                    // The active flag and the cleared text are set before the coroutine starts, so
                    // they do not wait for the result.
                    activeState.setValue(Boolean.TRUE);
                    s0.x0_2 textState = this.textState;
                    textState.setValue("");
                    GroceryRepository viewModel = this.viewModel;
                    b5.g_2 onResult = new b5.g_2(viewModel, activeState, this.busyState, textState);
                    // The coroutine gets the view model, the result callback, the barcode, a fixed
                    // `true` and the caller's flag. The launch goes through `y5.y_2.t` with the
                    // value from `androidx.lifecycle.s0_2.g(viewModel)`.
                    y5.y_2.t(androidx.lifecycle.s0_2.g(viewModel), null, null, new SearchCoroutine(viewModel, onResult, barcode, true, isGlobalSearch, null), 3);
                    return d5.q_2.a;
                }
        }
    }

    public SearchSubmitHandler(s0.x0_2 activeState, GroceryRepository viewModel, s0.x0_2 textState, s0.x0_2 busyState) {
        kind = 0;
        this.activeState = activeState;
        this.viewModel = viewModel;
        this.textState = textState;
        this.busyState = busyState;
    }
}
