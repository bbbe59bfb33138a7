/*
 * Orders grocery names for French users with digit runs compared by value, filters records by
 * category, and groups shopping-list lines by shelf. Each name is normalized once into a sort key
 * and split into digit and non-digit runs, cached per thread. compareNames then walks those runs
 * pairwise. shoppingGroups calls shoppingCategory for every line and reuses compareNames to order
 * the groups.
 */
package studio.beldavan.groceries

import java.text.Collator
import java.text.Normalizer
import java.util.Locale

object Categories {
    /*
     * French local sorting:
     *  - accents are grouped with their base letters
     *  - symbols and decorative codepoints are stripped before comparing
     *  - numbers are compared as numbers, including inside words
     */
    private val decorations = Regex("[\\uFE0E\\uFE0F\\u20E3]")
    /**
     * Any character that is not a letter, mark, digit or whitespace is dropped, so punctuation
     * never affects order.
     */
    private val symbols = Regex("[^\\p{L}\\p{M}\\p{N}\\s]")
    private val spaces = Regex("\\s+")
    /**
     * Splits a key into alternating runs, e.g. "lot 12b" becomes "lot ", "12" and "b".
     */
    private val parts = Regex("[0-9]+|[^0-9]+")

    private val collators = ThreadLocal.withInitial {
        // PRIMARY strength ignores accents and case, so "Été" and "ete" compare equal.
        Collator.getInstance(Locale.FRENCH).apply { strength = Collator.PRIMARY }
    }
    // Per-thread bounded LRU cache of each name's sort key and its number/text parts.
    private val names = ThreadLocal.withInitial { NameCache() }

    /**
     * Returns the cached key and runs, computing them only on a miss; each thread has its own
     * cache.
     */
    private fun prepared(name: String): Pair<String, List<String>> =
        checkNotNull(names.get()).getOrPut(name) {
            val key = sortKey(name)
            key to parts.findAll(key).map { it.value }.toList()
        }

    private fun sortKey(name: String): String {
        return Normalizer.normalize(name, Normalizer.Form.NFC)
            .replace(decorations, "")
            .replace(symbols, "")
            .replace(spaces, " ")
            .trim()
    }

    fun compareNames(a: String, b: String): Int {
        val (left, l) = prepared(a)
        val (right, r) = prepared(b)
        // An empty key, such as a name made only of symbols, sorts after any non-empty key, and
        // two empty keys are equal.
        if (left.isEmpty() || right.isEmpty()) return left.isEmpty().compareTo(right.isEmpty())

        val collator = checkNotNull(collators.get())

        for (index in 0 until minOf(l.size, r.size)) {
            val value =
                if (l[index].toBigIntegerOrNull() != null && r[index].toBigIntegerOrNull() != null)
                    l[index].toBigInteger().compareTo(r[index].toBigInteger())
                else collator.compare(l[index], r[index])
            if (value != 0) return value
        }
        // When all shared runs tie, fewer runs come first: "a" gives one run and "a1" gives two,
        // so "a" precedes "a1".
        return l.size.compareTo(r.size)
    }

    // Keep empty selections and those that still name an existing option.
    fun activeSelection(selected: List<String>, options: List<GroceryRecord>): List<String> =
        selected.filter { it.isEmpty() || options.any { option -> option.id == it } }

    fun matches(category: String, selected: List<String>, options: List<GroceryRecord>): Boolean {
        // A category that names no option counts as "", so such records match when "" is selected;
        // an empty selection matches everything.
        val resolved = if (options.any { it.id == category }) category else ""
        return selected.isEmpty() || resolved in selected
    }

    // Resolve the shelf a shopping-list line belongs to through its product,
    // and fall back to "Sans catégorie" when no named category is found.
    fun shoppingCategory(entry: GroceryRecord, byID: Map<String, GroceryRecord>): Pair<String, String> {
        // The category ID comes from ProductChoices for the line's product; if byID lacks that ID,
        // category is null and the fallback applies.
        val category = RecordIndex.fromMap(byID).records.let { records ->
            byID[ProductChoices.category(
                records,
                entry.value("product"),
                ProductChoices.entry(entry, records),
            )]
        }
        return if (category?.kind == "category" && category.value("name").isNotBlank())
            category.id to category.value("name") else "" to "Sans catégorie"
    }

    // Group shopping-list lines by shelf, sorted by name with the category ID
    // as tie-breaker. Uncategorized lines come last.
    fun shoppingGroups(
        entries: List<GroceryRecord>,
        byID: Map<String, GroceryRecord>,
    ): List<Map.Entry<Pair<String, String>, List<GroceryRecord>>> =
        entries.groupBy { shoppingCategory(it, byID) }.entries.sortedWith { a, b ->
            when {
                // Groups with an empty ID sort last because false orders before true.
                a.key.first.isEmpty() != b.key.first.isEmpty() -> a.key.first.isEmpty().compareTo(b.key.first.isEmpty())
                // Equal names fall back to ID order, so distinct categories sharing a name keep a
                // stable order.
                compareNames(a.key.second, b.key.second) != 0 -> compareNames(a.key.second, b.key.second)
                else -> a.key.first.compareTo(b.key.first)
            }
        }

}
