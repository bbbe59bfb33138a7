/*
 * A key function that ignores its argument and always returns null.
 */
package studio.beldavan.groceries

private class NullItemKey : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = null
}
