/*
 * Function object that returns a record's "name" value as its text.
 */
package studio.beldavan.groceries

private object ProductNameSelectorAlt : (GroceryRecord) -> CharSequence {
    override fun invoke(it: GroceryRecord): CharSequence = it.value("name")
}
