/*
 * A one-argument callback that updates two shared value holders, item and message, from the
 * argument it receives, in a way chosen by the variant given at construction. Each branch casts
 * the argument to a fixed type, so the variant and the argument must match: String for 0, 2, 5, 6
 * and the default, Boolean for 1, EditOperation for 3 and EditTarget for 4. Every branch returns
 * a5.o_2.a.
 */
package app.shopping;

import java.util.List;

import org.json.JSONObject;

public final class ListStateReducer implements m5.c_2 {
    public final int variant;
    public final r0.y0_2 item;
    public final r0.y0_2 message;

    public ListStateReducer(r0.y0_2 mutableState, r0.y0_2 mutableState2, int i) {
        this.variant = i;
        this.item = mutableState;
        this.message = mutableState2;
    }

    @Override
    public final Object e(Object obj) {
        try {
            r0.y0_2 mutableState = this.item;
            switch (this.variant) {
                case 0:
                    String text = (String) obj;
                    mutableState.setValue(Boolean.FALSE);
                    // A null text is stored as an empty string, so message does not become null on
                    // this path.
                    this.message.setValue(text == null ? "" : text);
                    return a5.o_2.a;
                case 1:
                    boolean booleanValue = ((Boolean) obj).booleanValue();
                    mutableState.setValue(Boolean.FALSE);
                    // The message is cleared to null only on true; on false it keeps its value,
                    // while item is still reset to false.
                    if (booleanValue) {
                        this.message.setValue(null);
                    }
                    return a5.o_2.a;
                case 2:
                    String str = (String) obj;
                    n5.j_2.e(str, "it");
                    mutableState.setValue(str);
                    this.message.setValue("");
                    return a5.o_2.a;
                case 3:
                    EditOperation editOperation = (EditOperation) obj;
                    n5.j_2.e(editOperation, "it");
                    mutableState.setValue(editOperation);
                    // The operation's field is compared against "done" to pick which of the two
                    // confirmation messages is shown.
                    this.message.setValue(n5.j_2.a(editOperation.field, "done") ? "Article remis à acheter" : "Article retiré de cette liste");
                    return a5.o_2.a;
                case 4:
                    EditTarget editTarget = (EditTarget) obj;
                    n5.j_2.e(editTarget, "it");
                    // In this variant item holds a List and message holds a String. The message's
                    // current text is passed with that list to b5.m_2.p0 before message is
                    // overwritten with the JSON below, so these two steps must stay in this order.
                    List value = (List) mutableState.getValue();
                    r0.y0_2 mutableState2 = this.message;
                    mutableState.setValue(b5.m_2.p0(value, (String) mutableState2.getValue()));
                    JSONObject put = new JSONObject().put("kind", editTarget.kind);
                    GroceryRecord groceryRecord = editTarget.entry;
                    String str3;
                    // Either a missing entry or an entry without an id yields an empty id.
                    if (groceryRecord == null || (str3 = groceryRecord.id) == null) {
                        str3 = "";
                    }
                    String jSONObject = put.put("id", str3).put("defaults", new JSONObject(editTarget.defaults)).toString();
                    n5.j_2.d(jSONObject, "toString(...)");
                    mutableState2.setValue(jSONObject);
                    return a5.o_2.a;
                case 5:
                    String str4 = (String) obj;
                    n5.j_2.e(str4, "it");
                    mutableState.setValue(str4);
                    ChoiceScreenKt.setFlag(this.message, true);
                    return a5.o_2.a;
                case 6:
                    String str5 = (String) obj;
                    n5.j_2.e(str5, "it");
                    mutableState.setValue(str5);
                    ChoiceScreenKt.setFlag(this.message, true);
                    return a5.o_2.a;
                default:
                    String str6 = (String) obj;
                    n5.j_2.e(str6, "it");
                    mutableState.setValue(Boolean.FALSE);
                    this.message.setValue(str6);
                    return a5.o_2.a;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked JSON exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
