/*
 * Process-wide bridge to the Mobile library. initialize opens local storage and must run before
 * any apply. invoke sends an operation name with a JSON payload and parses the JSON reply. Before
 * an apply is sent, each operation is stamped with this device as its source; after each reply,
 * the cached preferences are wiped when the reported data version changes or a clear is signalled.
 * State lives in static fields shared by every caller.
 */
package app.shopping;

import android.content.Context;
import android.content.SharedPreferences;

import mobile.Mobile;

import org.json.JSONArray;
import org.json.JSONObject;

import n5.Intrinsics;

public final class MobileBridge {
    public static SharedPreferences prefs;
    /**
     * Holds the last non-negative version seen in a reply and stays null until the first one
     * arrives.
     */
    public static Long localDataVersion;

    public static DeviceIdentity store;

    public static final MobileBridge instance = new MobileBridge();

    public static final v4.i_2 scope;

    static {
        BridgeTask task = new BridgeTask(2, null);
        a6.e_2 coroutineScope = v5.x_2.a(n4.t_2.D(new v5.s1_2(null), v5.f0_2.b));
        v4.i_2 runner = new v4.i_2(0);
        runner.d = coroutineScope;
        runner.e = task;
        runner.f = new Object();
        scope = runner;
    }

    /**
     * call sends an empty object, so it suits operations without arguments; apply through it
     * throws, because getJSONArray finds no operations key.
     */
    public static JSONObject call(String operation) {
        JSONObject jSONObject;
        jSONObject = new JSONObject();
        return instance.invoke(operation, jSONObject);
    }

    public final JSONObject invoke(String str, JSONObject jSONObject) {
        try {
            if (str.equals("apply")) {
                DeviceIdentity deviceIdentity2 = store;
                if (deviceIdentity2 == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                DeviceSource deviceSource = deviceIdentity2.currentDevice();
                JSONArray array = jSONObject.getJSONArray("operations");
                int i = 0;
                int length = array.length();
                while (i < length) {
                    int i2 = i + 1;
                    JSONObject object = array.getJSONObject(i);
                    // Operations that already carry a source keep it, and the rest get this
                    // device's id, its name and the platform android. The caller's JSONObject is
                    // changed in place.
                    if (!object.has("source")) {
                        object.put("source", new JSONObject().put("id", deviceSource.id).put("name", deviceSource.name).put("platform", "android"));
                    }
                    i = i2;
                }
            }
            JSONObject response;
            response = new JSONObject(Mobile.call(str, jSONObject.toString()));
            synchronized (this) {
                // optLong gives -1 when the reply has no version, which skips both the wipe and
                // the update. Example: with 3 cached, a reply of 4 wipes prefs and caches 4; with
                // nothing cached, 4 is only cached unless localDataCleared is true.
                long version = response.optLong("localDataVersion", -1L);
                // Drop cached preferences when the local data was reset or its version changed.
                if (version >= 0 && (response.optBoolean("localDataCleared") || (localDataVersion != null && version != localDataVersion.longValue()))) {
                    SharedPreferences sharedPreferences = prefs;
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        if (editor != null) {
                            SharedPreferences.Editor editorClear = editor.clear();
                            if (editorClear != null) {
                                editorClear.commit();
                            }
                        }
                    }
                }
                if (version >= 0) {
                    localDataVersion = Long.valueOf(version);
                }
                // The error check comes after the version bookkeeping, so a failed reply has
                // already wiped prefs and updated the version when it throws.
                if (response.has("error")) {
                    throw new IllegalStateException(response.getString("error"));
                }
            }
            return response;
        } catch (Throwable thrown) {
            // rethrow throws the caught Throwable unchanged, so JSON exceptions and the
            // IllegalStateException reach the caller as they are.
            throw rethrow(thrown);
        }
    }

    public final synchronized void initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        MobileBridge.prefs = context.getSharedPreferences("groceries", 0);
        MobileBridge.store = new DeviceIdentity(context);
        try {
            Mobile.initialize(context.getFilesDir().getAbsolutePath(), "https://sync.example");
        } catch (Exception e) {
            throw new IllegalStateException("Impossible d’ouvrir les données locales. Conservez les données de l’application et réessayez.", e);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
