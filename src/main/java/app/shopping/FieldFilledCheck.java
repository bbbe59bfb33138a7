/*
 * Supplies a fresh mutable boolean state telling whether a field in the map is filled: mode 0
 * checks unitAmount, any other mode checks notes, and a missing or empty value gives false.
 */
package app.shopping;

import java.util.Map;

import m5.Function0;
import r0.ComposeUtils;

public final class FieldFilledCheck implements Function0 {
    public final int mode;
    public final Map fields;

    public FieldFilledCheck(Map fields, int mode) {
        this.mode = mode;
        this.fields = fields;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                CharSequence charSequence = (CharSequence) this.fields.get("unitAmount");
                // The value is read once per invoke, so later changes to the map do not update the
                // returned state.
                return ComposeUtils.mutableStateOf(!(charSequence == null || charSequence.length() == 0));
            }
            default: {
                CharSequence charSequence = (CharSequence) this.fields.get("notes");
                return ComposeUtils.mutableStateOf(!(charSequence == null || charSequence.length() == 0));
            }
        }
    }
}
