/*
 * Adapts a text callback into a BigDecimal callback by forwarding both to quantityPopupStep.
 */
package studio.beldavan.groceries

import java.math.BigDecimal

private class QuantityStep(
    private val change: (String) -> Unit,
) : (BigDecimal) -> Unit {
    override fun invoke(amount: BigDecimal) {
        quantityPopupStep(change, amount)
    }
}
