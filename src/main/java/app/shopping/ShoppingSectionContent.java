/*
 * Draws one of two Compose list entries through the three-argument d method, and which constructor
 * ran fixes caseIndex. Case 0 emits a text field that shows the String in valueState. Case 1 opens
 * a row node by hand, with 12 spacing and a modifier built by the foundation.selection b_2.d from
 * the Boolean in valueState, then emits a weighted label and a material3 control. Both cases keep
 * a RepositoryStateCallback over callback and valueState (tag 2 for the field, 0 for the row)
 * through the P and m0 pair, and call V instead of drawing when S returns false.
 */
package app.shopping;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import p0.x8;

    public final class ShoppingSectionContent implements p5.f_2 {

        public final int caseIndex;
        public final GroceryRepository callback;
        public final s0.x0_2 valueState;

        /**
         * Only the parameter order picks the case: callback first gives case 0, so valueState must
         * hold a String, and swapping the arguments at a call site switches the rendered entry.
         */
        public ShoppingSectionContent(GroceryRepository callback, s0.x0_2 valueState) {
            this.caseIndex = 0;
            this.callback = callback;
            this.valueState = valueState;
        }

        /**
         * State first gives case 1; valueState must then hold a Boolean, or the cast in the row
         * branch throws ClassCastException.
         */
        public ShoppingSectionContent(s0.x0_2 valueState, GroceryRepository callback) {
            this.caseIndex = 1;
            this.valueState = valueState;
            this.callback = callback;
        }

        @Override
        public final Object d(Object obj, Object obj2, Object obj3) {
                    switch (this.caseIndex) {
                        case 0:
                    u.c_2 item = (u.c_2) obj;
                    s0.r_2 composer = (s0.r_2) obj2;
                    int intValue = ((Integer) obj3).intValue();
                    q5.j_2.e(item, "$this$item");
                    // The second argument is false only when bit 16 is set and bit 1 is clear: 16
                    // gives 16 & 17 = 16, so false; 17 gives 17, so true; 0 gives 0, so true.
                    if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                        String str = (String) this.valueState.getValue();
                        FillElement fillModifier = androidx.compose.foundation.layout.c_2.a;
                        // The non-short-circuit | makes both h and f run on every pass, even when
                        // the first call already reports a change.
                        boolean changed = composer.h(this.callback) | composer.f(this.valueState);
                        Object onValueChange = composer.P();
                        // A new callback is built and passed to m0 only when a key changed or P
                        // returned the s0.n_2.a sentinel; otherwise the object that P returned is
                        // reused as is.
                        if (changed || onValueChange == s0.n_2.a) {
                            onValueChange = new RepositoryStateCallback(this.callback, this.valueState, 2);
                            composer.m0(onValueChange);
                        }
                        p0.e5_2.a(str, (p5.c_2) onValueChange, fillModifier, false, false, null, ListDefaults.textFieldLabel, null, ListDefaults.textFieldLeadingIcon, null, null, false, null, null, null, true, 0, 0, null, null, composer, 102236544, 12582912, 8257208);
                    } else {
                        composer.V();
                    }
                    return d5.q_2.a;
                        default:
                    u.c_2 item2 = (u.c_2) obj;
                    s0.r_2 composer2 = (s0.r_2) obj2;
                    int intValue2 = ((Integer) obj3).intValue();
                    q5.j_2.e(item2, "$this$item");
                    if (composer2.S(intValue2 & 1, (intValue2 & 17) != 16)) {
                        e1.r_2 rowModifier = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.a, 48, 0.0F, 2);
                        boolean checked = ((Boolean) this.valueState.getValue()).booleanValue();
                        l2.i_2 role = new l2.i_2(2);
                        boolean changed2 = composer2.f(this.valueState) | composer2.h(this.callback);
                        Object onToggle = composer2.P();
                        if (changed2 || onToggle == s0.n_2.a) {
                            onToggle = new RepositoryStateCallback(this.callback, this.valueState, 0);
                            composer2.m0(onToggle);
                        }
                        e1.r_2 toggleModifier = androidx.compose.foundation.selection.b_2.d(rowModifier, checked, false, role, (p5.c_2) onToggle, 10);
                        e1.i_2 verticalAlignment = e1.c_2.n;
                        s.b1_2 rowMeasurePolicy = s.z0_2.a(s.h_2.g(12), verticalAlignment, composer2, 54);
                        int hashCode = Long.hashCode(composer2.T);
                        s0.l1_2 localMap = composer2.l();
                        e1.r_2 materializedModifier = e1.a_2.c(toggleModifier, composer2);
                        d2.k_2.b.getClass();
                        d2.i_2 nodeConstructor = d2.j_2.b;
                        // From f0 to p(true) the row node is opened by hand: k with the node
                        // constructor when S is true, p0 otherwise, then w writes the measure
                        // policy, local map, key hash and modifier before the two children are
                        // emitted.
                        composer2.f0();
                        if (composer2.S) {
                            composer2.k(nodeConstructor);
                        } else {
                            composer2.p0();
                        }
                        s0.b_2.w(rowMeasurePolicy, d2.j_2.f, composer2);
                        s0.b_2.w(localMap, d2.j_2.e, composer2);
                        d2.h_2 setKeyHash = d2.j_2.g;
                        if (composer2.S || !q5.j_2.a(composer2.P(), hashCode)) {
                            a4.d_2.q(hashCode, composer2, hashCode, setKeyHash);
                        }
                        s0.b_2.w(materializedModifier, d2.j_2.d, composer2);
                        if (!(1.0F > 0.0)) {
                            t.a_2.a("invalid weight; must be greater than zero");
                        }
                        // Weight 1.0 with fill true gives the label the width that the 12 spacing
                        // and the control leave; its style is field k of the p0.w8 read through
                        // j(x8.a).
                        p0.q8.b("Regrouper par catégorie", new LayoutWeightElement(1.0F, true), 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((p0.w8) composer2.j(x8.a)).k, composer2, 6, 0, 65532);
                        androidx.compose.material3.a_2.a((Boolean) this.valueState.getValue(), null, null, false, null, composer2, 48, 124);
                        composer2.p(true);
                    } else {
                        composer2.V();
                    }
                    return d5.q_2.a;
                    }
        }
    }
