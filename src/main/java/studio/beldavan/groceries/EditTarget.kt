/*
 * What the record editor opens: a record kind, the record being edited (null for a new one) and
 * the values a new record starts with.
 */
package studio.beldavan.groceries

data class EditTarget(val kind: String, val record: GroceryRecord? = null, val defaults: Map<String, String> = emptyMap())
