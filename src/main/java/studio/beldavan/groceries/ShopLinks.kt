/*
 * Links products to shops through price and entry records and builds the operations that attach a
 * product to a shop. Offer ids come from hashing the product and shop ids, so the same pair always
 * maps to the same price record. This lets associate find an archived offer and revive it instead
 * of creating a duplicate.
 */
package studio.beldavan.groceries

import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object ShopLinks {
    /**
     * With no shop and no city, this matches even an empty shop list; otherwise an unarchived shop
     * must satisfy every filter that is set.
     */
    fun matchesFilters(shops: List<GroceryRecord>, shop: String, city: String): Boolean =
        shop.isEmpty() && city.isEmpty() || shops.any {
            !it.archived &&
                (shop.isEmpty() || it.id == shop) &&
                (city.isEmpty() || it.value("city") == city)
        }

    fun shops(records: List<GroceryRecord>, product: String): List<GroceryRecord> {
        // Any value in a record's product field counts, and shop ids are collected from all values
        // of its shop field.
        val ids = records.filter {
            it.kind in setOf("price", "entry") && !it.archived &&
                it.fields["product"]?.any { link -> link.value == product } == true
        }.flatMap { it.fields["shop"].orEmpty() }.map { it.value }.toSet()
        // Sorted by lowercased name, so ordering ignores case.
        return records.filter { it.kind == "shop" && !it.archived && it.id in ids }
            .sortedBy { it.value("name").lowercase() }
    }

    // Deterministic offer id: hex SHA-256 of product and shop separated by a NUL character.
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun offerID(product: String, shop: String): String {
        val bytes = MessageDigest.getInstance("SHA-256")
            .digest("$product\u0000$shop".toByteArray())
        // Masking maps signed bytes to 0..255, so -1 becomes "ff"; the result is "offer-" followed
        // by 64 hex digits.
        return "offer-" + bytes.joinToString("") { "%02x".format(it.toInt() and 0xff) }
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun associate(
        records: List<GroceryRecord>,
        product: String,
        shop: String,
        amount: String = "",
    ): List<Operation> {
        // Any live price for this pair, whatever its id, means there is nothing to do.
        if (
            records.any {
                it.kind == "price" && !it.archived &&
                    it.value("product") == product && it.value("shop") == shop
            }
        ) return emptyList()
        val existing = records.firstOrNull { it.id == offerID(product, shop) }
        val record = existing ?: GroceryRecord(offerID(product, shop), "price", emptyMap())
        val desired = buildMap {
            put("product", product)
            put("shop", shop)
            put("currency", "EUR")
            // An archived offer with the derived id is revived rather than replaced.
            if (existing?.archived == true) put("archived", "false")
            if (amount.isNotEmpty()) put("amount", amount)
        }
        // Only the fields that differ become changes; for a new pair with amount "2.50", this
        // gives four changes: product, shop, currency and amount.
        return desired.filter { (field, value) -> record.value(field) != value }
            .map { (field, value) -> record.change(field, value) }
    }
}
