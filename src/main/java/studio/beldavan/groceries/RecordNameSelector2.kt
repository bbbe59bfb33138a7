/*
 * Maps a record to its "name" value as a CharSequence.
 */
package studio.beldavan.groceries

private object RecordNameSelector2 : (GroceryRecord) -> CharSequence {
    override fun invoke(it: GroceryRecord): CharSequence = it.value("name")
}
