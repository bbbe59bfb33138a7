/*
 * Composes one shopping row: a centered column holding the item label and, beneath it, a row with
 * a swap icon and the note when it is not empty. The column's modifier chain layers a drag handler
 * on the pointer input, a click that is enabled only while the item is unchecked, and semantics
 * built from the label and note. Each callback object is remembered in the composer and rebuilt
 * only when the values it captures change. The swap icon's vector image is built on first use and
 * kept in IconCache for later rows.
 */
package app.shopping;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

import basics.UnitValue;
import checks.Checks;
import composition.ComposeContext;
import composition.Composers;
import composition.EmptyMarker;
import composition.LocalKey;
import composition.LocalValueMap;
import composition.MutableValue;
import composition.Updaters;
import functions.Fn0;
import functions.Fn1;
import functions.Fn2;
import graphics.ColorValues;
import graphics.SolidColorBrush;
import helpers.Hashes;
import icons.IconCache;
import layout.Arrangements;
import layout.ColumnPolicies;
import layout.ColumnPolicy;
import layout.RowPolicies;
import layout.RowPolicy;
import material.ColorPalette;
import material.ColorPalettes;
import material.IconComposables;
import material.TextComposables;
import material.TypographyLocals;
import material.TypographyStyles;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;
import semantics.SemanticsModifiers;
import ui.Alignments;
import ui.ComposedModifiers;
import ui.EmptyModifier;
import ui.HorizontalAlign;
import ui.UiModifier;
import ui.VerticalAlign;
import vector.PathCommands;
import vector.VectorImage;
import vector.VectorImageBuilder;

public final class ShoppingRowContent implements Fn2 {
    public final boolean checked;
    public final float dragThreshold;
    public final MutableValue onToggle;
    public final MutableValue onSwipe;
    public final String label;
    public final String note;
    public final MutableValue onDelete;

