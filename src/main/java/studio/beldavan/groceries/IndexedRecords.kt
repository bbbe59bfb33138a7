/*
 * Exposes the wrapped records as a List and builds their RecordIndex on first access, passing it
 * any previous index.
 */
package studio.beldavan.groceries

class IndexedRecords(
    private val source: List<GroceryRecord>,
    previous: RecordIndex? = null,
) : List<GroceryRecord> by source {
    val index by lazy(LazyThreadSafetyMode.PUBLICATION) { RecordIndex(this, previous) }
}
