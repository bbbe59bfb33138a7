/*
 * Adds the clicked record's id to the picked list when it is absent, and removes it when present.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

internal class TogglePickedSecond(private val record: GroceryRecord, private val pickedState: MutableState<List<String>>) : () -> kotlin.Unit {
  /**
   * The state is read afresh for each use, and removing with minus drops only the first matching
   * id.
   */
  override fun invoke(): Unit = writePicked(pickedState, if (readPicked(pickedState).contains(record.id)) readPicked(pickedState) - record.id else readPicked(pickedState) + record.id)
}
