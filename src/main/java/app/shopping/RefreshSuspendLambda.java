/*
 * Suspend lambda that takes a Boolean and triggers a native bridge call. invoke creates a fresh
 * instance that holds the flag, then runs its body. The body sends "sync" when the flag is true
 * and "refresh" otherwise.
 */
package app.shopping;

import base.Unit;

import continuations.SuspendLambda;

import app.coroutines.Continuation;

import helpers.Logger;

public final class RefreshSuspendLambda extends SuspendLambda implements functions.ContentFunction2 {
    public boolean sync;

    @Override // functions.ContentFunction2
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // Each call gets its own instance, so the flag lives in that copy and this object can be
        // invoked repeatedly.
        return ((RefreshSuspendLambda) create((Continuation) obj2, Boolean.valueOf(booleanValue))).invokeSuspend(Unit.INSTANCE);
    }

    @Override // continuations.SuspendLambda
    public final Continuation create(Continuation continuation, Object obj) {
        RefreshSuspendLambda refreshSuspendLambda = new RefreshSuspendLambda(2, continuation);
        refreshSuspendLambda.sync = ((Boolean) obj).booleanValue();
        return refreshSuspendLambda;
    }

    @Override // continuations.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        boolean z = this.sync;
        // The flag is read first, then the incoming result goes through throwOnFailure before the
        // bridge call.
        Logger.throwOnFailure(obj);
        MobileBridge mobileBridge = MobileBridge.instance;
        return MobileBridge.call(z ? "sync" : "refresh");
    }

    public RefreshSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
