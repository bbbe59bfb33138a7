/*
 * Bundles composable content lambdas into a Function2 that receives a composer and a changed-flags
 * int, dispatched on kind. Kind 0 forwards to ColorPicker with fixed changed flags. Kinds 1 and 3
 * render a ModalSheet button whose click action is remembered and rebuilt only when its inputs
 * change. Kind 2 emits a column holding a heading and, unless flag is set, a filter bar surface.
 * Kinds 1 to 3 ask the composer whether to run and otherwise call skipToGroupEnd, keeping their
 * previous output.
 */
package app.coroutine;

import androidx.compose.foundation.layout.FillModifiers;

import app.shopping.CartUtils;
import app.shopping.FilterBarContent;
import app.shopping.GroceryRecord;
import app.shopping.HeaderItemAction;
import app.shopping.ItemActionContent;
import app.shopping.ListHeaderState;
import app.shopping.SettingsState;
import app.shopping.TextButtonLabels;

import composable.ComposableLambda2;

import core.Unit;

import function.Action;
import function.Function1;
import function.Function2;

import graphics.InitialColor;

import java.util.List;

import lang.Checks;

import layout.Arrangements;
import layout.ColumnLayouts;
import layout.LayoutElement;
import layout.MeasurePolicyImpl;

import material.HeaderText;
import material.ModalSheet;
import material.SurfaceHost;

import picker.ColorPickerLayout;

import state.ComposeHelpers;
import state.LocalValues;
import state.MutableState2;
import state.RememberSentinel;
import state.UiComposer;

import support.ComposeSupport;

import ui.Alignments;
import ui.EmptyModifier;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierChains;

import uinode.NodeFactory;
import uinode.NodeSetter;
import uinode.NodeSetters;

