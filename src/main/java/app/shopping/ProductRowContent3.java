/*
 * Draws one product row: a full-width column, tinted when selected, holding a horizontal row. The
 * row starts with either a control bound to onDetails (when showPrice is true) or a selection
 * checkbox, then a weighted text column with the name, an optional details line and an optional
 * note. After that come the optional trailing content, a p0.p5_2.g entry and up to three p0.p5_2.l
 * entries. Each of the three nested layouts is opened by the same call sequence and closed by
 * composer.p(true), in the order text column, row, outer column.
 */
package app.shopping;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import app.factory.CatalogueItemProvider;
import app.text.DeferredAction;

import java.util.ArrayList;
import java.util.regex.Pattern;

import p0.x8;

/**
 * Keeps a row's values and callbacks so d can rebuild the row from them; every field is final and
 * set only in the constructor.
 */
public final class ProductRowContent3 implements p5.f_2 {
    public final boolean isSelected;
    public final GroceryRecord item;
    /**
     * Used in three places: the text column's click action when showPrice is false, the p0.p5_2.g
     * entry, and the retailer and extras entries.
     */
    public final p5.a_2 onClick;
    public final boolean showPrice;
    public final boolean showDetails;
    /**
     * Replaces onClick as the text column's action when showPrice is true, and is wrapped in
     * ActionLambda for the leading control.
     */
    public final p5.a_2 onDetails;
    public final boolean enabled;
    public final p5.a_2 onLongClick;
    /**
     * Shown only as the last candidate in the details line, after the item's own brand and pack
     * fields.
     */
    public final String brand;
    public final String note;

    public ProductRowContent3(boolean isSelected, GroceryRecord item, p5.a_2 onClick, boolean showPrice, boolean showDetails, p5.a_2 onDetails, boolean enabled, p5.a_2 onLongClick, String brand, String note) {
        this.isSelected = isSelected; this.item = item; this.onClick = onClick; this.showPrice = showPrice; this.showDetails = showDetails; this.onDetails = onDetails; this.enabled = enabled; this.onLongClick = onLongClick; this.brand = brand; this.note = note;
    }

