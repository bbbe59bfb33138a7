/*
 * Handles one drag step for a price adjuster. Each call adds the drag delta to a shared running
 * total and turns that total into whole steps. The held price, moved by that many units and
 * clamped to a range, is then passed to the callback stored in priceState.
 */
package app.shopping;

import java.math.BigDecimal;

import base.Unit;
import function.Function1;
import function.Function2;
import gesture.Scope;
import runtime.Checks;
import runtime.FloatRef;
import runtime.ObjectRef;
import state.MutableState;

public final class PriceStepLambda implements Function2 {
    public final FloatRef total;
    public final ObjectRef priceHolder;
    public final float step;
    public final MutableState priceState;

    public PriceStepLambda(FloatRef floatRef, ObjectRef objectRef, float f, MutableState mutableState) {
        this.total = floatRef;
        this.priceHolder = objectRef;
        this.step = f;
        this.priceState = mutableState;
    }

    @Override // function.Function2
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        float floatValue = (Float) obj2;
        Checks.checkNotNullParameter(scope, "<unused var>");
        FloatRef floatRef = this.total;
        // The total keeps accumulating across calls even while the price holder is null.
        floatRef.element = floatValue + floatRef.element;
        BigDecimal bigDecimal = (BigDecimal) this.priceHolder.element;
        if (bigDecimal != null) {
            BigDecimal bigDecimal2 = BigDecimal.ONE;
            BigDecimal remainder = bigDecimal.remainder(bigDecimal2);
            // Bounds keep the fractional part of the current price
            BigDecimal lower = remainder.signum() == 0 ? bigDecimal2 : remainder;
            // The upper bound is maxPrice minus 1 plus the fraction, so 4.50 with a maxPrice of
            // 100 allows up to 99.50, while the lower bound is 0.50.
            BigDecimal add = PriceFilterUi.maxPrice.subtract(bigDecimal2).add(remainder);
            // The int cast truncates toward zero, so a total of 25 with step 10 gives 2 and -15
            // gives -1; the offset is applied to the held price, not to the last emitted one.
            BigDecimal valueOf = BigDecimal.valueOf((int) (floatRef.element / this.step));
            Checks.checkNotNullExpressionValue(valueOf, "valueOf(...)");
            ((Function1) this.priceState.getValue()).invoke(bigDecimal.add(valueOf).max(lower).min(add));
        }
        return Unit.INSTANCE;
    }
}
