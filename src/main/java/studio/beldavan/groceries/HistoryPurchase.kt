/*
 * Holds one purchased item of a history session as strings. It converts the item to a JSON object
 * with one key per property, which HistorySession uses when building its items array.
 */
package studio.beldavan.groceries

import org.json.JSONException
import org.json.JSONObject

data class HistoryPurchase(
    val entry: String,
    val version: String,
    val product: String,
    val name: String,
    val quantity: String,
    val unit: String
) {
    /**
     * JSONObject.put declares JSONException, and json() passes it on to callers.
     */
    @Throws(JSONException::class)
    fun json(): JSONObject = JSONObject().put("entry", entry).put("version", version).put("product", product).put("name", name).put("quantity", quantity).put("unit", unit)
}