    /**
     * Builds the row each time it is invoked and returns d5.q_2.a on every path; the flags in obj3
     * are completed before the skip test uses them.
     */
    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        p5.e_2 trailing = (p5.e_2) obj;
        s0.r_2 composer = (s0.r_2) obj2;
        int intValue = (Integer) obj3;
        // When bits 1–2 (mask 6) are clear, 4 or 2 is added from composer.h(trailing); the
        // completed flags are later forwarded, masked with 14, when trailing is drawn.
        if ((intValue & 6) == 0) {
            intValue |= composer.h(trailing) ? 4 : 2;
        }
        // The second argument is false only when the bits under mask 19 equal exactly 18, e.g.
        // flags 18 give false and flags 20 give true; when composer.S returns false, the else
        // branch calls composer.V() and nothing else runs.
        if (composer.S(intValue & 1, (intValue & 19) != 18)) {
            FillElement fill = androidx.compose.foundation.layout.c_2.a;
            boolean selected = this.isSelected;
            long backgroundColor;
            // Selected rows use color field q of the value read through composer.j, at 0.07 alpha
            // via l1.r_2.b; unselected rows use l1.r_2.k. Both branches call composer.b0 with
            // their own key and then composer.p(false), so the call sequence has the same shape
            // either way.
            if (selected) {
                composer.b0(-1398500875);
                backgroundColor = l1.r_2.b(0.07F, ((p0.d1_2) composer.j(p0.f1_2.a)).q);
                composer.p(false);
            } else {
                composer.b0(-1398499953);
                composer.p(false);
                backgroundColor = l1.r_2.k;
            }
            e1.r_2 background = androidx.compose.foundation.a_2.a(fill, backgroundColor, l1.f0_2.a_3);
            // 8 is reused after the checkbox as the spacer argument, while 12 is passed alongside
            // it here.
            float spacing = 8;
            e1.r_2 padded = androidx.compose.foundation.layout.b_2.h(background, 12, spacing);
            s.c_2 columnArrangement = s.h_2.c;
            e1.h_2 startAlignment = e1.c_2.p;
            s.r_2 columnPolicy = s.p_2.a(columnArrangement, startAlignment, composer, 0);
            // Every layout here is opened in this order: key from composer.T, composer.l(),
            // adapted modifier, composer.f0(), then k(nodeFactory) or p0() depending on
            // composer.S, then measure policy, local map, key and modifier. The row and text
            // column below repeat it exactly.
            int compositeKey = Long.hashCode(composer.T);
            s0.l1_2 localMap = composer.l();
            e1.r_2 adapt = e1.a_2.c(padded, composer);
            d2.k_2.b.getClass();
            d2.i_2 nodeFactory = d2.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            d2.h_2 setMeasurePolicy = d2.j_2.f;
            s0.b_2.w(columnPolicy, setMeasurePolicy, composer);
            d2.h_2 setLocalMap = d2.j_2.e;
            s0.b_2.w(localMap, setLocalMap, composer);
            d2.h_2 setCompositeKey = d2.j_2.g;
            // The key goes to a4.d_2.q only when composer.S is true or q5.j_2.a rejects the pair
            // of it and the slot from composer.P(); otherwise that call is skipped.
            if (composer.S || !q5.j_2.a(composer.P(), compositeKey)) {
                a4.d_2.q(compositeKey, composer, compositeKey, setCompositeKey);
            }
            d2.h_2 setModifier = d2.j_2.d;
            s0.b_2.w(adapt, setModifier, composer);
            e1.i_2 centerVertically = e1.c_2.n;
            s.b1_2 maybeCached = s.z0_2.a(s.h_2.a, centerVertically, composer, 48);
            int rowKey = Long.hashCode(composer.T);
            s0.l1_2 maybeCached2 = composer.l();
            e1.o_2 companion = e1.o_2.a;
            e1.r_2 rowModifier = e1.a_2.c(companion, composer);
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            s0.b_2.w(maybeCached, setMeasurePolicy, composer);
            s0.b_2.w(maybeCached2, setLocalMap, composer);
            if (composer.S || !q5.j_2.a(composer.P(), rowKey)) {
                a4.d_2.q(rowKey, composer, rowKey, setCompositeKey);
            }
            s0.b_2.w(rowModifier, setModifier, composer);
            // showPrice picks the row's mode: true draws p0.t0_2.a bound to onDetails and never a
            // checkbox; false allows the checkbox and lets onClick drive the text column.
            boolean isEditModeContainer = this.showPrice;
            p5.a_2 action = this.onDetails;
            s0.t0_2 empty = s0.n_2.a;
            if (isEditModeContainer) {
                composer.b0(558703384);
                boolean exportLastScan = composer.f(action);
                Object changedSelector = composer.P();
                // The ActionLambda is built once, stored with composer.m0 and reused until
                // composer.f(action) reports true or the slot still holds s0.n_2.a; the
                // CatalogueItemProvider below follows the same pattern keyed on item.
                if (exportLastScan || changedSelector == empty) {
                    changedSelector = new ActionLambda(action, 0);
                    composer.m0(changedSelector);
                }
                p5.c_2 positionInParent = (p5.c_2) changedSelector;
                boolean exportMaxDepth = composer.h(this.item);
                Object cleanupExpired = composer.P();
                if (exportMaxDepth || cleanupExpired == empty) {
                    cleanupExpired = new CatalogueItemProvider(12, this.item);
                    composer.m0(cleanupExpired);
                }
                // The cached provider is passed to l2.n_2.a with the companion modifier, and
                // showDetails is the control's first argument.
                e1.r_2 rowData = l2.n_2.a(companion, false, (p5.c_2) cleanupExpired);
                p0.t0_2.a(this.showDetails, positionInParent, rowData, false, null, composer, 0, 56);
            } else {
                composer.b0(140041432);
            }
            composer.p(false);
            // A deleted item never gets a checkbox, even with showPrice false; enabled is inverted
            // before it is passed, and onLongClick goes in as its callback.
            if (!isEditModeContainer && !this.item.isDeleted()) {
                composer.b0(140087343);
                ShoppingUi.ProductCheckbox(selected, this.item.get("name"), false, !this.enabled, this.onLongClick, composer, 0, 4);
                s.b_2.d(androidx.compose.foundation.layout.c_2.n(companion, spacing), composer);
            } else {
                composer.b0(140188248);
            }
            composer.p(false);
            float productCategory = 1.0f;
            if (productCategory <= 0.0f) {
                t.a_2.a("invalid weight; must be greater than zero");
            }
            // With weight 1 and fill true, the text column takes the row width left over after the
            // leading control and the trailing entries.
            LayoutWeightElement productSearchCursorToMatch = new LayoutWeightElement(productCategory, true);
            // Example: showPrice false gives onClick; showPrice true gives onDetails, the same
            // action the leading control uses.
            p5.a_2 pages = !isEditModeContainer ? this.onClick : action;
            e1.r_2 expandBuildGetActiveFilterOptions = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.a_2.c(productSearchCursorToMatch, false, null, null, pages, 15), 48, 0.0F, 2);
            // The name comes first in style h; the details line and note follow, each only when
            // its condition holds.
            s.r_2 textColumnPolicy = s.p_2.a(s.h_2.e, startAlignment, composer, 6);
            int includeUneditableFields = Long.hashCode(composer.T);
            s0.l1_2 textLocalMap = composer.l();
            e1.r_2 adapt3 = e1.a_2.c(expandBuildGetActiveFilterOptions, composer);
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            s0.b_2.w(textColumnPolicy, setMeasurePolicy, composer);
            s0.b_2.w(textLocalMap, setLocalMap, composer);
            if (composer.S || !q5.j_2.a(composer.P(), includeUneditableFields)) {
                a4.d_2.q(includeUneditableFields, composer, includeUneditableFields, setCompositeKey);
            }
            s0.b_2.w(adapt3, setModifier, composer);
            p0.q8.b(this.item.get("name"), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((p0.w8) composer.j(x8.a)).h, composer, 0, 0, 65534);
            // The details line appears when the retailer field equals one fixed value, or when url
            // matches a fixed product-page prefix followed by letters, digits and hyphens; either
            // condition alone is enough.
            if (this.item.get("retailer").equals("lafourche") || Pattern.compile("https://lafourche\\.fr/products/[a-zA-Z0-9-]+").matcher(this.item.get("url")).matches()) {
                composer.b0(337502254);
                // Candidates are the item's brand, its pack and this.brand, in that order. Entries
                // for which w5.f_2.D returns true are dropped, and the rest go with a middle-dot
                // separator to e5.m_2.c0.
                Iterable maxDepth2 = e5.l_2.V(new String[]{this.item.get("brand"), this.item.get("pack"), this.brand});
                ArrayList parts = new ArrayList<>();
                for (Object part : maxDepth2) {
                    if (!w5.f_2.D((String) part)) {
                        parts.add(part);
                    }
                }
                String excludeProductCategory = e5.m_2.c0(parts, " \u00b7 ", null, null, null, 62);
                // The details line and the note both use style l and color field s.
                o2.m0 detailStyle = ((p0.w8) composer.j(x8.a)).l;
                long preventExpandingBelowEnabled = ((p0.d1_2) composer.j(p0.f1_2.a)).s;
                p0.q8.b(excludeProductCategory, null, preventExpandingBelowEnabled, 0L, null, null, 0L, 0L, 0, false, 0, 0, detailStyle, composer, 0, 0, 65530);
                composer.p(false);
            } else {
                composer.b0(337686766);
                composer.p(false);
            }
            String maxLength = this.note;
            // The note is skipped when w5.f_2.D(note) is true; otherwise it is drawn with the same
            // style and color as the details line.
            if (!w5.f_2.D(maxLength)) {
                composer.b0(337729577);
                o2.m0 noteStyle = ((p0.w8) composer.j(x8.a)).l;
                long minSequenceLength = ((p0.d1_2) composer.j(p0.f1_2.a)).s;
                p0.q8.b(maxLength, null, minSequenceLength, 0L, null, null, 0L, 0L, 0, false, 0, 0, noteStyle, composer, 0, 0, 65530);
                composer.p(false);
            } else {
                composer.b0(337826638);
                composer.p(false);
            }
            // Closes the text column; the next two p(true) calls close the row and then the outer
            // column.
            composer.p(true);
            // trailing is drawn inside the row after the text column, and only the flag bits under
            // mask 14 are passed on.
            if (trailing == null) {
                composer.b0(140832303);
                composer.p(false);
            } else {
                composer.b0(558732306);
                p0.j6_2.a(intValue & 14, trailing, composer, false);
            }
            // Always present: p0.p5_2.g receives onClick and the lambda that a1.m_2.d builds
            // around ProductLabelContent(item, 2).
            p0.p5_2.g(this.onClick, null, false, null, a1.m_2.d(1825825773, new ProductLabelContent(this.item, 2), composer), composer, 196608, 30);
            composer.p(true);
            GroceryRecord offerItem = this.item;
            // The test reduces to "retailer differs from the fixed value, or the item is
            // copyable". So the retailerIconContent entry appears only for a matching-retailer
            // item that is not copyable; a copyable item gets the clipboard entry instead.
            if (!q5.j_2.a(offerItem.get("retailer"), "lafourche") && !ShoppingUi.isCopyable(offerItem) || ShoppingUi.isCopyable(offerItem)) {
                composer.b0(-839055948);
            } else {
                composer.b0(-1135447024);
                p0.p5_2.l(this.onClick, null, false, null, null, null, ListDefaults.retailerIconContent, composer, 805306368, 510);
            }
            composer.p(false);
            if (ShoppingUi.isCopyable(offerItem)) {
                composer.b0(-839008983);
                GroceryRecord item2 = offerItem;
                e2.c1_2 clipboard = (e2.c1_2) composer.j(e2.r1_2.r);
                // Uses | rather than ||, so composer.h runs for both clipboard and item; the
                // DeferredAction is rebuilt when either reports true or the slot holds s0.n_2.a.
                boolean minValue = composer.h(clipboard) | composer.h(item2);
                Object minValue1 = composer.P();
                if (minValue || minValue1 == empty) {
                    minValue1 = new DeferredAction(11, clipboard, item2);
                    composer.m0(minValue1);
                }
                p0.p5_2.l((p5.a_2) minValue1, null, false, null, null, null, ListDefaults.PRICE_STYLE, composer, 805306368, 510);
                composer.p(false);
            } else {
                composer.b0(-838783148);
                composer.p(false);
            }
            // Any non-empty extras map adds one more entry, again wired to onClick.
            if (!offerItem.getExtras().isEmpty()) {
                composer.b0(-1135434870);
                p0.p5_2.l(this.onClick, null, false, null, null, null, ListDefaults.extrasIconContent, composer, 805306368, 510);
            } else {
                composer.b0(-838654188);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.V();
        }
        return d5.q_2.a;
    }
}
