/*
 * Turns horizontal drags into whole-unit quantity changes measured from the amount at drag start.
 * It reads the amount and the change callback through State, so every event sees the latest
 * values.
 */
package studio.beldavan.groceries

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import java.math.BigDecimal

private class QuantityDragHandler(
    private val saving: Boolean,
    private val latestAmount: State<BigDecimal>,
    private val latestChange: State<(BigDecimal) -> Unit>,
    private val pixelsPerStep: Float,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // While saving, no drag detector is installed, so drags have no effect.
        if (saving) return@invoke
        var base: BigDecimal? = null
        var distance = 0f
        detectHorizontalDragGestures(
            onDragStart = { base = latestAmount.value; distance = 0f },
            // A cancelled drag restores the amount it started from.
            onDragCancel = { base?.let(latestChange.value) },
            onHorizontalDrag = { _, delta ->
                distance += delta
                base?.let { current ->
                    // Steps by whole units while keeping the fractional part of the starting amount.
                    val fraction = current.remainder(BigDecimal.ONE)
                    // A whole amount never drops below 1. An amount such as 2.5 can drop to 0.5.
                    val lower = if (fraction.signum() == 0) BigDecimal.ONE else fraction
                    // The upper bound keeps the same fraction, one unit below quantityLimit.
                    val upper = quantityLimit.subtract(BigDecimal.ONE).add(fraction)
                    // The drag distance is the total since the drag started, and the division
                    // truncates toward zero. With 20 pixels per step, 45 px gives +2 and -30 px
                    // gives -1.
                    val steps = BigDecimal.valueOf((distance / pixelsPerStep).toInt().toLong())
                    latestChange.value(current.add(steps).max(lower).min(upper))
                }
            },
        )
    }
}
