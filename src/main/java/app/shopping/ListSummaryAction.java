/*
 * Click action that first updates the done items through ListDefaults.updateDoneItems and then
 * writes a status message into $resultMessage. The message joins a prefix chosen by the two flags,
 * the item's name and, in one case, a reminder to check the cart.
 */
package app.shopping;

import java.util.ArrayList;
import java.util.List;

public final class ListSummaryAction implements p5.a_2 {
    public final ArrayList $selectedItems;
    public final GroceryRecord $cartRecord;
    public final boolean $completed;
    public final boolean $uncompleted;
    public final GroceryRecord $item;
    public final List $cartStates;
    public final s0.x0_2 $selection;
    public final s0.x0_2 $resultMessage;

    public ListSummaryAction(ArrayList list, GroceryRecord groceryRecord, boolean z, boolean z2,
            GroceryRecord groceryRecord2, List list2, s0.x0_2 mutableState2, s0.x0_2 state) {
        this.$selectedItems = list;
        this.$cartRecord = groceryRecord;
        this.$completed = z;
        this.$uncompleted = z2;
        this.$item = groceryRecord2;
        this.$cartStates = list2;
        this.$selection = mutableState2;
        this.$resultMessage = state;
    }

    @Override
    public final Object a() {
        ListDefaults.updateDoneItems(this.$selection, this.$selectedItems, this.$cartRecord, this.$completed);
        // The prefix is "À acheter" when completed is true, otherwise "Achat enregistré" when
        // uncompleted is true, otherwise "Besoin retiré". The cart reminder is added only when
        // uncompleted is true, completed is false and isProductInPlace returns true; the lookup is
        // skipped in every other case.
        this.$resultMessage.setValue((this.$completed ? "À acheter" : this.$uncompleted ? "Achat enregistré" : "Besoin retiré") + " · " + this.$item.getValue("name") + ((!this.$uncompleted || this.$completed || !ShoppingRecords.isProductInPlace(this.$item.recordId, "groceries-lafourche-list-v1", "", this.$cartStates)) ? "" : " · Vérifiez aussi votre panier La Fourche."));
        return d5.q_2.a;
    }
}
