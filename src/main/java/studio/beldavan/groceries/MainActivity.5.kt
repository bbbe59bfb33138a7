/*
 * Builds the grocery account screen in Compose: a header row, a two-tab switch, and either the
 * product search or the shop map. All screen state lives in MutableState holders that
 * GroceryAccountApp or the caller owns. Child callbacks only write those holders, so each change
 * shows up on recomposition. The toolbar reads the tab and filter holders to pick its buttons and
 * label, and hands the dropdown's items to GroceryAccountAppMenu, which shares the same menu-open
 * flag.
 */
package studio.beldavan.groceries

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Tune
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The tab and the manage-menu flag use rememberSaveable, so they survive activity recreation. The
 * editor route, requested product and archive choice use remember, so they return to null when the
 * activity is recreated.
 */
@Composable
private fun GroceryAccountApp() {
    val tab = rememberSaveable { mutableStateOf("product") }
    val editorRoute = remember { mutableStateOf<String?>(null) }
    val manageOpen = rememberSaveable { mutableStateOf(false) }
    val requestedProductId = remember { mutableStateOf<Long?>(null) }
    val archive = remember { mutableStateOf<String?>(null) }
    Column(
        Modifier.fillMaxSize().padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            TextButton(onClick = { archive.value = "shops" }) { Text("Magasins") }
            Spacer(Modifier.weight(1f))
            TextButton(onClick = { archive.value = "rendus" }) { Icon(Icons.Outlined.Lock, null); Spacer(Modifier.width(6.dp)); Text("Coffre") }
        }
        GrocerySegmented(
            tabs = listOf("product" to "Produits", "map" to "Carte"),
            selected = tab.value,
            onSelect = { tab.value = it },
            modifier = Modifier.fillMaxWidth()
        )
        // Only the keys "product" and "map" show content, and any other value leaves the area
        // empty. Both screens open items by writing a "detail/" route, so 42 becomes "detail/42".
        // onRequestConsumed sets requestedProductId back to null.
        when (tab.value) {
            "product" -> ProductSearchScreen(
                catalogue = false,
                onOpenDetail = { editorRoute.value = "detail/$it" },
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                requestedProductId = requestedProductId.value,
                onRequestConsumed = { requestedProductId.value = null }
            )
            "map" -> Box(Modifier.fillMaxSize()) {
                ShopMapScreen(
                    onOpenShop = { editorRoute.value = "detail/$it" },
                    modifier = Modifier.fillMaxSize()
                )
                // This is placed after the map in the same Box, so it is drawn over the map at the
                // bottom-end corner.
                GroceryFloatingAction(
                    onClick = { editorRoute.value = "shop/new" },
                    modifier = Modifier.align(Alignment.BottomEnd)
                )
            }
            else -> Unit
        }
    }
}

/**
 * Each item sets its own flag and then clears manageOpen, which is the holder the toolbar's
 * dropdown reads, so every choice closes the menu.
 */
@Composable
private fun ColumnScope.GroceryAccountAppMenu(archive: MutableState<String?>, categoryManager: MutableState<Boolean>, selecting: MutableState<Boolean>, picked: MutableState<Set<Long>>, manageOpen: MutableState<Boolean>, tab: MutableState<String>) {

        DropdownMenuItem(text = { Text("Produits archivés") }, onClick = {
            archive.value = "products"
            manageOpen.value = false
        })

        DropdownMenuItem(text = { Text("Catégories") }, onClick = {
            categoryManager.value = true
            manageOpen.value = false
        })

        // Turning selection off empties picked, so the next selection starts with nothing chosen.
        // Turning it on keeps the current set.
        DropdownMenuItem(text = { Text(if (selecting.value) "Annuler la selection" else "Preparer un tri") }, onClick = {
            selecting.value = !selecting.value
            if (!selecting.value) picked.value = emptySet<Long>()
            manageOpen.value = false
        })

}
