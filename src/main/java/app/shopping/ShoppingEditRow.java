/*
 * Renders one editable shopping line as a padded column. The column holds a row of decrement
 * button, quantity area, increment button and delete button, followed by optional lines for
 * earlier quantities and a hint. The editing holder picks the quantity area: while it reads true,
 * an inline text field takes focus; otherwise a rounded surface shows quantityText through
 * QuantityDisplayContent, which also receives editing. The step buttons and the text field all
 * report through the same onQuantityChange callback, and readOnly disables every control. Each
 * callback object is reused across passes until one of the values it captures changes.
 */
package app.shopping;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.math.BigDecimal;
import java.util.List;

import p0.x8;

public final class ShoppingEditRow implements p5.e_2 {
    public final List previousQuantities;
    public final String hint;
    public final p5.c_2 onQuantityChange;
    /**
     * Target value for the decrement button; null disables that button.
     */
    public final BigDecimal estimate;
    public final boolean readOnly;
    public final String label;
    public final p5.a_2 onDelete;
    public final String quantityText;
    /**
     * Used only on the display path, where it reaches QuantityDisplayContent through s0.b_2.v; the
     * text field shows quantityText instead.
     */
    public final BigDecimal quantityInput;
    /**
     * Target value for the increment button; null disables that button.
     */
    public final BigDecimal nextQuantity;
    /**
     * Boolean holder read on every pass to choose between the text field and the display surface.
     */
    public final s0.x0_2 editing;

    public ShoppingEditRow(List previousQuantities, String hint, p5.c_2 onQuantityChange, BigDecimal estimate,
            boolean readOnly, String label, p5.a_2 onDelete, String quantityText, BigDecimal quantityInput,
            BigDecimal nextQuantity, s0.x0_2 editing) {
        this.previousQuantities = previousQuantities;
        this.hint = hint;
        this.onQuantityChange = onQuantityChange;
        this.estimate = estimate;
        this.readOnly = readOnly;
        this.label = label;
        this.onDelete = onDelete;
        this.quantityText = quantityText;
        this.quantityInput = quantityInput;
        this.nextQuantity = nextQuantity;
        this.editing = editing;
    }

