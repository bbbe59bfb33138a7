/*
 * Shows one line of text built from a JSONObject. Variant 0 shows the value under "Name", and any
 * other variant shows "name (@handle)". The keys are read on every render, so a missing key makes
 * getString throw, and the catch block passes that exception on unchanged.
 */
package app.shopping;

import org.json.JSONObject;

public final class UserLabelContent implements p5.e_2 {
    public final int $default;
    public final JSONObject $json;

    public UserLabelContent(JSONObject jSONObject, int variant) {
        this.$default = variant;
        this.$json = jSONObject;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        try {
            switch (this.$default) {
                case 0:
                    {
                        s0.r_2 composer = (s0.r_2) composerArg;
                        int changed = (Integer) changedArg;
                        if (composer.S(changed & 1, (changed & 3) != 2)) {
                            // Reads the capitalised key "Name", unlike the lowercase "name" read
                            // by the default variant.
                            String string = this.$json.getString("Name");
                            q5.j_2.d(string, "getString(...)");
                            p0.q8.b(string, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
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
                            // For example, name "Team" with handle "team" produces "Team (@team)".
                            p0.q8.b(this.$json.getString("name") + " (@" + this.$json.getString("handle") + ")", null,
                                    0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                        } else {
                            composer.V();
                        }
                        return d5.q_2.a;
                    }
            }
        } catch (Throwable thrown) {
            // Every throwable, including failures from the composer calls, leaves as the same
            // object rather than wrapped, through the unchecked cast in rethrow$.
            throw rethrow$(thrown);
        }
    }

    // Rethrows a checked exception (such as a JSON error) without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
