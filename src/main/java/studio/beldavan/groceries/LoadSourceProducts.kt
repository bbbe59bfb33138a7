/*
 * Records the given list's ID as the source and loads its items, keeping only products that are
 * not archived.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState
import org.json.JSONObject

internal suspend fun loadSourceProducts(
    l: JSONObject,
    vm: GroceryViewModel,
    source: MutableState<String>,
    sourceProducts: MutableState<List<JSONObject>>
) {
    source.value = l.getString("ID")
    // A missing "products" array yields an empty list instead of failing.
    sourceProducts.value = vm.listAction("sourceProducts", JSONObject().put("from", source.value))
        .optJSONArray("products")
        ?.let(::objects)
        .orEmpty()
        .filter {
            // Only the exact string "true" in the first "archived" entry excludes an item; a
            // missing field keeps it.
            it.getString("kind") == "product" &&
                it.getJSONObject("fields").optJSONArray("archived")?.optJSONObject(0)?.optString("value") != "true"
        }
}
