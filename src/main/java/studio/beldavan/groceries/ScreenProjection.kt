/*
 * Runs calculate on the default dispatcher when keys change, storing each result with the identity
 * and key list it was computed for, so callers get initial until a result with a matching identity
 * exists.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [calculate] off the main thread and returns its result once it matches the current
 * [identity]; until then [initial] is returned. [onPrepared] runs after a result for the
 * current keys is available.
 */
@Composable
fun <T> screenProjection(
    initial: T,
    vararg keys: Any?,
    identity: Any? = Unit,
    onPrepared: (() -> Unit)? = null,
    calculate: () -> T
): T {
    val query = keys.toList()
    val produced by produceState<Triple<Any?, List<Any?>, T>?>(
        null,
        *keys,
        producer = remember<suspend ProduceStateScope<Triple<Any?, List<Any?>, T>?>.() -> Unit>(calculate, identity, query) {
            {
                val value = withContext(Dispatchers.Default) { calculate() }
                this.value = Triple(identity, query, value)
            }
        }
    )
    val current = produced
    // Lists compare element by element, and SideEffect runs after every composition that passes
    // this check, so onPrepared fires on each recomposition, not just once.
    val prepared = current?.second == query
    if (prepared) SideEffect { onPrepared?.invoke() }
    // Only identity is checked here, so a result from older keys keeps showing until the new one
    // lands; a null result falls back to initial.
    return if (current != null && current.first == identity) current.third ?: initial else initial
}
