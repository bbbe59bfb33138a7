/*
 * Runs as a coroutine body that sends a batch of BridgeOperation values to MobileBridge.instance
 * in one "apply" call and returns the bridge's result. d builds a fresh instance through m for the
 * given continuation and runs its o with a5.o_2.a. state only decides which copy m builds; both
 * states encode and send the list in the same way.
 */
package app.shopping;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OperationsApplier extends g5.i_2 implements m5.e_2
{
    /**
     * Passed on to every instance m creates, so a copy keeps the branch of the instance that made
     * it.
     */
    public final int state;
    public final ArrayList operations;
    
    /**
     * The list is kept by reference, so changes made to it before o runs are included in the
     * payload.
     */
    public OperationsApplier(final ArrayList operations, final e5.c_2 continuation, final int state) {
        this.state = state;
        this.operations = operations;
        super(2, continuation);
    }
    
    @Override
    public final Object d(final Object o, final Object o2) {
        final int state = this.state;
        final v5.v_2 scope = (v5.v_2)o;
        final e5.c_2 continuation = (e5.c_2)o2;
        switch (state) {
            case 0: {
                return ((OperationsApplier)this.m(continuation, scope)).o(a5.o_2.a);
            }
            default: {
                return ((OperationsApplier)this.m(continuation, scope)).o(a5.o_2.a);
            }
        }
    }
    
    @Override
    public final e5.c_2 m(final e5.c_2 continuation, final Object o) {
        switch (this.state) {
            case 0: {
                return new OperationsApplier(this.operations, continuation, 0);
            }
            default: {
                return new OperationsApplier(this.operations, continuation, 1);
            }
        }
    }
    
    @Override
    public final Object o(final Object o) {
        try {
            switch (this.state) {
                case 0: {
                    final MobileBridge instance2 = MobileBridge.instance;
                    final JSONObject payload2 = new JSONObject();
                    final ArrayList operations2 = this.operations;
                    final ArrayList encoded2 = new ArrayList<>(b5.n_2.X(operations2));
                    final int size2 = operations2.size();
                    int index2 = 0;
                    // Each element is cast to BridgeOperation and replaced by its toJson() in
                    // order; two operations give {"operations":[first, second]}, and an empty list
                    // still sends {"operations":[]}.
                    while (index2 < size2) {
                        final Object operation2 = operations2.get(index2);
                        index2++;
                        encoded2.add(((BridgeOperation)operation2).toJson());
                    }
                    final JSONObject put2 = payload2.put("operations", new JSONArray(encoded2));
                    return instance2.invoke("apply", put2);
                }
                default: {
                    final MobileBridge instance = MobileBridge.instance;
                    final JSONObject payload = new JSONObject();
                    final ArrayList operations = this.operations;
                    final ArrayList encoded = new ArrayList<>(b5.n_2.X(operations));
                    final int size = operations.size();
                    int index = 0;
                    while (index < size) {
                        final Object operation = operations.get(index);
                        index++;
                        encoded.add(((BridgeOperation)operation).toJson());
                    }
                    final JSONObject put = payload.put("operations", new JSONArray(encoded));
                    return instance.invoke("apply", put);
                }
            }
        }
        catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
}
