/*
 * A Function2 that captures the inputs of one ChoiceScreenKt.ChoiceSheet call and repeats that
 * call each time it is invoked with a Composer. Nothing is computed here: invoke forwards the
 * twelve stored values in declaration order, followed by the flag word from r0.b_2.x.
 */
package app.shopping;

import android.content.SharedPreferences;

import java.util.List;

import a5.Unit;
import r0.Composer;

public final class ScreenLambda implements m5.Function2 {
    public final GroceryRecord title;
    public final GroceryRecord actionLabel;
    public final List item;
    public final String content;
    public final SharedPreferences sheetVisible;
    public final m5.Function3 form;
    public final m5.Function1 original;
    public final m5.Function0 checkedState;
    public final m5.Function1 pendingState;
    public final String errorState;
    public final String unitLabel;
    /**
     * This field is typed Object, but it is only ever assigned from the List parameter, so the
     * List cast in invoke holds.
     */
    public final Object extras;

    public ScreenLambda(GroceryRecord title, GroceryRecord actionLabel, List item, String content, SharedPreferences sheetVisible, m5.Function3 form, m5.Function1 original, m5.Function0 checkedState, m5.Function1 pendingState, String errorState, String unitLabel, List extras, int focusState) {
        this.title = title;
        this.actionLabel = actionLabel;
        this.item = item;
        this.content = content;
        this.sheetVisible = sheetVisible;
        this.form = form;
        this.original = original;
        this.checkedState = checkedState;
        this.pendingState = pendingState;
        this.errorState = errorState;
        this.unitLabel = unitLabel;
        this.extras = extras;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The arguments must stay in ChoiceSheet's parameter order. Several share a type, such as
        // the two GroceryRecord values and the three Strings, so a swap would still compile.
        ChoiceScreenKt.ChoiceSheet(this.title, this.actionLabel, this.item, this.content, this.sheetVisible, this.form, this.original, this.checkedState, this.pendingState, this.errorState, this.unitLabel, (List) this.extras, composer, r0.b_2.x(100663297));
        return Unit.a;
    }
}
