/*
 * Holds a section id, a name and a product list, and bases equality, hashing and text form on all
 * three fields.
 */
package app.shopping;

import java.util.ArrayList;

public final class PantrySection {
    public final String id;
    public final String name;
    public final ArrayList products;

    public PantrySection(String id, String name, ArrayList products) {
        this.id = id;
        this.name = name;
        this.products = products;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PantrySection) {
                PantrySection other = (PantrySection) o;
                if (n5.j_2.a(id, other.id) && n5.j_2.a(name, other.name) && products.equals(other.products)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id.hashCode() and products.hashCode() are called directly, so a null id or product list
        // throws here. equals dereferences only products.
        int result = b.b_2.f(id.hashCode() * 31, 31, name);
        return products.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "PantrySection(id=" + id + ", name=" + name + ", products=" + products + ")";
    }
}
