/*
 * Applies an inner comparator and, only when it returns 0, breaks the tie with a second key chosen
 * by kind. Each kind casts both the inner comparator and the compared objects to a fixed type, so
 * a kind paired with the wrong types throws ClassCastException.
 */
package app.shopping;

import java.util.Comparator;
import java.util.Locale;

public final class ComparatorChain implements Comparator {
    public final int kind;
    public final Comparator inner;

    public ComparatorChain(Comparator comparator, int kind) {
        this.kind = kind;
        this.inner = comparator;
    }

    /**
     * Kind 3 breaks ties with c2.k0_2.S on the c fields of two k2.p_2 objects.
     */
    public ComparatorChain(Comparator comparator) {
        this.kind = 3;
        this.inner = comparator;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        switch (this.kind) {
            // On a tie, the two "name" fields are compared after lowercasing with Locale.ROOT, so
            // "Milk" and "milk" end up equal here too.
            case 0: {
                int compare = ((d2.x1_2) this.inner).compare(obj1, obj2);
                if (compare == 0) {
                    String lowerCase = ((GroceryRecord) obj1).getFieldValue("name").toLowerCase(Locale.ROOT);
                    String lowerCase2 = ((GroceryRecord) obj2).getFieldValue("name").toLowerCase(Locale.ROOT);
                    return n4.t_2.h(lowerCase, lowerCase2);
                }
                return compare;
            }
            // Kinds 1 and 2 behave the same: an ItemComparator, then the HistorySession ids.
            case 1: {
                int compare = ((ItemComparator) this.inner).compare(obj1, obj2);
                return compare == 0 ? n4.t_2.h(((HistorySession) obj1).id, ((HistorySession) obj2).id) : compare;
            }
            case 2: {
                int compare = ((ItemComparator) this.inner).compare(obj1, obj2);
                return compare == 0 ? n4.t_2.h(((HistorySession) obj1).id, ((HistorySession) obj2).id) : compare;
            }
            case 3: {
                int compare = this.inner.compare(obj1, obj2);
                return compare == 0 ? c2.k0_2.S.compare(((k2.p_2) obj1).c, ((k2.p_2) obj2).c) : compare;
            }
            // Every kind above 3 expects another ComparatorChain as its inner comparator and
            // breaks ties on the g fields, boxed as Integers.
            default: {
                int compare = ((ComparatorChain) this.inner).compare(obj1, obj2);
                return compare == 0 ? n4.t_2.h(Integer.valueOf(((k2.p_2) obj1).g), Integer.valueOf(((k2.p_2) obj2).g)) : compare;
            }
        }
    }
}
