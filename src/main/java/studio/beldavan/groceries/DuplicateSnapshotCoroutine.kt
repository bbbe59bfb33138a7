/*
 * Sends operations to the repository's "apply" call like the plain variant. It also passes
 * acceptedRevision and the current _localDataVersion value as snapshotAfter and
 * snapshotGeneration, and returns the JSON response unprocessed.
 */
package studio.beldavan.groceries

import org.json.JSONArray
import org.json.JSONObject

private class DuplicateSnapshotCoroutine(
    private val model: GroceryViewModel,
    private val scopeList: String,
    private val ops: List<Operation>
) {
    suspend operator fun invoke(): JSONObject = model.repository.call(
        "apply",
        JSONObject()
            .put("list", scopeList)
            .put("operations", JSONArray(ops.map { it.json() }))
            .put("snapshotAfter", model.acceptedRevision)
            .put("snapshotGeneration", model._localDataVersion.value)
    )
}
