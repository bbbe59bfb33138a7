/*
 * Fetches product JSON off the main thread using the form's values, keeps it in UI state and as a
 * per-record draft in preferences, then merges its fields into the form and opens the advanced
 * section. Any failure sets a user-facing error message, and the importing flag is cleared whether
 * or not it succeeds.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.concurrent.CancellationException

suspend fun importRecordProduct(
    vm: GroceryViewModel,
    record: GroceryRecord?,
    form: SnapshotStateMap<String, String>,
    imported: MutableState<JSONObject?>,
    advanced: MutableState<Boolean>,
    linkError: MutableState<String?>,
    importing: MutableState<Boolean>
) {
    try {
        val payload = withContext(Dispatchers.IO) { fetchProductJson(form) }
        imported.value = payload
        // Saved per record id, or under "new" for a record not yet created
        val id = record?.id ?: "new"
        vm.prefs.edit().putString("fourcheDraft:$id", payload.toString()).apply()
        // Imported values overwrite existing form keys, and a missing "product" object throws
        // after the draft has already been saved.
        form.putAll(FourcheProduct.fields(payload.getJSONObject("product")))
        advanced.value = true
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the coroutine is not reported as a link error by the generic
        // catch below.
        throw e
    } catch (e: Exception) {
        linkError.value = e.message ?: "Impossible de lire ce produit. Réessayez."
    } finally {
        importing.value = false
    }
}
