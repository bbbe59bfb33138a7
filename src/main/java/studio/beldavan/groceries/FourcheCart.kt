/*
 * Turns the open entries of the La Fourche list into a JSON cart, checking each one and summing
 * entries that share a product into one item. Any failed check throws, so a partial cart is never
 * returned.
 */
package studio.beldavan.groceries

import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONObject

object FourcheCart {
    fun manifest(records: List<GroceryRecord>): JSONArray {
        val products = records.associateBy { it.id }
        val manifest = linkedMapOf<String, JSONObject>()
        for (entry in ShoppingNeeds.at(records, "groceries-lafourche-list-v1").filter { !it.done }) {
            val product = products[entry.value("product")] ?: throw IllegalStateException("Produit introuvable")
            val quantity = entry.value("quantity").toBigDecimalOrNull()
            require(!entry.conflict("quantity") && !entry.conflict("done") && !entry.conflict("product") && !product.conflict("url") && !product.conflict("sku")) { "Résolvez les conflits avant de préparer le panier." }
            require(QuickAdd.isFourche(product)) { "Vérifiez le lien La Fourche de « ${product.value("name")} »." }
            // Accepts only whole pack counts from 1 to 999: "2.0" strips to scale 0 and passes,
            // while "1.5" keeps scale 1 and fails.
            require(entry.value("unit") == "pack" && quantity != null && quantity > BigDecimal.ZERO && quantity <= BigDecimal(999) && quantity.stripTrailingZeros().scale() <= 0) { "Indiquez un nombre entier de lots pour « ${product.value("name")} »." }
            // Entries for the same product are merged into one cart item.
            val identity = (if (QuickAdd.hasFourcheLink(product)) "linked:" else "manual:") + product.id
            // The linked map keeps cart items in the order their products first appear.
            val item = manifest.getOrPut(identity) {
                JSONObject()
                    .put("sku", identity)
                    .put("url", product.value("url"))
                    .put("name", product.value("name"))
                    .put("quantity", 0)
            }
            // The require above makes quantity non-null and whole, so toInt is exact; entries of 2
            // and 3 packs give 5.
            item.put("quantity", item.getInt("quantity") + quantity!!.toInt())
        }
        require(manifest.isNotEmpty()) { "Ajoutez des produits à la liste La Fourche." }
        return JSONArray(manifest.values.toList())
    }
}
