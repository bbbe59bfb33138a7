/*
 * Value holder that pairs a record, which may be null, with a field name that must not be null.
 * Equality, hash and text form all cover both parts.
 */
package app.shopping;

import kotlin.jvm.internal.Intrinsics;

public final class PendingConflict {
    public final String field;
    public final GroceryRecord record;

    public PendingConflict(GroceryRecord groceryRecord, String str) {
        // Only the field name is checked, because `equals` and `hashCode` both accept a null
        // record.
        Intrinsics.checkNotNullParameter(str, "field");
        this.record = groceryRecord;
        this.field = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingConflict)) {
            return false;
        }
        PendingConflict pendingConflict = (PendingConflict) obj;
        return Intrinsics.areEqual(this.record, pendingConflict.record) && Intrinsics.areEqual(this.field, pendingConflict.field);
    }

    public final int hashCode() {
        // Hash is `field.hashCode() + 31 * recordHash`, where a null record counts as 0.
        return this.field.hashCode() + (((this.record == null ? 0 : this.record.hashCode()) + 0) * 31);
    }

    public final String toString() {
        return "PendingConflict(record=" + this.record + ", field=" + this.field + ")";
    }
}
