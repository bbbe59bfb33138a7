/*
 * A 48 dp tappable tile shows whether a grocery item is needed. When it is needed, the tile draws
 * an outlined basket in theme colours; otherwise it draws a filled bag with a check mark in fixed
 * colours. The accessibility description joins the state label, the item name and the action a tap
 * stands for. The tap itself goes straight to onClick.
 */
package studio.beldavan.groceries

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

@Composable
fun ShoppingStateButton(
    needed: Boolean,
    name: String,
    shopping: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The needed flag is tested first, so shopping only changes the label when the item is not
    // needed: needed=false with shopping=true gives "Acheté".
    val stateLabel = if (needed) "À acheter" else if (shopping) "Acheté" else "Pas besoin"
    // When the item is not needed, the action is the same whether or not shopping is on. When it
    // is needed, shopping selects "Marquer acheté" instead of adding a unit.
    val action = if (needed) {
        if (shopping) "Marquer acheté" else "Ajouter une unité"
    } else {
        "Ajouter aux achats"
    }
    // A background luminance below 0.5 counts as a dark theme. This choice only matters in the
    // not-needed case, where fixed colours replace the theme's.
    val isDark = MaterialTheme.colorScheme.background.luminance() < 0.5f
    // The stroke colour is also the Surface contentColor, so the plus Icon below inherits it
    // without being given a tint.
    val stroke = if (needed) {
        MaterialTheme.colorScheme.primary
    } else if (isDark) {
        Color(0xFFA1D9AC)
    } else {
        Color(0xFF357346)
    }
    val containerColor = if (needed) {
        MaterialTheme.colorScheme.primaryContainer
    } else if (isDark) {
        Color(0xFF263E2E)
    } else {
        Color(0xFFE4EDDF)
    }
    val shape = RoundedCornerShape(12.dp)
    // With enabled=false the Surface ignores taps. For example, a needed item "Lait" while
    // shopping reads "À acheter : Lait. Marquer acheté".
    Surface(
        onClick = onClick,
        modifier = Modifier
            .size(48.dp)
            .semantics { contentDescription = "$stateLabel : $name. $action" },
        enabled = enabled,
        shape = shape,
        color = containerColor,
        contentColor = stroke,
    ) {
        Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxSize()) {
            Canvas(Modifier.size(26.dp)) {
                // Icons are drawn on a 24x24 grid and scaled to the canvas
                val sx = size.width / 24f
                val sy = size.height / 24f
                // Scaling about the origin maps the 0–24 path coordinates onto the 26 dp canvas.
                // Stroke widths are given in grid units, so they scale along with the shapes.
                withTransform({
                    scale(sx, sy, Offset.Zero)
                }) {
                    if (needed) {
                        val basketPath = Path().apply {
                            moveTo(8f, 3f); lineTo(4f, 9f)
                            moveTo(16f, 3f); lineTo(20f, 9f)
                            moveTo(2f, 9f); lineTo(22f, 9f); lineTo(19f, 21f); lineTo(5f, 21f); close()
                        }
                        drawPath(basketPath, stroke, style = Stroke(width = 2f, cap = StrokeCap.Round, join = StrokeJoin.Round))
                        listOf(8f, 12f, 16f).forEach { x ->
                            drawLine(stroke, Offset(x, 13f), Offset(x, 17f), strokeWidth = 2f, cap = StrokeCap.Round)
                        }
                    } else {
                        val bagBody = Path().apply {
                            moveTo(4f, 6f); lineTo(20f, 6f); lineTo(21f, 22f); lineTo(3f, 22f); close()
                        }
                        drawPath(bagBody, stroke)
                        val handle = Path().apply {
                            moveTo(8f, 7f); lineTo(8f, 5f)
                            // Control points at y -0.3 pull the handle's arc up to just below the
                            // top edge of the grid.
                            cubicTo(8f, -0.3f, 16f, -0.3f, 16f, 5f)
                            lineTo(16f, 7f)
                        }
                        drawPath(handle, stroke, style = Stroke(width = 2f))
                        val check = Path().apply {
                            moveTo(7.5f, 14f); lineTo(10.5f, 17f); lineTo(16.5f, 11f)
                        }
                        // Drawing the check in the container colour over the filled bag makes it
                        // look cut out of the bag.
                        drawPath(check, containerColor, style = Stroke(width = 2.3f, cap = StrokeCap.Round, join = StrokeJoin.Round))
                    }
                }
            }
            // The plus badge marks the "Ajouter une unité" case, the only state where a tap adds a
            // unit.
            if (needed && !shopping) {
                Icon(
                    imageVector = Icons.Outlined.Add,
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.TopEnd).padding(4.dp).size(12.dp),
                )
            }
        }
    }
}
