/*
 * Acts as a two-argument function reference whose receiver is held in e, with kind picking the
 * body. Kind 0 treats e as the view model: it passes the sync message, a ViewModelLambda and the
 * continuation to perform. Any other kind treats e as a focusable node and reacts to a focus
 * change. On gaining focus it launches a coroutine, pins through a handle, informs an observer of
 * the coordinates and emits a focus interaction. On losing focus it releases the pin, clears the
 * observer and ends the interaction.
 */
package app.shopping;

public final class ShopFunctionReference extends n5.h_2 implements m5.e_2 {
    public final int kind;

    /**
     * kind picks the body of d; the other arguments go unchanged to the superclass.
     */
    public ShopFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        this.kind = kind;
        super(arity, receiver, owner, name, signature, flags, extraFlags);
    }

    @Override
    public final Object d(Object first, Object second) {
        switch (this.kind) {
            case 0:
                SyncMessage message = (SyncMessage) first;
                m5.c_2 continuation = (m5.c_2) second;
                n5.j_2.e(message, "p0");
                n5.j_2.e(continuation, "p1");
                // For kind 0 the receiver e is the view model.
                AppViewModel viewModel = (AppViewModel) this.e;
                viewModel.getClass();
                viewModel.perform(a.a_2.G(message), new ViewModelLambda(message, viewModel, continuation), continuation);
                return a5.o_2.a;
            default:
                i1.q_2 previousState = (i1.q_2) first;
                i1.q_2 newState = (i1.q_2) second;
                n.e0_2 node = (n.e0_2) this.e;
                // Changes are ignored unless the node's q flag is set.
                if (node.q) {
                    boolean focused = newState.a();
                    // Acts only when focus actually flips; focused to focused does nothing.
                    if (focused != previousState.a()) {
                        m5.c_2 onFocusChange = node.u;
                        // The focus callback is optional and is skipped when null.
                        if (onFocusChange != null) {
                            onFocusChange.e(Boolean.valueOf(focused));
                        }
                        if (focused) {
                            v5.x_2.t(node.x0(), null, null, new FocusCoroutineLambda(node, null, 5), 3);
                            // The traversal may fill holder with a pin handle; a() is called on
                            // it, and it is kept in node.w so that losing focus can call b() on
                            // it.
                            n5.u_2 holder = new n5.u_2(0);
                            c2.g_2.t(node, new c1.b_2(16, holder, node));
                            v.w_2 pinHandle = (v.w_2) holder.e;
                            if (pinHandle != null) {
                                pinHandle.a();
                            } else {
                                pinHandle = null;
                            }
                            node.w = pinHandle;
                            c2.i1_2 coordinates = node.x;
                            // The observer receives coordinates only when they exist and their
                            // R0().q is true.
                            if (coordinates != null && coordinates.R0().q) {
                                n.f0_2 observer = node.N0();
                                if (observer != null) {
                                    observer.J0(node.x);
                                }
                            }
                        } else {
                            // Losing focus releases the pin, clears node.w and passes null to the
                            // observer.
                            v.w_2 pinHandle2 = node.w;
                            if (pinHandle2 != null) {
                                pinHandle2.b();
                            }
                            node.w = null;
                            n.f0_2 observer2 = node.N0();
                            if (observer2 != null) {
                                observer2.J0(null);
                            }
                        }
                        c2.g_2.o(node);
                        q.j_2 interactionSource = node.t;
                        if (interactionSource != null) {
                            // Any open focus interaction is first ended with q.e_2 before a new
                            // q.d_2 is emitted and stored, so at most one is open per node.
                            if (focused) {
                                q.d_2 focusInteraction = node.v;
                                if (focusInteraction != null) {
                                    node.M0(interactionSource, new q.e_2(focusInteraction));
                                    node.v = null;
                                }
                                q.d_2 newInteraction = new q.d_2();
                                node.M0(interactionSource, newInteraction);
                                node.v = newInteraction;
                            } else {
                                q.d_2 focusInteraction2 = node.v;
                                if (focusInteraction2 != null) {
                                    node.M0(interactionSource, new q.e_2(focusInteraction2));
                                    node.v = null;
                                }
                            }
                        }
                    }
                }
                return a5.o_2.a;
        }
    }
}
