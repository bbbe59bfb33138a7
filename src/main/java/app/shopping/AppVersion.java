/*
 * Holds a version record made of id, value, author and source, with value-based equality, hashing
 * and a readable string form. id and value must not be null at construction. author and source may
 * be null, and equals, hashCode and toString all accept that.
 */
package app.shopping;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class AppVersion {
    public final String id;
    public final String value;
    public final String author;
    public final Source source;

    public AppVersion(String id, String value, String author, Source source) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(value, "value");
        this.id = id;
        this.value = value;
        this.author = author;
        this.source = source;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AppVersion)) {
            return false;
        } else {
            AppVersion version = (AppVersion) other;
            if (!Intrinsics.areEqual(this.id, version.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.value, version.value)) {
                return false;
            } else if (!Intrinsics.areEqual(this.author, version.author)) {
                return false;
            } else if (!Intrinsics.areEqual(this.source, version.source)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields in a fixed order with multiplier 31. The id hash is scaled by 31, then
        // value and author are mixed in through HashCombiner. The source hash is added last, or 0
        // when source is null.
        int result = HashCombiner.combine(HashCombiner.combine(this.id.hashCode() * 31, 31, this.value), 31, this.author);
        Source source = this.source;
        result = result + (source == null ? 0 : source.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "Version(id=" + this.id + ", value=" + this.value + ", author=" + this.author + ", source=" + this.source + ")";
    }
}
