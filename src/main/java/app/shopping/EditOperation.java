/*
 * Describes one edit, with an id, a target record, a kind, a field, a new value and a replaces
 * list, and turns it into the JSON object that ApplyOperationsCall places in its "operations"
 * array. The constructor passes record, kind, field and value to n5.j_2.e with their names, but
 * not id or replaces. equals, hashCode and toString each draw on all six fields.
 */
package app.shopping;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EditOperation {
    public final List replaces;
    public final String field;
    public final String kind;
    public final String id;
    public final String record;
    public final String value;

    public EditOperation(String id, String record, String kind, String field, String value, List replaces) {
        n5.j_2.e(record, "record");
        n5.j_2.e(kind, "kind");
        n5.j_2.e(field, "field");
        n5.j_2.e(value, "value");
        this.id = id;
        this.record = record;
        this.kind = kind;
        this.field = field;
        this.value = value;
        this.replaces = replaces;
    }

    /**
     * Bit 2 of mask keeps the original record and bit 32 keeps the original replaces; otherwise
     * the passed values are used. With mask 34 the copy matches the original, while mask 2 keeps
     * the record and takes the new list.
     */
    public static EditOperation copy$default(EditOperation editOperation, String record, List list, int mask) {
        // id, kind, field and value always come from the original, whatever mask holds.
        String id = editOperation.id;
        if ((mask & 2) != 0) {
            record = editOperation.record;
        }
        n5.j_2.e(record, "record");
        String kind = editOperation.kind;
        String field = editOperation.field;
        String value = editOperation.value;
        if ((mask & 32) != 0) {
            list = editOperation.replaces;
        }
        n5.j_2.e(kind, "kind");
        n5.j_2.e(field, "field");
        n5.j_2.e(value, "value");
        return new EditOperation(id, record, kind, field, value, list);
    }

    public final JSONObject toJson() {
        try {
            // Keys are written in a fixed order; org.json removes a key whose value is null, so an
            // operation with a null id yields an object without an "id" key.
            return new JSONObject().put("id", this.id).put("record", this.record).put("kind", this.kind).put("field", this.field).put("value", this.value).put("replaces", new JSONArray(this.replaces));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditOperation)) {
            return false;
        }
        EditOperation editOperation = (EditOperation) obj;
        return n5.j_2.a(this.id, editOperation.id) && n5.j_2.a(this.record, editOperation.record) && n5.j_2.a(this.kind, editOperation.kind) && n5.j_2.a(this.field, editOperation.field) && n5.j_2.a(this.value, editOperation.value) && n5.j_2.a(this.replaces, editOperation.replaces);
    }

    @Override
    public final int hashCode() {
        return this.replaces.hashCode() + b.b_2.f(b.b_2.f(b.b_2.f(b.b_2.f(this.id.hashCode() * 31, 31, this.record), 31, this.kind), 31, this.field), 31, this.value);
    }

    @Override
    public final String toString() {
        return "Operation(id=" + this.id + ", record=" + this.record + ", kind=" + this.kind + ", field=" + this.field + ", value=" + this.value + ", replaces=" + this.replaces + ")";
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
