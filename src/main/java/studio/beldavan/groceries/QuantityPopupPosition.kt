/*
 * Places a popup under its anchor, right-aligned to the anchor's right edge, and keeps it at least
 * margin pixels inside the window.
 */
package studio.beldavan.groceries

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

internal class QuantityPopupPosition(
    private val margin: Int,
    private val gap: Int,
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // Takes the furthest offset that still leaves the margin, and never goes below margin. For
        // example, a 1000 px wide window with a 300 px popup and margin 16 gives maxX 684.
        val maxX = (windowSize.width - popupContentSize.width - margin).coerceAtLeast(margin)
        val maxY = (windowSize.height - popupContentSize.height - margin).coerceAtLeast(margin)
        val y = anchorBounds.bottom + gap
        // When the popup would overflow below the anchor, it flips above the anchor instead.
        val resolvedY = if (y <= maxY) y else anchorBounds.top - popupContentSize.height - gap
        return IntOffset(
            x = (anchorBounds.right - popupContentSize.width).coerceIn(margin, maxX),
            y = resolvedY.coerceIn(margin, maxY),
        )
    }
}
