/*
 * Adapts a three-argument call into GroceryViewModel.submitItems. The arguments are cast to a
 * list, an m5.a_2 and an m5.c_2 and passed on in the same order, and the unit value is returned.
 */
package app.shopping;

import java.util.List;

public final class ForwardingHandler extends n5.h_2 implements m5.f_2 {
    public ForwardingHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        List p0 = (List) obj;
        m5.a_2 p1 = (m5.a_2) obj2;
        m5.c_2 p2 = (m5.c_2) obj3;
        n5.j_2.e(p0, "p0");
        n5.j_2.e(p1, "p1");
        ((GroceryViewModel) this.e).submitItems(p0, p1, p2);
        return a5.o_2.a;
    }
}
