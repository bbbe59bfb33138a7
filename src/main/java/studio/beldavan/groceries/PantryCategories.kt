/*
 * Groups products into pantry sections, one per active category in name order plus a final
 * uncategorized section. A product joins every selected section that its catalogue categories map
 * to for the given shop and city. Empty sections are dropped.
 */
package studio.beldavan.groceries

object PantryCategories {

    /**
     * Unknown ids fall back to the generic tag icon.
     */
    fun icon(id: String): String = if (id in SharedCategoryIcons.ids) id else "tag"

    fun sections(
        records: List<GroceryRecord>,
        products: List<GroceryRecord>,
        selected: List<String>,
        shop: String,
        city: String,
    ): List<PantrySection> {
        val categories = records
            .filter { it.kind == "category" && !it.archived }
            .map { it.id to it.value("name") }
            .sortedWith { left, right -> Categories.compareNames(left.second, right.second) } +
            ("" to "Sans catégorie")
        // An empty selection keeps every category.
        val selectedCategories = categories.filter { selected.isEmpty() || it.first in selected }
        val assigned = selectedCategories.associate { it.first to mutableListOf<GroceryRecord>() }
        products.forEach { product ->
            ProductChoices.catalogueCategories(records, product.id, shop, city)
                .mapNotNull(assigned::get)
                .forEach { products -> products.add(product) }
        }
        return categories.mapNotNull { (id, name) ->
            assigned[id].orEmpty().takeIf { it.isNotEmpty() }?.let { PantrySection(id, name, it) }
        }
    }
}
