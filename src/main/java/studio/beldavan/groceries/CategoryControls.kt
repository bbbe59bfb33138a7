/*
 * Renders a collapsible category filter. A header row shows how many ids are selected and their
 * names, and tapping it reveals a wrapping set of chips. CategoryControls keeps only the expanded
 * flag itself. The selection comes from the caller, and every change goes back out through
 * onChange as a new list, so the caller must pass that list back in for the chips to update. Each
 * chip is drawn by CategoryControl, which toggles on tap and, when given an edit callback, also
 * offers editing by long press or a trailing pencil button.
 */
package studio.beldavan.groceries

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.ExpandLess
import androidx.compose.material.icons.outlined.ExpandMore
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun CategoryControls(
    options: List<GroceryRecord>,
    selected: List<String>,
    onChange: (List<String>) -> Unit,
    onCreate: () -> Unit,
    onEdit: (GroceryRecord) -> Unit,
) {
    // rememberSaveable keeps the open or closed state across configuration changes and saved-state
    // restoration, while the selection itself lives with the caller.
    var expanded by rememberSaveable { mutableStateOf(false) }
    // Ids are looked up in options in selection order, and any id with no matching record,
    // including the empty string, is shown as "Sans catégorie". For example, selected ["a", ""]
    // with record a named Fruits gives "Fruits, Sans catégorie".
    val selectedLabel = when {
        selected.isEmpty() -> "Toutes les catégories"
        else -> selected.joinToString(", ") { id ->
            options.find { it.id == id }?.value("name") ?: "Sans catégorie"
        }
    }
    Column {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .semantics {
                    // The chevron icon has a null content description, so the expanded state
                    // reaches accessibility services only through this state description.
                    stateDescription = if (expanded) "Déplié" else "Replié"
                },
            color = MaterialTheme.colorScheme.surface,
            onClick = { expanded = !expanded },
        ) {
            Row(
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .heightIn(min = 48.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Text(
                        text = buildString {
                            // The count includes the empty-string entry, so selecting two records
                            // plus "Sans catégorie" gives "Catégories · 3". With nothing selected
                            // there is no suffix.
                            append("Catégories")
                            if (selected.isNotEmpty()) {
                                append(" · ")
                                append(selected.size)
                            }
                        },
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Text(
                        text = selectedLabel,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                Icon(
                    imageVector = if (expanded) Icons.Outlined.ExpandLess else Icons.Outlined.ExpandMore,
                    contentDescription = null,
                )
            }
        }
        HorizontalDivider()
        // The chips are composed only while expanded, so a collapsed control shows just the header
        // and divider.
        if (expanded) {
            FlowRow(
                modifier = Modifier
                    .padding(top = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // This chip is shown as selected exactly when the list is empty. Tapping it always
                // sends an empty list, clearing every choice at once.
                FilterChip(
                    modifier = Modifier.heightIn(min = 48.dp),
                    selected = selected.isEmpty(),
                    onClick = { onChange(emptyList()) },
                    label = { Text("Par défaut") },
                )
                options.forEach { record ->
                    val name = record.value("name")
                    CategoryControl(
                        name = name,
                        isSelected = record.id in selected,
                        onToggle = {
                            val next = if (record.id in selected) {
                                // List minus removes only the first equal element, and plus
                                // appends at the end. Ids therefore stay in the order they were
                                // tapped, and that order drives the header label.
                                selected - record.id
                            } else {
                                selected + record.id
                            }
                            onChange(next)
                        },
                        onEdit = { onEdit(record) },
                    )
                }
                // No onEdit is passed here, so this chip has neither a pencil button nor a
                // long-press action. It toggles the empty-string entry the same way record chips
                // toggle their ids.
                CategoryControl(
                    name = "Sans catégorie",
                    isSelected = "" in selected,
                    onToggle = {
                        val next = if ("" in selected) selected - "" else selected + ""
                        onChange(next)
                    },
                )
                // onCreate is handed straight to the button, and this control does nothing else
                // when a category is created.
                TextButton(
                    onClick = onCreate,
                    modifier = Modifier.heightIn(min = 48.dp),
                ) {
                    Text("+ Nouvelle catégorie")
                }
            }
        }
    }
}

/**
 * Draws one toggleable chip. Tapping the main area calls onToggle, which the caller uses to add or
 * remove the id. When onEdit is non-null, the same callback is wired both to long press and to a
 * separate pencil IconButton.
 */
@Composable
private fun CategoryControl(
    name: String,
    isSelected: Boolean,
    onToggle: () -> Unit,
    onEdit: (() -> Unit)? = null,
) {
    val shape = MaterialTheme.shapes.small
    // Selected and unselected chips differ in container, content and border colour, not only in
    // the check icon.
    val containerColor = if (isSelected) {
        MaterialTheme.colorScheme.secondaryContainer
    } else {
        MaterialTheme.colorScheme.surface
    }
    val contentColor = if (isSelected) {
        MaterialTheme.colorScheme.onSecondaryContainer
    } else {
        MaterialTheme.colorScheme.onSurface
    }
    val borderColor = if (isSelected) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorScheme.outline
    }
    // This label is null when there is no edit callback, so no long-press action is announced in
    // that case.
    val editLabel = onEdit?.let { "Modifier la catégorie $name" }
    Surface(
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
        border = BorderStroke(1.dp, borderColor),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Only this inner row is clickable with the checkbox role, so taps on the pencil
            // button never toggle selection. Using weight with fill false lets a long name shrink
            // this row instead of pushing the button off the chip.
            Row(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .semantics { selected = isSelected }
                    .combinedClickable(
                        role = Role.Checkbox,
                        onLongClickLabel = editLabel,
                        onLongClick = onEdit,
                        onClick = onToggle,
                    )
                    .heightIn(min = 48.dp)
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The check icon is decorative. The selected semantics above is what reports the
                // state to accessibility services.
                if (isSelected) {
                    Icon(
                        modifier = Modifier.size(18.dp),
                        imageVector = Icons.Outlined.Check,
                        contentDescription = null,
                    )
                }
                Text(
                    modifier = Modifier.weight(1f, fill = false),
                    text = name,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // The pencil button is a separate touch target with its own description. Both it and
            // the long press call the same onEdit.
            if (onEdit != null) {
                IconButton(onClick = onEdit) {
                    Icon(
                        modifier = Modifier.size(18.dp),
                        imageVector = Icons.Outlined.Edit,
                        contentDescription = "Modifier la catégorie $name",
                    )
                }
            }
        }
    }
}
