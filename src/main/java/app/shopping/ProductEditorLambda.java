/*
 * Holds every value the product editor screen needs and, when the composition runtime calls it
 * with a Composer and a flags integer, re-runs ItemUtils.SettingsScreen with those stored values.
 * It acts as the restart entry for that screen: the captured fields are passed back unchanged and
 * in the order received, so each recomposition rebuilds the screen from the same inputs.
 */
package app.shopping;

import function.Action;
import function.Function1;
import function.Function2;
import lang.Unit;
import state.Composer;
import state.SnapshotState;

public final class ProductEditorLambda implements Function2 {
    public final String productName;
    public final String productDescription;
    public final Function1 onSave;
    public final String imageUrl;
    public final int maxLength;
    public final String placeholder;
    public final FooterModifier form;
    public final Action onDismiss;
    public final Action onConfirm;
    public final Action onDelete;
    public final Action onSelect;
    public final Function1 onChange;
    public final Action onReset;
    public final Action onAction;
    public final String title;

    public ProductEditorLambda(String string, String string2, Function1 function1, String string3, int n, String string4, FooterModifier footerModifier, Action action, Action action2, Action action3, Action action4, Function1 function12, Action action5, Action action6, String string5, int n2) {
        this.productName = string;
        this.productDescription = string2;
        this.onSave = function1;
        this.imageUrl = string3;
        this.maxLength = n;
        this.placeholder = string4;
        this.form = footerModifier;
        this.onDismiss = action;
        this.onConfirm = action2;
        this.onDelete = action3;
        this.onSelect = action4;
        this.onChange = function12;
        this.onReset = action5;
        this.onAction = action6;
        this.title = string5;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        // The incoming flags are not forwarded; updateChangedFlags(1) supplies a fresh value
        // instead, so the screen is re-run with the same flags every time, whatever the caller
        // passed.
        int n = SnapshotState.updateChangedFlags(1);
        ItemUtils.SettingsScreen(this.productName, this.productDescription, this.onSave, this.imageUrl, this.maxLength, this.placeholder, this.form, this.onDismiss, this.onConfirm, this.onDelete, this.onSelect, this.onChange, this.onReset, this.onAction, this.title, composer, n);
        return Unit.INSTANCE;
    }
}
