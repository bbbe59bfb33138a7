/*
 * Builds a cart-preparation screen as Jetpack Compose content, choosing between an outer wrapper
 * and an inner panel by variant. Any variant other than 0 emits p0.d7.a and hands it a copy of
 * this panel with variant 0. That copy lays out a column with three top buttons, a title, an
 * optional subtitle, the log text, the time of the last completed run, the main prepare button, a
 * resume button and a hint for unfinished runs, and a weighted view area. The shared state holders
 * are passed unchanged to the actions and view factory built here, and a status of "running"
 * disables every control that reads it.
 */
package app.shopping;

import android.content.SharedPreferences;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.json.JSONObject;

import actions.StateAction;
import p0.x8;
import views.ViewFactory;

/**
 * Every field is final and set once; values that change between calls are read through getValue on
 * the s0.x0_2 holders and never stored here.
 */
public final class PrepareCartPanel implements p5.e_2 {

    /**
     * 0 selects the inner column; every other value selects the wrapper, which rebuilds the panel
     * with 0.
     */
    public final int variant;
    public final String subtitle;
    /**
     * items, callback, preferences and key are the inputs whose change, as reported by composer.h
     * or composer.f, forces a new PrepareCartAction.
     */
    public final List items;
    public final p5.c_2 callback;
    public final SharedPreferences preferences;
    public final String key;
    public final p5.a_2 primaryAction;
    /**
     * Read as a String and compared with "running" and "paused" only; any other value leaves the
     * buttons enabled, apart from the readyState condition on the main button.
     */
    public final s0.x0_2 statusState;
    public final s0.x0_2 requestState;
    public final s0.x0_2 logState;
    /**
     * Holds a JSONObject or null; a completedAt key marks the run as finished for the date line,
     * the resume button and the hint.
     */
    public final s0.x0_2 runState;
    /**
     * Unboxed as Boolean for the main button's enabled flag, so it must hold a non-null Boolean or
     * the unboxing throws.
     */
    public final s0.x0_2 readyState;
    /**
     * Given to both PrepareCartAction and ViewFactory.
     */
    public final String address;
    public final s0.x0_2 resultState;
    public final s0.x0_2 resumeState;

