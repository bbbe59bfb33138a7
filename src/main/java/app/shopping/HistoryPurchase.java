/*
 * Immutable value holding six string fields of a purchase in the history. Equality compares all
 * six fields, the hash is built from the same six, and toString lists them by name.
 */
package app.shopping;

public final class HistoryPurchase {
    public final String entry;
    public final String version;
    public final String product;
    public final String name;
    public final String quantity;
    public final String unit;

    public HistoryPurchase(String entry, String version, String product, String name, String quantity, String unit) {
        this.entry = entry;
        this.version = version;
        this.product = product;
        this.name = name;
        this.quantity = quantity;
        this.unit = unit;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HistoryPurchase)) {
            return false;
        }
        HistoryPurchase other = (HistoryPurchase) o;
        // The fields are compared with n5.j_2.a in declaration order, and the first mismatch
        // returns false.
        if (!n5.j_2.a(entry, other.entry)) {
            return false;
        }
        if (!n5.j_2.a(version, other.version)) {
            return false;
        }
        if (!n5.j_2.a(product, other.product)) {
            return false;
        }
        if (!n5.j_2.a(name, other.name)) {
            return false;
        }
        if (!n5.j_2.a(quantity, other.quantity)) {
            return false;
        }
        if (!n5.j_2.a(unit, other.unit)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from entry.hashCode() * 31 and folds in version, product, name and quantity
        // through nested b.b_2.f calls with 31, then adds unit.hashCode(). Because entry and unit
        // are dereferenced directly, both must be non-null before hashing.
        int result = b.b_2.f(b.b_2.f(b.b_2.f(b.b_2.f(entry.hashCode() * 31, 31, version), 31, product), 31, name), 31, quantity);
        return unit.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "HistoryPurchase(entry=" + entry + ", version=" + version + ", product=" + product + ", name=" + name
                + ", quantity=" + quantity + ", unit=" + unit + ")";
    }
}
