/*
 * Describes one edit to a single field of a record and converts it to JSON, with replaces written
 * as an array.
 */
package studio.beldavan.groceries

import org.json.JSONArray
import org.json.JSONObject

data class Operation(
    val id: String,
    val record: String,
    val kind: String,
    val field: String,
    val value: String,
    val replaces: List<String>,
) {
    fun json(): JSONObject = JSONObject().put("id", id).put("record", record)
        .put("kind", kind).put("field", field).put("value", value)
        .put("replaces", JSONArray(replaces))
}
