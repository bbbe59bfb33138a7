/*
 * Holds what one shopping row shows: name, done flag, metadata, quantity text, edit label and two
 * status flags. Equality, hash and text form all cover the same seven fields, so two models with
 * equal fields compare equal and hash alike.
 */
package app.shopping;

public final class ShoppingRowModel {
    public final String name;
    public final boolean done;
    public final String metadata;
    public final String quantity;
    public final String editLabel;
    public final boolean missingLink;
    public final boolean conflict;

    public ShoppingRowModel(String name, boolean done, String metadata, String quantity, String editLabel,
            boolean missingLink, boolean conflict) {
        // metadata, quantity and editLabel are each passed to q5.j_2.e together with their own
        // name; name is not.
        q5.j_2.e(metadata, "metadata");
        q5.j_2.e(quantity, "quantity");
        q5.j_2.e(editLabel, "editLabel");
        this.name = name;
        this.done = done;
        this.metadata = metadata;
        this.quantity = quantity;
        this.editLabel = editLabel;
        this.missingLink = missingLink;
        this.conflict = conflict;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShoppingRowModel)) {
            return false;
        }
        ShoppingRowModel other = (ShoppingRowModel) obj;
        // Strings are compared through q5.j_2.a and flags with !=, and the first differing field
        // ends the check.
        if (!q5.j_2.a(name, other.name)) {
            return false;
        }
        if (done != other.done) {
            return false;
        }
        if (!q5.j_2.a(metadata, other.metadata)) {
            return false;
        }
        if (!q5.j_2.a(quantity, other.quantity)) {
            return false;
        }
        if (!q5.j_2.a(editLabel, other.editLabel)) {
            return false;
        }
        if (missingLink != other.missingLink) {
            return false;
        }
        return conflict == other.conflict;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, with a4.d_2.g for the booleans and a4.d_2.f for
        // the strings, each step given 31; the Boolean hash of conflict is added last.
        int partial = a4.d_2.g(a4.d_2.f(a4.d_2.f(a4.d_2.f(a4.d_2.g((name == null ? 0 : name.hashCode()) * 31, 31, done), 31, metadata), 31,
                quantity), 31, editLabel), 31, missingLink);
        return Boolean.hashCode(conflict) + partial;
    }

    @Override
    public final String toString() {
        return "ShoppingRowModel(name=" + name + ", done=" + done + ", metadata=" + metadata + ", quantity=" + quantity
                + ", editLabel=" + editLabel + ", missingLink=" + missingLink + ", conflict=" + conflict + ")";
    }
}
