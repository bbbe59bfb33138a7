/*
 * Maps a GroceryRecord to the value of its "name" field; one shared instance serves every caller.
 */
package app.shopping;

public final class ItemNameMapper implements m5.c_2 {
    public static final ItemNameMapper instance = new ItemNameMapper();

    @Override
    public final Object e(Object obj) {
        GroceryRecord groceryRecord = (GroceryRecord) obj;
        n5.j_2.e(groceryRecord, "it");
        return groceryRecord.getFieldValue("name");
    }
}
