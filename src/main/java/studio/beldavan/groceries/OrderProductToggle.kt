/*
 * Checkbox callback that adds or removes one product id in the shared order selection.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

class OrderProductToggle(
    private val id: String,
    private val orderProducts: MutableState<List<String>?>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
            // A null selection counts as empty. Removing drops only the first matching id.
            orderProducts.value = if (checked) orderProducts.value.orEmpty() + id else orderProducts.value.orEmpty() - id
        
    }
}
