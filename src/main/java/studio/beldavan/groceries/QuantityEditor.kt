/*
 * Renders a quantity button for a shopping row and the popup that edits that quantity.
 * QuantityField keeps per-entry editing state: the record snapshot, draft text, error message and
 * saving flag. It wraps the caller's row in SwipeShoppingRow for swipe-to-remove and hands the
 * caller the button to place. The button opens a Popup holding QuantityPopup, which changes the
 * draft through the steppers, a horizontal drag or typed input. Saving checks the draft, then
 * calls control.save and waits for a callback before closing or showing an error; swiping and
 * dismissal are blocked meanwhile.
 */
package studio.beldavan.groceries

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.ExpandLess
import androidx.compose.material.icons.outlined.ExpandMore
import androidx.compose.material.icons.outlined.Remove
import androidx.compose.material.icons.outlined.SwapHoriz
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import java.math.BigDecimal

/**
 * Accepts 0 or an integer of one to nine digits with no leading zero, plus an optional dot and one
 * to four decimals. For example "12.5" and "0" match, while "012", "1.23456" and "-3" do not. The
 * largest match is 999999999.9999.
 */
private val quantityPattern = Regex("""(0|[1-9][0-9]{0,8})(\.[0-9]{1,4})?""")
/**
 * Exclusive upper bound for the steppers and drag; typed input is already kept below it by
 * quantityPattern's nine-digit integer part.
 */
internal val quantityLimit = BigDecimal("1000000000")

