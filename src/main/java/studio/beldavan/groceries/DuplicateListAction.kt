/*
 * Copies a list into a new list whose name gets a suffix, then copies that list's unarchived
 * entries into it. Each record is saved on the IO dispatcher. The view model's state is then
 * reloaded and a sync is queued and run. Any exception becomes the view model's message.
 */
package studio.beldavan.groceries

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DuplicateListAction(
    private val list: GroceryRecord,
    private val viewModel: GroceryViewModel,
    private val reset: Boolean,
) {
    suspend fun run() {
        try {
            val listOps = GroceryModel.create("list", mapOf(
                "name" to "${list.value("name")} \u2014 nouvelles courses",
                "notes" to list.value("notes"),
            ))
            withContext(Dispatchers.IO) { DuplicateListOpsCoroutine(listOps).run() }
            // Entries are read from the current in-memory state, so archived entries and entries
            // of other lists are never copied.
            val concreteEntries = viewModel._state.value.records.filter {
                it.kind == "entry" && !it.archived && it.value("list") == list.id
            }
            for (entry in concreteEntries) {
                val f = GroceryModel.fields.getValue("entry").associateWith { entry.value(it) }.toMutableMap()
                // Copied entries point at the newly created list.
                f["list"] = listOps.first().record
                // With reset, every copy starts with done set to "false"; otherwise a done entry
                // stays "true".
                f["done"] = if (reset) "false" else entry.value("done")
                val ops = GroceryModel.create("entry", f)
                withContext(Dispatchers.IO) { DuplicateOpsCoroutine(ops).run() }
            }
            viewModel._state.value = GroceryModel.decode(withContext(Dispatchers.IO) { LocalStateLoader().load() })
            viewModel.enqueueSync()
            viewModel.sync(false)
        } catch (error: Exception) {
            // Copies saved before a failure stay saved; only the message is set.
            viewModel._message.value = error.message.orEmpty()
        }
    }
}
