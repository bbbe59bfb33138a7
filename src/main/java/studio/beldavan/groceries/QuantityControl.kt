/*
 * Groups a grocery record and its alternative strings with the callbacks that resolve, remove or
 * save it.
 */
package studio.beldavan.groceries

data class QuantityControl(
    val entry: GroceryRecord,
    val alternatives: List<String>,
    val resolve: (GroceryRecord) -> Unit,
    val remove: () -> Unit,
    val save: (GroceryRecord, String, () -> Unit, (String) -> Unit) -> Unit,
)
