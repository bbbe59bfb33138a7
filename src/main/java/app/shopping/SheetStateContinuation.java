/*
 * Continuation frame for ShopAssociationCoroutine.refreshShops: o stores the resumed result, sets
 * label's sign bit, then calls refreshShops again with this frame.
 */
package app.shopping;

public final class SheetStateContinuation extends g5.c_2 {
    public int label;
    public ListRepository owner;
    public Object result;

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ShopAssociationCoroutine.refreshShops(null, null, this);
    }

    public SheetStateContinuation(e5.c_2 continuation) {
        super(continuation);
    }
}
