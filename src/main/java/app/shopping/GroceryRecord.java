/*
 * Holds one shopping record whose fields map each field name to a list of versions, each version
 * carrying an id and a value. Reads take the first version's value, and a field counts as
 * conflicting when its versions disagree, so the status checks need an unconflicted true. edit
 * turns a new value into an operation naming the field's current versions as its base.
 */
package app.shopping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import collections.CollectionsKt;
import collections.EmptyList;
import collections.IterablesKt;
import internal.Intrinsics;
import shared.SharedHelpers;

public final class GroceryRecord {
    public final String id;
    public final String kind;
    /**
     * Declared as Object but filled from a Map of field names to version lists; the readers cast
     * it back.
     */
    public final Object fields;

    public GroceryRecord(String id, String kind, Map fields) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.kind = kind;
        this.fields = fields;
    }

    public final EditOperation edit(String field, String value) {
        Intrinsics.checkNotNullParameter(field, "field");
        Intrinsics.checkNotNullParameter(value, "value");
        // Each call gets a new random id, so two edits with the same value are still distinct
        // operations.
        String operationId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(operationId, "toString(...)");
        // The ids of the field's current versions become the operation's base list; a field
        // missing from the map gives an empty base list.
        Iterable versions = (List) ((Map) fields).get(field);
        List baseIds;
        if (versions != null) {
            ArrayList arrayList = new ArrayList<>(IterablesKt.collectionSizeOrDefault(versions));
            baseIds = arrayList;
            for (Version version : (Iterable<Version>) versions) {
                arrayList.add(version.id);
            }
        } else {
            baseIds = EmptyList.INSTANCE;
        }
        return new EditOperation(operationId, id, kind, field, value, baseIds);
    }

    // A field conflicts when its versions carry more than one distinct value
    public final boolean hasConflict(String field) {
        Intrinsics.checkNotNullParameter(field, "field");
        Iterable versions = (List) ((Map) fields).get(field);
        if (versions != null) {
            ArrayList arrayList = new ArrayList<>(IterablesKt.collectionSizeOrDefault(versions));
            for (Version version : (Iterable<Version>) versions) {
                arrayList.add(version.value);
            }
            // Values are compared as a set: versions valued a, a give one value and no conflict,
            // while a, b give two. A missing field never conflicts.
            if (CollectionsKt.toSet(arrayList).size() > 1) {
                return true;
            }
        }
        return false;
    }

    public final boolean isArchived() {
        // If the first version reads true but another version reads false, the conflict makes this
        // false.
        return getField("archived").equals("true") && !hasConflict("archived");
    }

    public final ArrayList getConflictingFields() {
        // Keys come in the map's own iteration order, each checked on its own.
        Iterable iterable = (Iterable) ((Map) fields).keySet();
        ArrayList arrayList = new ArrayList<>();
        for (Object key : iterable) {
            if (hasConflict((String) key)) {
                arrayList.add(key);
            }
        }
        return arrayList;
    }

    public final boolean isDone() {
        return getField("done").equals("true") && !hasConflict("done");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof GroceryRecord) {
            GroceryRecord groceryRecord = (GroceryRecord) other;
            return Intrinsics.areEqual(this.id, groceryRecord.id) && Intrinsics.areEqual(this.kind, groceryRecord.kind) && this.fields.equals(groceryRecord.fields);
        }
        return false;
    }

    public final String getId() {
        return id;
    }

    public final String getKind() {
        return kind;
    }

    public final String getField(String field) {
        String str;
        Version version;
        Intrinsics.checkNotNullParameter(field, "field");
        List list = (List) ((Map) fields).get(field);
        // Only the first version is read; a missing field, an empty list or a null value all give
        // an empty string.
        if (list != null && (version = (Version) CollectionsKt.firstOrNull(list)) != null) {
            str = version.value;
        } else {
            str = null;
        }
        return str == null ? "" : str;
    }

    @Override
    public final int hashCode() {
        // Mixes id and kind, then adds the field map's hash, covering the same three values equals
        // compares.
        int hashCode = SharedHelpers.combineHash(this.id.hashCode() * 31, 31, this.kind);
        return this.fields.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "GroceryRecord(id=" + this.id + ", kind=" + this.kind + ", fields=" + this.fields + ")";
    }
}
