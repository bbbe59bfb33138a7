/*
 * Builds the list state that follows a sync payload, merging it into the current snapshot when it
 * is a matching delta and keeping record objects that did not change. f creates a fresh instance
 * bound to the given continuation through l, then runs o with d5.q_2.a. o parses the payload with
 * SyncUtils.parseSyncState and may overlay it on the current records. It then swaps each incoming
 * record for an equal existing one. It returns the old list object when nothing differs, and
 * otherwise a new RecordBatch whose index gets mergeFrom with the old list's index.
 */
package app.shopping;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ApplyDeltaSnapshot extends j5.i_2 implements p5.e_2 {

    public final JSONObject payload;
    /**
     * The base of the current snapshot. A delta is applied only when the payload's snapshotBase
     * equals it.
     */
    public final long snapshotBase;
    public final ListSelection snapshot;

    public ApplyDeltaSnapshot(JSONObject payload, long snapshotBase, ListSelection snapshot, h5.c_2 continuation) {
        super(2, continuation);
        this.payload = payload;
        this.snapshotBase = snapshotBase;
        this.snapshot = snapshot;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        y5.w_2 scope = (y5.w_2) obj;
        return ((ApplyDeltaSnapshot) l((h5.c_2) obj2, scope)).o(d5.q_2.a);
    }

    @Override
    public final h5.c_2 l(h5.c_2 continuation, Object obj) {
        long snapshotBase = this.snapshotBase;
        ListSelection snapshot = this.snapshot;
        return new ApplyDeltaSnapshot(payload, snapshotBase, snapshot, continuation);
    }

    @Override
    public final Object o(Object result) {
        try {
            o4.b0_2.A(result);
            Object fieldNames = SyncUtils.frenchFieldNames;
            JSONObject payload = this.payload;
            ListSelection parsed = SyncUtils.parseSyncState(payload);
            boolean hasResetFlag = payload.has("snapshotReset");
            boolean unchanged = true;
            ListSelection snapshot = this.snapshot;
            // Incremental delta on top of the current snapshot: drop removed records, then overlay the sent ones.
            if (hasResetFlag && !payload.getBoolean("snapshotReset") && payload.optLong("snapshotBase") == this.snapshotBase) {
                Iterable currentRecords = snapshot.records;
                int expectedSize = e5.x_2.E(e5.n_2.Q(currentRecords));
                // Capacity never drops below 16; for example, 3 records still give 16.
                int capacity = expectedSize < 16 ? 16 : expectedSize;
                Map byId = new LinkedHashMap<>(capacity);
                for (Object element : currentRecords) {
                    byId.put(((GroceryRecord) element).id, element);
                }
                LinkedHashMap merged = new LinkedHashMap<>(byId);
                JSONArray removedRecords = payload.optJSONArray("removedRecords");
                // A missing removedRecords is treated as an empty array, so only the overlay step
                // has an effect.
                if (removedRecords == null) {
                    removedRecords = new JSONArray();
                }
                int length = removedRecords.length();
                for (int index = 0; index < length; index++) {
                    merged.remove(removedRecords.getString(index));
                }
                // Worked merge: current ids a, b, c; removedRecords [b]; sent records c2 (id c)
                // and d. Removal leaves a, c. Putting c2 keeps c's slot, because LinkedHashMap
                // keeps the insertion order on replace, and d is appended, giving a, c2, d before
                // e5.m_2.m0 with SortKeySelector(1).
                for (GroceryRecord record : (List<GroceryRecord>) parsed.records) {
                    merged.put(record.id, record);
                }
                List sorted = e5.m_2.m0((Iterable) merged.values(), new SortKeySelector(1));
                // The merged list goes into a RecordBatch with a null index and is placed into
                // parsed through ListSelection.withRecords.
                parsed = ListSelection.withRecords(parsed, new RecordBatch(sorted, null));
            }
            List previousRecords = snapshot.records;
            List resultRecords = snapshot.records;
            RecordBatch previousBatch;
            if (previousRecords instanceof RecordBatch) {
                previousBatch = (RecordBatch) previousRecords;
            } else {
                previousBatch = null;
            }
            RecordIndex previousIndex;
            // The old list's index is reused only when the list is a RecordBatch whose index() is
            // non-null; otherwise a RecordIndex is built from the list.
            if (previousBatch == null || (previousIndex = previousBatch.index()) == null) {
                previousIndex = new RecordIndex(previousRecords, null);
            }
            ReadOnlyRecordMap knownRecords = previousIndex.recordsById;
            Iterable incoming = parsed.records;
            int incomingCount = e5.n_2.Q(incoming);
            ArrayList reconciled = new ArrayList<>(incomingCount);
            // Reuse the existing instance of every record that did not change.
            for (GroceryRecord record : (Iterable<GroceryRecord>) incoming) {
                GroceryRecord existing = (GroceryRecord) knownRecords.get(record.id);
                if (existing != null) {
                    // Matching is by id first and then equals, so a record with the same id but
                    // different content keeps the new instance.
                    if (!existing.equals(record)) {
                        existing = null;
                    }
                    if (existing != null) {
                        record = existing;
                    }
                }
                reconciled.add(record);
            }
            // The previous list is kept when it holds the very same instances in the same order.
            sameInstances: {
                // Example: an empty old list and an empty new list give last = -1, the range
                // yields nothing, and the labelled break leaves unchanged true. With the same
                // size, one differing instance under == ends the do-while and sets unchanged to
                // false; a size difference sets it to false directly.
                if (reconciled.size() == resultRecords.size()) {
                    Object emptyRange = t5.d_2.g;
                    int last = reconciled.size() - 1;
                    t5.b_2 range = new t5.d_2(0, last, 1);
                    if (!(range instanceof Collection) || !((Collection) range).isEmpty()) {
                        Iterator iterator = range.iterator();
                        int position;
                        do {
                            t5.c_2 progression = (t5.c_2) iterator;
                            if (!progression.f) {
                                break sameInstances;
                            }
                            position = progression.nextInt();
                        } while (reconciled.get(position) == resultRecords.get(position));
                        unchanged = false;
                    }
                } else {
                    unchanged = false;
                }
            }
            if (!unchanged) {
                RecordBatch oldBatch;
                if (resultRecords instanceof RecordBatch) {
                    oldBatch = (RecordBatch) resultRecords;
                } else {
                    oldBatch = null;
                }
                RecordIndex oldIndex;
                // oldIndex and sourceIndex are obtained the same way from the same old list.
                if (oldBatch == null || (oldIndex = oldBatch.index()) == null) {
                    oldIndex = new RecordIndex(resultRecords, null);
                }
                RecordBatch newBatch = new RecordBatch(reconciled, oldIndex);
                RecordIndex newIndex = newBatch.index();
                RecordBatch sourceBatch;
                if (resultRecords instanceof RecordBatch) {
                    sourceBatch = (RecordBatch) resultRecords;
                } else {
                    sourceBatch = null;
                }
                RecordIndex sourceIndex;
                if (sourceBatch == null || (sourceIndex = sourceBatch.index()) == null) {
                    sourceIndex = new RecordIndex(resultRecords, null);
                }
                // The new batch's index receives mergeFrom with the old list's index before the
                // batch becomes the result.
                newIndex.mergeFrom(sourceIndex);
                resultRecords = newBatch;
            }
            // When unchanged is true, resultRecords is still the snapshot.records object itself.
            return ListSelection.withRecords(parsed, resultRecords);
        } catch (Throwable thrown) {
            // Any failure, including a JSONException from getBoolean or getString, is rethrown
            // unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so this cast checks nothing and the original Throwable is
        // thrown.
        throw (T) thrown;
    }
}
