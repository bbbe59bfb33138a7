/*
 * Serializes each operation with json() and sends them to the repository's "apply" call, returning
 * its reply.
 */
package studio.beldavan.groceries

import org.json.JSONArray
import org.json.JSONObject

internal suspend fun applyListOperations(
    viewModel: GroceryViewModel,
    listOps: List<Operation>,
): JSONObject =
    viewModel.repository.call(
        "apply",
        JSONObject().put("operations", JSONArray(listOps.map { it.json() })),
    )
