/*
 * Draws one of two buttons for a list screen, picked by the constructor used. The (Action, state)
 * constructor selects mode 0, a filled button whose enabled flag follows the loading state. The
 * (state, Action) constructor selects mode 1, a text button whose click handler is cached in the
 * composition.
 */
package app.shopping;

import function.Action;
import function.Function2;
import lambda.ComposableLambda;
import lang.Unit;
import material.Components;
import state.Composer;
import state.EmptyValue;
import state.MutableState2;

public final class ButtonRowLambda implements Function2 {
    // 0: filled button, otherwise: text button with a remembered click handler
    public final int mode;
    public final Action onClick;
    public final MutableState2 enabledState;

    public ButtonRowLambda(Action action, MutableState2 mutableState2) {
        this.mode = 0;
        this.onClick = action;
        this.enabledState = mutableState2;
    }

    public ButtonRowLambda(MutableState2 mutableState2, Action action) {
        this.mode = 1;
        this.enabledState = mutableState2;
        this.onClick = action;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        boolean bl;
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                // The body composes only when shouldSkip returns true; otherwise skipToGroupEnd
                // keeps the previous output. Example: flags of 2 have low bits equal to 2, so the
                // second argument is false.
                if (composer.shouldSkip(n & 1, (n & 3) != 2)) {
                    // The button is enabled only while ListDefaults.isLoading reports false for
                    // the stored state.
                    if (!ListDefaults.isLoading(this.enabledState)) {
                        bl = true;
                    } else {
                        bl = false;
                    }
                    object2 = ListDefaults.ErrorTextSlot;
                    Components.Button(this.onClick, null, bl, null, null, null, (ComposableLambda)object2, composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)object;
                int n2 = (Integer)object2;
                if (composer.shouldSkip(n2 & 1, (n2 & 3) != 2)) {
                    bl = composer.changed(this.enabledState);
                    Action action = this.onClick;
                    bl |= composer.changed(action);
                    object2 = composer.rememberedValue();
                    // The ShareActionHandler is rebuilt when the state or the click action
                    // changed, or on first composition when nothing is remembered yet
                    // (EmptyValue). Otherwise the cached handler is reused, so the button keeps a
                    // stable callback.
                    if (bl || object2 == EmptyValue.INSTANCE) {
                        object2 = new ShareActionHandler(action, this.enabledState, 2);
                        composer.updateRememberedValue(object2);
                    }
                    Components.TextButton((Action)object2, null, false, null, ListDefaults.textButtonLabel, composer, 196608, 30);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
