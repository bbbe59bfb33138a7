/*
 * Loads the products of list l, filters them, and stores the result in products.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState
import org.json.JSONObject

private suspend fun GroceryViewModel.groceryListsDialogLoadSourceProducts(l: JSONObject, source: MutableState<String>, products: MutableState<List<JSONObject>>) {
    source.value = l.getString("ID")
    // No "products" array gives an empty list; only entries of kind "product" pass, and a missing
    // "archived" field counts as not archived.
    val o = listAction("sourceProducts", JSONObject().put("from", source.value))
    // Keep only products whose first "archived" field value is not "true".
    products.value = o.optJSONArray("products")?.let(::objects).orEmpty().filter { it.getString("kind") == "product" && it.getJSONObject("fields").optJSONArray("archived")?.optJSONObject(0)?.optString("value") != "true" }
}
