/*
 * On a remote change, refreshes locally when localOnly is set, otherwise calls sync with false.
 */
package studio.beldavan.groceries

internal class RemoteChangeHandler(
    private val localOnly: Boolean,
    private val viewModel: GroceryViewModel,
) {
    suspend fun run() {
        if (localOnly) viewModel.requestLocalRefresh() else viewModel.sync(false)
    }
}
