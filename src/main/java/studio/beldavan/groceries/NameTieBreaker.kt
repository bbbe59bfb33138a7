/*
 * Adds a name comparison after another comparator, used only when that comparator finds the two
 * items equal.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class NameTieBreaker<T>(
    private val previous: Comparator<T>,
    private val tabState: MutableState<String>,
    private val sortState: MutableState<String>
) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
                val base = previous.compare(a, b)
                // Any non-zero result from the previous comparator is returned as is, so names
                // never override price.
                return if (base != 0) base
                else {
                    // The order is reversed only for name-desc on the product tab. In all other
                    // modes names sort ascending.
                    val multiplier = if (tabState.value == "product" && sortState.value == "name-desc") -1 else 1
                    multiplier * Categories.compareNames((a as GroceryRecord).value("name"), (b as GroceryRecord).value("name"))
                }
            }
}
