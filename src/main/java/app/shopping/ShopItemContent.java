/*
 * Composable lambda with three kinds chosen by constructor, sharing the fields subject, action,
 * flag and number. Kind 0 draws a clickable shop header row: an icon named from the shop, the name
 * over a product count, and a trailing icon that depends on the expanded flag. Its semantics come
 * from ExpandedStateSemantics of kind 2. Kind 1 forwards its modifier, callback and flag to
 * u1.c_2.l. Kind 2 forwards its flag, y2.j_2 and k0.a1_2 objects to v4.f_2.e. Both pass number | 1
 * through r0.b_2.x.
 */
package app.shopping;

import androidx.compose.foundation.layout.LayoutWeightElement;

import a5.Unit;
import d1.Modifier;
import m5.Function0;
import m5.Function1;
import m5.Function2;
import n5.Intrinsics;
import o0.d8;
import o0.j8;
import o0.k8;

public final class ShopItemContent implements Function2 {
    public final int kind;
    /**
     * subject and action hold different types per kind, and invoke casts them to match; a kind
     * paired with other field types fails its cast.
     */
    public final Object subject;
    public final Object action;
    public final boolean flag;
    public final int number;

    /**
     * Kind 0: subject is the shop name, action the click handler, flag the expanded state and
     * number the product count.
     */
    public ShopItemContent(Function0 function0, boolean flag, String str, int i) {
        this.kind = 0;
        this.action = function0;
        this.flag = flag;
        this.subject = str;
        this.number = i;
    }

    /**
     * Kind 1: subject is a Modifier and action a callback, both passed on unchanged with flag.
     */
    public ShopItemContent(Modifier modifier, Function0 function0, boolean flag, int i) {
        this.kind = 1;
        this.subject = modifier;
        this.action = function0;
        this.flag = flag;
        this.number = i;
    }

    /**
     * Kind 2: action holds the y2.j_2 object and subject the k0.a1_2 holder.
     */
    public ShopItemContent(boolean flag, y2.j_2 properties, k0.a1_2 holder, int i) {
        this.kind = 2;
        this.flag = flag;
        this.action = properties;
        this.subject = holder;
        this.number = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Function0 function0 = (Function0) this.action;
                String name = (String) this.subject;
                r0.r_2 composer = (r0.r_2) obj;
                int changed = (Integer) obj2;
                // The row is emitted only when this composer check passes; otherwise composer.V()
                // runs and the lambda returns Unit.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    k2.h_2 role = new k2.h_2(0);
                    // The row is clickable with role k2.h_2(0) and calls the kind-0 handler.
                    Modifier m = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.a_2.c(d1.o_2.a,
                            null, role, function0, 11), 78, 0.0F, 2);
                    float spacing = 12;
                    Modifier m2 = androidx.compose.foundation.layout.b_2.h(m, spacing, 8);
                    boolean expanded = this.flag;
                    // The semantics lambda is cached and rebuilt only when the expanded flag
                    // changes, so the announced state follows the flag.
                    boolean changed2 = composer.g(expanded);
                    Object rememberedValue = composer.P();
                    if (changed2 || rememberedValue == r0.n_2.a) {
                        rememberedValue = new ExpandedStateSemantics(2, expanded);
                        composer.l0(rememberedValue);
                    }
                    Modifier m3 = k2.m_2.a(m2, true, (Function1) rememberedValue);
                    d1.i_2 verticalAlignment = d1.c_2.n;
                    // Row children are spaced by 12 and aligned by d1.c_2.n; the same 12 is used
                    // as the first padding value above.
                    s.a1_2 rowMeasurePolicy = s.z0_2.a(s.h_2.g(spacing), verticalAlignment, composer, 54);
                    int hashCode = Long.hashCode(composer.T);
                    r0.m1_2 currentCompositionLocalScope = composer.l();
                    Modifier rowModifier = d1.a_2.c(m3, composer);
                    c2.i_2 nodeFactory = c2.j_2.b;
                    // Same node-opening sequence as any layout: create on first pass or reuse,
                    // then write policy, scope, hash (only if new or changed) and modifier.
                    composer.e0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.o0();
                    }
                    c2.h_2 setMeasurePolicy = c2.j_2.f;
                    r0.b_2.v(rowMeasurePolicy, setMeasurePolicy, composer);
                    c2.h_2 setLocalScope = c2.j_2.e;
                    r0.b_2.v(currentCompositionLocalScope, setLocalScope, composer);
                    c2.h_2 setHash = c2.j_2.g;
                    if (composer.S || !Intrinsics.areEqual(composer.P(), hashCode)) {
                        b.b_2.p(hashCode, composer, hashCode, setHash);
                    }
                    c2.h_2 setModifier = c2.j_2.d;
                    r0.b_2.v(rowModifier, setModifier, composer);
                    ShopListComposables.pantryIcon(name, null, composer, 0);
                    if (!(1.0F > 0.0)) {
                        t.a_2.a("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill makes the text column take the width left between the
                    // leading and trailing icons.
                    LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                    s.r_2 rowMeasurePolicy2 = s.p_2.a(s.h_2.c, d1.c_2.p, composer, 0);
                    int hashCode2 = Long.hashCode(composer.T);
                    r0.m1_2 currentCompositionLocalScope2 = composer.l();
                    Modifier columnModifier = d1.a_2.c(weight, composer);
                    // The inner column reuses the node factory and setters captured for the row.
                    composer.e0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.o0();
                    }
                    r0.b_2.v(rowMeasurePolicy2, setMeasurePolicy, composer);
                    r0.b_2.v(currentCompositionLocalScope2, setLocalScope, composer);
                    if (composer.S || !Intrinsics.areEqual(composer.P(), hashCode2)) {
                        b.b_2.p(hashCode2, composer, hashCode2, setHash);
                    }
                    r0.b_2.v(columnModifier, setModifier, composer);
                    r0.p2_2 typographyLocal = k8.a;
                    d8.b(name, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((j8) composer.j(typographyLocal)).h, composer, 0, 0, 65534);
                    int i = this.number;
                    // The count word is singular only for 1: 1 gives "1 produit", 0 or 3 give "0
                    // produits" and "3 produits".
                    d8.b(i + " " + (i == 1 ? "produit" : "produits"), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((j8) composer.j(typographyLocal)).l, composer, 0, 0, 65534);
                    // Closes the inner text column; the trailing icon that follows belongs to the
                    // outer row.
                    composer.p(true);
                    o0.e2.b(expanded ? n4.t_2.t() : u1.c_2.z(), null, null, 0L, composer, 48, 12);
                    // Closes the row node.
                    composer.p(true);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) this.subject;
                Function0 function02 = (Function0) this.action;
                r0.r_2 composer2 = (r0.r_2) obj;
                // Kind 1 only forwards to u1.c_2.l; the shared return below gives Unit for kinds 1
                // and 2.
                u1.c_2.l(modifier, function02, this.flag, composer2, r0.b_2.x(this.number | 1));
                break;
            }
            default: {
                y2.j_2 properties = (y2.j_2) this.action;
                k0.a1_2 holder = (k0.a1_2) this.subject;
                r0.r_2 composer3 = (r0.r_2) obj;
                v4.f_2.e(this.flag, properties, holder, composer3, r0.b_2.x(this.number | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
