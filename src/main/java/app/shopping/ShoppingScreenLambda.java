/*
 * A Function3 that stores all of the inputs for ChoiceScreenKt.showItemForm once, at construction,
 * and forwards them on each invoke. The three invoke arguments arrive as padding values, a
 * Composer and a boxed int, and they are appended after the stored values. The MutableState
 * holders are passed on as references, not read here, so writes made through them by the form
 * reach the same state objects the creator handed in. No field is reassigned after the
 * constructor, so every call passes the same set of objects.
 */
package app.shopping;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import a5.Unit;
import r0.Composer;
import r0.MutableState;

public final class ShoppingScreenLambda implements m5.Function3 {
    public final GroceryRecord title;
    public final MutableState content;
    public final MutableState sheetVisible;
    public final MutableState form;
    public final MutableState original;
    /**
     * Several names suggest other types. checkedState is a plain List and pendingState is a
     * String; neither is a state holder.
     */
    public final List checkedState;
    public final String pendingState;
    public final MutableState errorState;
    public final GroceryRecord focusState;
    public final MutableState dirtyState;
    public final MutableState saveState;
    public final MutableState deleteState;
    public final MutableState expandedState;
    public final MutableState selectedState;
    public final MutableState menuState;
    public final MutableState dialogState;
    public final MutableState confirmState;
    public final MutableState editState;
    public final m5.Function0 onDismiss;
    public final MutableState hasChanges;
    public final String subtitle;
    public final ArrayList options;
    public final MutableState choiceState;
    public final m5.Function1 onSelect;
    public final MutableState labelState;
    public final MutableState helperState;
    public final m5.Function3 action;
    /**
     * item holds the SharedPreferences instance and prefs holds a List. Both are forwarded at
     * these exact positions, so what showItemForm receives depends on position, not on name.
     */
    public final SharedPreferences item;
    public final List prefs;
    public final GroceryRecord reference;
    public final List history;
    public final MutableState historyState;
    public final ArrayList sections;
    /**
     * Because lookup is a LinkedHashMap, iterating over it follows insertion order.
     */
    public final LinkedHashMap lookup;
    public final ArrayList extras;
    public final MutableState paneState;
    public final MutableState barcodeState;
    public final MutableState cameraState;
    public final MutableState scanState;
    public final MutableState pendingAction;
    public final MutableState lastAction;
    public final MutableState snackbarState;
    public final m5.Function1 onQuantityChange;
    public final String unitLabel;
    public final String defaultUnit;
    /**
     * This field is declared Object, but the constructor only assigns the List parameter to it,
     * which is why invoke can cast it back to List.
     */
    public final Object scope;
    public final MutableState dateTarget;
    public final MutableState timeTarget;
    public final GroceryRecord updatedOptions;

    /**
     * Parameter order equals field order, which in turn equals the argument order used in invoke.
     * Adding an input means editing all three at the same position.
     */
    public ShoppingScreenLambda(GroceryRecord title, MutableState content, MutableState sheetVisible, MutableState form, MutableState original, List checkedState, String pendingState, MutableState errorState, GroceryRecord focusState, MutableState dirtyState, MutableState saveState, MutableState deleteState, MutableState expandedState, MutableState selectedState, MutableState menuState, MutableState dialogState, MutableState confirmState, MutableState editState, m5.Function0 onDismiss, MutableState hasChanges, String subtitle, ArrayList options, MutableState choiceState, m5.Function1 onSelect, MutableState labelState, MutableState helperState, m5.Function3 action, SharedPreferences item, List prefs, GroceryRecord reference, List history, MutableState historyState, ArrayList sections, LinkedHashMap lookup, ArrayList extras, MutableState paneState, MutableState barcodeState, MutableState cameraState, MutableState scanState, MutableState pendingAction, MutableState lastAction, MutableState snackbarState, m5.Function1 onQuantityChange, String unitLabel, String defaultUnit, List scope, MutableState dateTarget, MutableState timeTarget, GroceryRecord updatedOptions) {
        this.title = title;
        this.content = content;
        this.sheetVisible = sheetVisible;
        this.form = form;
        this.original = original;
        this.checkedState = checkedState;
        this.pendingState = pendingState;
        this.errorState = errorState;
        this.focusState = focusState;
        this.dirtyState = dirtyState;
        this.saveState = saveState;
        this.deleteState = deleteState;
        this.expandedState = expandedState;
        this.selectedState = selectedState;
        this.menuState = menuState;
        this.dialogState = dialogState;
        this.confirmState = confirmState;
        this.editState = editState;
        this.onDismiss = onDismiss;
        this.hasChanges = hasChanges;
        this.subtitle = subtitle;
        this.options = options;
        this.choiceState = choiceState;
        this.onSelect = onSelect;
        this.labelState = labelState;
        this.helperState = helperState;
        this.action = action;
        this.item = item;
        this.prefs = prefs;
        this.reference = reference;
        this.history = history;
        this.historyState = historyState;
        this.sections = sections;
        this.lookup = lookup;
        this.extras = extras;
        this.paneState = paneState;
        this.barcodeState = barcodeState;
        this.cameraState = cameraState;
        this.scanState = scanState;
        this.pendingAction = pendingAction;
        this.lastAction = lastAction;
        this.snackbarState = snackbarState;
        this.onQuantityChange = onQuantityChange;
        this.unitLabel = unitLabel;
        this.defaultUnit = defaultUnit;
        this.scope = scope;
        this.dateTarget = dateTarget;
        this.timeTarget = timeTarget;
        this.updatedOptions = updatedOptions;
    }

    @Override
    public Object invoke(Object innerPadding, Object $changed, Object it) {
        s.s_2 paddingValues = (s.s_2) innerPadding;
        Composer composer = (Composer) $changed;
        // The count arrives through Number, so any boxed numeric type works. The casts above throw
        // ClassCastException if a caller passes the three arguments in another order.
        int changed = ((Number) it).intValue();
        // The captured values go first, in constructor order, and padding, composer and changed go
        // last; this must match showItemForm's parameter list. Many neighbouring parameters are
        // MutableState, so a shift by one position would still compile.
        ChoiceScreenKt.showItemForm(this.title, this.content, this.sheetVisible, this.form, this.original, this.checkedState, this.pendingState, this.errorState, this.focusState, this.dirtyState, this.saveState, this.deleteState, this.expandedState, this.selectedState, this.menuState, this.dialogState, this.confirmState, this.editState, this.onDismiss, this.hasChanges, this.subtitle, this.options, this.choiceState, this.onSelect, this.labelState, this.helperState, this.action, this.item, this.prefs, this.reference, this.history, this.historyState, this.sections, this.lookup, this.extras, this.paneState, this.barcodeState, this.cameraState, this.scanState, this.pendingAction, this.lastAction, this.snackbarState, this.onQuantityChange, this.unitLabel, this.defaultUnit, (List) this.scope, this.dateTarget, this.timeTarget, this.updatedOptions, paddingValues, composer, changed);
        // The Function3 result is Unit.a; any visible effect comes from the call above.
        return Unit.a;
    }
}
