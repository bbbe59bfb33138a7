/*
 * Supplies composable content blocks as one three-argument callback that takes a layout scope, the
 * composer and change flags, with the variant choosing which block runs. The blocks draw a flow
 * row of filter chips with an add button, a header row with a count line and an optional extras
 * button, the items of a dropdown menu, and the two labels inside a category button. Each block
 * first asks the composer whether it may skip; otherwise it emits its children. Click callbacks
 * are cached in remembered slots and rebuilt only when their captured inputs change. The
 * conditional and repeated parts sit in replace groups with fixed keys, so the composer can tell
 * them apart between compositions.
 */
package app.shopping;

import actions.PairLambda;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import callbacks.ComposeLambda;
import checks.Preconditions;
import core.Unit;
import font.FontFamily;
import functions.Function0;
import functions.Function1;
import functions.Function3;
import internal.Intrinsics;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;
import layout.Arrangement;
import layout.ColumnScope;
import layout.FlowRowScope;
import layout.RowKt;
import layout.RowMeasurePolicy;
import layout.RowScope;
import lazy.LazyItemScope;
import material.ButtonKt;
import material.ChipKt;
import material.MenuKt;
import material.TextKt;
import material.Typography;
import material.TypographyKt;
import node.ComposeUiNode;
import node.ComposeUiNodeSetters;
import node.NodeConstructor;
import node.NodeSetter;
import runtime.ComposerImpl;
import runtime.Composers;
import runtime.CompositionLocalMap;
import runtime.EmptyValue;
import runtime.SnapshotMutableState;
import runtime.State;
import runtime.Updater;
import shared.SharedHelpers;
import text.TextStyle;
import toggles.StateLambda;
import ui.Alignments;
import ui.ComposedModifier;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;

