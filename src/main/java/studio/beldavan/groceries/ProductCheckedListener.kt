/*
 * Turns a checkbox toggle for one product ID into an update of the shared order selection list.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class ProductCheckedListener(
    private val id: String,
    private val orderProductsState: MutableState<List<String>>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
                        orderProductsState.value =
                            orderProductsState.value.orEmpty().let {
                                if (checked) it + id else it - id
                            }
                    }
}
