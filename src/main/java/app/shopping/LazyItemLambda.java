/*
 * Supplies the content of one lazy-list item: a single ActionButton whose press runs a
 * ShoppingAction built from the repository, the list state, four lists and four mutable states
 * held here. The button is disabled while checkedState holds true. The action object is cached in
 * the composition, so repeated recompositions reuse it until one of its inputs changes.
 */
package app.shopping;

import compose.LazyItemScope;
import function.Action;
import function.ComposeFunction3;
import java.util.List;
import jvm.Checks;
import lang.Unit;
import material.Components;
import state.Composer;
import state.EmptyValue;
import state.MutableState2;
import ui.Modifier;

public final class LazyItemLambda implements ComposeFunction3 {
    public final List items;
    public final MutableState2 selectedState;
    public final List sections;
    public final List headers;
    public final ShoppingListState callbacks;
    public final GroceryRepository scope;
    public final List tags;
    public final MutableState2 expandedState;
    public final MutableState2 checkedState;
    public final MutableState2 quantityState;

    public LazyItemLambda(GroceryRepository groceryRepository, ShoppingListState shoppingListState, List list, List list2, List list3, List list4, MutableState2 mutableState2, MutableState2 mutableState22, MutableState2 mutableState23, MutableState2 mutableState24) {
        this.items = list;
        this.selectedState = mutableState2;
        this.sections = list2;
        this.headers = list3;
        this.callbacks = shoppingListState;
        this.scope = groceryRepository;
        this.tags = list4;
        this.expandedState = mutableState22;
        this.checkedState = mutableState23;
        this.quantityState = mutableState24;
    }

    @Override
    public Object invoke(Object object, Object object2, Object object3) {
        LazyItemScope lazyItemScope = (LazyItemScope)object;
        Composer composer = (Composer)object2;
        int n = (Integer)object3;
        // Throws at once if the item scope is null, before any composition work starts.
        Checks.checkNotNullParameter(lazyItemScope, "$this$item");
        // Composition proceeds only when shouldSkip returns true, and the other path skips to the
        // group end. The low bits of n are masked with 0x11 and compared with 16; example: n = 16
        // gives 16, so the second argument is false.
        if (composer.shouldSkip(n & 1, (n & 0x11) != 16)) {
            MutableState2 mutableState2 = this.checkedState;
            Boolean bl = (Boolean)mutableState2.getValue();
            // The checked flag is inverted, so a true checked state yields a disabled button. The
            // state must hold a non-null Boolean, since booleanValue() would throw on null.
            bl = !bl.booleanValue();
            Modifier modifier = androidx.compose.foundation.layout.c_2.a;
            modifier = androidx.compose.foundation.layout.b_2.j(modifier, 0.0f, 12, 0.0f, 0.0f, 13);
            List list = this.items;
            boolean bl3 = composer.changedInstance(list);
            MutableState2 mutableState22 = this.selectedState;
            bl3 |= composer.changed(mutableState22);
            List list2 = this.sections;
            bl3 |= composer.changedInstance(list2);
            List list3 = this.headers;
            bl3 |= composer.changedInstance(list3);
            ShoppingListState shoppingListState = this.callbacks;
            bl3 |= composer.changedInstance(shoppingListState);
            GroceryRepository groceryRepository = this.scope;
            bl3 |= composer.changedInstance(groceryRepository);
            List list4 = this.tags;
            bl3 |= composer.changedInstance(list4);
            MutableState2 mutableState23 = this.expandedState;
            bl3 |= composer.changed(mutableState23);
            object2 = composer.rememberedValue();
            // Any change in the eight tracked inputs, or an empty remembered slot on first
            // composition, rebuilds the ShoppingAction. checkedState and quantityState are not
            // tracked here, so the cached action keeps the state objects it captured when it was
            // built.
            if (bl3 || object2 == EmptyValue.INSTANCE) {
                object2 = new ShoppingAction(groceryRepository, shoppingListState, list, list2, list3, list4, mutableState2, mutableState22, this.quantityState, mutableState23);
                composer.updateRememberedValue(object2);
            }
            Components.ActionButton((Action)object2, modifier, bl, null, null, null, null, ListDefaults.itemButtonLabel, composer, 805306416, 504);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
