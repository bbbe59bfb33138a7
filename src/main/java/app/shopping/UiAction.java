/*
 * One Function0 type covers three small UI actions, chosen by mode. Mode 0 applies flag to the
 * system bars of the Activity that hosts a View. Mode 1 calls a one-argument function with the
 * inverse of flag. Any other mode may resume a pending y5 object that holder holds.
 */
package app.shopping;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UiAction implements Function0 {
    public final int mode;
    public final Object target;
    public final boolean flag;

    public UiAction(int mode, final Object target, final boolean flag) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                {
                    Context ctx = ((View) target).getContext();
                    // A context that is not an Activity, such as a wrapper, skips the whole step
                    // and nothing changes.
                    Activity activity = ctx instanceof Activity ? (Activity) ctx : null;
                    if (activity != null) {
                        Window window = activity.getWindow();
                        n4.t_2 controller;
                        int sdk = Build.VERSION.SDK_INT;
                        // The controller class depends on the API level: 35 and up, 30 to 34, and
                        // below 30 each use a different class.
                        if (sdk >= 35) {
                            controller = new m3.p0_2(window);
                        } else if (sdk >= 30) {
                            controller = new m3.o0_2(window);
                        } else {
                            controller = new m3.n0_2(window);
                        }
                        // Both calls get the inverse of flag, so flag true passes false to K and
                        // J.
                        boolean lightBars = !flag;
                        controller.K(lightBars);
                        controller.J(lightBars);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ((Function1) target).invoke(!flag);
                    return Unit.INSTANCE;
                }
            default:
                {
                    i0.b_2 holder = (i0.b_2) target;
                    boolean acceptClose = flag;
                    Unit unit = Unit.INSTANCE;
                    // With flag false nothing is resumed, even if holder has something pending.
                    if (acceptClose) {
                        y5.t_2 pending = holder.i();
                        if (pending != null) {
                            y5.y_2 resumable = (y5.y_2) pending;
                            resumable.q(unit);
                        }
                    }
                    return unit;
                }
        }
    }

    /**
     * Always builds mode 2, so target is treated as an i0.b_2 holder in the default branch.
     */
    public UiAction(final boolean paramBoolean, final i0.b_2 holder) {
        this.mode = 2;
        this.flag = paramBoolean;
        this.target = holder;
    }
}
