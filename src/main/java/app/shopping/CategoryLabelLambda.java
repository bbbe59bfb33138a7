/*
 * Wraps a label and an integer kind as a two-argument callback that takes a composer and an
 * Integer of change flags and returns a5.o_2.a. Kind 0 passes the text "Modifier la catégorie "
 * followed by the label to o0.e2.b. Every other kind passes the label alone to d8.b with the same
 * arguments, so only zero versus non-zero matters.
 */
package app.shopping;

import o0.d8;

public final class CategoryLabelLambda implements m5.e_2 {
    /**
     * Only 0 selects the prefixed text. The values 1 through 4 and any other value, negative ones
     * included, reach identical d8.b calls.
     */
    public final int kind;
    public final String label;

    /**
     * Arguments arrive as (label, kind), the reverse of the field order.
     */
    public CategoryLabelLambda(String name, int i) {
        this.kind = i;
        this.label = name;
    }

    @Override
    public final Object d(Object composerObject, Object changedObject) {
        switch (kind) {
            case 0: {
                r0.r_2 composer = (r0.r_2) composerObject;
                int changed = (Integer) changedObject;
                // The draw runs only when composer.S returns true. Its second argument is false
                // exactly when the low two bits of changed equal 2: changed 2 gives S(0, false)
                // and changed 3 gives S(1, true). When S returns false, composer.V is called
                // instead and nothing is drawn.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // String.concat throws on a null argument, so this branch needs a non-null
                    // label.
                    o0.e2.b(a.a_2.t(), "Modifier la catégorie ".concat(this.label), androidx.compose.foundation.layout.c_2.j(d1.o_2.a, 18), 0L, composer, 384, 8);
                } else {
                    composer.V();
                }
                return a5.o_2.a;
            }
            case 1: {
                r0.r_2 composer = (r0.r_2) composerObject;
                int changed = (Integer) changedObject;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    d8.b(this.label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.V();
                }
                return a5.o_2.a;
            }
            case 2: {
                r0.r_2 composer = (r0.r_2) composerObject;
                int changed = (Integer) changedObject;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    d8.b(this.label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.V();
                }
                return a5.o_2.a;
            }
            case 3: {
                r0.r_2 composer = (r0.r_2) composerObject;
                int changed = (Integer) changedObject;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    d8.b(this.label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.V();
                }
                return a5.o_2.a;
            }
            case 4: {
                r0.r_2 composer = (r0.r_2) composerObject;
                int changed = (Integer) changedObject;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    d8.b(this.label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.V();
                }
                return a5.o_2.a;
            }
            default: {
                r0.r_2 composer = (r0.r_2) composerObject;
                int changed = (Integer) changedObject;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    d8.b(this.label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.V();
                }
                return a5.o_2.a;
            }
        }
    }
}
