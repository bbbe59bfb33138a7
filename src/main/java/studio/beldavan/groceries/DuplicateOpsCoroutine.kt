/*
 * Applies the given operations through the native apply call, serialised as an operations array.
 */
package studio.beldavan.groceries

import org.json.JSONArray
import org.json.JSONObject

internal class DuplicateOpsCoroutine(private val ops: List<Operation>) {
    /** Applies the given operations. */
    suspend fun run() = NativeRepository.call("apply", JSONObject()
        .put("operations", JSONArray(ops.map { it.json() })),
    )
}
