/*
 * Works out the packaging "choices" of a grocery product, maps each one to a category and decides
 * whether it passes category, shop and city filters. Most functions take the whole record list and
 * reach related records through RecordIndex.of(records), by id or by product, and they skip
 * archived records. A choice key is either an explicit "choice" field or a JSON array of package,
 * size and size unit built by key, and label turns it into display text. categoryOperations
 * produces field changes for a choice record whose id is hashed from product and key. snapshot and
 * restore turn a record into JSON and back.
 */
package studio.beldavan.groceries

import java.math.BigDecimal
import java.security.MessageDigest
import org.json.JSONArray
import org.json.JSONObject

object ProductChoices {
    // Adds quantity (in unit) to the other record's quantity, converted to the other record's unit.
    fun combinedAmount(quantity: String, unit: String, other: GroceryRecord): String? {
        val otherUnit = other.value("unit")
        // Each unit maps to its dimension and its factor to the base unit, so only units of the
        // same dimension can be combined.
        val scales = mapOf(
            "kg" to ("mass" to "1000"),
            "g" to ("mass" to "1"),
            "L" to ("volume" to "1000"),
            "ml" to ("volume" to "1")
        )
        // Identical units always pass, even unknown ones. Otherwise both units must be known and
        // share a dimension, or the result is null.
        if (unit != otherUnit && (scales[unit] == null || scales[unit]?.first != scales[otherUnit]?.first)) return null
        // Unparsable quantities make the result null instead of throwing.
        return runCatching {
            val otherRatio = if (unit == otherUnit) BigDecimal.ONE
            else BigDecimal(scales.getValue(unit).second).divide(BigDecimal(scales.getValue(otherUnit).second))
            // Example: 500 g added to a record holding 1 kg gives a ratio of 1/1000, so 0.5 + 1
            // gives "1.5". Commas are accepted as decimal separators, and trailing zeros are
            // stripped.
            BigDecimal(quantity.replace(',', '.')).multiply(otherRatio).add(BigDecimal(other.value("quantity")))
                .stripTrailingZeros().toPlainString()
        }.getOrNull()
    }

    /**
     * Compares each field's version ids and values but not authors. A missing or archived record
     * never counts as unchanged.
     */
    fun unchanged(before: GroceryRecord, after: GroceryRecord?): Boolean {
        if (after == null || after.archived) return false
        fun signature(record: GroceryRecord) = record.fields.mapValues { (_, values) -> values.map { it.id to it.value } }
        return signature(before) == signature(after)
    }

    fun matches(records: List<GroceryRecord>, product: String, key: String, categories: List<String>, shop: String, city: String): Boolean {
        val category = category(records, product, key)
        val categoryRecord = RecordIndex.of(records).byID[category]
        val knownCategory = categoryRecord != null && categoryRecord.kind == "category" && !categoryRecord.archived
        // An unknown or archived category is treated as "", so a filter containing "" selects
        // uncategorised choices.
        if (categories.isNotEmpty() && (if (knownCategory) category else "") !in categories) return false
        val matchingRecords = RecordIndex.of(records).product(product).filter { record ->
            !record.archived && record.value("product") == product && when (record.kind) {
                "price" -> key(record) == key
                "entry" -> entry(record, records) == key
                else -> false
            }
        }
        // Shop ids are deduplicated from the matching price and entry records, and only live shop
        // records are kept.
        val offerShops = matchingRecords.map { it.value("shop") }.toSet()
            .mapNotNull { RecordIndex.of(records).byID[it] }.filter { it.kind == "shop" && !it.archived }
        // "none" matches only when no live shop carries the choice and no city filter is set.
        if (shop == "none") return offerShops.isEmpty() && city.isEmpty()
        // With "all" and no city, the shop check is skipped, so a key with no offers still
        // matches.
        if (shop != "all" || city.isNotEmpty()) {
            val offerMatches = offerShops.any { offerShop ->
                (shop == "all" || offerShop.id == shop) && (city.isEmpty() || offerShop.value("city") == city)
            }
            if (!offerMatches) return false
        }
        return true
    }

    fun catalogueMatches(records: List<GroceryRecord>, product: String, categories: List<String>, shop: String, city: String): Boolean =
        catalogueCategories(records, product, shop, city).any { categories.isEmpty() || it in categories }

    fun catalogueCategories(records: List<GroceryRecord>, product: String, shop: String, city: String): List<String> {
        // Keys come from offers, entries and choice records. When there are none, "" stands in so
        // the product still reports one category.
        val keys = offers(records, product).map(::key)
            .plus(RecordIndex.of(records).product(product).filter { it.kind in listOf("entry", "choice") && !it.archived && it.value("product") == product }
                .map { if (it.kind == "choice") it.value("key") else entry(it, records) })
            .distinct().ifEmpty { listOf("") }
        // Categories that are unknown or archived are reported as "".
        return keys.filter { key -> matches(records, product, key, emptyList(), shop, city) }.map { key ->
            val category = category(records, product, key)
            val record = RecordIndex.of(records).byID[category]
            if (record?.kind == "category" && !record.archived) category else ""
        }.distinct()
    }

    fun metadata(records: List<GroceryRecord>, product: String, key: String): GroceryRecord? =
        RecordIndex.of(records).product(product).firstOrNull {
            it.kind == "choice" && !it.archived && it.value("product") == product && it.value("key") == key
        }

