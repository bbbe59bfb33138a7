/*
 * Records finished shopping sessions as history kept inside grocery records. snapshot turns bought
 * lines into a session whose id depends only on their content. read collects settings and session
 * chunks from the records, merges chunks that share an id, and passes the result through trim,
 * which drops repeated purchases and cleared sessions. operations and settingsOperations compare
 * that state with the stored records and emit only the changes needed, and batches groups those
 * changes. previous relies on the newest-first order that trim returns.
 */
package studio.beldavan.groceries

import java.security.MessageDigest
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

object ShoppingHistory {
    const val SETTINGS = "shopping-history-settings-v1"
    const val DEFAULT_SESSION_LIMIT = 1000

    /**
     * now becomes endedAt. The product name is found through the line's product id and falls back
     * to "Produit" when it is missing or blank.
     */
    fun snapshot(name: String, bought: List<GroceryRecord>, records: List<GroceryRecord>, now: Long = System.currentTimeMillis()): HistorySession {
        val products = records.associateBy { it.id }
        // The session id is a hash of the bought lines and their versions
        val signature = bought.map { it.id + ":" + version(it) }.sorted().joinToString("\n")
        val digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())
        val id = digest.joinToString("") { "%02x".format(it) }
        return HistorySession(
            id,
            now,
            name.take(160),
            bought.map { line ->
                HistoryPurchase(
                    line.id,
                    version(line),
                    line.value("product"),
                    products[line.value("product")]?.value("name")?.ifBlank { "Produit" }?.take(160) ?: "Produit",
                    line.value("quantity"),
                    line.value("unit")
                )
            }
        )
    }

    /**
     * A purchase keyed by entry:version stays only in the oldest session holding it. Deduplication
     * happens before the clearedAt filter: with A at 100 holding e1, B at 200 holding e1 and e2,
     * and clearedAt 150, only B with e2 survives.
     */
    fun trim(state: HistoryState, now: Long = System.currentTimeMillis()): HistoryState {
        val seen = mutableSetOf<String>()
        val unique = state.sessions
            .sortedWith(compareBy<HistorySession> { it.endedAt }.thenBy { it.id })
            .map { session ->
                session.copy(items = session.items.filter { seen.add(it.entry + ":" + it.version) })
            }
            .filter { it.endedAt > state.clearedAt && it.items.isNotEmpty() }
            .sortedWith(compareByDescending<HistorySession> { it.endedAt }.thenBy { it.id })
            .toMutableList()
        return state.copy(sessions = unique)
    }

    /**
     * Counts calendar days in the system time zone, so 23:50 and 00:10 the next day give 1. The
     * result is negative when later precedes earlier.
     */
    fun gapDays(later: Long, earlier: Long): Long {
        fun day(time: Long): LocalDate = Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate()
        return ChronoUnit.DAYS.between(day(earlier), day(later))
    }

    /**
     * Sessions must be ordered newest first, so the first match is the latest one that ended
     * strictly before session.
     */
    fun previous(state: HistoryState, session: HistorySession, product: String): HistorySession? = state.sessions
        .firstOrNull { it.endedAt < session.endedAt && it.items.any { item -> item.product == product } }

    fun read(records: List<GroceryRecord>, now: Long = System.currentTimeMillis()): HistoryState {
        val settings = records.firstOrNull { it.id == SETTINGS }
        // Out-of-range or unparsable limits are ignored. The smallest remaining value wins,
        // otherwise DEFAULT_SESSION_LIMIT is used.
        val limits = settings?.fields?.get("sessionLimit").orEmpty().mapNotNull { it.value.toIntOrNull() }.filter { it in 1..100_000 }
        val cleared = settings?.fields?.get("clearedAt").orEmpty().mapNotNull { it.value.toLongOrNull() }.maxOrNull() ?: 0L
        val byID = linkedMapOf<String, HistorySession>()
        records.filter { it.kind == "history" }.forEach { record ->
            record.fields["data"].orEmpty().forEach { raw ->
                decode(raw.value)?.let { session ->
                    val previous = byID[session.id]
                    // Chunks of one session share its id, so this rejoins them. It keeps the
                    // earliest endedAt and the union of items keyed by entry:version.
                    byID[session.id] = session.copy(endedAt = minOf(session.endedAt, previous?.endedAt ?: session.endedAt), items = ((previous?.items.orEmpty()) + session.items).associateBy { "${it.entry}:${it.version}" }.values.toList())
                }
            }
        }
        // History stays enabled unless any value reads "false", including when there is no
        // settings record.
        return trim(HistoryState(settings?.fields?.get("enabled").orEmpty().none { it.value == "false" }, limits.minOrNull() ?: DEFAULT_SESSION_LIMIT, maxOf(0L, cleared), byID.values.toList()), now)
    }

    fun removeSessions(state: HistoryState, approvedIDs: Set<String>): HistoryState =
        state.copy(sessions = state.sessions.filter { it.id !in approvedIDs })

    fun operations(records: List<GroceryRecord>, state: HistoryState): List<Operation> {
        val byID = records.associateBy { it.id }
        val remaining = state.sessions.flatMap(ShoppingHistory::chunks).toMutableList()
        // Covers every chunk and every existing slot record. With two chunks and slots 000 to 004,
        // slotCount is 5, so slots 002 to 004 are cleared.
        val slotCount = maxOf(remaining.size, records.filter { Regex("shopping-history-slot-\\d+").matches(it.id) }.maxOfOrNull { it.id.removePrefix("shopping-history-slot-").toInt() + 1 } ?: 0)
        val desired = linkedMapOf<String, String>()
        // Keep slots that already hold one of the remaining chunks unchanged
        repeat(slotCount) { index ->
            val id = slotID(index)
            val record = byID[id] ?: return@repeat
            // Only a single-valued slot whose decoded session equals a remaining chunk is kept as
            // is, which avoids rewriting unchanged slots.
            if (record.fields["data"]?.size == 1) decode(record.value("data"))?.let { session ->
                val found = remaining.indexOf(session)
                if (found >= 0) { desired[id] = record.value("data"); remaining.removeAt(found) }
            }
        }
        // Because slotCount is at least the chunk count, every leftover chunk finds a free slot.
        // Unfilled slots end with an empty value.
        repeat(slotCount) { index -> val id = slotID(index); if (id !in desired && remaining.isNotEmpty()) desired[id] = remaining.removeAt(0).json().toString() }
        return (0 until slotCount).mapNotNull { index ->
            val id = slotID(index); val value = desired[id].orEmpty(); val record = byID[id]
            // A change is emitted when the stored value differs or is not single. No record is
            // created just to hold an empty value.
            if ((record == null || record.fields["data"]?.size != 1 || record.value("data") != value) && (record != null || value.isNotEmpty())) record?.change("data", value)
                ?: Operation(UUID.randomUUID().toString(), id, "history", "data", value, emptyList())
            else null
        }
    }

    fun settingsOperations(records: List<GroceryRecord>, state: HistoryState): List<Operation> {
        val settings = records.firstOrNull { it.id == SETTINGS }
        return mapOf("enabled" to state.enabled.toString(), "sessionLimit" to state.sessionLimit.toString(), "clearedAt" to state.clearedAt.toString())
            .mapNotNull { (name, value) ->
                if (settings == null || settings.fields[name]?.size != 1 || settings.value(name) != value) settings?.change(name, value) ?: Operation(UUID.randomUUID().toString(), SETTINGS, "historySettings", name, value, emptyList()) else null
            }
    }

    fun batches(operations: List<Operation>): List<List<Operation>> = buildList {
        var batch = mutableListOf<Operation>()
        operations.forEach { operation ->
            if (batch.isNotEmpty() && (batch.size >= 150 || JSONArray((batch + operation).map(Operation::json)).toString().toByteArray().size > 150_000)) { add(batch); batch = mutableListOf() }
            batch.add(operation)
        }
        if (batch.isNotEmpty()) add(batch)
    }

    // Splits a session into parts whose JSON stays within 15 000 bytes where possible
    fun chunks(session: HistorySession): List<HistorySession> {
        val result = mutableListOf<HistorySession>(); var current = session.copy(items = emptyList())
        session.items.forEach { item ->
            val test = current.copy(items = current.items + item)
            // Each chunk keeps the session's id, endedAt and listName so read can merge the
            // chunks. A single item above the limit forms its own chunk, and a session with no
            // items yields no chunks.
            if (test.json().toString().toByteArray().size > 15_000 && current.items.isNotEmpty()) { result.add(current); current = session.copy(items = listOf(item)) } else current = test
        }
        if (current.items.isNotEmpty()) result.add(current)
        return result
    }

    /**
     * Malformed JSON or any missing key gives null.
     */
    fun decode(raw: String): HistorySession? = runCatching {
        val object_ = JSONObject(raw); val array = object_.getJSONArray("items")
        HistorySession(object_.getString("id"), object_.getLong("endedAt"), object_.getString("listName"), (0 until array.length()).map { index ->
            val item = array.getJSONObject(index)
            HistoryPurchase(item.getString("entry"), item.getString("version"), item.getString("product"), item.getString("name"), item.getString("quantity"), item.getString("unit"))
        })
    }.getOrNull()
    /**
     * For example, index 7 gives "shopping-history-slot-007".
     */
    fun slotID(index: Int): String = "shopping-history-slot-" + index.toString().padStart(3, '0')
    fun version(entry: GroceryRecord): String = entry.fields["done"].orEmpty().map { it.id }.sorted().joinToString("|")
    /**
     * Marking a new done value changes version, so the line no longer counts as done.
     */
    fun sessionDone(entry: GroceryRecord): Boolean = entry.fields["sessionDone"].orEmpty().any { it.value == version(entry) }
    /**
     * The threshold is (limit*9+9)/10. With limit 1000, the warning starts at 900 sessions, and
     * the wording differs for below, at and above the limit.
     */
    fun warning(state: HistoryState): String? { val count = state.sessions.size; val limit = state.sessionLimit; return if (count >= (limit * 9 + 9) / 10) "${if (count > limit) "Limite dépassée" else if (count == limit) "Limite atteinte" else "Limite bientôt atteinte"} : $count / $limit séances. Aucune suppression automatique." else null }
}
