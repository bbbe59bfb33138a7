/*
 * Bundles many small two-argument callbacks in one class, and the integer given at construction
 * picks which branch of invoke runs on every call. The composable branches take a Composer and a
 * changed-flags integer. They either emit an icon, a text label or a small laid-out node, or skip
 * the whole group, and they return Unit. Other branches are comparators that order grocery records
 * or category pairs by natural text order. The rest turn a Density plus a value into lists of
 * plainer values through SpanConverters, using Boolean.FALSE to mark unspecified packed values.
 * Instances keep no state beyond the branch selector.
 */
package app.shopping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.factory.Density;
import base.CategoryPair;
import base.Unit;
import common.Util;
import draw.DrawScopeEvent;
import foundation.Arrangement;
import foundation.BoxKt;
import foundation.ColumnKt;
import foundation.ColumnMeasurePolicy;
import function.Function2;
import glyphs.IncreaseIcon;
import graphics.Color;
import graphics.Shadow;
import graphics.SolidColor;
import helpers.KeyHashUpdater;
import iconset.Icons;
import icons.OutlinedIcons;
import input.Holder;
import layout.BoxMeasurePolicy;
import material.ContentColor;
import material.IconKt;
import material.LocalContentColor;
import material.LocalTextStyle;
import material.TextKt;
import material.TextStyle;
import node.CompositeKeyHashSetter;
import node.LayoutNode;
import node.LayoutNodeSetters;
import node.NodeFactory;
import runtime.Checks;
import runtime.ObjectRef;
import spans.ClipboardSpanBuilder;
import spans.Converter;
import spans.PackedSpan;
import spans.SpanConverters;
import spans.SpanRange;
import spans.ValueSpan;
import state.Composer;
import state.CompositionLocalMap;
import state.Updater;
import style.BrushHolder;
import style.Gradient;
import style.OffsetPair;
import style.ShadowStyle;
import textlayout.RangeHolder;
import ui.Alignment;
import ui.Modifier;
import ui.ModifierKt;
import ui.Modifiers;
import units.Offset;
import units.PackedOffset;
import vector.Close;
import vector.DefaultTint;
import vector.HorizontalTo;
import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.MoveTo;
import vector.PathBuilder;
import vector.RelativeHorizontalTo;
import vector.VerticalTo;

public final class ShoppingLambdas implements Function2 {
    /**
     * Branch selector read on every invoke call: values 0 to 28 pick a case, and any other value
     * falls through to the default DrawScopeEvent branch. Because it is final, one instance always
     * runs the same branch.
     */
    public final int kind;

    public ShoppingLambdas(int i) {
        this.kind = i;
    }

    /**
     * Always selects branch 14, the scrolling column with the remaining-items message; neither map
     * is read or kept.
     */
    public ShoppingLambdas(Map map, Map map2) {
        this.kind = 14;
    }