    fun category(records: List<GroceryRecord>, product: String, key: String): String {
        val metadata = metadata(records, product, key)
        // A choice record overrides the product's own category unless its inherit flag is "true".
        // A missing product gives "".
        return if (metadata == null || metadata.value("inherit") == "true") RecordIndex.of(records).byID[product]?.value("category") ?: ""
        else metadata.value("category")
    }

    /**
     * Always begins with the "" key, which resolves to the product's default category.
     */
    fun categories(records: List<GroceryRecord>, product: String): List<String> =
        (listOf("") + offers(records, product).map(::key) + RecordIndex.of(records).product(product)
            .filter { it.kind == "choice" && !it.archived && it.value("product") == product }.map { it.value("key") })
            .map { category(records, product, it) }.distinct()

    fun categoryOperations(product: String, key: String, category: String, base: GroceryRecord?): List<Operation> {
        // The choice record id is derived from the product and key so it stays stable.
        val id = MessageDigest.getInstance("SHA-256").digest("$product\u0000$key".toByteArray())
            .joinToString("") { "%02x".format(it) }.let { "choice-$it" }
        // The id is derived from product and key, so the same pair always addresses the same
        // choice record.
        val record = base ?: GroceryRecord(id, "choice", emptyMap())
        // "__inherit__" is stored as an empty category with inherit set to "true". Any other value
        // is stored with inherit "false".
        val expected = mapOf("product" to product, "key" to key,
            "category" to if (category == "__inherit__") "" else category,
            "inherit" to if (category == "__inherit__") "true" else "false")
        // A field is written when its value differs or when the field is absent from the record,
        // so a new record receives all four changes.
        return expected.filterNot { (field, value) -> record.value(field) == value && record.fields.containsKey(field) }
            .map { (field, value) -> record.change(field, value) }
    }

    /**
     * Each version is stored as [id, value, author]. A null record gives "", which restore maps
     * back to null.
     */
    fun snapshot(record: GroceryRecord?): String =
        if (record == null) "" else JSONObject()
            .put("id", record.id).put("kind", record.kind)
            .put("fields", JSONObject(record.fields.mapValues { (_, versions) ->
                JSONArray(versions.map { JSONArray(listOf(it.id, it.value, it.author)) })
            })).toString()

    fun restore(raw: String): GroceryRecord? {
        if (raw.isEmpty()) return null
        // Malformed JSON or missing keys give null.
        return runCatching {
            val payload = JSONObject(raw)
            val fields = payload.getJSONObject("fields")
            GroceryRecord(payload.getString("id"), payload.getString("kind"), fields.keys().asSequence().associateWith { field ->
                val versions = fields.getJSONArray(field)
                List(versions.length()) { index ->
                    versions.getJSONArray(index).let { Version(it.getString(0), it.getString(1), it.getString(2)) }
                }
            })
        }.getOrNull()
    }

    fun key(offer: GroceryRecord?): String {
        if (offer == null) return ""
        if (offer.value("choice").isNotEmpty()) return offer.value("choice")
        val fields = listOf("package", "size", "sizeUnit").map { offer.value(it).trim() }
        // Example: "Bottle", "1.5", "L" gives ["Bottle","1.5","L"]. A package of "Imported" with
        // no size gives "", because && binds tighter than ||.
        return if (fields[0].isNotEmpty() && fields[0] != "Imported" || fields[1].isNotEmpty()) JSONArray(fields).toString() else ""
    }

    fun label(key: String): String {
        if (key.isEmpty()) return "Conditionnement non précisé"
        // Example: ["Bottle","1.5","L"] is shown as "Bottle · 1,5 L". Keys that are not JSON, such
        // as explicit choice values, are returned unchanged.
        return runCatching {
            val values = JSONArray(key)
            val pack = values.getString(0).takeUnless { it == "Imported" }.orEmpty()
            val size = values.getString(1).takeIf { it.isNotEmpty() }
                ?.let { "${it.replace('.', ',')} ${values.getString(2)}" }.orEmpty()
            listOf(pack, size).filter { it.isNotEmpty() }.joinToString(" · ").ifEmpty { "Conditionnement non précisé" }
        }.getOrDefault(key)
    }

    /**
     * Uses the entry's own choice, falling back to the key of the price record it references.
     */
    fun entry(entry: GroceryRecord, records: List<GroceryRecord>): String =
        entry.value("choice").ifEmpty { key(RecordIndex.of(records).byID[entry.value("price")]) }

    fun offers(records: List<GroceryRecord>, product: String): List<GroceryRecord> =
        RecordIndex.of(records).product(product).filter {
            it.kind == "price" && !it.archived && it.value("product") == product
        }

    /**
     * Joins the product's descriptive fields and each offer's package, size and unit into one text
     * used for searching.
     */
    fun search(records: List<GroceryRecord>, product: GroceryRecord): String =
        (listOf(product.value("name"), product.value("aliases"), product.value("brand"), product.value("pack"), product.value("notes")) +
            offers(records, product.id).map { "${it.value("package")} ${it.value("size")} ${it.value("sizeUnit")}" }).joinToString(" ")

    fun summary(records: List<GroceryRecord>, product: String, list: String): String {
        val entries = RecordIndex.of(records).product(product).filter {
            it.kind == "entry" && !it.archived && it.value("product") == product && it.value("list") == list
        }
        // The label depends on the product's live entries on this list: none, all done, several
        // open or exactly one open.
        return when {
            entries.isEmpty() -> "Choisir et ajouter"
            entries.all { it.done } -> "Remettre à acheter"
            entries.count { !it.done } > 1 -> "${entries.count { !it.done }} choix · Modifier"
            else -> "À acheter · Modifier"
        }
    }
}
