/*
 * Coroutine step that sends one account request through ApiClient.INSTANCE and returns its result.
 * d builds a fresh instance bound to the given continuation through m, then runs o with a5.o_2.a.
 * o picks the action from the stored code and revoke flag and sends discardPending and the code in
 * a JSON body.
 */
package app.shopping;

import org.json.JSONObject;

public final class LogoutRequestCoroutine extends g5.i_2 implements m5.e_2 {
    public final String newCode;
    public final boolean revoke;
    public final boolean discardPending;

    public LogoutRequestCoroutine(String code, boolean revoke, boolean discardPending, e5.c_2 continuation) {
        super(2, continuation);
        this.newCode = code;
        this.revoke = revoke;
        this.discardPending = discardPending;
    }

    @Override
    public final Object d(Object scopeObject, Object continuationObject) {
        v5.v_2 scope = (v5.v_2) scopeObject;
        return ((LogoutRequestCoroutine) m((e5.c_2) continuationObject, scope)).o(a5.o_2.a);
    }

    @Override
    public final e5.c_2 m(e5.c_2 continuation, Object value) {
        // value is ignored; only the three stored settings and the new continuation are carried
        // over.
        return new LogoutRequestCoroutine(this.newCode, this.revoke, this.discardPending, continuation);
    }

    @Override
    public final Object o(Object result) {
        try {
            n4.t_2.R(result);
            ApiClient api = ApiClient.INSTANCE;
            String code = this.newCode;
            // A non-null code always selects rotate-code, whatever revoke holds. Without a code,
            // revoke true gives revoke and false gives logout.
            String action = code != null ? "rotate-code" : this.revoke ? "revoke" : "logout";
            // newCode is sent as an empty string when code is null, so the key is present for
            // every action.
            JSONObject payload = new JSONObject().put("discardPending", this.discardPending).put("newCode", code == null ? "" : code);
            n5.j_2.d(payload, "put(...)");
            return api.request(action, payload);
        } catch (Throwable thrown) {
            // Any failure, including a JSONException from put, leaves o with its original type
            // rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked under erasure, so the throwable passes through unchanged. The
        // declared RuntimeException return exists only so callers can write throw.
        throw (T) thrown;
    }
}
