/*
 * Resolves a list position's content type by applying contentType to the item at that index.
 */
package studio.beldavan.groceries

private class ItemsContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
