/*
 * Links product p from the source list into the active list, then syncs and closes the dialog.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState
import org.json.JSONObject

private suspend fun GroceryViewModel.groceryListsDialogLinkProduct(state: AppState, p: JSONObject, close: () -> Unit, source: MutableState<String>) {
    listAction("products/link", JSONObject().put("from", source.value).put("list", state.activeList).put("product", p.getString("id")))
    sync()
    close()
}
