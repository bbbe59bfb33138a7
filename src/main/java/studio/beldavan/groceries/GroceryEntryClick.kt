/*
 * Handles a click on a grocery entry, and always does exactly one of three things, checked in a
 * fixed order.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

// Conflicting entries open the editor; otherwise the product is either queued for ordering or marked as needed.
internal class GroceryEntryClick(private val entry: GroceryRecord, private val byId: Map<String, GroceryRecord>, private val editorRouteState: MutableState<String>, private val selectedState: MutableState<String>, private val orderProductsState: MutableState<List<String>?>, private val records: List<GroceryRecord>, private val vm: GroceryViewModel, private val undoState: MutableState<Operation?>, private val purchaseMessageState: MutableState<String>) : () -> kotlin.Unit {
  /**
   * The conflict check comes first, so a conflicting entry never reaches the ordering or need
   * branches. Ordering replaces the whole queue with this one product id. If the product id is not
   * in byId, the click does nothing, and the final let discards changeNeed's result.
   */
  override fun invoke(): Unit = if (entry.conflict("done")) openEditor(editorRouteState, EditTarget("entry", entry)) else if (readSelected(selectedState) == "groceries-lafourche-list-v1") writeOrderProducts(orderProductsState, listOf(entry.value("product"))) else byId[entry.value("product")]?.let { changeNeed(records, vm, undoState, purchaseMessageState, it, false, true) }.let { Unit }
}
