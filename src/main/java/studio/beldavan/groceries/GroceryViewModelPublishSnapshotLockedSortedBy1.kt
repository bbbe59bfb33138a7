/*
 * Orders GroceryRecord values by id; any other value fails the cast.
 */
package studio.beldavan.groceries

import kotlin.comparisons.compareValues

class RecordIdComparator<T> : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = compareValues((a as GroceryRecord).id, (b as GroceryRecord).id)
}
