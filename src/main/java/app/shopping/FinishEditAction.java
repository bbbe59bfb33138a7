/*
 * Closes an edit flow and decides what runs next, based on two shared states. If pendingRef holds
 * a record, that record is applied through ChoiceScreenKt.applyPendingRecord, using every captured
 * field state, and pendingRef is cleared. Otherwise any callback stored in pendingAction is taken
 * out and run, or fallbackAction runs when none is stored. In both paths closeFlag is set to
 * false, so this action also ends the closing state.
 */
package app.shopping;

import java.util.List;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishEditAction implements Function0 {
    public final Function0 fallbackAction;
    public final MutableState pendingRef;
    public final String listName;
    public final GroceryRecord store;
    public final List items;
    public final GroceryRecord remoteStore;
    public final MutableState quantity;
    public final MutableState notes;
    public final MutableState done;
    public final MutableState archived;
    public final MutableState unit;
    public final MutableState price;
    public final MutableState category;
    public final MutableState location;
    public final MutableState tags;
    public final MutableState version;
    public final MutableState flag;
    public final MutableState owner;
    public final MutableState mark;
    public final MutableState label;
    public final MutableState extra;
    public final MutableState comment;
    public final MutableState closeFlag;
    public final MutableState pendingAction;

    public FinishEditAction(final Function0 fallbackAction, final MutableState pendingRef, final String listName, final GroceryRecord store, final List items, final GroceryRecord remoteStore, final MutableState quantity, final MutableState notes, final MutableState done, final MutableState archived, final MutableState unit, final MutableState price, final MutableState category, final MutableState location, final MutableState tags, final MutableState version, final MutableState flag, final MutableState owner, final MutableState mark, final MutableState label, final MutableState extra, final MutableState comment, final MutableState closeFlag, final MutableState pendingAction) {
        this.fallbackAction = fallbackAction;
        this.pendingRef = pendingRef;
        this.listName = listName;
        this.store = store;
        this.items = items;
        this.remoteStore = remoteStore;
        this.quantity = quantity;
        this.notes = notes;
        this.done = done;
        this.archived = archived;
        this.unit = unit;
        this.price = price;
        this.category = category;
        this.location = location;
        this.tags = tags;
        this.version = version;
        this.flag = flag;
        this.owner = owner;
        this.mark = mark;
        this.label = label;
        this.extra = extra;
        this.comment = comment;
        this.closeFlag = closeFlag;
        this.pendingAction = pendingAction;
    }

    @Override
    public final Object invoke() {
        GroceryRecord pending = (GroceryRecord) this.pendingRef.getValue();
        MutableState closeFlag = this.closeFlag;
        if (pending != null) {
            // The captured store, remoteStore, list name, items and all field states go to the
            // shared helper, which applies the pending record to them.
            ChoiceScreenKt.applyPendingRecord(
                store, remoteStore, pending, listName, items,
                quantity, notes, done, archived, unit, price, category,
                location, tags, version, flag, owner, mark,
                label, extra, comment
            );
            // Clearing after applying means a second invoke finds no record and takes the callback
            // path instead.
            pendingRef.setValue(null);
            ChoiceScreenKt.setToggle(closeFlag, false);
        } else {
            MutableState pendingActionRef = this.pendingAction;
            Function0 pendingCallback = (Function0) pendingActionRef.getValue();
            // The stored callback is cleared before it runs, so if that callback stores a new
            // pending action, the new one is kept rather than erased.
            pendingActionRef.setValue(null);
            ChoiceScreenKt.setToggle(closeFlag, false);
            if (pendingCallback != null) {
                pendingCallback.invoke();
            } else {
                // Runs only when no callback was stored, so at most one of the two runs per call.
                fallbackAction.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
