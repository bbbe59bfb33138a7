/*
 * Copies an existing list's open entries into a newly created list, in two phases. The first phase
 * creates a list named from the parent's name plus a suffix, copies its notes and commits it on
 * the IO dispatcher; any failure there sets the message and stops. The second phase rebuilds each
 * matching entry from its required fields, pointing it at the new list, and commits each one. It
 * then flushes, replaces the UI state with the parsed result, schedules a sync and asks for a
 * non-user refresh, with errors going to the message only.
 */
package app.shopping

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Duplique les articles d une liste vers une nouvelle liste.
class ListSyncJob(
    private val parentList: GroceryRecord,
    private val repository: GroceryViewModel,
    private val clearDone: Boolean,
) {
    private var lists: List<EditOperation> = emptyList()
    private var pending: Iterator<GroceryRecord>? = null

    suspend fun run() {
        try {
            val name =
                "${parentList.getFieldValue("name")} — nouvelles courses"
            val notes = parentList.getFieldValue("notes")
            // The operations are kept in lists because each copied entry later points at the first
            // one's record.
            lists = Catalog.instance.createEntries(
                "list",
                mapOf("name" to name, "notes" to notes),
            )
            withContext(Dispatchers.IO) {
                repository.commitAsync(lists, sync = true)
            }
        } catch (e: Exception) {
            val message = e.message.orEmpty()
            repository.mutableMessage.value = message
            return
        }

        try {
            // Only entries that are not archived and whose list field equals the parent's id are
            // copied; if none match, the loop is skipped and the flush still runs.
            val list = repository.mutableUiState.value.records.filter {
                it.kind == "entry" && !it.isArchived()
                    && it.getFieldValue("list") == parentList.id
            }
            pending = list.iterator()
            while (pending!!.hasNext()) {
                val item = pending!!.next()
                val fieldNames = Catalog.requiredFields.getValue("entry")
                val values = LinkedHashMap<String, String>()
                fieldNames.forEach { f -> values[f] = item.getFieldValue(f) }
                values["list"] = lists.first().record
                // With clearDone set, every copy starts unchecked; otherwise it keeps the source
                // entry's done value.
                values["done"] =
                    if (clearDone) {
                        "false"
                    } else {
                        item.getFieldValue("done")
                    }
                val created = Catalog.instance.createEntries("entry", values)
                withContext(Dispatchers.IO) {
                    repository.commitAsync(created, sync = true)
                }
            }
            val responseJson = withContext(Dispatchers.IO) {
                performFlush()
            }
            repository.mutableUiState.value = Catalog.instance.parseSync(responseJson)
            repository.scheduleSync()
            repository.requestRefresh(userInitiated = false)
        } catch (e: Exception) {
            val message = e.message.orEmpty()
            repository.mutableMessage.value = message
        }
    }
}
