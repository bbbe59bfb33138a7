/*
 * Copies a list record with a renamed title and its notes, then copies each of its entries on the
 * IO dispatcher, reloads the snapshot and starts a sync.
 */
package studio.beldavan.groceries

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Creates a copy of the list and of its active entries; with reset, the copied entries start undone.
internal suspend fun GroceryViewModel.duplicateList(list: GroceryRecord, reset: Boolean, scopeList: String) {
    try {
        val listOps = GroceryModel.create("list", mapOf("name" to "${list.value("name")} — nouvelles courses", "notes" to list.value("notes")))
        withContext(Dispatchers.IO) { duplicateListOnIo(scopeList, listOps) }
        // Only non-archived entries of the source list are copied, read from the state held before
        // the copies are written.
        _state.value.records.filter { it.kind == "entry" && !it.archived && it.value("list") == list.id }.forEach { source ->
            val values = GroceryModel.fields.getValue("entry").associateWith(source::value).toMutableMap()
            // The first create op's record becomes the new entries' list.
            values["list"] = listOps.first().record; values["done"] = if (reset) "false" else source.value("done")
            val ops = GroceryModel.create("entry", values)
            withContext(Dispatchers.IO) { duplicateEntryOnIo(scopeList, ops) }
        }
        publishSnapshot(withContext(Dispatchers.IO) { loadSnapshotOnIo() })
        enqueueSync(); sync(false)
    } catch (e: Exception) {
        // The first failure stops the loop, and its message, or an empty string, is shown.
        _message.value = e.message ?: ""
    }
}
