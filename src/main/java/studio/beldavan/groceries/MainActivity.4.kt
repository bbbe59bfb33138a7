/*
 * Builds parts of a grocery shopping screen in Compose: a sync click handler, a count of items to
 * buy at the chosen shop, a switch for grouping by aisle, collapsible category headings, the main
 * action button's label, and the button that ends a shopping session. Grouping and
 * collapsed-category choices are written to vm.prefs as soon as they change. Ending a session
 * builds a history snapshot and sends history and per-item operations to the view model, and the
 * session is finished only when the view model reports success.
 */
package studio.beldavan.groceries

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp

@Composable private fun GroupOption(group: Boolean, setGroup: (Boolean) -> Unit, vm: GroceryViewModel) {
    androidx.compose.material3.Surface(
        modifier = Modifier.padding(top = 12.dp),
        tonalElevation = 3.dp,
        shape = androidx.compose.foundation.shape.RoundedCornerShape(22.dp)
    ) {
        Row(
            Modifier.padding(start = 14.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "Classer par rayon",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.labelLarge
            )
            // setGroup updates the screen state at once, and the preference under
            // "shoppingGroupCategories" is saved with apply, which writes in the background.
            Switch(
                checked = group,
                onCheckedChange = { setGroup(it); vm.prefs.edit().putBoolean("shoppingGroupCategories", it).apply() },
                modifier = Modifier.testTag("groupByCategorySwitch")
            )
        }
    }
}
@Composable private fun CategorySection(categoryName: String, categoryKey: String, categoryEntries: List<GroceryRecord>, vm: GroceryViewModel, collapsed: Boolean, collapsedCategories: List<String>, setCollapsedCategories: (List<String>) -> Unit) {
    val headingSemantics = Modifier.semantics {
        heading()
        contentDescription = "$categoryName, ${categoryEntries.size} à acheter"
        // This tells screen readers whether the section is collapsed, which the arrow glyph shows
        // only visually.
        stateDescription = if (collapsed) "Réduit" else "Développé"
    }
    Text(
        "${if (collapsed) "▶" else "▼"}  $categoryName (${categoryEntries.size})",
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
            .then(headingSemantics)
            .clickable {
                // Toggles the category and persists the collapsed set.
                val next = if (collapsed) collapsedCategories - categoryKey else collapsedCategories + categoryKey
                // For example, with collapsed false and collapsedCategories [a], tapping key b
                // gives [a, b]; tapping it again with collapsed true gives [a].
                setCollapsedCategories(next)
                // The stored value is a set, so the order of collapsed keys is not kept across
                // restarts.
                vm.prefs.edit().putStringSet("shoppingCollapsedCategories", next.toSet()).apply()
            }
            .padding(vertical = 4.dp),
        style = MaterialTheme.typography.labelLarge,
        color = GreenDark
    )
}
