/*
 * One Function1 with two behaviours picked by kind. Kind 0 fills a semantics receiver with a
 * description and a state text. Kind 1 stores an incoming string into a map under the label. For
 * kind 0, flag chooses the state text; for kind 1, it decides whether the text first passes
 * through t5.m_2.X.
 */
package app.shopping;

import java.util.List;
import java.util.Map;

import a5.Unit;
import n5.Intrinsics;

public final class SemanticsLambda implements m5.Function1 {
    public final int kind;
    public final String label;
    public final Object target;
    public final boolean flag;

    public SemanticsLambda(String label, List rows, boolean expanded) {
        this.kind = 0;
        this.label = label;
        this.target = rows;
        this.flag = expanded;
    }

    public SemanticsLambda(Map row, String validationMessage, boolean input) {
        this.kind = 1;
        this.target = row;
        this.label = validationMessage;
        this.flag = input;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit;
        switch (this.kind) {
            case 0:
                k2.k_2 $this$semantics = (k2.k_2) arg;
                Intrinsics.e($this$semantics, "$this$semantics");
                // Loads the semantics property table before any value is set.
                r5.d_2[] properties = k2.w_2.a_3;
                $this$semantics.d(k2.u_2.h, Unit.a);
                // For the label Fruits and three rows, the description reads "Fruits, 3 à
                // acheter".
                k2.w_2.b($this$semantics, this.label + ", " + ((List) this.target).size() + " \u00e0 acheter");
                k2.w_2.e($this$semantics, this.flag ? "R\u00e9duit" : "D\u00e9velopp\u00e9");
                unit = Unit.a;
                break;
            default:
                String it = (String) arg;
                Intrinsics.e(it, "it");
                // Only when flag is set does the text pass through X with a comma and a dot. The
                // put that follows replaces any earlier value under the same label.
                String value = this.flag ? t5.m_2.X(it, ',', '.') : it;
                ((Map) this.target).put(this.label, value);
                unit = Unit.a;
                break;
        }
        return unit;
    }
}
