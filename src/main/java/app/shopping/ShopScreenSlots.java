/*
 * Renders one of seven composable bodies for the shopping screen, chosen by variant, from a list
 * of records and one observable state value. Variants 0, 1 and 4 scan the list for the record
 * whose recordId equals the state's current value and show its "name" field, falling back to a
 * fixed label when none matches. Variants 3, 5 and the default read the same state as a Boolean to
 * swap an icon or pick a label. Variant 2 builds a clickable row whose content is a nested
 * instance of this class with variant 3, and variant 6 lays out one chip per "city" record. Each
 * body draws only when the guard call S on the second argument returns true, and otherwise calls
 * V.
 */
package app.shopping;

import androidx.compose.foundation.layout.FillElement;

import java.util.Iterator;
import java.util.List;

import p0.x8;

/**
 * Implements the three-argument d of p5.f_2; every variant returns d5.q_2.a whether or not it drew
 * anything.
 */
public final class ShopScreenSlots implements p5.f_2 {

    // Selects which composable body this instance renders.
    public final int variant;
    /**
     * Elements are cast to GroceryRecord in variants 0, 1, 4 and 6, so every element must be one;
     * variant 3 and the default use only the size.
     */
    public final List cities;
    /**
     * Holds a different kind of value per variant: variants 0, 1 and 4 compare it with recordId,
     * variants 3, 5 and the default cast it to Boolean, and variants 2 and 6 hand it whole to
     * click objects. A non-Boolean value in a Boolean variant throws ClassCastException.
     */
    public final s0.x0_2 selectedCityId;

    public ShopScreenSlots(List properties, s0.x0_2 mutableStateProperties, int variant) {
        this.variant = variant;
        this.cities = properties;
        this.selectedCityId = mutableStateProperties;
    }

    /**
     * Assigns the same fields as the other constructor with the first two parameters in reverse
     * order; Java picks the overload from the static argument types.
     */
    public ShopScreenSlots(s0.x0_2 mutableStateProperties, List properties, int variant) {
        this.variant = variant;
        this.selectedCityId = mutableStateProperties;
        this.cities = properties;
    }

