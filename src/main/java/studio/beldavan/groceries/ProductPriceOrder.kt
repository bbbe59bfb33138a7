/*
 * Compares list items by a price key that is computed only on the product tab with price sort. In
 * every other mode it returns zero so a following comparator can decide.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState
import java.math.BigDecimal

// Orders products by their cheapest estimated entry price; products without an estimate go last.
private class ProductPriceOrder<T : Any>(
    private val tabState: MutableState<String>,
    private val sortState: MutableState<String>,
    private val records: List<GroceryRecord>,
    private val byID: Map<String, GroceryRecord>
) : Comparator<T> {
    /**
     * Both keys are recomputed on every comparison, so each call scans the product entries twice.
     */
    override fun compare(a: T, b: T): Int = compareValues(
                    if (tabState.value == "product" && sortState.value == "price") {
                        // The cast assumes GroceryRecord items in price mode. Entries with no
                        // estimate are skipped, so estimates 3.50 and 2.10 give key 2.10, and a
                        // product with none gets the large fallback.
                        productEntries(records, (a as GroceryRecord).id)
                            .mapNotNull { e -> GroceryModel.estimate(e, byID[e.value("price")]) }
                            .minOrNull() ?: BigDecimal("999999999")
                    } else { BigDecimal.ZERO },
                    if (tabState.value == "product" && sortState.value == "price") {
                        productEntries(records, (b as GroceryRecord).id)
                            .mapNotNull { e -> GroceryModel.estimate(e, byID[e.value("price")]) }
                            .minOrNull() ?: BigDecimal("999999999")
                    } else { BigDecimal.ZERO }
                )
}
