/*
 * Keeps one purchase entry per product on a fixed shopping list, falling back to the product's
 * entries on other lists until that entry exists. Every read rebuilds a RecordIndex from the full
 * record list, and writes never mutate records: they return Operation lists built with change.
 * available and at filter products by place, which is a city, "all", the online shop list or
 * OTHER. setNeeded and undo build on operations and add a sessionDone marker.
 */
package studio.beldavan.groceries

object ShoppingNeeds {
    const val LIST = "groceries-needs-v1"
    const val OTHER = "other"

    // Identifiant déterministe de la fiche d'achat d'un produit.
    fun id(product: String) = "need-$product"
    /**
     * Lowercases the name, then drops every character outside a-z, so spacing, hyphens and accents
     * don't affect the match.
     */
    fun onlineShop(record: GroceryRecord) =
        record.value("name").lowercase()
            .replace(Regex("[^a-z]"), "") == "lafourche"

    /**
     * Matches the product's live entries on other lists, skipping the product's own purchase entry
     * and any entry whose list is archived. Sorting on done puts open entries first (false before
     * true), then orders by id, so firstOrNull prefers an open entry.
     */
    fun legacy(records: List<GroceryRecord>, product: String): List<GroceryRecord> {
        val index = RecordIndex.of(records)
        return index.product(product).filter {
            it.kind == "entry" && !it.archived && it.value("product") == product &&
                it.id != id(product) && index.byID[it.value("list")]?.archived != true
        }.sortedWith(compareBy({ it.done }, { it.id }))
    }

    /**
     * An unarchived purchase entry wins; otherwise the first legacy entry is used, and the result
     * is null when neither exists.
     */
    fun product(records: List<GroceryRecord>, product: String) =
        RecordIndex.of(records).byID[id(product)]?.takeIf { !it.archived }
            ?: legacy(records, product).firstOrNull()

    // Les fiches d'achat des produits actifs.
    fun all(records: List<GroceryRecord>) = RecordIndex.of(records).active["product"].orEmpty()
        .mapNotNull { product(records, it.id) }

    /**
     * "all" always comes first, the active cities follow in name order, and the online list and
     * OTHER come last.
     */
    fun places(records: List<GroceryRecord>) = listOf("all" to "Tout à acheter") +
        records.filter { it.kind == "city" && !it.archived }
            .sortedWith { a, b -> Categories.compareNames(a.value("name"), b.value("name")) }
            .map { it.id to it.value("name") } +
        listOf("groceries-lafourche-list-v1" to "La Fourche", OTHER to "Autres")

    // Indique si le produit s'achète à cet endroit, et dans cette boutique si elle est donnée.
    fun available(records: List<GroceryRecord>, product: String, place: String, shop: String = ""): Boolean {
        val index = RecordIndex.of(records)
        val p = index.byID[product]
        val shops = ShopLinks.shops(records, product)
        val local = shops.filterNot(::onlineShop)
        // Online list: the product is flagged by QuickAdd or has an online shop. OTHER: no online
        // shop and no local shop in an active city. Otherwise a local shop must be in the city,
        // unless the place is "all". When a shop is given, it must also be a local shop in that
        // place. With place "all" and an empty shop, every product passes.
        return when (place) {
            "groceries-lafourche-list-v1" -> QuickAdd.isFourche(p) || shops.any(::onlineShop)
            OTHER -> !QuickAdd.isFourche(p) && !shops.any(::onlineShop) && local.none { shop ->
                index.byID[shop.value("city")]?.let { it.kind == "city" && !it.archived } == true
            }
            else -> (place == "all" || local.any { it.value("city") == place }) && (
                shop.isEmpty() || local.any { it.id == shop && (place == "all" || it.value("city") == place) }
            )
        }
    }

    fun at(records: List<GroceryRecord>, place: String, shop: String = "") =
        all(records).filter { available(records, it.value("product"), place, shop) }

    fun quantity(e: GroceryRecord?) =
        if (e == null) "" else
            "${GroceryModel.numberLabel(e.value("quantity"))} ${GroceryModel.unitLabel(e.value("unit"))}"

