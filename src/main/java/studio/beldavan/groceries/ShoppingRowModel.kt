/*
 * Immutable data holder for one shopping row's display text and status flags.
 */
package studio.beldavan.groceries

data class ShoppingRowModel(
    val name: String,
    val done: Boolean,
    val metadata: String,
    val quantity: String,
    val editLabel: String,
    val missingLink: Boolean,
    val conflict: Boolean,
)
