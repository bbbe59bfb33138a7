/*
 * Runs when an article edit is confirmed: it first checks that the record being replaced and the
 * chosen record still match the copies held in index, and otherwise only sets a message in
 * errorState. When both match, it builds a list of field changes (quantity, notes and done on the
 * chosen record, archived set to "true" on the replaced one). When priced is true it appends
 * choice records, and it hands the whole batch to ChoiceScreenKt.loadEditorDataOrDefault together
 * with the callbacks and shared states it captured.
 */
package app.shopping;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ArticleUpdateAction implements Function0 {
    public final GroceryRecord before;
    public final LinkedHashMap index;
    public final GroceryRecord after;
    public final String note;
    public final GroceryRecord updated;
    public final GroceryRecord base;
    public final MutableState errorState;
    public final MutableState quantityRef;
    public final MutableState doneRef;
    public final MutableState priced;
    public final MutableState unitRef;
    public final MutableState priceRef;
    public final Function0 onSuccess;
    public final Function3 onConflict;
    public final MutableState conflict;
    public final SharedPreferences prefs;
    public final MutableState pendingFlag;
    public final MutableState owner;
    public final MutableState version;

    public ArticleUpdateAction(final GroceryRecord before, final LinkedHashMap linkedHashMap, final GroceryRecord after, final String note, final GroceryRecord updated, final GroceryRecord base, final MutableState errorState, final MutableState quantityRef, final MutableState doneRef, final MutableState priced, final MutableState unitRef, final MutableState priceRef, final Function0 onSuccess, final Function3 onConflict, final MutableState conflict, final SharedPreferences prefs, final MutableState pendingFlag, final MutableState owner, final MutableState version) {
        this.before = before;
        this.index = linkedHashMap;
        this.after = after;
        this.note = note;
        this.updated = updated;
        this.base = base;
        this.errorState = errorState;
        this.quantityRef = quantityRef;
        this.doneRef = doneRef;
        this.priced = priced;
        this.unitRef = unitRef;
        this.priceRef = priceRef;
        this.onSuccess = onSuccess;
        this.onConflict = onConflict;
        this.conflict = conflict;
        this.prefs = prefs;
        this.pendingFlag = pendingFlag;
        this.owner = owner;
        this.version = version;
    }

    @Override
    public final Object invoke() {
        // index is keyed by record id; a missing entry yields null, which hasSameFieldsAs receives
        // as the current value.
        GroceryRecord current = (GroceryRecord) index.get(before.id);
        // True when the replaced record no longer matches its current copy; in that case the else
        // branch reports the message and no change is built.
        boolean conflictSource = !ChoiceScreenKt.hasSameFieldsAs(before, current);
        MutableState errorState = this.errorState;

        GroceryRecord afterCopy;
        List updateOps;
        boolean withChoices;

        if (!conflictSource) {
            afterCopy = after;
            // The chosen record is checked separately, because both records can change
            // independently; a mismatch here returns before any change list is built.
            if (!ChoiceScreenKt.hasSameFieldsAs(afterCopy, (GroceryRecord) index.get(afterCopy.id))) {
                errorState.setValue("Un article a changé sur un autre appareil. Annulez puis rouvrez le choix pour revoir la combinaison.");
                return Unit.INSTANCE;
            }

            // Quantity comes from quantityRef's text, passed with ',' and '.' through t5.m_2.X
            // before becoming a field value; the archived change is made on before, not on after.
            updateOps = b5.l_2.I(new FieldChange[]{afterCopy.newEntry("quantity", t5.m_2.X((String) quantityRef.getValue(), ',', '.')), afterCopy.newEntry("notes", note), afterCopy.newEntry("done", (String) doneRef.getValue()), before.newEntry("archived", "true")});
            withChoices = ((Boolean) priced.getValue()).booleanValue();
            // From here afterCopy holds updated, so the choice records and the editor load use
            // updated's id rather than after's.
            afterCopy = updated;
            MutableState unitRef = this.unitRef;
            // With priced false, EmptyList is appended, so allOps is just the four field changes;
            // with priced true it also holds the records built from unitRef, priceRef and base.
            ArrayList allOps = b5.m_2.o0(updateOps, withChoices ? ChoiceScreenKt.buildChoiceRecords(afterCopy.id, (String) unitRef.getValue(), (String) priceRef.getValue(), base) : EmptyList.INSTANCE);

            ChoiceScreenKt.loadEditorDataOrDefault(onSuccess, onConflict, conflict, errorState, prefs, afterCopy, pendingFlag, owner, unitRef, version, allOps, null, 6144);
        } else {
            // Same message as the second check, so the user sees one text whichever record
            // changed.
            errorState.setValue("Un article a changé sur un autre appareil. Annulez puis rouvrez le choix pour revoir la combinaison.");
        }

        return Unit.INSTANCE;
    }
}
