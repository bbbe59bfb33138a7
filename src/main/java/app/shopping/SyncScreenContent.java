/*
 * Draws one of six screen fragments from a single callable object. Each constructor stores a fixed
 * caseIndex and packs its arguments into the shared generic fields. f then switches on caseIndex,
 * casts the fields back and draws that fragment with the composer it receives as its first
 * argument. Case 0 lists the distinct conflicting values of one record field as buttons. Cases 1,
 * 2 and 4 each emit one button whose click object is cached in the composer, case 3 picks a button
 * or a title from selection and mode state, and the default case draws a connection form with
 * progress and error text.
 */
package app.shopping;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import p0.x8;
import app.factory.StateUpdater;

/**
 * Every field is final and set once by one constructor, so the branch f runs never changes for a
 * given instance.
 */
public final class SyncScreenContent implements p5.e_2 {

    /**
     * Only the six constructors set this, always to a value from 0 to 5. No case label matches 5,
     * so the default branch of f serves it, and no other value can reach that branch.
     */
    public final int caseIndex;

    /**
     * The generic slots first, second, third, fourth, key and callback hold different types per
     * case. For example, key is a String in cases 0, 2 and 3 but a state holder in cases 1, 4 and
     * 5. A read in f must use the same cast the matching constructor stored, or it throws
     * ClassCastException.
     */
    public final Object second;

    public final Object first;

    public final Object callback;

    public final Object key;

    public final Object fourth;

    public final Object third;

    /**
     * Every constructor sets screenState and searchState, but their value types differ by case.
     * Case 0 reads screenState as a Boolean and searchState as a String message, case 2 reads
     * screenState as a String, and the default case reads searchState as the text field's value.
     */
    public final s0.x0_2 screenState;

    public final s0.x0_2 searchState;

    /**
     * Case 3 constructor: backState feeds only the SingleStateAction, selectionState decides the
     * first branch, label is the button text, and items and itemsState go to ShopScreenSlots.
     */
    public SyncScreenContent(s0.x0_2 screenState, s0.x0_2 searchState, s0.x0_2 backState, s0.x0_2 selectionState, String label, s0.x0_2 modeState, List items, s0.x0_2 itemsState) {

        this.caseIndex = 3;

        this.screenState = screenState;

        this.searchState = searchState;

        this.first = backState;

        this.second = selectionState;

        this.key = label;

        this.fourth = modeState;

        this.third = items;

        this.callback = itemsState;

    }

    /**
     * Case 0 constructor: appVersionList is read only for its size in the header, while
     * conflictingVersions supplies the buttons after duplicate values are dropped. The code never
     * compares the two lists.
     */
    public SyncScreenContent(ArrayList appVersionList, GroceryRecord record,

                             List list, String versionKey,

                             List conflictingVersions, p5.e_2 onResolve,

                             s0.x0_2 screenState, s0.x0_2 searchState) {

        this.caseIndex = 0;

        this.first = appVersionList;

        this.second = record;

        this.third = list;

        this.key = versionKey;

        this.fourth = conflictingVersions;

        this.callback = onResolve;

        this.screenState = screenState;

        this.searchState = searchState;

    }

    /**
     * Case 5 constructor, served by the default branch of f; slowState is stored in key and
     * errorState in callback.
     */
    public SyncScreenContent(SettingsState settingsState, s0.x0_2 screenState, s0.x0_2 searchState, s0.x0_2 selectionState, s0.x0_2 loadingState, s0.x0_2 progressState, s0.x0_2 slowState, s0.x0_2 errorState) {

        this.caseIndex = 5;

        this.first = settingsState;

        this.screenState = screenState;

        this.searchState = searchState;

        this.second = selectionState;

        this.third = loadingState;

        this.fourth = progressState;

        this.key = slowState;

        this.callback = errorState;

    }

    /**
     * Case 1 constructor: json and apiClient are never drawn; they are only handed to
     * JsonImportAction with the other inputs.
     */
    public SyncScreenContent(JSONObject json, SettingsState settingsState,

                             ListSelection listSelection,

                             s0.x0_2 screenState, s0.x0_2 searchState,

                             y5.w_2 apiClient,

                             s0.x0_2 keyState, s0.x0_2 callbackState) {

        this.caseIndex = 1;

        this.first = apiClient;

        this.second = settingsState;

        this.third = listSelection;

        this.screenState = screenState;

        this.fourth = json;

        this.searchState = searchState;

        this.key = keyState;

        this.callback = callbackState;

    }

