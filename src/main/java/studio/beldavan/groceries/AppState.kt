/*
 * Immutable app-state snapshot whose defaults describe a signed-out session with no records or
 * selections.
 */
package studio.beldavan.groceries

data class AppState(
    val authenticated: Boolean = false,
    val user: String = "",
    val records: List<GroceryRecord> = emptyList(),
    val pending: Int = 0,
    val activeList: String = "",
    val directory: String = "",
    val removal: Map<String, String> = emptyMap(),
)
