/*
 * Stand-in for androidx.activity.compose.BackHandler: while composed and enabled, the back button
 * of the activity that hosts the composition calls onBack.
 */
package androidx.activity.compose

import android.content.ContextWrapper
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val currentOnBack by rememberUpdatedState(onBack)
    val callback = remember { object : OnBackPressedCallback(enabled) { override fun handleOnBackPressed() = currentOnBack() } }
    SideEffect { callback.isEnabled = enabled }
    var context = LocalContext.current
    while (context !is OnBackPressedDispatcherOwner && context is ContextWrapper) context = context.baseContext
    // With no owner found, the handler does nothing here; the library's BackHandler throws
    // IllegalStateException when no OnBackPressedDispatcherOwner is provided.
    val owner = context as? OnBackPressedDispatcherOwner ?: return
    DisposableEffect(owner) {
        owner.onBackPressedDispatcher.addCallback(callback)
        onDispose { callback.remove() }
    }
}
