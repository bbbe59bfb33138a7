/*
 * Installs pointer handling through a0_2.d, but only when enabled is false. It passes three
 * callbacks that share one object reference and one value reference, so whatever one callback
 * stores there is visible to the others. offsetX, offsetY and slop are handed to those callbacks.
 */
package app.shopping;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import d5.q_2;
import h5.c_2;
import i5.a_2;
import p.a0_2;
import q5.r_2;
import q5.u_2;
import s0.x0_2;
import x1.v_2;

public final class PointerDragHandler implements PointerInputEventHandler {
    public final boolean enabled;
    public final x0_2 offsetX;
    public final x0_2 offsetY;
    public final float slop;

    public PointerDragHandler(boolean enabled, x0_2 offsetX, x0_2 offsetY, float slop) {
        this.enabled = enabled;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.slop = slop;
    }

    @Override
    public final Object invoke(v_2 scope, c_2 continuation) {
        if (!enabled) {
            u_2 objectRef = new u_2();
            r_2 valueRef = new r_2();
            Object result = a0_2.d(scope, new b1.g_2(objectRef, valueRef, offsetX, 4), new d1.c_2(13, objectRef, offsetY), new PriceStepLambda(valueRef, objectRef, slop, offsetY), continuation, 2);
            // A suspended call is returned as is so the coroutine can resume later; otherwise
            // q_2.a is returned.
            if (result == a_2.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return q_2.a;
    }
}
