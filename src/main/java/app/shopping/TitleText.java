/*
 * Composable content that passes ChoiceScreenKt.tabIcon(label) and the stored value to o0.e2.b.
 */
package app.shopping;

public final class TitleText implements m5.e_2 {
    public final int $r8$classId;
    public final String $label;
    public final String $value;

    public TitleText(int variant, String str, String str2) {
        this.$r8$classId = variant;
        this.$label = str;
        this.$value = str2;
    }

    @Override
    public final Object d(Object composerArg, Object changedArg) {
        // Both variants run the same code, so the int given at construction does not change the
        // output. In each variant, when S is called with (changed & 3) != 2 and returns false, the
        // code calls composer.V() and skips o0.e2.b.
        switch (this.$r8$classId) {
            case 0: {
                r0.r_2 composer = (r0.r_2) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    String label = this.$label;
                    o0.e2.b(ChoiceScreenKt.tabIcon(label), this.$value, null, 0L, composer, 0, 12);
                } else {
                    composer.V();
                }
                return a5.o_2.a;
            }
            default: {
                r0.r_2 composer2 = (r0.r_2) composerArg;
                int intValue2 = (Integer) changedArg;
                if (composer2.S(intValue2 & 1, (intValue2 & 3) != 2)) {
                    String label2 = this.$label;
                    o0.e2.b(ChoiceScreenKt.tabIcon(label2), this.$value, null, 0L, composer2, 0, 12);
                } else {
                    composer2.V();
                }
                return a5.o_2.a;
            }
        }
    }
}
