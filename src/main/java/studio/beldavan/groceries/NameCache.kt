/*
 * Per-thread LRU store for the prepared name keys in Categories.
 */
package studio.beldavan.groceries

// Access-ordered map: the eldest entry is the least recently used one.
internal class NameCache :
    LinkedHashMap<String, Pair<String, List<String>>>(256, 0.75f, true) {
    /**
     * Evicts the least recently used entry once size exceeds 4096.
     */
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Pair<String, List<String>>>?) =
        size > 4096
}
