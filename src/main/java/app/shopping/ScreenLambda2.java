/*
 * Holds four captured values and runs one of four bodies selected by kind. Kind 0 draws either a
 * list-mode menu button or a title for the current mode. Kind 1 draws a submit button that is
 * enabled from the saving and code states. Kind 2 is a callback taking a code and a flag: it marks
 * saving, clears the error, and launches the submission through the view model. Any other kind
 * forwards its stored arguments to v.u_2.a. Which field holds which argument depends on the
 * constructor used, and d reads each field back under the same mapping.
 */
package app.shopping;

import java.util.LinkedHashMap;

import o0.d8;

public final class ScreenLambda2 implements m5.e_2 {

    public final int kind;
    public final Object stateThree;
    public final Object stateOne;
    public final Object stateTwo;
    public final Object stateFour;

    /**
     * For kind 2 the view model goes into stateFour and third into stateThree; for the others they
     * are swapped. The casts in d depend on this placement, so both places must change together.
     */
    public ScreenLambda2(AppViewModel viewModel, r0.y0_2 first, r0.y0_2 second, r0.y0_2 third, int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.stateFour = viewModel;
                this.stateOne = first;
                this.stateTwo = second;
                this.stateThree = third;
                return;
            default:
                this.stateThree = viewModel;
                this.stateOne = first;
                this.stateTwo = second;
                this.stateFour = third;
                return;
        }
    }

    @Override
    public final Object d(Object arg, Object changedArg) {
        int kind = this.kind;
        r0.u0_2 empty = r0.n_2.a;
        a5.o_2 unit = a5.o_2.a;
        Object stateFour = this.stateFour;
        Object stateThree = this.stateThree;
        Object stateTwo = this.stateTwo;
        Object stateOne = this.stateOne;
        switch (kind) {
            case 0:
                r0.y0_2 toggleState = (r0.y0_2) stateOne;
                r0.y0_2 modeState = (r0.y0_2) stateTwo;
                LinkedHashMap linkedHashMap = (LinkedHashMap) stateFour;
                r0.y0_2 selectionState = (r0.y0_2) stateThree;
                r0.r_2 composer = (r0.r_2) arg;
                int changed = (Integer) changedArg;
                if (!composer.S(changed & 1, (changed & 3) != 2)) {
                    composer.V();
                } else if (n5.j_2.a((String) modeState.getValue(), "list")) {
                    composer.b0(-105989517);
                    float f = 0;
                    // Zero padding on all four sides.
                    s.v0_2 padding = new s.v0_2(f, f, f, f);
                    s.v0_2 defaultPadding = o0.b0_2.a;
                    o0.a0_2 colors = o0.b0_2.c(((o0.b1_2) composer.j(o0.d1_2.a)).q, composer);
                    boolean toggleChanged = composer.f(toggleState);
                    Object onClick = composer.P();
                    // The toggle handler is cached and rebuilt only when toggleState changes or
                    // the slot is empty.
                    if (toggleChanged || onClick == empty) {
                        onClick = new e0.j_2(toggleState, 19);
                        composer.l0(onClick);
                    }
                    o0.g5_2.k((m5.a_2) onClick, null, false, null, colors, padding, z0.i_2.d(-258528595, new ListMenuLambda(0, linkedHashMap, selectionState), composer), composer, 817889280, 366);
                    composer.p(false);
                } else {
                    composer.b0(-280477572);
                    d8.b(n5.j_2.a((String) modeState.getValue(), "product") ? "Catalogue" : "Magasins", null, 0L, 0L, null, ScreenFonts.titleWeight, 0L, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 131006);
                    composer.p(false);
                }
                return unit;
            case 1:
                AppViewModel viewModel = (AppViewModel) stateThree;
                r0.o2_2 codeState = (r0.y0_2) stateOne;
                r0.y0_2 errorState = (r0.y0_2) stateTwo;
                r0.o2_2 savingState = (r0.o2_2) stateFour;
                r0.r_2 composer2 = (r0.r_2) arg;
                int changed2 = (Integer) changedArg;
                if (!composer2.S(changed2 & 1, (changed2 & 3) != 2)) {
                    composer2.V();
                } else {
                    // Enabled only while not saving and while t5.f_2.g0 is false for the current
                    // code text.
                    boolean enabled = !(Boolean) savingState.getValue() && !t5.f_2.g0((String) codeState.getValue());
                    boolean anyChanged = composer2.h(viewModel) | composer2.f(codeState) | composer2.f(errorState);
                    Object onClick = composer2.P();
                    if (anyChanged || onClick == empty) {
                        onClick = new ViewModelLambda(viewModel, codeState, errorState, 2);
                        composer2.l0(onClick);
                    }
                    // The label is SavingLabelLambda reading savingState, so it follows the saving
                    // flag.
                    o0.g5_2.b((m5.a_2) onClick, null, enabled, null, null, null, null, null, z0.i_2.d(-199340877, new SavingLabelLambda(0, savingState), composer2), composer2, 805306368, 506);
                }
                return unit;
            case 2:
                AppViewModel viewModel2 = (AppViewModel) stateFour;
                r0.y0_2 savingState2 = (r0.y0_2) stateOne;
                r0.y0_2 errorState2 = (r0.y0_2) stateTwo;
                r0.y0_2 resultState = (r0.y0_2) stateThree;
                // In this kind the arguments are the code string and a boolean, not a composer.
                String str = (String) arg;
                boolean booleanValue = ((Boolean) changedArg).booleanValue();
                n5.j_2.e(str, "code");
                // Flags are set before the launch, so the UI shows saving and a cleared error at
                // once.
                savingState2.setValue(Boolean.TRUE);
                errorState2.setValue("");
                CodeCallbackLambda callback = new CodeCallbackLambda(viewModel2, savingState2, resultState, errorState2, 0);
                // SubmitCodeLambda receives the callback, the code, a fixed true and the caller's
                // flag. The callback receives the saving, result and error states it can update.
                v5.x_2.t(androidx.lifecycle.p0_2.g(viewModel2), null, null, new SubmitCodeLambda(viewModel2, callback, str, true, booleanValue, null), 3);
                return unit;
            default:
                m5.a_2 onClickAction = (m5.a_2) stateOne;
                d1.r_2 modifier = (d1.r_2) stateTwo;
                v.b0_2 b0Arg = (v.b0_2) stateThree;
                u.l_2 lArg = (u.l_2) stateFour;
                r0.r_2 composer4 = (r0.r_2) arg;
                ((Integer) changedArg).getClass();
                // Re-invokes the wrapped content with the stored arguments and a fixed
                // r0.b_2.x(1); the incoming changed value is only unboxed.
                v.u_2.a(onClickAction, modifier, b0Arg, lArg, composer4, r0.b_2.x(1));
                return unit;
        }
    }

    /**
     * Selects kind 3, which d handles in its default branch, and stores the arguments in order.
     */
    public ScreenLambda2(m5.a_2 onClickAction, d1.r_2 modifier, v.b0_2 b0Arg, u.l_2 lArg, int changed) {
        this.kind = 3;
        this.stateOne = onClickAction;
        this.stateTwo = modifier;
        this.stateThree = b0Arg;
        this.stateFour = lArg;
    }

    /**
     * Selects kind 0; the map goes into stateFour and the third state into stateThree, matching
     * the casts in case 0.
     */
    public ScreenLambda2(r0.y0_2 first, r0.y0_2 second, LinkedHashMap linkedHashMap, r0.y0_2 third) {
        this.kind = 0;
        this.stateOne = first;
        this.stateTwo = second;
        this.stateFour = linkedHashMap;
        this.stateThree = third;
    }
}
