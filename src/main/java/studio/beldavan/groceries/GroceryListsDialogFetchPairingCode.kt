/*
 * Requests a pairing code and stores it in invitation; getString throws if the response lacks
 * "code".
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState

private suspend fun GroceryViewModel.groceryListsDialogFetchPairingCode(invitation: MutableState<String>) {
    val code = listAction("pairing/code").getString("code")
    invitation.value = code
}
