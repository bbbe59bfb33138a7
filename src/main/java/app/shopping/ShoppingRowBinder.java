/*
 * Forwards the stored name, metadata, quantities, done flag, next date and both callbacks
 * unchanged to ShoppingQuantityEditor.PriceRangeFilter each time it is invoked.
 */
package app.shopping;

import java.util.List;

public final class ShoppingRowBinder implements p5.e_2 {
    public final String name;
    public final String metadata;
    public final List quantities;
    public final boolean done;
    public final String nextDate;
    public final p5.c_2 onChange;
    public final p5.a_2 onDelete;

    public ShoppingRowBinder(String name, String metadata, List quantities, boolean done, String nextDate,
            p5.c_2 onChange, p5.a_2 onDelete, int recordId) {
        this.name = name;
        this.metadata = metadata;
        this.quantities = quantities;
        this.done = done;
        this.nextDate = nextDate;
        this.onChange = onChange;
        this.onDelete = onDelete;
    }

    @Override
    public final Object f(Object composerObj, Object changedObj) {
        s0.r_2 composer = (s0.r_2) composerObj;
        ((Integer) changedObj).getClass();
        int updatedFlags = s0.b_2.y(1);
        ShoppingQuantityEditor.PriceRangeFilter(name, metadata, quantities, done, nextDate, onChange, onDelete,
                composer, updatedFlags);
        return d5.q_2.a;
    }
}
