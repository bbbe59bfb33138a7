/*
 * Returns a record's "name" value as a CharSequence, the label for a record.
 */
package studio.beldavan.groceries

private object RecordNameOf : (GroceryRecord) -> CharSequence {
    override fun invoke(it: GroceryRecord): CharSequence = it.value("name")
}