    @Override
    public final Object f(Object composerObj, Object changedObj) {
        s0.r_2 composer = (s0.r_2) composerObj;
        int changed = (Integer) changedObj;
        // The body runs only when shouldCompose is true; otherwise composer.V() is called and the
        // same unit is returned.
        boolean shouldCompose = composer.S(changed & 1, (changed & 3) != 2);
        d5.q_2 unit = d5.q_2.a;
        if (shouldCompose) {
            e1.o_2 modifier = e1.o_2.a;
            e1.r_2 paddedModifier = androidx.compose.foundation.layout.b_2.g(modifier, 6);
            s.r_2 columnPolicy = s.p_2.a(s.h_2.g(4), e1.c_2.p, composer, 6);
            int columnHash = Long.hashCode(composer.T);
            s0.l1_2 columnLocals = composer.l();
            e1.r_2 columnModifier = e1.a_2.c(paddedModifier, composer);
            d2.k_2.b.getClass();
            d2.i_2 nodeFactory = d2.j_2.b;
            // Emits the column layout node.
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            d2.h_2 setMeasurePolicy = d2.j_2.f;
            s0.b_2.w(columnPolicy, setMeasurePolicy, composer);
            d2.h_2 setLocals = d2.j_2.e;
            s0.b_2.w(columnLocals, setLocals, composer);
            d2.h_2 setHash = d2.j_2.g;
            // The hash is written only when composer.S is set or the value from composer.P()
            // differs from columnHash, so an unchanged layout skips that write.
            if (composer.S || !q5.j_2.a(composer.P(), columnHash)) {
                a4.d_2.q(columnHash, composer, columnHash, setHash);
            }
            d2.h_2 setModifier = d2.j_2.d;
            s0.b_2.w(columnModifier, setModifier, composer);
            e1.i_2 centerVertically = e1.c_2.n;
            s.b1_2 rowPolicy = s.z0_2.a(s.h_2.g(2), centerVertically, composer, 54);
            int rowHash = Long.hashCode(composer.T);
            s0.l1_2 rowLocals = composer.l();
            e1.r_2 rowModifier = e1.a_2.c(modifier, composer);
            // Emits the row layout node.
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            s0.b_2.w(rowPolicy, setMeasurePolicy, composer);
            s0.b_2.w(rowLocals, setLocals, composer);
            if (composer.S || !q5.j_2.a(composer.P(), rowHash)) {
                a4.d_2.q(rowHash, composer, rowHash, setHash);
            }
            s0.b_2.w(rowModifier, setModifier, composer);
            p5.c_2 onQuantityChange = this.onQuantityChange;
            boolean callbackChanged = composer.f(onQuantityChange);
            BigDecimal estimate = this.estimate;
            // The decrement action captures estimate and onQuantityChange, so both are keys: a
            // change in either, or the empty marker s0.n_2.a, builds a new AmountAction; otherwise
            // the object from composer.P() is reused.
            boolean lowerChanged = callbackChanged | composer.f(estimate);
            Object lowerAction = composer.P();
            s0.t0_2 empty = s0.n_2.a;
            if (lowerChanged || lowerAction == empty) {
                // Mode 0 marks the decrement side; the increment action below uses the same class
                // with nextQuantity and mode 1.
                lowerAction = new AmountAction(estimate, onQuantityChange, 0);
                composer.m0(lowerAction);
            }
            p5.a_2 onLower = (p5.a_2) lowerAction;
            boolean readOnly = this.readOnly;
            // Enabled only when the row is editable and a decrement target exists; for example,
            // readOnly false with estimate null still gives a disabled button.
            p0.p5_2.g(onLower, null, !readOnly && estimate != null, null, ListDefaults.decrementButtonContent, composer,
                    196608, 26);
            s0.x0_2 editing = this.editing;
            boolean isEditing = (Boolean) editing.getValue();
            String label = this.label;
            p5.a_2 onDelete = this.onDelete;
            String quantityText = this.quantityText;
            // Each branch opens its own group with composer.b0 and closes it with
            // composer.p(false), so keep that pairing when changing either branch.
            if (isEditing) {
                composer.b0(1538480980);
                Object focusObj = composer.P();
                // The focus requester has no keys, so it is created only while the slot is empty
                // and is kept for as long as this branch stays composed.
                if (focusObj == empty) {
                    focusObj = new j1.p_2();
                    composer.m0(focusObj);
                }
                j1.p_2 focusRequester = (j1.p_2) focusObj;
                e2.p2_2 keyboardController = (e2.p2_2) composer.j(e2.r1_2.p);
                boolean keyboardChanged = composer.f(keyboardController);
                Object focusEffect = composer.P();
                // The effect captures the requester and the keyboard controller, so a different
                // controller rebuilds it.
                if (keyboardChanged || focusEffect == empty) {
                    focusEffect = new i0.i_2(focusRequester, keyboardController, null, 5);
                    composer.m0(focusEffect);
                }
                // Runs once when the quantity field enters composition.
                s0.b_2.f(unit, (p5.e_2) focusEffect, composer);
                if (!(1.0F > 0.0)) {
                    t.a_2.a("invalid weight; must be greater than zero");
                }
                // Weight 1 lets the field take the row's spare width between the buttons, and the
                // focus requester is attached so that the effect above can target this field.
                e1.r_2 fieldModifier = androidx.compose.ui.focus.a_2.a(androidx.compose.foundation.layout.c_2.f(new LayoutWeightElement(1.0F,
                        true), 52, 0.0F, 2), focusRequester);
                boolean labelChanged = composer.f(label);
                Object semanticsObj = composer.P();
                if (labelChanged || semanticsObj == empty) {
                    semanticsObj = new LabelSemantics(label, 1);
                    composer.m0(semanticsObj);
                }
                // The semantics lambda captures label and is rebuilt only when label changes.
                e1.r_2 semanticModifier = l2.n_2.a(fieldModifier, false, (p5.c_2) semanticsObj);
                o2.m0 bodyStyle = ((p0.w8) composer.j(x8.a)).h;
                s0.o2_2 localColors = p0.f1_2.a;
                o2.m0 textStyle = o2.m0.a(bodyStyle, ((p0.d1_2) composer.j(localColors)).q, 0L, null, null, 0L, 0L, null,
                        16744446);
                boolean enabled = !readOnly;
                l1.l0 cursorBrush = new l1.l0(((p0.d1_2) composer.j(localColors)).a);
                z.m0 keyboardOptions = new z.m0(9, 115);
                boolean deleteChanged = composer.f(onDelete);
                Object doneObj = composer.P();
                if (deleteChanged || doneObj == empty) {
                    // The keyboard action handler wraps onDelete and is rebuilt only when onDelete
                    // changes.
                    doneObj = new KeyboardActionHandler(onDelete, 1);
                    composer.m0(doneObj);
                }
                p5.c_2 onDone = (p5.c_2) doneObj;
                // The field shows quantityText, sends every edit straight to onQuantityChange and
                // is disabled when readOnly.
                z.i_2.a(quantityText, onQuantityChange, semanticModifier, enabled, false, textStyle, keyboardOptions,
                        new z.l0(onDone, 62), true, 0, 0, null, null, null, cursorBrush,
                        ListDefaults.quantityFieldDecoration, composer, 102236160, 15888);
                composer.p(false);
            } else {
                composer.b0(1539918605);
                // The quantity and an i0.b_2 wrapper around onQuantityChange both pass through
                // s0.b_2.v, so the display content receives s0.x0_2 holders rather than the raw
                // values.
                s0.x0_2 currentQuantity = s0.b_2.v(this.quantityInput, composer);
                boolean changeCallbackChanged = composer.f(onQuantityChange);
                Object refObj = composer.P();
                if (changeCallbackChanged || refObj == empty) {
                    refObj = new i0.b_2(onQuantityChange);
                    composer.m0(refObj);
                }
                s0.x0_2 currentCallback = s0.b_2.v((q5.h_2) refObj, composer);
                float sizePx = ((a3.c_2) composer.j(e2.r1_2.h)).x(26);
                if (!(1.0F > 0.0)) {
                    t.a_2.a("invalid weight; must be greater than zero");
                }
                LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
                long containerColor = ((p0.d1_2) composer.j(p0.f1_2.a)).H;
                // The surface content is built through a1.m_2.d with everything
                // QuantityDisplayContent needs, including the editing holder that selects the text
                // field branch.
                p0.d7.a(element, y.e_2.a(11), containerColor, 0L, 0.0F, 0.0F,
                        a1.m_2.d(2063046369, new QuantityDisplayContent(readOnly, sizePx, currentQuantity,
                                currentCallback, quantityText, label, editing), composer),
                        composer, 12582912, 120);
                composer.p(false);
            }
            boolean upperCallbackChanged = composer.f(onQuantityChange);
            BigDecimal nextQuantity = this.nextQuantity;
            // Keyed on onQuantityChange and nextQuantity in the same way as the decrement action.
            boolean upperChanged = upperCallbackChanged | composer.f(nextQuantity);
            Object upperAction = composer.P();
            if (upperChanged || upperAction == empty) {
                upperAction = new AmountAction(nextQuantity, onQuantityChange, 1);
                composer.m0(upperAction);
            }
            p0.p5_2.g((p5.a_2) upperAction, null, !readOnly && nextQuantity != null, null,
                    ListDefaults.incrementButtonContent, composer, 196608, 26);
            // Delete is enabled whenever the row is editable, whatever the quantities are.
            p0.p5_2.d(onDelete, null, !readOnly, null, null, composer, 1572864);
            // Closes the row; the column stays open for the extra lines below.
            composer.p(true);
            List previousQuantities = this.previousQuantities;
            // Earlier quantities appear only when there are at least two entries, passed to
            // e5.m_2.c0 with " / " as the separator; a single entry such as [2] shows nothing.
            if (previousQuantities.size() > 1) {
                composer.b0(-1824230997);
                p0.q8.b("Anciennes quantit\u00e9s \u00b7 " + e5.m_2.c0(previousQuantities, " / ", null, null, null, 62),
                        null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((p0.w8) composer.j(x8.a)).l, composer, 0,
                        0, 65534);
            } else {
                composer.b0(-716481308);
            }
            composer.p(false);
            String hint = this.hint;
            // The hint line is composed only for a non-empty hint, in the theme's small text
            // style.
            if (hint.length() > 0) {
                composer.b0(-716441628);
                o2.m0 smallStyle = ((p0.w8) composer.j(x8.a)).l;
                p0.q8.b(hint, null, ((p0.d1_2) composer.j(p0.f1_2.a)).w, 0L, null, null, 0L, 0L, 0, false, 0, 0,
                        smallStyle, composer, 0, 0, 65530);
            } else {
                composer.b0(-716349372);
            }
            composer.p(false);
            // Closes the column opened at the start.
            composer.p(true);
            return unit;
        }
        composer.V();
        return unit;
    }
}
