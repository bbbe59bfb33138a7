/*
 * Renders one of two composable bodies chosen by mode. Modes 0 and 1 both forward the stored
 * target, entries, kind, view model and callbacks to ChoiceScreenKt.ShoppingEditSheet. Mode 2, set
 * by the second constructor, lays out a vertically scrolling column with one itemButton per record
 * that ChoiceScreenKt.matchingRecords returns for the current selection text. Each button's click
 * action is remembered across recompositions. The Object fields hold different types per mode and
 * are cast back in invoke.
 */
package app.shopping;

import a5.Unit;
import b.ComposeSupport;
import c2.NodeCompanion;
import c2.NodeFactory;
import c2.NodeSetter;
import c2.NodeSetters;
import d1.Alignments;
import d1.EmptyModifier;
import d1.Modifier;
import d1.Modifiers;
import m5.Function0;
import m5.Function1;
import m5.Function2;
import n4.Support;
import n5.Intrinsics;
import o0.Buttons;
import r0.ComposeUtils;
import r0.Composer;
import r0.ComposerEmpty;
import r0.LocalValues;
import r0.MutableState;
import s.Arrangements;
import s.ColumnLayout;
import s.LayoutPolicy;
import z0.ComposableLambdas;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class EntryListContent implements Function2 {
    public final int mode;
    /**
     * state, kind, onConfirm and onDismiss change meaning with the mode. For the sheet they hold
     * an EditTarget, a String and two callbacks; for the list they hold the selection, the filter
     * and menu-open states, and a label map.
     */
    public final Object state;
    public final List entries;
    public final Object kind;
    public final GroceryViewModel prefs;
    public final Object onConfirm;
    public final Object onDismiss;

    /**
     * changed is not stored; mode 0 or 1 leads to the edit sheet branch.
     */
    public EntryListContent(EditTarget state, List entries, String kind, GroceryViewModel prefs, Function0 onConfirm, Function1 onDismiss, int changed, int mode) {
        this.mode = mode;
        this.state = state;
        this.entries = entries;
        this.kind = kind;
        this.prefs = prefs;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    public EntryListContent(MutableState selection, List entries, MutableState filterState, GroceryViewModel prefs, MutableState menuOpen, LinkedHashMap labels) {
        this.mode = 2;
        this.state = selection;
        this.entries = entries;
        this.kind = filterState;
        this.prefs = prefs;
        this.onConfirm = menuOpen;
        this.onDismiss = labels;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0: {
                EditTarget target = (EditTarget) this.state;
                String kindValue = (String) this.kind;
                Function0 confirm = (Function0) this.onConfirm;
                Function1 dismiss = (Function1) this.onDismiss;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int flags = ComposeUtils.updateChangedFlags(1);
                ChoiceScreenKt.ShoppingEditSheet(target, this.entries, kindValue, this.prefs, confirm, dismiss, composer, flags);
                break;
            }
            case 1: {
                EditTarget target = (EditTarget) this.state;
                String kindValue = (String) this.kind;
                Function0 confirm = (Function0) this.onConfirm;
                Function1 dismiss = (Function1) this.onDismiss;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int flags = ComposeUtils.updateChangedFlags(1);
                ChoiceScreenKt.ShoppingEditSheet(target, this.entries, kindValue, this.prefs, confirm, dismiss, composer, flags);
                break;
            }
            default: {
                MutableState selection = (MutableState) this.state;
                MutableState filterState = (MutableState) this.kind;
                MutableState menuOpen = (MutableState) this.onConfirm;
                LinkedHashMap labels = (LinkedHashMap) this.onDismiss;
                Composer composer = (Composer) p1;
                int flags = (Integer) p2;
                // Draws only when the composer reports work to do for these flags; otherwise the
                // whole group is skipped.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Scrollable column with one button per matching record
                    Modifier modifier = Support.verticalScroll(EmptyModifier.INSTANCE, Support.rememberScrollState(composer), true);
                    LayoutPolicy policy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalValues locals = composer.currentCompositionLocalMap();
                    Modifier materialized = Modifiers.materialize(modifier, composer);
                    NodeCompanion.INSTANCE.getClass();
                    NodeFactory constructor = NodeSetters.CONSTRUCTOR;
                    // Creates the layout node on first composition and reuses it afterwards;
                    // end(true) after the buttons closes the node.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.update(policy, NodeSetters.SET_MEASURE_POLICY, composer);
                    ComposeUtils.update(locals, NodeSetters.SET_LOCALS, composer);
                    NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                    // Reapplies the composite key hash only when inserting or when the remembered
                    // value differs, which avoids a redundant node update.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                        ComposeSupport.applyKeyHash(hashCode, composer, hashCode, setKeyHash);
                    }
                    ComposeUtils.update(materialized, NodeSetters.SET_MODIFIER, composer);
                    // Wraps the button loop in a group that end(false) closes before the node
                    // ends.
                    composer.startReplaceGroup(792794735);
                    String value = (String) selection.getValue();
                    // Records are filtered from entries using the filter state and the current
                    // selection text, and the loop reads this snapshot by index.
                    ArrayList records = ChoiceScreenKt.matchingRecords(this.entries, filterState, value);
                    int size = records.size();
                    int index = 0;
                    while (index < size) {
                        Object item = records.get(index);
                        index++;
                        GroceryRecord record = (GroceryRecord) item;
                        boolean recordChanged = composer.changedInstance(record);
                        GroceryViewModel viewModel = this.prefs;
                        // The click action is rebuilt when the record, the view model or either
                        // captured state changed. It is also built on first composition, when
                        // nothing is remembered yet; otherwise the remembered action is reused.
                        boolean changed = recordChanged | composer.changedInstance(viewModel) | composer.changed(menuOpen) | composer.changed(selection);
                        Object action = composer.rememberedValue();
                        if (changed || action == ComposerEmpty.INSTANCE) {
                            SelectRecordAction select = new SelectRecordAction(record, viewModel, menuOpen, selection, 5);
                            composer.updateRememberedValue(select);
                            action = select;
                        }
                        // Each row's label comes from RecordRowContent, built over the record and
                        // the label map.
                        Buttons.itemButton((Function0) action, null, false, null, null, null,
                                ComposableLambdas.composableLambda(-1279240381, new RecordRowContent(3, record, labels, false), composer), composer, 805306368, 510);
                    }
                    composer.end(false);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        // Modes 0 and 1 reach here after the sheet is drawn; mode 2 returns inside its own branch.
        return Unit.INSTANCE;
    }
}
