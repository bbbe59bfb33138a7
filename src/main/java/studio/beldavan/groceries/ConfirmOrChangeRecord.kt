/*
 * Decides what tapping entry e does: a conflict on its done field opens the entry editor, one
 * particular selected list id replaces orderProducts with e's product, and otherwise changeNeed
 * runs on the product found in byID with flags false and true.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private class ConfirmOrChangeRecord(
    private val e: GroceryRecord,
    private val byID: Map<String, GroceryRecord>,
    private val editorRoute: MutableState<String>,
    private val selected: MutableState<String>,
    private val orderProducts: MutableState<List<String>>,
    private val records: List<GroceryRecord>,
    private val vm: GroceryViewModel,
    private val undo: MutableState<Operation?>,
    private val purchaseMessage: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Branches are tried in order, so a done conflict wins even while that list is selected.
        when {
            e.conflict("done") -> openEditor(editorRoute, EditTarget("entry", e))
            // orderProducts ends up holding exactly one id, so any earlier ids are dropped.
            selected.value == "groceries-lafourche-list-v1" -> orderProducts.value =
                listOf(e.value("product"))

            else -> byID[e.value("product")]
                ?.let { changeNeed(records, vm, undo, purchaseMessage, it, false, true) }
        }
    }
}
