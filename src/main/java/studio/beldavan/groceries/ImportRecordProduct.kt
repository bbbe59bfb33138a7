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
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException

internal suspend fun importRecordProduct(
    vm: GroceryViewModel,
    record: GroceryRecord?,
    form: SnapshotStateMap<String, String>,
    imported: MutableState<JSONObject?>,
    advanced: MutableState<Boolean>,
    linkError: MutableState<String>,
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

/**
 * Reads the product behind the form's La Fourche link from the shop's site, which answers a
 * product page asked for JSON with {product: {name, brand, pack, sku}, price: {amount, …}}. The
 * link and the retailer are added, so the result matches the form and the offer it becomes. The
 * system property groceries.fourche.origin points the site elsewhere (the stand-in for runs and
 * tests). Any failure throws, and a failure without a message shows the caller's generic text.
 */
internal fun fetchProductJson(form: Map<String, String>): JSONObject {
    val url = FourcheProduct.canonicalURL(form["url"].orEmpty())
    if (!url.startsWith("https://lafourche.fr/products/")) throw IllegalArgumentException()
    val connection = URL(System.getProperty("groceries.fourche.origin", "https://lafourche.fr") + url.removePrefix("https://lafourche.fr")).openConnection() as HttpURLConnection
    try {
        connection.setRequestProperty("Accept", "application/json")
        if (connection.responseCode != HttpURLConnection.HTTP_OK) throw IOException()
        val payload = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
        payload.getJSONObject("product").put("url", url).put("retailer", "lafourche")
        payload.getJSONObject("price").put("url", url)
        return payload
    } finally {
        connection.disconnect()
    }
}
