/*
 * Adapts the view model's saveChoice into a three-argument function value, passing the operations
 * and both callbacks through unchanged.
 */
package studio.beldavan.groceries

private class SaveChoiceReference(
    private val viewModel: GroceryViewModel
) : (List<Operation>, () -> Unit, (String) -> Unit) -> Unit {
    override fun invoke(operations: List<Operation>, onDone: () -> Unit, onError: (String) -> Unit) {
            viewModel.saveChoice(operations, onDone, onError)
        }
}
