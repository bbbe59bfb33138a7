/*
 * Continuation for GroceryViewModel.loadGroceries; on resume it stores the result, marks the label
 * and calls loadGroceries again with itself, so that call can continue from its saved state.
 */
package app.shopping;

public final class LoadShopsContinuation extends g5.c_2 {
    public final GroceryViewModel owner;

    public Object result;
    public int label;

    public LoadShopsContinuation(GroceryViewModel groceryViewModel, g5.c_2 continuation) {
        super(continuation);
        this.owner = groceryViewModel;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return GroceryViewModel.loadGroceries(this.owner, this);
    }
}
