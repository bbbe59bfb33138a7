/*
 * Composable content that passes the stored no-argument callback to o0.g5_2.k together with one of
 * three content lambdas, chosen by the variant. Variant 0 uses a TextButtonLambda built from the
 * flag, variant 1 uses ChoiceScreenKt.confirmLambda, and any other value uses
 * ChoiceScreenKt.secondaryLambda.
 */
package app.shopping;

public final class ToggleContent implements m5.e_2 {
    public final int $r8$classId;
    public final m5.a_2 $onToggle;
    public final boolean $showAdminPanelPost;

    public ToggleContent(int variant, m5.a_2 function0, boolean showAdminPanelPost) {
        this.$r8$classId = variant;
        this.$onToggle = function0;
        this.$showAdminPanelPost = showAdminPanelPost;
    }

    @Override
    public final Object d(Object composerArg, Object changedArg) {
        switch (this.$r8$classId) {
            case 0: {
                r0.r_2 composer = (r0.r_2) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    boolean showAdminPanelPost = this.$showAdminPanelPost;
                    // The TextButtonLambda is wrapped with z0.i_2.d each time this branch runs.
                    // Unlike the third argument below, it receives the flag without negation.
                    z0.d_2 content = z0.i_2.d(396866064, new TextButtonLambda(0, showAdminPanelPost), composer);
                    // The flag is negated before it becomes the third argument, so
                    // showAdminPanelPost true passes false. All three variants do the same.
                    o0.g5_2.k(this.$onToggle, null, !showAdminPanelPost, null, null, null, content, composer, 805306368, 506);
                } else {
                    composer.V();
                }
                return a5.o_2.a;
            }
            case 1: {
                r0.r_2 composer2 = (r0.r_2) composerArg;
                int intValue2 = (Integer) changedArg;
                if (composer2.S(intValue2 & 1, (intValue2 & 3) != 2)) {
                    o0.g5_2.k(this.$onToggle, null, !this.$showAdminPanelPost, null, null, null, ChoiceScreenKt.confirmLambda, composer2, 805306368, 506);
                } else {
                    composer2.V();
                }
                return a5.o_2.a;
            }
            default: {
                r0.r_2 composer3 = (r0.r_2) composerArg;
                int intValue3 = (Integer) changedArg;
                if (composer3.S(intValue3 & 1, (intValue3 & 3) != 2)) {
                    o0.g5_2.k(this.$onToggle, null, !this.$showAdminPanelPost, null, null, null, ChoiceScreenKt.secondaryLambda, composer3, 805306368, 506);
                } else {
                    composer3.V();
                }
                return a5.o_2.a;
            }
        }
    }
}
