/*
 * Immutable history settings: an enabled flag, a session limit, a clearedAt timestamp and a
 * sessions list. copy builds a new instance in which each set bit of the mask keeps the existing
 * field and each clear bit takes the matching argument. equals, hashCode and toString cover all
 * four fields.
 */
package app.shopping;

import java.util.List;

import n5.Intrinsics;

public final class HistoryState {
    public final boolean enabled;
    public final int sessionLimit;
    public final long clearedAt;
    public final List sessions;

    public HistoryState(boolean enabled, int sessionLimit, long clearedAt, List sessions) {
        this.enabled = enabled;
        this.sessionLimit = sessionLimit;
        this.clearedAt = clearedAt;
        this.sessions = sessions;
    }

    /**
     * Bits: 1 is enabled, 2 is sessionLimit, 4 is clearedAt, 8 is sessions. Example: mask 14 keeps
     * the limit, the time and the sessions, and takes z as the new enabled flag.
     */
    public static HistoryState copy(HistoryState historyState, boolean z, int i, long j, List list, int i2) {
        boolean z2;
        int i3;
        long j2;
        List sessions;
        if ((i2 & 1) != 0) {
            z2 = historyState.enabled;
        } else {
            z2 = z;
        }
        if ((i2 & 2) != 0) {
            i3 = historyState.sessionLimit;
        } else {
            i3 = i;
        }
        if ((i2 & 4) != 0) {
            j2 = historyState.clearedAt;
        } else {
            j2 = j;
        }
        if ((i2 & 8) != 0) {
            sessions = historyState.sessions;
        } else {
            sessions = list;
        }
        // The check runs on the chosen list, so a null list argument is accepted when bit 8 keeps
        // the old sessions. The constructor itself checks nothing.
        Intrinsics.checkNotNullParameter(sessions, "sessions");
        return new HistoryState(z2, i3, j2, sessions);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HistoryState)) {
            return false;
        }
        HistoryState o = (HistoryState) other;
        if (this.enabled != o.enabled) return false;
        if (this.sessionLimit != o.sessionLimit) return false;
        if (this.clearedAt != o.clearedAt) return false;
        if (!Intrinsics.areEqual(this.sessions, o.sessions)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.sessions.hashCode() + b.Dimensions.mixLong(b.Dimensions.mixInt(this.sessionLimit, Boolean.hashCode(this.enabled) * 31, 31), 31, this.clearedAt);
    }

    @Override
    public final String toString() {
        return "HistoryState(enabled=" + this.enabled + ", sessionLimit=" + this.sessionLimit + ", clearedAt=" + this.clearedAt + ", sessions=" + this.sessions + ")";
    }
}
