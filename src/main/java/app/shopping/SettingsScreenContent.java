/*
 * Composable body of the settings screen. It emits one vertically scrolling column spaced by 12
 * and fills it in a fixed order: the identity notice, a theme picker, text buttons wired to
 * state-changing actions, the user name, the sync status and the pending-change count. Each button
 * handler is cached in the composer. A handler is rebuilt only when one of the states it captures
 * reports a change or its slot is still empty. The constructor only stores the view model and the
 * states that those handlers and texts read.
 */
package app.shopping;

import java.util.List;

import base.Unit;

import helpers.Logger;

import internal.Intrinsics;

import material.LocalTextStyles;
import material.TextStyles;

import node.DialogTokens;

import runtime.ComposeUtils;

import studio.beldavan.groceries.R;

import ui.Arrangement;
import ui.Typography;

public final class SettingsScreenContent implements functions.ContentFunction2 {
    public final GroceryViewModel viewModel;
    public final runtime.MutableState themeState;
    public final runtime.MutableState syncEnabled;
    public final runtime.MutableState autoSyncState;
    public final runtime.MutableState confirmState;
    public final runtime.MutableState disconnectState;
    public final runtime.MutableState deleteState;
    public final runtime.MutableState userState;
    public final runtime.StateValue syncStatusState;
    public final runtime.MutableState sessionState;

