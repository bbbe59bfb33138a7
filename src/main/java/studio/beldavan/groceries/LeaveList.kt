/*
 * Leaves the active list through a lists/leave action and passes the returned JSONObject, along
 * with close, to openReturned.
 */
package studio.beldavan.groceries

import org.json.JSONObject

/**
 * getString throws if active has no Membership entry.
 */
internal suspend fun leaveList(vm: GroceryViewModel, state: AppState, active: JSONObject, close: () -> Unit) {
    openReturned(
        vm,
        close,
        vm.listAction(
            "lists/leave",
            JSONObject().put("list", state.activeList).put("membership", active.getString("Membership")),
        ),
    )
}
