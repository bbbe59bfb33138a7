/*
 * Turns a grocery entry into precomputed display strings once, then renders a row model per place
 * on demand. prepare resolves the product, shops, choice, category and quantity through the record
 * index. at assembles the detail line for one place and category setting, and keeps each result in
 * a per-instance concurrent cache.
 */
package studio.beldavan.groceries

import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap

data class PreparedShoppingRow(
    val name: String,
    val done: Boolean,
    val choice: String,
    val category: String,
    val shops: String,
    val shopsByCity: Map<String, String>,
    val fourche: Boolean,
    val notes: String,
    val quantity: String,
    val editLabel: String,
    val missingLink: Boolean,
    val conflict: Boolean,
) {
    // Row models already built, keyed by place and whether the category is shown
    private val presentations = ConcurrentHashMap<Pair<String, Boolean>, ShoppingRowModel>()

    fun at(place: String, showCategory: Boolean): ShoppingRowModel {
        val key = place to showCategory
        presentations[key]?.let { return it }
        val shopsLabel = when {
            // "all" and the La Fourche list show every shop. Any other place shows only shops
            // whose city matches, or nothing when none do.
            place == "all" || place == "groceries-lafourche-list-v1" -> shops
            else -> shopsByCity[place].orEmpty()
        }
        // Empty parts are dropped before joining. For example, choice "Bio", a hidden category,
        // shops "A · B" and no notes give "Bio · A · B".
        val details = listOf(
            choice,
            if (showCategory) category else "",
            shopsLabel,
            if (place != "groceries-lafourche-list-v1" && fourche) "Aussi à La Fourche" else "",
            notes
        ).filter(String::isNotEmpty).joinToString(" · ")
        // If another thread stored a model for this key first, putIfAbsent returns that one, so
        // every caller gets a single instance per key.
        return ShoppingRowModel(name, done, details, quantity, editLabel, missingLink, conflict)
            .let { presentations.putIfAbsent(key, it) ?: it }
    }

    companion object {
        fun prepare(entry: GroceryRecord, index: RecordIndex): PreparedShoppingRow {
            // The entry's product field is looked up by ID; an unknown ID falls back to the
            // "Produit indisponible" name.
            val product = index.byID[entry.value("product")]
            val name = product?.value("name") ?: "Produit indisponible"
            val fourche = QuickAdd.isFourche(product)
            val choice = ProductChoices.entry(entry, index.records)
            val shops = index.shops[entry.value("product")].orEmpty()
            // For quantity, an empty value displays as 1. With the item unit, only a parsed value
            // above 1 takes "pièces", and an unparsable value counts as 1. For example, "2" gives
            // "pièces" and "1" gives "pièce".
            return PreparedShoppingRow(
                name = name,
                done = entry.done,
                choice = if (fourche) product?.value("pack").orEmpty() else if (choice.isNotEmpty()) ProductChoices.label(choice) else "",
                category = Categories.shoppingCategory(entry, index.byID).second,
                shops = shops.joinToString(" · ") { it.value("name") },
                shopsByCity = shops.groupBy { it.value("city") }
                    .mapValues { (_, records) -> records.joinToString(" · ") { it.value("name") } },
                fourche = fourche,
                notes = entry.value("notes"),
                quantity = "${GroceryModel.numberLabel(entry.value("quantity").ifEmpty { "1" })} ${if (entry.value("unit") == "item") if ((entry.value("quantity").toBigDecimalOrNull() ?: BigDecimal.ONE) > BigDecimal.ONE) "pièces" else "pièce" else GroceryModel.unitLabel(entry.value("unit"))}",
                editLabel = "Modifier $name, ${ProductChoices.label(choice)}",
                missingLink = fourche && !QuickAdd.hasFourcheLink(product),
                conflict = entry.conflicts.isNotEmpty()
            )
        }
    }
}
