/*
 * Holds history settings and sessions; the defaults give an enabled, empty history with a
 * sessionLimit of 1000.
 */
package studio.beldavan.groceries

data class HistoryState(
    val enabled: Boolean = true,
    val sessionLimit: Int = ShoppingHistory.DEFAULT_SESSION_LIMIT,
    val clearedAt: Long = 0,
    val sessions: List<HistorySession> = emptyList()
)
