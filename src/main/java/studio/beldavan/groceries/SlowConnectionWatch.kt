/*
 * Clears the slow-connection flag first and reads the busy state only once, at the start.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

// Flags a slow connection when login is still busy after 8 seconds.
private suspend fun slowConnectionWatch(
    slowConnection: MutableState<Boolean>,
    loginBusy: State<Boolean>
) {
    slowConnection.value = false
    if (loginBusy.value) {
        // If the calling coroutine is cancelled during this wait, the flag is never set.
        delay(8_000)
        slowConnection.value = true
    }
}
