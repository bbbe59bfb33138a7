/*
 * Three handlers for the quantity-entry flow, chosen by constructor. Case 0 resets the entry
 * state, case 1 ends the shopping session, and case 2 validates the typed quantity and sends it to
 * the repository. The fields are positional slots whose names fit case 2; in case 0, for example,
 * errorState receives false and submittingState receives the string "list".
 */
package app.shopping;

import app.coroutine.ShoppingListActions;
import function.Action;
import java.math.BigDecimal;
import java.util.List;
import java.util.regex.Pattern;
import jvm.ObjectRef;
import lang.Unit;
import state.MutableState2;
import text.NumberUtils;
import text.StringReplacer;
import text.StringUtils;

public final class QuantityInputAction implements Action {
    public final int caseIndex;
    public final Object owner;
    public final MutableState2 inputState;
    public final Object errorState;
    public final MutableState2 cartItemState;
    public final MutableState2 submittingState;

    public QuantityInputAction(GroceryRepository groceryRepository, List list, MutableState2 mutableState2, MutableState2 mutableState22, MutableState2 mutableState23) {
        this.caseIndex = 1;
        this.owner = groceryRepository;
        this.inputState = mutableState2;
        this.errorState = list;
        this.cartItemState = mutableState22;
        this.submittingState = mutableState23;
    }

    @Override
    public Object invoke() {
        int n = this.caseIndex;
        switch (n) {
            case 0: {
                MutableState2 errorState = (MutableState2)this.errorState;
                // Arguments 2 to 5 of the String constructor are, in order, the states set here to
                // the owner string, "", "list" and false.
                this.inputState.setValue((String)this.owner);
                this.cartItemState.setValue("");
                this.submittingState.setValue("list");
                errorState.setValue(Boolean.FALSE);
                break;
            }
            case 1: {
                GroceryRepository groceryRepository = (GroceryRepository)this.owner;
                List list = (List)this.errorState;
                // The session is saved before the flag is cleared and the completion message is
                // shown.
                ListDefaults.saveShoppingSession(groceryRepository, this.inputState, list, this.cartItemState);
                this.submittingState.setValue(Boolean.FALSE);
                CharSequence str2 = "Courses termin\u00e9es. Retrouvez vos articles sous \u00ab D\u00e9j\u00e0 achet\u00e9s \u00bb.";
                groceryRepository.showMessage((String)str2);
                break;
            }
            default: {
                PickerState pickerState = (PickerState)this.owner;
                MutableState2 errorState = (MutableState2)this.errorState;
                String str = (String)this.inputState.getValue();
                String replace2 = StringUtils.trim(str).toString();
                // Trimming the text and turning a comma into a dot let both decimal separators
                // through; example: " 1,5 " becomes "1.5".
                str = StringReplacer.replace(replace2, ',', '.');
                ObjectRef decimalPattern = PriceFilterUi.decimalPattern;
                decimalPattern.getClass();
                // matches() requires the whole string to fit decimalPattern, not just a part of
                // it.
                boolean find = ((Pattern)decimalPattern.element).matcher(str).matches();
                String str4 = "Quantit\u00e9 positive, 4 d\u00e9cimales maximum.";
                if (!find) {
                    errorState.setValue(str4);
                    return Unit.INSTANCE;
                }
                BigDecimal bigDecimalOrNull = NumberUtils.toBigDecimalOrNull(str);
                int signum = 0;
                // Text that the pattern accepts but BigDecimal cannot parse counts as signum 0 and
                // is rejected like zero. A value of 0 or 0.000 reaching this point is rejected,
                // while 1.5 passes.
                if (bigDecimalOrNull != null) {
                    signum = bigDecimalOrNull.signum();
                }
                if (signum <= 0) {
                    errorState.setValue(str4);
                    return Unit.INSTANCE;
                }
                CatalogueItem item = (CatalogueItem)this.cartItemState.getValue();
                // Nothing is sent without a selected cart item or while a save is already in
                // flight; this keeps a double tap from issuing two saves.
                if (item == null || (Boolean)this.submittingState.getValue()) {
                    return Unit.INSTANCE;
                }
                // The submitting flag is raised before saveQuantity is called, and this method
                // never lowers it again.
                this.submittingState.setValue(Boolean.TRUE);
                pickerState.repository.saveQuantity(item, str, new ClearInputCallback(this.submittingState, this.cartItemState, 17), new ShoppingListActions(this.submittingState, errorState, 13));
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }

    public QuantityInputAction(String string, MutableState2 mutableState2, MutableState2 mutableState22, MutableState2 mutableState23, MutableState2 mutableState24) {
        this.caseIndex = 0;
        this.owner = string;
        this.inputState = mutableState2;
        this.cartItemState = mutableState22;
        this.submittingState = mutableState23;
        this.errorState = mutableState24;
    }

    public QuantityInputAction(MutableState2 mutableState2, PickerState pickerState, MutableState2 mutableState22, MutableState2 mutableState23, MutableState2 mutableState24) {
        this.caseIndex = 2;
        this.inputState = mutableState2;
        this.owner = pickerState;
        this.cartItemState = mutableState22;
        this.submittingState = mutableState23;
        this.errorState = mutableState24;
    }
}
