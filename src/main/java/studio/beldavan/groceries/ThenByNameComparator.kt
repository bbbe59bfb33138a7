/*
 * Breaks ties left by an earlier comparator by comparing item names.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

internal class ThenByNameComparator(private val previous: java.util.Comparator<Any?>, private val tabState: MutableState<String>, private val sortState: MutableState<String>) : java.util.Comparator<Any?> {
  /**
   * The name result is negated only for name-desc sorting on the product tab, and everything else
   * sorts names ascending.
   */
  override fun compare(a: Any?, b: Any?): Int { val base = previous.compare(a, b); return if (base != 0) base else (if (readTab(tabState) != "product" || readSort(sortState) != "name-desc") 1 else -1) * Categories.compareNames((a as GroceryRecord).value("name"), (b as GroceryRecord).value("name")) }
}
