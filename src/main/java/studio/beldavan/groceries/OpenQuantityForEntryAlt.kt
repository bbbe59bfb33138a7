/*
 * Click action that passes its fixed entry straight to openQuantity with no lookup, so the entry
 * as captured is what the editor receives.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

// Opens the quantity editor for the given entry.
class OpenQuantityForEntryAlt(
    private val e: GroceryRecord,
    private val editorRoute: MutableState<String>,
    private val quantityTarget: MutableState<GroceryRecord?>,
) : () -> Unit {
    override fun invoke() {
        openQuantity(editorRoute, quantityTarget, e)
    }
}
