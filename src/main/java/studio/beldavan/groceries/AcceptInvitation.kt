/*
 * Accepts an invitation by its ID through an invitations/accept action, then hands the returned
 * JSONObject and close to openReturned.
 */
package studio.beldavan.groceries

import org.json.JSONObject

/**
 * invitation must carry an ID string.
 */
internal suspend fun acceptInvitation(vm: GroceryViewModel, invitation: JSONObject, close: () -> Unit) {
    openReturned(
        vm = vm,
        onClose = close,
        result = vm.listAction(
            "invitations/accept",
            JSONObject().put("invitation", invitation.getString("ID")),
        ),
    )
}
