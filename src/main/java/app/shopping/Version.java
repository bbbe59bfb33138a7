/*
 * Describes one candidate value of a field, with its id, author and source, and compares and
 * prints by all four fields. ConflictScreen deduplicates candidates by value alone, not through
 * equals.
 */
package app.shopping;

public final class Version {
    public final String id;
    public final String value;
    public final String author;
    public final DeviceSource source;

    public Version(String id, String value, String author, DeviceSource source) {
        n5.j_2.e(value, "value");
        this.id = id;
        this.value = value;
        this.author = author;
        this.source = source;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Version)) {
            return false;
        }
        Version version = (Version) obj;
        if (!n5.j_2.a(this.id, version.id)) {
            return false;
        }
        if (!n5.j_2.a(this.value, version.value)) {
            return false;
        }
        if (!n5.j_2.a(this.author, version.author)) {
            return false;
        }
        return n5.j_2.a(this.source, version.source);
    }

    @Override
    public final int hashCode() {
        int hashCode = b.b_2.f(b.b_2.f((this.id == null ? 0 : this.id.hashCode()) * 31, 31, this.value), 31, this.author);
        DeviceSource deviceSource = this.source;
        return hashCode + (deviceSource == null ? 0 : deviceSource.hashCode());
    }

    @Override
    public final String toString() {
        return "Version(id=" + this.id + ", value=" + this.value + ", author=" + this.author + ", source=" + this.source + ")";
    }
}
