/*
 * Serializes every operation into one "operations" JSON array and sends it as a single "apply"
 * call, returning the native reply.
 */
package studio.beldavan.groceries

import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject

internal class ApplyOperationsWork(private val ops: List<Operation>) {

    suspend fun run(scope: CoroutineScope): JSONObject {
        val payload = JSONObject().put("operations", JSONArray(ops.map(Operation::json)))
        return NativeRepository.call("apply", payload)
    }
}
