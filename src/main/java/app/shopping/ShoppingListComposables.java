/*
 * Draws category chips, a header card, shop cards and pantry icons with Compose, and holds a font
 * family built from three bundled font resources. Each composable opens a group with its own key
 * on the composer and folds per-argument comparison codes into a dirty int. It then either draws
 * or calls V, depending on composer.S. Afterwards it stores, in the d field of the scope returned
 * by composer.t(), an object built from the same arguments and the original changed value.
 * Category-dependent colours and drawables both come from the key given by
 * CategoryUtils.toCategory.
 */
package app.shopping;

import androidx.compose.foundation.layout.LayoutWeightElement;

import callbacks.SemanticsLambda;
import o0.d8;
import o0.j8;
import o0.k8;
import o0.u6;
import widgets.WidgetLambda;

import studio.beldavan.groceries.R;

public abstract class ShoppingListComposables {

    /**
     * Pairs each of three font resources with an r2.t_2 constant and combines them into a single
     * r2.m_2 family.
     */
    public static final r2.m_2 nunitoFamily = new r2.m_2(b5.l_2.I(new r2.y_2[]{p5.a_2.b(R.font.nunito_400, r2.t_2.h), p5.a_2.b(R.font.nunito_600, r2.t_2.j), p5.a_2.b(R.font.nunito_800, r2.t_2.l)}));

