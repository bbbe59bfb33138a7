/*
 * Packs several unrelated callback bodies into one Function3 class. The integer kind, fixed at
 * construction, picks a branch of invoke. first and second carry that branch's captured values,
 * while p1 to p3 carry the call's arguments. Each branch casts those Any? slots to the types it
 * needs, so a caller must pair a kind with matching captures and arguments or a ClassCastException
 * follows. Branches 0 to 3 emit text or one item per tag, branch 4 updates node fields and may
 * send a value through node.x, and every other kind sets a typeface span.
 */
package app.shopping

import android.graphics.Typeface
import android.text.Spannable
import studio.beldavan.groceries.R

/** Bodies of several small lambdas; [kind] selects which one runs. */
class ShoppingLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Takes its arguments in the order second, first, kind and forwards them reordered, so
     * ShoppingLambda(x, "a", 2) gets kind 2, first "a" and second x. Here first must be a String,
     * narrower than the primary constructor's Any?.
     */
    constructor(second: Any?, first: String, kind: Int) : this(kind, first, second)

    /**
     * Every branch returns Unit. The when has no range check, so a kind of 5, -1 or any value
     * other than 0 to 4 runs the else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        when (kind) {
            // Kind 0: first is the selected id and second this row's id; p1 is not read.
            0 -> {
                val selectedId = first as String
                val id = second as String
                val composer = p2 as s0.r_2
                val changed = p3 as Int
                // The second argument is true unless the 0x11 bits of changed are exactly 16:
                // changed 16 gives false, while 17 or 0 gives true. The low bit of changed is
                // passed as the first argument.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    if (selectedId == id) {
                        composer.b0(-1323350751)
                        p0.q8.b("\u2713", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                    } else {
                        composer.b0(1925808330)
                    }
                    composer.p(false)
                } else {
                    composer.V()
                }
                Unit
            }
            // Kind 1: second holds the selection handed to each ActionLambda, and first is the
            // chosen tag name compared against every entry.
            1 -> {
                val selection = second as c1.a0_2
                val tag = first as String
                val composer = p2 as s0.r_2
                val changed = p3 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val modif = e1.o_2.a
                    // Each tag name maps to its icon string resource. Names not listed, and
                    // "other" itself, use camille_icon_other, so an unknown tag still gets a label
                    // instead of failing.
                    for (v in TagDefaults.tags) {
                        val n = when (v) {
                            "groceries" -> R.string.camille_icon_groceries
                            "bottles" -> R.string.camille_icon_bottles
                            "apero" -> R.string.camille_icon_apero
                            "gifts" -> R.string.camille_icon_gifts
                            "dry" -> R.string.camille_icon_dry
                            "canned" -> R.string.camille_icon_canned
                            "mail" -> R.string.camille_icon_mail
                            "household" -> R.string.camille_icon_household
                            "laundry" -> R.string.camille_icon_laundry
                            "folder" -> R.string.camille_icon_folder
                            "shopping" -> R.string.camille_icon_shopping
                            "tag" -> R.string.camille_icon_tag
                            "wrappers" -> R.string.camille_icon_wrappers
                            "headphones" -> R.string.camille_icon_headphones
                            "vegetables" -> R.string.camille_icon_vegetables
                            "breakfast" -> R.string.camille_icon_breakfast
                            "alternatives" -> R.string.camille_icon_alternatives
                            "building" -> R.string.camille_icon_building
                            "chores" -> R.string.camille_icon_chores
                            "cinema" -> R.string.camille_icon_cinema
                            "coffee" -> R.string.camille_icon_coffee
                            "family" -> R.string.camille_icon_family
                            "gaming" -> R.string.camille_icon_gaming
                            "health" -> R.string.camille_icon_health
                            "sauces" -> R.string.camille_icon_sauces
                            "sewing" -> R.string.camille_icon_sewing
                            "spices" -> R.string.camille_icon_spices
                            "travel" -> R.string.camille_icon_travel
                            "finance" -> R.string.camille_icon_finance
                            "computer" -> R.string.camille_icon_computer
                            "protein" -> R.string.camille_icon_protein
                            "calendar" -> R.string.camille_icon_calendar
                            "art" -> R.string.camille_icon_art
                            "car" -> R.string.camille_icon_car
                            "web" -> R.string.camille_icon_web
                            "book" -> R.string.camille_icon_book
                            "keys" -> R.string.camille_icon_keys
                            "pets" -> R.string.camille_icon_pets
                            "rock" -> R.string.camille_icon_rock
                            "tree" -> R.string.camille_icon_tree
                            "work" -> R.string.camille_icon_work
                            "clock" -> R.string.camille_icon_clock
                            "fruit" -> R.string.camille_icon_fruit
                            "house" -> R.string.camille_icon_house
                            "music" -> R.string.camille_icon_music
                            "phone" -> R.string.camille_icon_phone
                            "sport" -> R.string.camille_icon_sport
                            "tools" -> R.string.camille_icon_tools
                            "train" -> R.string.camille_icon_train
                            "paperwork" -> R.string.camille_icon_paperwork
                            "personal" -> R.string.camille_icon_personal
                            "lightbulb" -> R.string.camille_icon_lightbulb
                            "cooking" -> R.string.camille_icon_cooking
                            "repairs" -> R.string.camille_icon_repairs
                            "gardening" -> R.string.camille_icon_gardening
                            "cycling" -> R.string.camille_icon_cycling
                            "dessert" -> R.string.camille_icon_dessert
                            "learning" -> R.string.camille_icon_learning
                            "photography" -> R.string.camille_icon_photography
                            "collectives" -> R.string.camille_icon_collectives
                            "backpack" -> R.string.camille_icon_backpack
                            "nonfood" -> R.string.camille_icon_nonfood
                            "other" -> R.string.camille_icon_other
                            else -> R.string.camille_icon_other
                        }
                        val label = s5.a_2.H(n, composer)
                        val empty = s0.n_2.a
                        // Cached click handler, rebuilt when the selection holder or the id changes.
                        val invokeChanged = composer.h(selection) or composer.f(v)
                        var invoke = composer.P()
                        if (invokeChanged || invoke === empty) {
                            invoke = ActionLambda(selection, v, 0)
                            composer.m0(invoke)
                        }
                        val sized = androidx.compose.foundation.layout.c_2.j(modif, 56f)
                        // The semantics lambda depends on the label text, the chosen tag and this
                        // entry. A change in any of the three makes this check true, and a new
                        // SemanticsLambda replaces the stored one.
                        val semanticsChanged = composer.f(label) or composer.f(tag) or composer.f(v)
                        var semantics = composer.P()
                        if (semanticsChanged || semantics === empty) {
                            semantics = SemanticsLambda(label, tag, v, 0)
                            composer.m0(semantics)
                        }
                        val mod2 = l2.n_2.a(sized, false, semantics as (Any?) -> Unit)
                        val containerColor: Long
                        // The entry equal to the chosen tag takes the scheme's c color as its
                        // container, and all others take p. With tag "coffee", only the "coffee"
                        // entry gets c.
                        if (tag == v) {
                            composer.b0(312704301)
                            containerColor = (composer.j(p0.f1_2.a) as p0.d1_2).c
                        } else {
                            composer.b0(312705828)
                            containerColor = (composer.j(p0.f1_2.a) as p0.d1_2).p
                        }
                        composer.p(false)
                        val contentColorLocal = p0.r1_2.a
                        val contentColor = (composer.j(contentColorLocal) as l1.r_2).a
                        val disabledContainerColor = l1.r_2.l
                        val disabledContentColor = l1.r_2.b(0.38f, contentColor)
                        val colorSchemeLocal = p0.f1_2.a
                        val colorScheme = composer.j(colorSchemeLocal) as p0.d1_2
                        val localContentColor = (composer.j(contentColorLocal) as l1.r_2).a
                        // Default button colors are built once and cached on the color scheme.
                        var defaultColors = colorScheme.U
                        // Only a pass that finds U null builds these colors, using that pass's
                        // local content color. Later passes reuse the stored object as is, and the
                        // current per-entry colors are passed separately in the call below.
                        if (defaultColors == null) {
                            val baseColor = l1.r_2.k
                            val dimmedColor = l1.r_2.b(0.38f, localContentColor)
                            defaultColors = p0.c2_2(baseColor, localContentColor, baseColor, dimmedColor)
                            colorScheme.U = defaultColors
                        }
                        val colors = defaultColors.a(containerColor, contentColor, disabledContainerColor, disabledContentColor)
                        // Same test as the container color: the chosen entry gets width 2f and the
                        // a color, the others 1f and B. Exactly one entry is emphasized when tag
                        // matches a listed name, and none when it matches no entry.
                        val borderWidth = if (tag == v) 2f else 1f
                        val borderColor: Long
                        if (tag == v) {
                            composer.b0(312710404)
                            borderColor = (composer.j(colorSchemeLocal) as p0.d1_2).a
                        } else {
                            composer.b0(312711659)
                            borderColor = (composer.j(colorSchemeLocal) as p0.d1_2).B
                        }
                        composer.p(false)
                        // Each entry gets the cached click handler, the 56f-sized modifier
                        // carrying the semantics, the colors and border chosen above, and a
                        // ContentLambda for its own tag name v.
                        p0.p5_2.j(
                            invoke as () -> Unit, mod2, false, null, colors, o4.b0_2.a(borderWidth, borderColor),
                            a1.m_2.d(-1678542754, ContentLambda(v, 0), composer), composer, 12582912
                        )
                    }
                } else {
                    composer.V()
                }
                Unit
            }
            // Kind 2: first is the record, and second is a map from the record's shop value to a
            // shop record.
            2 -> {
                val record = first as GroceryRecord
                val shopNames = second as Map<*, *>
                val composer = p2 as s0.r_2
                val changed = p3 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val text = if (record.isDone) "Remettre \u00e0 acheter" else "Modifier"
                    val quantity = record.getValue("quantity")
                    val unit = SyncUtils.unitLabel(record.getValue("unit"))
                    // A missing key, or a key mapped to null, yields "Sans magasin"; a value that
                    // is not a GroceryRecord fails the cast.
                    val shop = shopNames.get(record.getValue("shop")) as GroceryRecord?
                    val shopName = if (shop != null) shop.getValue("name") else "Sans magasin"
                    val notes = record.getValue("notes")
                    // Fields are joined with a middle dot. For a record that is not done, with
                    // quantity 2, unit label kg and no shop, the text starts "Modifier · 2 kg ·
                    // Sans magasin · ". If getValue yields null, the template prints null.
                    p0.q8.b("$text \u00b7 $quantity $unit \u00b7 $shopName \u00b7 $notes", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                } else {
                    composer.V()
                }
                Unit
            }
            // Kind 3: second is a list of Pair entries, first is the chosen key, and p1 is the
            // scope whose a(mod, true) result is passed with the text.
            3 -> {
                val choices = second as List<*>
                val value = first as String
                val scope = p1 as s.c1_2
                val composer = p2 as s0.r_2
                var changed = p3 as Int
                // When bits 2 and 4 of changed are both clear, one of them is set from
                // composer.f(scope): true adds 4 and false adds 2, so changed 1 becomes 5 or 3.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(scope)) 4 else 2
                }
                // The mask 0x13 also covers the bit set above. Changed 3 masks to 3, not 18, so
                // this branch runs; only a masked value of 18 goes to V().
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    val mod = e1.o_2.a
                    // The first pair whose first equals value supplies the label. No match, or a
                    // null second, falls back to "Choisir…", while a non-Pair element or a
                    // non-String second throws.
                    val text = (choices.find { (it as Pair<*, *>).first == value } as Pair<*, *>?)?.second as String? ?: "Choisir\u2026"
                    p0.q8.b(text, scope.a(mod, true), 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131068)
                    p0.i2_2.b(s5.a_2.r(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.V()
                }
                Unit
            }
            // Kind 4: first is the node whose fields change, second is passed with p1 to s2.w_2.b,
            // and p2 and p3 supply the two inputs of l.
            4 -> {
                val node = first as p.h0_2
                val d = second as y1.d_2
                val value2 = p1 as x1.s_2
                val change = p2 as x1.s_2
                val offset = p3 as k1.b_2
                // A is reset to 0L on every call, even when the test below fails.
                node.A = 0L
                if (node.u.h(value2) as Boolean) {
                    // z guards this step: x is created only if still null, z is set, and y5.y_2.t
                    // runs with a new p.g0_2 for this node. None of this repeats while z stays
                    // true.
                    if (!node.z) {
                        if (node.x == null) {
                            node.x = v1.c_2.a(Int.MAX_VALUE, 6, null)
                        }
                        node.z = true
                        y5.y_2.t(node.B0(), null, null, p.g0_2(node, null), 3)
                    }
                    s2.w_2.b(d, value2, 0L)
                    // l combines change.c with offset.a_3 and is wrapped in p.p_2 before
                    // channel.r. When x is null, nothing is sent.
                    val l = k1.b_2.f(change.c, offset.a_3)
                    val channel = node.x
                    if (channel != null) {
                        channel.r(p.p_2(l))
                    }
                }
                Unit
            }
            else -> {
                // Default branch: first is the text to span, second is the intrinsics whose d
                // state resolves fonts, p1 is the span style, and p2 and p3 are the start and end
                // offsets.
                val spannable = first as Spannable
                val intrinsics = second as w2.c_2
                val spanStyle = p1 as o2.e0_2
                val start = p2 as Int
                val end = p3 as Int
                val fontFamily = spanStyle.f
                // Missing style fields fall back before all four go to the resolver: weight to
                // s2.x_2.h, style to 0 and synthesis to 65535.
                val fontWeight = spanStyle.c ?: s2.x_2.h
                val fontStyle = spanStyle.d?.a ?: 0
                val fontSynthesis = spanStyle.e?.a ?: 65535
                val state = intrinsics.d
                val resolved = (state.e as s2.k_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                val typeface: Typeface
                // A result other than s2.i0_2 replaces state.j with a new x4.m_2 built from the
                // result and the previous state.j, and the typeface comes from that holder's c. An
                // s2.i0_2 result gives its d directly. Either value is cast to Typeface and throws
                // if it is not one.
                if (resolved !is s2.i0_2) {
                    // Keep the resolved result so later changes can be tracked.
                    val tracker = x4.m_2(resolved, state.j)
                    state.j = tracker
                    typeface = tracker.c as Typeface
                } else {
                    typeface = resolved.d as Typeface
                }
                // The span runs from start to end with flag 33, using an r2.b_2 built from 1 and
                // the resolved typeface.
                spannable.setSpan(r2.b_2(1, typeface), start, end, 33)
                Unit
            }
        }
}
