/*
 * Clears the slow-connection flag, then raises it after eight seconds when login was busy.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

// Flags a slow connection when the login is still busy after eight seconds.
suspend fun slowConnectionDelay(
    slowConnection: MutableState<Boolean>,
    loginBusy: State<Boolean>,
) {
    slowConnection.value = false
    // loginBusy is read only once, before the wait, so the flag is still raised if login finishes
    // during the delay.
    if (loginBusy.value) {
        delay(8_000)
        slowConnection.value = true
    }
}
