/*
 * Maps a list index to its item's key through the given key function.
 */
package studio.beldavan.groceries

private class ItemKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
