/*
 * Adapts a per-item content-type function to an index lookup. An out-of-range index throws.
 */
package studio.beldavan.groceries

class ItemContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
