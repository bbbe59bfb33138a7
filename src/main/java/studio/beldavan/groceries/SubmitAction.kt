/*
 * Submits the name field either as a profile update or as a new list, depending on which page is
 * shown.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState
import org.json.JSONObject

internal suspend fun submitAction(
    vm: GroceryViewModel,
    close: () -> Unit,
    page: MutableState<String>,
    name: MutableState<String>,
    handle: MutableState<String>
) {
    if (page.value == "profile") {
        val body = JSONObject()
            .put("name", name.value)
            .put("handle", handle.value)
        vm.listAction("profile", body)
        // The profile path syncs and closes without reading the reply.
        vm.sync()
        close()
        return
    }

    // Any other page creates a list, and the reply is handed to openReturned.
    vm.listAction("lists", JSONObject().put("name", name.value))
        .let { openReturned(vm, close, it) }
}