    /**
     * Case 2 constructor: tab is tested against "lists" in f. The four extra states go to
     * ListsTabAction, and secondState also decides whether the button is enabled.
     */
    public SyncScreenContent(String tab, s0.x0_2 screenState, s0.x0_2 searchState, s0.x0_2 firstState, s0.x0_2 secondState, s0.x0_2 thirdState, s0.x0_2 fourthState, s0.x0_2 callbackState) {

        this.caseIndex = 2;

        this.key = tab;

        this.screenState = screenState;

        this.searchState = searchState;

        this.first = firstState;

        this.second = secondState;

        this.third = thirdState;

        this.fourth = fourthState;

        this.callback = callbackState;

    }

    /**
     * Case 4 constructor: every input ends up in the StoreSelectAction built in f.
     */
    public SyncScreenContent(GroceryRecord record, SettingsState settingsState,

                             List conflictingVersions, p5.a_2 onResolveAction,

                             s0.x0_2 screenState, s0.x0_2 searchState,

                             s0.x0_2 keyState, s0.x0_2 callbackState) {

        this.caseIndex = 4;

        this.screenState = screenState;

        this.searchState = searchState;

        this.first = onResolveAction;

        this.third = conflictingVersions;

        this.second = record;

        this.fourth = settingsState;

        this.key = keyState;

        this.callback = callbackState;

    }

    /**
     * obj must be an s0.r_2 and obj2 an Integer; both are cast unchecked. Each branch either draws
     * its fragment or calls V, then breaks to the shared return.
     */
    @Override