    public SettingsScreenContent(GroceryViewModel groceryViewModel, runtime.MutableState mutableState, runtime.MutableState mutableState2, runtime.MutableState mutableState3, runtime.MutableState mutableState4, runtime.MutableState mutableState5, runtime.MutableState mutableState6, runtime.MutableState mutableState7, runtime.StateValue stateValue, runtime.MutableState mutableState8) {
        this.viewModel = groceryViewModel;
        this.themeState = mutableState;
        this.syncEnabled = mutableState2;
        this.autoSyncState = mutableState3;
        this.confirmState = mutableState4;
        this.disconnectState = mutableState5;
        this.deleteState = mutableState6;
        this.userState = mutableState7;
        this.syncStatusState = stateValue;
        this.sessionState = mutableState8;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        runtime.Composer composer = (runtime.Composer) obj;
        int intValue = (Integer) obj2;
        // shouldExecute gets bit 1 of the flags and whether the flags masked by 3 differ from 2.
        // When it declines, skipToGroupEnd keeps the previous output instead of recomposing.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            // The scroll state is remembered in the composer, so the scroll position survives
            // recomposition.
            ui.Modifier scrollModifier = Logger.verticalScroll(ui.Alignment.NONE, Logger.rememberScrollState(composer), true);
            layout.MeasurePolicy measurePolicy = layout.TextKt.measurePolicy(layout.FontFamilyHolder.spacedBy(12), Typography.start, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            runtime.Bundle localMap = composer.currentLocalMap();
            ui.Modifier materialized = Arrangement.materialize(scrollModifier, composer);
            node.Colors colors = node.Colors.instance;
            colors.getClass();
            node.TextStyle textStyle = DialogTokens.factory;
            // Node emission follows a strict order. First the reusable node is started, then
            // created on first insertion or reused otherwise. Then the measure policy, local map,
            // key hash and modifier are pushed through their setters. endGroup(true) at the end
            // closes this node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(textStyle);
            } else {
                composer.useNode();
            }
            ComposeUtils.update(measurePolicy, DialogTokens.setMeasurePolicy, composer);
            ComposeUtils.update(localMap, DialogTokens.setLocalMap, composer);
            node.HashSetter hashSetter = DialogTokens.setHash;
            // The hash is written only when inserting or when the remembered value differs from
            // the current hash, so an unchanged position costs no update.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                common.Dimensions.setCompositeHash(keyHash, composer, keyHash, hashSetter);
            }
            ComposeUtils.update(materialized, DialogTokens.setModifier, composer);
            GroceryViewModel groceryViewModel = this.viewModel;
            ChoiceScreenKt.identityNotice(groceryViewModel.repository, composer, 0);
            runtime.MutableState mutableState = this.themeState;
            String theme = (String) mutableState.getValue();
            // Each pair maps a stored theme key to its French label.
            List themeOptions = collections.ArrayUtils.listOf(new base.Pair[]{new base.Pair("system", "Selon l\u2019appareil"), new base.Pair("light", "Clair"), new base.Pair("dark", "Sombre")});
            boolean themeChanged = composer.changed(mutableState);
            Object themeSetter = composer.rememberedValue();
            runtime.EmptySentinel composerEmpty = runtime.ComposerEmpty.EMPTY;
            // An EMPTY slot or a changed themeState creates a new ValueSetter; otherwise the
            // setter remembered earlier is reused.
            if (themeChanged || themeSetter == composerEmpty) {
                themeSetter = new actionmode.ValueSetter(mutableState, 6);
                composer.updateRememberedValue(themeSetter);
            }
            ChoiceScreenKt.labeledValueRow("Apparence", theme, themeOptions, false, (functions.Function1) themeSetter, composer, 390, 8);
            runtime.MutableState mutableState2 = this.syncEnabled;
            boolean syncForAutoSync = composer.changed(mutableState2);
            runtime.MutableState mutableState3 = this.autoSyncState;
            // The non-short-circuit | makes both changed calls run on every pass, so each keeps
            // its place in the composer's sequence of reads.
            boolean autoSyncChanged = syncForAutoSync | composer.changed(mutableState3);
            Object autoSyncAction = composer.rememberedValue();
            if (autoSyncChanged || autoSyncAction == composerEmpty) {
                // The last StateUpdateAction argument differs per button: 0 here, and 1, 2 and 3
                // for the confirm, disconnect and disconnect-all buttons below.
                autoSyncAction = new StateUpdateAction(mutableState2, mutableState3, 0);
                composer.updateRememberedValue(autoSyncAction);
            }
            material.ModalSheetKt.textButton((functions.Function0) autoSyncAction, null, false, null, null, null, ChoiceScreenKt.bottomBarLambda, composer, 805306368, 510);
            Catalog catalog = Catalog.instance;
            runtime.StateValue userState = this.userState;
            // Stored account labels are shown under display names.
            String userName = ((AppState) userState.getValue()).user;
            // Only the exact strings "User 1" and "User 2" are swapped; any other user value is
            // shown as stored.
            if (userName.equals("User 1")) {
                userName = "Alex";
            } else if (userName.equals("User 2")) {
                userName = "Sam";
            }
            material.TextKt.text(userName, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            material.TextKt.text((String) this.syncStatusState.getValue(), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            String status;
            // A negative pending count shows the resource string. Zero or more shows the count, so
            // pending 3 gives "3 modifications à synchroniser".
            if (((AppState) userState.getValue()).pending < 0) {
                // Each branch has its own group key so the composer can tell the two layouts
                // apart. The else branch still opens and closes its group before it builds the
                // text.
                composer.startReplaceGroup(-288030874);
                status = resources.StringResources.stringResource(R.string.native_sync_status, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-288029302);
                composer.endGroup(false);
                status = ((AppState) userState.getValue()).pending + " modifications \u00e0 synchroniser";
            }
            // The small text style comes from the LocalTextStyles composition local at this point
            // in the tree.
            material.TextKt.text(status, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((TextStyles) composer.consume(LocalTextStyles.local)).small, composer, 0, 0, 65534);
            // PreferenceReader is rebuilt when changedInstance reports a different view model or
            // when the slot is empty.
            boolean viewModelChanged = composer.changedInstance(groceryViewModel);
            Object readAction = composer.rememberedValue();
            if (viewModelChanged || readAction == composerEmpty) {
                readAction = new PreferenceReader(groceryViewModel, 0);
                composer.updateRememberedValue(readAction);
            }
            material.ModalSheetKt.textButton((functions.Function0) readAction, null, false, null, null, null, ChoiceScreenKt.descriptor58, composer, 805306368, 510);
            boolean syncForConfirm = composer.changed(mutableState2);
            runtime.MutableState mutableState4 = this.confirmState;
            boolean confirmChanged = syncForConfirm | composer.changed(mutableState4);
            Object confirmAction = composer.rememberedValue();
            if (confirmChanged || confirmAction == composerEmpty) {
                confirmAction = new StateUpdateAction(mutableState2, mutableState4, 1);
                composer.updateRememberedValue(confirmAction);
            }
            material.ModalSheetKt.textButton((functions.Function0) confirmAction, null, false, null, null, null, ChoiceScreenKt.descriptor59, composer, 805306368, 510);
            boolean syncForDisconnect = composer.changed(mutableState2);
            runtime.MutableState mutableState5 = this.disconnectState;
            boolean disconnectChanged = syncForDisconnect | composer.changed(mutableState5);
            Object disconnectAction = composer.rememberedValue();
            if (disconnectChanged || disconnectAction == composerEmpty) {
                disconnectAction = new StateUpdateAction(mutableState2, mutableState5, 2);
                composer.updateRememberedValue(disconnectAction);
            }
            material.ModalSheetKt.textButton((functions.Function0) disconnectAction, null, false, null, null, null, ChoiceScreenKt.RowStyle, composer, 805306368, 510);
            // Warns that disconnecting all devices ends sessions on the other devices and clears
            // this device's local data after confirmation.
            material.TextKt.text("D\u00e9connecter tous mes appareils met fin \u00e0 vos connexions sur les autres appareils. Les donn\u00e9es locales de cet appareil seront effac\u00e9es apr\u00e8s confirmation.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((TextStyles) composer.consume(LocalTextStyles.local)).small, composer, 6, 0, 65534);
            // These are the same captured states as the disconnect button; only the kind 3 passed
            // to StateUpdateAction differs.
            boolean disconnectAllChanged = composer.changed(mutableState2) | composer.changed(mutableState5);
            Object disconnectAllAction = composer.rememberedValue();
            if (disconnectAllChanged || disconnectAllAction == composerEmpty) {
                disconnectAllAction = new StateUpdateAction(mutableState2, mutableState5, 3);
                composer.updateRememberedValue(disconnectAllAction);
            }
            material.ModalSheetKt.textButton((functions.Function0) disconnectAllAction, null, false, null, null, null, ChoiceScreenKt.BadgeStyle, composer, 805306368, 510);
            boolean syncForDelete = composer.changed(mutableState2);
            runtime.MutableState mutableState6 = this.deleteState;
            boolean deleteChanged = syncForDelete | composer.changed(mutableState6);
            Object deleteAction = composer.rememberedValue();
            if (deleteChanged || deleteAction == composerEmpty) {
                // FormResetAction captures syncEnabled, sessionState and deleteState, with kind 0.
                deleteAction = new FormResetAction(mutableState2, this.sessionState, mutableState6, 0);
                composer.updateRememberedValue(deleteAction);
            }
            material.ModalSheetKt.textButton((functions.Function0) deleteAction, null, false, null, null, null, ChoiceScreenKt.actionStyle, composer, 805306368, 510);
            // Closes the node started by startReusableNode; without it the composer's group stack
            // would stay open.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
