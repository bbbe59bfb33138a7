/*
 * Builds lookup tables over a list of grocery records and, when given the index it replaces,
 * reuses the parts that the changes cannot affect. Construction fills the id map, active groups,
 * shop counts and product groups eagerly. It then compares records with the previous index by
 * object identity to decide whether shop associations and reverse links can be reused. Shopping
 * rows are built lazily, with unaffected rows copied from the previous index.
 */
package studio.beldavan.groceries

class RecordIndex(records: List<GroceryRecord>, previous: RecordIndex? = null) {
    val records = records
    private val lookup: Map<String, GroceryRecord> = records.associateBy { it.id }
    /**
     * Wraps lookup and carries this index, so fromMap can return the index from the map instead of
     * building a new one.
     */
    val byID: Map<String, GroceryRecord> = IndexedMap(lookup, this)
    val active = records.filter { !it.archived }.groupBy { it.kind }
    /**
     * Counts active price records per shop value: prices with shops s1, s1 and s2 give {s1=2,
     * s2=1}.
     */
    val offerCounts = (active["price"] ?: emptyList()).groupingBy { it.value("shop") }.eachCount()
    private val related = records.filter { !it.archived }.groupBy { it.value("product") }

    // Records that were replaced or added since the previous index, followed by the ones that were removed.
    private val changed = if (previous == null) records else records.filterNot { it === previous.lookup[it.id] } + previous.records.filter { !lookup.containsKey(it.id) }

    // The previous shop associations are reused unless a change touches a shop or an entry's or price's product/shop links.
    val shops: Map<String, List<GroceryRecord>> = if (previous == null || changed.any { record -> val old = previous.lookup[record.id] ?: return@any true; !lookup.containsKey(record.id) || record.kind == "shop" || record.kind in listOf("entry", "price") && (old.archived != record.archived || old.fields["product"] != record.fields["product"] || old.fields["shop"] != record.fields["shop"]) }) buildShops() else previous.shops

    // The previous reverse links are reused when the ids are unchanged and no change alters kinds, links or products.
    private val reverse: Map<String, Set<String>> = if (previous == null || lookup.keys != previous.lookup.keys || changed.any { record -> val old = previous.lookup[record.id] ?: return@any true; old.kind != record.kind || links(old) != links(record) || old.fields["product"]?.map(Version::value) != record.fields["product"]?.map(Version::value) }) buildReverse() else previous.reverse

    /**
     * shoppingRows reads this without the lock. It is written only inside the synchronized
     * prepareRows, which checks it again before building.
     */
    @Volatile
    private var preparedRows: Map<String, PreparedShoppingRow>? = null

    private fun buildShops(): Map<String, List<GroceryRecord>> {
        val associations = mutableMapOf<String, MutableSet<String>>()
        records.filter { !it.archived && it.kind in listOf("entry", "price") }.forEach { record -> (record.fields["product"] ?: emptyList()).forEach { product -> associations.getOrPut(product.value, ::mutableSetOf) += record.fields["shop"]?.map { it.value }.orEmpty() } }
        // Drops shop ids missing from this index, archived shops and records that are not shops,
        // then sorts each product's shops by lowercased name.
        return associations.mapValues { (_, ids) -> ids.mapNotNull(lookup::get).filter { it.kind == "shop" && !it.archived }.sortedBy { it.value("name").lowercase() } }
    }

    // Maps each referenced id to the records pointing at it, and each entry, price or choice to its products.
    private fun buildReverse(): Map<String, Set<String>> {
        val result = mutableMapOf<String, MutableSet<String>>()
        records.forEach { record ->
            record.fields.values.flatten().forEach { version -> if (lookup.containsKey(version.value)) result.getOrPut(version.value, ::mutableSetOf) += record.id }
            if (record.kind in listOf("entry", "price", "choice")) (record.fields["product"] ?: emptyList()).forEach { result.getOrPut(record.id, ::mutableSetOf) += it.value }
        }
        return result
    }

    private fun links(record: GroceryRecord): Set<String> = record.fields.values.flatten().filter { lookup.containsKey(it.value) }.mapTo(mutableSetOf(), Version::value)

    fun product(id: String): List<GroceryRecord> = related[id].orEmpty()

    val shoppingRows: Map<String, PreparedShoppingRow>
        get() = preparedRows ?: prepareRows()

    @Synchronized
    fun prepareRows(previous: RecordIndex? = null): Map<String, PreparedShoppingRow> {
        preparedRows?.let { return it }
        val affected = mutableSetOf<String>()
        if (previous != null) {
            // Spread every changed id through the current and previous reverse links.
            val queue = ArrayDeque<String>()
            (lookup.keys + previous.lookup.keys).filter { lookup[it] !== previous.lookup[it] }.forEach(queue::addLast)
            while (queue.isNotEmpty()) {
                val id = queue.removeFirst()
                // Skips ids already visited, so cycles in the links still end the walk.
                if (!affected.add(id)) continue
                (reverse[id].orEmpty() + previous.reverse[id].orEmpty()).forEach(queue::addLast)
            }
        }
        // If the previous index has no rows yet, reading them builds all of its rows in full.
        val oldRows = previous?.shoppingRows.orEmpty()
        // An old row is kept only when the walk reached neither the entry nor its product.
        // Otherwise the row is prepared again against this index.
        return (active["entry"].orEmpty().associate { entry ->
            entry.id to (oldRows[entry.id]?.takeIf { !affected.contains(entry.id) && !affected.contains(entry.value("product")) }
                ?: PreparedShoppingRow.prepare(entry, this))
        }).also { preparedRows = it }
    }

    companion object {
        /**
         * Returns the index carried by an IndexedRecords list instead of building a new one.
         */
        fun of(records: List<GroceryRecord>): RecordIndex = (records as? IndexedRecords)?.index ?: RecordIndex(records)
        fun fromMap(records: Map<String, GroceryRecord>): RecordIndex = (records as? IndexedMap)?.index ?: RecordIndex(records.values.toList())
    }

    private class IndexedMap(private val source: Map<String, GroceryRecord>, val index: RecordIndex) : Map<String, GroceryRecord> by source
}
