/*
 * Holds one version's id, value, author and optional device source.
 */
package studio.beldavan.groceries

data class Version(
    val id: String,
    val value: String,
    val author: String,
    val source: DeviceSource? = null
)
