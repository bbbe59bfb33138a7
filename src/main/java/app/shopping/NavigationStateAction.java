/*
 * Implements a zero-argument action that writes a fixed pair of values into two shared state
 * holders, chosen by `kind`. This lets one class back many buttons and menu items. The values are
 * mode strings, boolean flags, a JSON draft string, an empty string or null. Cases 10, 11 and 16
 * read and cast the current values, so those states must hold an action, a non-null Boolean and a
 * non-null Boolean respectively. Every call returns `d5.q_2.a`, and any `Throwable` is rethrown
 * unchanged.
 */
package app.shopping;

import java.util.Map;

import org.json.JSONObject;

public final class NavigationStateAction implements p5.a_2 {
    /**
     * Cases 0 to 16 are explicit; any other value clears both states through the default branch.
     */
    public final int kind;
    public final s0.x0_2 firstState;
    public final s0.x0_2 secondState;

    public NavigationStateAction(s0.x0_2 firstState, s0.x0_2 secondState, int kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object a() {
        try {
            switch (kind) {
                case 0:
                    // Cases 0, 1, 5, 6, 13 and 14 route some writes through the `ListDefaults`
                    // helpers instead of calling `setValue` directly.
                    ListDefaults.setBooleanValue(firstState, false);
                    ListDefaults.setBooleanFlag(this.secondState, true);
                    break;
                case 1:
                    ListDefaults.setBooleanValue(firstState, false);
                    this.secondState.setValue(Boolean.TRUE);
                    break;
                case 2:
                    {
                        firstState.setValue(Boolean.FALSE);
                        // Case 2 stores a category draft as a string:
                        // {"kind":"category","id":"","defaults":{...}}, with the defaults taken
                        // from `e5.u_2.d`. The empty id is the same one case 9 uses for products.
                        String json = new JSONObject().put("kind", "category").put("id", "")
                                .put("defaults", new JSONObject(e5.u_2.d)).toString();
                        this.secondState.setValue(json);
                        break;
                    }
                case 3:
                    ListDefaults.setBooleanFlag(firstState, false);
                    this.secondState.setValue("");
                    break;
                case 4:
                    // Cases 4 to 7 and 15 each store a mode string in `firstState` and raise the
                    // flag in `secondState`.
                    firstState.setValue("share");
                    this.secondState.setValue(Boolean.TRUE);
                    break;
                case 5:
                    firstState.setValue("sync");
                    ListDefaults.setBooleanValue(this.secondState, true);
                    break;
                case 6:
                    firstState.setValue("home");
                    ListDefaults.setBooleanValue(this.secondState, true);
                    break;
                case 7:
                    firstState.setValue("lists");
                    this.secondState.setValue(Boolean.TRUE);
                    break;
                case 8:
                    // `ProductListItemContent`'s "show all" button uses this case: it sets the
                    // filter to "all" and empties the search text.
                    firstState.setValue("all");
                    this.secondState.setValue("");
                    break;
                case 9:
                    {
                        // Case 9 builds a product draft named after the current text. Example:
                        // "Pain" gives {"kind":"product","id":"","defaults":{"name":"Pain"}}.
                        String name = (String) firstState.getValue();
                        Map defaults = e5.x_2.F(new d5.i_2("name", name));
                        String json = new JSONObject().put("kind", "product").put("id", "")
                                .put("defaults", new JSONObject(defaults)).toString();
                        this.secondState.setValue(json);
                        break;
                    }
                case 10:
                    {
                        // Runs the first action, or the second one when none is set.
                        p5.a_2 action = (p5.a_2) firstState.getValue();
                        (action == null ? (p5.a_2) this.secondState.getValue() : action).a();
                        return d5.q_2.a;
                    }
                case 11:
                    {
                        firstState.setValue(Boolean.FALSE);
                        s0.x0_2 toggled = this.secondState;
                        // Clears `firstState` and inverts `secondState`; unboxing throws
                        // `NullPointerException` if `secondState` holds null.
                        toggled.setValue(!(Boolean) toggled.getValue());
                        break;
                    }
                case 12:
                    firstState.setValue(Boolean.FALSE);
                    this.secondState.setValue(Boolean.TRUE);
                    break;
                case 13:
                    firstState.setValue(Boolean.FALSE);
                    ListDefaults.setBooleanValue(this.secondState, true);
                    break;
                case 14:
                    firstState.setValue(null);
                    ListDefaults.setBooleanValue(this.secondState, true);
                    break;
                case 15:
                    firstState.setValue("profile");
                    this.secondState.setValue(Boolean.TRUE);
                    break;
                case 16:
                    // Clears `secondState` only while `firstState` is false; when it is true,
                    // neither state changes.
                    if (!(Boolean) firstState.getValue()) {
                        this.secondState.setValue(null);
                    }
                    return d5.q_2.a;
                default:
                    // Catch-all for unlisted kinds: resets the flag to false and `secondState` to
                    // null.
                    firstState.setValue(Boolean.FALSE);
                    this.secondState.setValue(null);
                    break;
            }
            return d5.q_2.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
