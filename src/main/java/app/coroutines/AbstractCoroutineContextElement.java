/*
 * Base for a context element that is also a one-entry context. It stores its key and answers
 * getKey from it, and fold applies the operation once to itself. It hands plus, get and minusKey
 * to Logger helpers with itself as receiver. Subclasses pass their key to the constructor and may
 * override get and minusKey.
 */
package app.coroutines;

import functions.ContentFunction2;

import helpers.Logger;

public abstract class AbstractCoroutineContextElement implements CoroutineContextElement {
    public final CoroutineContextKey key;

    public AbstractCoroutineContextElement(CoroutineContextKey coroutineContextKey) {
        this.key = coroutineContextKey;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return Logger.plus(this, context);
    }

    @Override
    public final CoroutineContextKey getKey() {
        return this.key;
    }

    @Override
    public final Object fold(Object initial, ContentFunction2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineContextElement get(CoroutineContextKey key) {
        return Logger.get(this, key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContextKey key) {
        return Logger.minusKey(this, key);
    }
}
