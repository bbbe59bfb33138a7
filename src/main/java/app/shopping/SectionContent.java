/*
 * Two-argument callback that forwards title, enabled and content, together with the composer, to
 * ChoiceScreenKt.renderTabs and returns a5.o_2.a.
 */
package app.shopping;

public final class SectionContent implements m5.e_2 {
    public final m5.c_2 content;
    public final boolean enabled;
    public final String title;

    public SectionContent(String title, boolean enabled, m5.c_2 content, int mask) {
        this.title = title;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object d(Object composerArg, Object changedArg) {
        r0.r_2 composer = (r0.r_2) composerArg;
        ((Integer) changedArg).intValue();

        // The changed value comes from r0.b_2.x(49), not from changedArg.
        int changed = r0.b_2.x(49);
        ChoiceScreenKt.renderTabs(title, enabled, content, composer, changed);
        return a5.o_2.a;
    }
}
