package app.shopping;

import studio.beldavan.groceries.SyncWorker;

/**
 * Carries the resumed result and the label for SyncWorker's suspending call c.
 */
public final class SyncWorkerContinuation extends g5.c_2 {
    public Object result;
    public int label;
    public final SyncWorker worker;

    public SyncWorkerContinuation(SyncWorker completion, g5.c_2 fcontinuation) {
        super(fcontinuation);
        this.worker = completion;
    }

    @Override
    public final Object o(Object obj) {
        // Stored before re-entering the worker, so it can read the resumed value from this object.
        this.result = obj;
        // The sign bit marks a resumed call of the worker's suspending method.
        this.label |= Integer.MIN_VALUE;
        return this.worker.c(this);
    }
}
