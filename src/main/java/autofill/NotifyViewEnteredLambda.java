/*
 * Four-argument callback that tells the autofill manager the virtual child with the stored id has
 * been entered. The bounds arrive as left, top, right and bottom.
 */
package autofill;

import android.graphics.Rect;
import android.view.autofill.AutofillManager;

import base.Unit;

import functions.Function4;

import internal.Lambda;

import platform.HostView;

public final class NotifyViewEnteredLambda extends Lambda implements Function4 {
    public final AutofillSession session;
    public final int virtualId;

    public NotifyViewEnteredLambda(AutofillSession autofillSession, int i) {
        super(4);
        this.session = autofillSession;
        this.virtualId = i;
    }

    @Override // functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int intValue = ((Number) obj).intValue();
        int intValue2 = ((Number) obj2).intValue();
        int intValue3 = ((Number) obj3).intValue();
        int intValue4 = ((Number) obj4).intValue();
        AutofillSession autofillSession = this.session;
        autofillbridge.ManagerHolder holder = autofillSession.host;
        HostView view = autofillSession.view;
        int i = this.virtualId;
        // Each call builds a fresh Rect, unlike the shared session bounds used for autofill
        // requests, so no earlier rectangle is overwritten. holder.manager is cast to
        // AutofillManager for the notification.
        Rect rect = new Rect(intValue, intValue2, intValue3, intValue4);
        ((AutofillManager) holder.manager).notifyViewEntered(view, i, rect);
        return Unit.INSTANCE;
    }
}
