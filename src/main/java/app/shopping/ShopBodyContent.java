/*
 * Renders one of two dialog button bodies, chosen by variant, from three observable states.
 * Variant 0 always shows a button whose DialogActions click object captures all three states. The
 * default shows a second button only while the ListSelection in uiState is active and isSaving is
 * false. In both variants the click object is cached with P and m0 and rebuilt when f reports a
 * change, and drawing runs only when the guard S returns true.
 */
package app.shopping;

public final class ShopBodyContent implements p5.e_2 {

    // Selects which composable body this instance renders.
    public final int variant;
    public final s0.x0_2 inputText;
    public final s0.x0_2 uiState;
    public final s0.x0_2 isSaving;

    public ShopBodyContent(s0.x0_2 mutableStateProperties, s0.x0_2 properties, s0.x0_2 properties2, int variant) {
        this.variant = variant;
        this.inputText = mutableStateProperties;
        this.uiState = properties;
        this.isSaving = properties2;
    }

    @Override
    public final Object f(Object t1, Object t2) {
        switch (this.variant) {
            case 0:
                s0.r_2 composer = (s0.r_2) t1;
                int i2 = (Integer) t2;
                // The guard's second argument is false only when the low two flag bits are exactly
                // 2: flags 2 give false, 3 give true.
                if (composer.S(i2 & 1, (i2 & 3) != 2)) {
                    // The | runs all three f calls, so a change in any state rebuilds
                    // DialogActions.
                    boolean zChanged2 = composer.f(this.inputText) | composer.f(this.uiState) | composer.f(this.isSaving);
                    Object compositeKeyHashCode2 = composer.P();
                    if (zChanged2 || compositeKeyHashCode2 == s0.n_2.a) {
                        compositeKeyHashCode2 = new DialogActions(this.inputText, this.uiState, this.isSaving, 0);
                        composer.m0(compositeKeyHashCode2);
                    }
                    p0.p5_2.l((p5.a_2) compositeKeyHashCode2, null, false, null, null, null, ListDefaults.primaryActionContent, composer, 805306368, 510);
                } else {
                    composer.V();
                }
                return d5.q_2.a;
            default:
                s0.r_2 composer2 = (s0.r_2) t1;
                int i22 = (Integer) t2;
                if (composer2.S(i22 & 1, (i22 & 3) != 2)) {
                    // The casts require uiState to hold a ListSelection and isSaving a Boolean.
                    if (((ListSelection) this.uiState.getValue()).active && !(((Boolean) this.isSaving.getValue()).booleanValue())) {
                        // Each branch calls b0 with its own key, and the p(false) after the if
                        // runs whichever branch was taken.
                        composer2.b0(2082731060);
                        boolean zChanged = composer2.f(this.inputText);
                        Object compositeKeyHashCode = composer2.P();
                        if (zChanged || compositeKeyHashCode == s0.n_2.a) {
                            compositeKeyHashCode = new e0.i_2(this.inputText, 24);
                            composer2.m0(compositeKeyHashCode);
                        }
                        p0.p5_2.l((p5.a_2) compositeKeyHashCode, null, false, null, null, null, ListDefaults.secondaryActionContent, composer2, 805306368, 510);
                    } else {
                        composer2.b0(140210121);
                    }
                    composer2.p(false);
                } else {
                    composer2.V();
                }
                return d5.q_2.a;
        }
    }
}