    /**
     * Returns null when the product has neither a purchase entry nor a legacy entry.
     */
    fun draft(records: List<GroceryRecord>, product: String): Map<String, String>? {
        val record = product(records, product) ?: return null
        return listOf("quantity", "unit", "price", "shop", "choice", "notes")
            .associateWith { field -> record.value(field) }
    }

    // Crée ou actualise une fiche d'achat avec ses modifications.
    fun operations(records: List<GroceryRecord>, product: String, updates: Map<String, String>): List<Operation> {
        val p = records.firstOrNull { it.id == product }
        // Throws IllegalArgumentException for a missing or archived product.
        require(p != null && !p.archived) { "Restaurez ce produit avant de modifier les achats." }
        val existing = records.firstOrNull { it.id == id(product) }
        val source = product(records, product)
        val base = existing ?: GroceryRecord(id(product), "entry", emptyMap())
        val list = records.firstOrNull { it.id == LIST } ?: GroceryRecord(LIST, "list", emptyMap())
        val ops = mutableListOf<Operation>()
        if (list.value("name").isEmpty()) ops += list.change("name", "Achats")
        if (list.archived) ops += list.change("archived", "false")
        // Copies the fields of the current source entry. Without one, defaults to quantity 1 and
        // to pack or item, depending on the QuickAdd flag.
        val migration = if (source != null) listOf("quantity", "unit", "shop", "price", "choice", "notes")
            .associateWith { field -> source.value(field) }
            else mapOf("quantity" to "1", "unit" to if (QuickAdd.isFourche(p)) "pack" else "item", "shop" to "", "price" to "", "choice" to "", "notes" to "")
        // A new or archived entry gets every field, with legacy notes merged and separated by blank
        // lines. In the map sums the right side wins, so updates override the seeded values. An
        // unarchived existing entry receives only the updates.
        val seed = if (existing == null || existing.archived) migration + mapOf(
            "notes" to legacy(records, product).map { it.value("notes") }.filter(String::isNotEmpty).distinct().joinToString("\n\n"),
            "list" to LIST, "product" to product, "done" to ((source?.done) ?: false).toString(),
            "archived" to "false") + updates
        else updates
        // A conflict on any field throws and discards the operations built so far. An existing
        // entry emits changes only for values that differ.
        for ((field, value) in seed)
            if (source?.conflict(field) == true) throw IllegalArgumentException("Résolvez le conflit de cet article avant de le modifier.")
            else if (existing == null || base.value(field) != value) ops += base.change(field, value)
        return ops
    }

    // Une opération qui coche l'achat emporte aussi le marqueur de session.
    fun undo(records: List<GroceryRecord>, operation: Operation): List<Operation> {
        // Setting done to true also stamps sessionDone with that operation's id.
        val base = records.firstOrNull { it.id == operation.record } ?: GroceryRecord(operation.record, "entry", emptyMap())
        return listOf(operation) + if (operation.field == "done" && operation.value == "true") listOf(base.change("sessionDone", operation.id)) else emptyList()
    }

    // Retirer un besoin sans achat marque aussi la session.
    fun setNeeded(records: List<GroceryRecord>, product: String, needed: Boolean, purchased: Boolean = false): List<Operation> {
        // Marking a done product as needed reopens it and resets the quantity to 1.
        val updates = if (needed) product(records, product)?.takeIf { it.done }?.let { mapOf("done" to "false", "quantity" to "1") }
            ?: mapOf("done" to (!needed).toString()) else mapOf("done" to (!needed).toString())
        val ops = operations(records, product, updates).toMutableList()
        // This is null when done already held the requested value, so no session marker is added.
        val completion = ops.firstOrNull { it.field == "done" }
        if (!needed && !purchased && completion != null) {
            val base = records.firstOrNull { it.id == id(product) } ?: GroceryRecord(id(product), "entry", emptyMap())
            ops += base.change("sessionDone", completion.id)
        }
        return ops
    }
}
