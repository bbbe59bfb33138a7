/*
 * Sends a prepared list of operations to the native apply call as a JSON operations array and
 * returns its raw result.
 */
package studio.beldavan.groceries

import org.json.JSONArray
import org.json.JSONObject

internal class DuplicateListOpsCoroutine(private val listOps: List<Operation>) {
    /** Applies the list operations of the duplicate. */
    suspend fun run() =
        NativeRepository.call("apply", JSONObject()
            .put("operations", JSONArray(
                listOps.map { it.json() },
            )),
        )
}