@Composable
fun QuantityField(
    control: QuantityControl?,
    name: String,
    label: String,
    content: @Composable ((@Composable () -> Unit)?) -> Unit
) {
    // With no control, the caller is given null instead of a button and renders its row without a
    // quantity editor.
    if (control == null) {
        content(null)
        return
    }

    // Every piece of state below is keyed by the entry id, so it resets when this slot shows a
    // different entry.
    val entryId = control.entry.id
    // Holds the record captured when the popup opened; a non-null value both means "expanded" and
    // is the record passed to save.
    val editing = remember(entryId) { mutableStateOf<GroceryRecord?>(null) }
    val amount = remember(entryId) { mutableStateOf("") }
    val saveError = remember(entryId) { mutableStateOf("") }
    val saving = remember(entryId) { mutableStateOf(false) }
    val expanded = editing.value != null

    // Swiping to remove is turned off while the popup is open or a save is in flight, so a row
    // can't vanish mid-edit.
    SwipeShoppingRow(
        enabled = !expanded && !saving.value,
        remove = control.remove
    ) {
        content {
            Box(contentAlignment = Alignment.TopStart) {
                TextButton(
                    onClick = {
                        when {
                            // Tapping again while open just collapses the popup and discards the
                            // draft.
                            expanded -> editing.value = null
                            // A quantity conflict goes to control.resolve instead of opening the
                            // editor.
                            control.entry.conflict("quantity") -> control.resolve(control.entry)
                            else -> {
                                // The snapshot is taken here, so a later change to control.entry
                                // does not change which record is saved.
                                editing.value = control.entry
                                // An empty stored quantity pre-fills the draft as "1".
                                amount.value = GroceryModel.numberLabel(
                                    control.entry.value("quantity").ifEmpty { "1" }
                                )
                                // Clears any error left from an earlier attempt on this entry.
                                saveError.value = ""
                            }
                        }
                    },
                    enabled = !saving.value,
                    modifier = Modifier
                        .widthIn(max = 122.dp)
                        .heightIn(min = 48.dp)
                        .semantics(mergeDescendants = false) {
                            // Names the row and shows the current label, while stateDescription
                            // reports whether the editor is open.
                            contentDescription = "Modifier la quantité de $name : $label"
                            stateDescription = if (expanded) {
                                "Développé"
                            } else {
                                "Réduit"
                            }
                        },
                    colors = ButtonDefaults.textButtonColors(
                        containerColor = if (expanded) {
                            MaterialTheme.colorScheme.primaryContainer
                        } else {
                            MaterialTheme.colorScheme.surfaceContainerHighest
                        },
                        contentColor = if (expanded) {
                            MaterialTheme.colorScheme.onPrimaryContainer
                        } else {
                            MaterialTheme.colorScheme.onSurface
                        }
                    ),
                    contentPadding = PaddingValues(horizontal = 10.dp)
                ) {
                    // The zero weight with fill off lets a long label shrink within the 122 dp cap
                    // and leave room for the arrow icon.
                    Text(
                        label,
                        modifier = Modifier.weight(1f, fill = false),
                        style = MaterialTheme.typography.labelLarge
                    )
                    Icon(
                        imageVector = if (expanded) {
                            Icons.Outlined.ExpandLess
                        } else {
                            Icons.Outlined.ExpandMore
                        },
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                }

                // The popup exists only while a snapshot is held; its measure unit comes from the
                // snapshot, not from the live entry.
                editing.value?.let { entry ->
                    val measureUnit = if (entry.value("unit") == "item") {
                        "pièce"
                    } else {
                        GroceryModel.unitLabel(entry.value("unit"))
                    }
                    // The gaps are turned into whole pixels for the position provider, rounded
                    // here with the current density.
                    val density = LocalDensity.current
                    val containerGapPx = with(density) { 8.dp.roundToPx() }
                    val buttonGapPx = with(density) { 6.dp.roundToPx() }
                    // Keyed by both gaps, so a density change builds a new provider and a
                    // recomposition does not.
                    val position = remember(containerGapPx, buttonGapPx) {
                        QuantityPopupPosition(containerGapPx, buttonGapPx)
                    }

                    // Focusable, so it takes input and can be dismissed; the dismiss request is
                    // ignored while saving so the result callback still finds the popup open.
                    Popup(
                        popupPositionProvider = position,
                        onDismissRequest = {
                            if (!saving.value) editing.value = null
                        },
                        properties = PopupProperties(focusable = true)
                    ) {
                        // change both updates the draft and clears the error, so a stale message
                        // disappears as soon as the user edits.
                        QuantityPopup(
                            quantity = amount.value,
                            unit = measureUnit,
                            alternatives = control.alternatives,
                            saving = saving.value,
                            error = saveError.value,
                            change = {
                                amount.value = it
                                saveError.value = ""
                            },
                            save = {
                                val value = amount.value.trim().replace(',', '.')
                                when {
                                    // Commas are turned into dots before matching, so "2,5" is
                                    // taken as 2.5; text that fails the pattern shows the error
                                    // and is never sent.
                                    !quantityPattern.matches(value) ->
                                        saveError.value =
                                            "Quantité positive, 4 décimales maximum."

                                    (value.toBigDecimalOrNull()?.signum() ?: 0) <= 0 ->
                                        saveError.value =
                                            "Quantité positive, 4 décimales maximum."

                                    else -> {
                                        // Zero, such as "0" or "0.00", matches the pattern, so the
                                        // sign check above rejects it with the same message. Here
                                        // the saving flag blocks a second save from a double tap
                                        // or the keyboard's Done action.
                                        val record = editing.value
                                        if (record != null && !saving.value) {
                                            saving.value = true
                                            // Both callbacks clear the saving flag; success closes
                                            // the popup, while failure keeps it open with the
                                            // returned message and the draft intact.
                                            control.save(
                                                record,
                                                value,
                                                {
                                                    saving.value = false
                                                    editing.value = null
                                                },
                                                { message ->
                                                    saving.value = false
                                                    saveError.value = message
                                                }
                                            )
                                        }
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Wraps a row so an end-to-start swipe, or an accessibility action, calls remove. The box itself
 * is never left dismissed.
 */
@Composable
private fun SwipeShoppingRow(
    enabled: Boolean,
    remove: () -> Unit,
    content: @Composable () -> Unit
) {
    // The swipe state's callbacks outlive recompositions, so they read the latest remove and
    // enabled values through these holders.
    val currentRemove = rememberUpdatedState(remove)
    val enabledState = rememberUpdatedState(enabled)
    // Fixed swipe distance of 72 dp in pixels, used as a cap on the dismiss threshold.
    val threshold = with(LocalDensity.current) { 72.dp.toPx() }
    // Only Settled is accepted, so after a full end-to-start swipe remove is called but the row
    // snaps back; the list must drop the entry itself.
    val state = rememberSwipeToDismissBoxState(
        confirmValueChange = { value ->
            if (enabledState.value && value == SwipeToDismissBoxValue.EndToStart) {
                currentRemove.value()
            }
            value == SwipeToDismissBoxValue.Settled
        },
        positionalThreshold = { total -> minOf(total * 0.4f, threshold) }
    )

    // The swipe threshold is the smaller of 40% of the row width and 72 dp. On a 1000 px row at
    // density 2.5 that is min(400, 180), so 180 px.
    SwipeToDismissBox(
        state = state,
        backgroundContent = {
            if (state.dismissDirection == SwipeToDismissBoxValue.EndToStart) {
                // The error-coloured background shows only while dragging in the removing
                // direction.
                Surface(
                    color = MaterialTheme.colorScheme.errorContainer
                ) {}
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = false) {
                // Gives screen-reader users a way to remove the row without swiping, offered only
                // when swiping is allowed.
                if (enabled) {
                    customActions = listOf(
                        CustomAccessibilityAction("Retirer des achats") {
                            remove()
                            true
                        }
                    )
                }
            },
        enableDismissFromStartToEnd = false,
        gesturesEnabled = enabled
    ) {
        // An opaque foreground hides the red background until the row is dragged aside.
        Surface(color = MaterialTheme.colorScheme.background) { content() }
    }
}

/**
 * Popup body: minus, the amount display or text field, plus and confirm, then any earlier
 * quantities and the error. It only reports draft changes and the save request.
 */
@Composable
private fun QuantityPopup(
    quantity: String,
    unit: String,
    alternatives: List<String>,
    saving: Boolean,
    error: String,
    change: (String) -> Unit,
    save: () -> Unit
) {
    // Starts in drag-and-tap mode; one tap switches to typing, and it stays that way until the
    // popup leaves composition.
    val manualEdit = remember { mutableStateOf(false) }
    val value = quantity.trim().replace(',', '.')
    // Steps use the parsed draft only when it matches the pattern; otherwise current is null and
    // both steppers and drag do nothing.
    val current = if (quantityPattern.matches(value)) value.toBigDecimalOrNull() else null
    // Minus is offered only if the result stays positive, so 1.5 steps to 0.5 but 1 disables the
    // button.
    val lower = current?.subtract(BigDecimal.ONE)?.takeIf { it.signum() > 0 }
    // Plus is disabled once the result would reach quantityLimit.
    val upper = current?.add(BigDecimal.ONE)?.takeIf { it < quantityLimit }

    fun step(next: BigDecimal?) {
        // stripTrailingZeros plus toPlainString avoid trailing zeros and exponent form. For
        // example 2.50 + 1 gives "3.5", and 10 gives "10" rather than "1E+1".
        next?.let { change(GroceryModel.numberLabel(it.stripTrailingZeros().toPlainString())) }
    }

    Surface(
        modifier = Modifier.width(264.dp),
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.surfaceContainer,
        shadowElevation = 6.dp
    ) {
        Column(
            modifier = Modifier.padding(6.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(
                    onClick = { step(lower) },
                    enabled = !saving && lower != null
                ) {
                    Icon(Icons.Outlined.Remove, contentDescription = "Moins une quantité")
                }

                // Typing mode shows a decimal keyboard and saves on the Done action.
                if (manualEdit.value) {
                    val focus = remember { FocusRequester() }
                    val keyboard = LocalSoftwareKeyboardController.current
                    // Runs once when the text field first appears, moving focus to it and raising
                    // the keyboard.
                    LaunchedEffect(Unit) {
                        focus.requestFocus()
                        keyboard?.show()
                    }
                    BasicTextField(
                        value = quantity,
                        onValueChange = change,
                        modifier = Modifier
                            .weight(1f)
                            .heightIn(min = 52.dp)
                            .focusRequester(focus)
                            .semantics(mergeDescendants = false) {
                                contentDescription = if (unit.isEmpty()) {
                                    "Quantité"
                                } else {
                                    "Quantité ($unit)"
                                }
                            },
                        textStyle = MaterialTheme.typography.titleMedium.copy(
                            color = MaterialTheme.colorScheme.onSurface,
                            textAlign = TextAlign.Center
                        ),
                        singleLine = true,
                        enabled = !saving,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Decimal,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = { save() }),
                        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                        decorationBox = { innerTextField ->
                            Box(contentAlignment = Alignment.Center) { innerTextField() }
                        }
                    )
                } else {
                    // The drag handler below is restarted only when saving or stepPx changes, so
                    // it reads the latest amount and step function through these holders.
                    val currentAmount = rememberUpdatedState(current)
                    val currentChange = rememberUpdatedState(::step)
                    // One step per 26 dp of horizontal drag.
                    val stepPx = with(LocalDensity.current) { 26.dp.toPx() }

                    Surface(
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(11.dp),
                        color = MaterialTheme.colorScheme.surfaceContainerHighest
                    ) {
                        Column(
                            modifier = Modifier
                                .heightIn(min = 52.dp)
                                .pointerInput(saving, stepPx) {
                                    // While saving, the handler returns without listening, so no
                                    // drag changes the draft.
                                    if (saving) return@pointerInput
                                    // Each stepPx of horizontal drag moves the quantity by one.
                                    var travelled = 0f
                                    // The drag distance builds up across events, and the used part
                                    // is taken off while the remainder stays. With stepPx 52, a
                                    // build-up of 130 gives 2 steps and leaves 26. A build-up of
                                    // -60 gives -1 step and leaves -8.
                                    detectHorizontalDragGestures(
                                        onDragStart = { travelled = 0f }
                                    ) { pointer, dragAmount ->
                                        pointer.consume()
                                        travelled += dragAmount
                                        val steps = (travelled / stepPx).toInt()
                                        if (steps != 0) {
                                            travelled -= steps * stepPx
                                            // Adds the whole step count to the latest amount; a
                                            // null amount means the draft can't be parsed, so
                                            // nothing moves.
                                            val next = currentAmount.value?.add(BigDecimal(steps))
                                            // A step that would make the amount non-positive or
                                            // reach the limit is dropped. Its distance has already
                                            // been used, so the drag must keep going.
                                            if (next != null && next.signum() > 0 && next < quantityLimit) {
                                                currentChange.value(next)
                                            }
                                        }
                                    }
                                }
                                .clickable(enabled = !saving) { manualEdit.value = true }
                                .semantics(mergeDescendants = false) {
                                    // The state description reads the quantity and unit together,
                                    // trimmed so an empty unit leaves no trailing space.
                                    contentDescription = "Saisir la quantité"
                                    stateDescription = "$quantity $unit".trim()
                                },
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Shows the raw draft text, even when it is not a valid quantity.
                            Text(
                                quantity,
                                style = MaterialTheme.typography.titleMedium
                            )
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(3.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    imageVector = Icons.Outlined.SwapHoriz,
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp),
                                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                                )
                                // An empty unit label leaves only the swap icon as a drag hint.
                                if (unit.isNotEmpty()) {
                                    Text(
                                        unit,
                                        style = MaterialTheme.typography.labelSmall
                                    )
                                }
                            }
                        }
                    }
                }

                IconButton(
                    onClick = { step(upper) },
                    enabled = !saving && upper != null
                ) {
                    Icon(Icons.Outlined.Add, contentDescription = "Plus une quantité")
                }
                // Confirm is enabled whatever the draft; checking happens in the save callback.
                FilledIconButton(
                    onClick = save,
                    enabled = !saving
                ) {
                    Icon(Icons.Outlined.Check, contentDescription = "Valider")
                }
            }

            // Earlier quantities are listed only when there is more than one, joined with slashes.
            if (alternatives.size > 1) {
                Text(
                    "Anciennes quantités · ${alternatives.joinToString(" / ")}",
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // Shows the message set by a failed check or by a failed save.
            if (error.isNotEmpty()) {
                Text(
                    error,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
