/*
 * Draws one grocery row inside an item scope: a rounded, padded, clickable row holding a tag icon,
 * the title filling the free width, a count of the items and an icon that shows the checked state.
 * The fields captured in the constructor are read on every call. The click action, the row
 * semantics and the count semantics are kept in the composer and rebuilt only when the fields they
 * capture change. The method always returns d5.q_2.a.
 */
package app.shopping;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.List;
import java.util.Map;

import p0.x8;

public final class GroceryItemRow implements p5.f_2 {

    public final s0.x0_2 selection;
    public final boolean checked;
    public final String name;
    public final SettingsState callbacks;
    public final String title;
    public final List items;
    public final Map iconsByKey;
    public final d5.i_2 entry;

    public GroceryItemRow(s0.x0_2 selection, boolean checked, String name, SettingsState callbacks, String title, List items, Map iconsByKey, d5.i_2 entry) {
        this.selection = selection;
        this.checked = checked;
        this.name = name;
        this.callbacks = callbacks;
        this.title = title;
        this.items = items;
        this.iconsByKey = iconsByKey;
        this.entry = entry;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        u.c_2 itemScope = (u.c_2) obj;
        s0.r_2 composer = (s0.r_2) obj2;
        int intValue = (Integer) obj3;
        q5.j_2.e(itemScope, "$this$item");
        // The row is drawn unless S allows a skip, and its answer depends on bit 0 of intValue and
        // on whether bits 0 and 4 give exactly 16. For example, 17 & 17 = 17 is not 16, so true is
        // passed.
        if (composer.S(intValue & 1, (intValue & 17) != 16)) {
            e1.r_2 m = androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.c_2.a, 0.0F, 16, 0.0F, 0.0F, 13);
            float i = 12;
            e1.r_2 clipped = p4.s_2.q(m, y.e_2.a(i));
            s0.o2_2 colorScheme = p0.f1_2.a;
            e1.r_2 f = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.a_2.a(clipped, ((p0.d1_2) composer.j(colorScheme)).r, l1.f0_2.a_3), 48, 0.0F, 2);
            l2.i_2 role = new l2.i_2(0);
            // The single | makes all four comparison calls run every time. A new ItemClickAction
            // is built when any of them reports a change, or when P returns the empty marker
            // because nothing is cached yet.
            boolean f2 = composer.f(this.selection) | composer.g(this.checked) | composer.f(this.name) | composer.h(this.callbacks);
            Object P = composer.P();
            s0.t0_2 empty = s0.n_2.a;
            if (f2 || P == empty) {
                P = new ItemClickAction(this.checked, this.name, this.callbacks, this.selection);
                composer.m0(P);
            }
            e1.r_2 clickable = androidx.compose.foundation.a_2.c(f, false, null, role, (p5.a_2) P, 11);
            // The row semantics depend only on title, items and checked, so a change to name or
            // callbacks keeps the cached object.
            boolean semanticsChanged = composer.f(this.title) | composer.h(this.items) | composer.g(this.checked);
            Object semantics = composer.P();
            if (semanticsChanged || semantics == empty) {
                semantics = new app.semantics.ItemSemantics(1, this.title, this.items, this.checked);
                composer.m0(semantics);
            }
            e1.r_2 q2 = androidx.compose.foundation.layout.b_2.h(l2.n_2.a(clickable, true, (p5.c_2) semantics), i, 8);
            s.b1_2 a = s.z0_2.a(s.h_2.g(i), e1.c_2.n, composer, 54);
            int compositeKeyHash = Long.hashCode(composer.T);
            s0.l1_2 localMap = composer.l();
            e1.r_2 c = e1.a_2.c(q2, composer);
            d2.k_2.b.getClass();
            d2.i_2 constructor = d2.j_2.b;
            // This opens a layout node. When composer.S is set, a new node is built from
            // constructor, otherwise the current one is reused. The node stays open until p(true)
            // below, so every path through this branch must reach that call.
            composer.f0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.p0();
            }
            s0.b_2.w(a, d2.j_2.f, composer);
            s0.b_2.w(localMap, d2.j_2.e, composer);
            d2.h_2 setCompositeKeyHash = d2.j_2.g;
            // The key hash is written only while inserting or when the stored value differs from
            // compositeKeyHash.
            if (composer.S || !q5.j_2.a(composer.P(), Integer.valueOf(compositeKeyHash))) {
                a4.d_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            s0.b_2.w(c, d2.j_2.d, composer);
            e1.o_2 modifier = e1.o_2.a;
            e1.r_2 j = androidx.compose.foundation.layout.c_2.j(modifier, 32);
            // If there is no record for entry.d, or the record has no icon value, TagIcon gets an
            // empty string.
            GroceryRecord groceryRecord = (GroceryRecord) this.iconsByKey.get(this.entry.d);
            String icon = groceryRecord != null ? groceryRecord.getValue("icon") : null;
            ListComposablesKt.TagIcon(this.title, j, icon == null ? "" : icon, composer, 48, 0);
            if (!(1.0F > 0.0)) {
                t.a_2.a("invalid weight; must be greater than zero");
            }
            // The fill flag true lets the title take all the width left between the icon and the
            // count.
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            p0.q8.b(this.title, element, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((p0.w8) composer.j(x8.a)).i, composer, 0, 0, 65532);
            // The count is the list size, so a list of 3 items shows "3".
            String valueOf = String.valueOf(this.items.size());
            p0.w8 typography = (p0.w8) composer.j(x8.a);
            o2.m0 labelStyle = typography.l;
            long j2 = ((p0.d1_2) composer.j(colorScheme)).s;
            // The count semantics are rebuilt only when items changes.
            boolean h = composer.h(this.items);
            Object P2 = composer.P();
            if (h || P2 == empty) {
                P2 = new app.factory.CatalogueItemProvider(11, this.items);
                composer.m0(P2);
            }
            p0.q8.b(valueOf, l2.n_2.a(modifier, false, (p5.c_2) P2), j2, 0L, null, null, 0L, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 65528);
            // The icon is chosen by checked and drawn at size 20.
            p0.i2_2.b(this.checked ? x4.f_2.z() : s5.a_2.r(), null, androidx.compose.foundation.layout.c_2.j(modifier, 20), 0L, composer, 432, 8);
            composer.p(true);
        } else {
            // When skipped, V keeps the output from the last call.
            composer.V();
        }
        return d5.q_2.a;
    }
}
