/*
 * Maps a list position to its item's key by applying key to items[index].
 */
package studio.beldavan.groceries

private class ItemsKeyLookup(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
