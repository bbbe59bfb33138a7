/*
 * No-argument action that starts a sync through the view model. It sets loading to true, records
 * whether the current AppState has pending changes, and launches a SyncResultJob in the scope from
 * androidx.lifecycle.p0_2.g(viewModel). The job receives the retry flag, that pending snapshot and
 * a ListStateReducer built on loading and error.
 */
package app.shopping;

public final class SubmitAction implements m5.a_2 {
    public final GroceryViewModel viewModel;
    public final boolean retry;
    public final r0.y0_2 loading;
    public final r0.y0_2 result;
    public final r0.y0_2 error;

    public SubmitAction(GroceryViewModel viewModel, boolean retry, r0.y0_2 loading, r0.y0_2 result, r0.y0_2 error) {
        this.viewModel = viewModel;
        this.retry = retry;
        this.loading = loading;
        this.result = result;
        this.error = error;
    }

    @Override
    public final Object a() {
        // loading is set before the job is launched, so it is already true when the job starts.
        loading.setValue(Boolean.TRUE);
        // Read once before launch, so the job sees the count as it was at that moment; for
        // example, pending 0 gives false.
        boolean hasPending = ((AppState) result.getValue()).pending != 0;
        ListStateReducer reducer = new ListStateReducer(loading, error, 1);
        GroceryViewModel viewModel = this.viewModel;
        v5.x_2.t(androidx.lifecycle.p0_2.g(viewModel), null, null, new SyncResultJob(viewModel, reducer, null, retry, hasPending, null), 3);
        return a5.o_2.a;
    }
}
