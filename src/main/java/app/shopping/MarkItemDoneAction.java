/*
 * Toggles a grocery record's "done" field and records how to undo it. Kind 1 (the default branch)
 * builds an entry setting "done" to "false" and sends it through GroceryViewModel.submitItems.
 * With it goes a kind-0 MarkItemDoneAction over the same record and states. Kind 0, built there,
 * stores in undoState an operation setting "done" back to "true", then sets the message text.
 */
package app.shopping;

import a5.Unit;
import java.util.List;
import m5.Function0;
import r0.MutableState;

public final class MarkItemDoneAction implements Function0 {
    public final int kind;
    public final GroceryRecord record;
    public final Object target;
    public final MutableState undoState;
    public final MutableState messageState;

    public MarkItemDoneAction(GroceryRecord record, Object target, MutableState undoState, MutableState messageState, int kind) {
        this.kind = kind;
        this.record = record;
        this.target = target;
        this.undoState = undoState;
        this.messageState = messageState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 expects target to be the EditOperation submitted by kind 1; the undo
                // entry is a copy of a "done"="true" entry tagged with a single-element list
                // holding that operation's id.
                EditOperation undo = EditOperation.copy(this.record.newEntry("done", "true"), null, a.a_2.G(((EditOperation) this.target).id), 31);
                this.undoState.setValue(undo);
                this.messageState.setValue("Article remis à acheter");
                return Unit.INSTANCE;
            default:
                // The default kind expects target to be the GroceryViewModel; any other type fails
                // the cast below.
                GroceryRecord record = this.record;
                EditOperation entry = record.newEntry("done", "false");
                GroceryViewModel viewModel = (GroceryViewModel) this.target;
                List list = a.a_2.G(entry);
                MutableState messageState = this.messageState;
                // The submitted entry becomes the target of the kind-0 action, which ties the undo
                // to the exact operation sent.
                viewModel.submitItems(list, new MarkItemDoneAction(record, entry, this.undoState, messageState, 0), null);
                return Unit.INSTANCE;
        }
    }
}
