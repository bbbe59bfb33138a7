/*
 * Four-argument callback that asks the autofill manager to start autofill for one semantics node.
 * It passes the node's id from the block and the bounds given as left, top, right and bottom.
 */
package autofill;

import android.graphics.Rect;
import android.view.autofill.AutofillManager;

import base.Unit;

import functions.Function4;

import internal.Lambda;

import node.FetchRemoteBlock;

import platform.HostView;

public final class RequestAutofillLambda extends Lambda implements Function4 {
    public final AutofillSession session;
    public final FetchRemoteBlock block;

    public RequestAutofillLambda(AutofillSession autofillSession, FetchRemoteBlock fetchRemoteBlock) {
        super(4);
        this.session = autofillSession;
        this.block = fetchRemoteBlock;
    }

    @Override // functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int intValue = ((Number) obj).intValue();
        int intValue2 = ((Number) obj2).intValue();
        int intValue3 = ((Number) obj3).intValue();
        int intValue4 = ((Number) obj4).intValue();
        AutofillSession autofillSession = this.session;
        // The bounds are written into the session's single shared Rect, and that same object is
        // passed on. Every request reuses it, so a later call overwrites the earlier values.
        autofillSession.bounds.set(intValue, intValue2, intValue3, intValue4);
        autofillbridge.ManagerHolder holder = autofillSession.host;
        HostView view = autofillSession.view;
        int i = this.block.semanticsId;
        Rect rect = autofillSession.bounds;
        ((AutofillManager) holder.manager).requestAutofill(view, i, rect);
        return Unit.INSTANCE;
    }
}
