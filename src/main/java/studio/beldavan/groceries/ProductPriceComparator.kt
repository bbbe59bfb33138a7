/*
 * Comparator whose keys are all zero outside the product tab's price sort, so every pair ties
 * there and a following comparator decides the order.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState
import java.math.BigDecimal

// Orders products by their lowest estimated price when sorting products by
// price; products without an estimate go last.
class ProductPriceComparator<T>(
    private val tabDelegate: MutableState<String>,
    private val sortDelegate: MutableState<String>,
    private val records: List<GroceryRecord>,
    private val byId: Map<String, GroceryRecord>,
) : Comparator<GroceryRecord> {
    /**
     * Each side's key is the smallest non-null estimate over its product entries, where each
     * entry's price record is found in byId by its price value. With no estimates the key is
     * 999999999, so a product priced 3.50 sorts before an unpriced one.
     */
    override fun compare(a: GroceryRecord, b: GroceryRecord): Int = compareValues(
            if (tabDelegate.value == "product" && sortDelegate.value == "price")
                productEntries(records, a.id).mapNotNull { GroceryModel.estimate(it, byId[it.value("price")]) }.minOrNull() ?: BigDecimal("999999999")
            else BigDecimal.ZERO,
            if (tabDelegate.value == "product" && sortDelegate.value == "price")
                productEntries(records, b.id).mapNotNull { GroceryModel.estimate(it, byId[it.value("price")]) }.minOrNull() ?: BigDecimal("999999999")
            else BigDecimal.ZERO,
        )
}
