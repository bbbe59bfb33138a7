/*
 * Builds the grocery screen's title from shared state. titleContent reads the tab value and either
 * shows a plain heading or hands off to ListTitleButton, which resolves the selected list's name.
 * Tapping the button only sets listMenu to true, and nothing here sets it back to false.
 */
package studio.beldavan.groceries

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ExpandMore
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Title of the grocery screen: on the list tab, the chosen list's name as a button that opens
// the list menu; on the other tabs, the name of the current tab.
@Composable
private fun ListTitleButton(
    selected: MutableState<String>,
    lists: List<GroceryRecord>,
    onClick: () -> Unit
) {
    // Falls back to "Achats" when no record's id equals selected.value, such as with an empty
    // list, or when that record's "name" is null.
    val name = lists.firstOrNull { it.id == selected.value }?.value("name") ?: "Achats"
    TextButton(
        onClick = onClick,
        colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.onSurface),
        contentPadding = PaddingValues(0.dp)
    ) {
        // A weight with fill = false lets a long name shrink, so the icon stays visible.
        Text(name, fontFamily = pantryFont, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f, fill = false), style = MaterialTheme.typography.titleLarge)
        Icon(Icons.Outlined.ExpandMore, contentDescription = null)
    }
}

@Composable
private fun titleContent(
    listMenu: MutableState<Boolean>,
    tab: MutableState<String>,
    lists: List<GroceryRecord>,
    selected: MutableState<String>
) {
    if (tab.value == "list") {
        // Keyed on listMenu, so the same lambda is kept across recompositions.
        val onClick = remember(listMenu) { { listMenu.value = true } }
        ListTitleButton(selected, lists, onClick)
    } else {
        // Any tab other than "list" or "product" shows "Magasins".
        Text(if (tab.value == "product") "Catalogue" else "Magasins", fontFamily = pantryFont)
    }
}
