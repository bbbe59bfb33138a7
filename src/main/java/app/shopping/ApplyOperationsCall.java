/*
 * Sends a list of EditOperation values to MobileBridge as one "apply" request. The entry point d
 * asks m for a fresh instance bound to the caller's continuation, with the same operations and
 * mode, and then runs o on that instance with a5.o_2.a. o turns each operation into JSON with
 * toJson, wraps the results in an "operations" array in list order, and returns whatever
 * MobileBridge.invoke returns. Every mode value takes the same path, and anything thrown on the
 * way leaves through rethrow with its own type.
 */
package app.shopping;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ApplyOperationsCall extends g5.i_2 implements m5.e_2 {
    public final int mode;
    /**
     * Raw list whose elements are cast to EditOperation in o; an element of another type makes the
     * loop throw ClassCastException, and an empty list produces {"operations":[]}.
     */
    public final List operations;

    public ApplyOperationsCall(List list, e5.c_2 continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.operations = list;
    }

    @Override
    public final Object o(Object result) {
        try {
            switch (this.mode) {
                case 0: {
                    n4.t_2.R(result);
                    MobileBridge mobileBridge = MobileBridge.instance;
                    JSONObject request = new JSONObject();
                    List list = this.operations;
                    // The payload keeps list order, so operations reach invoke in the order the
                    // caller gave them.
                    ArrayList payload = new ArrayList<>(b5.n_2.X(list));
                    for (EditOperation operation : (Iterable<EditOperation>) list) {
                        payload.add(operation.toJson());
                    }
                    // JSONObject.put returns the object it was called on, so requestPut and
                    // request are the same instance.
                    JSONObject requestPut = request.put("operations", new JSONArray(payload));
                    n5.j_2.d(requestPut, "put(...)");
                    // The bridge's return value is handed back unchanged as the result of this
                    // step.
                    return mobileBridge.invoke("apply", requestPut);
                }
                case 1: {
                    n4.t_2.R(result);
                    MobileBridge mobileBridge = MobileBridge.instance;
                    JSONObject request = new JSONObject();
                    List list = this.operations;
                    ArrayList payload = new ArrayList<>(b5.n_2.X(list));
                    for (EditOperation operation : (Iterable<EditOperation>) list) {
                        payload.add(operation.toJson());
                    }
                    JSONObject requestPut = request.put("operations", new JSONArray(payload));
                    n5.j_2.d(requestPut, "put(...)");
                    return mobileBridge.invoke("apply", requestPut);
                }
                default: {
                    n4.t_2.R(result);
                    MobileBridge mobileBridge = MobileBridge.instance;
                    JSONObject request = new JSONObject();
                    List list = this.operations;
                    ArrayList payload = new ArrayList<>(b5.n_2.X(list));
                    for (EditOperation operation : (Iterable<EditOperation>) list) {
                        payload.add(operation.toJson());
                    }
                    JSONObject requestPut = request.put("operations", new JSONArray(payload));
                    n5.j_2.d(requestPut, "put(...)");
                    return mobileBridge.invoke("apply", requestPut);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object d(Object scope, Object continuation) {
        v5.v_2 coroutineScope = (v5.v_2) scope;
        e5.c_2 completion = (e5.c_2) continuation;
        switch (this.mode) {
            case 0:
                // m builds a new instance rather than reusing this one, so o runs on an object
                // tied to completion.
                return ((ApplyOperationsCall) m(completion, coroutineScope)).o(a5.o_2.a);
            case 1:
                return ((ApplyOperationsCall) m(completion, coroutineScope)).o(a5.o_2.a);
            default:
                return ((ApplyOperationsCall) m(completion, coroutineScope)).o(a5.o_2.a);
        }
    }

    @Override
    public final e5.c_2 m(e5.c_2 continuation, Object value) {
        switch (this.mode) {
            case 0:
                return new ApplyOperationsCall(this.operations, continuation, 0);
            case 1:
                return new ApplyOperationsCall(this.operations, continuation, 1);
            default:
                // Any mode other than 0 or 1 is copied as 2; for example, mode 7 gives a copy with
                // mode 2, which o handles the same way.
                return new ApplyOperationsCall(this.operations, continuation, 2);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
