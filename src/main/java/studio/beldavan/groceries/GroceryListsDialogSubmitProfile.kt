/*
 * Submits the dialog form either as a profile save or as a list creation, depending on page.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState
import org.json.JSONObject

private suspend fun GroceryViewModel.groceryListsDialogSubmitProfile(
    close: () -> Unit,
    page: MutableState<String>,
    name: MutableState<String>,
    handle: MutableState<String>,
) {
    if (page.value == "profile") {
        listAction("profile", JSONObject().put("name", name.value).put("handle", handle.value))
        sync()
        close()
    } else {
        // Any page but "profile" creates a list, and its response is passed on together with
        // close, with no sync.
        val o = listAction("lists", JSONObject().put("name", name.value))
        openReturned(this, close, o)
    }
}
