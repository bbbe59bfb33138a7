/*
 * Returns a record's "name" value to any caller that expects a (GroceryRecord) -> CharSequence
 * selector.
 */
package studio.beldavan.groceries

private object RecordNameSelectorTwo : (GroceryRecord) -> CharSequence {
    override fun invoke(it: GroceryRecord): CharSequence = it.value("name")
}
