/*
 * Resumption step for owner.l: o stores the result, sets the top bit of suspendFlags, then calls
 * owner.l(false, this) again with this same object.
 */
package app.shopping;

public final class LoadContinuation extends j5.c_2 {
    public boolean started;
    public c4.q_2 session;
    public Object result;
    public int suspendFlags;
    public final x4.i_2 owner;

    public LoadContinuation(x4.i_2 owner, j5.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.l(false, this);
    }
}
