/*
 * Implements one two-argument callback whose behaviour depends on `kind`, which the constructors
 * set. `f` switches on `kind` and casts the three stored objects to whatever that branch expects.
 * Most branches treat `p1` as the composer and `p2` as a changed-flags integer, and emit UI: a
 * message row, a title with an optional name line, a removal prompt, a confirm button, a labelled
 * card, a product section, or layout wrappers. Kinds 6 and 7 instead update position and scroll
 * bookkeeping. Every branch returns `d5.q_2.a`. A constructor must pair its `kind` with objects of
 * the matching types, or the casts in `f` throw `ClassCastException`.
 */
package app.shopping;

import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

import p0.x8;

public final class ComposeActionLambda implements p5.e_2 {
    /**
     * Chooses the branch in `f`: values 0 to 8 have their own case, and any other value falls to
     * the default branch.
     */
    public final int kind;
    /**
     * The meaning of `first`, `second` and `third` differs per kind. For kind 2, `second` is the
     * item, `first` the list name and `third` the selection state.
     */
    public final Object second;
    public final Object first;
    public final Object third;

    /**
     * Fixes kind 2, the removal prompt built from the item, the list name and the current
     * selection.
     */
    public ComposeActionLambda(CatalogueItem item, String listName, s0.x0_2 selectionState) {
        kind = 2;
        this.second = item;
        this.first = listName;
        third = selectionState;
    }

