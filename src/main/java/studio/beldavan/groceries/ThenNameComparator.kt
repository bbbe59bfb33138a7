/*
 * Tie-breaker comparator that uses name order only when the previous comparator returns zero.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

class ThenNameComparator<T>(
    private val previousComparator: Comparator<GroceryRecord>,
    private val tabDelegate: MutableState<String>,
    private val sortDelegate: MutableState<String>,
) : Comparator<GroceryRecord> {
    /**
     * Names are compared in reverse only for the product tab's name-desc sort. For example, two
     * products with equal prices then run Z to A.
     */
    override fun compare(a: GroceryRecord, b: GroceryRecord): Int = previousComparator.compare(a, b).takeIf { it != 0 }
            ?: ((if (tabDelegate.value == "product" && sortDelegate.value == "name-desc") -1 else 1) * Categories.compareNames(a.value("name"), b.value("name")))
}
