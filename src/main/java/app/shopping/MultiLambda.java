/*
 * Runs one of many single-argument callback bodies, chosen by an integer case number fixed at
 * construction, with two captured objects supplying the context each body needs. The bodies cover
 * storing a filtered device name and a grouping flag in SharedPreferences, building spoken text
 * for a grocery item, updating state holders, drawing, scroll offsets, recomposer shutdown, font
 * selection with weight fallback and caching, and measured placement. Each call casts first,
 * second and the argument to the types its case expects, so objects that do not fit the chosen
 * case fail with ClassCastException only when e runs. Most cases return a5.o_2.a, while a few
 * return new objects such as d2.p0_2 or the font result.
 */
package app.shopping;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

/** Several single-argument lambda bodies sharing one class; {@link #caseId} selects the body. */
public final class MultiLambda implements m5.c_2 {
    /**
     * Selects the branch of e. The values 0 to 24 each have their own case, and every other value,
     * negative ones included, runs the default branch.
     */
    public final int caseId;
    /**
     * Captured context read by the selected case. Its expected type depends on caseId, and a
     * mismatch shows up only as a ClassCastException when e is called.
     */
    public final Object first;
    public final Object second;

    public MultiLambda(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object e(Object arg) {
        switch (this.caseId) {
            case 0: {
                DeviceIdentity identity = (DeviceIdentity) this.first;
                r0.y0_2 nameInput = (r0.y0_2) this.second;
                String raw = (String) arg;
                // The state holder receives the k0-limited raw text with any control characters
                // still in it. Only the copy written to preferences below is filtered.
                nameInput.setValue(t5.f_2.k0(raw, 64));
                String name = (String) nameInput.getValue();
                SharedPreferences.Editor editor = identity.prefs.edit();
                // Strip control characters before storing the name
                StringBuilder builder = new StringBuilder();
                // Example: for "ab\tc" the state keeps all four characters, while the builder ends
                // up holding "abc".
                for (int i = 0; i < name.length(); i++) {
                    char c = name.charAt(i);
                    if (!Character.isISOControl(c)) {
                        builder.append(c);
                    }
                }
                // The filtered text goes through l0 and then through k0 with 64 again, so the
                // limit is reapplied after filtering. apply queues the disk write without blocking
                // the caller.
                editor.putString("deviceName", t5.f_2.k0(t5.f_2.l0(builder.toString()).toString(), 64)).apply();
                return a5.o_2.a;
            }
            case 1: {
                m5.c_2 setState = (m5.c_2) this.first;
                HistoryState state = (HistoryState) this.second;
                // setState receives a copy of state built with the argument Boolean. The other
                // copy arguments are fixed values.
                setState.e(HistoryState.copy(state, (Boolean) arg, 0, 0L, null, 14));
                return a5.o_2.a;
            }
            case 2: {
                r0.y0_2 textState = (r0.y0_2) this.second;
                r0.d1_2 focusRequester = (r0.d1_2) this.first;
                String it = (String) arg;
                textState.setValue(it);
                focusRequester.i(20);
                return a5.o_2.a;
            }
            case 3: {
                GroceryRecord product = (GroceryRecord) this.first;
                LinkedHashMap allProducts = (LinkedHashMap) this.second;
                k2.k_2 semantics = (k2.k_2) arg;
                // The spoken action depends on isDone: a bought item offers "Marquer comme à
                // acheter :" and an unbought one offers "Marquer comme acheté :".
                String action = product.isDone() ? "Marquer comme à acheter :" : "Marquer comme acheté :";
                // allProducts is keyed by the record's "product" field. When no entry matches,
                // productName is null and the text contains the word null, e.g. "Marquer comme
                // acheté : null, <label>".
                GroceryRecord productDetails = (GroceryRecord) allProducts.get(product.getFieldValue("product"));
                Object productName = productDetails != null ? productDetails.getFieldValue("name") : null;
                // The final text takes the form "<action> <name>, <label>", with the label
                // resolved against every product in allProducts.
                k2.w_2.b(semantics, action + " " + productName + ", "
                        + ChoiceScreenKt.packagingLabel(ChoiceScreenKt.resolveChoice(product, b5.m_2.w0((Iterable) allProducts.values()))));
                return a5.o_2.a;
            }
            case 4: {
                GroceryViewModel viewModel = (GroceryViewModel) this.first;
                r0.y0_2 groupByCategory = (r0.y0_2) this.second;
                Boolean value = (Boolean) arg;
                boolean enabled = value;
                // The state holder is updated before the preference write, and the unboxed value
                // is persisted under "shoppingGroupCategories". A null argument fails at the
                // unboxing on the line above, before anything changes.
                groupByCategory.setValue(value);
                viewModel.prefs.edit().putBoolean("shoppingGroupCategories", enabled).apply();
                return a5.o_2.a;
            }
            case 5: {
                Map nameMap = (Map) this.first;
                String userEmail = (String) this.second;
                String name = (String) arg;
                // Map.put overwrites any earlier name for the same email, so the last value
                // entered wins.
                nameMap.put(userEmail, name);
                return a5.o_2.a;
            }
            case 6: {
                m5.a_2 stored = (m5.a_2) this.first;
                m5.a_2 provided = (m5.a_2) this.second;
                c0.g_2 interaction = (c0.g_2) arg;
                // stored.a() is invoked on every call, before and regardless of the close
                // decision.
                stored.a();
                // With no provided check the interaction is closed. Otherwise it closes only when
                // provided.a() returns true, so a check returning false leaves it open.
                boolean allowed = provided != null ? ((Boolean) provided.a()).booleanValue() : true;
                if (allowed) {
                    interaction.close();
                }
                return a5.o_2.a;
            }
            case 7: {
                v5.v_2 scope = (v5.v_2) this.first;
                l.w0_2 pressed = (l.w0_2) this.second;
                r0.i0_2 $receiver = (r0.i0_2) arg;
                v5.x_2.t(scope, null, v5.w_2.UNDISPATCHED, new l.u0_2(pressed, null), 1);
                return new l.v0_2();
            }
            case 8: {
                l.w0_2 pressed = (l.w0_2) this.first;
                l.s0_2 bounded = (l.s0_2) this.second;
                r0.i0_2 $receiver = (r0.i0_2) arg;
                // bounded is added to pressed.g before the result is built. Like cases 22, 23 and
                // the default, this case returns a d2.p0_2 with its own leading number (2 to 5)
                // instead of a5.o_2.a.
                pressed.g.add(bounded);
                return new d2.p0_2(2, pressed, bounded);
            }
            case 9: {
                k1.i_2 interactionSource = (k1.i_2) this.first;
                k1.n_2 press = (k1.n_2) this.second;
                c2.m0 $this$drawWithContent = (c2.m0) arg;
                // The receiver's a() runs first and then m1.d_2.v with the interaction source and
                // press. Case 10 keeps the same order but uses switchState.e as the source.
                $this$drawWithContent.a();
                m1.d_2.v($this$drawWithContent, interactionSource, press, 0f, null, 60);
                return a5.o_2.a;
            }
            case 10: {
                k1.a0_2 switchState = (k1.a0_2) this.first;
                k1.n_2 press = (k1.n_2) this.second;
                c2.m0 $this$drawWithContent = (c2.m0) arg;
                $this$drawWithContent.a();
                m1.d_2.v($this$drawWithContent, switchState.e, press, 0f, null, 60);
                return a5.o_2.a;
            }
            case 11: {
                q.j_2 invalidator1 = (q.j_2) this.first;
                q.h_2 invalidationTracker = (q.h_2) this.second;
                // The Throwable is never examined, so the tracker is handed to c for any argument,
                // null included.
                Throwable ignored = (Throwable) arg;
                invalidator1.c(invalidationTracker);
                return a5.o_2.a;
            }
            case 12: {
                p.a_2 nodeChildren = (p.a_2) this.first;
                p.g_2 nodeEntry = (p.g_2) this.second;
                // As in case 11, the argument is ignored and nodeEntry is passed to j on every
                // call.
                Throwable ignored = (Throwable) arg;
                nodeChildren.a.j(nodeEntry);
                return a5.o_2.a;
            }
            case 13: {
                p0.n_2 slot = (p0.n_2) this.first;
                p.h0_2 group = (p.h0_2) this.second;
                // raw is unwrapped from p.n_2 and passed through j1.b_2.f with the factor 1.0f
                // before one half is read.
                long raw = ((p.n_2) arg).a;
                long weighted = j1.b_2.f(1.0f, raw);
                p.v0_2 scrollable = group.D;
                p.e0_2 defaultValue = p.f0_2.a;
                // The packed long holds two float bit patterns: Vertical takes the low 32 bits and
                // the other orientation takes the high 32. Example: with floatBits(3.0f) high and
                // floatBits(5.0f) low, Vertical yields 5.0f and otherwise 3.0f.
                float f = Float.intBitsToFloat((int) (scrollable == p.v0_2.Vertical ? weighted & 0xFFFFFFFFL : weighted >> 32));
                p0.o_2 scrollOffset = slot.a;
                p0.l_2.a(scrollOffset.m, scrollOffset.e(f));
                return a5.o_2.a;
            }
            case 14: {
                p.r1_2 aware = (p.r1_2) this.first;
                p.t1_2 item = (p.t1_2) this.second;
                long nHalfSize = ((p.n_2) arg).a;
                // The last argument to j1.b_2.a is 1 when item.d is Horizontal and 2 otherwise.
                // The result is handed to aware.a with 1.
                long delta = item.d == p.v0_2.Horizontal ? j1.b_2.a(nHalfSize, 0.0f, 1) : j1.b_2.a(nHalfSize, 0.0f, 2);
                aware.a(1, delta);
                return a5.o_2.a;
            }
            case 15: {
                p.i2_2 anim = (p.i2_2) this.first;
                m5.c_2 callback = (m5.c_2) this.second;
                long timeNanos = ((Long) arg).longValue();
                // The accumulated amount is read and reset to zero before callback runs, so
                // anything added to anim.e during the callback stays for the next call. Example:
                // with anim.e at 12.5f, the callback gets 12.5f while anim.e is already 0.0f.
                float sum = anim.e;
                anim.e = 0.0f;
                callback.e(sum);
                return a5.o_2.a;
            }
            case 16: {
                r0.x_2 child = (r0.x_2) this.first;
                i.n0_2 failureMap = (i.n0_2) this.second;
                // child.A receives the argument on every call, and failureMap receives the same
                // value afterwards when it is present.
                child.A(arg);
                if (failureMap != null) failureMap.a(arg);
                return a5.o_2.a;
            }
            case 17: {
                r0.w1_2 recomposer = (r0.w1_2) this.first;
                Throwable exception = (Throwable) this.second;
                Throwable it = (Throwable) arg;
                Object lock = recomposer.b;
                synchronized (lock) {
                    // The argument is passed with exception to a.a_2.g only when both are non-null
                    // and the argument is not a CancellationException. Example: a set exception
                    // with a CancellationException argument skips g.
                    if (exception != null && it != null) {
                        if (it instanceof CancellationException) it = null;
                        if (it != null) a.a_2.g(exception, it);
                    }
                    // Still inside the lock on recomposer.b, d is assigned even when exception is
                    // null, and t then receives ShutDown.
                    recomposer.d = exception;
                    recomposer.t.h(null, r0.s1_2.ShutDown);
                }
                return a5.o_2.a;
            }
            case 18: {
                r2.k_2 this$0 = (r2.k_2) this.first;
                r2.b0_2 request = (r2.b0_2) this.second;
                m5.c_2 callback = (m5.c_2) arg;

                r2.o_2 managerFactory = this$0.d;
                r2.a_2 resolver = this$0.a;
                a1.f_2 platformFontLoader = this$0.f;

                r2.j_2 source = request.a;
                Object result;
                // Only an r2.m_2 family goes through the resource list below. Any other family
                // leaves result null and is resolved by the platform branch after this block.
                if (!(source instanceof r2.m_2)) {
                    result = null;
                } else {
                    List fonts = ((r2.m_2) source).f;
                    r2.t_2 fontWeight = request.b_3;
                    int fontStyle = request.c;
                    // matches keeps fonts whose weight n5.j_2.a pairs with fontWeight, and only
                    // when fontStyle is 0. For any other style it stays empty and the
                    // nearest-weight search runs.
                    int inCapacity = fonts.size();
                    ArrayList matches = new ArrayList<>(inCapacity);
                    for (int i = 0; i < inCapacity; i++) {
                        Object value = fonts.get(i);
                        if (n5.j_2.a(((r2.y_2) value).b_3, fontWeight) && fontStyle == 0) {
                            matches.add(value);
                        }
                    }
                    // No exact match: pick the closest available weight
                    if (matches.isEmpty()) {
                        // The style test does not depend on the resource, so styleMatches is
                        // either every font (style 0) or empty. When it is empty, fonts is left as
                        // it was.
                        int allResources = fonts.size();
                        ArrayList styleMatches = new ArrayList<>(allResources);
                        for (int i = 0; i < allResources; i++) {
                            Object resource = fonts.get(i);
                            if (fontStyle == 0) {
                                styleMatches.add(resource);
                            }
                        }
                        if (!styleMatches.isEmpty()) {
                            fonts = styleMatches;
                        }
                        // fontWeight.a against r2.t_2.e and r2.t_2.f picks one of three searches:
                        // a negative result prefers nearestBelow, a positive result against
                        // r2.t_2.f prefers nearestAbove, and the rest split the candidates by
                        // r2.t_2.f.
                        int weight = fontWeight.a(r2.t_2.e);
                        int targetWeight = fontWeight.d;
                        if (weight < 0) {
                            int size = fonts.size();
                            r2.t_2 nearestBelow = null;
                            r2.t_2 nearestAbove = null;
                            // Each pass tracks nearestBelow among candidates where f against the
                            // target is negative, and nearestAbove among the rest. A candidate
                            // where f is zero sets both and ends the loop early.
                            for (int j = 0; j < size; j++) {
                                r2.t_2 candidate = ((r2.y_2) fonts.get(j)).b_3;
                                int candidateWeight = candidate.d;
                                if (n5.j_2.f(candidateWeight, targetWeight) < 0) {
                                    if (nearestBelow == null || n5.j_2.f(candidateWeight, nearestBelow.d) > 0) {
                                        nearestBelow = candidate;
                                    }
                                } else {
                                    if (n5.j_2.f(candidateWeight, targetWeight) <= 0) {
                                        nearestBelow = candidate;
                                        nearestAbove = nearestBelow;
                                        break;
                                    }
                                    if (nearestAbove == null || n5.j_2.f(candidateWeight, nearestAbove.d) < 0) {
                                        nearestAbove = candidate;
                                    }
                                }
                            }
                            // If no candidate fell below the target, nearestAbove is used. With an
                            // empty fonts list both stay null.
                            if (nearestBelow == null) {
                                nearestBelow = nearestAbove;
                            }
                            inCapacity = fonts.size();
                            matches = new ArrayList<>(inCapacity);
                            // Every font whose weight n5.j_2.a pairs with the chosen weight is
                            // kept, so resources sharing that weight all become matches and only
                            // the first is loaded later.
                            for (int j = 0; j < inCapacity; j++) {
                                Object value2 = fonts.get(j);
                                if (n5.j_2.a(((r2.y_2) value2).b_3, nearestBelow)) matches.add(value2);
                            }
                        } else {
                            r2.t_2 referenceWeight = r2.t_2.f;
                            if (fontWeight.a(referenceWeight) > 0) {
                                int size = fonts.size();
                                r2.t_2 nearestBelow = null;
                                r2.t_2 nearestAbove = null;
                                for (int j = 0; j < size; j++) {
                                    r2.t_2 candidate = ((r2.y_2) fonts.get(j)).b_3;
                                    int candidateWeight = candidate.d;
                                    if (n5.j_2.f(candidateWeight, targetWeight) < 0) {
                                        if (nearestBelow == null || n5.j_2.f(candidateWeight, nearestBelow.d) > 0) {
                                            nearestBelow = candidate;
                                        }
                                    } else {
                                        if (n5.j_2.f(candidateWeight, targetWeight) <= 0) {
                                            nearestBelow = candidate;
                                            nearestAbove = nearestBelow;
                                            break;
                                        }
                                        if (nearestAbove == null || n5.j_2.f(candidateWeight, nearestAbove.d) < 0) {
                                            nearestAbove = candidate;
                                        }
                                    }
                                }
                                // This branch prefers nearestAbove and falls back to nearestBelow
                                // only when nothing lay above, the reverse of the first branch.
                                if (nearestAbove != null) {
                                    nearestBelow = nearestAbove;
                                }
                                inCapacity = fonts.size();
                                matches = new ArrayList<>(inCapacity);
                                for (int j = 0; j < inCapacity; j++) {
                                    Object value2 = fonts.get(j);
                                    if (n5.j_2.a(((r2.y_2) value2).b_3, nearestBelow)) matches.add(value2);
                                }
                            } else {
                                int size = fonts.size();
                                r2.t_2 nearestBelow = null;
                                r2.t_2 nearestAbove = null;
                                for (int j = 0; j < size; j++) {
                                    r2.t_2 resourceWeight = ((r2.y_2) fonts.get(j)).b_3;
                                    // Only resources whose f against referenceWeight is at most
                                    // zero are considered here. Others are skipped entirely.
                                    if (n5.j_2.f(resourceWeight.d, referenceWeight.d) <= 0) {
                                        int candidateWeight = resourceWeight.d;
                                        if (n5.j_2.f(candidateWeight, targetWeight) < 0) {
                                            if (nearestBelow == null || n5.j_2.f(candidateWeight, nearestBelow.d) > 0) {
                                                nearestBelow = resourceWeight;
                                            }
                                        } else {
                                            if (n5.j_2.f(candidateWeight, targetWeight) <= 0) {
                                                nearestBelow = resourceWeight;
                                                nearestAbove = nearestBelow;
                                                break;
                                            }
                                            if (nearestAbove == null || n5.j_2.f(candidateWeight, nearestAbove.d) < 0) {
                                                nearestAbove = resourceWeight;
                                            }
                                        }
                                    }
                                }
                                if (nearestAbove != null) {
                                    nearestBelow = nearestAbove;
                                }
                                inCapacity = fonts.size();
                                matches = new ArrayList<>(inCapacity);
                                for (int j = 0; j < inCapacity; j++) {
                                    Object value2 = fonts.get(j);
                                    if (n5.j_2.a(((r2.y_2) value2).b_3, nearestBelow)) matches.add(value2);
                                }
                                // If the restricted pass found nothing, a second pass considers
                                // only resources whose f against r2.t_2.f is zero or above, again
                                // preferring weightAbove.
                                if (matches.isEmpty()) {
                                    r2.t_2 midWeight = r2.t_2.f;
                                    int resourceCount = fonts.size();
                                    r2.t_2 weightBelow = null, weightAbove = null;
                                    for (int i = 0; i < resourceCount; i++) {
                                        r2.t_2 resourceWeight = ((r2.y_2) fonts.get(i)).b_3;
                                        if (midWeight == null || n5.j_2.f(resourceWeight.d, midWeight.d) >= 0) {
                                            int candidateWeight = resourceWeight.d;
                                            if (n5.j_2.f(candidateWeight, targetWeight) < 0) {
                                                if (weightBelow == null || n5.j_2.f(candidateWeight, weightBelow.d) > 0) {
                                                    weightBelow = resourceWeight;
                                                }
                                            } else {
                                                if (n5.j_2.f(candidateWeight, targetWeight) <= 0) {
                                                    weightBelow = resourceWeight;
                                                    weightAbove = weightBelow;
                                                    break;
                                                }
                                                if (weightAbove == null || n5.j_2.f(candidateWeight, weightAbove.d) < 0) {
                                                    weightAbove = resourceWeight;
                                                }
                                            }
                                        }
                                    }
                                    if (weightAbove != null) {
                                        weightBelow = weightAbove;
                                    }
                                    inCapacity = fonts.size();
                                    matches = new ArrayList<>(inCapacity);
                                    for (int i = 0; i < inCapacity; i++) {
                                        Object candidateResource = fonts.get(i);
                                        if (n5.j_2.a(((r2.y_2) candidateResource).b_3, weightBelow)) matches.add(candidateResource);
                                    }
                                }
                            }
                        }
                    }
                    v4.m_2 results = managerFactory.a;
                    a5.i_2 loadResult;
                    // Only the first match is loaded. An empty list skips the cache and goes
                    // straight to the platform loader in the else branch.
                    if (matches.size() > 0) {
                        r2.y_2 font = (r2.y_2) matches.get(0);
                        r3.q_2 lock = (r3.q_2) results.c;
                        Object resourceLoader;
                        // The cache is checked in results.a and then in results.b under the lock
                        // results.c. A hit, even one holding null, leaves the block without
                        // loading.
                        cacheLookup: {
                            synchronized (lock) {
                                r2.f_2 key = new r2.f_2(font);
                                r2.e_2 entry1 = (r2.e_2) ((i.t_2) results.a).a(key);
                                if (entry1 == null) {
                                    entry1 = (r2.e_2) ((i.m0) results.b).g(key);
                                }
                                if (entry1 != null) {
                                    resourceLoader = entry1.a;
                                    break cacheLookup;
                                }
                            }
                            // Loading runs outside the lock. If resolver.b throws, the platform
                            // loader's result for the whole request replaces it, and that
                            // replacement is cached under this font's key.
                            try {
                                resourceLoader = resolver.b(font);
                            } catch (Exception unused) {
                                resourceLoader = platformFontLoader.e(request);
                            }
                            r2.f_2 typefaceKey = new r2.f_2(font);
                            synchronized ((r3.q_2) results.c) {
                                // A null load is recorded in results.b through m and a non-null
                                // one in results.a through b, and the lookup above checks both
                                // stores.
                                if (resourceLoader == null) {
                                    ((i.m0) results.b).m(typefaceKey, new r2.e_2(null));
                                } else {
                                    ((i.t_2) results.a).b(typefaceKey, new r2.e_2(resourceLoader));
                                }
                            }
                        }
                        // A cached or loaded null falls back to the platform loader for the
                        // request before synthesis with the request's weight and style.
                        Object typeface = resourceLoader == null ? platformFontLoader.e(request) : resourceLoader;
                        Object synthesized = u1.c_2.M(request.d, typeface, font, request.b_3, request.c);
                        loadResult = new a5.i_2(null, synthesized);
                    } else {
                        Object fallback = platformFontLoader.e(request);
                        loadResult = new a5.i_2(null, fallback);
                    }
                    List pendingFonts = (List) loadResult.d;
                    Object initialValue = loadResult.e;
                    // With no pending fonts, the typeface is returned directly in an r2.d0_2 with
                    // true. Otherwise an r2.d_2 holding callback is launched on managerFactory.b
                    // through MultiSuspendLambda with 10, and the caller gets an r2.c0_2 wrapping
                    // it.
                    if (pendingFonts == null) {
                        result = new r2.d0_2(initialValue, true);
                    } else {
                        r2.d_2 asyncLoader = new r2.d_2(pendingFonts, initialValue, request, managerFactory.a, callback, resolver);
                        v5.x_2.t(managerFactory.b, null, v5.w_2.UNDISPATCHED, new MultiSuspendLambda(asyncLoader, null, 10), 1);
                        result = new r2.c0_2(asyncLoader);
                    }
                }

                // Reached for families other than r2.m_2. A null family or an r2.g_2 resolves
                // through the default family, an r2.v_2 through a sans-serif name, and any other
                // family type throws IllegalStateException.
                if (result == null) {
                    a3.c_2 onTypefaceRequest = (a3.c_2) this$0.e.e;
                    r2.j_2 family = request.a;
                    int fontStyle = request.c;
                    r2.t_2 fontWeight = request.b_3;
                    r2.d0_2 platformResult;
                    resolve: {
                        Typeface typeface;
                        if (family != null && !(family instanceof r2.g_2)) {
                            if (!(family instanceof r2.v_2)) {
                                platformResult = null;
                                break resolve;
                            }
                            // The value 26 in onTypefaceRequest.d selects the a3.c_2.d path, and
                            // every other value uses a3.c_2.e.
                            switch (onTypefaceRequest.d) {
                                case 26:
                                    typeface = a3.c_2.d("sans-serif", fontWeight, fontStyle);
                                    break;
                                default:
                                    // Weights map to names by hundreds: 0–199 thin, 200–399 light,
                                    // 400–499 sans-serif, 500–599 medium, 600–799 sans-serif,
                                    // 800–1099 black, and anything else sans-serif. Example: 350
                                    // gives bucket 3, light. With truncating division, -50 gives 0
                                    // (thin) and -150 gives -1 (sans-serif).
                                    int weightBucket = fontWeight.d / 100;
                                    String familyName = weightBucket >= 0 && weightBucket < 2 ? "sans-serif-thin" : 2 <= weightBucket && weightBucket < 4 ? "sans-serif-light" : weightBucket == 4 ? "sans-serif" : weightBucket == 5 ? "sans-serif-medium" : ((6 <= weightBucket && weightBucket < 8) ? "sans-serif" : ((8 <= weightBucket && weightBucket < 11) ? "sans-serif-black" : "sans-serif"));
                                    typeface = null;
                                    if (!familyName.isEmpty()) {
                                        Typeface withStyle = a3.c_2.e(familyName, fontWeight, fontStyle);
                                        Typeface fallbackWithStyle = Typeface.create(Typeface.DEFAULT, m4.b0_2.A(fontStyle, fontWeight));
                                        // The named typeface is kept only when n5.j_2.a pairs it
                                        // with neither the DEFAULT-based typeface nor the
                                        // null-family result for the same weight and style.
                                        // Otherwise plain sans-serif is used below.
                                        if (!n5.j_2.a(withStyle, fallbackWithStyle) && !n5.j_2.a(withStyle, a3.c_2.e(null, fontWeight, fontStyle))) {
                                            typeface = withStyle;
                                        }
                                    }
                                    if (typeface == null) {
                                        typeface = a3.c_2.e("sans-serif", fontWeight, fontStyle);
                                    }
                                    break;
                            }
                        } else {
                            switch (onTypefaceRequest.d) {
                                case 26:
                                    typeface = a3.c_2.d(null, fontWeight, fontStyle);
                                    break;
                                default:
                                    typeface = a3.c_2.e(null, fontWeight, fontStyle);
                                    break;
                            }
                        }
                        platformResult = new r2.d0_2(typeface, true);
                    }
                    if (platformResult == null) {
                        throw new IllegalStateException("Could not load font");
                    }
                    result = platformResult;
                }
                return result;
            }
            case 19: {
                v4.c_2 cache = (v4.c_2) this.first;
                r2.b0_2 request = (r2.b0_2) this.second;
                r2.e0_2 result = (r2.e0_2) arg;
                Object lock = cache.a;
                synchronized ((r3.q_2) lock) {
                    // Under the lock cache.a, a result whose c() is true is stored for request
                    // through b. Otherwise request is passed to c instead.
                    if (result.c()) {
                        ((i.t_2) cache.b).b(request, result);
                    } else {
                        ((i.t_2) cache.b).c(request);
                    }
                }

                return a5.o_2.a;
            }
            case 20: {
                s.t0_2 properties = (s.t0_2) this.first;
                a2.b1_2 measurable = (a2.b1_2) this.second;
                a2.a1_2 subcomposeScope = (a2.a1_2) arg;
                // The size packs width in the high 32 bits and height in the low 32. Example: (10L
                // << 32) | 20 gives w 10 and h 20.
                long rawSize = ((z2.k_2) properties.r.e(subcomposeScope)).a;
                int w = (int) (rawSize >> 32);
                int h = (int) (rawSize & 0xFFFFFFFFL);
                boolean accurateNeeded = properties.s;
                // properties.s chooses placement through l; otherwise m is used with the trailing
                // argument 12.
                if (accurateNeeded) {
                    a2.a1_2.l(subcomposeScope, measurable, w, h);
                } else {
                    a2.a1_2.m(subcomposeScope, measurable, w, h, null, 12);
                }

                return a5.o_2.a;
            }
            case 21: {
                s.u0_2 properties = (s.u0_2) this.first;
                a2.b1_2 measurable = (a2.b1_2) this.second;
                a2.a1_2 subcomposeScope = (a2.a1_2) arg;
                // properties.v picks k or h. In both paths, r and s are converted through
                // subcomposeScope.E before placement.
                if (properties.v) {
                    a2.a1_2.k(subcomposeScope, measurable, subcomposeScope.E(properties.r), subcomposeScope.E(properties.s));
                } else {
                    a2.a1_2.h(subcomposeScope, measurable, subcomposeScope.E(properties.r), subcomposeScope.E(properties.s));
                }

                return a5.o_2.a;
            }
            case 22: {
                s.i1_2 side = (s.i1_2) this.first;
                View view = (View) this.second;

                r0.i0_2 $receiver = (r0.i0_2) arg;
                s.k0_2 value = side.u;
                // Only the caller that finds t at 0 attaches the listener and insets handling to
                // view, and later callers only increment t. Insets are requested immediately only
                // if view is already attached.
                if (side.t == 0) {
                    int flag = m3.o_2.a;
                    m3.j_2.b(view, value);
                    if (view.isAttachedToWindow()) view.requestApplyInsets();
                    view.addOnAttachStateChangeListener(value);
                    m3.o_2.a(view, value);
                }

                side.t++;
                // The returned d2.p0_2 with 3 carries side and view, the same objects set up
                // above.
                return new d2.p0_2(3, side, view);
            }
            case 23: {
                v.i0_2 blockVector = (v.i0_2) this.first;
                Object slot = this.second;
                r0.i0_2 $receiver = (r0.i0_2) arg;
                // slot is passed to blockVector.f.i before a d2.p0_2 with 4 is returned holding
                // both objects.
                blockVector.f.i(slot);
                return new d2.p0_2(4, blockVector, slot);
            }
            case 24: {
                a1.m_2 blockVector = (a1.m_2) this.first;
                a1.k_2 block = (a1.k_2) this.second;

                Map saveValues = (Map) arg;
                // A new v.i0_2 is built from blockVector, the argument map and block on each call.
                // Nothing is stored in this object.
                return new v.i0_2(blockVector, saveValues, block);
            }
            // Any caseId not matched above, e.g. 25 or -1, lands here and returns a d2.p0_2 with 5
            // that pairs readOnly with producedState.
            default: {
                r0.y0_2 readOnly = (r0.y0_2) this.second;
                q.j_2 producedState = (q.j_2) this.first;
                r0.i0_2 $receiver = (r0.i0_2) arg;
                return new d2.p0_2(5, readOnly, producedState);
            }
        }
    }

    /**
     * Alternate parameter order: state becomes second and the next argument becomes first, so new
     * MultiLambda(s, x, 2) sets the same fields as new MultiLambda(2, x, s).
     */
    public MultiLambda(r0.y0_2 state, Object first, int caseId) {
        this.caseId = caseId;
        this.second = state;
        this.first = first;
    }
}
