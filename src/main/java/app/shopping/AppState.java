/*
 * Immutable snapshot of four values: an authenticated flag, a user string, a records list and a
 * pending count, compared, hashed and printed over all four fields in declaration order.
 */
package app.shopping;

import java.util.List;

import n5.Intrinsics;

public final class AppState {
    public final boolean authenticated;
    public final String user;
    public final List records;
    public final int pending;

    public AppState(boolean authenticated, String user, List records, int pending) {
        // Only records goes through checkNotNullParameter; user is stored without a check and may
        // be null.
        Intrinsics.checkNotNullParameter(records, "records");
        this.authenticated = authenticated;
        this.user = user;
        this.records = records;
        this.pending = pending;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppState)) {
            return false;
        }
        AppState o = (AppState) other;
        if (this.authenticated != o.authenticated) return false;
        if (!Intrinsics.areEqual(this.user, o.user)) return false;
        if (!Intrinsics.areEqual(this.records, o.records)) return false;
        if (this.pending != o.pending) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds fields in declaration order, multiplying the running value by 31 before
        // adding records and then pending, so equal states hash alike.
        int result = b.Dimensions.mixString(Boolean.hashCode(this.authenticated) * 31, 31, this.user);
        return Integer.hashCode(this.pending) + ((result + this.records.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "AppState(authenticated=" + this.authenticated + ", user=" + this.user + ", records=" + this.records + ", pending=" + this.pending + ")";
    }
}
