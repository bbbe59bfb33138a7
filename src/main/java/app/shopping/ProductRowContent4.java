/*
 * Composable content for one product row: a button showing the unit, whose click runs
 * QuantityAction, and an anchored popup shown when a record is selected. The caller supplies the
 * title, the unit text, whether the row is an item, the callbacks and four state holders. The
 * selected holder decides whether the popup appears, and the expanded holder disables the button
 * while it is true. Each callback object is stored in the composer's slots and rebuilt only when
 * one of its inputs reports a change.
 */
package app.shopping;

import app.coroutine.SelectionHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Called with a composer and an integer of change flags; always returns Unit.
 */
public final class ProductRowContent4 implements Function2 {
    public final String $title;
    public final boolean $isItem;
    public final String $unit;
    public final RowCallbacks callbacks;
    public final s0.x0_2 onDelete;
    public final s0.x0_2 onEdit;
    public final s0.x0_2 onToggle;
    public final s0.x0_2 quantity;

    public ProductRowContent4(String str, String str2, boolean z, s0.x0_2 mutableState2, RowCallbacks rowCallbacks, s0.x0_2 mutableState22, s0.x0_2 mutableState23, s0.x0_2 mutableState24) {
        this.$title = str;
        this.$unit = str2;
        this.$isItem = z;
        this.quantity = mutableState2;
        this.callbacks = rowCallbacks;
        this.onEdit = mutableState22;
        this.onDelete = mutableState23;
        this.onToggle = mutableState24;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s0.r_2 composer = (s0.r_2) obj;
        int flags = (Integer) obj2;
        // The body runs only when this check on the flags passes; otherwise composer.V() is called
        // and nothing is emitted.
        if (composer.S(flags & 1, (flags & 3) != 2)) {
            b2.p0_2 measurePolicy = s.k_2.d(e1.c_2.d, false);
            int compoundKeyHash = Long.hashCode(composer.T);
            s0.l1_2 localMap = composer.l();
            e1.o_2 modifier = e1.o_2.a;
            e1.r_2 materialized = e1.a_2.c(modifier, composer);
            d2.k_2.b.getClass();
            d2.i_2 constructor = d2.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.p0();
            }
            s0.b_2.w(measurePolicy, d2.j_2.f, composer);
            s0.b_2.w(localMap, d2.j_2.e, composer);
            d2.h_2 setHash = d2.j_2.g;
            if (composer.S || !Intrinsics.areEqual(composer.P(), Integer.valueOf(compoundKeyHash))) {
                a4.d_2.q(compoundKeyHash, composer, compoundKeyHash, setHash);
            }
            s0.b_2.w(materialized, d2.j_2.d, composer);
            s0.x0_2 expanded = this.onToggle;
            // The button is disabled while the expanded holder is true.
            boolean enabled = !(Boolean) expanded.getValue();
            e1.r_2 sized = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.o(modifier, 0.0F, 122,
                    1), 48, 0.0F, 2);
            String title = this.$title;
            boolean titleChanged = composer.f(title);
            String unit = this.$unit;
            boolean textChanged = titleChanged | composer.f(unit);
            boolean isItem = this.$isItem;
            boolean semanticsChanged = textChanged | composer.g(isItem);
            Object semantics = composer.P();
            s0.t0_2 empty = s0.n_2.a;
            // The semantics handler is rebuilt and stored when title, unit or isItem changed, or
            // when the stored value is the marker in empty.
            if (semanticsChanged || semantics == empty) {
                semantics = new SelectionHandler(3, title, unit, isItem);
                composer.m0(semantics);
            }
            e1.r_2 withSemantics = l2.n_2.a(sized, false, (Function1) semantics);
            s.v0_2 defaultPadding = p0.c0_2.a;
            long containerColor;
            // Item rows and other rows take their container and content colours from different
            // fields of the same value read from the composer.
            if (isItem) {
                composer.b0(-359063971);
                containerColor = ((p0.d1_2) composer.j(p0.f1_2.a)).c;
                composer.p(false);
            } else {
                composer.b0(-359061532);
                containerColor = ((p0.d1_2) composer.j(p0.f1_2.a)).H;
                composer.p(false);
            }
            long contentColor;
            if (isItem) {
                composer.b0(-359058209);
                contentColor = ((p0.d1_2) composer.j(p0.f1_2.a)).d;
                composer.p(false);
            } else {
                composer.b0(-359055722);
                contentColor = ((p0.d1_2) composer.j(p0.f1_2.a)).q;
                composer.p(false);
            }
            p0.b0_2 colors = p0.c0_2.d(containerColor, contentColor, composer, 12);
            s.v0_2 padding = androidx.compose.foundation.layout.b_2.a(10, 0.0F, 2);
            boolean itemChanged = composer.g(isItem);
            s0.x0_2 selected = this.quantity;
            boolean selectedChanged = itemChanged | composer.f(selected);
            RowCallbacks callbacks = this.callbacks;
            boolean callbacksChanged = selectedChanged | composer.h(callbacks);
            s0.x0_2 editState = this.onEdit;
            boolean editChanged = callbacksChanged | composer.f(editState);
            s0.x0_2 deleteState = this.onDelete;
            boolean clickChanged = editChanged | composer.f(deleteState);
            Object onClick = composer.P();
            // QuantityAction is rebuilt when isItem, the selected holder, the callbacks, or the
            // edit or delete holder report a change.
            if (clickChanged || onClick == empty) {
                onClick = new QuantityAction(isItem, callbacks, selected, editState, deleteState);
                composer.m0(onClick);
            }
            p0.p5_2.l((Function0) onClick, withSemantics, enabled, null, colors, padding,
                    a1.m_2.d(-817417648, new LabeledIconButtonContent(unit, isItem), composer), composer, 817889280, 360);
            CatalogueItem selectedRecord = (CatalogueItem) selected.getValue();
            // With no selected record, the group is opened and closed with nothing inside, so no
            // popup is composed.
            if (selectedRecord == null) {
                composer.b0(1754627479);
                composer.p(false);
            } else {
                composer.b0(1754627480);
                String unitLabel;
                // Unit 'item' is shown as 'pièce'; every other unit goes through
                // SyncUtils.unitLabel.
                if (selectedRecord.getValue("unit").equals("item")) {
                    unitLabel = "pièce";
                } else {
                    Object fieldNames = SyncUtils.frenchFieldNames;
                    unitLabel = SyncUtils.unitLabel(selectedRecord.getValue("unit"));
                }
                s0.o2_2 localDensity = e2.r1_2.h;
                // Offsets of 8 and 6 are converted to ints through the value read from
                // localDensity.
                int offsetX = ((a3.c_2) composer.j(localDensity)).N(8);
                int offsetY = ((a3.c_2) composer.j(localDensity)).N(6);
                boolean offsetChanged = composer.d(offsetX) | composer.d(offsetY);
                Object provider = composer.P();
                // The position provider is rebuilt only when either converted offset changes.
                if (offsetChanged || provider == empty) {
                    provider = new AnchoredPopupPositionProvider(offsetX, offsetY);
                    composer.m0(provider);
                }
                AnchoredPopupPositionProvider positionProvider = (AnchoredPopupPositionProvider) provider;
                boolean dismissChanged = composer.f(expanded) | composer.f(selected);
                Object onDismiss = composer.P();
                // The dismiss action is bound to the expanded and selected holders and is rebuilt
                // when the check on either holder reports a change.
                if (dismissChanged || onDismiss == empty) {
                    onDismiss = new NavigationStateAction(expanded, selected, 16);
                    composer.m0(onDismiss);
                }
                // The popup content receives the unit label, the callbacks, and the edit, delete,
                // selected and expanded holders.
                e3.n_2.a(positionProvider, (Function0) onDismiss, new e3.c0_2(14),
                        a1.m_2.d(682146902, new ShoppingLambdaWrapper(unitLabel, callbacks, editState, deleteState, selected, expanded), composer),
                        composer, 3456, 0);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
