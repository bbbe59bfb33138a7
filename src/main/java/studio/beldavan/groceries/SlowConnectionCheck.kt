/*
 * Raises a slow-connection flag if login is still marked busy when the check starts, after waiting
 * eight seconds.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

private class SlowConnectionCheck(
    private val slowConnectionState: MutableState<Boolean>,
    private val loginBusyState: State<Boolean>
) {
    suspend operator fun invoke() {
            // The flag is cleared on every run, so an earlier true value never lingers.
            slowConnectionState.value = false
            // Busy is read only here, so the flag is set after the wait even if login has finished
            // by then.
            if (loginBusyState.value) {
                // Flag the connection as slow once login has been busy for 8 seconds.
                delay(8000L)
                slowConnectionState.value = true
            }
        }
}
