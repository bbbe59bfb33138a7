/*
 * Implements a two-argument callback whose behaviour depends on kind. Kind 0 takes a composer and
 * a change mask. When composer.S returns true, it emits a French confirmation text whose count is
 * the size of items; otherwise it calls composer.V. Any other kind takes a text and a start index
 * and looks for the earliest occurrence of any string in items. It returns a pair of that index
 * and the matched string's length, or null when nothing occurs.
 */
package app.shopping;

import d5.i_2;
import d5.q_2;
import e5.m_2;
import java.util.Iterator;
import java.util.List;
import p0.q8;
import p5.e_2;
import q5.j_2;
import s0.r_2;
import t5.b_2;
import w5.f_2;

public final class SessionActions implements e_2 {
    /**
     * Selects the branch in f: 0 is the text branch, and every other value is the search branch.
     */
    public final int kind;
    /**
     * Strings to search for in the search branch; the text branch uses only the list's size.
     */
    public final List items;

    public SessionActions(int kind, List list) {
        this.kind = kind;
        this.items = list;
    }

    @Override
    public final Object f(Object first, Object second) {
        switch (this.kind) {
            case 0:
                r_2 composer = (r_2) first;
                int changed = (Integer) second;
                
                // The first argument is bit 0 of the mask; the second is true unless the two low
                // bits equal 2.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    List list = this.items;
                    q8.b(a4.d_2.j(list.size(), "Supprimer les ", " s\u00e9ances les plus anciennes sur tous vos appareils ? Les autres s\u00e9ances, vos listes et produits seront conserv\u00e9s."), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.V();
                }
                return q_2.a;
            default:
                CharSequence charSequence = (CharSequence) first;
                int i = (Integer) second;
                j_2.e(charSequence, "$this$DelimitedRangesSequence");
                i_2 pair = null;
                i_2 match = null;
                List list2 = items;
                // A single candidate is searched with one f_2.C call from i instead of the
                // position-by-position loop below. An empty items list falls through to the loop
                // and yields null.
                if (list2.size() == 1) {
                    String str = (String) m_2.j0(list2);
                    int index = f_2.C(charSequence, str, i, false, 4);
                    if (index >= 0) {
                        Integer boxedIndex = index;
                        match = new i_2(boxedIndex, str);
                    }
                } else {
                    // Negative start indexes are clamped to 0 so the scan never reads before the
                    // start of the text.
                    if (i < 0) {
                        i = 0;
                    }
                    b_2 range = new t5.d_2(i, charSequence.length(), 1);
                    boolean isString = charSequence instanceof String;
                    // last is the range's end; when it is below i, the loop does not run and the
                    // result stays null.
                    int last = range.e;
                    if (isString) {
                        if (last >= i) {
                            // Positions are tried in increasing order, and at each position the
                            // candidates are tried in list order. So the earliest position wins,
                            // and ties go to the first listed string, not the longest. For text
                            // "a,b;c" with items [";", ","] from 0, position 1 matches "," and the
                            // result becomes (1, 1).
                            while (true) {
                                Iterator it = list2.iterator();
                                Object next;
                                while (true) {
                                    if (it.hasNext()) {
                                        next = it.next();
                                        String candidate = (String) next;
                                        String text = (String) charSequence;
                                        // Compares the whole candidate against the text starting
                                        // at i. Strings use this path, and other CharSequences use
                                        // the f_2.F path below.
                                        if (w5.m_2.q(0, i, candidate.length(), candidate, text, false)) {
                                            break;
                                        }
                                    } else {
                                        next = null;
                                        break;
                                    }
                                }
                                String found = (String) next;
                                if (found != null) {
                                    Integer boxedPosition = i;
                                    match = new i_2(boxedPosition, found);
                                    break;
                                }
                                // Stops after testing last, so i is never advanced past the range
                                // end.
                                if (i == last) {
                                    break;
                                }
                                i++;
                            }
                        }
                    } else if (last >= i) {
                        while (true) {
                            Iterator it2 = list2.iterator();
                            Object next;
                            while (true) {
                                if (it2.hasNext()) {
                                    next = it2.next();
                                    String candidate = (String) next;
                                    if (f_2.F(candidate, 0, charSequence, i, candidate.length(), false)) {
                                        break;
                                    }
                                } else {
                                    next = null;
                                    break;
                                }
                            }
                            String found = (String) next;
                            if (found != null) {
                                Integer boxedPosition = i;
                                match = new i_2(boxedPosition, found);
                                break;
                            }
                            if (i == last) {
                                break;
                            }
                            i++;
                        }
                    }
                }
                // Turn (index, matched string) into (index, matched length)
                if (match != null) {
                    pair = new i_2(match.d, Integer.valueOf(((String) match.e).length()));
                }
                return pair;
        }
    }
}
