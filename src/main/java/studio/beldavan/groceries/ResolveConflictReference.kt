/*
 * Exposes the view model's resolveConflict as a two-argument function value, forwarding the
 * operation and result callback.
 */
package studio.beldavan.groceries

private class ResolveConflictReference(
    private val viewModel: GroceryViewModel
) : (Operation, (String?) -> Unit) -> Unit {
    override fun invoke(operation: Operation, onResult: (String?) -> Unit) {
            viewModel.resolveConflict(operation, onResult)
        }
}
