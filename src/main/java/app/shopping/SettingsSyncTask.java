/*
 * Runs one of three short coroutine bodies, chosen by state: 0 saves the list held in source to
 * preferences, 1 copies a non-empty string from source into target, and 2 replaces the job held by
 * an i0.g_2 with a newly launched one. d always makes a fresh instance through m before running o.
 * target is not final because m stores the coroutine scope in it for state 2.
 */
package app.shopping;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class SettingsSyncTask extends g5.i_2 implements m5.e_2
{
    public final int state;
    public Object target;
    public final Object source;
    
    public SettingsSyncTask(final GroceryViewModel viewModel, final r0.y0_2 source, final e5.c_2 continuation) {
        this.state = 0;
        this.target = viewModel;
        this.source = source;
        super(2, continuation);
    }
    
    /**
     * State 2 leaves target unset here; m fills it with the scope before o runs, and o reads it
     * from there.
     */
    public SettingsSyncTask(final i0.g_2 holder, final e5.c_2 continuation) {
        this.state = 2;
        this.source = holder;
        super(2, continuation);
    }
    
    public SettingsSyncTask(final r0.y0_2 source, final r0.y0_2 target, final e5.c_2 continuation) {
        this.state = 1;
        this.source = source;
        this.target = target;
        super(2, continuation);
    }
    
    @Override
    public final Object d(final Object o, final Object o2) {
        final int state = this.state;
        final v5.v_2 scope = (v5.v_2)o;
        final e5.c_2 continuation = (e5.c_2)o2;
        switch (state) {
            case 0: {
                // States 0 and 1 discard o's result and return a5.o_2.a, while state 2 returns o's
                // Boolean.
                final SettingsSyncTask create = (SettingsSyncTask)this.m(continuation, scope);
                final a5.o_2 a = a5.o_2.a;
                create.o(a);
                return a;
            }
            case 1: {
                final SettingsSyncTask create2 = (SettingsSyncTask)this.m(continuation, scope);
                final a5.o_2 a2 = a5.o_2.a;
                create2.o(a2);
                return a2;
            }
            default: {
                return ((SettingsSyncTask)this.m(continuation, scope)).o(a5.o_2.a);
            }
        }
    }
    
    @Override
    public final e5.c_2 m(final e5.c_2 continuation, final Object o) {
        switch (this.state) {
            case 0: {
                return new SettingsSyncTask((GroceryViewModel)this.target, (r0.y0_2)this.source, continuation);
            }
            case 1: {
                return new SettingsSyncTask((r0.y0_2)this.source, (r0.y0_2)this.target, continuation);
            }
            default: {
                final SettingsSyncTask task = new SettingsSyncTask((i0.g_2)this.source, continuation);
                task.target = o;
                return task;
            }
        }
    }
    
    @Override
    public final Object o(final Object o) {
        switch (this.state) {
            case 0: {
                ((GroceryViewModel)this.target).prefs.edit().putStringSet("catalogueCategories", b5.m_2.z0((List)((r0.y0_2)this.source).getValue())).apply();
                return a5.o_2.a;
            }
            case 1: {
                final r0.o2_2 source = (r0.y0_2)this.source;
                // An empty string leaves target unchanged, so clearing source never clears target.
                if (((String)source.getValue()).length() > 0) {
                    ((r0.y0_2)this.target).setValue((String)source.getValue());
                }
                return a5.o_2.a;
            }
            default: {
                final v5.v_2 coroutineScope = (v5.v_2)this.target;
                final i0.g_2 jobHolder = (i0.g_2)this.source;
                // The previous job is taken out and the reference cleared before the launch, and
                // the old job and the holder are handed to the new coroutine's block.
                final v5.z0_2 job = (v5.z0_2)jobHolder.b.getAndSet(null);
                final AtomicReference jobRef = jobHolder.b;
                final v5.q1_2 launch = v5.x_2.t(coroutineScope, null, null, new androidx.lifecycle.g0_2(job, jobHolder, null, 7), 3);
                // Store the new job unless another one was stored in the meantime.
                while (true) {
                    boolean stored;
                    // If the swap fails and the reference is null again, the loop retries; any
                    // other value already stored makes the result false and stays in place.
                    if (jobRef.compareAndSet(null, launch)) {
                        stored = true;
                    }
                    else {
                        if (jobRef.get() == null) {
                            continue;
                        }
                        stored = false;
                    }
                    return stored;
                }
            }
        }
    }
}
