/*
 * Pairs a grocery record with the name of one of its fields.
 */
package studio.beldavan.groceries

data class PendingConflict(val record: GroceryRecord, val field: String)