    /**
     * Chip for a category and its count. canAdd chooses only the colour, while onClick, selected,
     * category and count go to the ShopItemContent body.
     */
    public static final void categoryChip(String category, int count, boolean selected, boolean canAdd, m5.a_2 onClick, r0.r_2 composer, int changed) {
        long color;
        n5.j_2.e(category, "name");
        n5.j_2.e(onClick, "toggle");
        composer.c0(-2080078853);
        // Each argument owns a three-bit slot and contributes a higher or a lower code. For
        // example, category gives 4 when composer.f(category) is true and 2 otherwise, count gives
        // 32 or 16, and so on up to onClick with 16384 or 8192.
        int dirty = changed | (composer.f(category) ? 4 : 2) | (composer.d(count) ? 32 : 16) | (composer.g(selected) ? 256 : 128) | (composer.g(canAdd) ? 2048 : 1024) | (composer.h(onClick) ? 16384 : 8192);
        // The mask 9363 keeps bit 0, bit 1 and the lower code bit of each slot. The comparison is
        // false only when bit 0 is clear and every lower bit (2, 16, 128, 1024, 8192) is set, as
        // when all five checks return false and changed is 0.
        if (composer.S(dirty & 1, (dirty & 9363) != 9362)) {
            String key = CategoryUtils.toCategory(category);
            // Ten keys fall into two colour groups, and any other key, such as vegetables or
            // spices, takes the default pair. Within each pair, canAdd true picks the first ARGB
            // value and false the second.
            switch (key) {
                case "fruit":
                case "alternatives":
                case "household":
                case "nonfood":
                    color = k1.e0_2.d(canAdd ? 4283971392L : 4294432467L);
                    break;
                case "protein":
                case "canned":
                case "wrappers":
                case "bottles":
                case "other":
                case "dry":
                    color = k1.e0_2.d(canAdd ? 4282272056L : 4292731854L);
                    break;
                default:
                    color = k1.e0_2.d(canAdd ? 4284695348L : 4294957753L);
                    break;
            }
            y.d_2 shape = y.e_2.a(14);
            // ShopItemContent gets onClick, selected, category and count; canAdd affects only the
            // colour chosen above.
            u6.a(androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.c_2.a, 0.0f, 10, 0.0f, 0.0f, 13), shape, color, 0L, 0.0f, 0.0f, null, z0.i_2.d(-1662056000, new ShopItemContent(onClick, selected, category, count), composer), composer, 12582918, 120);
        } else {
            composer.V();
        }
        r0.r1_2 scope = composer.t();
        if (scope != null) {
            // The stored object receives the caller's changed, not dirty, so a repeat call starts
            // from the same flags.
            scope.d = new ConfirmDialog(category, count, selected, canAdd, onClick, changed);
        }
    }

    /**
     * Header card for a record with its name and count, drawn with a colour read through
     * composer.j(o0.d1_2.a).
     */
    public static final void editableHeader(GroceryRecord city, String name, int count, m5.a_2 onEdit, r0.r_2 composer, int changed) {
        n5.j_2.e(onEdit, "edit");
        composer.c0(-1155610074);
        int dirty = changed | (composer.h(city) ? 4 : 2) | (composer.f(name) ? 32 : 16) | (composer.d(count) ? 256 : 128) | (composer.h(onEdit) ? 2048 : 1024);
        // Four slots give mask 1171 (1+2+16+128+1024) and target 1170 (2+16+128+1024), built the
        // same way as in categoryChip.
        if (composer.S(dirty & 1, (dirty & 1171) != 1170)) {
            u6.a(androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.c_2.a, 0.0f, 6, 1), y.e_2.a(14), ((o0.b1_2) composer.j(o0.d1_2.a)).I, 0L, 0.0f, 0.0f, null, z0.i_2.d(-1818049855, new CityCardContent(onEdit, city, name, count), composer), composer, 12582918, 120);
        } else {
            composer.V();
        }
        r0.r1_2 scope = composer.t();
        if (scope != null) {
            // CityCardContent serves both as the body, taking onEdit first, and as the restart
            // object, taking the arguments in call order plus changed.
            scope.d = new CityCardContent(city, name, count, onEdit, changed);
        }
    }

    /**
     * Card for one shop. A column holds a header row with an optional toggle, a clickable name and
     * title block, an open button and an edit button. Below the row come the notes, an items
     * button and a trailing o0.g5_2.f call.
     */
    public static final void shopCard(GroceryRecord shop, String title, String location, boolean expanded, boolean canToggle, m5.a_2 onToggle, m5.a_2 onOpen, m5.a_2 onDelete, r0.r_2 composer, int changed) {
        n5.j_2.e(title, "shops");
        n5.j_2.e(location, "summary");
        n5.j_2.e(onToggle, "pick");
        n5.j_2.e(onOpen, "add");
        n5.j_2.e(onDelete, "edit");
        composer.c0(1892495611);
        // Eight three-bit slots. The mask 4793491 is bits 0 and 1 plus each slot's lower code bit,
        // tested as in categoryChip.
        int dirty = changed | (composer.h(shop) ? 4 : 2) | (composer.f(title) ? 32 : 16) | (composer.f(location) ? 256 : 128) | (composer.g(expanded) ? 2048 : 1024) | (composer.g(canToggle) ? 16384 : 8192) | (composer.h(onToggle) ? 131072 : 65536) | (composer.h(onOpen) ? 1048576 : 524288) | (composer.h(onDelete) ? 8388608 : 4194304);
        if (composer.S(dirty & 1, (dirty & 4793491) != 4793490)) {
            // Outer column
            d1.r_2 paddedModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.a, 12, 8);
            d1.h_2 alignment = d1.c_2.p;
            s.r_2 columnPolicy = s.p_2.a(s.h_2.c, alignment, composer, 0);
            int hash = Long.hashCode(composer.T);
            r0.m1_2 locals = composer.l();
            d1.r_2 columnModifier = d1.a_2.c(paddedModifier, composer);
            c2.k_2.a.getClass();
            c2.i_2 nodeFactory = c2.j_2.b;
            // Every layout node follows this order: e0, then k(nodeFactory) when composer.S is set
            // and o0 otherwise, then policy, locals, hash and modifier. A later p(true) closes
            // each node: first the text column, then the row, then the outer column.
            composer.e0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            r0.b_2.v(columnPolicy, c2.j_2.f, composer);
            r0.b_2.v(locals, c2.j_2.e, composer);
            c2.h_2 setHash = c2.j_2.g;
            // The hash is written only for a fresh node or when the stored value differs from it.
            if (composer.S || !n5.j_2.a(composer.P(), Integer.valueOf(hash))) {
                b.b_2.p(hash, composer, hash, setHash);
            }
            r0.b_2.v(columnModifier, c2.j_2.d, composer);
            // Header row
            s.a1_2 rowPolicy = s.z0_2.a(s.h_2.a, d1.c_2.n, composer, 48);
            int rowHash = Long.hashCode(composer.T);
            r0.m1_2 rowLocals = composer.l();
            d1.r_2 rowModifier = d1.a_2.c(d1.o_2.a, composer);
            composer.e0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            r0.b_2.v(rowPolicy, c2.j_2.f, composer);
            r0.b_2.v(rowLocals, c2.j_2.e, composer);
            if (composer.S || !n5.j_2.a(composer.P(), Integer.valueOf(rowHash))) {
                b.b_2.p(rowHash, composer, rowHash, setHash);
            }
            r0.b_2.v(rowModifier, c2.j_2.d, composer);
            // Each b0 key paired with p(false) makes a conditional branch its own group, so the
            // composer can tell which branch ran.
            if (expanded) {
                composer.b0(1949594627);
                // 458752 covers onToggle's whole slot, and equality with 131072 means the slot
                // holds exactly the higher code. In that case the ActionCallback is rebuilt;
                // otherwise the stored one is reused unless it is r0.n_2.a.
                boolean toggleChanged = (dirty & 458752) == 131072;
                Object remembered = composer.P();
                if (toggleChanged || remembered == r0.n_2.a) {
                    remembered = new ActionCallback(onToggle, 1);
                    composer.l0(remembered);
                }
                m5.c_2 onCheckedChange = (m5.c_2) remembered;
                // The semantics lambda is rebuilt only when composer.h(shop) is true or the stored
                // value is r0.n_2.a.
                boolean shopChanged = composer.h(shop);
                Object semantics = composer.P();
                if (shopChanged || semantics == r0.n_2.a) {
                    semantics = new SemanticsLambda(8, shop);
                    composer.l0(semantics);
                }
                // (dirty >> 12) & 14 moves canToggle's code into the first slot; for example,
                // 16384 becomes 4 and 8192 becomes 2.
                o0.s0_2.a(canToggle, onCheckedChange, k2.m_2.a(d1.o_2.a, false, (m5.c_2) semantics), false, null, composer, (dirty >> 12) & 14, 56);
                composer.p(false);
            } else {
                composer.b0(301487501);
                composer.p(false);
            }
            if (!(1.0f > 0.0)) {
                t.a_2.a("invalid weight; must be greater than zero");
            }
            // A click runs onToggle when the card is expanded and onOpen otherwise. The weight of
            // 1.0f with fill true gives this block the row's remaining width.
            d1.r_2 clickableModifier = androidx.compose.foundation.a_2.c(new LayoutWeightElement(1.0f, true), null, null, expanded ? onToggle : onOpen, 15);
            // 48 is passed both to c_2.f for this column and to c_2.j for the open button.
            float minSize = (float) 48;
            d1.r_2 textColumnModifier = androidx.compose.foundation.layout.c_2.f(clickableModifier, minSize, 0.0f, 2);
            s.r_2 textColumnPolicy = s.p_2.a(s.h_2.e, alignment, composer, 6);
            int textHash = Long.hashCode(composer.T);
            r0.m1_2 textLocals = composer.l();
            d1.r_2 textModifier = d1.a_2.c(textColumnModifier, composer);
            composer.e0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            r0.b_2.v(textColumnPolicy, c2.j_2.f, composer);
            r0.b_2.v(textLocals, c2.j_2.e, composer);
            if (composer.S || !n5.j_2.a(composer.P(), Integer.valueOf(textHash))) {
                b.b_2.p(textHash, composer, textHash, setHash);
            }
            r0.b_2.v(textModifier, c2.j_2.d, composer);
            String shopName = shop.getString("name");
            r0.p2_2 typography = k8.a;
            d8.b(shopName, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((j8) composer.j(typography)).h, composer, 0, 0, 65534);
            // The title line is drawn only when t5.f_2.g0(title) is false. (dirty >> 3) & 14 moves
            // the title's code into the first slot, turning 32 into 4.
            if (t5.f_2.g0(title)) {
                composer.b0(1360765431);
            } else {
                composer.b0(1367544914);
                n2.n0_2 bodyStyle = ((j8) composer.j(typography)).l;
                d8.b(title, null, ((o0.b1_2) composer.j(o0.d1_2.a)).s, 0L, null, null, 0L, 0L, 0, false, 0, 0, bodyStyle, composer, (dirty >> 3) & 14, 0, 65530);
            }
            composer.p(false);
            composer.p(true);
            // The open button appears only for an unlocked, collapsed shop. Its content receives
            // location and shop, and (dirty >> 18) & 14 moves onOpen's code, turning 1048576 into
            // 4.
            if (shop.isLocked() || expanded) {
                composer.b0(301487501);
            } else {
                composer.b0(1949611819);
                o0.g5_2.d(onOpen, androidx.compose.foundation.layout.c_2.j(d1.o_2.a, minSize), false, null, null, z0.i_2.d(-469078201, new WidgetLambda(6, location, shop), composer), composer, ((dirty >> 18) & 14) | 1572912);
            }
            composer.p(false);
            z0.d_2 editContent = z0.i_2.d(782197682, new PriceLabelContent(shop, 5), composer);
            // Shifts onDelete's code down, turning 8388608 into 4. The same flags serve the items
            // button below, which also calls onDelete.
            int editFlags = (dirty >> 21) & 14;
            o0.g5_2.g(onDelete, null, false, null, editContent, composer, editFlags | 196608);
            composer.p(true);
            // The notes are read twice, once for the g0 test and once for drawing.
            if (t5.f_2.g0(shop.getString("notes"))) {
                composer.b0(-1907239951);
            } else {
                composer.b0(-1723859632);
                d8.b(shop.getString("notes"), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((j8) composer.j(typography)).l, composer, 0, 0, 65534);
            }
            composer.p(false);
            // The items button appears only when the shop has at least one item.
            if (shop.getItems().isEmpty()) {
                composer.b0(-1907239951);
            } else {
                composer.b0(-1723856371);
                o0.g5_2.k(onDelete, null, false, null, null, null, ChoiceScreenKt.itemsButtonContent, composer, editFlags | 805306368, 510);
            }
            composer.p(false);
            composer.p(true);
            o0.g5_2.f(null, 0.0f, ((o0.b1_2) composer.j(o0.d1_2.a)).B, composer, 0, 3);
        } else {
            composer.V();
        }
        r0.r1_2 scope = composer.t();
        if (scope != null) {
            // Receives the caller's changed so the card is redrawn from the same flags.
            scope.d = new ShopCardRestart(shop, title, location, expanded, canToggle, onToggle, onOpen, onDelete, changed);
        }
    }

    /**
     * Draws a category's pantry drawable with 56 passed to c_2.j on d1.o_2.a. The caller's
     * modifier is not used while drawing.
     */
    public static final void pantryIcon(String category, d1.r_2 modifier, r0.r_2 composer, int changed) {
        int drawable;
        n5.j_2.e(category, "name");
        composer.c0(-669436509);
        // 48 always sets both codes of the modifier slot, so only category's code and changed
        // affect the test. With changed 0 and composer.f false, dirty is 50, and 50 & 19 is 18,
        // giving false.
        int dirty = (composer.f(category) ? 4 : 2) | changed | 48;
        if (composer.S(dirty & 1, (dirty & 19) != 18)) {
            d1.r_2 iconModifier = androidx.compose.foundation.layout.c_2.j(d1.o_2.a, 56);
            String key = CategoryUtils.toCategory(category);
            // Fifteen keys have their own drawable. The key other, and any unlisted key, uses
            // pantry_other.
            switch (key) {
                case "alternatives":
                    drawable = R.drawable.pantry_alternatives;
                    break;
                case "apero":
                    drawable = R.drawable.pantry_apero;
                    break;
                case "bottles":
                    drawable = R.drawable.pantry_bottles;
                    break;
                case "breakfast":
                    drawable = R.drawable.pantry_breakfast;
                    break;
                case "canned":
                    drawable = R.drawable.pantry_canned;
                    break;
                case "dessert":
                    drawable = R.drawable.pantry_dessert;
                    break;
                case "dry":
                    drawable = R.drawable.pantry_dry;
                    break;
                case "fruit":
                    drawable = R.drawable.pantry_fruit;
                    break;
                case "household":
                    drawable = R.drawable.pantry_household;
                    break;
                case "nonfood":
                    drawable = R.drawable.pantry_nonfood;
                    break;
                case "protein":
                    drawable = R.drawable.pantry_protein;
                    break;
                case "sauces":
                    drawable = R.drawable.pantry_sauces;
                    break;
                case "spices":
                    drawable = R.drawable.pantry_spices;
                    break;
                case "vegetables":
                    drawable = R.drawable.pantry_vegetables;
                    break;
                case "wrappers":
                    drawable = R.drawable.pantry_wrappers;
                    break;
                default:
                    drawable = R.drawable.pantry_other;
                    break;
            }
            m4.b0_2.b(n4.t_2.C(drawable, composer), iconModifier, null, null, 0.0f, composer, 432);
            // The restart scope keeps the sized modifier that was drawn.
            modifier = iconModifier;
        } else {
            composer.V();
        }
        r0.r1_2 scope = composer.t();
        if (scope != null) {
            // modifier holds the caller's value when the draw was skipped and the sized one after
            // drawing.
            scope.d = new WidgetLambda(changed, 5, category, modifier);
        }
    }
}
