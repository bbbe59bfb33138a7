/*
 * Links one or more products to a shop, first finding or creating that shop by name and city, then
 * sending the link operations to the repository's "apply" call in batches. invoke drives the whole
 * flow and hands each batch to commit, which publishes the returned snapshot and queues a sync.
 * Every outcome ends in one call to finished: null on success, or an error message.
 */
package studio.beldavan.groceries

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

private class AssignShopCoroutine(
    private val shop: String,
    private val name: String,
    private val model: GroceryViewModel,
    private val city: String,
    private val products: List<String>,
    private val amount: String,
    private val finished: (String?) -> Unit,
    private val scopeList: String
) {
    suspend operator fun invoke() {
        try {
            var target = shop
            // A non-empty name overrides shop. A live shop record whose trimmed name matches name
            // (ignoring case) in the same city is reused; otherwise a new shop is created.
            if (name.isNotEmpty()) {
                val existing = model._state.value.records.firstOrNull {
                    it.kind == "shop" && !it.archived &&
                        it.value("name").trim().equals(name, ignoreCase = true) &&
                        it.value("city") == city
                }
                if (existing == null) {
                    val operations = GroceryModel.create("shop", mapOf("name" to name, "city" to city, "notes" to ""))
                    commit(operations)
                    // The new shop's id comes from the first create operation and is read after
                    // the commit, so the links that follow can refer to it.
                    target = operations.first().record
                } else {
                    target = existing.id
                }
            }
            require(target.isNotEmpty()) { "Choisissez un magasin." }
            // A single product cannot be linked twice to the same shop.
            require(products.size != 1 || model._state.value.records.none { it.kind == "price" && !it.archived && it.value("product") == products[0] && it.value("shop") == target }) {
                "Ce magasin est déjà associé. Modifiez son prix dans la fiche produit."
            }
            // A batch is flushed whenever adding the next product's operations would push it past
            // 180, so one product's operations never span two requests. On the first product the
            // batch is still empty, so commit returns at once.
            var batch = mutableListOf<Operation>()
            for (product in products.distinct()) {
                val operations = ShopLinks.associate(model._state.value.records, product, target, amount)
                if (batch.size + operations.size > 180) {
                    commit(batch)
                    batch = mutableListOf()
                }
                batch += operations
            }
            commit(batch)
            model.sync(false)
            finished(null)
        } catch (e: Exception) {
            finished(e.message ?: "Impossible d’associer les produits. Réessayez.")
        }
    }

    private suspend fun commit(operations: List<Operation>) {
        if (operations.isEmpty()) return
        val response = withContext(Dispatchers.IO) {
            model.repository.call(
                "apply",
                JSONObject()
                    .put("list", scopeList)
                    .put("operations", JSONArray(operations.map { it.json() }))
                    .put("snapshotAfter", model.acceptedRevision)
                    .put("snapshotGeneration", model._localDataVersion.value)
            )
        }
        model.publishSnapshot(response)
        model.enqueueSync()
    }
}
