/*
 * Renders a button through p0.p5_2.l, with $action as the click handler and a label chosen by
 * variant. Variant 0 builds a TextButtonLabels from $enabled, variant 1 uses
 * ListDefaults.buttonLabel, and any other value uses ListDefaults.alternateButtonLabel. Every
 * variant inverts $enabled, so the button is enabled only while $enabled is false.
 */
package app.shopping;

public final class ConfirmationBannerContent implements p5.e_2 {
    public final int $default;
    public final p5.a_2 $action;
    /**
     * True disables the button. In variant 0 the same value is also given to
     * TextButtonLabels(0, …) to build the label.
     */
    public final boolean $enabled;

    public ConfirmationBannerContent(int variant, p5.a_2 action, boolean enabled) {
        this.$default = variant;
        this.$action = action;
        this.$enabled = enabled;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        // There is no range check on the variant, so a value such as 5 falls through to the
        // default label.
        switch (this.$default) {
            case 0:
                {
                    s0.r_2 composer = (s0.r_2) composerArg;
                    int changed = (Integer) changedArg;
                    // When this check is false, only composer.V() runs and no button is emitted;
                    // the other variants behave the same way.
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        boolean enabled = this.$enabled;
                        a1.g_2 content = a1.m_2.d(396866064, new TextButtonLabels(0, enabled), composer);
                        p0.p5_2.l(this.$action, null, !enabled, null, null, null, content, composer, 805306368, 506);
                    } else {
                        composer.V();
                    }
                    return d5.q_2.a;
                }
            case 1:
                {
                    s0.r_2 composer = (s0.r_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        boolean buttonEnabled = !this.$enabled;
                        a1.g_2 content = ListDefaults.buttonLabel;
                        p0.p5_2.l(this.$action, null, buttonEnabled, null, null, null, content, composer, 805306368,
                                506);
                    } else {
                        composer.V();
                    }
                    return d5.q_2.a;
                }
            default:
                {
                    s0.r_2 composer = (s0.r_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        boolean buttonEnabled = !this.$enabled;
                        a1.g_2 content = ListDefaults.alternateButtonLabel;
                        p0.p5_2.l(this.$action, null, buttonEnabled, null, null, null, content, composer, 805306368,
                                506);
                    } else {
                        composer.V();
                    }
                    return d5.q_2.a;
                }
        }
    }
}
