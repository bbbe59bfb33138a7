/*
 * Turns snapshot JSON into an AppState, merging a delta onto the previous records when it
 * continues from baseRevision, and keeps previous record objects that compare equal.
 */
package studio.beldavan.groceries

import org.json.JSONArray
import org.json.JSONObject

internal fun decodeSnapshot(json: JSONObject, baseRevision: Long, previous: AppState): AppState {
    val decoded = GroceryModel.decode(json)
    // A delta needs snapshotReset present and false and snapshotBase equal to baseRevision;
    // otherwise the decoded records replace everything.
    val snapshot = if (json.has("snapshotReset") && !json.getBoolean("snapshotReset") && json.optLong("snapshotBase") == baseRevision) {
        val map = previous.records.associateBy { it.id }.toMutableMap()
        val removed = json.optJSONArray("removedRecords") ?: JSONArray()
        for (i in 0 until removed.length()) map.remove(removed.getString(i))
        for (item in decoded.records) map[item.id] = item
        decoded.copy(records = IndexedRecords(map.values.sortedBy { it.id }))
    } else decoded
    val old = RecordIndex.of(previous.records).byID
    val shared = snapshot.records.map { item -> old[item.id]?.takeIf { it == item } ?: item }
    // If three unchanged records come back in the same order, the previous list itself is
    // returned.
    val reused = shared.size == previous.records.size && shared.indices.all { shared[it] === previous.records[it] }
    val result = if (reused) previous.records else IndexedRecords(shared, RecordIndex.of(previous.records)).also { it.index.prepareRows(RecordIndex.of(previous.records)) }
    return snapshot.copy(records = result)
}