    public PrepareCartPanel(String subtitle, List items, p5.c_2 callback, SharedPreferences preferences, String key, p5.a_2 primaryAction, s0.x0_2 statusState, s0.x0_2 requestState, s0.x0_2 logState, s0.x0_2 runState, s0.x0_2 readyState, String address, s0.x0_2 resultState, s0.x0_2 resumeState, int variant) {
        this.variant = variant;
        this.subtitle = subtitle;
        this.items = items;
        this.callback = callback;
        this.preferences = preferences;
        this.key = key;
        this.primaryAction = primaryAction;
        this.statusState = statusState;
        this.requestState = requestState;
        this.logState = logState;
        this.runState = runState;
        this.readyState = readyState;
        this.address = address;
        this.resultState = resultState;
        this.resumeState = resumeState;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        try {
            switch (this.variant) {
                case 0: {
                    s0.r_2 composer = (s0.r_2) composerArg;
                    int changed = (Integer) changedArg;
                    // With changed = 2 the second argument to S is false, and with 0, 1 or 3 it is
                    // true; when S returns false only V runs and nothing is emitted.
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        // Outer column node
                        e1.r_2 columnModifier = e1.a_2.a(androidx.compose.foundation.layout.c_2.c, new s.k1_2(2));
                        s.r_2 columnPolicy = s.p_2.a(s.h_2.c, e1.c_2.p, composer, 0);
                        // The column node is set up in a fixed order: key from composer.T, then
                        // f0, then k with nodeFactory when the S field is true or p0 otherwise,
                        // then policy, locals, key and modifier through w. The row below repeats
                        // this order and reuses the same setter objects.
                        int columnKey = Long.hashCode(composer.T);
                        s0.l1_2 columnLocals = composer.l();
                        e1.r_2 columnMaterialized = e1.a_2.c(columnModifier, composer);
                        d2.i_2 nodeFactory = d2.j_2.b;
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        d2.h_2 setPolicy = d2.j_2.f;
                        s0.b_2.w(columnPolicy, setPolicy, composer);
                        d2.h_2 setLocals = d2.j_2.e;
                        s0.b_2.w(columnLocals, setLocals, composer);
                        d2.h_2 setKeyHash = d2.j_2.g;
                        // The key setter runs only when the S field is set or the value from P
                        // differs from columnKey.
                        if (composer.S || !q5.j_2.a(composer.P(), columnKey)) {
                            a4.d_2.q(columnKey, composer, columnKey, setKeyHash);
                        }
                        d2.h_2 setModifier = d2.j_2.d;
                        s0.b_2.w(columnMaterialized, setModifier, composer);
                        // Row of the three top buttons
                        FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                        // The 16 held in f is reused as horizontal padding for most children and
                        // as all-side padding for the log and the hint.
                        float f = 16;
                        e1.r_2 rowModifier = androidx.compose.foundation.layout.b_2.i(fillWidth, f, 0.0F, 2);
                        s.b1_2 rowPolicy = s.z0_2.a(s.h_2.f, e1.c_2.m, composer, 6);
                        int rowKey = Long.hashCode(composer.T);
                        s0.l1_2 rowLocals = composer.l();
                        e1.r_2 rowMaterialized = e1.a_2.c(rowModifier, composer);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        s0.b_2.w(rowPolicy, setPolicy, composer);
                        s0.b_2.w(rowLocals, setLocals, composer);
                        if (composer.S || !q5.j_2.a(composer.P(), rowKey)) {
                            a4.d_2.q(rowKey, composer, rowKey, setKeyHash);
                        }
                        s0.b_2.w(rowMaterialized, setModifier, composer);
                        s0.x0_2 status = this.statusState;
                        boolean notRunning = !q5.j_2.a((String) status.getValue(), "running");
                        a1.g_2 primaryContent = ListDefaults.primaryButtonContent;
                        p0.p5_2.l(primaryAction, null, notRunning, null, null, null, primaryContent, composer, 805306368, 506);
                        // A StateAction is built only when P returns the sentinel s0.n_2.a, and it
                        // is then given to m0; on other passes the object P returns is used
                        // unchanged, so codes 6 and 7 are fixed when it is first built.
                        Object secondAction = composer.P();
                        s0.x0_2 request = this.requestState;
                        s0.t0_2 empty = s0.n_2.a;
                        if (secondAction == empty) {
                            secondAction = new StateAction(request, 6);
                            composer.m0(secondAction);
                        }
                        p0.p5_2.l((p5.a_2) secondAction, null, !q5.j_2.a((String) status.getValue(), "running"), null, null, null, ListDefaults.secondaryButtonContent, composer, 805306374, 506);
                        Object thirdAction = composer.P();
                        if (thirdAction == empty) {
                            thirdAction = new StateAction(request, 7);
                            composer.m0(thirdAction);
                        }
                        p0.p5_2.l((p5.a_2) thirdAction, null, !q5.j_2.a((String) status.getValue(), "running"), null, null, null, ListDefaults.tertiaryButtonContent, composer, 805306374, 506);
                        // Ends the row's bracket opened by f0, so the title and everything after
                        // it are emitted into the column, not the row.
                        composer.p(true);
                        s0.o2_2 typography = x8.a;
                        o2.m0 titleStyle = ((p0.w8) composer.j(typography)).g;
                        e1.o_2 baseModifier = e1.o_2.a;
                        p0.q8.b("Préparer le panier La Fourche", androidx.compose.foundation.layout.b_2.i(baseModifier, f, 0.0F, 2), 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 54, 0, 65532);
                        String subtitleText = this.subtitle;
                        // Both branches call b0 with different constants and share the p(false)
                        // after them, so there is one b0 per p.
                        if (!w5.f_2.D(subtitleText)) {
                            composer.b0(-802685059);
                            o2.m0 subtitleStyle = ((p0.w8) composer.j(typography)).m;
                            p0.q8.b(subtitleText, androidx.compose.foundation.layout.b_2.i(baseModifier, f, 0.0F, 2), 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, subtitleStyle, composer, 48, 0, 65532);
                        } else {
                            composer.b0(-802588959);
                        }
                        composer.p(false);
                        s0.x0_2 log = this.logState;
                        String logText = (String) log.getValue();
                        o2.m0 logStyle = ((p0.w8) composer.j(typography)).k;
                        // The log area is padded 16 on every side and sized with 160 through
                        // c_2.f, then wrapped by a.a_2.F with E(composer) and true.
                        p0.q8.b(logText, a.a_2.F(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.b_2.g(baseModifier, f), 0.0F, 160, 1), a.a_2.E(composer), true), 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, logStyle, composer, 0, 0, 65532);
                        s0.x0_2 run = this.runState;
                        JSONObject lastRun = (JSONObject) run.getValue();
                        // The null check guards the has call; a run without completedAt shows no
                        // date line.
                        if (lastRun != null && lastRun.has("completedAt")) {
                            composer.b0(-580072063);
                            JSONObject completedRun = (JSONObject) run.getValue();
                            q5.j_2.b(completedRun);
                            String string = completedRun.getString("completedAt");
                            try {
                                // Instant.parse requires ISO-8601 instant text; the result is
                                // shown in the device's zone as day/month à hour:minute in 24-hour
                                // time, and any failure leaves the raw completedAt text in the
                                // label.
                                string = Instant.parse(string).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("dd/MM à HH:mm"));
                            } catch (Exception ignored) {
                                // keeps the raw value when it cannot be parsed
                            }
                            p0.q8.b("Dernière tentative le " + string, androidx.compose.foundation.layout.b_2.i(baseModifier, f, 0.0F, 2), 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 48, 0, 131068);
                        } else {
                            composer.b0(-802087999);
                        }
                        composer.p(false);
                        s0.x0_2 ready = this.readyState;
                        // Example: ready true with any status other than "running" enables the
                        // button; ready true with "running", or ready false with any status,
                        // disables it.
                        boolean enabled = (Boolean) ready.getValue() && !q5.j_2.a((String) status.getValue(), "running");
                        e1.r_2 paddedModifier = androidx.compose.foundation.layout.b_2.i(baseModifier, f, 0.0F, 2);
                        e1.r_2 fillWidthModifier = androidx.compose.foundation.layout.c_2.a;
                        e1.r_2 buttonModifier = paddedModifier.d(fillWidthModifier);
                        List list = this.items;
                        // The checks are combined with | rather than ||, so h and f are called for
                        // all four inputs on every pass, even after one has already reported a
                        // change.
                        boolean itemsChanged = composer.h(list);
                        p5.c_2 resultCallback = this.callback;
                        boolean anyChanged = itemsChanged | composer.f(resultCallback);
                        SharedPreferences sharedPreferences = this.preferences;
                        anyChanged = anyChanged | composer.h(sharedPreferences);
                        String keyText = this.key;
                        anyChanged = anyChanged | composer.f(keyText);
                        Object prepareAction = composer.P();
                        String addressText = this.address;
                        // A new PrepareCartAction is built when any checked input changed or P
                        // returned the sentinel; otherwise the stored object is reused.
                        if (anyChanged || prepareAction == empty) {
                            prepareAction = new PrepareCartAction(list, resultCallback, sharedPreferences, keyText, addressText, status, ready, run, this.resultState, request, log);
                            composer.m0(prepareAction);
                        }
                        p5.a_2 action = (p5.a_2) prepareAction;
                        // The button content comes from PlaceholderSection with status and run,
                        // wrapped by a1.m_2.d under a fixed key.
                        a1.g_2 buttonContent = a1.m_2.d(-1240559375, new PlaceholderSection(status, run, 0), composer);
                        p0.p5_2.b(action, buttonModifier, enabled, null, null, null, null, null, buttonContent, composer, 805306416, 504);
                        // Example: status "paused" with a run lacking completedAt shows the resume
                        // button; "paused" with a finished run, or any other status, takes one of
                        // the two b0 branches that emit nothing.
                        if (q5.j_2.a((String) status.getValue(), "paused") && run.getValue() != null) {
                            JSONObject pausedRun = (JSONObject) run.getValue();
                            q5.j_2.b(pausedRun);
                            if (!pausedRun.has("completedAt")) {
                                composer.b0(-580048564);
                                Object resumeAction = composer.P();
                                if (resumeAction == empty) {
                                    // Built once through the same sentinel path, with code 8 and
                                    // resumeState.
                                    resumeAction = new StateAction(this.resumeState, 8);
                                    composer.m0(resumeAction);
                                }
                                p0.p5_2.l((p5.a_2) resumeAction, null, false, null, null, null, ListDefaults.resumeButtonContent, composer, 805306374, 510);
                            } else {
                                composer.b0(-801564223);
                            }
                        } else {
                            composer.b0(-801564223);
                        }
                        composer.p(false);
                        // Unlike the resume button, the hint depends only on the run: any stored
                        // run without completedAt shows it, whatever the status.
                        if (run.getValue() != null) {
                            JSONObject pendingRun = (JSONObject) run.getValue();
                            q5.j_2.b(pendingRun);
                            if (!pendingRun.has("completedAt")) {
                                composer.b0(-801497914);
                                o2.m0 hintStyle = ((p0.w8) composer.j(x8.a)).l;
                                p0.q8.b("La reprise conserve la liste initiale et vérifie les ajouts déjà envoyés.", androidx.compose.foundation.layout.b_2.g(baseModifier, f), 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, hintStyle, composer, 54, 0, 65532);
                            } else {
                                composer.b0(-801348959);
                            }
                        } else {
                            composer.b0(-801348959);
                        }
                        composer.p(false);
                        if (!(1.0F > 0.0)) {
                            t.a_2.a("invalid weight; must be greater than zero");
                        }
                        // Weight 1 with fill set makes the view area take the column height left
                        // after the other children are placed, and fillWidthModifier gives it the
                        // full width.
                        e1.r_2 weightModifier = fillWidthModifier.d(new LayoutWeightElement(1.0F, true));
                        Object viewFactory = composer.P();
                        // Unlike the prepare action this has no change check, so a new ViewFactory
                        // is built only when P returns the sentinel.
                        if (viewFactory == empty) {
                            viewFactory = new ViewFactory(ready, addressText, status, log, request, 1);
                            composer.m0(viewFactory);
                        }
                        androidx.compose.ui.viewinterop.a_2.b((p5.c_2) viewFactory, weightModifier, null, composer, 6);
                        // Ends the column bracket opened at the top, the same way the row ended
                        // with p(true).
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return d5.q_2.a;
                }
                default: {
                    s0.r_2 composer2 = (s0.r_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer2.S(changed & 1, (changed & 3) != 2)) {
                        // Passes a copy of this panel with every field kept and variant set to 0,
                        // so the inner column is the content p0.d7.a receives.
                        p0.d7.a(androidx.compose.foundation.layout.c_2.c, null, 0L, 0L, 0.0F, 0.0F, a1.m_2.d(103474955, new PrepareCartPanel(this.subtitle, this.items, this.callback, this.preferences, this.key, this.primaryAction, this.statusState, this.requestState, this.logState, this.runState, this.readyState, this.address, this.resultState, this.resumeState, 0), composer2), composer2, 12582918, 126);
                    } else {
                        composer2.V();
                    }
                    return d5.q_2.a;
                }
            }
        } catch (Throwable thrown) {
            // Catches everything so that JSONException from getString can leave f, which declares
            // no checked exceptions; the same object is rethrown and never wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original object is thrown; the
        // RuntimeException return type only lets call sites write throw before the call.
        throw (T) thrown;
    }
}
