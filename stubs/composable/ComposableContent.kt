/*
 * Stand-in for the JVM shape of a `@Composable () -> Unit` (a ComposableLambda), under the name
 * MainActivity.java uses for the content it hands to the host.
 */
package composable

import androidx.compose.runtime.Composable

fun interface ComposableContent {
    @Composable fun Content()
}
