/*
 * Click handler that writes one flag on a single item and then finishes. It builds an entry from
 * the repository and wraps it in an EditOperation that targets only this item's id. It passes that
 * operation to onResult and then calls onDone.
 */
package app.shopping;

import base.Unit;

public final class ArchiveItemAction implements functions.Function0 {
    public final int kind;
    public final functions.Function1 onResult;
    public final GroceryRecord repository;
    public final EditOperation item;
    public final functions.Function0 onDone;

    public ArchiveItemAction(functions.Function1 function1, GroceryRecord repository, EditOperation editOperation, functions.Function0 function0, int i) {
        this.kind = i;
        this.onResult = function1;
        this.repository = repository;
        this.item = editOperation;
        this.onDone = function0;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // kind 0 writes done=true; every other kind writes archived=false.
        switch (this.kind) {
            case 0:
                this.onResult.invoke(EditOperation.copy(this.repository.newEntry("done", "true"), null, lists.ListQueries.listOf(this.item.id), 31));
                // onDone runs only after onResult returns, so an onResult that throws skips it.
                this.onDone.invoke();
                return Unit.INSTANCE;
            default:
                this.onResult.invoke(EditOperation.copy(this.repository.newEntry("archived", "false"), null, lists.ListQueries.listOf(this.item.id), 31));
                this.onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
