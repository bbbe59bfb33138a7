package studio.beldavan.groceries

import org.json.JSONArray
import org.json.JSONObject

/** Applies the operations and requests a snapshot after the accepted revision for the local data version. */
internal suspend fun applyOperationsWithSnapshot(
    viewModel: GroceryViewModel,
    ops: List<Operation>,
): JSONObject =
    viewModel.repository.call(
        "apply",
        JSONObject()
            .put("operations", JSONArray(ops.map { it.json() }))
            .put("snapshotAfter", viewModel.acceptedRevision)
            .put("snapshotGeneration", viewModel._localDataVersion.value.toLong()),
    )
