/*
 * Click action that reopens the quantity editor for a record by looking its id up again in the
 * records captured when the action was built.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

// Opens the quantity editor for the record's product, if that product is still
// among the records.
class OpenQuantityFromRecordsA(
    private val records: List<GroceryRecord>,
    private val r: GroceryRecord,
    private val editorRoute: MutableState<String>,
    private val quantityTarget: MutableState<GroceryRecord?>,
) : () -> Unit {
    override fun invoke() {
        // If ShoppingNeeds.product finds nothing for the id, openQuantity is never called and the
        // click does nothing.
        ShoppingNeeds.product(records, r.id)?.let { openQuantity(editorRoute, quantityTarget, it) }
    }
}
