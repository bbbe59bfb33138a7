/*
 * Defines a two-argument suspend lambda that writes a fixed value into a shared state holder when
 * it runs. Kind 0 stores b5.t_2.d and kind 1 stores Boolean.FALSE. d() asks m() for a fresh
 * instance bound to the given completion and immediately runs that instance's body o() with the
 * unit value. m() copies both state and kind, so every copy writes to the same holder.
 */
package app.shopping;

public final class FlagResetContinuation extends g5.i_2 implements m5.e_2 {
    public final int kind;
    public final r0.y0_2 state;

    /**
     * The 2 passed to the superclass matches the two arguments that d() accepts.
     */
    public FlagResetContinuation(r0.y0_2 state, e5.c_2 completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object d(Object scopeObject, Object completionObject) {
        int kind = this.kind;
        v5.v_2 scope = (v5.v_2) scopeObject;
        e5.c_2 completion = (e5.c_2) completionObject;
        switch (kind) {
            case 0: {
                // The scope object is handed to m() as its value argument, and m() ignores it.
                // Only the completion affects the new instance.
                FlagResetContinuation continuation = (FlagResetContinuation) m(completion, scope);
                a5.o_2 unit = a5.o_2.a;
                continuation.o(unit);
                return unit;
            }
            default: {
                FlagResetContinuation continuation = (FlagResetContinuation) m(completion, scope);
                a5.o_2 unit = a5.o_2.a;
                continuation.o(unit);
                return unit;
            }
        }
    }

    @Override
    public final e5.c_2 m(e5.c_2 completion, Object value) {
        switch (this.kind) {
            case 0:
                return new FlagResetContinuation(this.state, completion, 0);
            default:
                return new FlagResetContinuation(this.state, completion, 1);
        }
    }

    @Override
    public final Object o(Object result) {
        int kind = this.kind;
        a5.o_2 unit = a5.o_2.a;
        r0.y0_2 state = this.state;
        switch (kind) {
            case 0:
                // The incoming result is passed to n4.t_2.R before the state is written. The same
                // order applies in both kinds.
                n4.t_2.R(result);
                state.setValue(b5.t_2.d);
                return unit;
            default:
                n4.t_2.R(result);
                state.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
