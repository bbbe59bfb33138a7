/*
 * Handles a submitted string. Unless the flag read from the parameters state is set, it records
 * the value, passes it to the completion callback and resets the editing states to their starting
 * values. When the flag is set, the call changes nothing and only returns a5.o_2.a.
 */
package app.shopping;

import java.util.UUID;

public final class ListSubmitHandler implements m5.c_2 {
    public final m5.c_2 $onComplete;
    public final r0.y0_2 $parameters$delegate;
    public final r0.y0_2 $saved$delegate;
    public final r0.y0_2 $version$delegate;
    public final r0.y0_2 $editField;
    public final r0.y0_2 $dateState$delegate;
    public final r0.y0_2 $validatedState$delegate;
    public final r0.y0_2 $sessionKey;

    public ListSubmitHandler(m5.c_2 function1, r0.y0_2 mutableState, r0.y0_2 mutableState2, r0.y0_2 mutableState3, r0.y0_2 mutableState4, r0.y0_2 mutableState5, r0.y0_2 mutableState6, r0.y0_2 mutableState7) {
        this.$onComplete = function1;
        this.$parameters$delegate = mutableState;
        this.$saved$delegate = mutableState2;
        this.$version$delegate = mutableState3;
        this.$editField = mutableState4;
        this.$dateState$delegate = mutableState5;
        this.$validatedState$delegate = mutableState6;
        this.$sessionKey = mutableState7;
    }

    @Override
    public final Object e(Object value) {
        String it = (String) value;
        n5.j_2.e(it, "it");
        if (!ChoiceScreenKt.readFlag(this.$parameters$delegate)) {
            // The saved state is written before onComplete runs, so the callback already finds the
            // submitted text there. The resets come only after the callback.
            this.$saved$delegate.setValue(it);
            this.$onComplete.e(it);
            this.$version$delegate.setValue("");
            Boolean bool = Boolean.FALSE;
            this.$editField.setValue(bool);
            this.$dateState$delegate.setValue(null);
            ChoiceScreenKt.setFlag(this.$validatedState$delegate, true);
            // A fresh random UUID on each submit gives sessionKey a value that differs from the
            // previous one.
            this.$sessionKey.setValue(UUID.randomUUID().toString());
        }
        return a5.o_2.a;
    }
}
