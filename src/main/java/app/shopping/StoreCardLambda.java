/*
 * Renders a tappable store card row and also serves as its restart entry; the constructor chooses
 * which. The four-argument constructor selects case 0, which emits the card's layout nodes
 * directly. The five-argument constructor selects the default case, which re-calls
 * ItemScope.Header with the same store, city, offer count and click action. Case 0 builds a row
 * holding an avatar, a weighted text column and an edit icon, and it opens and closes each layout
 * node by hand through the Composer.
 */
package app.shopping;

import androidx.compose.foundation.layout.LayoutWeightElement;
import function.Action;
import function.Function2;
import icons.IconSet;
import jvm.Checks;
import lang.Unit;
import layout.ColumnPolicies;
import layout.ColumnPolicy;
import layout.RowPolicies;
import layout.RowPolicy;
import layout.Spacing;
import material.FieldValue;
import material.IconKt;
import material.TextKt;
import material.TypographyHolder;
import node.NodeFactory;
import node.NodeOps;
import node.NodeSetter;
import node.UiNode;
import preconditions.Preconditions;
import state.Composer;
import state.CompositionLocal;
import state.LocalValues;
import state.SnapshotState;
import support.NodeHelpers;
import ui.Alignment;
import ui.ComposedModifier;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;

public final class StoreCardLambda implements Function2 {
    // 0: card content, otherwise: recomposition of the whole card
    public final int caseIndex;
    public final CatalogueItem store;
    public final String city;
    public final int offerCount;
    public final Action onClick;

    public StoreCardLambda(CatalogueItem catalogueItem, String string, int n, Action action, int n2) {
        this.caseIndex = 1;
        this.store = catalogueItem;
        this.city = string;
        this.offerCount = n;
        this.onClick = action;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                // Composition runs only when shouldSkip returns true; otherwise skipToGroupEnd
                // keeps the previous row.
                if (composer.shouldSkip(n & 1, (n & 3) != 2)) {
                    Modifier modifier = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.a_2.c(ModifierCompanion.INSTANCE, false, null, null, this.onClick, 15), 16);
                    VerticalAlignment vertical = Alignment.top;
                    // Children of the row are spaced 14 apart and aligned to the top.
                    RowPolicy rowPolicy = RowPolicies.row(Spacing.spacedBy(14), vertical, composer, 54);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalValues localValues = composer.currentLocals();
                    Modifier rowModifier = ComposedModifier.materialize(modifier, composer);
                    UiNode.companion.getClass();
                    NodeFactory factory = NodeOps.factory;
                    // startNode opens the row node. On first composition (inserting) a new node is
                    // created from the factory; otherwise the existing one is reused. The node
                    // must later be closed by a matching endNode(true).
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
                    SnapshotState.set(rowPolicy, setMeasurePolicy, composer);
                    NodeSetter setLocals = NodeOps.setLocals;
                    SnapshotState.set(localValues, setLocals, composer);
                    NodeSetter setHash = NodeOps.setHash;
                    // The hash setter runs only when inserting or when the remembered value
                    // differs from the current key hash, so an unchanged hash costs no write.
                    if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), hashCode)) {
                        NodeHelpers.updateHash(hashCode, composer, hashCode, setHash);
                    }
                    NodeSetter setModifier = NodeOps.setModifier;
                    SnapshotState.set(rowModifier, setModifier, composer);
                    CatalogueItem store = this.store;
                    ItemScope.Avatar(store.getValue("name"), null, null, composer, 0, 6);
                    if (!(1.0F > 0.0)) {
                        Preconditions.illegalArgument("invalid weight; must be greater than zero");
                    }
                    // A weight of 1.0 with fill set to true lets the text column take the width
                    // left after the avatar and the icon.
                    LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
                    ColumnPolicy columnPolicy = ColumnPolicies.column(Spacing.top, Alignment.start, composer, 0);
                    int hashCode1 = Long.hashCode(composer.compoundKeyHash);
                    LocalValues localValues1 = composer.currentLocals();
                    Modifier columnModifier = ComposedModifier.materialize(element, composer);
                    // The column is a second node nested inside the open row, and it uses the same
                    // factory and setters as the row.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    SnapshotState.set(columnPolicy, setMeasurePolicy, composer);
                    SnapshotState.set(localValues1, setLocals, composer);
                    if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), hashCode1)) {
                        NodeHelpers.updateHash(hashCode1, composer, hashCode1, setHash);
                    }
                    SnapshotState.set(columnModifier, setModifier, composer);
                    String string = store.getValue("name");
                    CompositionLocal typography = TypographyHolder.local;
                    TextKt.Text(string, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((FieldValue)composer.consume(typography)).primary, composer, 0, 0, 65534);
                    String city = this.city;
                    // An empty city shows a fixed placeholder text instead of an empty line. The
                    // name uses the primary text style; the city and the count use the secondary
                    // one.
                    TextKt.Text(city.length() == 0 ? "Ville non renseign\u00e9e" : city, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((FieldValue)composer.consume(typography)).secondary, composer, 0, 0, 65534);
                    // Example: an offerCount of 3 renders as "3 offres".
                    TextKt.Text(this.offerCount + " offres", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((FieldValue)composer.consume(typography)).secondary, composer, 0, 0, 65534);
                    // This endNode closes the column, so the icon that follows lands in the row
                    // after the column, not inside it.
                    composer.endNode(true);
                    // The icon's content description is "Modifier " followed by the store name, so
                    // each card's edit icon is labelled with its own store.
                    IconKt.Icon(IconSet.edit(), "Modifier ".concat(store.getValue("name")), null, 0L, composer, 0, 12);
                    // Closes the row opened at the start; every startNode above is matched by
                    // exactly one endNode.
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                // The incoming flags are dropped; updateChangedFlags(1) supplies the value passed
                // to Header.
                int n3 = SnapshotState.updateChangedFlags(1);
                ItemScope.Header(this.store, this.city, this.offerCount, this.onClick, composer, n3);
                return Unit.INSTANCE;
            }
        }
    }

    public StoreCardLambda(Action action, CatalogueItem catalogueItem, String string, int n) {
        this.caseIndex = 0;
        this.onClick = action;
        this.store = catalogueItem;
        this.city = string;
        this.offerCount = n;
    }
}
