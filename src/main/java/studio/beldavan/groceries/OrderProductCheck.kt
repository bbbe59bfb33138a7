/*
 * Keeps the queued order products in line with a checkbox for one product id.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

internal class OrderProductCheck(private val id: String, private val orderProductsState: MutableState<List<String>?>) : (kotlin.Boolean) -> kotlin.Unit {
  /**
   * A null list counts as empty. Checking appends the id even if it is already there, and
   * unchecking removes only its first occurrence.
   */
  override fun invoke(checked: kotlin.Boolean): Unit = writeOrderProducts(orderProductsState, if (checked) (readOrderProducts(orderProductsState) ?: emptyList()) + id else (readOrderProducts(orderProductsState) ?: emptyList()) - id)
}
