/*
 * Label function that returns a record's "name" value as its text.
 */
package studio.beldavan.groceries

private object ProductName : (GroceryRecord) -> CharSequence {
    override fun invoke(it: GroceryRecord) = it.value("name")
}