    @Override
    public final Object d(Object t1, Object t2, Object t3) {
        Object cityMatch;
        Object match;
        Object object;
        switch (this.variant) {
            case 0:
                u.c_2 item = (u.c_2) t1;
                s0.r_2 c1 = (s0.r_2) t2;
                int i2 = (Integer) t3;
                q5.j_2.e(item, "$this$item");
                // The guard gets bit 0 of the flags and whether bits 0 and 4 differ from exactly
                // 16: flags 16 give false for the second argument, flags 17 give true.
                if (c1.S(i2 & 1, (i2 & 17) != 16)) {
                    // Linear search that stops at the first record whose recordId matches the
                    // state value by q5.j_2.a; with duplicate ids the earliest one in the list
                    // wins, and with no match object is set to null.
                    Iterator iterator = this.cities.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            object = null;
                            break;
                        } else {
                            object = iterator.next();
                            if (q5.j_2.a(((GroceryRecord) object).recordId, this.selectedCityId.getValue())) {
                                break;
                            }
                        }
                    }
                    GroceryRecord record = (GroceryRecord) object;
                    // No match, including an empty list, shows the fixed label "Achats" instead of
                    // a record name.
                    String cityName = record != null ? record.getValue("name") : "Achats";
                    p0.q8.b(cityName, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((p0.w8) c1.j(x8.a)).g, c1, 0, 0, 65534);
                    s.b_2.d(androidx.compose.foundation.layout.c_2.d(e1.o_2.a, 18), c1);
                } else {
                    c1.V();
                }
                return d5.q_2.a;
            case 1:
                s.c1_2 textButtonProperties = (s.c1_2) t1;
                s0.r_2 c12 = (s0.r_2) t2;
                int i22 = (Integer) t3;
                q5.j_2.e(textButtonProperties, "$this$TextButton");
                // When the bits under mask 6 are unset they become 4 if f reports a change for the
                // scope and 2 otherwise. Example: flags 0 with f false give 2; 2 & 19 is 2, not
                // 18, so the guard's second argument is true.
                if ((i22 & 6) == 0) {
                    i22 |= c12.f(textButtonProperties) ? 4 : 2;
                }
                int dirty = i22;
                if (c12.S(dirty & 1, (dirty & 19) != 18)) {
                    Iterator iterator2 = this.cities.iterator();
                    while (true) {
                        if (!iterator2.hasNext()) {
                            match = null;
                            break;
                        } else {
                            match = iterator2.next();
                            if (q5.j_2.a(((GroceryRecord) match).recordId, this.selectedCityId.getValue())) {
                                break;
                            }
                        }
                    }
                    GroceryRecord record2 = (GroceryRecord) match;
                    String string = record2 != null ? record2.getValue("name") : "Achats";
                    e1.o_2 modifierProperties = e1.o_2.a;
                    // Same lookup as variant 0, but the text also gets the scope-adjusted
                    // modifier, s2.x_2.k and AppFonts.family.
                    p0.q8.b(string, textButtonProperties.a(modifierProperties, false), 0L, 0L, s2.x_2.k, AppFonts.family, 0L, 0L, 0, false, 0, 0, ((p0.w8) c12.j(x8.a)).g, c12, 1769472, 0, 65436);
                    // The icon is built only while the static o4.b0_2.c is null and then stored
                    // there, so later calls reuse the same object instead of rebuilding the path.
                    r1.g_2 icon = o4.b0_2.c;
                    if (icon == null) {
                        r1.e_2 mPath = new r1.e_2("Outlined.ExpandCircleDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i = r1.j0_2.a;
                        l1.l0 fill = new l1.l0(l1.r_2.b);
                        r1.h_2 gl = new r1.h_2();
                        gl.h(15.08f, 9.59f);
                        gl.f(12.0f, 12.67f);
                        gl.f(8.92f, 9.59f);
                        gl.f(7.5f, 11.0f);
                        gl.g(4.5f, 4.5f);
                        gl.g(4.5f, -4.5f);
                        gl.f(15.08f, 9.59f);
                        gl.a();
                        gl.h(12.0f, 2.0f);
                        gl.b(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        gl.c(0.0f, 5.52f, 4.48f, 10.0f, 10.0f, 10.0f);
                        gl.j(10.0f, -4.48f, 10.0f, -10.0f);
                        gl.b(22.0f, 6.48f, 17.52f, 2.0f, 12.0f, 2.0f);
                        gl.a();
                        gl.h(12.0f, 20.0f);
                        gl.c(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f);
                        gl.j(3.58f, -8.0f, 8.0f, -8.0f);
                        gl.j(8.0f, 3.58f, 8.0f, 8.0f);
                        gl.i(16.42f, 20.0f, 12.0f, 20.0f);
                        gl.a();
                        r1.e_2.a(mPath, gl.a, fill);
                        icon = mPath.b();
                        o4.b0_2.c = icon;
                    }
                    p0.i2_2.b(icon, null, androidx.compose.foundation.layout.c_2.j(modifierProperties, 20), 0L, c12, 432, 8);
                } else {
                    c12.V();
                }
                return d5.q_2.a;
            case 2:
                u.c_2 item2 = (u.c_2) t1;
                s0.r_2 c13 = (s0.r_2) t2;
                int i23 = (Integer) t3;
                q5.j_2.e(item2, "$this$item");
                if (c13.S(i23 & 1, (i23 & 17) != 16)) {
                    s.v0_2 pad = p0.c0_2.a;
                    p0.b0_2 colors = p0.c0_2.d(0L, ((p0.d1_2) c13.j(p0.f1_2.a)).q, c13, 13);
                    FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
                    // The click object is cached through P and m0: it is rebuilt only when f
                    // reports the state changed or P returns the sentinel s0.n_2.a, so
                    // recompositions otherwise reuse the same instance.
                    boolean zChanged2 = c13.f(this.selectedCityId);
                    Object compositeKeyHashCode2 = c13.P();
                    if (zChanged2 || compositeKeyHashCode2 == s0.n_2.a) {
                        compositeKeyHashCode2 = new e0.j_2(this.selectedCityId, 16);
                        c13.m0(compositeKeyHashCode2);
                    }
                    e1.r_2 clickable = l2.n_2.a(fillMaxWidth, false, (p5.c_2) compositeKeyHashCode2);
                    s.v0_2 contentPadding = androidx.compose.foundation.layout.b_2.a(0.0f, 18, 1);
                    boolean zChanged3 = c13.f(this.selectedCityId);
                    Object compositeKeyHashCode3 = c13.P();
                    // Same caching rule as above, applied to the second click object,
                    // ShopClickActions.
                    if (zChanged3 || compositeKeyHashCode3 == s0.n_2.a) {
                        compositeKeyHashCode3 = new ShopClickActions(this.selectedCityId, 12);
                        c13.m0(compositeKeyHashCode3);
                    }
                    // The row's content is a nested ShopScreenSlots with variant 3 given this
                    // instance's list and state, so its count label and Boolean icon follow the
                    // same values.
                    p0.p5_2.l((p5.a_2) compositeKeyHashCode3, clickable, false, null, colors, contentPadding, a1.m_2.d(1205746547, new ShopScreenSlots(this.cities, this.selectedCityId, 3), c13), c13, 817889280, 364);
                    p0.p5_2.f(null, 0.0f, 0L, c13, 0, 7);
                } else {
                    c13.V();
                }
                return d5.q_2.a;
            case 3:
                s.c1_2 textButtonProperties2 = (s.c1_2) t1;
                s0.r_2 c14 = (s0.r_2) t2;
                int i24 = (Integer) t3;
                q5.j_2.e(textButtonProperties2, "$this$TextButton");
                if ((i24 & 6) == 0) {
                    i24 |= c14.f(textButtonProperties2) ? 4 : 2;
                }
                int dirty2 = i24;
                if (c14.S(dirty2 & 1, (dirty2 & 19) != 18)) {
                    // The label is built by a4.d_2.k from the prefix "Déjà achetés · " and the
                    // list size, so three records pass 3 with that prefix.
                    String label = a4.d_2.k("Déjà achetés · ", this.cities.size());
                    s2.x_2 bold = s2.x_2.k;
                    s2.o_2 fontFamily = AppFonts.family;
                    o2.m0 m0Var = ((p0.w8) c14.j(x8.a)).h;
                    p0.q8.b(label, textButtonProperties2.a(e1.o_2.a, true), 0L, 0L, bold, fontFamily, 0L, 0L, 0, false, 0, 0, m0Var, c14, 1769472, 0, 65436);
                    // The state is read as a Boolean: true picks the icon from p4.s_2.x(), false
                    // the one from s5.a_2.r().
                    p0.i2_2.b(((Boolean) this.selectedCityId.getValue()).booleanValue() ? p4.s_2.x() : s5.a_2.r(), null, null, 0L, c14, 48, 12);
                } else {
                    c14.V();
                }
                return d5.q_2.a;
            case 4:
                s.c1_2 textButtonProperties3 = (s.c1_2) t1;
                s0.r_2 c15 = (s0.r_2) t2;
                int i25 = (Integer) t3;
                q5.j_2.e(textButtonProperties3, "$this$TextButton");
                if (c15.S(i25 & 1, (i25 & 17) != 16)) {
                    // Same build-once rule as variant 1, with the static v1.c_2.h as the cache.
                    r1.g_2 placeIcon = v1.c_2.h;
                    if (placeIcon == null) {
                        r1.e_2 placeBuilder = new r1.e_2("Outlined.Place", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int pathFillType = r1.j0_2.a;
                        l1.l0 placeFill = new l1.l0(l1.r_2.b);
                        r1.h_2 placePath = new r1.h_2();
                        placePath.h(12.0f, 12.0f);
                        placePath.c(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
                        placePath.j(0.9f, -2.0f, 2.0f, -2.0f);
                        placePath.j(2.0f, 0.9f, 2.0f, 2.0f);
                        placePath.j(-0.9f, 2.0f, -2.0f, 2.0f);
                        placePath.a();
                        placePath.h(18.0f, 10.2f);
                        placePath.b(18.0f, 6.57f, 15.35f, 4.0f, 12.0f, 4.0f);
                        placePath.j(-6.0f, 2.57f, -6.0f, 6.2f);
                        placePath.c(0.0f, 2.34f, 1.95f, 5.44f, 6.0f, 9.14f);
                        placePath.c(4.05f, -3.7f, 6.0f, -6.8f, 6.0f, -9.14f);
                        placePath.a();
                        placePath.h(12.0f, 2.0f);
                        placePath.c(4.2f, 0.0f, 8.0f, 3.22f, 8.0f, 8.2f);
                        placePath.c(0.0f, 3.32f, -2.67f, 7.25f, -8.0f, 11.8f);
                        placePath.c(-5.33f, -4.55f, -8.0f, -8.48f, -8.0f, -11.8f);
                        placePath.b(4.0f, 5.22f, 7.8f, 2.0f, 12.0f, 2.0f);
                        placePath.a();
                        r1.e_2.a(placeBuilder, placePath.a, placeFill);
                        placeIcon = placeBuilder.b();
                        v1.c_2.h = placeIcon;
                    }
                    p0.i2_2.b(placeIcon, null, null, 0L, c15, 48, 12);
                    s.b_2.d(androidx.compose.foundation.layout.c_2.n(e1.o_2.a, 8), c15);
                    // Same first-match lookup as variant 0, but an unmatched state falls back to
                    // "Tout à acheter".
                    Iterator iterator3 = this.cities.iterator();
                    while (true) {
                        if (!iterator3.hasNext()) {
                            cityMatch = null;
                            break;
                        }
                        cityMatch = iterator3.next();
                        if (q5.j_2.a(((GroceryRecord) cityMatch).recordId, this.selectedCityId.getValue())) {
                            break;
                        }
                    }
                    GroceryRecord cityRecordProperties = (GroceryRecord) cityMatch;
                    p0.q8.b(cityRecordProperties != null ? cityRecordProperties.getValue("name") : "Tout à acheter", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, c15, 0, 0, 131070);
                    // Unlike the leading icon, which passes null, this one passes "Choisir un
                    // lieu" as its second argument.
                    p0.i2_2.b(s5.a_2.r(), "Choisir un lieu", null, 0L, c15, 48, 12);
                } else {
                    c15.V();
                }
                return d5.q_2.a;
            case 5:
                s.c1_2 textButtonProperties4 = (s.c1_2) t1;
                s0.r_2 c16 = (s0.r_2) t2;
                int i26 = (Integer) t3;
                q5.j_2.e(textButtonProperties4, "$this$TextButton");
                if ((i26 & 6) == 0) {
                    i26 |= c16.f(textButtonProperties4) ? 4 : 2;
                }
                int dirty3 = i26;
                if (c16.S(dirty3 & 1, (dirty3 & 19) != 18)) {
                    // The count comes from ListDefaults.getRecordsByKey for "city", not the raw
                    // list size that variant 3 uses.
                    String label2 = a4.d_2.k("Gérer les villes · ", ListDefaults.getRecordsByKey("city", this.cities).size());
                    p0.q8.b(label2, textButtonProperties4.a(e1.o_2.a, true), 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, c16, 0, 0, 131068);
                    p0.i2_2.b(((Boolean) this.selectedCityId.getValue()).booleanValue() ? p4.s_2.x() : s5.a_2.r(), null, null, 0L, c16, 48, 12);
                } else {
                    c16.V();
                }
                return d5.q_2.a;
            case 6:
                s.i0_2 flowRow = (s.i0_2) t1;
                s0.r_2 c17 = (s0.r_2) t2;
                int i27 = (Integer) t3;
                q5.j_2.e(flowRow, "$this$FlowRow");
                if (c17.S(i27 & 1, (i27 & 17) != 16)) {
                    boolean zChanged4 = c17.f(this.selectedCityId);
                    Object compositeKeyHashCode4 = c17.P();
                    if (zChanged4 || compositeKeyHashCode4 == s0.n_2.a) {
                        compositeKeyHashCode4 = new ShopChipActions(this.selectedCityId, 2);
                        c17.m0(compositeKeyHashCode4);
                    }
                    // The leading chip uses ListDefaults.leadingChipContent, and its
                    // ShopChipActions click object is cached against the state alone.
                    p0.p5_2.l((p5.a_2) compositeKeyHashCode4, androidx.compose.foundation.layout.c_2.f(e1.o_2.a, 48, 0.0f, 2), false, null, null, null, ListDefaults.leadingChipContent, c17, 805306416, 508);
                    // One chip per returned "city" record, in the returned order; an empty result
                    // leaves only the leading chip.
                    Iterator it = ((List<GroceryRecord>) ListDefaults.getRecordsByKey("city", this.cities)).iterator();
                    while (it.hasNext()) {
                        GroceryRecord cityRecord = (GroceryRecord) it.next();
                        // The non-short-circuit | runs both f and h on every pass, so the click
                        // object is rebuilt when either the state or this record changes.
                        boolean zChanged5 = c17.f(this.selectedCityId) | c17.h(cityRecord);
                        Object compositeKeyHashCode5 = c17.P();
                        if (zChanged5 || compositeKeyHashCode5 == s0.n_2.a) {
                            compositeKeyHashCode5 = new RecordClickActions(cityRecord, this.selectedCityId, 1);
                            c17.m0(compositeKeyHashCode5);
                        }
                        p0.p5_2.l((p5.a_2) compositeKeyHashCode5, null, false, null, null, null, a1.m_2.d(1765418860, new RecordContent(cityRecord, 3), c17), c17, 805306368, 510);
                    }
                } else {
                    c17.V();
                }
                return d5.q_2.a;
            default:
                s.c1_2 textButtonProperties5 = (s.c1_2) t1;
                s0.r_2 c18 = (s0.r_2) t2;
                int i28 = (Integer) t3;
                q5.j_2.e(textButtonProperties5, "$this$Button");
                if (c18.S(i28 & 1, (i28 & 17) != 16)) {
                    // Saving wins first; otherwise the list size chooses the text, e.g. false with
                    // three records gives "Associer les produits", false with one gives "Ajouter
                    // ce magasin".
                    String strR = ((Boolean) this.selectedCityId.getValue()).booleanValue() ? "Enregistrement…" : this.cities.size() == 1 ? "Ajouter ce magasin" : "Associer les produits";
                    p0.q8.b(strR, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, c18, 0, 0, 131070);
                } else {
                    c18.V();
                }
                return d5.q_2.a;
        }
    }
}
