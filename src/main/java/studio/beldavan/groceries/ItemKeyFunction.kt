/*
 * Adapts a per-item key function to an index lookup. The index must lie within items.
 */
package studio.beldavan.groceries

class ItemKeyFunction(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