    public final Object f(Object obj, Object obj2) {

        switch (this.caseIndex) {

            case 0: {

                ArrayList conflicts = (ArrayList) this.first;

                GroceryRecord record = (GroceryRecord) this.second;

                List records = (List) this.third;

                String fieldKey = (String) this.key;

                List versions = (List) this.fourth;

                p5.e_2 onResolve = (p5.e_2) this.callback;

                s0.r_2 composer = (s0.r_2) obj;

                int intValue = ((Integer) obj2).intValue();

                // S receives the low bit of the flag word and whether its two low bits differ from
                // 2; a word of 2 gives (0, false) and 3 gives (1, true). When S returns false, the
                // else branch calls V and nothing of this fragment is drawn.
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {

                    e1.r_2 scrollModifier = a.a_2.F(androidx.compose.foundation.layout.c_2.a, a.a_2.E(composer), true);

                    s.r_2 columnPolicy = s.p_2.a(s.h_2.g(12), e1.c_2.p, composer, 6);

                    // The hash is read from composer.T before the node starts, then compared at
                    // the hash-setter step below.
                    int hashCode = Long.hashCode(composer.T);

                    s0.l1_2 localMap = composer.l();

                    e1.r_2 materialized = e1.a_2.c(scrollModifier, composer);

                    d2.i_2 nodeFactory = d2.j_2.b;

                    // From f0 to the last w call this builds one node. A new node is made with
                    // nodeFactory only when composer.S is true, otherwise p0 runs, and the policy,
                    // local map, hash and modifier are written through the d2.j_2 setters. The
                    // p(true) at the end of this branch closes the node, so the branch must not
                    // exit early.
                    composer.f0();

                    if (composer.S) {

                        composer.k(nodeFactory);

                    } else {

                        composer.p0();

                    }

                    s0.b_2.w(columnPolicy, d2.j_2.f, composer);

                    s0.b_2.w(localMap, d2.j_2.e, composer);

                    d2.h_2 setHash = d2.j_2.g;

                    // The hash is written only when composer.S is true or the value read by P
                    // differs from hashCode, so an unchanged key is not rewritten.
                    if (composer.S || !q5.j_2.a(composer.P(), Integer.valueOf(hashCode))) {

                        a4.d_2.q(hashCode, composer, hashCode, setHash);

                    }

                    s0.b_2.w(materialized, d2.j_2.d, composer);

                    // The count comes from conflicts, not versions. The plural s is added only for
                    // a size above 1: 0 gives "0 conflit", 1 gives "1 conflit" and 3 gives "3
                    // conflits".
                    p0.q8.b(conflicts.size() + " conflit" + (conflicts.size() > 1 ? "s" : "") + " à résoudre", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);

                    p0.q8.b("Ces modifications ont été faites avant la synchronisation des appareils.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);

                    // CartUtils.recordLabel gets both the record and the full records list to
                    // build the label.
                    String recordLabel = CartUtils.recordLabel(record, records);

                    o2.m0 labelStyle = ((p0.w8) composer.j(x8.a)).h;

                    // The a0.a_2(10) object takes no inputs, so it is created only when the slot
                    // holds the s0.n_2.a marker and reused on every later pass.
                    Object labelSemantics = composer.P();

                    if (labelSemantics == s0.n_2.a) {

                        labelSemantics = new a0.a_2(10);

                        composer.m0(labelSemantics);

                    }

                    p0.q8.b(recordLabel, l2.n_2.a(e1.o_2.a, false, (p5.c_2) labelSemantics), 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 65532);

                    // When SyncUtils.fieldLabels has no entry, the raw fieldKey is used, so an
                    // unknown key still yields a prompt naming it.
                    String str = (String) ((Map) SyncUtils.fieldLabels).get(fieldKey);

                    p0.q8.b("Choisissez la valeur à conserver pour « " + (str == null ? fieldKey : str) + " »", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);

                    // This b0 is matched by the p(false) after the button loop, which brackets a
                    // variable number of buttons.
                    composer.b0(1690109874);

                    // Offer each distinct value only once
                    HashSet hashSet = new HashSet();

                    ArrayList arrayList = new ArrayList();

                    Iterator it = versions.iterator();

                    while (it.hasNext()) {

                        Object next = it.next();

                        // HashSet.add returns false for a value already seen, so only the first
                        // AppVersion per value survives and the list order is kept. Values A, B, A
                        // yield two buttons, A then B.
                        if (hashSet.add(((AppVersion) next).value)) {

                            arrayList.add(next);

                        }

                    }

                    Iterator it2 = arrayList.iterator();

                    while (it2.hasNext()) {

                        AppVersion appVersion = (AppVersion) it2.next();

                        e1.r_2 buttonModifier = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.a, 48, 0.0f, 2);

                        // Buttons are enabled only while screenState is false. While it is true,
                        // which is also when the Enregistrement… text shows, every option is
                        // disabled.
                        boolean booleanValue = !((Boolean) this.screenState.getValue()).booleanValue();

                        // The StateUpdater is rebuilt when onResolve, record, fieldKey or
                        // appVersion changes, or when the slot holds s0.n_2.a; otherwise the
                        // stored instance is reused.
                        boolean f10 = composer.f(onResolve) | composer.h(record) | composer.f(fieldKey) | composer.f(appVersion);

                        Object P = composer.P();

                        if (f10 || P == s0.n_2.a) {

                            P = new StateUpdater(onResolve, record, fieldKey, appVersion, this.screenState, this.searchState);

                            composer.m0(P);

                        }

                        // ItemRow receives the full versions list, not the deduplicated one, along
                        // with fieldKey and records.
                        p0.p5_2.i((p5.a_2) P, buttonModifier, booleanValue, null, null, null, null, a1.m_2.d(1242664115, new ItemRow(fieldKey, appVersion, records, versions, 0), composer), composer, 805306416, 504);

                    }

                    composer.p(false);

                    // Both branches open and close a group, each with its own key, so the sequence
                    // of calls stays balanced whether or not the text appears.
                    if (((Boolean) this.screenState.getValue()).booleanValue()) {

                        composer.b0(1690155819);

                        Object savingSemantics = composer.P();

                        if (savingSemantics == s0.n_2.a) {

                            savingSemantics = new a0.a_2(11);

                            composer.m0(savingSemantics);

                        }

                        p0.q8.b("Enregistrement…", l2.n_2.a(e1.o_2.a, false, (p5.c_2) savingSemantics), 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131068);

                        composer.p(false);

                    } else {

                        composer.b0(855381404);

                        composer.p(false);

                    }

                    // An empty searchState draws nothing. Any non-empty text is drawn in the
                    // colour w read through composer.j(p0.f1_2.a).
                    if (((String) this.searchState.getValue()).length() > 0) {

                        composer.b0(855457168);

                        String message = (String) this.searchState.getValue();

                        long errorColor = ((p0.d1_2) composer.j(p0.f1_2.a)).w;

                        Object errorSemantics = composer.P();

                        if (errorSemantics == s0.n_2.a) {

                            errorSemantics = new a0.a_2(12);

                            composer.m0(errorSemantics);

                        }

                        p0.q8.b(message, l2.n_2.a(e1.o_2.a, false, (p5.c_2) errorSemantics),

                                errorColor, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131064);

                        composer.p(false);

                    } else {

                        composer.b0(855683964);

                        composer.p(false);

                    }

                    // Closes the node opened by f0 at the top of this branch.
                    composer.p(true);

                    break;

                } else {

                    composer.V();

                    break;

                }

            }

            case 1: {

                y5.w_2 apiClient = (y5.w_2) this.first;

                SettingsState settingsState = (SettingsState) this.second;

                ListSelection listSelection = (ListSelection) this.third;

                JSONObject json = (JSONObject) this.fourth;

                s0.r_2 composer4 = (s0.r_2) obj;

                int intValue2 = ((Integer) obj2).intValue();

                // Same flag check as case 0; on false only V runs.
                if (composer4.S(intValue2 & 1, (intValue2 & 3) != 2)) {

                    boolean f11 = composer4.h(apiClient) | composer4.h(settingsState) | composer4.h(listSelection);

                    s0.x0_2 mutableState = this.screenState;

                    // The JsonImportAction is rebuilt when apiClient, settingsState,
                    // listSelection, screenState or json changes, or when the slot is empty. It
                    // also captures searchState, key and callback.
                    boolean f12 = f11 | composer4.f(mutableState) | composer4.h(json);

                    Object P2 = composer4.P();

                    if (f12 || P2 == s0.n_2.a) {

                        P2 = new JsonImportAction(json, this.searchState, settingsState, listSelection, (s0.x0_2) this.key, mutableState, apiClient, (s0.x0_2) this.callback);

                        composer4.m0(P2);

                    }

                    // The button content is the shared CartUtils.importButtonContent.
                    p0.p5_2.l((p5.a_2) P2, null, false, null, null, null, CartUtils.importButtonContent, composer4, 805306368, 510);

                    break;

                } else {

                    composer4.V();

                    break;

                }

            }

            case 2: {

                s0.r_2 composer5 = (s0.r_2) obj;

                int intValue3 = ((Integer) obj2).intValue();

                if (composer5.S(intValue3 & 1, (intValue3 & 3) != 2)) {

                    // The button appears only when q5.j_2.a rejects screenState's String against
                    // "lists" and accepts key against "lists". Every other combination takes the
                    // empty-group branch.
                    if (!q5.j_2.a((String) this.screenState.getValue(), "lists") && q5.j_2.a((String) this.key, "lists")) {

                        composer5.b0(-1381488141);

                        // Enabled only while CartUtils.isLoading on the second state is false.
                        boolean z2 = !CartUtils.isLoading((s0.x0_2) this.second);

                        boolean f13 = composer5.f(this.screenState);

                        s0.x0_2 mutableState = this.searchState;

                        // ListsTabAction is rebuilt when screenState, searchState or first
                        // changes. It also receives third, fourth and callback together with the
                        // fixed argument 4.
                        boolean f14 = f13 | composer5.f(mutableState) | composer5.f(this.first);

                        Object P3 = composer5.P();

                        if (f14 || P3 == s0.n_2.a) {

                            P3 = new ListsTabAction(this.screenState, mutableState, (s0.x0_2) this.first, (s0.x0_2) this.third, (s0.x0_2) this.fourth, (s0.x0_2) this.callback, 4);

                            composer5.m0(P3);

                        }

                        p0.p5_2.l((p5.a_2) P3, null, z2, null, null, null, CartUtils.cardShape, composer5, 805306368, 506);

                        composer5.p(false);

                        break;

                    } else {

                        // Even with nothing to draw, this path opens and closes its own group, so
                        // both outcomes leave the calls balanced.
                        composer5.b0(-1381425676);

                        composer5.p(false);

                        break;

                    }

                } else {

                    composer5.V();

                    break;

                }

            }

            case 3: {

                s0.x0_2 backState = (s0.x0_2) this.first;

                s0.x0_2 selectionState = (s0.x0_2) this.second;

                String label = (String) this.key;

                s0.x0_2 modeState = (s0.x0_2) this.fourth;

                s0.r_2 composer6 = (s0.r_2) obj;

                int intValue4 = ((Integer) obj2).intValue();

                if (composer6.S(intValue4 & 1, (intValue4 & 3) != 2)) {

                    // Branch order matters. A non-empty selectedId wins, so while an id is
                    // selected the mode is ignored. Only otherwise is modeState tested for "list",
                    // and every remaining mode falls through to the title text.
                    if (((ListSelection) selectionState.getValue()).selectedId.length() > 0) {

                        composer6.b0(-98973967);

                        // The selection button gets padding 4 here, while the list-mode button
                        // below uses zero on every side.
                        s.v0_2 padding = androidx.compose.foundation.layout.b_2.a(4, 0.0f, 2);

                        p0.b0_2 colors = p0.c0_2.d(0L, ((p0.d1_2) composer6.j(p0.f1_2.a)).q, composer6, 13);

                        boolean changed = composer6.f(this.screenState) | composer6.f(this.searchState);

                        Object action = composer6.P();

                        if (changed || action == s0.n_2.a) {

                            // NavigationStateAction with tag 7 is rebuilt only when screenState or
                            // searchState changes.
                            action = new NavigationStateAction(this.screenState, this.searchState, 7);

                            composer6.m0(action);

                        }

                        p0.p5_2.l((p5.a_2) action, null, false, null, colors, padding, a1.m_2.d(-369082135, new ListButtonLambda(label, 1), composer6), composer6, 817889280, 366);

                        composer6.p(false);

                        break;

                    } else if (q5.j_2.a((String) modeState.getValue(), "list")) {

                        composer6.b0(-98199153);

                        float zero = 0;

                        s.v0_2 padding = new s.v0_2(zero, zero, zero, zero);

                        p0.b0_2 colors = p0.c0_2.d(0L, ((p0.d1_2) composer6.j(p0.f1_2.a)).q, composer6, 13);

                        boolean changed = composer6.f(backState);

                        Object action = composer6.P();

                        if (changed || action == s0.n_2.a) {

                            // SingleStateAction with tag 9 depends only on backState, so it is the
                            // only input checked.
                            action = new SingleStateAction(backState, 9);

                            composer6.m0(action);

                        }

                        // The button content comes from ShopScreenSlots, built from the items list
                        // and itemsState with tag 1.
                        p0.p5_2.l((p5.a_2) action, null, false, null, colors, padding, a1.m_2.d(-1613222190, new ShopScreenSlots((List) this.third, (s0.x0_2) this.callback, 1), composer6), composer6, 817889280, 366);

                        composer6.p(false);

                        break;

                    } else {

                        composer6.b0(1797984952);

                        // The title is Catalogue when q5.j_2.a accepts "product" and Magasins
                        // otherwise, so every other mode value, including an empty one, shows
                        // Magasins.
                        p0.q8.b(q5.j_2.a((String) modeState.getValue(), "product") ? "Catalogue" : "Magasins", null, 0L, 0L, null, ListComposablesKt.nunitoFamily, 0L, 0L, 0, false, 0, 0, null, composer6, 1572864, 0, 131006);

                        composer6.p(false);

                        break;

                    }

                } else {

                    composer6.V();

                    break;

                }

            }

            case 4: {

                p5.a_2 onResolveAction = (p5.a_2) this.first;

                List conflictingVersions = (List) this.third;

                GroceryRecord record = (GroceryRecord) this.second;

                SettingsState settingsState = (SettingsState) this.fourth;

                s0.r_2 composer7 = (s0.r_2) obj;

                int intValue5 = ((Integer) obj2).intValue();

                if (composer7.S(intValue5 & 1, (intValue5 & 3) != 2)) {

                    s0.x0_2 mutableState23 = this.screenState;

                    boolean f15 = composer7.f(mutableState23);

                    s0.x0_2 mutableState24 = this.searchState;

                    // Six inputs are checked before reuse. The key and callback states are passed
                    // into StoreSelectAction but are not part of that check.
                    boolean f16 = f15 | composer7.f(mutableState24) | composer7.f(onResolveAction) | composer7.h(conflictingVersions) | composer7.h(record) | composer7.h(settingsState);

                    Object P4 = composer7.P();

                    if (f16 || P4 == s0.n_2.a) {

                        P4 = new StoreSelectAction(record, settingsState, conflictingVersions, onResolveAction, mutableState23, mutableState24, (s0.x0_2) this.key, (s0.x0_2) this.callback);

                        composer7.m0(P4);

                    }

                    // The button content is the shared CartUtils.storeButtonContent.
                    p0.p5_2.l((p5.a_2) P4, null, false, null, null, null, CartUtils.storeButtonContent, composer7, 805306368, 510);

                    break;

                } else {

                    composer7.V();

                    break;

                }

            }

            default: {

                SettingsState settingsState = (SettingsState) this.first;

                s0.x0_2 selectionState = (s0.x0_2) this.second;

                s0.x0_2 loadingState = (s0.x0_2) this.third;

                s0.x0_2 progressState = (s0.x0_2) this.fourth;

                s0.x0_2 slowState = (s0.x0_2) this.key;

                s0.x0_2 errorState = (s0.x0_2) this.callback;

                s0.r_2 composer8 = (s0.r_2) obj;

                int intValue6 = ((Integer) obj2).intValue();

                if (composer8.S(intValue6 & 1, (intValue6 & 3) != 2)) {

                    e1.r_2 scrollModifier = a.a_2.F(androidx.compose.foundation.layout.c_2.f(e1.o_2.a, 0.0f, 400, 1), a.a_2.E(composer8), true);

                    // f17 sets the spacing of both the outer node and the inner row below, so
                    // changing it alters both.
                    float f17 = 12;

                    s.r_2 columnPolicy = s.p_2.a(s.h_2.g(f17), e1.c_2.p, composer8, 6);

                    int hashCode2 = Long.hashCode(composer8.T);

                    s0.l1_2 localMap = composer8.l();

                    e1.r_2 materialized = e1.a_2.c(scrollModifier, composer8);

                    d2.i_2 nodeFactory = d2.j_2.b;

                    composer8.f0();

                    if (composer8.S) {

                        composer8.k(nodeFactory);

                    } else {

                        composer8.p0();

                    }

                    // The setters are kept in locals because the inner row node below writes
                    // through the same four.
                    d2.h_2 setPolicy = d2.j_2.f;

                    s0.b_2.w(columnPolicy, setPolicy, composer8);

                    d2.h_2 setLocals = d2.j_2.e;

                    s0.b_2.w(localMap, setLocals, composer8);

                    d2.h_2 setHash = d2.j_2.g;

                    if (composer8.S || !q5.j_2.a(composer8.P(), Integer.valueOf(hashCode2))) {

                        a4.d_2.q(hashCode2, composer8, hashCode2, setHash);

                    }

                    d2.h_2 setModifier = d2.j_2.d;

                    s0.b_2.w(materialized, setModifier, composer8);

                    // The invite dialog is drawn only while inviteHandled is false. Both paths
                    // open a group that the p(false) after this if closes.
                    if (((ListSelection) selectionState.getValue()).inviteHandled) {

                        composer8.b0(-1176170480);

                    } else {

                        composer8.b0(1347530881);

                        // InviteDialogAction with tag 0 is rebuilt when screenState or
                        // settingsState changes.
                        boolean f18 = composer8.f(this.screenState) | composer8.h(settingsState);

                        Object P5 = composer8.P();

                        if (f18 || P5 == s0.n_2.a) {

                            P5 = new InviteDialogAction(settingsState, this.screenState, 0);

                            composer8.m0(P5);

                        }

                        CartUtils.InviteDialogContent(settingsState, (p5.a_2) P5, composer8, 0);

                    }

                    composer8.p(false);

                    p0.q8.b("Le premier accès nécessite une connexion. Vos courses seront ensuite disponibles hors ligne.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer8, 6, 0, 131070);

                    String str2 = (String) this.searchState.getValue();

                    // The field is enabled only while loadingState is false, so its text stays
                    // fixed during loading.
                    boolean z4 = !((Boolean) loadingState.getValue()).booleanValue();

                    t2.q_2 keyboardOptions = new t2.q_2();

                    boolean f19 = composer8.f(this.searchState);

                    Object P6 = composer8.P();

                    // The e0.j_2 object with tag 12 depends only on searchState and is passed as
                    // the second argument of p0.e5_2.a.
                    if (f19 || P6 == s0.n_2.a) {

                        P6 = new e0.j_2(this.searchState, 12);

                        composer8.m0(P6);

                    }

                    p0.e5_2.a(str2, (p5.c_2) P6, null, z4, false, null, CartUtils.connectionFieldLabel, null, null, null, null, false, keyboardOptions, null, null, true, 0, 0, null, null, composer8, 1572864, 12582912, 8241076);

                    // While loading, a nested node is built with the same f0 sequence and shared
                    // setters. Its p(true) closes only that inner node, and the status text that
                    // follows stays inside the loading group.
                    if (((Boolean) loadingState.getValue()).booleanValue()) {

                        composer8.b0(-1175547690);

                        s.b1_2 rowPolicy = s.z0_2.a(s.h_2.g(f17), e1.c_2.n, composer8, 54);

                        int hashCode3 = Long.hashCode(composer8.T);

                        s0.l1_2 rowLocalMap = composer8.l();

                        e1.r_2 rowModifier = e1.a_2.c(e1.o_2.a, composer8);

                        composer8.f0();

                        if (composer8.S) {

                            composer8.k(nodeFactory);

                        } else {

                            composer8.p0();

                        }

                        s0.b_2.w(rowPolicy, setPolicy, composer8);

                        s0.b_2.w(rowLocalMap, setLocals, composer8);

                        if (composer8.S || !q5.j_2.a(composer8.P(), Integer.valueOf(hashCode3))) {

                            a4.d_2.q(hashCode3, composer8, hashCode3, setHash);

                        }

                        s0.b_2.w(rowModifier, setModifier, composer8);

                        p0.k5_2.a(androidx.compose.foundation.layout.c_2.j(e1.o_2.a, 24), 0L, 2, 0L, 0, composer8, 390);

                        String progress = (String) progressState.getValue();

                        Object progressSemantics = composer8.P();

                        if (progressSemantics == s0.n_2.a) {

                            progressSemantics = new a0.a_2(17);

                            composer8.m0(progressSemantics);

                        }

                        p0.q8.b(progress, l2.n_2.a(e1.o_2.a, false, (p5.c_2) progressSemantics), 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer8, 0, 0, 131068);

                        composer8.p(true);

                        // slowState picks between the longer-wait message and the default message;
                        // both are drawn after the inner node closes.
                        p0.q8.b(((Boolean) slowState.getValue()).booleanValue() ? "Cela prend plus de temps que prévu. La connexion est toujours en cours ; gardez l’application ouverte." : "Vos listes et produits se préparent sur cet appareil.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer8, 0, 0, 131070);

                        composer8.p(false);

                    } else {

                        composer8.b0(-1174907664);

                        composer8.p(false);

                    }

                    // Error text appears only when errorState is non-empty, in the same colour as
                    // the error text of case 0.
                    if (((String) errorState.getValue()).length() > 0) {

                        composer8.b0(-1174822383);

                        String message = (String) errorState.getValue();

                        long errorColor = ((p0.d1_2) composer8.j(p0.f1_2.a)).w;

                        Object errorSemantics = composer8.P();

                        if (errorSemantics == s0.n_2.a) {

                            errorSemantics = new a0.a_2(18);

                            composer8.m0(errorSemantics);

                        }

                        p0.q8.b(message, l2.n_2.a(e1.o_2.a, false, (p5.c_2) errorSemantics), errorColor, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer8, 0, 0, 131064);

                    } else {

                        composer8.b0(-1174700336);

                    }

                    // This p(false) closes whichever error group was opened, and the p(true) after
                    // it closes the outer node from the start of this branch.
                    composer8.p(false);

                    composer8.p(true);

                    break;

                } else {

                    composer8.V();

                    break;

                }

            }

        }

        // Every branch breaks out of the switch to reach this single return value.
        return d5.q_2.a;

    }

}
