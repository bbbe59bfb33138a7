/*
 * Sends a products/link action that pairs the product's id with the active list and the source
 * value as "from", then syncs and closes.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState
import org.json.JSONObject

internal suspend fun linkProduct(vm: GroceryViewModel, state: AppState, product: JSONObject, close: () -> Unit, source: MutableState<String>) {
    vm.listAction(
        "products/link",
        JSONObject().put("from", source.value).put("list", state.activeList).put("product", product.getString("id")),
    )
    vm.sync()
    close()
}
