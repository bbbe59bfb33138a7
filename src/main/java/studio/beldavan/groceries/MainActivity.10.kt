/*
 * Draws one shopping-list row for a grocery entry, resolving its product through the byID map for
 * the name, details and accessibility labels. Tapping the checkbox button or the text column calls
 * toggle, while a long press or the pencil icon calls edit. A details line, a link button, a
 * conflict warning and a quantity label appear only when their conditions hold, and a divider
 * follows every row.
 */
package studio.beldavan.groceries

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.math.BigDecimal

@Composable
fun MarketShoppingRow(
    entry: GroceryRecord,
    byID: Map<String, GroceryRecord>,
    edit: () -> Unit,
    showCategory: Boolean = true,
    place: String = "all",
    link: (() -> Unit)? = null,
    toggle: () -> Unit
) {
    // The 72dp minimum height keeps rows even when the details line is absent.
    Row(
        Modifier
            .fillMaxWidth()
            .heightIn(min = 72.dp)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The first argument is the opposite of entry.done; a product missing from byID passes an
        // empty name.
        ShoppingStateButton(!entry.done, byID[entry.value("product")]?.value("name").orEmpty(), true, toggle)
        // The weighted column takes the space left between the button and the trailing quantity
        // and icon.
        Column(
            Modifier
                .weight(1f)
                .combinedClickable(
                    onClickLabel = if (entry.done) "Remettre à acheter ${byID[entry.value("product")]?.value("name")}" else "Marquer comme acheté ${byID[entry.value("product")]?.value("name")}",
                    onLongClickLabel = "Modifier le produit et la quantité",
                    onLongClick = edit,
                    onClick = toggle
                )
                .heightIn(min = 48.dp)
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When the product id is not in byID, a placeholder title replaces the name.
            Text(byID[entry.value("product")]?.value("name") ?: "Produit indisponible", style = MaterialTheme.typography.titleMedium)
            // Up to six parts are built, blanks are dropped and the rest are joined with " · ".
            // For isFourche products the pack value replaces the choice label. Shops show
            // unfiltered when place is "all" or "groceries-lafourche-list-v1", otherwise only
            // those whose city equals place.
            val details = listOf(
                if (QuickAdd.isFourche(byID[entry.value("product")])) byID[entry.value("product")]?.value("pack").orEmpty()
                else ProductChoices.entry(entry, byID.values.toList()).ifEmpty { null }?.let { ProductChoices.label(it) }.orEmpty(),
                if (showCategory) Categories.shoppingCategory(entry, byID).second else "",
                ShopLinks.shops(byID.values.toList(), entry.value("product")).filter { place == "all" || place == "groceries-lafourche-list-v1" || it.value("city") == place }.joinToString(" · ") { it.value("name") },
                if (place != "groceries-lafourche-list-v1" && QuickAdd.isFourche(byID[entry.value("product")])) "Aussi à La Fourche" else "",
                entry.value("notes")
            ).filter { it.isNotEmpty() }.joinToString(" · ")
            if (details.isNotEmpty()) Text(details, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            // Shown only for isFourche products without a link; with link null it falls back to
            // edit, and remember rebuilds the lambda when either callback changes.
            if (QuickAdd.isFourche(byID[entry.value("product")]) && !QuickAdd.hasFourcheLink(byID[entry.value("product")])) TextButton(onClick = remember(link, edit) { { if (link != null) link() else edit() } }) { Text("Lier à Super U", maxLines = 1) }
            // Any non-empty conflicts list triggers the warning.
            if (entry.conflicts.isNotEmpty()) Text("Conflit à résoudre", color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
        // Hidden only for quantity "1" with unit "item". For items, "3" gives the plural, while
        // "0.5" or an unparseable value (treated as one) gives the singular.
        if (entry.value("quantity") != "1" || entry.value("unit") != "item") Text("${GroceryModel.numberLabel(entry.value("quantity"))} ${if (entry.value("unit") == "item") if ((entry.value("quantity").toBigDecimalOrNull() ?: BigDecimal.ONE) > BigDecimal.ONE) "pièces" else "pièce" else GroceryModel.unitLabel(entry.value("unit"))}", Modifier.widthIn(max = 110.dp), style = MaterialTheme.typography.bodyLarge)
        IconButton(edit) { Icon(Icons.Outlined.Edit, "Modifier ${byID[entry.value("product")]?.value("name")}", tint = MaterialTheme.colorScheme.primary) }
    }
    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
}
