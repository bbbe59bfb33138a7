/*
 * Turns a per-item key function into a lookup by index over items.
 */
package studio.beldavan.groceries

class LazyItemKeyAccessor(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * An index outside items throws.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
