/*
 * Wraps a delegate continuation so a result reaches it at most once. The result slot starts as
 * COROUTINE_SUSPENDED and changes only by compare-and-set. resumeWith either parks the value in
 * the slot when the state is UNDECIDED, or flips SUSPENDED to RESUMED and forwards the value to
 * the delegate; a resume in any other state throws. Context and caller frame come from the
 * delegate.
 */
package app.coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import continuations.CoroutineStackFrame;

import suspension.CoroutineSingletons;

public final class SafeContinuation implements Continuation, CoroutineStackFrame {
    /**
     * The updater finds the field named result by reflection, so that field must keep its name and
     * stay a volatile Object.
     */
    public static final AtomicReferenceFieldUpdater RESULT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
    public final Continuation delegate;
    private volatile Object result;

    public SafeContinuation(Continuation delegate) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        this.delegate = delegate;
        // Starting at COROUTINE_SUSPENDED means the first resumeWith on a fresh instance forwards
        // straight to the delegate.
        this.result = suspended;
    }

    @Override // continuations.CoroutineStackFrame
    public final CoroutineStackFrame getCallerFrame() {
        Continuation continuation = this.delegate;
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }

    @Override // app.coroutines.Continuation
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    // An undecided result is stored for the caller; a suspended one resumes the delegate exactly once.
    @Override // app.coroutines.Continuation
    public final void resumeWith(Object obj) {
        while (true) {
            Object current = this.result;
            CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
            if (current == undecided) {
                AtomicReferenceFieldUpdater updater = RESULT_UPDATER;
                while (true) {
                    // A failed compare-and-set is retried while the slot still reads UNDECIDED.
                    // Once another thread has changed the slot, the outer loop re-reads it and
                    // takes the branch for the new state.
                    if (updater.compareAndSet(this, undecided, obj)) {
                        return;
                    }
                    if (updater.get(this) != undecided) {
                        break;
                    }
                }
            } else {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (current == coroutineSingletons) {
                    AtomicReferenceFieldUpdater updater2 = RESULT_UPDATER;
                    while (true) {
                        if (updater2.compareAndSet(this, coroutineSingletons, CoroutineSingletons.RESUMED)) {
                            this.delegate.resumeWith(obj);
                            return;
                        } else if (updater2.get(this) != coroutineSingletons) {
                            break;
                        }
                    }
                } else {
                    // Example: a second resumeWith lands here after the first moved the slot to
                    // RESUMED, or after a value was parked in it.
                    throw new IllegalStateException("Already resumed");
                }
            }
        }
    }

    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }
}
