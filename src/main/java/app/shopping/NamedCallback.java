/*
 * Binds a one-argument callback to a fixed string, so a no-argument call passes that string to the
 * callback and returns a5.o_2.a.
 */
package app.shopping;

public final class NamedCallback implements m5.a_2 {
    public final int $r8$classId;
    public final m5.c_2 required;
    public final String saved;

    public NamedCallback(m5.c_2 function1, String str, int variant) {
        this.$r8$classId = variant;
        this.required = function1;
        this.saved = str;
    }

    @Override
    public final Object a() {
        int variant = this.$r8$classId;
        String value = this.saved;
        m5.c_2 function1 = this.required;
        // Both branches make the same call, so the result does not depend on the variant.
        switch (variant) {
            case 0:
                function1.e(value);
                break;
            default:
                function1.e(value);
                break;
        }
        return a5.o_2.a;
    }
}
