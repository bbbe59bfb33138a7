/*
 * Either saves the profile name and handle, then syncs and closes, or creates a list from the name
 * and opens it.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState
import org.json.JSONObject

private class SetupProfileAction(
    private val vm: GroceryViewModel,
    private val close: () -> Unit,
    private val page: MutableState<String>,
    private val name: MutableState<String>,
    private val handle: MutableState<String>,
) {
    suspend operator fun invoke() {
        // Any page value other than profile takes the list-creation path, where only name is sent.
        if (page.value == "profile") {
            vm.listAction("profile", JSONObject().put("name", name.value).put("handle", handle.value))
            vm.sync()
            close()
        } else openReturned(vm, close, vm.listAction("lists", JSONObject().put("name", name.value)))
    }
}