    @Override // function.Function2
    public final Object invoke(Object p0, Object p1) {
        // p0 and p1 are cast per branch, so the caller must pass the argument types the chosen
        // kind expects or a ClassCastException is thrown; composable branches also unbox p1, so a
        // null flags value fails there.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                // shouldExecute receives bit 0 of the flags and whether the low two bits differ
                // from 2; when it returns false nothing is emitted and skipToGroupEnd moves the
                // composer past this group, the same pattern every composable branch below
                // repeats.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ImageVector imageVector = OutlinedIcons.remove;
                    // The vector is built only on first use and then stored in the static
                    // OutlinedIcons.remove field, so later calls reuse the same ImageVector.
                    if (imageVector == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Remove", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int tint = DefaultTint.color;
                        SolidColor fill = new SolidColor(Color.Black);
                        // Path nodes are listed by hand in a 24 by 24 viewport: a move, horizontal
                        // segments, one vertical segment, then Close to shut the outline, filled
                        // with solid black.
                        ArrayList nodes = new ArrayList<>(32);
                        nodes.add(new MoveTo(19.0f, 13.0f));
                        nodes.add(new HorizontalTo(5.0f));
                        nodes.add(new RelativeHorizontalTo(-2.0f));
                        nodes.add(new VerticalTo(14.0f));
                        nodes.add(new RelativeHorizontalTo(2.0f));
                        nodes.add(Close.INSTANCE);
                        // The path is added to the builder before build, so the cached vector
                        // contains it.
                        ImageVectorBuilder.addPath(builder, nodes, fill);
                        imageVector = builder.build();
                        OutlinedIcons.remove = imageVector;
                    }
                    // Diminuer is the content description the Icon receives for accessibility.
                    IconKt.Icon(imageVector, "Diminuer", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p0;
                int intValue2 = (Integer) p1;
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // IncreaseIcon.get supplies the vector here, so this branch does no caching of
                    // its own.
                    IconKt.Icon(IncreaseIcon.get(), "Augmenter", null, 0L, composer2, 48, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p0;
                int intValue3 = (Integer) p1;
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    IconKt.Icon(Icons.save(), "Enregistrer", null, 0L, composer3, 48, 12);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) p0;
                int intValue4 = (Integer) p1;
                if (composer4.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    // paddedModifier comes from b_2.j with 16 as the only non-zero float argument.
                    Modifier paddedModifier = androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.c_2.c, 0.0f, 0.0f, 16, 0.0f, 11);
                    // Alignment.Center places the single text label in the middle of the box.
                    BoxMeasurePolicy rememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Center, false);
                    // The 64-bit compound key is folded to an int with Long.hashCode, which XORs
                    // the high and low halves; a key of 0x0000000100000002 gives 3.
                    int currentCompositeKeyHash = Long.hashCode(composer4.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalMap = composer4.getCurrentCompositionLocalMap();
                    Modifier materialize = ModifierKt.materialize(paddedModifier, composer4);
                    LayoutNode.Companion.getClass();
                    NodeFactory nodeFactory = LayoutNodeSetters.Constructor;
                    // Node emission must keep this order: startReusableNode, then createNode when
                    // the composer is inserting or useNode to reuse the existing node, then the
                    // setters, then end(true) to close the node.
                    composer4.startReusableNode();
                    if (composer4.inserting) {
                        composer4.createNode(nodeFactory);
                    } else {
                        composer4.useNode();
                    }
                    // Each Updater.set applies its value through the named setter on the current
                    // node; measure policy and composition locals are written before the modifier.
                    Updater.set(rememberBoxMeasurePolicy, LayoutNodeSetters.SetMeasurePolicy, composer4);
                    Updater.set(currentCompositionLocalMap, LayoutNodeSetters.SetCompositionLocalMap, composer4);
                    CompositeKeyHashSetter compositeKeyHashSetter = LayoutNodeSetters.SetCompositeKeyHash;
                    // The key hash is pushed only when the node is new or the remembered hash
                    // differs, so an unchanged value is not rewritten on recomposition.
                    if (composer4.inserting || !Checks.areEqual(composer4.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                        KeyHashUpdater.update(currentCompositeKeyHash, composer4, currentCompositeKeyHash, compositeKeyHashSetter);
                    }
                    Updater.set(materialize, LayoutNodeSetters.SetModifier, composer4);
                    // Colour and text style are read from the LocalContentColor and LocalTextStyle
                    // composition locals, so the label follows whatever values enclose this box.
                    TextKt.Text("Retirer", null, ((ContentColor) composer4.consume(LocalContentColor.local)).color, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((TextStyle) composer4.consume(LocalTextStyle.local)).value, composer4, 6, 0, 65530);
                    // end(true) closes the node opened by startReusableNode; without it the
                    // composer's group nesting would stay open.
                    composer4.end(true);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) p0;
                int intValue5 = (Integer) p1;
                if (composer5.shouldExecute(intValue5 & 1, (intValue5 & 3) != 2)) {
                    // Label-only branches like this one differ from each other only in the string;
                    // every styling argument is left at 0 or null.
                    TextKt.Text("Remplacer mon code d’accès", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer5, 6, 0, 131070);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) p0;
                int intValue6 = (Integer) p1;
                if (composer6.shouldExecute(intValue6 & 1, (intValue6 & 3) != 2)) {
                    TextKt.Text("Nouveau code d’accès", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer6, 6, 0, 131070);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) p0;
                int intValue7 = (Integer) p1;
                if (composer7.shouldExecute(intValue7 & 1, (intValue7 & 3) != 2)) {
                    // No content description is passed, so this icon carries no accessibility
                    // label.
                    IconKt.Icon(OutlinedIcons.get(), null, null, 0L, composer7, 48, 12);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) p0;
                int intValue8 = (Integer) p1;
                if (composer8.shouldExecute(intValue8 & 1, (intValue8 & 3) != 2)) {
                    // The back arrow follows the same lazy pattern as branch 0, cached in
                    // Util.backArrow after its first build.
                    ImageVector imageVector2 = Util.backArrow;
                    if (imageVector2 == null) {
                        ImageVectorBuilder builder2 = new ImageVectorBuilder("AutoMirrored.Outlined.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int tint2 = DefaultTint.color;
                        SolidColor fill2 = new SolidColor(Color.Black);
                        // This branch uses PathBuilder calls instead of a hand-filled list;
                        // pathBuilder.nodes is what addPath receives after close.
                        PathBuilder pathBuilder = new PathBuilder();
                        pathBuilder.moveTo(20.0f, 11.0f);
                        pathBuilder.horizontalTo(7.83f);
                        pathBuilder.relativeLineTo(5.59f, -5.59f);
                        pathBuilder.lineTo(12.0f, 4.0f);
                        pathBuilder.relativeLineTo(-8.0f, 8.0f);
                        pathBuilder.relativeLineTo(8.0f, 8.0f);
                        pathBuilder.relativeLineTo(1.41f, -1.41f);
                        pathBuilder.lineTo(7.83f, 13.0f);
                        pathBuilder.horizontalTo(20.0f);
                        pathBuilder.verticalTo(-2.0f);
                        pathBuilder.close();
                        ImageVectorBuilder.addPath(builder2, pathBuilder.nodes, fill2);
                        imageVector2 = builder2.build();
                        Util.backArrow = imageVector2;
                    }
                    IconKt.Icon(imageVector2, "Retour", null, 0L, composer8, 48, 12);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) p0;
                int intValue9 = (Integer) p1;
                if (composer9.shouldExecute(intValue9 & 1, (intValue9 & 3) != 2)) {
                    TextKt.Text("Quantité", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer9, 6, 0, 131070);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) p0;
                int intValue10 = (Integer) p1;
                if (composer10.shouldExecute(intValue10 & 1, (intValue10 & 3) != 2)) {
                    TextKt.Text("Note pour ces achats", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer10, 6, 0, 131070);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) p0;
                int intValue11 = (Integer) p1;
                if (composer11.shouldExecute(intValue11 & 1, (intValue11 & 3) != 2)) {
                    TextKt.Text("Nom du nouveau magasin", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer11, 6, 0, 131070);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) p0;
                int intValue12 = (Integer) p1;
                if (composer12.shouldExecute(intValue12 & 1, (intValue12 & 3) != 2)) {
                    // The euro sign is part of the label string itself, not added by the field.
                    TextKt.Text("Prix facultatif (€)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer12, 6, 0, 131070);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) p0;
                int intValue13 = (Integer) p1;
                if (composer13.shouldExecute(intValue13 & 1, (intValue13 & 3) != 2)) {
                    TextKt.Text("Prix du conditionnement. Laissez vide si vous ne le connaissez pas.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer13, 6, 0, 131070);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                // Comparator branch: it passes both records' name fields to compareNatural and
                // returns that result unchanged as the comparison value.
                GroceryRecord groceryRecord = (GroceryRecord) p0;
                GroceryRecord groceryRecord2 = (GroceryRecord) p1;
                ObjectRef sharedRef = TextMatcher.sharedRef;
                return TextMatcher.compareNatural(groceryRecord.getField("name"), groceryRecord2.getField("name"));
            case 14:
                Composer composer14 = (Composer) p0;
                int intValue14 = (Integer) p1;
                if (composer14.shouldExecute(intValue14 & 1, (intValue14 & 3) != 2)) {
                    // The column scrolls vertically with a scroll state remembered in this
                    // composition, so the position is kept across recompositions.
                    Modifier scrollModifier = Util.verticalScroll(Modifiers.base, Util.rememberScrollState(composer14), true);
                    // Children stack from the top and are centered horizontally.
                    ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer14, 0);
                    int currentCompositeKeyHash2 = Long.hashCode(composer14.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalMap2 = composer14.getCurrentCompositionLocalMap();
                    Modifier materialize2 = ModifierKt.materialize(scrollModifier, composer14);
                    LayoutNode.Companion.getClass();
                    NodeFactory nodeFactory2 = LayoutNodeSetters.Constructor;
                    composer14.startReusableNode();
                    if (composer14.inserting) {
                        composer14.createNode(nodeFactory2);
                    } else {
                        composer14.useNode();
                    }
                    Updater.set(columnMeasurePolicy, LayoutNodeSetters.SetMeasurePolicy, composer14);
                    Updater.set(currentCompositionLocalMap2, LayoutNodeSetters.SetCompositionLocalMap, composer14);
                    CompositeKeyHashSetter compositeKeyHashSetter2 = LayoutNodeSetters.SetCompositeKeyHash;
                    if (composer14.inserting || !Checks.areEqual(composer14.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                        KeyHashUpdater.update(currentCompositeKeyHash2, composer14, currentCompositeKeyHash2, compositeKeyHashSetter2);
                    }
                    Updater.set(materialize2, LayoutNodeSetters.SetModifier, composer14);
                    TextKt.Text("Ces articles restent à acheter dans votre liste.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer14, 6, 0, 131070);
                    // A replaceable group is opened and at once closed with nothing inside, then
                    // end(true) closes the column node itself; the two end calls must stay in this
                    // order.
                    composer14.startReplaceableGroup(2133531568);
                    composer14.end(false);
                    composer14.end(true);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                // Orders category pairs by their value field cast to String; a value that is not a
                // String throws ClassCastException.
                CategoryPair categoryPair = (CategoryPair) p0;
                CategoryPair categoryPair2 = (CategoryPair) p1;
                ObjectRef sharedRef2 = TextMatcher.sharedRef;
                return TextMatcher.compareNatural((String) categoryPair.value, (String) categoryPair2.value);
            case 16:
                GroceryRecord groceryRecord3 = (GroceryRecord) p0;
                GroceryRecord groceryRecord4 = (GroceryRecord) p1;
                ObjectRef sharedRef3 = TextMatcher.sharedRef;
                // Same comparison as branch 13, on the name field of both records.
                return TextMatcher.compareNatural(groceryRecord3.getField("name"), groceryRecord4.getField("name"));
            case 17:
                // Returns the value currently read from the holder's state; p0 is ignored.
                return ((Holder) p1).state.read();
            case 18:
                ClipboardSpanBuilder clipboardSpanBuilder = (ClipboardSpanBuilder) p1;
                // Saves a clipboard span builder as a two-element list: its text as is, then its
                // builder converted with the plain converter under the given density.
                return Util.listOf(new Object[]{clipboardSpanBuilder.text, SpanConverters.convert(clipboardSpanBuilder.builder, SpanConverters.plain, (Density) p0)});
            case 19:
                ShadowStyle shadowStyle = (ShadowStyle) p1;
                // Only the colour is kept from a shadow style; the Density argument is not used.
                return shadowStyle.color;
            case 20:
                Gradient gradient = (Gradient) p1;
                // A gradient becomes a two-element list, start first and end second.
                return Util.listOf(new Float[]{gradient.start, gradient.end});
            case 21:
                Density density = (Density) p0;
                OffsetPair offsetPair = (OffsetPair) p1;
                Converter offsetSaver = SpanConverters.offsetSaver;
                // Both ends are wrapped in Offset and converted with offsetSaver, giving a list of
                // start then end.
                return Util.listOf(new Object[]{SpanConverters.convert(new Offset(offsetPair.start), offsetSaver, density), SpanConverters.convert(new Offset(offsetPair.end), offsetSaver, density)});
            case 22:
                RangeHolder rangeHolder = (RangeHolder) p1;
                // Only the start of the range is kept.
                return rangeHolder.start;
            case 23:
                ValueSpan valueSpan = (ValueSpan) p1;
                // color stays raw, while value goes through the fontStyle converter under the
                // given density.
                return Util.listOf(new Object[]{valueSpan.color, SpanConverters.convert(valueSpan.value, SpanConverters.fontStyle, (Density) p0)});
            case 24:
                BrushHolder brushHolder = (BrushHolder) p1;
                return brushHolder.brush;
            case 25:
                Density density2 = (Density) p0;
                List list = (List) p1;
                // The result is presized to the input length and filled in the same order, so an
                // empty list yields an empty list.
                ArrayList arrayList = new ArrayList<>(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    arrayList.add(SpanConverters.convert((SpanRange) list.get(i), SpanConverters.rangeSaver, density2));
                }
                return arrayList;
            case 26:
                PackedSpan packedSpan = (PackedSpan) p1;
                // The packed long is split into its high and low 32-bit halves as ints; for packed
                // = (3L << 32) | 7 the list is [3, 7]. A low half whose top bit is set comes back
                // negative after the int cast.
                return Util.listOf(new Integer[]{(int) (packedSpan.packed >> 32), (int) (packedSpan.packed & 0xffffffffL)});
            case 27:
                Density density3 = (Density) p0;
                Shadow shadow = (Shadow) p1;
                // A shadow becomes three entries: its colour through colorSaver, its offset
                // wrapped as a DrawScopeEvent through eventSaver, and the blur radius unchanged.
                return Util.listOf(new Object[]{SpanConverters.convert(new Color(shadow.color), SpanConverters.colorSaver, density3), SpanConverters.convert(new DrawScopeEvent(shadow.offset), SpanConverters.eventSaver, density3), shadow.blurRadius});
            case 28:
                Offset offset = (Offset) p1;
                long unspecified = Offset.Unspecified;
                // An offset equal to Offset.Unspecified is saved as Boolean.FALSE instead of a
                // list.
                if (offset != null && Offset.sameValue(offset.packedValue, unspecified)) {
                    return Boolean.FALSE;
                }
                return Util.listOf(new Object[]{Offset.getValue(offset.packedValue), new PackedOffset(Offset.getType(offset.packedValue))});
            default:
                // Each half of the packed long is read back as float bits, high 32 bits first and
                // low 32 bits second; halves 0x3F800000 and 0x40000000 give [1.0, 2.0].
                DrawScopeEvent event = (DrawScopeEvent) p1;
                // 9205357640488583168L packs two NaN halves
                return (event != null && DrawScopeEvent.sameValue(event.packedValue, 9205357640488583168L)) ? Boolean.FALSE
                        : Util.listOf(new Float[]{Float.intBitsToFloat((int) (event.packedValue >> 32)), Float.intBitsToFloat((int) (event.packedValue & 0xffffffffL))});
        }
    }
}
