/*
 * Keyed set of context elements that can be combined with plus, folded over, looked up by key, and
 * reduced by removing a key.
 */
package app.coroutines;

import functions.ContentFunction2;

public interface CoroutineContext {
    CoroutineContext plus(CoroutineContext context2);

    Object fold(Object initial, ContentFunction2 operation);

    CoroutineContextElement get(CoroutineContextKey key);

    CoroutineContext minusKey(CoroutineContextKey key);
}