    @Override
    public final Object f(Object p1, Object p2) {
        // Any `Throwable` from a branch, checked exceptions such as `JSONException` included,
        // reaches the catch and is rethrown unchanged through `sneakyThrow`.
        try {
            switch (this.kind) {
                case 0:
                    {
                        String text = (String) this.first;
                        r1.g_2 value = (r1.g_2) this.second;
                        p5.a_2 action = (p5.a_2) third;
                        s0.r_2 composer = (s0.r_2) p1;
                        // Kind 0 does not read `p2`; it hands a constant flags value built by
                        // `s0.b_2.y` to `ListDefaults.MessageRow` instead.
                        ListDefaults.MessageRow(text, value, action, composer, s0.b_2.y(7));
                        break;
                    }
                case 1:
                    {
                        String title = (String) this.first;
                        JSONObject json = (JSONObject) this.second;
                        s0.n2_2 modeState = (s0.x0_2) third;
                        s0.r_2 composer = (s0.r_2) p1;
                        int changed = (Integer) p2;
                        // Bit 0 of `changed` and the test `(changed & 3) != 2` go to `composer.S`;
                        // when that returns false the branch emits nothing and calls `composer.V`.
                        // For example, `changed` = 2 makes the second argument false.
                        if (composer.S(changed & 1, (changed & 3) != 2)) {
                            s.r_2 measurePolicy = s.p_2.a(s.h_2.c, e1.c_2.p, composer, 0);
                            int keyHash = Long.hashCode(composer.T);
                            s0.l1_2 localMap = composer.l();
                            e1.r_2 modifier = e1.a_2.c(e1.o_2.a, composer);
                            d2.i_2 nodeFactory = d2.j_2.b;
                            // `composer.f0` must come before the node is created or reused, and it
                            // is balanced by the final `composer.p(true)`. The field `composer.S`
                            // picks `k(nodeFactory)` over `p0()`.
                            composer.f0();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.p0();
                            }
                            s0.b_2.w(measurePolicy, d2.j_2.f, composer);
                            s0.b_2.w(localMap, d2.j_2.e, composer);
                            d2.h_2 setKeyHash = d2.j_2.g;
                            // The key hash is written only when `composer.S` is set or the value
                            // read back differs from `keyHash`; otherwise it is skipped.
                            if (composer.S || !q5.j_2.a(composer.P(), keyHash)) {
                                a4.d_2.q(keyHash, composer, keyHash, setKeyHash);
                            }
                            s0.b_2.w(modifier, d2.j_2.d, composer);
                            p0.q8.b(title, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                            // The name line is only shown for the "share" and "leave" modes.
                            if (e5.l_2.V(new String[]{"share", "leave"}).contains((String) modeState.getValue())) {
                                // Both branches open with `composer.b0`, each with its own
                                // constant, and both are closed by the single `composer.p(false)`
                                // below. Any new branch needs the same pairing.
                                composer.b0(705750243);
                                // `getString` throws `JSONException` when "Name" is absent; the
                                // outer catch rethrows it as is.
                                String name = json.getString("Name");
                                o2.m0 style = ((p0.w8) composer.j(x8.a)).k;
                                p0.q8.b(name, null, ((p0.d1_2) composer.j(p0.f1_2.a)).s, 0L, null, null, 0L, 0L, 0, false,
                                        0, 0, style, composer, 0, 0, 65530);
                            } else {
                                composer.b0(705866524);
                            }
                            composer.p(false);
                            composer.p(true);
                        } else {
                            composer.V();
                        }
                        return d5.q_2.a;
                    }
                case 2:
                    {
                        CatalogueItem item = (CatalogueItem) this.second;
                        String listName = (String) this.first;
                        s0.n2_2 selectionState = (s0.x0_2) third;
                        s0.r_2 composer = (s0.r_2) p1;
                        int changed = (Integer) p2;
                        if (composer.S(changed & 1, (changed & 3) != 2)) {
                            // The target phrase comes from `listById` looked up by the item's
                            // `recordId`. If `q5.j_2.a` matches it with "catalogue", the prompt
                            // says "de votre catalogue". Otherwise `w5.f_2.D(listName)` chooses
                            // between the generic "de cette liste" and the quoted name. Example:
                            // an item named "Lait" in list "Courses" gives "Retirer « Lait » de la
                            // liste « Courses » ?".
                            p0.q8.b("Retirer \u00ab " + item.getValue("name") + " \u00bb " + (q5.j_2.a(((ListSelection) selectionState.getValue()).listById
                                    .get(item.recordId), "catalogue") ? "de votre catalogue"
                                    : w5.f_2.D(listName) ? "de cette liste" : "de la liste \u00ab " + listName + " \u00bb") + " ?",
                                    null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                        } else {
                            composer.V();
                        }
                        return d5.q_2.a;
                    }
                case 3:
                    {
                        List products = (List) this.first;
                        GroceryRepository viewModel = (GroceryRepository) this.second;
                        s0.x0_2 selectionState = (s0.x0_2) third;
                        s0.r_2 composer = (s0.r_2) p1;
                        int changed = (Integer) p2;
                        if (composer.S(changed & 1, (changed & 3) != 2)) {
                            Collection selected = (List) selectionState.getValue();
                            // The confirm button is enabled only for a non-null, non-empty
                            // selection.
                            boolean enabled = !(selected == null || selected.isEmpty());
                            // Uses a non-short-circuit `|`, so both `composer.h` calls always run.
                            // A new `ViewModelAction` of kind 2 is built only when either check is
                            // true or the value read back is the `s0.n_2.a` marker; otherwise the
                            // earlier action object is reused.
                            boolean invalid = composer.h(products) | composer.h(viewModel);
                            Object action = composer.P();
                            if (invalid || action == s0.n_2.a) {
                                action = new ViewModelAction(2, viewModel, products, selectionState);
                                composer.m0(action);
                            }
                            p0.p5_2.l((p5.a_2) action, null, enabled, null, null, null, ListDefaults.confirmButtonLabel, composer, 805306368, 506);
                        } else {
                            composer.V();
                        }
                        return d5.q_2.a;
                    }
                case 4:
                    {
                        String title = (String) this.first;
                        s0.x0_2 state = (s0.x0_2) this.second;
                        p5.a_2 onClick = (p5.a_2) third;
                        s0.r_2 composer = (s0.r_2) p1;
                        int changed = (Integer) p2;
                        if (composer.S(changed & 1, (changed & 3) != 2)) {
                            // Kind 4 passes two composable lambdas built with `a1.m_2.d`: a
                            // `LabelContent` for the title and a `StateActionContent` that shares
                            // `state` and `onClick`.
                            p0.x_2.b(a1.m_2.d(1812527232, new LabelContent(title, 9), composer), null,
                                    a1.m_2.d(194544446, new StateActionContent(state, onClick), composer), null, 0.0F, null, null, composer, 390, 250);
                        } else {
                            composer.V();
                        }
                        return d5.q_2.a;
                    }
                case 5:
                    {
                        List products = (List) this.second;
                        String listName = (String) this.first;
                        c1.a0_2 extra = (c1.a0_2) third;
                        s0.r_2 composer = (s0.r_2) p1;
                        ProductListSection.Content(products, listName, extra, composer, s0.b_2.y(385));
                        break;
                    }
                case 6:
                    {
                        p.h0_2 node = (p.h0_2) this.first;
                        q5.t_2 lastPosition = (q5.t_2) this.second;
                        y1.d_2 tracker = (y1.d_2) third;
                        x1.s_2 change = (x1.s_2) p1;
                        k1.b_2 offset = (k1.b_2) p2;
                        // Kind 6 compares the node's current position with the one stored from the
                        // previous call. On a change it shifts `node.A` by the difference, so
                        // `node.A` moves together with the node.
                        long position = d2.f_2.w(node).b(0L);
                        if (!k1.b_2.b(position, lastPosition.d)) {
                            long delta = k1.b_2.f(position, lastPosition.d);
                            node.A = k1.b_2.g(node.A, delta);
                        }
                        // The stored position is updated only after the comparison, so each call
                        // measures against the previous call's position.
                        lastPosition.d = position;
                        s2.w_2.b(tracker, change, node.A);
                        a6.z_2 channel = node.x;
                        // The offset is posted only when the node has a channel; with a null
                        // channel the update still happens but nothing is sent.
                        if (channel != null) {
                            channel.r(new p.o_2(offset.a_3));
                        }
                        return d5.q_2.a;
                    }
                case 7:
                    {
                        q5.r_2 consumed = (q5.r_2) this.first;
                        p.u1_2 scrollState = (p.u1_2) this.second;
                        p.s1_2 scope = (p.s1_2) third;
                        float value = (Float) p1;
                        // Kind 7 forwards only the part of `value` not yet counted in
                        // `consumed.d`, then adds what was actually applied. Example: with
                        // `consumed.d` = 10 and `value` = 25, a delta of 15 is pushed through. If
                        // only 12 is applied, `consumed.d` becomes 22.
                        long delta = scrollState.h(scrollState.d(value - consumed.d));
                        p.u1_2 target = scope.a;
                        float applied = scrollState.d(scrollState.g(target.c(target.k, delta, 1)));
                        consumed.d += applied;
                        break;
                    }
                case 8:
                    {
                        e1.r_2 modifier = (e1.r_2) this.first;
                        e1.e_2 alignment = (e1.e_2) this.second;
                        a1.g_2 content = (a1.g_2) third;
                        s0.r_2 composer = (s0.r_2) p1;
                        // Kind 8 forwards the modifier, alignment and content unchanged to
                        // `s.b_2.a`.
                        s.b_2.a(modifier, alignment, content, composer, s0.b_2.y(3073));
                        break;
                    }
                default:
                    {
                        e1.r_2 modifier = (e1.r_2) this.first;
                        k0.y0_2 value = (k0.y0_2) this.second;
                        a1.g_2 content = (a1.g_2) third;
                        s0.r_2 composer = (s0.r_2) p1;
                        // Every unlisted kind is handled here by `z.j0_2.e`, with a modifier, a
                        // `k0.y0_2` value and content.
                        z.j0_2.e(modifier, value, content, composer, s0.b_2.y(385));
                        break;
                    }
            }
            // Branches that `break` end here and return the same `d5.q_2.a` as the early returns.
            return d5.q_2.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The `flags` argument is ignored; the callback is stored as `third`.
     */
    public ComposeActionLambda(Object first, Object second, d5.c_2 callback, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        third = callback;
    }

    /**
     * The general constructor; the caller is responsible for choosing a `kind` that matches the
     * three objects.
     */
    public ComposeActionLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 5 and ignores `flags`. Note the swap: `products` goes to `second` and `listName`
     * to `first`.
     */
    public ComposeActionLambda(List products, String listName, c1.a0_2 extra, int flags) {
        kind = 5;
        this.second = products;
        this.first = listName;
        third = extra;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure removes the cast at runtime, so the original throwable is thrown unchanged.
        // The `RuntimeException` return type lets callers write `throw sneakyThrow(...)`.
        throw (T) thrown;
    }
}
