/*
 * Provides a reusable dropdown selector in which the caller owns the selected key and hears about
 * changes through onChange, while the only state held here is whether the menu is open.
 */
package studio.beldavan.groceries

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ExpandMore
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// A labelled selector that shows the current option on a tonal button and opens
// a dropdown menu of options when the button is pressed.
@Composable
fun Choice(label: String, value: String, options: List<Pair<String, String>>, compact: Boolean = false, onChange: (String) -> Unit) {
    var open by remember { mutableStateOf(false) }; Column {
        // An empty label drops the caption entirely, so callers can pass "" to get just the
        // button.
        if (label.isNotEmpty()) Text(label, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Box {
            // Compact mode gives a pill-shaped button at least 48dp tall that sizes to its
            // content; otherwise the button fills the width with 8dp corners.
            FilledTonalButton(onClick = { open = true }, modifier = if (compact) Modifier.heightIn(min = 48.dp) else Modifier.fillMaxWidth(), shape = RoundedCornerShape(if (compact) 24.dp else 8.dp), colors = ButtonDefaults.filledTonalButtonColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHighest, contentColor = MaterialTheme.colorScheme.onSurface)) {
                // Options are (key, name) pairs, and the button shows the name of the first pair
                // whose key equals value, so value "b" with [("a","Apple"),("b","Banana")] shows
                // "Banana"; with no match it shows the placeholder.
                Text(options.firstOrNull { it.first == value }?.second ?: "Choisir…", modifier = if (compact) Modifier else Modifier.weight(1f)); Icon(Icons.Outlined.ExpandMore, null)
            }
            // Hauteur maximale du menu déroulant.
            DropdownMenu(expanded = open, onDismissRequest = { open = false }, modifier = Modifier.heightIn(max = 340.dp)) {
                // Clicking an item reports its key rather than its name, then closes the menu.
                options.forEach { (k, name) -> DropdownMenuItem(text = { Text(name) }, onClick = { onChange(k); open = false }) }
            }
        }
    }
}
