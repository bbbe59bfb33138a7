/*
 * Shows a scrollable sheet that lists category records sorted by name and offers a button to add a
 * new one. Each row and the add button do the same two steps: hide the sheet through the shared
 * categoryManager flag, then route through editorRoute to the category editor. Both state holders
 * come from the caller and are only changed through setCategoryManagerShown and openEditor.
 */
package studio.beldavan.groceries

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.Comparator

@Composable
private fun CategoryManagerSheet(
    records: List<GroceryRecord>,
    categoryManager: MutableState<Boolean>,
    editorRoute: MutableState<String>,
) {
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("Modifier les catégories", style = MaterialTheme.typography.headlineSmall)
        Text("Un appui long sur une catégorie ouvre aussi sa fiche.")
        // The comparator is remembered without keys, so it is created once for this composable and
        // reused on every recomposition. Ordering is left entirely to Categories.compareNames,
        // applied to each record's "name" value.
        val orderedCategories = remember {
            Comparator<GroceryRecord> { first, second ->
                Categories.compareNames(first.value("name"), second.value("name"))
            }
        }
        // Only records of kind "category" are shown. They are sorted again on every recomposition,
        // and sortedWith keeps records that compare equal in their input order.
        recordsOfKind(records, "category").sortedWith(orderedCategories).forEach { category ->
            val openCategory = remember(categoryManager, editorRoute, category) {
                { openCategoryRecord(category, categoryManager, editorRoute) }
            }
            // The click lambda is remembered per record and state pair, so each button keeps the
            // same onClick until one of these changes.
            TextButton(onClick = openCategory, modifier = Modifier.fillMaxWidth()) {
                PantryArt(
                    category.value("name"),
                    Modifier.size(40.dp),
                    category.value("icon"),
                )
                Spacer(Modifier.width(12.dp))
                Text(category.value("name"), modifier = Modifier.weight(1f))
                Icon(Icons.Outlined.Edit, contentDescription = null)
            }
        }
        // Unlike a row click, no record is passed to EditTarget here, so the editor opens for a
        // new category.
        val addCategory = remember(categoryManager, editorRoute) {
            {
                setCategoryManagerShown(categoryManager, false)
                openEditor(editorRoute, EditTarget("category"))
            }
        }
        OutlinedButton(onClick = addCategory, content = { Text("Ajouter une catégorie") })
    }
}

/**
 * Called by every row button. It hides the sheet first and then opens the editor for the given
 * record.
 */
private fun openCategoryRecord(
    category: GroceryRecord,
    categoryManager: MutableState<Boolean>,
    editorRoute: MutableState<String>,
) {
    setCategoryManagerShown(categoryManager, false)
    openEditor(editorRoute, EditTarget("category", category))
}
