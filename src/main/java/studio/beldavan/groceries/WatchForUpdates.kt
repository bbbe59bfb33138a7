/*
 * Starts the model's update watch, but only when the app state reports authenticated.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.State

internal suspend fun watchForUpdates(
    model: GroceryViewModel,
    appState: State<AppState>,
) {
    if (appState.value.authenticated) model.watchUpdates()
}
