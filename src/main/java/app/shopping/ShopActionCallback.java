/*
 * Forwards a stored GroceryRecord to onChange when invoked. classId 0 passes the record itself,
 * and any other classId first wraps it in an EditTarget for its "price" field.
 */
package app.shopping;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShopActionCallback implements Function0 {
    // Selects which of the merged callback bodies runs
    public final int classId;
    /**
     * Receives either a GroceryRecord or an EditTarget depending on classId, so its handler must
     * accept both.
     */
    public final Function1 $onChange;
    public final GroceryRecord $item;

    public ShopActionCallback(Function1 onChange, GroceryRecord item, int classId) {
        this.classId = classId;
        this.$onChange = onChange;
        this.$item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.$onChange.invoke(this.$item);
                return Unit.INSTANCE;
            default:
                EditTarget priceTarget = new EditTarget("price", this.$item, null, 4);
                this.$onChange.invoke(priceTarget);
                return Unit.INSTANCE;
        }
    }
}
