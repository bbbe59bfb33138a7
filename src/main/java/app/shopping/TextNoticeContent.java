/*
 * Shows an icon from ListDefaults.tabIcon($state), with $title as the next argument to p0.i2_2.b.
 * Both switch branches make the same call, so the value of $default does not change the output.
 */
package app.shopping;

public final class TextNoticeContent implements p5.e_2 {
    public final int $default;
    /**
     * Given unchecked to ListDefaults.tabIcon to choose the icon.
     */
    public final String $state;
    public final String $title;

    public TextNoticeContent(int i, String str, String str2) {
        this.$default = i;
        this.$state = str;
        this.$title = str2;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        switch (this.$default) {
            case 0:
                {
                    s0.r_2 composer = (s0.r_2) composerArg;
                    int changed = (Integer) changedArg;
                    // When this check is false, only composer.V() runs and no icon is emitted.
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        p0.i2_2.b(ListDefaults.tabIcon(this.$state), this.$title, null, 0L, composer, 0, 12);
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
                        p0.i2_2.b(ListDefaults.tabIcon(this.$state), this.$title, null, 0L, composer, 0, 12);
                    } else {
                        composer.V();
                    }
                    return d5.q_2.a;
                }
        }
    }
}
