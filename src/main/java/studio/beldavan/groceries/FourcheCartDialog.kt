/*
 * Prepares the La Fourche cart from the open entries of the La Fourche list (FourcheCart.manifest)
 * and records the time of the attempt through onReceipt. The shop's own site, which the app drives
 * in a web view of its host, is outside this program: this panel shows the cart it would send and
 * records the receipt.
 */
package studio.beldavan.groceries

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

@Composable
internal fun FourcheCartDialog(records: List<GroceryRecord>, user: String, onReceipt: (String) -> Unit, close: () -> Unit) {
    var message by remember { mutableStateOf("") }
    // A failed check gives its message instead of a cart, so a partial cart is never shown.
    val manifest = remember(records) { runCatching { FourcheCart.manifest(records) } }
    val receipt = records.firstOrNull { it.id == "groceries-lafourche-list-v1" }?.value("cartReceipt").orEmpty()
    AlertDialog(close, confirmButton = {
        TextButton({
            val time = Instant.now().toString()
            onReceipt(time)
            message = "Tentative terminée. Vérifiez les quantités dans votre panier."
        }, enabled = manifest.isSuccess) { Text(if (receipt.isEmpty()) "Ajouter les produits au panier" else "Ajouter de nouveau…") }
    }, dismissButton = { TextButton(close) { Text("Fermer") } }, title = { Text("Préparer le panier La Fourche") }, text = {
        Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            manifest.exceptionOrNull()?.let { Text(it.message.orEmpty(), color = MaterialTheme.colorScheme.error) }
            manifest.getOrNull()?.let { items ->
                Text("Les produits déjà dans le panier sont conservés. Vérifiez et payez sur La Fourche. Les articles avec « Lien à confirmer » ne seront pas transférés et restent à acheter.")
                for (i in 0 until items.length()) items.getJSONObject(i).let { Text("${it.getInt("quantity")} × ${it.getString("name")}") }
            }
            // The receipt is ISO-8601 instant text shown in the device's zone; text that cannot be
            // parsed is shown as it is.
            if (receipt.isNotEmpty()) Text("Dernière tentative le " + runCatching { Instant.parse(receipt).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("dd/MM à HH:mm")) }.getOrDefault(receipt))
            if (message.isNotEmpty()) Text(message)
        }
    })
}
