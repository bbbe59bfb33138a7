/*
 * Bundles many unrelated two-argument callbacks behind one class: the id given to the constructor
 * picks a branch of d, and each call casts its two Objects to the types that branch expects. Id 0
 * copies non-empty maps out of a hashed registry table into a saved-state map. Id 1 passes its
 * second argument through. Ids 2 and 3 are fold steps that join text or merge context elements,
 * and id 4 orders map entries. The remaining ids take a composer and a change mask and either emit
 * a label, an icon or other content, or tell the composer to skip. Two icons are cached in static
 * fields, so each is built by the first render that reaches it and reused after that.
 */
package app.ui.compose;

import app.ui.compose.k_2;
import app.ui.compose.m_2;

import i.m0;

import java.util.Map;

import k1.j0_2;

import m4.b0_2;

import n4.t_2;

import o0.d8;
import o0.e2;

import q1.i0_2;

/**
 * Every call to d is routed by one int id, so callers must pass arguments that match that id's
 * branch or the casts throw ClassCastException.
 */
public final class ScreenLambda implements m5.e_2 {
    /**
     * Final, so an instance always runs the same branch; any value outside 0 to 28 reaches the
     * default branch.
     */
    public final int $$id;

    public ScreenLambda(int id) {
        this.$$id = id;
    }

    /**
     * Reached from id 28 and follows the same pattern as the other label branches; a null second
     * argument fails when the Integer is unboxed.
     */
    private final Object settingsAndAccountTitle(Object first, Object second) {
        r0.r_2 composer = (r0.r_2) first;
        int changed = (Integer) second;
        // The call gets bit 0 of the mask and whether the two low bits differ from 2. For example,
        // a mask of 2 passes false, while 0, 1 or 3 pass true. When S returns false, V is called
        // and nothing is emitted.
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            d8.b("Paramètres et compte", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
        } else {
            composer.V();
        }
        return a5.o_2.a;
    }

