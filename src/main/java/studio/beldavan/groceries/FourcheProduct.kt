/*
 * Links grocery products to La Fourche: canonicalURL gives product links one form, and
 * offerOperations turns fetched metadata into change operations. Existing shop and offer records
 * are reused when found, and only values that differ are changed.
 */
package studio.beldavan.groceries

import java.net.URI
import org.json.JSONObject

object FourcheProduct {
    // Normalizes La Fourche product links; anything else is returned unchanged.
    fun canonicalURL(raw: String): String = runCatching {
        val parsed = URI(raw.trim())
        if (parsed.scheme == "https" && parsed.rawAuthority in listOf("lafourche.fr", "www.lafourche.fr") && Regex("^/products/[a-zA-Z0-9-]+/?$").matches(parsed.rawPath ?: "")) {
            "https://lafourche.fr${(parsed.rawPath ?: "").trimEnd('/')}"
        } else raw
    }.getOrDefault(raw)

    fun fields(json: JSONObject): Map<String, String> =
        json.keys().asSequence().associateWith { json.getString(it) }

    fun offerOperations(records: List<GroceryRecord>, product: String, metadata: JSONObject): List<Operation> {
        val url = metadata.getJSONObject("product").getString("url")
        // Matches the shop name ignoring case and spaces, then the fixed id, and otherwise creates
        // a shop with the fixed id.
        val shop = records.firstOrNull { it.kind == "shop" && !it.archived && it.value("name").lowercase().replace(" ", "") == "lafourche" }
            ?: records.firstOrNull { it.id == "groceries-lafourche-shop-v1" }
            ?: GroceryRecord("groceries-lafourche-shop-v1", "shop", emptyMap())
        val id = ShopLinks.offerID(product, url)
        val offer = records.firstOrNull { it.kind == "price" && !it.archived && it.value("product") == product && it.value("url") == url }
            ?: records.firstOrNull { it.id == id }
            ?: GroceryRecord(id, "price", emptyMap())
        // Later map keys win, so these fixed fields override any same-named price metadata.
        val values = fields(metadata.getJSONObject("price")) + mapOf("product" to product, "shop" to shop.id, "unit" to "pack", "archived" to "false")
        // Points every pack entry of this product on the La Fourche list at the offer and the
        // shop.
        val normalizedEntries = records.filter { it.kind == "entry" && !it.archived && it.value("product") == product && it.value("list") == "groceries-lafourche-list-v1" && it.value("unit") == "pack" }
            .flatMap { entry -> listOf(entry.change("price", offer.id), entry.change("shop", shop.id)) }
        return normalizedEntries +
            (if (shop.archived) listOf(shop.change("archived", "false")) else emptyList()) +
            (if (shop.value("name").isEmpty()) listOf(shop.change("name", "La Fourche")) else emptyList()) +
            values.filter { offer.value(it.key) != it.value }.map { offer.change(it.key, it.value) }
    }
}
