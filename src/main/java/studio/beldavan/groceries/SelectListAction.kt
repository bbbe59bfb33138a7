/*
 * Invoking this selects the wrapped list, passing its ID string to the grocery-lists dialog
 * selection.
 */
package studio.beldavan.groceries

import org.json.JSONObject

private class SelectListAction(
    private val list: JSONObject,
    private val vm: GroceryViewModel,
    private val close: () -> Unit,
) {
    suspend operator fun invoke() {
        select(vm, close, list.getString("ID"))
    }
}
