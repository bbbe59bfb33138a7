/*
 * Returns a record's "name" value to any caller that expects a (GroceryRecord) -> CharSequence
 * selector.
 */
package studio.beldavan.groceries

private object RecordNameSelectorOne : (GroceryRecord) -> CharSequence {
    override fun invoke(it: GroceryRecord): CharSequence = it.value("name")
}
