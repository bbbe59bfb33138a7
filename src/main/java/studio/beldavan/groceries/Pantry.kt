/*
 * Compose building blocks for a pantry screen: a typography built on one bundled font family,
 * expandable category header cards, product rows and shop summary cards. Every row reads its text
 * from a GroceryRecord through string keys with value(). Taps, long-presses, selection, adding and
 * editing are sent back to the caller through callbacks. The product row is wrapped by
 * QuantityField, which hands back an optional quantity slot for the row to place.
 */
package studio.beldavan.groceries

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.ExpandMore
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Three weights map to three font resources, so styles in the typography below use Normal,
 * SemiBold or ExtraBold with a matching face.
 */
internal val PantryFont = FontFamily(
    Font(R.font.nunito_400, FontWeight.Normal),
    Font(R.font.nunito_600, FontWeight.SemiBold),
    Font(R.font.nunito_800, FontWeight.ExtraBold)
)

/**
 * Copies each of the fifteen Material 3 default styles and swaps in PantryFont. Display, headline
 * and title styles become ExtraBold, labelLarge and labelMedium become SemiBold, and body styles
 * and labelSmall keep their default weight. Only titleLarge also changes size, to 26sp.
 */
internal fun pantryTypography(): Typography {
    // The default instance supplies sizes, line heights and letter spacing, which copy() keeps
    // while changing only the fields it names.
    val t = Typography()
    return Typography(
        displayLarge = t.displayLarge.copy(fontWeight = FontWeight.ExtraBold, fontFamily = PantryFont),
        displayMedium = t.displayMedium.copy(fontWeight = FontWeight.ExtraBold, fontFamily = PantryFont),
        displaySmall = t.displaySmall.copy(fontWeight = FontWeight.ExtraBold, fontFamily = PantryFont),
        headlineLarge = t.headlineLarge.copy(fontWeight = FontWeight.ExtraBold, fontFamily = PantryFont),
        headlineMedium = t.headlineMedium.copy(fontWeight = FontWeight.ExtraBold, fontFamily = PantryFont),
        headlineSmall = t.headlineSmall.copy(fontWeight = FontWeight.ExtraBold, fontFamily = PantryFont),
        titleLarge = t.titleLarge.copy(fontWeight = FontWeight.ExtraBold, fontFamily = PantryFont, fontSize = 26.sp),
        titleMedium = t.titleMedium.copy(fontWeight = FontWeight.ExtraBold, fontFamily = PantryFont),
        titleSmall = t.titleSmall.copy(fontWeight = FontWeight.ExtraBold, fontFamily = PantryFont),
        bodyLarge = t.bodyLarge.copy(fontFamily = PantryFont),
        bodyMedium = t.bodyMedium.copy(fontFamily = PantryFont),
        bodySmall = t.bodySmall.copy(fontFamily = PantryFont),
        labelLarge = t.labelLarge.copy(fontWeight = FontWeight.SemiBold, fontFamily = PantryFont),
        labelMedium = t.labelMedium.copy(fontWeight = FontWeight.SemiBold, fontFamily = PantryFont),
        labelSmall = t.labelSmall.copy(fontFamily = PantryFont)
    )
}

/**
 * Resolves the icon key through PantryCategories.icon and then SharedCategoryIcons.drawable. A
 * caller-supplied modifier replaces the default entirely, so it must set its own size. The image
 * has no content description, so accessibility services skip it.
 */
@Composable
internal fun PantryArt(name: String, modifier: Modifier = Modifier.size(56.dp), icon: String = "") {
    Image(
        painterResource(SharedCategoryIcons.drawable(PantryCategories.icon(icon))),
        null,
        modifier
    )
}

