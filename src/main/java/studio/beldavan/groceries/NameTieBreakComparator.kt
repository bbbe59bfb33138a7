/*
 * Defers to the wrapped comparator and, only on a tie, orders records by name, reversed under the
 * product tab's name-desc sort.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class NameTieBreakComparator(
    private val previous: Comparator<Any?>,
    private val tab: MutableState<String>,
    private val sort: MutableState<String>
) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val primary = previous.compare(a, b)
        if (primary != 0) return primary
        a as GroceryRecord
        b as GroceryRecord
        val descending = tab.value == "product" && sort.value == "name-desc"
        // Multiplying by -1 flips the sign, so the name that compareNames puts first sorts last.
        return (if (descending) -1 else 1) *
            Categories.compareNames(a.value("name"), b.value("name"))
    }
}
