/*
 * Value holder for an edit: a kind string, an optional record and a map of defaults, with equality
 * and hashing over all three fields. A second constructor lets callers pick, by bit mask, which
 * arguments are replaced with fallback values.
 */
package app.shopping;

import java.util.Map;

import n5.Intrinsics;

public final class EditTarget {
    public final String kind;
    public final GroceryRecord record;
    public final Map defaults;

    public EditTarget(String kind, GroceryRecord record, Map defaults) {
        // Only defaults is checked; record may be null.
        Intrinsics.checkNotNullParameter(defaults, "defaults");
        this.kind = kind;
        this.record = record;
        this.defaults = defaults;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EditTarget)) {
            return false;
        }
        EditTarget o = (EditTarget) other;
        if (!Intrinsics.areEqual(this.kind, o.kind)) return false;
        if (!Intrinsics.areEqual(this.record, o.record)) return false;
        if (!Intrinsics.areEqual(this.defaults, o.defaults)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode calls kind.hashCode() directly, so hashing needs a non-null kind, while a null
        // record adds 0.
        int result = this.kind.hashCode() * 31;
        GroceryRecord groceryRecord = this.record;
        return this.defaults.hashCode() + ((result + (groceryRecord == null ? 0 : groceryRecord.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "EditTarget(kind=" + this.kind + ", record=" + this.record + ", defaults=" + this.defaults + ")";
    }

    // Bit 2 of the mask drops the record, bit 4 falls back to an empty map.
    public EditTarget(String str, GroceryRecord groceryRecord, Map map, int i) {
        // Example: mask 6 gives a null record and the fallback map, and mask 0 keeps both
        // arguments. Bit 1 has no effect here.
        this(str, (i & 2) != 0 ? null : groceryRecord, (i & 4) != 0 ? b5.u_2.d : map);
    }
}
