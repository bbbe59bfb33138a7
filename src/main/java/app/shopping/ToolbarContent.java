/*
 * Supplies the content blocks of toolbar controls, each a composable lambda picked by caseId and
 * called with a Composer and change flags. Every case first asks the composer whether to run, and
 * otherwise skips the group. Cases 2 and 3 show a French label chosen by the Boolean in the state.
 * The remaining cases remember a callback bound to the state and pass it, together with a fixed
 * descriptor from ListScreens, to ModalSheet. The remembered callback survives recomposition and
 * is rebuilt only when needed, so later calls act on the current state object.
 */
package app.shopping;

import app.actionmode.ToggleLambda;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.compose.MutableState;
import app.functions.ContentFunction2;
import app.functions.Function0;
import app.kotlin.Unit;
import app.ui.material.ModalSheetKt;
import app.ui.material.TextKt;

public final class ToolbarContent implements ContentFunction2 {
    public final int caseId;
    /**
     * Shared by every case: it is read for the labels or bound into the remembered callbacks.
     */
    public final MutableState state;

    public ToolbarContent(MutableState state, int caseId) {
        this.caseId = caseId;
        this.state = state;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        switch (this.caseId) {
        case 6: {
            Composer composer = (Composer) v1;
            int flags = (Integer) v2;
            // shouldExecute receives bit 0 of flags and whether the low two bits differ from 2:
            // flags 2 gives (0, false), and flags 3 gives (1, true).
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                MutableState showState = this.state;
                boolean debug = composer.changed(showState);
                Object rememberedObject = composer.rememberedValue();
                // The callback is rebuilt when the composer reports a different state, or on first
                // composition when the slot holds the empty marker; otherwise the same callback
                // object is reused.
                if (debug || rememberedObject == ComposerEmpty.INSTANCE) {
                    // ActionCallback2 case 12 sets the state to false when invoked.
                    rememberedObject = new ActionCallback2(showState, 12);
                    composer.updateRememberedValue(rememberedObject);
                }
                ModalSheetKt.ModalSheet((Function0) rememberedObject, null, false, null, null, null, ListScreens.descriptor48, composer, 805306368, 510);
            } else {
                // Skipping leaves the previously emitted content and the remembered value
                // untouched.
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 5: {
            Composer info = (Composer) v1;
            int flags = (Integer) v2;
            if (info.shouldExecute(flags & 1, (flags & 3) != 2)) {
                MutableState showArchive = this.state;
                boolean debugMode = info.changed(showArchive);
                Object rememberedObject = info.rememberedValue();
                if (debugMode || rememberedObject == ComposerEmpty.INSTANCE) {
                    // Follows the same remember-then-sheet steps as case 6, but with a
                    // ToggleLambda of id 11 and descriptor41 as the sheet content.
                    rememberedObject = new ToggleLambda(showArchive, 11);
                    info.updateRememberedValue(rememberedObject);
                }
                ModalSheetKt.ModalSheet((Function0) rememberedObject, null, false, null, null, null, ListScreens.descriptor41, info, 805306368, 510);
            } else {
                info.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 4: {
            Composer theme = (Composer) v1;
            int flags = (Integer) v2;
            if (theme.shouldExecute(flags & 1, (flags & 3) != 2)) {
                MutableState locked = this.state;
                boolean editMode = theme.changed(locked);
                Object rememberedObject = theme.rememberedValue();
                if (editMode || rememberedObject == ComposerEmpty.INSTANCE) {
                    // ActionCallback2 case 11 resets the flag through ListScreens.assignFlag.
                    rememberedObject = new ActionCallback2(locked, 11);
                    theme.updateRememberedValue(rememberedObject);
                }
                ModalSheetKt.ModalSheet((Function0) rememberedObject, null, false, null, null, null, ListScreens.IconStyle, theme, 805306368, 510);
            } else {
                theme.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 3: {
            Composer profileMenu = (Composer) v1;
            int flags = (Integer) v2;
            if (profileMenu.shouldExecute(flags & 1, (flags & 3) != 2)) {
                // True shows "Terminer la sélection" and false shows "Sélectionner des produits";
                // a null state value throws when unboxed. Nothing is remembered, so the label
                // follows the state on every run.
                TextKt.Text(((Boolean) this.state.getValue()).booleanValue() ? "Terminer la sélection" : "Sélectionner des produits", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, profileMenu, 0, 0, 131070);
            } else {
                profileMenu.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 2: {
            Composer mode = (Composer) v1;
            int flags = (Integer) v2;
            if (mode.shouldExecute(flags & 1, (flags & 3) != 2)) {
                // True shows "Afficher les actifs" and false shows "Archives".
                TextKt.Text(((Boolean) this.state.getValue()).booleanValue() ? "Afficher les actifs" : "Archives", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, mode, 0, 0, 131070);
            } else {
                mode.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 1: {
            Composer componentActivity = (Composer) v1;
            int flags = (Integer) v2;
            if (componentActivity.shouldExecute(flags & 1, (flags & 3) != 2)) {
                MutableState toggle = this.state;
                boolean isDragging = componentActivity.changed(toggle);
                Object rememberedObject = componentActivity.rememberedValue();
                if (isDragging || rememberedObject == ComposerEmpty.INSTANCE) {
                    rememberedObject = new ToggleLambda(toggle, 4);
                    componentActivity.updateRememberedValue(rememberedObject);
                }
                ModalSheetKt.ModalSheet((Function0) rememberedObject, null, false, null, null, null, ListScreens.descriptor22, componentActivity, 805306368, 510);
            } else {
                componentActivity.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 0: {
            Composer remembered = (Composer) v1;
            int flags = (Integer) v2;
            if (remembered.shouldExecute(flags & 1, (flags & 3) != 2)) {
                Object rememberedObject = remembered.rememberedValue();
                // Unlike the other sheet cases, there is no changed check here: the callback is
                // built only when the slot is empty.
                if (rememberedObject == ComposerEmpty.INSTANCE) {
                    rememberedObject = new ToggleLambda(this.state, 7);
                    remembered.updateRememberedValue(rememberedObject);
                }
                ModalSheetKt.ModalSheet((Function0) rememberedObject, null, false, null, null, null, ListScreens.descriptor19, remembered, 805306374, 510);
            } else {
                remembered.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        default: {
            Composer buttonComposer = (Composer) v1;
            int flags = (Integer) v2;
            if (buttonComposer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                MutableState target = this.state;
                boolean changed = buttonComposer.changed(target);
                Object rememberedObject = buttonComposer.rememberedValue();
                if (changed || rememberedObject == ComposerEmpty.INSTANCE) {
                    // Any id not listed above uses a ToggleLambda of id 9 with buttonContent as
                    // the sheet content.
                    rememberedObject = new ToggleLambda(target, 9);
                    buttonComposer.updateRememberedValue(rememberedObject);
                }
                ModalSheetKt.ModalSheet((Function0) rememberedObject, null, false, null, null, null, ListScreens.buttonContent, buttonComposer, 805306368, 510);
            } else {
                buttonComposer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        }
    }
}
