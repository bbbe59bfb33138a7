/*
 * A two-argument block type with three modes that share the fields item, key and store, each
 * holding a different type per mode. Calling d creates a fresh instance through m and runs o on
 * it. Mode 0 adds a record's conflict fields to a tracked set, then for each field no longer in
 * conflict copies the record's value into store and drops it from the set. Mode 1 writes store's
 * contents as a JSON string into the view model's SharedPreferences under key. Mode 2 launches two
 * z.z_2 jobs in the scope it receives, both with UNDISPATCHED start.
 */
package app.shopping;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import org.json.JSONObject;

public final class SaveStateCoroutine extends g5.i_2 implements m5.e_2 {
    /**
     * 0 and 1 come from the first constructor; 2 comes from the second, which leaves item unset.
     */
    public final int mode;
    /**
     * Not final because mode 2's m assigns the scope argument to it after construction.
     */
    public Object item;
    public final Object key;
    public final Object store;

    public SaveStateCoroutine(Object item, Object key, b1.b0_2 store, e5.c_2 completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.item = item;
        this.key = key;
        this.store = store;
    }

    public SaveStateCoroutine(w1.v_2 source, z.t0_2 preferences, e5.c_2 completion) {
        super(2, completion);
        mode = 2;
        this.key = source;
        this.store = preferences;
    }

    @Override
    public final Object d(Object scopeArg, Object completionArg) {
        int mode = this.mode;
        v5.v_2 scope = (v5.v_2) scopeArg;
        e5.c_2 completion = (e5.c_2) completionArg;
        switch (mode) {
            case 0: {
                // Modes 0 and 1 discard o's return value and return a5.o_2.a, while mode 2 returns
                // whatever o returns.
                SaveStateCoroutine coroutine = (SaveStateCoroutine) m(completion, scope);
                a5.o_2 unit = a5.o_2.a;
                coroutine.o(unit);
                return unit;
            }
            case 1: {
                SaveStateCoroutine coroutine = (SaveStateCoroutine) m(completion, scope);
                a5.o_2 unit = a5.o_2.a;
                coroutine.o(unit);
                return unit;
            }
            default:
                return ((SaveStateCoroutine) m(completion, scope)).o(a5.o_2.a);
        }
    }

    @Override
    public final e5.c_2 m(e5.c_2 completion, Object value) {
        switch (mode) {
            case 0:
                return new SaveStateCoroutine((GroceryRecord) item, (Set) key, (b1.b0_2) store, completion, 0);
            case 1:
                return new SaveStateCoroutine((GroceryViewModel) item, (String) key, (b1.b0_2) store, completion, 1);
            default: {
                // Only this mode captures value, which is the scope d passes in. o later casts
                // item to v5.v_2 to launch into it.
                SaveStateCoroutine coroutine = new SaveStateCoroutine((w1.v_2) key, (z.t0_2) store, completion);
                coroutine.item = value;
                return coroutine;
            }
        }
    }

    @Override
    public final Object o(Object result) {
        int mode = this.mode;
        a5.o_2 unit = a5.o_2.a;
        Object store = this.store;
        Object key = this.key;
        switch (mode) {
            case 0: {
                // Each mode calls n4.t_2.R on result before doing any work.
                n4.t_2.R(result);
                GroceryRecord entry = (GroceryRecord) item;
                // A null record skips all work and returns a5.o_2.a.
                if (entry != null) {
                    Set fields = (Set) key;
                    b1.b0_2 values = (b1.b0_2) store;

                    // Example: fields {"name"} with current conflict {"qty"} becomes
                    // {"name","qty"}. If "name" is resolved, store["name"] is overwritten only if
                    // store already contains that key, and fields ends as {"qty"}.
                    fields.addAll(entry.getFieldsWithConflicts());
                    // Fields whose conflict is resolved
                    ArrayList missing = new ArrayList();
                    for (Object field : fields) {
                        if (!entry.hasConflict((String) field)) {
                            missing.add(field);
                        }
                    }
                    int size = missing.size();
                    int idx = 0;
                    while (idx < size) {
                        Object field = missing.get(idx);
                        idx++;
                        String name = (String) field;
                        if (values.containsKey(name)) {
                            values.put(name, entry.getFieldValue(name));
                        }
                    }
                    fields.removeAll((Collection) b5.m_2.z0(missing));
                }
                return unit;
            }
            case 1:
                n4.t_2.R(result);
                ((GroceryViewModel) item).prefs.edit().putString((String) key, new JSONObject(((b1.b0_2) store).e().c).toString()).apply();
                return unit;
            default: {
                n4.t_2.R(result);
                v5.v_2 scope = (v5.v_2) item;
                w1.v_2 source = (w1.v_2) key;
                z.t0_2 preferences = (z.t0_2) store;
                // Both launches use the same source and preferences and differ only in the last
                // z.z_2 argument (1, then 2). The first launch's result is discarded and the
                // second is returned.
                z.z_2 firstUpdate = new z.z_2(source, preferences, null, 1);
                v5.w_2 start = v5.w_2.UNDISPATCHED;
                v5.x_2.t(scope, null, start, firstUpdate, 1);
                return v5.x_2.t(scope, null, start, new z.z_2(source, preferences, null, 2), 1);
            }
        }
    }
}
