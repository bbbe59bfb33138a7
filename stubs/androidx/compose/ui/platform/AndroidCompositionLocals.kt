/*
 * Stand-in for Android Compose's LocalContext and LocalView (androidx.compose.ui.platform), which
 * Compose for desktop lacks. The host view (ComposeView) provides both.
 */
package androidx.compose.ui.platform

import android.content.Context
import android.view.View
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }

val LocalView = staticCompositionLocalOf<View> { error("CompositionLocal LocalView not present") }
