/*
 * Defines a no-argument action that adds a choice through ChoiceScreenKt.addChoice. It forwards a
 * fixed shop, category, name and item list, plus a set of state holders captured when the action
 * is built. The constructor used to build the instance fixes kind, and kind selects what a() does.
 * Kind 0 adds the choice unconditionally. Kind 1 first reads the pending-edit flag and, while it
 * is set, writes an error message instead of adding. Both paths return the shared a5.o_2.a value,
 * and the action holds nothing beyond its final fields.
 */
package app.shopping;

import java.util.List;

public final class AddChoiceAction implements m5.a_2 {
    /**
     * Only the constructors set this: the first one stores 0 and the second stores 1. a() treats
     * any value other than 0 the same way as 1.
     */
    public final int kind;
    public final String name;
    public final ListItem shop;
    public final List items;
    public final ListItem category;
    /**
     * Kind 1 reads this as a Boolean and unboxes it, so its value must be a non-null Boolean when
     * a() runs.
     */
    public final r0.y0_2 hasPendingEdit;
    public final r0.y0_2 errorMessage;
    public final r0.y0_2 choiceName;
    public final r0.y0_2 choicePrice;
    public final r0.y0_2 choiceQuantity;
    public final r0.y0_2 choiceUnit;
    public final r0.y0_2 choiceSize;
    public final r0.y0_2 choiceNotes;
    public final r0.y0_2 choiceTag;
    public final r0.y0_2 choiceColor;
    public final r0.y0_2 choiceStatus;
    public final r0.y0_2 choiceFlag;
    public final r0.y0_2 choiceExtra;
    public final r0.y0_2 choiceSort;
    public final r0.y0_2 choiceFilter;
    public final r0.y0_2 choiceTarget;

    /**
     * Builds the unconditional variant (kind 0). It takes the same parameters as the other
     * constructor in a different order, with the String name first, and that order is what lets
     * the two overloads coexist.
     */
    public AddChoiceAction(String name, ListItem shop, List items, ListItem category, r0.y0_2 hasPendingEdit, r0.y0_2 errorMessage, r0.y0_2 choiceName, r0.y0_2 choicePrice, r0.y0_2 choiceQuantity, r0.y0_2 choiceUnit, r0.y0_2 choiceSize, r0.y0_2 choiceNotes, r0.y0_2 choiceTag, r0.y0_2 choiceColor, r0.y0_2 choiceStatus, r0.y0_2 choiceFlag, r0.y0_2 choiceExtra, r0.y0_2 choiceSort, r0.y0_2 choiceFilter, r0.y0_2 choiceTarget) {
        this.kind = 0;
        this.name = name;
        this.shop = shop;
        this.items = items;
        this.category = category;
        this.hasPendingEdit = hasPendingEdit;
        this.errorMessage = errorMessage;
        this.choiceName = choiceName;
        this.choicePrice = choicePrice;
        this.choiceQuantity = choiceQuantity;
        this.choiceUnit = choiceUnit;
        this.choiceSize = choiceSize;
        this.choiceNotes = choiceNotes;
        this.choiceTag = choiceTag;
        this.choiceColor = choiceColor;
        this.choiceStatus = choiceStatus;
        this.choiceFlag = choiceFlag;
        this.choiceExtra = choiceExtra;
        this.choiceSort = choiceSort;
        this.choiceFilter = choiceFilter;
        this.choiceTarget = choiceTarget;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                r0.y0_2 target = this.choiceTarget;
                // Both kinds pass null as the third argument. Every other argument comes straight
                // from the fields, and the two calls use the same argument order.
                ChoiceScreenKt.addChoice(this.shop, this.category, null, this.name, this.items, this.choiceName, this.choicePrice, this.choiceQuantity, this.errorMessage, this.hasPendingEdit, this.choiceUnit, this.choiceSize, this.choiceNotes, this.choiceTag, this.choiceColor, this.choiceStatus, this.choiceFlag, this.choiceExtra, this.choiceSort, this.choiceFilter, target);
                return a5.o_2.a;
            }
            default: {
                r0.y0_2 pendingEdit = this.hasPendingEdit;
                boolean editing = (Boolean) pendingEdit.getValue();
                r0.y0_2 error = this.errorMessage;
                // While an edit is pending, nothing is added and only the error holder changes.
                // The user has to save or cancel the edit and trigger the action again.
                if (editing) {
                    error.setValue("Enregistrez ou annulez vos modifications avant d’ajouter un autre choix.");
                } else {
                    ChoiceScreenKt.addChoice(this.shop, this.category, null, this.name, this.items, this.choiceName, this.choicePrice, this.choiceQuantity, error, pendingEdit, this.choiceUnit, this.choiceSize, this.choiceNotes, this.choiceTag, this.choiceColor, this.choiceStatus, this.choiceFlag, this.choiceExtra, this.choiceSort, this.choiceFilter, this.choiceTarget);
                }
                return a5.o_2.a;
            }
        }
    }

    /**
     * Builds the guarded variant (kind 1), taking the pending-edit and error holders first.
     */
    public AddChoiceAction(r0.y0_2 hasPendingEdit, r0.y0_2 errorMessage, String name, ListItem shop, List items, ListItem category, r0.y0_2 choiceName, r0.y0_2 choicePrice, r0.y0_2 choiceQuantity, r0.y0_2 choiceUnit, r0.y0_2 choiceSize, r0.y0_2 choiceNotes, r0.y0_2 choiceTag, r0.y0_2 choiceColor, r0.y0_2 choiceStatus, r0.y0_2 choiceFlag, r0.y0_2 choiceExtra, r0.y0_2 choiceSort, r0.y0_2 choiceFilter, r0.y0_2 choiceTarget) {
        this.kind = 1;
        this.hasPendingEdit = hasPendingEdit;
        this.errorMessage = errorMessage;
        this.name = name;
        this.shop = shop;
        this.items = items;
        this.category = category;
        this.choiceName = choiceName;
        this.choicePrice = choicePrice;
        this.choiceQuantity = choiceQuantity;
        this.choiceUnit = choiceUnit;
        this.choiceSize = choiceSize;
        this.choiceNotes = choiceNotes;
        this.choiceTag = choiceTag;
        this.choiceColor = choiceColor;
        this.choiceStatus = choiceStatus;
        this.choiceFlag = choiceFlag;
        this.choiceExtra = choiceExtra;
        this.choiceSort = choiceSort;
        this.choiceFilter = choiceFilter;
        this.choiceTarget = choiceTarget;
    }
}
