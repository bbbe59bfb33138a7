/*
 * Captures the arguments of one of two ChoiceScreenKt composables and calls it again when invoked
 * with a composer. It forwards the stored changed with bit 0 set, through r0.b_2.x, and passes
 * defaults unchanged. Kind 0 goes to labeledValueRow and every other kind to renderEntry, so the
 * untyped fields must hold the types that branch casts them to, or a ClassCastException is thrown.
 */
package app.shopping;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

public final class ContentLambda implements m5.e_2 {
    public final int kind;
    public final Object first;
    public final Serializable second;
    public final Object third;
    public final boolean right;
    public final a5.c_2 callback;
    public final int changed;
    public final int defaults;

    /**
     * kind comes last here but is read first in d.
     */
    public ContentLambda(Object first, Serializable second, Object third, boolean right, a5.c_2 callback, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.right = right;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object d(Object composerObject, Object changedObject) {
        switch (kind) {
            case 0: {
                r0.r_2 composer = (r0.r_2) composerObject;
                ((Integer) changedObject).getClass();
                ChoiceScreenKt.labeledValueRow((String) this.first, (String) this.second, (List) this.third, this.right, (m5.c_2) this.callback, composer, r0.b_2.x(this.changed | 1), this.defaults);
                return a5.o_2.a;
            }
            default: {
                r0.r_2 composer = (r0.r_2) composerObject;
                ((Integer) changedObject).getClass();
                // For renderEntry, second must be a LinkedHashMap and callback an m5.a_2, while
                // the kind 0 branch needs a String and an m5.c_2.
                ChoiceScreenKt.renderEntry((GroceryRecord) this.first, (LinkedHashMap) this.second, (m5.a_2) this.third, this.right, (m5.a_2) this.callback, composer, r0.b_2.x(this.changed | 1), this.defaults);
                return a5.o_2.a;
            }
        }
    }
}
