/*
 * Resolves which shop to use, then links each distinct product to it. A typed name is matched
 * against non-archived shop records in the same city, or a new shop record is created. A single
 * product that already has a price at that shop is rejected. The link operations from
 * ShopLinks.associate are then committed in chunks through commitOperations. Each commit sends on
 * the IO dispatcher, publishes the returned snapshot and enqueues a sync. The outcome is reported
 * through finished: null on success, otherwise a message.
 */
package studio.beldavan.groceries

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Creates or reuses the shop, then links every selected product to it, committing in batches. */
internal suspend fun runAssignShop(
    shop: String,
    name: String,
    viewModel: GroceryViewModel,
    city: String,
    products: List<String>,
    amount: String,
    finished: (String?) -> Unit,
) {
    try {
        var selectedShop = shop
        // A non-empty name overrides the shop argument. The stored name is trimmed and compared
        // ignoring case, but the city must match exactly.
        if (name.isNotEmpty()) {
            val existing = viewModel._state.value.records.firstOrNull {
                it.kind == "shop" && !it.archived &&
                    it.value("name").trim().equals(name, true) &&
                    it.value("city") == city
            }
            if (existing == null) {
                val operations = GroceryModel.create(
                    "shop",
                    mapOf("name" to name, "city" to city, "notes" to ""),
                )
                commitOperations(viewModel, operations)
                // The new id comes from the first create operation, committed before any link
                // refers to it.
                selectedShop = operations.first().record
            } else {
                selectedShop = existing.id
            }
        }
        if (selectedShop.isEmpty()) {
            throw IllegalArgumentException("Choisissez un magasin.")
        }
        // The duplicate check runs only when exactly one product is selected.
        val existingPrice = products.size == 1 && viewModel._state.value.records.any {
            it.kind == "price" && !it.archived &&
                it.value("product") == products[0] && it.value("shop") == selectedShop
        }
        if (existingPrice) {
            throw IllegalArgumentException("Ce magasin est déjà associé. Modifiez son prix dans la fiche produit.")
        }

        var batch = ArrayList<Operation>()
        for (productId in products.distinct()) {
            val productOperations = ShopLinks.associate(
                viewModel._state.value.records,
                productId,
                selectedShop,
                amount,
            )
            // Flush the current batch before it grows past 180 operations.
            if (batch.size + productOperations.size > 180) {
                // With 170 queued and 15 new operations, 185 > 180, so the 170 are committed
                // first. One product producing over 180 still fits in one batch.
                commitOperations(viewModel, batch)
                batch = ArrayList()
            }
            batch.addAll(productOperations)
        }
        commitOperations(viewModel, batch)
        viewModel.sync(false)
        finished(null)
    } catch (error: Exception) {
        finished(error.message ?: "Impossible d’associer les produits. Réessayez.")
    }
}

private suspend fun commitOperations(
    viewModel: GroceryViewModel,
    operations: List<Operation>,
) {
    // An empty list skips both the network call and the sync.
    if (operations.isEmpty()) return
    val result = withContext(Dispatchers.IO) {
        applyOperationsWithSnapshot(viewModel, operations)
    }
    viewModel.publishSnapshot(result)
    viewModel.enqueueSync()
}
