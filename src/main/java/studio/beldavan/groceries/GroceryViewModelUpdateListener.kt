/*
 * Forwards change notifications to the view model by launching a coroutine in its scope for each
 * one. Local-only changes request a local refresh; any other change runs a sync with false.
 */
package studio.beldavan.groceries

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mobile.UpdateListener

class GroceryViewModelUpdateListener(
    private val viewModel: GroceryViewModel
) : UpdateListener {
    override fun onChange(localOnly: Boolean) {
        // onChange returns at once, and the work runs later in viewModelScope, so it is cancelled
        // when the view model is cleared.
        viewModel.viewModelScope.launch {
            if (localOnly) {
                viewModel.requestLocalRefresh()
            } else {
                viewModel.sync(false)
            }
        }
    }
}
