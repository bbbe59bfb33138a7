/*
 * Composes a control whose action is a DraftSaveTask built from the shared preferences, a key, an
 * event callback and four state holders. The task is rebuilt only when preferences, key or events
 * change. The four holders are not keys, so replacing only a holder object keeps the earlier task
 * with the old holder.
 */
package app.shopping;

import android.content.SharedPreferences;

public final class ShoppingPreferencesContent implements p5.e_2 {
    public final SharedPreferences preferences;
    public final String key;
    public final p5.c_2 events;
    public final s0.x0_2 candidates;
    public final s0.x0_2 selected;
    public final s0.x0_2 dismissedFacets;
    public final s0.x0_2 revision;

    public ShoppingPreferencesContent(SharedPreferences preferences, String key, p5.c_2 events, s0.x0_2 candidates,
            s0.x0_2 selected, s0.x0_2 dismissedFacets, s0.x0_2 revision) {
        this.preferences = preferences;
        this.key = key;
        this.events = events;
        this.candidates = candidates;
        this.selected = selected;
        this.dismissedFacets = dismissedFacets;
        this.revision = revision;
    }

    @Override
    public final Object f(Object composerObj, Object changedObj) {
        s0.r_2 composer = (s0.r_2) composerObj;
        int changed = (Integer) changedObj;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            SharedPreferences preferences = this.preferences;
            boolean preferencesChanged = composer.h(preferences);
            String key = this.key;
            boolean keyChanged = preferencesChanged | composer.f(key);
            p5.c_2 events = this.events;
            boolean anyChanged = keyChanged | composer.f(events);
            Object saveObj = composer.P();
            // Preferences are compared with composer.h, key and events with composer.f; any
            // reported change, or the empty marker s0.n_2.a, builds a new task.
            if (anyChanged || saveObj == s0.n_2.a) {
                DraftSaveTask task = new DraftSaveTask(preferences, key, events, candidates, this.selected,
                        dismissedFacets, revision);
                composer.m0(task);
                saveObj = task;
            }
            // The cached task goes to p0.p5_2.l as its action, with ListDefaults.SettingsSlot as
            // content.
            p0.p5_2.l((p5.a_2) saveObj, null, false, null, null, null, ListDefaults.SettingsSlot, composer, 805306368,
                    510);
        } else {
            composer.V();
        }
        return d5.q_2.a;
    }
}
