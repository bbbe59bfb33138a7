/*
 * Stand-in for Android Compose's resource readers (androidx.compose.ui.res): strings come from the
 * app's compiled Android resources through LocalContext. Drawables are the app's blank placeholders,
 * so painterResource gives a painter of the drawable's size that draws nothing.
 */
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext

@Composable
fun stringResource(id: Int, vararg formatArgs: Any): String =
    LocalContext.current.resources.getString(id, *formatArgs)

@Composable
fun painterResource(id: Int): Painter {
    val context = LocalContext.current
    return remember(id) {
        val drawable = context.resources.getDrawable(id, context.theme)
        object : Painter() {
            override val intrinsicSize = Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
            override fun DrawScope.onDraw() {}
        }
    }
}
