/*
 * Requests focus for the quantity field, then shows the software keyboard when a controller
 * exists.
 */
package studio.beldavan.groceries

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

private fun requestQuantityFocus(focus: FocusRequester, keyboard: SoftwareKeyboardController?) {
    focus.requestFocus()
    keyboard?.show()
}
