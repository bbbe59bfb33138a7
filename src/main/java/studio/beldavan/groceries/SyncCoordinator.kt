/*
 * Runs a suspend operation at most once at a time: concurrent callers share one lazily started
 * Deferred, and a reconnect caller that joined a non-reconnecting run runs again.
 */
package studio.beldavan.groceries

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

class SyncCoordinator<T>(
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
    private val operation: suspend (Boolean) -> T
) {
    private val monitor = Any()

    private var current: Flight<T>? = null

    suspend fun request(reconnect: Boolean = true): T {
        // Join the running flight if there is one, otherwise start a new one
        val flight = synchronized(monitor) {
            // A completed flight is never reused, so every call after completion starts a fresh
            // run.
            current?.takeIf { !it.result.isCompleted }
                ?: Flight(
                    reconnect = reconnect,
                    result = scope.async(start = CoroutineStart.LAZY) { operation(reconnect) }
                ).also { current = it }
        }

        // Lazy start lets the Deferred be created inside the lock but launched outside it; start
        // does nothing if already running.
        flight.result.start()
        val result = flight.result.await()

        // A joined flight that did not reconnect doesn't satisfy a reconnect request, so run again
        return if (reconnect && !flight.reconnect) {
            request(reconnect = true)
        } else {
            result
        }
    }

    private class Flight<T>(
        val reconnect: Boolean,
        val result: Deferred<T>
    )
}
