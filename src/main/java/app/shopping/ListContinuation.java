/*
 * Stores the value handed to o, sets the top bit of label, then calls owner.m(false, this),
 * passing this object with its updated fields.
 */
package app.shopping;

public final class ListContinuation extends g5.c_2 {
    public boolean flag;
    public a4.s_2 scope;
    public Object result;
    public int label;
    public final v4.i_2 owner;

    public ListContinuation(v4.i_2 owner, g5.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.m(false, this);
    }
}
