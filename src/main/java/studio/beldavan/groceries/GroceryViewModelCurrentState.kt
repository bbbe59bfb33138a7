/*
 * Fetches the current state by making the repository's "state" call with no arguments.
 */
package studio.beldavan.groceries

internal suspend fun GroceryViewModel.currentState() = repository.call("state")
