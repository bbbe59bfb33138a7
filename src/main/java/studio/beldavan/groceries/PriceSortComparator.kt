/*
 * Compares grocery records by their lowest price estimate, but only on the product tab with price
 * sort. In every other view both sides score zero and compare equal, so a later tie-breaker
 * decides.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState
import java.math.BigDecimal

// Price sort ranks products by their lowest estimate. Products with no
// estimate at all sort after every priced product.
private class PriceSortComparator(
    private val tab: MutableState<String>,
    private val sort: MutableState<String>,
    private val records: List<GroceryRecord>,
    private val byID: Map<String, GroceryRecord>
) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        a as GroceryRecord
        b as GroceryRecord
        fun sortPrice(r: GroceryRecord): BigDecimal =
            if (tab.value == "product" && sort.value == "price")
                // Null estimates are dropped and the cheapest remaining one counts, so estimates
                // 3.50 and 2.10 give 2.10.
                productEntries(records, r.id)
                    .mapNotNull { GroceryModel.estimate(it, byID[it.value("price")]) }
                    .minOrNull()
                    ?: BigDecimal("999999999") // no estimate: after all priced
            else BigDecimal.ZERO
        return compareValues(sortPrice(a), sortPrice(b))
    }
}
