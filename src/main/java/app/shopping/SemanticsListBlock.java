/*
 * Acts as a one-argument semantics block. When visible is true, invoking it on a
 * SemanticsPropertyReceiver writes a one-element action list through the shared
 * SemanticsProperties setter. That single action holds an ActionHandler carrying the stored
 * callback. When visible is false it writes nothing, and it returns Unit in both cases.
 */
package app.shopping;

import androidx.lifecycle.ActionHandler;
import common.Catalog;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import reflect.PropertyKey;
import semantics.SemanticsAction;
import semantics.SemanticsProperties;
import semantics.SemanticsPropertyAccessor;
import semantics.SemanticsPropertyKeys;
import semantics.SemanticsPropertyReceiver;

public final class SemanticsListBlock implements Function1 {
    public final boolean visible;
    public final ActionCallback callback;

    public SemanticsListBlock(boolean visible, ActionCallback callback) {
        this.visible = visible;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object receiver) {
        SemanticsPropertyReceiver $this$semantics = (SemanticsPropertyReceiver) receiver;
        // A null receiver makes this check throw before anything is written. The cast on the line
        // above lets null through.
        Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
        if (this.visible) {
            List actions = Catalog.listOf(new SemanticsAction(new ActionHandler(15, this.callback)));
            PropertyKey[] properties = SemanticsPropertyKeys.$$delegatedProperties;
            SemanticsPropertyAccessor accessor = SemanticsProperties.setter;
            PropertyKey property = SemanticsPropertyKeys.$$delegatedProperties[28];
            accessor.set($this$semantics, actions);
        }

        return Unit.INSTANCE;
    }
}
