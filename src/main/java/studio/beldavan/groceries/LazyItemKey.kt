/*
 * Maps a list index to a key by applying key to that item.
 */
package studio.beldavan.groceries

private class LazyItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
