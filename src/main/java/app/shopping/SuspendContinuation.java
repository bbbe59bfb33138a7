/*
 * Holds the resumption state of a suspended GroceryViewModel.shutdownUpdates call. o stores the
 * value it resumes with, sets the top bit of label, and calls shutdownUpdates again with itself.
 */
package app.shopping;

public final class SuspendContinuation extends g5.c_2 {
    public Object result;
    public int label;
    public final GroceryViewModel host;

    public SuspendContinuation(GroceryViewModel groceryViewModel, g5.c_2 continuation) {
        super(continuation);
        this.host = groceryViewModel;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        return this.host.shutdownUpdates(this);
    }
}
