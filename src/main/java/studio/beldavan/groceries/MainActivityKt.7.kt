/*
 * Private helpers that turn button presses into GroceryViewModel calls and keep Compose state in
 * step with the result. Each action sets a busy or dialog flag, hands the work to the view model,
 * and then clears the flag, closes a dialog or shows an error in the callback that the view model
 * runs. Order confirmation and history application first build a list of record operations from
 * ShoppingNeeds or ShoppingHistory. They then pass that list to the view model in one call.
 */
package studio.beldavan.groceries

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// This file shows part 15 of 25 of the MainActivityKt class. It holds the private helpers behind the
// login button, the sign-out action, order confirmation, history application and key rotation.
// Members used here but declared in other parts:
// fun setRotateOpen(rotateOpen: MutableState<Boolean>, value: Boolean)
// fun setRotateError(rotateError: MutableState<String>, s: String)
// fun setDisconnect(disconnect: MutableState<Boolean?>, b: Boolean?)
// fun setLogin(login: MutableState<Boolean>, value: Boolean)
// fun currentOrderProducts(orderProducts: MutableState<List<String>?>): List<String>?
// fun setOrderProducts(orderProducts: MutableState<List<String>?>, list: List<String>?)
private fun confirmOrderProducts(
    vm: GroceryViewModel,
    orderProducts: MutableState<List<String>?>,
    records: List<GroceryRecord>,
) {
    // A null order list counts as empty. Only products whose done is exactly false are kept, so an
    // unknown id, which gives null, drops out.
    val ids = currentOrderProducts(orderProducts).orEmpty()
        .filter { id -> ShoppingNeeds.product(records, id)?.done == false }
    try {
        val operations = ids.flatMap { id ->
            ShoppingNeeds.setNeeded(records, id, needed = false, bought = true)
        }.distinctBy { Triple(it.record, it.field, it.value) }
        vm.apply(operations) { orderConfirmed(vm, orderProducts) }
    } catch (error: IllegalArgumentException) {
        vm.notify(error.message.orEmpty())
    }
}

private fun orderConfirmed(vm: GroceryViewModel, orderProducts: MutableState<List<String>?>) {
    // Runs as the apply callback, and setting the selection to null ends the order.
    setOrderProducts(orderProducts, null)
    vm.notify("Commande confirmée · Produits marqués achetés partout")
}

@Composable
private fun LoginButton(
    vm: GroceryViewModel,
    code: MutableState<String>,
    login: MutableState<Boolean>,
    loginBusy: State<Boolean>,
) {
    Button(
        enabled = !loginBusy.value && code.value.isNotBlank(),
        onClick = { loginAction(vm, code, login) },
    ) { Text(if (loginBusy.value) "Connexion…" else "Se connecter") }
}

private fun loginAction(
    vm: GroceryViewModel,
    code: MutableState<String>,
    login: MutableState<Boolean>,
) {
    // The callback closes the login prompt and clears the typed code.
    vm.login(code.value) {
        setLogin(login, false)
        code.value = ""
    }
}

@Composable
private fun SignOutButton(login: MutableState<Boolean>, state: State<AppState>) {
    // The button only appears when the user is signed in, and it only reopens the login prompt.
    if (state.value.authenticated) {
        TextButton(onClick = { setLogin(login, false) }) { Text("Se déconnecter") }
    }
}

private fun applyHistoryNext(
    vm: GroceryViewModel,
    records: List<GroceryRecord>,
    historyBusy: MutableState<Boolean>,
    next: HistoryState,
) {
    // The busy flag stays set until the final applyHistory callback clears it.
    historyBusy.value = true
    val retained = ShoppingHistory.trim(next)
    // The settings operations come before the record operations, and both are built from the
    // trimmed history.
    val operations = ShoppingHistory.settingsOperations(records, retained) +
        ShoppingHistory.operations(records, retained)
    vm.applyHistory(operations, { }) { historyBusy.value = false }
}

private fun rotateSignOut(
    vm: GroceryViewModel,
    rotateBusy: MutableState<Boolean>,
    rotateError: MutableState<String>,
    rotateOpen: MutableState<Boolean>,
    code: String,
    discardPending: Boolean,
) {
    rotateBusy.value = true
    rotateError.value = ""
    // Signs out every session and passes the rotation code, while discardPending decides whether
    // unsent changes are dropped.
    vm.signout(all = true, discard = discardPending, rotation = code) { success ->
        onRotateDone(vm, rotateBusy, rotateOpen, rotateError, success)
    }
}

private fun onRotateDone(
    vm: GroceryViewModel,
    rotateBusy: MutableState<Boolean>,
    rotateOpen: MutableState<Boolean>,
    rotateError: MutableState<String>,
    success: Boolean,
) {
    rotateBusy.value = false
    if (success) {
        setRotateOpen(rotateOpen, false)
    } else {
        // On failure the dialog stays open and shows the view model's current message.
        setRotateError(rotateError, vm.message.value)
    }
}

private fun disconnectAll(
    vm: GroceryViewModel,
    all: Boolean,
    disconnectBusy: MutableState<Boolean>,
    state: State<AppState>,
    disconnect: MutableState<Boolean?>,
) {
    disconnectBusy.value = true
    // Unsent changes are discarded whenever any are pending, so a pending count of 3 gives discard
    // = true and 0 gives false.
    vm.signout(all = all, discard = state.value.pending != 0) { success ->
        disconnectBusy.value = false
        // The dialog state is reset only on success.
        if (success) setDisconnect(disconnect, null)
    }
}
