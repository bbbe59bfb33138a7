/*
 * Describes one ended session and serializes it to JSON. Each purchase's own JSON goes into an
 * items array, kept in list order.
 */
package studio.beldavan.groceries

import org.json.JSONArray
import org.json.JSONObject

data class HistorySession(
    val id: String,
    val endedAt: Long,
    val listName: String,
    val items: List<HistoryPurchase>
) {
    fun json(): JSONObject = JSONObject().put("id", id).put("endedAt", endedAt).put("listName", listName).put("items", JSONArray(items.map { it.json() }))
}
