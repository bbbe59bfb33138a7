/*
 * Autofill state for one host view. It keeps the manager holder, semantics store, view, rect
 * tracker and tag, plus a reusable Rect and an IntSet. The constructor marks the view important
 * for autofill and requires the view to have an autofill id.
 */
package autofill;

import android.graphics.Rect;
import android.view.autofill.AutofillId;

import collection.IntSet;

import platform.HostView;

import semantics.SemanticsStore;

public final class AutofillSession extends AutofillBase {
    public final autofillbridge.ManagerHolder host;
    public final SemanticsStore store;
    public final HostView view;
    public final spatial.RectTracker callback;
    public final String tag;
    public final IntSet helper;
    public final AutofillId autofillId;
    public boolean attached;
    public final Rect bounds;

    public AutofillSession(autofillbridge.ManagerHolder holder, SemanticsStore semanticsStore, HostView hostView,
            spatial.RectTracker rectTracker, String str) {
        this.host = holder;
        this.store = semanticsStore;
        this.view = hostView;
        this.callback = rectTracker;
        this.tag = str;
        this.bounds = new Rect();
        // The view's importance is set to 1 before its id is read. A null id aborts construction
        // with "Required value was null.".
        hostView.setImportantForAutofill(1);
        AutofillId autofillId = hostView.getAutofillId();
        if (autofillId != null) {
            this.autofillId = autofillId;
            this.helper = new IntSet();
            return;
        }
        throw common.Dimensions.error("Required value was null.");
    }
}
