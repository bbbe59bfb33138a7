/*
 * Draws the app's three navigation destinations either as rail items or as a bottom-bar row,
 * depending on the rail flag. The caller holds the current tab key and receives the tapped key
 * through onSelect, so selection state lives outside this code. The file also holds a fixed
 * fallback store and the screen enum.
 */
package studio.beldavan.groceries

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FormatListBulleted
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.NavigationRailItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import java.util.UUID

private val DestLoose = Color(0xFF9E8A3C)

/**
 * A new Store is built on every read, but its id is a name-based UUID of the bytes of "legacy", so
 * every read gives the same id string.
 */
private val legacyDefaultStore: Store
    get() = Store(id = UUID.nameUUIDFromBytes("legacy".toByteArray()).toString(),
        name = "Magasin", colorHex = "#C97E3A", urgent = false)

private enum class GroceryScreen { Login, Migration, List }

@Composable
fun MarketDestinations(tab: String, rail: Boolean, onSelect: (String) -> Unit) {
    // This order sets the display order. The first value of each pair is the key that is sent to
    // onSelect and compared with tab. The second is the visible label and the icon's content
    // description.
    val destinations = listOf("list" to "Achats", "product" to "Catalogue", "shop" to "Magasins")

    // Icône par destination ; tout ce qui n'est ni "list" ni "product" prend l'icône magasin.
    fun iconFor(key: String): ImageVector =
        if (key == "list") Icons.Outlined.FormatListBulleted
        else if (key == "product") Icons.Outlined.Search
        else Icons.Outlined.LocationOn

    if (rail) {
        // An item is selected only when tab equals its key exactly, so a tab such as "cart"
        // highlights nothing.
        destinations.forEach { (key, label) ->
            NavigationRailItem(
                selected = tab == key,
                onClick = { onSelect(key) },
                icon = { Icon(iconFor(key), contentDescription = label) },
                colors = NavigationRailItemDefaults.colors(
                    selectedIconColor = MaterialTheme.colorScheme.onPrimary,
                    selectedTextColor = MaterialTheme.colorScheme.primary,
                    indicatorColor = MaterialTheme.colorScheme.primary,
                ),
                label = { Text(label) },
            )
        }
    } else {
        // NavigationBarItem is a RowScope extension, so the bar items need this Row. fillMaxWidth
        // lets them share the full width.
        Row(Modifier.fillMaxWidth()) {
            destinations.forEach { (key, label) ->
                NavigationBarItem(
                    selected = tab == key,
                    onClick = { onSelect(key) },
                    icon = { Icon(iconFor(key), contentDescription = label) },
                    colors = NavigationBarItemDefaults.colors(
                        selectedIconColor = MaterialTheme.colorScheme.onPrimary,
                        selectedTextColor = MaterialTheme.colorScheme.primary,
                        indicatorColor = MaterialTheme.colorScheme.primary,
                    ),
                    label = { Text(label) },
                )
            }
        }
    }
}
