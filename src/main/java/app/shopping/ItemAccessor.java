/*
 * Reads the element at a given index of a captured list and always returns null.
 */
package app.shopping;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ItemAccessor implements Function1 {
    public final int mode;
    public final ArrayList items;

    public ItemAccessor(final int mode, final ArrayList arrayList) {
        this.mode = mode;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object arg) {
        // Only the index lookup is performed; the element itself is not returned.
        switch (this.mode) {
            case 0:
                {
                    // A non-Number argument throws ClassCastException; an index outside 0 to size
                    // minus one makes ArrayList.get throw IndexOutOfBoundsException.
                    int index = ((Number) arg).intValue();
                    items.get(index);
                    break;
                }
            // Same behaviour as mode 0; any mode value other than 0 lands here.
            default:
                {
                    int index = ((Number) arg).intValue();
                    items.get(index);
                    break;
                }
        }
        return null;
    }
}
