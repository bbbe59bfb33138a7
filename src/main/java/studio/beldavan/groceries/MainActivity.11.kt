/*
 * Builds the app's Material 3 theme and an edit icon for shopping rows. MarketTheme picks one of
 * two complete colour schemes from its dark flag and passes it to MaterialTheme, together with
 * fixed corner shapes and the pantry typography, wrapping whatever content the caller gives. The
 * edit icon looks up the row's product record in the byID map and builds an accessibility text
 * from that product's name and the label ProductChoices gives for the row.
 */
package studio.beldavan.groceries

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Edit icon of a shopping row, described by the product name and the chosen product option.
@Composable
private fun MarketShoppingRowEditIcon(entry: GroceryRecord, byID: Map<String, GroceryRecord>) {
    // The outlined Edit vector from the Material icon set; Icon only draws it and handles no
    // clicks itself.
    val edit = Icons.Outlined.Edit
    // The row holds only the product's key under "product", so the full record comes from byID; a
    // missing key or an unknown id gives null, and the safe call then puts the text null into the
    // description.
    val record = byID[entry.value("product")]
    // The second argument is the content description that screen readers announce. For a product
    // named Milk with the chosen label Skimmed, it reads "Modifier Milk, Skimmed". The whole
    // record map is turned into a list for ProductChoices.entry.
    Icon(
        edit,
        "Modifier ${record?.value("name")}, ${
            ProductChoices.label(
                ProductChoices.entry(
                    entry,
                    byID.values.toList()
                )
            )
        }"
    )
}

// App theme: picks the dark or light colour scheme and applies the shared shapes and typography.
@Composable
fun MarketTheme(
    dark: Boolean,
    content: @Composable () -> Unit
) {
    // Both schemes name almost every role, so few colours fall back to Material defaults. The
    // primary and inversePrimary values of the two schemes are swapped with each other.
    val green = if (dark) {
        // surface uses the same value as background, so elevated areas stand apart only through
        // the surfaceContainer levels, which step from Lowest to Highest.
        darkColorScheme(
            primary = Color(0xFFFFAAA0),
            onPrimary = Color(0xFF42212C),
            primaryContainer = Color(0xFF653B40),
            onPrimaryContainer = Color(0xFFFBDED3),
            inversePrimary = Color(0xFFB93630),
            secondary = Color(0xFFE9BDC7),
            onSecondary = Color(0xFF492635),
            secondaryContainer = Color(0xFF61404B),
            onSecondaryContainer = Color(0xFFFFDAE3),
            tertiary = Color(0xFFCBD8B6),
            onTertiary = Color(0xFF293526),
            tertiaryContainer = Color(0xFF3E4938),
            onTertiaryContainer = Color(0xFFE0ECCF),
            background = Color(0xFF251C22),
            onBackground = Color(0xFFFCE9DF),
            surface = Color(0xFF251C22),
            onSurface = Color(0xFFFCE9DF),
            surfaceVariant = Color(0xFF654956),
            onSurfaceVariant = Color(0xFFD6B8C6),
            inverseSurface = Color(0xFFFCE9DF),
            inverseOnSurface = Color(0xFF502838),
            error = Color(0xFFFFB4AB),
            onError = Color(0xFF690005),
            errorContainer = Color(0xFF93000A),
            onErrorContainer = Color(0xFFFFDAD6),
            outline = Color(0xFFB996A4),
            outlineVariant = Color(0xFF654956),
            surfaceContainer = Color(0xFF30242B),
            surfaceContainerHigh = Color(0xFF3B2A33),
            surfaceContainerHighest = Color(0xFF45323C),
            surfaceContainerLow = Color(0xFF2B2027),
            surfaceContainerLowest = Color(0xFF20171D)
        )
    } else {
        // The text colours on primary, secondary and tertiary are white. surfaceVariant,
        // secondaryContainer and surfaceContainerHigh share one value, so a change to one leaves
        // the others as they are.
        lightColorScheme(
            primary = Color(0xFFB93630),
            onPrimary = Color.White,
            primaryContainer = Color(0xFFFBDED3),
            onPrimaryContainer = Color(0xFF3E0500),
            inversePrimary = Color(0xFFFFAAA0),
            secondary = Color(0xFF745461),
            onSecondary = Color.White,
            secondaryContainer = Color(0xFFF7D6D3),
            onSecondaryContainer = Color(0xFF502838),
            tertiary = Color(0xFF536144),
            onTertiary = Color.White,
            tertiaryContainer = Color(0xFFDDE3CE),
            onTertiaryContainer = Color(0xFF26311F),
            background = Color(0xFFF9F5EC),
            onBackground = Color(0xFF502838),
            surface = Color(0xFFF9F5EC),
            onSurface = Color(0xFF502838),
            surfaceVariant = Color(0xFFF7D6D3),
            onSurfaceVariant = Color(0xFF745461),
            inverseSurface = Color(0xFF502838),
            inverseOnSurface = Color(0xFFFFFAF3),
            error = Color(0xFFA12925),
            onError = Color.White,
            errorContainer = Color(0xFFFFDAD6),
            onErrorContainer = Color(0xFF410002),
            outline = Color(0xFF997D83),
            outlineVariant = Color(0xFFE3D4CE),
            surfaceContainer = Color(0xFFF1E8DF),
            surfaceContainerHigh = Color(0xFFF7D6D3),
            surfaceContainerHighest = Color(0xFFEADED3),
            surfaceContainerLow = Color(0xFFF6EEE4),
            surfaceContainerLowest = Color(0xFFFFFAF3)
        )
    }

    // Small, medium and large corners are fixed at 12, 16 and 20 dp, while extraSmall and
    // extraLarge keep the Material 3 defaults. Only composables inside content can read these
    // values through MaterialTheme.
    MaterialTheme(
        colorScheme = green,
        shapes = Shapes(
            small = RoundedCornerShape(12.dp),
            medium = RoundedCornerShape(16.dp),
            large = RoundedCornerShape(20.dp)
        ),
        typography = pantryTypography(),
        content = content
    )
}