    @Override
    public final Object d(Object first, Object second) {
        // Read once so the composable branches return the same singleton that
        // settingsAndAccountTitle returns.
        a5.o_2 unit = a5.o_2.a;
        switch (this.$$id) {
            case 0: {
                // Only the second argument is read here and first is ignored; the holder supplies
                // both the destination map d and the table e whose entries are copied.
                k_2 holder = (k_2) second;
                Map savedStates = holder.d;
                m0 registries = holder.e;
                // keys and values are parallel arrays indexed by slot, while metadata packs one
                // control byte per slot, eight slots to a long.
                Object[] keys = registries.b;
                Object[] values = registries.c;
                long[] metadata = registries.a;
                // The scan covers groups 0 through length - 2. When metadata has fewer than two
                // longs the loop is skipped, and only what savedStates already holds decides the
                // result.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = metadata[group];
                        // Skip groups that hold no occupied slot.
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            // Yields 8 for every group before lastGroup and 7 for lastGroup
                            // itself. With lastGroup = 3, group 1 gives ~(-2) = 1, which shifts to
                            // 0, so 8; group 3 gives ~0 = -1, which shifts to 1, so 7.
                            int slotCount = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // An occupied slot has its high bit cleared.
                                if ((0xffL & slots) < 128L) {
                                    // The slot index is group * 8 + slot, so group 2, slot 5 reads
                                    // keys[21] and values[21].
                                    int index = (group << 3) + slot;
                                    Object key = keys[index];
                                    // Each value must be an m_2 and its d() result is what gets
                                    // stored. A value whose map comes back empty clears any
                                    // earlier entry for the same key, so no stale entry is left
                                    // behind.
                                    Map saved = ((m_2) values[index]).d();
                                    if (saved.isEmpty()) {
                                        savedStates.remove(key);
                                    } else {
                                        savedStates.put(key, saved);
                                    }
                                }
                                // Shifting right one byte brings the next slot's control byte to
                                // the low position. Only the low byte is tested, so the sign bits
                                // carried in by the shift don't matter.
                                slots >>= 8;
                            }
                            // Only lastGroup has a count other than 8, so this ends the scan right
                            // after the final group is read.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        // Reached when the final group was skipped by the occupancy test, which
                        // bypasses the break above.
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // The holder's map is changed in place and returned itself, and an empty result
                // becomes null, so callers see null rather than an empty map.
                return !savedStates.isEmpty() ? savedStates : null;
            }
            case 1:
                // The first argument is ignored and the second is returned unchanged.
                return second;
            case 2: {
                String acc = (String) first;
                e5.f_2 element = (e5.f_2) second;
                // Fold step for text: the first element stands alone and each later one is
                // appended after a comma and a space. For example, "" then A gives "A", then B
                // gives "A, B".
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            }
            case 3: {
                e5.h_2 acc = (e5.h_2) first;
                e5.f_2 element = (e5.f_2) second;
                // Starts as the element alone, which is the result when nothing else remains once
                // the element's key is removed from the accumulator.
                e5.h_2 result = element;
                // Removing by key first means a newer element replaces an older one with the same
                // key instead of appearing twice.
                e5.h_2 removed = acc.x(element.getKey());
                e5.i_2 empty = e5.i_2.d;
                // Compared by identity with the shared empty instance, so only that singleton
                // counts as empty.
                if (removed != empty) {
                    // Keep the interceptor as the last element of the combined context.
                    e5.d_2 interceptorKey = e5.d_2.d;
                    e5.e_2 interceptor = (e5.e_2) removed.o(interceptorKey);
                    if (interceptor == null) {
                        // No interceptor is found in the rest, so the element is simply paired
                        // with what remains.
                        result = new e5.b_2(element, removed);
                    } else {
                        e5.h_2 left = removed.x(interceptorKey);
                        // If the interceptor was all that was left, the pair is just interceptor
                        // and element. Otherwise the element and the remainder are nested in a
                        // pair placed inside a pair with the interceptor.
                        if (left == empty) {
                            result = new e5.b_2(interceptor, result);
                        } else {
                            result = new e5.b_2(interceptor, new e5.b_2(element, left));
                        }
                    }
                }
                return result;
            }
            case 4: {
                Map.Entry entry = (Map.Entry) first;
                Map.Entry otherEntry = (Map.Entry) second;
                // Entries with an empty first component sort last, then by second component, then by first.
                int order = (((CharSequence) ((a5.i_2) entry.getKey()).d).length() == 0 ? 1 : 0)
                        - (((CharSequence) ((a5.i_2) otherEntry.getKey()).d).length() == 0 ? 1 : 0);
                // The subtraction above gives -1, 0 or 1: an empty first component against a
                // non-empty one gives 1 - 0 = 1, placing that entry after. bySecond is computed
                // for every pair but consulted only on a tie.
                int bySecond = e6.l_2.X((String) ((a5.i_2) entry.getKey()).e, (String) ((a5.i_2) otherEntry.getKey()).e);
                // A tie means both first components are empty or both are non-empty, for example
                // "" vs "" or "a" vs "b".
                if (order == 0) {
                    if (bySecond != 0) {
                        order = bySecond;
                    } else {
                        // The final tie-break compares first components with String.compareTo, so
                        // d must hold a String here, not just any CharSequence.
                        order = ((String) ((a5.i_2) entry.getKey()).d).compareTo((String) ((a5.i_2) otherEntry.getKey()).d);
                    }
                }
                // The int is boxed to an Integer, and its sign follows the usual comparator
                // convention.
                return order;
            }
            case 5: {
                r0.r_2 composer = (r0.r_2) first;
                int changed = (Integer) second;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Same skip-or-emit pattern as settingsAndAccountTitle: the fixed label goes
                    // first, every other option is left at null, zero or false, and the trailing
                    // 6, 0 and 131070 are passed unchanged.
                    d8.b("Toutes", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 6: {
                r0.r_2 composer = (r0.r_2) first;
                int changed = (Integer) second;
                // Renders nothing in either case; it only reports a skip to the composer when S
                // returns false.
                if (!composer.S(changed & 1, (changed & 3) != 2)) {
                    composer.V();
                }
                return unit;
            }
            case 7: {
                r0.r_2 composer = (r0.r_2) first;
                int changed = (Integer) second;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    d8.b("Résoudre les conflits", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 8: {
                r0.r_2 composer = (r0.r_2) first;
                int changed = (Integer) second;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    d8.b("Nom de cet appareil", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 9: {
                r0.r_2 composer = (r0.r_2) first;
                int changed = (Integer) second;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // A question-style label, rendered exactly like the plain titles.
                    d8.b("Se déconnecter et effacer les données locales ?", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 10: {
                r0.r_2 composer = (r0.r_2) first;
                int changed = (Integer) second;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    d8.b("Nombre maximal de séances", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 11: {
                r0.r_2 composer = (r0.r_2) first;
                int changed = (Integer) second;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    d8.b("Rechercher un produit ou une liste", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 12: {
                r0.r_2 composer = (r0.r_2) first;
                int changed = (Integer) second;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Icon content comes from t_2.u() with a null second argument; the trailing 48
                    // and 12 are the same in every icon call here.
                    e2.b(t_2.u(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 13: {
                r0.r_2 composer = (r0.r_2) first;
                int changed = (Integer) second;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    e2.b(u1.c_2.C(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 14: {
                r0.r_2 composer = (r0.r_2) first;
                int changed = (Integer) second;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    d8.b("Nettoyer les séances en trop ?", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 15: {
                r0.r_2 composer = (r0.r_2) first;
                int changed = (Integer) second;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    d8.b("Vider l’historique ?", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 16: {
                r0.r_2 composer = (r0.r_2) first;
                int changed = (Integer) second;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    d8.b("Supprimer toutes les séances enregistrées sur tous vos appareils ? Vos listes et produits seront conservés.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 17: {
                r0.r_2 composer = (r0.r_2) first;
                int changed = (Integer) second;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    d8.b("Historique des courses", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 18: {
                r0.r_2 composer = (r0.r_2) first;
                int changed = (Integer) second;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Hands the whole body to e6.l_2.r with a null first argument and 0 as its
                    // last int.
                    e6.l_2.r(null, composer, 0);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 19: {
                r0.r_2 composer = (r0.r_2) first;
                int changed = (Integer) second;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    e2.b(a.a_2.r(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 20: {
                r0.r_2 composer = (r0.r_2) first;
                int changed = (Integer) second;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Settings icon, built once and cached.
                    q1.f_2 icon = p5.a_2.c;
                    if (icon == null) {
                        // The builder gets the name, four 24.0F values and a trailing 96, passed
                        // unchanged.
                        q1.e_2 builder = new q1.e_2("Outlined.Settings", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = i0_2.a;
                        // One fill, made from k1.r_2.b, is shared by every subpath added below.
                        j0_2 fill = new j0_2(k1.r_2.b);
                        q1.g_2 path = new q1.g_2();
                        // Each run from a g call to an a call forms one subpath. This icon has
                        // four, starting at 19.43,12.98, then 17.45,11.27, then 12,8 and then
                        // 12,14.
                        path.g(19.43F, 12.98F);
                        path.c(0.04F, -0.32F, 0.07F, -0.64F, 0.07F, -0.98F);
                        path.c(0.0F, -0.34F, -0.03F, -0.66F, -0.07F, -0.98F);
                        path.f(2.11F, -1.65F);
                        path.c(0.19F, -0.15F, 0.24F, -0.42F, 0.12F, -0.64F);
                        path.f(-2.0F, -3.46F);
                        path.c(-0.09F, -0.16F, -0.26F, -0.25F, -0.44F, -0.25F);
                        path.c(-0.06F, 0.0F, -0.12F, 0.01F, -0.17F, 0.03F);
                        path.f(-2.49F, 1.0F);
                        path.c(-0.52F, -0.4F, -1.08F, -0.73F, -1.69F, -0.98F);
                        path.f(-0.38F, -2.65F);
                        path.b(14.46F, 2.18F, 14.25F, 2.0F, 14.0F, 2.0F);
                        path.d(-4.0F);
                        path.c(-0.25F, 0.0F, -0.46F, 0.18F, -0.49F, 0.42F);
                        path.f(-0.38F, 2.65F);
                        path.c(-0.61F, 0.25F, -1.17F, 0.59F, -1.69F, 0.98F);
                        path.f(-2.49F, -1.0F);
                        path.c(-0.06F, -0.02F, -0.12F, -0.03F, -0.18F, -0.03F);
                        path.c(-0.17F, 0.0F, -0.34F, 0.09F, -0.43F, 0.25F);
                        path.f(-2.0F, 3.46F);
                        path.c(-0.13F, 0.22F, -0.07F, 0.49F, 0.12F, 0.64F);
                        path.f(2.11F, 1.65F);
                        path.c(-0.04F, 0.32F, -0.07F, 0.65F, -0.07F, 0.98F);
                        path.c(0.0F, 0.33F, 0.03F, 0.66F, 0.07F, 0.98F);
                        path.f(-2.11F, 1.65F);
                        path.c(-0.19F, 0.15F, -0.24F, 0.42F, -0.12F, 0.64F);
                        path.f(2.0F, 3.46F);
                        path.c(0.09F, 0.16F, 0.26F, 0.25F, 0.44F, 0.25F);
                        path.c(0.06F, 0.0F, 0.12F, -0.01F, 0.17F, -0.03F);
                        path.f(2.49F, -1.0F);
                        path.c(0.52F, 0.4F, 1.08F, 0.73F, 1.69F, 0.98F);
                        path.f(0.38F, 2.65F);
                        path.c(0.03F, 0.24F, 0.24F, 0.42F, 0.49F, 0.42F);
                        path.d(4.0F);
                        path.c(0.25F, 0.0F, 0.46F, -0.18F, 0.49F, -0.42F);
                        path.f(0.38F, -2.65F);
                        path.c(0.61F, -0.25F, 1.17F, -0.59F, 1.69F, -0.98F);
                        path.f(2.49F, 1.0F);
                        path.c(0.06F, 0.02F, 0.12F, 0.03F, 0.18F, 0.03F);
                        path.c(0.17F, 0.0F, 0.34F, -0.09F, 0.43F, -0.25F);
                        path.f(2.0F, -3.46F);
                        path.c(0.12F, -0.22F, 0.07F, -0.49F, -0.12F, -0.64F);
                        path.f(-2.11F, -1.65F);
                        path.a();
                        path.g(17.45F, 11.27F);
                        path.c(0.04F, 0.31F, 0.05F, 0.52F, 0.05F, 0.73F);
                        path.c(0.0F, 0.21F, -0.02F, 0.43F, -0.05F, 0.73F);
                        path.f(-0.14F, 1.13F);
                        path.f(0.89F, 0.7F);
                        path.f(1.08F, 0.84F);
                        path.f(-0.7F, 1.21F);
                        path.f(-1.27F, -0.51F);
                        path.f(-1.04F, -0.42F);
                        path.f(-0.9F, 0.68F);
                        path.c(-0.43F, 0.32F, -0.84F, 0.56F, -1.25F, 0.73F);
                        path.f(-1.06F, 0.43F);
                        path.f(-0.16F, 1.13F);
                        path.f(-0.2F, 1.35F);
                        path.d(-1.4F);
                        path.f(-0.19F, -1.35F);
                        path.f(-0.16F, -1.13F);
                        path.f(-1.06F, -0.43F);
                        path.c(-0.43F, -0.18F, -0.83F, -0.41F, -1.23F, -0.71F);
                        path.f(-0.91F, -0.7F);
                        path.f(-1.06F, 0.43F);
                        path.f(-1.27F, 0.51F);
                        path.f(-0.7F, -1.21F);
                        path.f(1.08F, -0.84F);
                        path.f(0.89F, -0.7F);
                        path.f(-0.14F, -1.13F);
                        path.c(-0.03F, -0.31F, -0.05F, -0.54F, -0.05F, -0.74F);
                        path.i(0.02F, -0.43F, 0.05F, -0.73F);
                        path.f(0.14F, -1.13F);
                        path.f(-0.89F, -0.7F);
                        path.f(-1.08F, -0.84F);
                        path.f(0.7F, -1.21F);
                        path.f(1.27F, 0.51F);
                        path.f(1.04F, 0.42F);
                        path.f(0.9F, -0.68F);
                        path.c(0.43F, -0.32F, 0.84F, -0.56F, 1.25F, -0.73F);
                        path.f(1.06F, -0.43F);
                        path.f(0.16F, -1.13F);
                        path.f(0.2F, -1.35F);
                        path.d(1.39F);
                        path.f(0.19F, 1.35F);
                        path.f(0.16F, 1.13F);
                        path.f(1.06F, 0.43F);
                        path.c(0.43F, 0.18F, 0.83F, 0.41F, 1.23F, 0.71F);
                        path.f(0.91F, 0.7F);
                        path.f(1.06F, -0.43F);
                        path.f(1.27F, -0.51F);
                        path.f(0.7F, 1.21F);
                        path.f(-1.07F, 0.85F);
                        path.f(-0.89F, 0.7F);
                        path.f(0.14F, 1.13F);
                        path.a();
                        path.g(12.0F, 8.0F);
                        path.c(-2.21F, 0.0F, -4.0F, 1.79F, -4.0F, 4.0F);
                        path.i(1.79F, 4.0F, 4.0F, 4.0F);
                        path.i(4.0F, -1.79F, 4.0F, -4.0F);
                        path.i(-1.79F, -4.0F, -4.0F, -4.0F);
                        path.a();
                        path.g(12.0F, 14.0F);
                        path.c(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                        path.i(0.9F, -2.0F, 2.0F, -2.0F);
                        path.i(2.0F, 0.9F, 2.0F, 2.0F);
                        path.i(-0.9F, 2.0F, -2.0F, 2.0F);
                        path.a();
                        // All commands collected in path.a are handed over with the fill in one
                        // call, so the path must be complete before this line.
                        q1.e_2.a(builder, path.a, fill);
                        icon = builder.b();
                        // Stored only after builder.b() returns, so if building throws, the field
                        // keeps its old value and the next render tries again.
                        p5.a_2.c = icon;
                    }
                    // Unlike the other icon branches, this one passes a text as the second
                    // argument.
                    e2.b(icon, "Paramètres et compte", null, 0L, composer, 48, 12);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 21: {
                r0.r_2 composer = (r0.r_2) first;
                int changed = (Integer) second;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    d8.b("Restaurer la liste", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 22: {
                r0.r_2 composer = (r0.r_2) first;
                int changed = (Integer) second;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Restore icon, built once and cached.
                    q1.f_2 icon = b0_2.c;
                    // Same lazy build as the settings icon, but cached in b0_2.c, with two
                    // subpaths starting at 13,3 and at 12,8.
                    if (icon == null) {
                        q1.e_2 builder = new q1.e_2("Outlined.Restore", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = i0_2.a;
                        j0_2 fill = new j0_2(k1.r_2.b);
                        q1.g_2 path = new q1.g_2();
                        path.g(13.0F, 3.0F);
                        path.c(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F);
                        path.e(1.0F, 12.0F);
                        path.f(4.0F, 3.99F);
                        path.e(9.0F, 12.0F);
                        path.e(6.0F, 12.0F);
                        path.c(0.0F, -3.87F, 3.13F, -7.0F, 7.0F, -7.0F);
                        path.i(7.0F, 3.13F, 7.0F, 7.0F);
                        path.i(-3.13F, 7.0F, -7.0F, 7.0F);
                        path.c(-1.93F, 0.0F, -3.68F, -0.79F, -4.94F, -2.06F);
                        path.f(-1.42F, 1.42F);
                        path.b(8.27F, 19.99F, 10.51F, 21.0F, 13.0F, 21.0F);
                        path.c(4.97F, 0.0F, 9.0F, -4.03F, 9.0F, -9.0F);
                        path.i(-4.03F, -9.0F, -9.0F, -9.0F);
                        path.a();
                        path.g(12.0F, 8.0F);
                        path.j(5.0F);
                        path.f(4.25F, 2.52F);
                        path.f(0.77F, -1.28F);
                        path.f(-3.52F, -2.09F);
                        path.e(13.5F, 8.0F);
                        path.a();
                        // Adds both subpaths with the shared fill before b() finishes the icon.
                        q1.e_2.a(builder, path.a, fill);
                        icon = builder.b();
                        b0_2.c = icon;
                    }
                    // Passes null as the second argument, as the t_2, u1.c_2 and a.a_2 icon
                    // branches do.
                    e2.b(icon, null, null, 0L, composer, 48, 12);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 23: {
                r0.r_2 composer = (r0.r_2) first;
                int changed = (Integer) second;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    d8.b("Hors sélection", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 24: {
                r0.r_2 composer = (r0.r_2) first;
                int changed = (Integer) second;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    d8.b("Choisir l’article", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 25: {
                r0.r_2 composer = (r0.r_2) first;
                int changed = (Integer) second;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    d8.b("Bienvenue dans vos courses", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 26: {
                r0.r_2 composer = (r0.r_2) first;
                int changed = (Integer) second;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    d8.b("Code d’accès", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 27: {
                r0.r_2 composer = (r0.r_2) first;
                int changed = (Integer) second;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    d8.b("Tous", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 28:
                // Id 28 gets its label from the private method rather than an inline body; the
                // result is the same unit value.
                return settingsAndAccountTitle(first, second);
            // Any id not listed, negative or above 28, renders this label, so a wrong id shows
            // text instead of failing.
            default: {
                r0.r_2 composer = (r0.r_2) first;
                int changed = (Integer) second;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    d8.b("Informations", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return unit;
            }
        }
    }
}