/**
 * Category card: a tap calls toggle, and a long press calls edit when one is given. The colour
 * comes from the record's "color" value, and the card is announced as a heading with an expanded
 * or collapsed state.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun PantryCategoryHeader(
    name: String,
    count: Int,
    expanded: Boolean,
    dark: Boolean,
    record: GroceryRecord? = null,
    edit: (() -> Unit)? = null,
    toggle: () -> Unit
) {
    // A missing record or colour value becomes an empty string before parsing, so custom is
    // whatever parseCategoryColor returns for it.
    val custom = parseCategoryColor(record?.value("color") ?: "")
    // The fixed fallback tint depends only on dark. For custom tints, a luminance of 0.5 gives
    // black text and 0.1 gives white, split at 0.179.
    val tint = custom ?: Color(if (dark) 0xFF3E4938 else 0xFFDDE3CE)
    // Without a custom colour the theme text colour is used; otherwise black or white by contrast.
    val tintText = if (custom == null) MaterialTheme.colorScheme.onSurface
    else if (tint.luminance() > 0.179f) Color.Black else Color.White
    // contentColor sets the default colour for the Text and Icon inside, so the title, count and
    // chevron all follow tintText.
    Surface(
        modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
        shape = RoundedCornerShape(14.dp),
        color = tint,
        contentColor = tintText
    ) {
        // When edit is null, both onLongClick and its label are null, so a long press does
        // nothing. Merged semantics make the whole row one accessibility node read with the title
        // and count.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .combinedClickable(
                    role = Role.Button,
                    onLongClickLabel = if (edit != null) "Modifier la catégorie $name" else null,
                    onLongClick = edit,
                    onClick = toggle
                )
                .heightIn(min = 78.dp)
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .semantics(mergeDescendants = true) {
                    heading()
                    // The state strings are French, matching the visible text, and switch with
                    // expanded.
                    stateDescription = if (expanded) "Développé" else "Réduit"
                },
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PantryArt(name, icon = record?.value("icon") ?: "")
            // weight(1f) takes the leftover width, keeping the chevron pinned to the end.
            Column(modifier = Modifier.weight(1f)) {
                Text(name, style = MaterialTheme.typography.titleMedium)
                // A count of 1 reads "1 produit". Every other count, including 0, uses "produits".
                Text(
                    "$count ${if (count == 1) "produit" else "produits"}",
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Icon(
                if (expanded) Icons.Outlined.ExpandMore else Icons.Outlined.ChevronRight,
                contentDescription = null
            )
        }
    }
}

@Composable
internal fun PantryProductRow(
    r: GroceryRecord,
    shops: String,
    needed: Boolean,
    selecting: Boolean,
    selected: Boolean,
    pick: () -> Unit,
    add: () -> Unit,
    edit: () -> Unit,
    priceLabel: String = "",
    quantityLabel: String = "",
    quantity: QuantityControl? = null,
    adding: Boolean = false
) {
    // The quantity control is dropped in selection mode and for archived records, so QuantityField
    // then receives null.
    val activeQuantity = quantity.takeUnless { selecting || r.archived }
    QuantityField(activeQuantity, r.value("name"), quantityLabel) { quantityUi ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(if (needed) MaterialTheme.colorScheme.onSurface.copy(alpha = 0.07f) else Color.Transparent)
                .padding(horizontal = 12.dp, vertical = 8.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // In selection mode the checkbox replaces the shopping-state button. Archived
                // records show neither, only the text and the edit button.
                if (selecting) {
                    Checkbox(
                        selected,
                        { pick() },
                        modifier = Modifier.semantics(mergeDescendants = false) {
                            contentDescription = "Sélectionner ${r.value("name")}"
                        }
                    )
                }
                if (!selecting && !r.archived) {
                    // The button is disabled while adding is true, so taps during an add in
                    // progress do not call add again.
                    ShoppingStateButton(needed, r.value("name"), enabled = !adding, onClick = add)
                    Spacer(Modifier.width(8.dp))
                }
                // The text area picks in selection mode and edits otherwise. Its minimum height of
                // 48 dp keeps the touch target usable.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(onClick = if (selecting) pick else edit)
                        .heightIn(min = 48.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(r.value("name"), style = MaterialTheme.typography.titleMedium)
                    if (QuickAdd.isFourche(r)) {
                        Text(
                            listOf(r.value("brand"), r.value("pack"), priceLabel).filter { it.isNotBlank() }.joinToString(" · "),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    if (shops.isNotBlank()) {
                        Text(
                            shops,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
                // The quantity slot sits between the text and the edit button, and draws nothing
                // when QuantityField passes null.
                quantityUi?.invoke()
                // The edit button stays visible in selection mode too, so a record can be edited
                // without leaving selection.
                IconButton(edit) {
                    Icon(Icons.Outlined.Edit, contentDescription = "Modifier ${r.value("name")}")
                }
            }
            // "Lier" opens the editor for these records that lack a link. The "Voir" button below
            // depends only on hasFourcheLink.
            if (QuickAdd.isFourche(r) && !QuickAdd.hasFourcheLink(r)) {
                TextButton(edit) { Text("Lier Open Food Facts") }
            }
            if (QuickAdd.hasFourcheLink(r)) {
                // The handler is read during composition, because composition locals cannot be
                // read inside the click lambda that later opens the record's "url".
                val uriHandler = LocalUriHandler.current
                TextButton({ uriHandler.openUri(r.value("url")) }) { Text("Voir Open Food Facts") }
            }
            // Any non-empty conflicts list shows a button that leads to the editor.
            if (r.conflicts.isNotEmpty()) {
                TextButton(edit) { Text("Conflit") }
            }
        }
    }
    // The divider sits outside the QuantityField wrapper, so it is drawn under every row whatever
    // the quantity state.
    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
}

/**
 * Shop card showing the name, the city or a placeholder, and an offer count. Tapping anywhere on
 * the card calls edit.
 */
@Composable
internal fun PantryShopRow(r: GroceryRecord, city: String, count: Int, edit: () -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
        shape = RoundedCornerShape(14.dp),
        color = MaterialTheme.colorScheme.surfaceContainerLow
    ) {
        Row(
            modifier = Modifier.clickable(onClick = edit).padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // No icon key is passed, so PantryArt uses its default icon argument at 56 dp.
            PantryArt(r.value("name"))
            Column(modifier = Modifier.weight(1f)) {
                Text(r.value("name"), style = MaterialTheme.typography.titleMedium)
                Text(
                    city.ifEmpty { "Ville non renseignée" },
                    style = MaterialTheme.typography.bodySmall
                )
                Text("$count offres", style = MaterialTheme.typography.bodySmall)
            }
            // The chevron's label names the edit action that the row's click performs.
            Icon(
                Icons.Outlined.ChevronRight,
                contentDescription = "Modifier ${r.value("name")}"
            )
        }
    }
}

/**
 * A category colour is written "#RRGGBB"; anything else, the empty string included, gives null.
 */
internal fun parseCategoryColor(raw: String): Color? =
    if (Regex("^#[0-9A-Fa-f]{6}$").matches(raw)) Color(0xFF000000 or raw.substring(1).toLong(16)) else null
