/*
 * Holds one record whose fields each keep a list of concurrent versions: value reads the first or
 * empty, conflict flags disagreeing versions, and change builds an Operation replacing every
 * current version id.
 */
package studio.beldavan.groceries

import java.util.UUID

data class GroceryRecord(
    val id: String,
    val kind: String,
    val fields: Map<String, List<Version>>
) {
    fun value(field: String) = fields[field]?.firstOrNull()?.value ?: ""
    fun conflict(field: String) = fields[field]?.let { versions -> versions.any { it.value != versions.firstOrNull()?.value } } ?: false
    val conflicts: List<String> get() = fields.keys.filter(::conflict)
    val archived get() = value("archived") == "true" && !conflict("archived")
    val done get() = value("done") == "true" && !conflict("done")

    fun change(field: String, value: String) =
        Operation(UUID.randomUUID().toString(), id, kind, field, value, fields[field]?.map(Version::id) ?: emptyList())
}
