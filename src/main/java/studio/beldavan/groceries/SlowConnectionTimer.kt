/*
 * Runs as a coroutine and clears the slow flag before deciding whether to wait.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

// Flags the connection as slow once a running login has lasted 8 seconds.
internal suspend fun slowConnectionTimer(slowConnection: MutableState<Boolean>, loginBusy: State<Boolean>) {
  slowConnection.value = false
  // loginBusy is read only once. If the coroutine is cancelled during the delay, the flag stays
  // false.
  if (loginBusy.value) { delay(8_000); slowConnection.value = true }
}