    public ShoppingRowContent(boolean checked, float dragThreshold, MutableValue onToggle, MutableValue onSwipe, String label, String note, MutableValue onDelete) {
        this.checked = checked;
        this.dragThreshold = dragThreshold;
        this.onToggle = onToggle;
        this.onSwipe = onSwipe;
        this.label = label;
        this.note = note;
        this.onDelete = onDelete;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        ComposeContext composer = (ComposeContext) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            UiModifier rowModifier = androidx.compose.foundation.layout.c_2.f(modifier, 52, 0.0f, 2);
            boolean z = this.checked;
            Boolean checkedKey = z;
            float threshold = this.dragThreshold;
            Float f = threshold;
            // The drag handler captures checked, onToggle, onSwipe and the threshold, so it is
            // rebuilt when any of them changes or when nothing has been remembered yet (EMPTY on
            // first composition).
            boolean changed2 = composer.changedBoolean(z) | composer.changedObject(this.onToggle) | composer.changedObject(this.onSwipe) | composer.changedFloat(threshold);
            Object next = composer.rememberedValue();
            EmptyMarker empty = Composers.EMPTY;

            if (changed2 || next == empty) {
                next = new DragToggleHandler(z, this.onToggle, this.onSwipe, threshold);
                composer.updateRememberedValue(next);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) next;
            // checked and the threshold are also the keys of the pointer-input element, so the
            // gesture handling restarts whenever either of them changes.
            UiModifier pointerInputModifier = rowModifier.then(new SuspendPointerInputElement(checkedKey, f, handler, 4));

            boolean z2 = !z;
            next = composer.rememberedValue();
            // This callback has no change check: it is created once on first composition and holds
            // the onDelete holder from that time.
            if (next == empty) {
                next = new StateCallback(this.onDelete, 23);
                composer.updateRememberedValue(next);
            }
            // Clicks are enabled only for unchecked items (z2 is !checked); the pointer modifier
            // stays beneath the click layer in the chain.
            UiModifier clickableModifier = androidx.compose.foundation.a_2.c(pointerInputModifier, z2, null, null, (Fn0) next, 14);
            String label = this.label;
            String note = this.note;
            // The semantics block captures label and note, so a change in either one rebuilds it.
            boolean changed3 = composer.changedObject(label) | composer.changedObject(note);
            Object next2 = composer.rememberedValue();
            if (changed3 || next2 == empty) {
                next2 = new DescriptionSemantics(1, label, note);
                composer.updateRememberedValue(next2);
            }
            UiModifier semanticsModifier = SemanticsModifiers.semantics(clickableModifier, false, (Fn1) next2);
            HorizontalAlign columnAlignment = Alignments.centerHorizontally;

            // The outer column centers its children both vertically and horizontally.
            ColumnPolicy columnMeasure = ColumnPolicies.columnMeasurePolicy(Arrangements.center, columnAlignment, composer, 54);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentLocalMap();
            UiModifier composedModifier = ComposedModifiers.materialize(semanticsModifier, composer);
            NodeFactory nodeFactory = NodeSetters.factory;
            // Standard layout-node sequence: open a reusable node, create it on first insertion or
            // reuse the existing one, then set the measure policy, locals, key hash and modifier.
            // The matching end(true) calls at the bottom close it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Updaters.set(columnMeasure, setMeasurePolicy, composer);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            Updaters.set(localMap, setLocalMap, composer);
            NodeSetter setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            // The composite key hash is written only when the node is new or the remembered hash
            // differs, which avoids redundant node updates.
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), columnKeyHash)) {
                Hashes.updateNode(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash);
            }
            NodeSetter setModifier = NodeSetters.setModifier;
            Updaters.set(composedModifier, setModifier, composer);
            LocalKey typographyLocal = TypographyLocals.local;
            // The label uses the titleMedium style read from the current typography local.
            TextComposables.text(label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((TypographyStyles) composer.consume(typographyLocal)).titleMedium, composer, 0, 0, 65534);
            VerticalAlign alignment = Alignments.centerVertically;
            // The inner row spaces its children with spacedBy(3), centers them vertically and uses
            // the plain modifier, so it carries no gestures of its own.
            RowPolicy rowMeasure = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(3), alignment, composer, 54);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap rowLocalMap = composer.currentLocalMap();
            UiModifier rowModifierComposed = ComposedModifiers.materialize(modifier, composer);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updaters.set(rowMeasure, setMeasurePolicy, composer);
            Updaters.set(rowLocalMap, setLocalMap, composer);
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), rowKeyHash)) {
                Hashes.updateNode(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
            }
            Updaters.set(rowModifierComposed, setModifier, composer);
            // The icon is built lazily in a 24 by 24 viewport from two closed arrow paths filled
            // black, then stored in the static IconCache field so later compositions reuse it.
            VectorImage swapHorizontal = IconCache.swapHoriz;
            if (swapHorizontal == null) {
                VectorImageBuilder imageVectorBuilder = new VectorImageBuilder("Outlined.SwapHoriz", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                SolidColorBrush fillColor = new SolidColorBrush(ColorValues.black);
                PathCommands pathNode = new PathCommands();
                pathNode.moveTo(6.99f, 11.0f);
                pathNode.lineTo(3.0f, 15.0f);
                pathNode.lineToRelative(3.99f, 4.0f);
                pathNode.verticalLineToRelative(-3.0f);
                pathNode.horizontalLineTo(14.0f);
                pathNode.verticalLineToRelative(-2.0f);
                pathNode.horizontalLineTo(6.99f);
                pathNode.verticalLineToRelative(-3.0f);
                pathNode.close();
                pathNode.moveTo(21.0f, 9.0f);
                pathNode.lineToRelative(-3.99f, -4.0f);
                pathNode.verticalLineToRelative(3.0f);
                pathNode.horizontalLineTo(10.0f);
                pathNode.verticalLineToRelative(2.0f);
                pathNode.horizontalLineToRelative(7.01f);
                pathNode.verticalLineToRelative(3.0f);
                pathNode.lineTo(21.0f, 9.0f);
                pathNode.close();
                VectorImageBuilder.addPath(imageVectorBuilder, pathNode.nodes, fillColor);
                swapHorizontal = imageVectorBuilder.build();
                IconCache.swapHoriz = swapHorizontal;
            }
            // The icon is tinted with the palette's onSurfaceVariant color, so the black fill in
            // the vector does not show.
            IconComposables.icon(swapHorizontal, null, androidx.compose.foundation.layout.c_2.j(modifier, 16), ((ColorPalette) composer.consume(ColorPalettes.local)).onSurfaceVariant, composer, 432, 0);
            // The two branches open replace groups with different keys so the composer can tell
            // which branch was taken; with an empty note, no text is emitted.
            if (note.length() > 0) {
                composer.startReplaceGroup(-998783970);
                TextComposables.text(note, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((TypographyStyles) composer.consume(typographyLocal)).labelSmall, composer, 0, 0, 65534);
            } else {
                composer.startReplaceGroup(-897479141);
            }
            // Groups close in reverse order: the replace group first, then the inner row node,
            // then the outer column node.
            composer.end(false);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