public final class GroceryListContent implements Function3 {
    /**
     * Chooses the block: 0 chips, 1 header, 2 menu items, any other value the button labels.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * General constructor whose last two slots are typed as mutable state, which fits the header
     * and menu blocks that read their fourth and fifth inputs as states.
     */
    public GroceryListContent(Object first, Object second, Object third, SnapshotMutableState fourth, SnapshotMutableState fifth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (variant) {
            case 0:
                {
                    ArrayList selectedIds = (ArrayList) first;
                    Function1 onToggle = (Function1) second;
                    Iterable records = (List) fourth;
                    Function0 onAdd = (Function0) fifth;
                    Function1 onEdit = (Function1) third;
                    FlowRowScope flowRow = (FlowRowScope) obj;
                    ComposerImpl composer = (ComposerImpl) obj2;
                    int intValue = (Integer) obj3;
                    Intrinsics.checkNotNullParameter(flowRow, "$this$FlowRow");
                    // The composer uses the incoming flags to decide whether this block can be
                    // skipped; if so, the else branch skips to the group's end.
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        // The leading chip is shown selected exactly when nothing is selected, and
                        // its clear callback depends only on onToggle.
                        boolean isEmpty = selectedIds.isEmpty();
                        boolean changed = composer.changed(onToggle);
                        // This remembered-slot pattern recurs throughout: read the next cached
                        // slot, then rebuild and store the callback if an input changed or the
                        // slot is still empty. Slots are read in a fixed order every composition,
                        // so adding, removing or moving a read shifts all later ones.
                        Object clearAction = composer.rememberedValue();
                        EmptyValue empty = Composers.EMPTY;
                        if (changed || clearAction == empty) {
                            clearAction = new ComposeLambda(8, onToggle);
                            composer.updateRememberedValue(clearAction);
                        }
                        Function0 onClear = (Function0) clearAction;
                        ComposableLambda label = ChoiceScreenKt.firstChipLabel;
                        // Chips and the add button share a minimum height of 48.
                        float minHeight = 48;
                        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                        ChipKt.FilterChip(isEmpty, onClear, label, SizeKt.heightIn(modifierCompanion, minHeight, 0.0F, 2), false,
                                null, null, null, null, composer, 3456, 4080);
                        // The loop emits a varying number of chips, so it runs inside its own
                        // group, which is closed right after the loop.
                        composer.startReplaceGroup(33184934);
                        for (GroceryRecord record : (Iterable<GroceryRecord>) records) {
                            String name = record.getField("name");
                            boolean contains = selectedIds.contains(record.id);
                            // The non-short-circuit | makes every changed check run and record its
                            // input each time. With ||, a true first check would skip the others
                            // and leave their slots out of step.
                            boolean recordChanged = composer.changed(onToggle) | composer.changedInstance(selectedIds) | composer.changedInstance(record);
                            Object toggleAction = composer.rememberedValue();
                            if (recordChanged || toggleAction == empty) {
                                toggleAction = new ShopActionCallback(onToggle, selectedIds, record, 0);
                                composer.updateRememberedValue(toggleAction);
                            }
                            Function0 onClick = (Function0) toggleAction;
                            boolean editChanged = composer.changed(onEdit) | composer.changedInstance(record);
                            Object editAction = composer.rememberedValue();
                            if (editChanged || editAction == empty) {
                                editAction = new RecordCallback(onEdit, record, 0);
                                composer.updateRememberedValue(editAction);
                            }
                            // Each record chip shows the record's name field and is selected when
                            // its id is in selectedIds. It toggles through the first cached
                            // callback and opens editing through the second.
                            ChoiceScreenKt.categoryChip(name, contains, onClick, (Function0) editAction, composer, 0, 0);
                        }
                        composer.end(false);
                        // A final fixed chip with no edit callback is selected when selectedIds
                        // contains the empty string, and it clicks through a callback built from
                        // onToggle and the same list.
                        boolean containsUncategorized = selectedIds.contains("");
                        boolean uncategorizedChanged = composer.changed(onToggle) | composer.changedInstance(selectedIds);
                        Object uncategorizedAction = composer.rememberedValue();
                        if (uncategorizedChanged || uncategorizedAction == empty) {
                            uncategorizedAction = new PairLambda(5, onToggle, selectedIds);
                            composer.updateRememberedValue(uncategorizedAction);
                        }
                        ChoiceScreenKt.categoryChip("Sans cat\u00e9gorie", containsUncategorized, (Function0) uncategorizedAction, null, composer, 6, 8);
                        ButtonKt.TextButton(onAdd, SizeKt.heightIn(modifierCompanion, minHeight, 0.0F, 2), false, null, null,
                                null, ChoiceScreenKt.trailingButtonContent, composer, 805306416, 508);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ArrayList toBuy = (ArrayList) first;
                    ArrayList available = (ArrayList) second;
                    ArrayList extras = (ArrayList) third;
                    SnapshotMutableState dialogState = (SnapshotMutableState) fourth;
                    State queryState = (SnapshotMutableState) fifth;
                    LazyItemScope item = (LazyItemScope) obj;
                    ComposerImpl composer = (ComposerImpl) obj2;
                    int intValue = (Integer) obj3;
                    Intrinsics.checkNotNullParameter(item, "$this$item");
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        // Full-width row with vertical padding of 12, a gap of 8 between children
                        // and children centered vertically.
                        Modifier padded = PaddingKt.padding(SizeKt.FillWholeMaxWidth, 0.0F, 12, 1);
                        VerticalAlignment centerVertically = Alignments.CenterVertically;
                        RowMeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(8), centerVertically, composer, 54);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier modifier = ComposedModifier.materializeModifier(padded, composer);
                        ComposeUiNode.Companion.getClass();
                        NodeConstructor constructor = ComposeUiNodeSetters.Constructor;
                        // Row node: create it when inserting, otherwise reuse the existing one
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // Measure policy, composition locals, key hash and modifier are applied to
                        // the node in this order, for new and reused nodes alike.
                        Updater.set(measurePolicy, ComposeUiNodeSetters.SetMeasurePolicy, composer);
                        Updater.set(localMap, ComposeUiNodeSetters.SetResolvedCompositionLocals, composer);
                        NodeSetter setKeyHash = ComposeUiNodeSetters.SetCompositeKeyHash;
                        // The key hash is written when the node is new or when the stored value
                        // differs from the current hash.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                            SharedHelpers.setCompositeKeyHash(hashCode, composer, hashCode, setKeyHash);
                        }
                        Updater.set(modifier, ComposeUiNodeSetters.SetModifier, composer);
                        // With an empty query only the total is shown, e.g. 5 à acheter. With any
                        // query text the available count is added, so 3 of 5 gives 3 disponibles
                        // sur 5 à acheter.
                        String str = ((String) queryState.getValue()).length() == 0 ? toBuy.size() + " \u00e0 acheter"
                                : available.size() + " disponibles sur " + toBuy.size() + " \u00e0 acheter";
                        TextStyle textStyle = ((Typography) composer.consume(TypographyKt.LocalTypography)).titleMedium;
                        FontFamily fontFamily = Fonts.displayFamily;
                        if (!(1.0F > 0.0)) {
                            Preconditions.throwIllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        // Weight 1 with fill makes the count text take the row's remaining width,
                        // leaving the optional button its natural size.
                        TextKt.Text(str, new LayoutWeightElement(1.0F, true), 0L, 0L, null, fontFamily, 0L, 0L, 0, false, 0, 0, textStyle, composer,
                                1572864, 0, 65468);
                        // Each branch opens a group with its own key, and the single end(false)
                        // after the if closes whichever one was opened. Showing or hiding the
                        // button therefore does not shift the slots around it.
                        if (!extras.isEmpty()) {
                            composer.startReplaceGroup(1313950375);
                            boolean changed = composer.changed(dialogState);
                            Object openAction = composer.rememberedValue();
                            if (changed || openAction == Composers.EMPTY) {
                                // The cached callback captures dialogState and is rebuilt only
                                // when that state object changes. The button label is a remembered
                                // composable built from the extras list.
                                openAction = new StateLambda(dialogState, 25);
                                composer.updateRememberedValue(openAction);
                            }
                            ButtonKt.TextButton((Function0) openAction, null, false, null, null, null,
                                    ComposableLambdas.rememberComposableLambda(-1032093586, new GroceryListEntries(0, extras), composer), composer, 805306368, 510);
                        } else {
                            composer.startReplaceGroup(2055930444);
                        }
                        composer.end(false);
                        // end(true) closes the reusable row node opened above.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    SnapshotMutableState primaryState = (SnapshotMutableState) first;
                    SnapshotMutableState productState = (SnapshotMutableState) second;
                    SnapshotMutableState secondaryState = (SnapshotMutableState) third;
                    SnapshotMutableState menuState = (SnapshotMutableState) fourth;
                    State kindState = (SnapshotMutableState) fifth;
                    ColumnScope dropdownMenu = (ColumnScope) obj;
                    ComposerImpl composer = (ComposerImpl) obj2;
                    int intValue = (Integer) obj3;
                    Intrinsics.checkNotNullParameter(dropdownMenu, "$this$DropdownMenu");
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        // The first item is always present; its label reads primaryState, and its
                        // action captures both the menu and primary states.
                        ComposableLambda firstLabel = ComposableLambdas.rememberComposableLambda(154228143, new MenuItemLabel(primaryState, 2), composer);
                        boolean changed = composer.changed(primaryState);
                        Object firstAction = composer.rememberedValue();
                        EmptyValue empty = Composers.EMPTY;
                        if (changed || firstAction == empty) {
                            firstAction = new FormResetAction(menuState, primaryState, 6);
                            composer.updateRememberedValue(firstAction);
                        }
                        MenuKt.DropdownMenuItem(firstLabel, (Function0) firstAction, null, false, null, null, composer, 6);
                        // A second item is added only when kindState holds product. Its action
                        // captures the menu, product and secondary states and is rebuilt when
                        // either of the latter two changes.
                        if (Intrinsics.areEqual((String) kindState.getValue(), "product")) {
                            composer.startReplaceGroup(1745650409);
                            ComposableLambda productLabel = ComposableLambdas.rememberComposableLambda(651357940, new MenuItemLabel(productState, 3), composer);
                            boolean productChanged = composer.changed(productState) | composer.changed(secondaryState);
                            Object productAction = composer.rememberedValue();
                            if (productChanged || productAction == empty) {
                                productAction = new FormFieldAction(menuState, productState, secondaryState, 1);
                                composer.updateRememberedValue(productAction);
                            }
                            MenuKt.DropdownMenuItem(productLabel, (Function0) productAction, null, false, null, null, composer, 6);
                        } else {
                            // The empty else group keeps composition positions stable when the
                            // second item is absent.
                            composer.startReplaceGroup(-1761201469);
                        }
                        composer.end(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    LinkedHashMap categoriesById = (LinkedHashMap) first;
                    List records = (List) fourth;
                    GroceryRecord record = (GroceryRecord) second;
                    State categoryState = (SnapshotMutableState) third;
                    State editingState = (SnapshotMutableState) fifth;
                    RowScope textButton = (RowScope) obj;
                    ComposerImpl composer = (ComposerImpl) obj2;
                    int intValue = (Integer) obj3;
                    Intrinsics.checkNotNullParameter(textButton, "$this$TextButton");
                    // When the incoming flags carry nothing about the button scope, they are
                    // filled in from whether the scope changed, so the skip check below accounts
                    // for it.
                    if ((intValue & 6) == 0) {
                        intValue |= composer.changed(textButton) ? 4 : 2;
                    }
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
                        // The key returned by getCategory for the records, this record's id and
                        // the category state is looked up in categoriesById; a missing key gives
                        // null and the fallback label.
                        GroceryRecord category = (GroceryRecord) categoriesById.get(ChoiceScreenKt.getCategory(records, record.id, (String) categoryState.getValue()));
                        // The weighted first text fills the remaining width, leaving the second
                        // text at its natural size.
                        TextKt.Text("Classement \u00b7 ".concat(category != null ? category.getField("name") : "Sans cat\u00e9gorie"),
                                textButton.weight(ModifierCompanion.INSTANCE, true), 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0,
                                131068);
                        // The second label follows editingState: Masquer while it is true,
                        // Modifier otherwise.
                        TextKt.Text(((Boolean) editingState.getValue()).booleanValue() ? "Masquer" : "Modifier", null, 0L, 0L, null,
                                null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Variant-0 constructor; onEdit goes to third and records to fourth, the slots case 0 reads
     * them from.
     */
    public GroceryListContent(ArrayList selectedIds, Function1 onToggle, List records, Function0 onAdd, Function1 onEdit) {
        variant = 0;
        this.first = selectedIds;
        this.second = onToggle;
        fourth = records;
        fifth = onAdd;
        this.third = onEdit;
    }

    /**
     * Variant-3 constructor; each argument lands in the slot the default branch casts it from.
     */
    public GroceryListContent(LinkedHashMap categoriesById, List records, GroceryRecord record, SnapshotMutableState categoryState, SnapshotMutableState editingState) {
        variant = 3;
        this.first = categoriesById;
        fourth = records;
        this.second = record;
        this.third = categoryState;
        fifth = editingState;
    }
}
