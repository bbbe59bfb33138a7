/*
 * Context with no elements that acts as the neutral value for every CoroutineContext operation.
 * Adding another context yields that context, folding yields the initial value untouched, lookups
 * find nothing and removing a key changes nothing.
 */
package app.coroutines;

import java.io.Serializable;

import functions.ContentFunction2;

import internal.Intrinsics;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    /**
     * Shared instance; hashCode is 0 and toString is fixed, so it carries no state.
     */
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override // app.coroutines.CoroutineContext
    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }

    @Override // app.coroutines.CoroutineContext
    public final Object fold(Object initial, ContentFunction2 operation) {
        // operation is never invoked, so folding over an empty context returns initial as is.
        return initial;
    }

    public final int hashCode() {
        return 0;
    }

    @Override // app.coroutines.CoroutineContext
    public final CoroutineContextElement get(CoroutineContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    public final String toString() {
        return "EmptyCoroutineContext";
    }

    @Override // app.coroutines.CoroutineContext
    public final CoroutineContext minusKey(CoroutineContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }
}
