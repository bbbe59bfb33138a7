/*
 * Returns a record's name field as its character sequence.
 */
package studio.beldavan.groceries

private object ProductNameSelectorB : (GroceryRecord) -> CharSequence {
    override fun invoke(it: GroceryRecord): CharSequence {
        return it.value("name")
    }
}
