/*
 * Orders values by a wrapped comparator first and uses a second key only on a tie, with caseIndex
 * choosing the element types. Cases 0 to 2 wrap a PrimaryComparator and break ties on the key
 * field of SortableEntry or CatalogueItem through a.a_2.j. Case 3 breaks ties between l2.q_2
 * values by their c nodes with d2.k0_2.V. Every other index wraps another ChainedComparator and
 * breaks ties on field g, so a default instance wrapped around a case 3 instance compares on three
 * levels.
 */
package app.shopping;

import java.util.Comparator;

    public final class ChainedComparator implements Comparator {
      public final int caseIndex;
      public final Comparator comparator;

        /**
         * Always case 3, so any Comparator of l2.q_2 values can be wrapped here.
         */
        public ChainedComparator(Comparator comparator) {
            this.caseIndex = 3;
            this.comparator = comparator;
        }

        /**
         * The index must match the wrapped type and the compared elements, or the casts in compare
         * throw ClassCastException; index 0 with a plain Comparator, for example, fails on the
         * first call.
         */
        public ChainedComparator(Comparator comparator, int caseIndex) {
            this.caseIndex = caseIndex;
            this.comparator = comparator;
        }

        @Override
        public final int compare(Object obj, Object obj2) {
                    switch (this.caseIndex) {
                        case 0: {
                    int compare = ((PrimaryComparator) this.comparator).compare(obj, obj2);
                    return compare == 0 ? a.a_2.j(((SortableEntry) obj).key, ((SortableEntry) obj2).key) : compare;
                        }
                        case 1: {
                    int compare = ((PrimaryComparator) this.comparator).compare(obj, obj2);
                    return compare == 0 ? a.a_2.j(((SortableEntry) obj).key, ((SortableEntry) obj2).key) : compare;
                        }
                        case 2: {
                    int compare = ((PrimaryComparator) this.comparator).compare(obj, obj2);
                    return compare == 0 ? a.a_2.j(((CatalogueItem) obj).key, ((CatalogueItem) obj2).key) : compare;
                        }
                        case 3: {
                    Comparator comparator = this.comparator;
                    int compare = comparator.compare(obj, obj2);
                    if (compare == 0) {
                        d2.k0_2 firstNode = ((l2.q_2) obj).c;
                        d2.k0_2 secondNode = ((l2.q_2) obj2).c;
                        compare = d2.k0_2.V.compare(firstNode, secondNode);
                    }
                    return compare;
                        }
                        default: {
                    int compare = ((ChainedComparator) this.comparator).compare(obj, obj2);
                    return compare == 0 ? a.a_2.j(Integer.valueOf(((l2.q_2) obj).g), Integer.valueOf(((l2.q_2) obj2).g)) : compare;
                        }
                    }
        }
    }
