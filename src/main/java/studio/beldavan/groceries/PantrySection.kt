/*
 * Holds one named pantry category and its products.
 */
package studio.beldavan.groceries

data class PantrySection(
    val id: String,
    val name: String,
    val products: List<GroceryRecord>,
)
