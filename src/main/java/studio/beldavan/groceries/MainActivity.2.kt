/*
 * Exposes screen flags and choice state as plain properties over state holders, and changes
 * whether a product is needed by applying the operations ShoppingNeeds builds through vm, setting
 * an undo step and a status message in the same apply block.
 */
package studio.beldavan.groceries

import java.util.UUID

/**
 * Each property here only forwards to its state holder's value, so every assignment updates shared
 * state.
 */
private var manageOpen: Boolean
    get() = manageOpenState.value
    set(value) { manageOpenState.value = value }

private var fourcheCartOpen: Boolean
    get() = fourcheCartOpenState.value
    set(value) { fourcheCartOpenState.value = value }

private var choiceQueue: List<String>
    get() = choiceQueueState.value
    set(value) { choiceQueueState.value = value }

private var choiceProduct: String
    get() = choiceProductState.value
    set(value) { choiceProductState.value = value }

private var choiceEntry: String
    get() = choiceEntryState.value
    set(value) { choiceEntryState.value = value }

private fun changeNeed(product: GroceryRecord, needed: Boolean, purchased: Boolean = false) {
    try {
        val operations = ShoppingNeeds.setNeeded(records, product.id, needed, purchased)
        vm.apply(operations) {
            // The undo operation restores the "done" change made here; left untouched when there is none.
            operations.firstOrNull { it.field == "done" }?.let { operation ->
                undoOperation = operation.copy(id = UUID.randomUUID().toString(), value = needed.toString(), causedBy = listOf(operation.id))
            }
            // Needed takes precedence over purchased when choosing the wording, and the extra hint
            // appears only for a purchase that also un-needs an available product.
            purchaseMessage = product.value("name") + " " +
                (if (needed) "remis à acheter" else if (purchased) "marqué acheté" else "retiré des achats") +
                (if (purchased && !needed && ShoppingNeeds.available(records, product.id, "groceries-lafourche-list-v1")) " · Vérifiez aussi votre panier La Fourche." else "")
        }
    } catch (e: IllegalArgumentException) {
        vm.notify(e.message.orEmpty())
    }
}

private fun addProduct(product: GroceryRecord) {
    val existing = ShoppingNeeds.product(records, product.id)
    // A missing or already-done product becomes needed; an existing undone one is removed.
    changeNeed(product, existing == null || existing.done)
}

private var orderProducts: List<String>
    get() = orderProductsState.value
    set(value) { orderProductsState.value = value }