public final class ComposeLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Kind-specific boolean. It is ColorPicker's flag in kind 0 and is negated into the button's
     * third argument in kind 1. In kind 2 it hides the filter bar, and in kind 3 it goes to
     * TextButtonLabels.
     */
    public final boolean flag;
    public final Object third;
    public final Object fourth;

    /**
     * Kind 0 constructor: wraps a ColorPicker call with its modifier, controller, flag, change
     * callback and optional initial color.
     */
    public ComposeLambda(Modifier modifier, ColorPickerController controller, boolean flag, Function1 onChanged, InitialColor initialColor, int changed) {
        this.kind = 0;
        this.first = modifier;
        this.second = controller;
        this.flag = flag;
        this.third = onChanged;
        this.fourth = initialColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Modifier modifier = (Modifier) this.first;
                    ColorPickerController colorPickerController = (ColorPickerController) this.second;
                    Function1 onChanged = (Function1) this.third;
                    InitialColor initialColor = (InitialColor) this.fourth;
                    UiComposer composer = (UiComposer) obj;
                    Checks.checkNotNullParameter(modifier, "$modifier");
                    Checks.checkNotNullParameter(colorPickerController, "$controller");
                    int changedFlags = ComposeHelpers.updateChangedFlags(1572865);
                    // In this kind the second argument is ignored, and ColorPicker receives the
                    // flags computed above.
                    ColorPickerLayout.ColorPicker(modifier, colorPickerController, this.flag, onChanged, initialColor, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                UiComposer composer2 = (UiComposer) obj;
                int intValue = ((Number) obj2).intValue();
                // shouldExecute gets bit 0 of the changed int and whether bits 0 and 1 differ from
                // 2. Example: 2 gives (0, false) and 3 gives (1, true).
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Function1 function1 = (Function1) this.third;
                    ListHeaderState listHeaderState = (ListHeaderState) this.first;
                    List list = (List) this.second;
                    MutableState2 selectionState = (MutableState2) this.fourth;
                    // The non-short-circuit | evaluates every changed check even when an earlier
                    // one is already true.
                    boolean changed = composer2.changedInstance(function1) | composer2.changed(listHeaderState) | composer2.changed(list);
                    Object rememberedAction = composer2.rememberedValue();
                    // The action is rebuilt on first composition, when the EMPTY sentinel is seen,
                    // or when function1, the header state or the list changed. selectionState is
                    // not compared, so a new state instance alone keeps the old action.
                    if (changed || rememberedAction == RememberSentinel.EMPTY) {
                        rememberedAction = new HeaderItemAction(function1, listHeaderState, list, selectionState, 0);
                        composer2.updateRememberedValue(rememberedAction);
                    }
                    // flag is negated into the button's third argument, and the label content
                    // comes from CartUtils.buttonLabel.
                    ModalSheet.button((Action) rememberedAction, null, !this.flag, null, null, null, CartUtils.buttonLabel, composer2, 805306368, 506);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            case 2:
                UiComposer composer3 = (UiComposer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer3.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Kind 2 emits a column node by hand: it starts a reusable node, creates or
                    // reuses it, then sets the measure policy, locals, key hash and modifier
                    // before emitting children.
                    HeaderText headerText = (HeaderText) this.first;
                    MutableState2 firstState = (MutableState2) this.second;
                    MutableState2 secondState = (MutableState2) this.third;
                    MutableState2 thirdState = (MutableState2) this.fourth;
                    Modifier fillModifier = FillModifiers.fillMaxWidth;
                    boolean hidden = this.flag;
                    Modifier emptyModifier = EmptyModifier.INSTANCE;
                    // When hidden is true, a LayoutElement(1) is chained after fillMaxWidth.
                    // Otherwise fillMaxWidth applies alone.
                    Modifier columnModifier = fillModifier.then(hidden ? ModifierChains.then(emptyModifier, new LayoutElement(1)) : emptyModifier);
                    HorizontalAlignment alignment = Alignments.centerHorizontally;
                    MeasurePolicyImpl measurePolicy = ColumnLayouts.measurePolicy(Arrangements.top, alignment, composer3, 48);
                    int hashCode = Long.hashCode(composer3.compoundKeyHash);
                    LocalValues localValues = composer3.currentLocals();
                    Modifier materialized = ModifierChains.materialize(columnModifier, composer3);
                    NodeFactory nodeFactory = NodeSetters.constructor;
                    // emit the column node, creating it on first composition
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(nodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    ComposeHelpers.set(measurePolicy, NodeSetters.setMeasurePolicy, composer3);
                    ComposeHelpers.set(localValues, NodeSetters.setLocals, composer3);
                    NodeSetter keyHashSetter = NodeSetters.setKeyHash;
                    // The key hash is applied on insert, or when the remembered value differs from
                    // the current hash, so an unchanged hash is not set again on recomposition.
                    if (composer3.inserting || !Checks.areEqual(composer3.rememberedValue(), hashCode)) {
                        ComposeSupport.applyKeyHash(hashCode, composer3, hashCode, keyHashSetter);
                    }
                    ComposeHelpers.set(materialized, NodeSetters.setModifier, composer3);
                    ModalSheet.heading(headerText, null, null, composer3, 6);
                    if (!hidden) {
                        // Both branches open a replace group with distinct keys, so the composer
                        // can tell the filter-bar content from the empty variant when flag
                        // toggles.
                        composer3.startReplaceGroup(642762227);
                        SurfaceHost.surface(null, 0L, 0L, 0.0f, null, ComposableLambda2.rememberLambda(1398121332, new FilterBarContent(firstState, secondState, thirdState, 1), composer3), composer3, 196608);
                        composer3.endGroup(false);
                    } else {
                        composer3.startReplaceGroup(643124524);
                        composer3.endGroup(false);
                    }
                    // endGroup(true) closes the node started by startReusableNode. It must come
                    // after the children so they attach to this column.
                    composer3.endGroup(true);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            default:
                UiComposer composer4 = (UiComposer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if (composer4.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Kind 3 remembers an ItemActionContent click action, keyed on all four
                    // inputs, and renders a button whose label is a remembered TextButtonLabels
                    // lambda built with flag.
                    MutableState2 mutableState2 = (MutableState2) this.first;
                    SettingsState settingsState = (SettingsState) this.second;
                    GroceryRecord groceryRecord = (GroceryRecord) this.third;
                    Action action = (Action) this.fourth;
                    boolean changed = composer4.changedInstance(mutableState2) | composer4.changed(settingsState) | composer4.changed(groceryRecord) | composer4.changedInstance(action);
                    Object rememberedAction = composer4.rememberedValue();
                    if (changed || rememberedAction == RememberSentinel.EMPTY) {
                        rememberedAction = new ItemActionContent(settingsState, groceryRecord, action, mutableState2, 1);
                        composer4.updateRememberedValue(rememberedAction);
                    }
                    ModalSheet.button((Action) rememberedAction, null, false, null, null, null, ComposableLambda2.rememberLambda(281342253, new TextButtonLabels(2, this.flag), composer4), composer4, 805306368, 510);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
        }
        // Every kind returns Unit, because its output goes through the composer.
        return Unit.INSTANCE;
    }

    /**
     * Kind 1 constructor: the selection callback goes to third, the header state to first, the
     * list to second and the selection state to fourth.
     */
    public ComposeLambda(Function1 onSelected, ListHeaderState listHeaderState, List list, boolean flag, MutableState2 selectionState) {
        this.kind = 1;
        this.third = onSelected;
        this.first = listHeaderState;
        this.second = list;
        this.flag = flag;
        this.fourth = selectionState;
    }

    /**
     * Kind 3 constructor: the slots hold the state, settings, record and action in that order, and
     * flag only affects the button label.
     */
    public ComposeLambda(MutableState2 mutableState2, SettingsState settingsState, GroceryRecord groceryRecord, Action action, boolean flag) {
        this.kind = 3;
        this.first = mutableState2;
        this.second = settingsState;
        this.third = groceryRecord;
        this.fourth = action;
        this.flag = flag;
    }

    /**
     * Kind 2 constructor: flag set hides the filter bar, and the three states are passed to
     * FilterBarContent in order.
     */
    public ComposeLambda(boolean flag, HeaderText headerText, MutableState2 firstState, MutableState2 secondState, MutableState2 thirdState) {
        this.kind = 2;
        this.flag = flag;
        this.first = headerText;
        this.second = firstState;
        this.third = secondState;
        this.fourth = thirdState;
    }
}
