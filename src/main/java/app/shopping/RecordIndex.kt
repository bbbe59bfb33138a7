/*
 * Indexes grocery records by id, kind and product, and derives per-product shop lists, reverse
 * links between records and prepared entry rows. When a previous index is given, it works out
 * which records changed or were removed. It then reuses the previous shopsByProduct, linkedKeys or
 * individual entry rows wherever those changes cannot affect them. Entry rows are built lazily
 * under this index's lock and cached.
 */
package app.shopping

class RecordIndex @JvmOverloads constructor(val records: List<GroceryRecord>, previous: RecordIndex? = null) {
    /**
     * With duplicate recordIds, associateByTo keeps the last record.
     */
    val recordsByKey = records.associateByTo(LinkedHashMap()) { it.recordId }
    val lookup: ReadOnlyRecordMap = ReadOnlyRecordMap(recordsByKey, this)

    private val diffRecords: List<GroceryRecord>

    val recordsByType: Map<String, List<GroceryRecord>> =
        records.filterNot { it.isArchived }.groupBy { it.kind }

    val shopCounts: Map<String, Int> =
        recordsByType["price"].orEmpty().groupingBy { it.get("shop") }.eachCount()

    private val recordsByProduct: Map<String, List<GroceryRecord>> =
        records.filterNot { it.isArchived }.groupBy { it.get("product") }

    fun getRecordsForProduct(id: String): List<GroceryRecord> = recordsByProduct[id].orEmpty()

    /**
     * This block must stay above shopsByProduct and linkedKeys, because property initializers run
     * in declaration order and both of them read diffRecords.
     */
    init {
        // Records added or replaced since the previous index, plus those that were removed from it
        diffRecords = previous?.let {
            // Comparison is by identity, so an equal but newly created copy of a record still
            // counts as changed.
            records.filter { new -> new !== it.recordsByKey[new.recordId] } +
                it.records.filterNot { old -> old.recordId in recordsByKey }
        } ?: records
    }

    // Reused from the previous index when no changed record alters product/shop links
    val shopsByProduct: Map<String, List<GroceryRecord>> =
        if (previous != null && diffRecords.all { record ->
            val old = previous.recordsByKey[record.recordId] ?: return@all false
            // Any changed shop forces a rebuild, since shop names and archived flags decide
            // filtering and order; entry and price changes are harmless only if archived, product
            // and shop stay the same.
            recordsByKey.containsKey(record.recordId) && record.kind != "shop" && (record.kind !in
                listOf("entry", "price") || old.isArchived == record.isArchived
                    && old.fields["product"] == record.fields["product"]
                    && old.fields["shop"] == record.fields["shop"])
        }) previous.shopsByProduct else
            records.fold(mutableMapOf<String, MutableSet<String>>()) { map, record ->
                if (record.isArchived || record.kind !in listOf("entry", "price")) map else map.also {
                    // Every product value gets every shop value of the record: products P1,P2 with
                    // shop S1 give P1→{S1} and P2→{S1}. Ids are then resolved, and missing,
                    // non-shop or archived ones are dropped.
                    record.fields["product"].orEmpty().forEach { product ->
                        it.getOrPut(product.value) { mutableSetOf() } +=
                            record.fields["shop"].orEmpty().map { shop -> shop.value }
                    }
                }
            }.mapValues { (_, shopIds) -> shopIds.mapNotNull { recordsByKey[it] }
                .filter { it.kind == "shop" && !it.isArchived }.sortedBy { it.get("name") } }

    // Maps a record key to the keys of records that refer to it, and entries to their products
    val linkedKeys: Map<String, Set<String>> = if (previous != null
        && recordsByKey.keys == previous.recordsByKey.keys && diffRecords.all { record ->
            val old = previous.recordsByKey[record.recordId] ?: return@all false
            // Reuse needs an identical key set and, per changed record, the same kind, referenced
            // keys and product values.
            old.kind == record.kind && keysOf(old) == keysOf(record)
                && old.fields["product"]?.map { it.value } == record.fields["product"]?.map { it.value }
        }
    ) previous.linkedKeys else records.fold(mutableMapOf<String, MutableSet<String>>()
    ) { map, record ->
        record.fields.flatMap { it.value }.forEach { part ->
            if (part.value in recordsByKey) map.getOrPut(part.value) { mutableSetOf() } += record.recordId
        }
        // These kinds also map their own id to their product values, so a product change reaches
        // the entry.
        if (record.kind in listOf("entry", "price", "choice")) record.fields["product"].orEmpty().forEach {
            map.getOrPut(record.recordId) { mutableSetOf() } += it.value
        }
        map
    }

    @Volatile private var entryCache: Map<String, PreparedShoppingRow>? = null
    /**
     * Without a cache, this builds with no previous index, so every entry row is rebuilt.
     */
    val entries: Map<String, PreparedShoppingRow> get() = entryCache ?: buildEntries(null)

    /**
     * The cache is checked again inside the lock, so concurrent callers compute only once.
     */
    internal fun buildEntries(previous: RecordIndex?): Map<String, PreparedShoppingRow> =
        synchronized(this) { entryCache ?: compute(previous) }

    private fun compute(previous: RecordIndex?): Map<String, PreparedShoppingRow> {
        // Keys of changed records plus every key transitively linked to them
        val affected = if (previous == null) null else mutableSetOf<String>().also { seen ->
            val queue = ArrayDeque((recordsByKey.keys + previous.recordsByKey.keys)
                .filter { recordsByKey[it] !== previous.recordsByKey[it] })
            // Walking both the new and old links lets removed links still propagate; seen stops
            // cycles.
            while (queue.isNotEmpty()) {
                val key = queue.removeFirst()
                if (seen.add(key)) {
                    (linkedKeys[key].orEmpty() + previous.linkedKeys[key].orEmpty()).forEach(queue::addLast)
                }
            }
        }
        // Reading previous.entries may build the previous index's rows first.
        val oldEntries = previous?.entries ?: emptyMap()
        return recordsByType["entry"].orEmpty().associate { record ->
            record.recordId to when {
                record.recordId !in oldEntries -> buildItemState(record, this)
                /**
                 * An entry whose product record changed is in affected through its product key, so
                 * it is rebuilt.
                 */
                affected == null || record.recordId in affected
                    || record.get("product") in affected -> buildItemState(record, this)
                else -> oldEntries.getValue(record.recordId)
            }
        }.also { entryCache = it }
    }

    /**
     * Only values naming a record in this index count, which matches the equal-key-set check.
     */
    private fun keysOf(record: GroceryRecord): Set<String> = buildSet {
        record.fields.values.forEach { parts ->
            parts.forEach { if (it.value in recordsByKey) add(it.value) }
        }
    }
}
