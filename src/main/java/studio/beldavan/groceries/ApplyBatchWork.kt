/*
 * Sends one batch of operations as an "apply" call with an "operations" array and returns the
 * native JSON reply.
 */
package studio.beldavan.groceries

import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject

internal class ApplyBatchWork(private val batch: List<Operation>) {

    suspend fun run(scope: CoroutineScope): JSONObject {
        val payload = JSONObject().put("operations", JSONArray(batch.map(Operation::json)))
        return NativeRepository.call("apply", payload)
    }
}
