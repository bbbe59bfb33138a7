/*
 * Implements a single two-argument function whose body is chosen by kind. It covers four
 * composable bodies: a category header row, a reset button, a list of items still to buy, and a
 * per-list summary line. It also covers a drag-position update, a scroll-consumption step, and two
 * bodies that forward to layout functions. The three constructors only fill first, second and
 * third, and each case casts them to the types it needs. Composable cases read arg1 as the
 * composer and arg2 as the changed flags.
 */
package app.shopping;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import o0.d8;
import o0.j8;
import o0.k8;

/** Several lambda bodies merged into one class; {@code kind} selects the one that runs. */
public final class ShoppingLambda implements m5.e_2 {

    /**
     * Values 0 to 6 each have their own case in d; any other value runs the default body.
     */
    public final int kind;

    /**
     * The fourth int is not stored. The typed first and third match the modifier and content read
     * by case 6 and the default case.
     */
    public ShoppingLambda(d1.r_2 first, Object second, z0.d_2 third, int ignored, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public ShoppingLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Always builds kind 1. The first argument goes into third, which case 1 reads as enableJgbd,
     * so argument order differs from field order.
     */
    public ShoppingLambda(r0.y0_2 third, r0.y0_2 first, r0.y0_2 second) {
        this.kind = 1;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Meaning depends on kind; each case casts first, second and third itself, so a mismatched
     * kind fails with a ClassCastException.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    @Override
    public final Object d(Object arg1, Object arg2) {
        // Cases 0 to 4 return a5.o_2.a directly; cases 5, 6 and default break and reach the same
        // return at the end.
        switch (kind) {
        case 0: {
            ArrayList categories = (ArrayList) first;
            String subtitle = (String) second;
            r0.o2_2 expanded = (r0.y0_2) third;
            r0.r_2 composer = (r0.r_2) arg1;
            int changed = (Integer) arg2;
            // The low bits of changed go to composer.S; when it returns false nothing is emitted
            // and composer.V() runs instead.
            if (composer.S(changed & 1, (changed & 3) != 2)) {
                d1.r_2 rowModifier = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.b_2.i(d1.o_2.a, 0.0f, 12, 1), 48, 0.0f, 2);
                d1.i_2 verticalAlignment = d1.c_2.n;
                s.a1_2 rowPolicy = s.z0_2.a(s.h_2.g(16), verticalAlignment, composer, 54);
                // The hash is compared later with composer.P() so the hash setter runs only on
                // insertion or when the stored value differs.
                int keyHash = Long.hashCode(composer.T);
                r0.m1_2 locals = composer.l();
                d1.r_2 materializedRow = d1.a_2.c(rowModifier, composer);
                c2.k_2.a.getClass();
                c2.i_2 nodeFactory = c2.j_2.b;
                // When the composer's S flag is set, a new node is made from nodeFactory;
                // otherwise the existing node is reused through o0().
                composer.e0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                // Setters run in a fixed order: measure policy, locals, the conditional key hash,
                // then the materialized modifier.
                c2.h_2 policySetter = c2.j_2.f;
                r0.b_2.v(rowPolicy, policySetter, composer);
                c2.h_2 localsSetter = c2.j_2.e;
                r0.b_2.v(locals, localsSetter, composer);
                c2.h_2 hashSetter = c2.j_2.g;
                if (composer.S || !n5.j_2.a(composer.P(), keyHash)) {
                    b.b_2.p(keyHash, composer, keyHash, hashSetter);
                }
                c2.h_2 modifierSetter = c2.j_2.d;
                r0.b_2.v(materializedRow, modifierSetter, composer);
                // The weight is the constant 1.0f, so this check never reports an error.
                if (!(1.0f > 0.0)) {
                    t.a_2.a("invalid weight; must be greater than zero");
                }
                // Weight 1 with fill set lets the text column take the row's remaining width,
                // beside the icon drawn after it.
                LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0f, true);
                s.r_2 columnPolicy = s.p_2.a(s.h_2.g(4), d1.c_2.p, composer, 6);
                int columnKeyHash = Long.hashCode(composer.T);
                r0.m1_2 columnLocals = composer.l();
                d1.r_2 materializedColumn = d1.a_2.c(layoutWeightElement, composer);
                composer.e0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                r0.b_2.v(columnPolicy, policySetter, composer);
                r0.b_2.v(columnLocals, localsSetter, composer);
                if (composer.S || !n5.j_2.a(composer.P(), columnKeyHash)) {
                    b.b_2.p(columnKeyHash, composer, columnKeyHash, hashSetter);
                }
                r0.b_2.v(materializedColumn, modifierSetter, composer);
                // An empty list gives plain "Catégories"; otherwise b.b_2.k builds the suffix from
                // " · " and the list size.
                String title = "Catégories" + (categories.isEmpty() ? "" : b.b_2.k(" · ", categories.size()));
                r0.p2_2 localTypography = k8.a;
                d8.b(title, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((j8) composer.j(localTypography)).i, composer, 0, 0, 65534);
                n2.n0_2 subtitleStyle = ((j8) composer.j(localTypography)).l;
                // The subtitle colour comes from the s field of the value provided by o0.d1_2.a.
                d8.b(subtitle, null, ((o0.b1_2) composer.j(o0.d1_2.a)).s, 0L, null, null, 0L, 0L, 2, false, 1, 0, subtitleStyle, composer, 0, 3120, 55290);
                // The first p(true) closes the weighted column and the one after the icon closes
                // the row.
                composer.p(true);
                // The icon depends on the expanded state, so toggling it recomposes this row with
                // the other icon.
                o0.e2.b(((Boolean) expanded.getValue()).booleanValue() ? m4.b0_2.B() : n4.t_2.t(), null, null, 0L, composer, 48, 12);
                composer.p(true);
            } else {
                composer.V();
            }
            return a5.o_2.a;
        }
        case 1: {
            r0.y0_2 enableJgbd = (r0.y0_2) third;
            r0.y0_2 sourceBitmap = (r0.y0_2) first;
            r0.y0_2 exportHighResEnabled = (r0.y0_2) second;
            r0.r_2 composer = (r0.r_2) arg1;
            int changed = (Integer) arg2;
            if (composer.S(changed & 1, (changed & 3) != 2)) {
                // Uses | rather than || so every f call runs against its slot, and a change in any
                // of the three states rebuilds the callback.
                boolean statesChanged = composer.f(enableJgbd) | composer.f(sourceBitmap) | composer.f(exportHighResEnabled);
                Object onClick = composer.P();
                // r0.n_2.a marks an empty slot. Otherwise the cached callback from the last
                // composition is reused, and l0 stores a new one.
                if (statesChanged || onClick == r0.n_2.a) {
                    onClick = new FormResetAction(enableJgbd, sourceBitmap, exportHighResEnabled, 4);
                    composer.l0(onClick);
                }
                o0.g5_2.k((m5.a_2) onClick, null, false, null, null, null, ChoiceScreenKt.resetButtonContent, composer, 805306368, 510);
            } else {
                composer.V();
            }
            return a5.o_2.a;
        }
        case 2: {
            ArrayList items = (ArrayList) first;
            LinkedHashMap records = (LinkedHashMap) second;
            LinkedHashMap availability = (LinkedHashMap) third;
            r0.r_2 composer = (r0.r_2) arg1;
            int changed = (Integer) arg2;
            if (composer.S(changed & 1, (changed & 3) != 2)) {
                // The column is wrapped with a scroll state that is remembered through the
                // composer.
                n.l1_2 scrollState = n4.t_2.E(composer);
                d1.o_2 baseModifier = d1.o_2.a;
                d1.r_2 scrollModifier = n4.t_2.I(baseModifier, scrollState, true);
                s.r_2 columnPolicy = s.p_2.a(s.h_2.c, d1.c_2.p, composer, 0);
                int keyHash = Long.hashCode(composer.T);
                r0.m1_2 locals = composer.l();
                d1.r_2 materializedColumn = d1.a_2.c(scrollModifier, composer);
                c2.k_2.a.getClass();
                c2.i_2 nodeFactory = c2.j_2.b;
                composer.e0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                r0.b_2.v(columnPolicy, c2.j_2.f, composer);
                r0.b_2.v(locals, c2.j_2.e, composer);
                c2.h_2 hashSetter = c2.j_2.g;
                if (composer.S || !n5.j_2.a(composer.P(), keyHash)) {
                    b.b_2.p(keyHash, composer, keyHash, hashSetter);
                }
                r0.b_2.v(materializedColumn, c2.j_2.d, composer);
                d8.b("Ces articles restent à acheter dans votre liste.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                // Opens a group around the item loop that the p(false) after the loop closes.
                composer.b0(-1084472164);
                int size = items.size();
                int index = 0;
                while (index < size) {
                    Object element = items.get(index);
                    index++;
                    GroceryRecord record = (GroceryRecord) element;
                    // records is keyed by the record's product field. A missing product or a null
                    // name both give an empty name line.
                    GroceryRecord product = (GroceryRecord) records.get(record.getFieldValue("product"));
                    String availabilityText = null;
                    String name = product != null ? product.getFieldValue("name") : null;
                    if (name == null) {
                        name = "";
                    }
                    n2.n0_2 nameStyle = ((j8) composer.j(k8.a)).h;
                    d8.b(name, androidx.compose.foundation.layout.b_2.j(baseModifier, 0.0f, 16, 0.0f, 0.0f, 13), 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, nameStyle, composer, 48, 0, 65532);
                    // An empty availability list is turned into null, so missing and empty lists
                    // both end in the fallback text.
                    List entries = (List) availability.get(record.getFieldValue("product"));
                    if (entries != null) {
                        entries = entries.isEmpty() ? null : entries;
                    }
                    // Each branch opens its own group key so the composer keeps their slots apart;
                    // the shared p(false) below closes whichever was opened.
                    if (entries == null) {
                        composer.b0(-322363780);
                    } else {
                        composer.b0(682337829);
                        // The lookup is rebuilt only when records changes, so the same map keeps
                        // the cached lookup.
                        boolean recordsChanged = composer.h(records);
                        Object nameLookup = composer.P();
                        if (recordsChanged || nameLookup == r0.n_2.a) {
                            nameLookup = new app.ui.compose.ProductNameLookup(5, records);
                            composer.l0(nameLookup);
                        }
                        // Passes the entries, the separator " / " and the lookup to b5.m_2.j0,
                        // which builds the availability text.
                        availabilityText = b5.m_2.j0(entries, " / ", null, null, (m5.c_2) nameLookup, 30);
                    }
                    composer.p(false);
                    if (availabilityText == null) {
                        availabilityText = "Disponibilité non renseignée";
                    }
                    d8.b(availabilityText, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                composer.p(false);
                composer.p(true);
            } else {
                composer.V();
            }
            return a5.o_2.a;
        }
        case 3: {
            List groceryOperations = (List) first;
            GroceryRecord listItem = (GroceryRecord) second;
            r0.o2_2 currentListName = (r0.y0_2) third;
            r0.r_2 composer = (r0.r_2) arg1;
            int changed = (Integer) arg2;
            // Counts entries that are not archived, not done, and whose list field equals the list
            // item's id.
            int pendingCount = 0;
            if (composer.S(changed & 1, (changed & 3) != 2)) {
                if (!groceryOperations.isEmpty()) {
                    for (GroceryRecord record : (List<GroceryRecord>) groceryOperations) {
                        if (record.kind.equals("entry")) {
                            if (!record.isArchived() && !record.isDone() && record.getFieldValue("list").equals(listItem.id)) {
                                pendingCount++;
                                // The counter only grows by one, so a negative value means it
                                // wrapped past Integer.MAX_VALUE.
                                if (pendingCount < 0) {
                                    throw new ArithmeticException("Count overflow has happened.");
                                }
                            }
                        }
                    }
                }
                // For example, 3 pending entries on the current list give "3 à acheter · Liste
                // actuelle"; for any other list the suffix is dropped.
                String summary = pendingCount + " à acheter" + (n5.j_2.a((String) currentListName.getValue(), listItem.id) ? " · Liste actuelle" : "");
                d8.b(summary, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
                composer.V();
            }
            return a5.o_2.a;
        }
        case 4: {
            p.d0_2 node = (p.d0_2) first;
            n5.t_2 lastPosition = (n5.t_2) second;
            x1.d_2 tracker = (x1.d_2) third;
            w1.s_2 change = (w1.s_2) arg1;
            j1.b_2 offset = (j1.b_2) arg2;
            // Reads the node's current position by passing the zero offset through
            // c2.g_2.w(node).b.
            long position = c2.g_2.w(node).b(0L);
            // Shift the accumulated offset by how far the node itself moved since the last event.
            if (!j1.b_2.b(position, lastPosition.d)) {
                long diff = j1.b_2.d(position, lastPosition.d);
                node.A = j1.b_2.e(node.A, diff);
            }
            // Stores this position so the next event measures movement from here.
            lastPosition.d = position;
            // The tracker is fed the change with the accumulated offset node.A, already corrected
            // for the node's own movement.
            p5.a_2.k(tracker, change, node.A);
            x5.v_2 eventSink = node.x;
            // With no event sink set, the position is still tracked but no event is sent.
            if (eventSink != null) {
                eventSink.u(new p.n_2(offset.a));
            }
            return a5.o_2.a;
        }
        case 5: {
            n5.r_2 consumedSoFar = (n5.r_2) first;
            p.t1_2 state = (p.t1_2) second;
            p.r1_2 scope = (p.r1_2) third;
            // arg2 is only cast and its value is unused; a null arg2 throws a NullPointerException
            // at that line.
            float value = (Float) arg1;
            ((Float) arg2).getClass();
            // Subtracting what was already consumed applies only the new part. For example, value
            // 30 after 10 consumed passes 20 through state.d and state.h.
            long delta = state.h(state.d(value - consumedSoFar.d));
            p.t1_2 target = scope.a;
            float consumed = state.d(state.g(target.c(target.k, delta, 1)));
            // Adding the amount the target actually consumed makes the next call's difference
            // start from there, not from the requested value.
            consumedSoFar.d += consumed;
            break;
        }
        case 6: {
            d1.r_2 modifier = (d1.r_2) first;
            d1.e_2 alignment = (d1.e_2) second;
            z0.d_2 content = (z0.d_2) third;
            r0.r_2 composer = (r0.r_2) arg1;
            ((Integer) arg2).getClass();
            // Forwards the modifier, alignment and content to s.b_2.a, with flags computed by
            // r0.b_2.x.
            s.b_2.a(modifier, alignment, content, composer, r0.b_2.x(3073));
            break;
        }
        default: {
            d1.r_2 modifier = (d1.r_2) first;
            k0.a1_2 pointerState = (k0.a1_2) second;
            z0.d_2 content = (z0.d_2) third;
            r0.r_2 composer = (r0.r_2) arg1;
            ((Integer) arg2).getClass();
            // Forwards the modifier, pointer state and content to z.l0.e, with flags computed by
            // r0.b_2.x.
            z.l0.e(modifier, pointerState, content, composer, r0.b_2.x(385));
            break;
        }
        }
        // Shared result for the cases that break out of the switch.
        return a5.o_2.a;
    }
}
