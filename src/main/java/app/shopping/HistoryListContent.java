/*
 * Builds the shopping-history screen as one scrolling column for the composer. It shows an intro
 * line, an optional limit warning, and a review button when the stored session count exceeds the
 * limit. Below that come a collapsible settings block for recording, the limit and clearing, then
 * a search field and a paged list of sessions. Counts, the clear button and the earlier-purchase
 * lookup read state.sessions, while the rows shown come from the sessions field, cut to the page
 * size from pageState. Each callback is kept in the composer's slot table and rebuilt only when
 * one of its inputs reports a change, and each group opened with b0 is closed with p before the
 * next one begins.
 */
package app.shopping;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.text.DateFormat;
import java.time.Instant;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import o0.d8;
import o0.j8;
import o0.k8;

public final class HistoryListContent implements m5.e_2 {
    public final boolean enabled;
    /**
     * When non-empty, every listed session is expanded and the empty-list message switches to the
     * no-match wording.
     */
    public final String query;
    /**
     * Sessions actually listed; may differ from state.sessions, which drives counts, the clear
     * button and the earlier-purchase search. Its size compared with pageState.h() decides whether
     * the show-more button appears.
     */
    public final ArrayList sessions;
    public final HistoryState state;
    public final r0.d1_2 pageState;
    public final r0.y0_2 expandedState;
    public final r0.y0_2 limitState;
    public final r0.y0_2 limitText;
    public final m5.c_2 onLimitChange;
    /**
     * List of session ids the user has expanded; a row is expanded when its id is contained here.
     */
    public final r0.y0_2 expandedIds;
    public final r0.y0_2 clearRequest;
    public final r0.y0_2 priceField;

    /**
     * Arguments arrive in a different order from the field declarations; each is stored as given.
     */
    public HistoryListContent(HistoryState state, boolean enabled, r0.y0_2 expandedState, r0.y0_2 limitText, m5.c_2 onLimitChange, r0.y0_2 clearRequest, r0.y0_2 priceField, r0.d1_2 pageState, ArrayList sessions, String query, r0.y0_2 limitState, r0.y0_2 expandedIds) {
        this.state = state;
        this.enabled = enabled;
        this.expandedState = expandedState;
        this.limitText = limitText;
        this.onLimitChange = onLimitChange;
        this.clearRequest = clearRequest;
        this.priceField = priceField;
        this.pageState = pageState;
        this.sessions = sessions;
        this.query = query;
        this.limitState = limitState;
        this.expandedIds = expandedIds;
    }

    @Override // m5.e_2
    public final Object d(Object composerArg, Object changedArg) {
        r0.r_2 composer = (r0.r_2) composerArg;
        int changed = (Integer) changedArg;
        d1.h_2 startAlignment = d1.c_2.p;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
            // The outer column fills the width and scrolls, using a scroll state obtained from the
            // composer.
            d1.r_2 scrollModifier = n4.t_2.I(fillMaxWidth, n4.t_2.E(composer), true);
            float spacing = 12;
            s.r_2 columnPolicy = s.p_2.a(s.h_2.g(spacing), startAlignment, composer, 6);
            // Node setup, repeated for the row and each item column below: compute a key hash,
            // read the local map, create or reuse the node, then apply measure policy, locals, key
            // hash and modifier in that order.
            int keyHash = Long.hashCode(composer.T);
            r0.m1_2 localMap = composer.l();
            d1.r_2 columnModifier = d1.a_2.c(scrollModifier, composer);
            c2.k_2.a.getClass();
            c2.i_2 nodeFactory = c2.j_2.b;
            composer.e0();
            // While the S flag is set a new node is created from the factory; otherwise o0()
            // continues with the existing one.
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            c2.h_2 setMeasurePolicy = c2.j_2.f;
            r0.b_2.v(columnPolicy, setMeasurePolicy, composer);
            c2.h_2 setLocalMap = c2.j_2.e;
            r0.b_2.v(localMap, setLocalMap, composer);
            c2.h_2 setKeyHash = c2.j_2.g;
            // The key hash is written only when inserting or when the stored slot differs from it.
            if (composer.S || !n5.j_2.a(composer.P(), keyHash)) {
                b.b_2.p(keyHash, composer, keyHash, setKeyHash);
            }
            c2.h_2 setModifier = c2.j_2.d;
            r0.b_2.v(columnModifier, setModifier, composer);
            r0.p2_2 typographyLocal = k8.a;
            d8.b("Vos courses terminées, synchronisées entre vos appareils.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((j8) composer.j(typographyLocal)).l, composer, 6, 0, 65534);
            HistoryState historyState = state;
            // A null result means no warning; otherwise the warning is shown with an extra
            // sentence saying new sessions are still recorded.
            String warning = ShoppingHistoryCodec.limitWarning(historyState);
            List allSessions = historyState.sessions;
            if (warning == null) {
                composer.b0(-452595489);
                composer.p(false);
            } else {
                composer.b0(-452595488);
                d8.b(warning.concat(" Les nouvelles séances restent enregistrées."), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                composer.p(false);
            }
            int sessionCount = allSessions.size();
            int sessionLimit = historyState.sessionLimit;
            boolean enabled = this.enabled;
            r0.u0_2 emptySlot = r0.n_2.a;
            // The review button appears only when the stored sessions outnumber the limit, e.g. 1
            // 001 sessions with a limit of 1 000; at exactly the limit it is hidden. It is enabled
            // only while the enabled field is false.
            if (sessionCount > sessionLimit) {
                composer.b0(539595520);
                // The remembered action is rebuilt when historyState differs from the one
                // recorded, or on the first pass when the slot is empty.
                boolean stateChanged = composer.h(historyState);
                Object limitAction = composer.P();
                if (stateChanged || limitAction == emptySlot) {
                    limitAction = new c1.b_2(6, historyState, this.limitState);
                    composer.l0(limitAction);
                }
                o0.g5_2.i((m5.a_2) limitAction, null, !enabled, null, null, null, null, HistoryComposables.reviewLimitButtonText, composer, 805306368, 506);
            } else {
                composer.b0(-455011101);
            }
            composer.p(false);
            r0.y0_2 expanded = this.expandedState;
            // Two separate remembered values depend on the same expanded state: the click toggle
            // and the semantics callback for the header.
            boolean expandedChanged = composer.f(expanded);
            Object toggleExpanded = composer.P();
            if (expandedChanged || toggleExpanded == emptySlot) {
                toggleExpanded = new e0.j_2(expanded, 5);
                composer.l0(toggleExpanded);
            }
            m5.a_2 onToggle = (m5.a_2) toggleExpanded;
            boolean expandedSemanticsChanged = composer.f(expanded);
            Object expandedSemantics = composer.P();
            if (expandedSemanticsChanged || expandedSemantics == emptySlot) {
                expandedSemantics = new e0.k_2(expanded, 3);
                composer.l0(expandedSemantics);
            }
            // The header toggles the settings block when clicked and exposes the expanded state
            // through semantics; its content is a SettingsHeaderContent reading the same state.
            o0.g5_2.k(onToggle, k2.m_2.a(fillMaxWidth, false, (m5.c_2) expandedSemantics), false, null, null, null,
                    z0.i_2.d(-576101924, new SettingsHeaderContent(expanded, 0), composer), composer, 805306368, 508);
            boolean settingsExpanded = (Boolean) expanded.getValue();
            d1.o_2 modifierCompanion = d1.o_2.a;
            // The settings block is emitted only while the header state reads true.
            if (settingsExpanded) {
                composer.b0(-451417364);
                d1.i_2 centerVertically = d1.c_2.n;
                s.a1_2 rowPolicy = s.z0_2.a(s.h_2.a, centerVertically, composer, 48);
                int rowKeyHash = Long.hashCode(composer.T);
                r0.m1_2 rowLocalMap = composer.l();
                d1.r_2 rowModifier = d1.a_2.c(fillMaxWidth, composer);
                composer.e0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                r0.b_2.v(rowPolicy, setMeasurePolicy, composer);
                r0.b_2.v(rowLocalMap, setLocalMap, composer);
                if (composer.S || !n5.j_2.a(composer.P(), rowKeyHash)) {
                    b.b_2.p(rowKeyHash, composer, rowKeyHash, setKeyHash);
                }
                r0.b_2.v(rowModifier, setModifier, composer);
                if (!(1.0f > 0.0d)) {
                    t.a_2.a("invalid weight; must be greater than zero");
                }
                // Weight 1 with fill makes the label take the row's remaining width, leaving the
                // switch at the end.
                d8.b("Conserver les prochaines séances", new LayoutWeightElement(1.0f, true), 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131068);
                boolean recordingEnabled = historyState.recordingEnabled;
                // controlsEnabled is the inverse of the enabled field and gates the switch and the
                // clear button.
                boolean controlsEnabled = !enabled;
                Object switchSemantics = composer.P();
                if (switchSemantics == emptySlot) {
                    switchSemantics = new a0.a_2(10);
                    composer.l0(switchSemantics);
                }
                d1.r_2 switchModifier = k2.m_2.a(modifierCompanion, false, (m5.c_2) switchSemantics);
                m5.c_2 onChange = onLimitChange;
                // Both dependencies are checked with a non-short-circuit or, so each is recorded
                // in the composer on every pass.
                boolean switchDeps = composer.f(onChange) | composer.h(historyState);
                Object onCheckedChange = composer.P();
                if (switchDeps || onCheckedChange == emptySlot) {
                    onCheckedChange = new HistoryCallbacks(1, onChange, historyState);
                    composer.l0(onCheckedChange);
                }
                androidx.compose.material3.a_2.a(recordingEnabled, (m5.c_2) onCheckedChange, switchModifier, controlsEnabled, null, composer, 0, 104);
                composer.p(true);
                d8.b("Désactiver conserve l’historique existant. La limite déclenche un avertissement. Aucune séance n’est supprimée sans votre confirmation.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((j8) composer.j(typographyLocal)).l, composer, 6, 0, 65534);
                r0.y0_2 limitInput = this.limitText;
                String limitValue = (String) limitInput.getValue();
                z.n0_2 keyboardOptions = new z.n0_2(3, 123);
                q5.b_2 validRange = new q5.d_2();
                // The limit is valid only when the text parses to an integer between 1 and
                // validRange.e inclusive; "0", an empty string or letters all set the error flag
                // on the field.
                Integer parsedLimit = t5.m_2.Y((String) limitInput.getValue());
                boolean limitValid;
                if (parsedLimit != null) {
                    int limit = parsedLimit;
                    if (1 <= limit && limit <= validRange.e) {
                        limitValid = true;
                    } else {
                        limitValid = false;
                    }
                } else {
                    limitValid = false;
                }
                boolean limitError = !limitValid;
                boolean limitInputChanged = composer.f(limitInput);
                Object onLimitInput = composer.P();
                if (limitInputChanged || onLimitInput == emptySlot) {
                    onLimitInput = new e0.k_2(limitInput, 4);
                    composer.l0(onLimitInput);
                }
                o0.z4_2.a(limitValue, (m5.c_2) onLimitInput, fillMaxWidth, false, false, null, HistoryComposables.limitFieldLabel, null, null, limitError, null, keyboardOptions, null, true, 0, 0,
                        null, null, composer, 1573248, 12779520, 8216504);
                // The apply button needs a valid limit and unlocked controls.
                boolean applyEnabled;
                // Same parse and range check as above, but forced false whenever the enabled field
                // is true, so the apply button needs both conditions.
                if (!enabled) {
                    q5.b_2 applyRange = new q5.d_2();
                    Integer parsedApplyLimit = t5.m_2.Y((String) limitInput.getValue());
                    if (parsedApplyLimit != null) {
                        int limit = parsedApplyLimit;
                        if (1 <= limit && limit <= applyRange.e) {
                            applyEnabled = true;
                        } else {
                            applyEnabled = false;
                        }
                    } else {
                        applyEnabled = false;
                    }
                } else {
                    applyEnabled = false;
                }
                // The apply action captures the callback, the state and the text holder, so a
                // change in any of the three rebuilds it.
                boolean applyDeps = composer.f(onChange) | composer.h(historyState) | composer.f(limitInput);
                Object applyLimit = composer.P();
                if (applyDeps || applyLimit == emptySlot) {
                    applyLimit = new ApplyLimitAction(onChange, historyState, limitInput, 0);
                    composer.l0(applyLimit);
                }
                o0.g5_2.i((m5.a_2) applyLimit, fillMaxWidth, applyEnabled, null, null, null, null, HistoryComposables.applyLimitButtonText, composer, 805306416, 504);
                d8.b("1 000 séances par défaut. Aucune expiration par date ni limite de taille de l’historique.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((j8) composer.j(typographyLocal)).l, composer, 6, 0, 65534);
                // The clear button appears only when state.sessions has entries.
                if (!allSessions.isEmpty()) {
                    composer.b0(539693543);
                    r0.y0_2 clear = clearRequest;
                    boolean clearChanged = composer.f(clear);
                    Object requestClear = composer.P();
                    if (clearChanged || requestClear == emptySlot) {
                        requestClear = new e0.j_2(clear, 6);
                        composer.l0(requestClear);
                    }
                    o0.g5_2.k((m5.a_2) requestClear, null, controlsEnabled, null, null, null, HistoryComposables.clearHistoryButtonText, composer, 805306368, 506);
                    composer.p(false);
                } else {
                    composer.b0(-455011101);
                    composer.p(false);
                }
                o0.g5_2.f(null, 0.0f, 0L, composer, 0, 7);
            } else {
                composer.b0(-455011101);
            }
            composer.p(false);
            // The notice shows whenever recording is off, whether or not the settings block is
            // expanded.
            if (!historyState.recordingEnabled) {
                composer.b0(539704829);
                d8.b("L’enregistrement des prochaines séances est désactivé.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
                composer.b0(-455011101);
            }
            composer.p(false);
            boolean noSessions = allSessions.isEmpty();
            r0.d1_2 page = this.pageState;
            // The search field appears only when state.sessions is non-empty; its callback
            // receives both the field and the page state and is rebuilt if either changes.
            if (!noSessions) {
                composer.b0(-448876077);
                r0.y0_2 searchInput = priceField;
                String searchValue = (String) searchInput.getValue();
                boolean searchDeps = composer.f(searchInput) | composer.f(page);
                Object onSearchChange = composer.P();
                if (searchDeps || onSearchChange == emptySlot) {
                    onSearchChange = new HistoryCallbacks(searchInput, page, 2);
                    composer.l0(onSearchChange);
                }
                o0.z4_2.a(searchValue, (m5.c_2) onSearchChange, fillMaxWidth, false, false, null, HistoryComposables.searchFieldLabel, HistoryComposables.searchFieldPlaceholder, null, false, null, null, null, true,
                        0, 0, null, null, composer, 102236544, 12582912, 8257208);
            } else {
                composer.b0(-455011101);
            }
            composer.p(false);
            // This group wraps the whole session loop and is closed after it.
            composer.b0(539728012);
            // The loop reads this.query on every pass and keeps it in searchQuery after the last
            // one, where the empty-list message uses it.
            int visibleCount = page.h();
            ArrayList sessionList = this.sessions;
            Iterator sessionIterator = b5.m_2.t0(visibleCount, sessionList).iterator();
            String searchQuery;
            while (true) {
                boolean hasNext = sessionIterator.hasNext();
                searchQuery = this.query;
                if (!hasNext) {
                    break;
                }
                ShoppingSession session = (ShoppingSession) sessionIterator.next();
                int queryLength = searchQuery.length();
                r0.o2_2 expandedIdsState = expandedIds;
                // While searching, every session is shown expanded.
                boolean sessionExpanded;
                // A session is expanded when any search text is present or its id is in
                // expandedIds; with a query such as "lait", every row is open regardless of the
                // list.
                if (queryLength > 0 || ((List) expandedIdsState.getValue()).contains(session.id)) {
                    sessionExpanded = true;
                } else {
                    sessionExpanded = false;
                }
                float defaultElevation = o0.h2_2.a;
                o0.g2_2 itemColors = o0.h2_2.a(k1.r_2.f, composer, 510);
                // The click toggle is rebuilt when expandedIds or the session changes; the
                // semantics below depend only on the expanded flag.
                boolean clickDeps = composer.f(expandedIdsState) | composer.h(session);
                Object toggleSession = composer.P();
                if (clickDeps || toggleSession == emptySlot) {
                    toggleSession = new c1.b_2(7, session, expandedIdsState);
                    composer.l0(toggleSession);
                }
                d1.r_2 clickableModifier = androidx.compose.foundation.a_2.c(modifierCompanion, null, null, (m5.a_2) toggleSession, 15);
                boolean expandedFlagChanged = composer.g(sessionExpanded);
                Object sessionSemantics = composer.P();
                if (expandedFlagChanged || sessionSemantics == emptySlot) {
                    sessionSemantics = new ExpandedSemantics(1, sessionExpanded);
                    composer.l0(sessionSemantics);
                }
                d1.r_2 itemModifier = k2.m_2.a(clickableModifier, false, (m5.c_2) sessionSemantics);
                // The list item gets three content lambdas: two SessionRowText variants and an
                // indicator built from the expanded flag.
                o0.n2_2.a(z0.i_2.d(1907007842, new SessionRowText(session, 0), composer), itemModifier, z0.i_2.d(-70190401, new SessionRowText(session, 1), composer),
                        HistoryComposables.sessionLeadingContent, z0.i_2.d(-1388322563, new ExpandIndicator(sessionExpanded), composer), itemColors, 0.0f, 0.0f, composer, 224262, 388);
                // Expanded sessions list each item as a small column with name, quantity and
                // price, and the earlier-purchase line.
                if (sessionExpanded) {
                    composer.b0(-417275488);
                    Iterable items = session.items;
                    long completedAt = session.completedAt;
                    for (SessionItem item : (Iterable<SessionItem>) items) {
                        d1.r_2 itemPadding = androidx.compose.foundation.layout.b_2.j(modifierCompanion, 16, 0.0f, 0.0f, spacing, 6);
                        s.r_2 itemPolicy = s.p_2.a(s.h_2.g(4), startAlignment, composer, 6);
                        int itemKeyHash = Long.hashCode(composer.T);
                        r0.m1_2 itemLocalMap = composer.l();
                        d1.r_2 itemColumnModifier = d1.a_2.c(itemPadding, composer);
                        c2.k_2.a.getClass();
                        c2.i_2 itemFactory = c2.j_2.b;
                        composer.e0();
                        if (composer.S) {
                            composer.k(itemFactory);
                        } else {
                            composer.o0();
                        }
                        r0.b_2.v(itemPolicy, c2.j_2.f, composer);
                        r0.b_2.v(itemLocalMap, c2.j_2.e, composer);
                        c2.h_2 setItemKeyHash = c2.j_2.g;
                        if (composer.S || !n5.j_2.a(composer.P(), itemKeyHash)) {
                            b.b_2.p(itemKeyHash, composer, itemKeyHash, setItemKeyHash);
                        }
                        r0.b_2.v(itemColumnModifier, c2.j_2.d, composer);
                        String itemName = item.name;
                        r0.p2_2 itemTypography = k8.a;
                        d8.b(itemName, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((j8) composer.j(itemTypography)).i, composer, 0, 0, 65534);
                        // Quantity and price are formatted separately and joined by a space.
                        d8.b(ItemFormat.formatQuantity(item.quantity) + " " + ItemFormat.formatPrice(item.price), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 131070);
                        String productKey = item.productKey;
                        // First earlier session that contains the same product.
                        Iterator previousIterator = allSessions.iterator();
                        Object previous;
                        search: while (true) {
                            if (!previousIterator.hasNext()) {
                                previous = null;
                                break;
                            }
                            previous = previousIterator.next();
                            ShoppingSession candidate = (ShoppingSession) previous;
                            // Equal or later timestamps are skipped, so the current session and
                            // any completed in the same millisecond never count as earlier.
                            if (candidate.completedAt >= completedAt) {
                                continue;
                            }
                            List candidateItems = candidate.items;
                            if (candidateItems.isEmpty()) {
                                continue;
                            }
                            Iterator candidateIterator = candidateItems.iterator();
                            // Walks the candidate's items; running out resumes the outer search
                            // with the next session, and a productKey match falls through to the
                            // break.
                            do {
                                if (!candidateIterator.hasNext()) {
                                    continue search;
                                }
                            } while (!((SessionItem) candidateIterator.next()).productKey.equals(productKey));
                            break;
                        }
                        ShoppingSession previousSession = (ShoppingSession) previous;
                        String previousText;
                        if (previousSession != null) {
                            long previousAt = previousSession.completedAt;
                            // Date style 2 and time style 3 are DateFormat.MEDIUM and
                            // DateFormat.SHORT, formatted for the French locale.
                            String previousDate = DateFormat.getDateTimeInstance(2, 3, Locale.FRANCE).format(new Date(previousAt));
                            ChronoUnit unit = ChronoUnit.DAYS;
                            // Days are counted between calendar dates in the system zone, not
                            // between instants: 23:00 one day and 01:00 the next give 1, and
                            // same-day purchases give 0. The plural "s" is added only when the
                            // count is above 1.
                            previousText = "Achat précédent : " + previousDate + " · "
                                    + unit.between(Instant.ofEpochMilli(previousAt).atZone(ZoneId.systemDefault())
                                    .toLocalDate(),
                                    Instant.ofEpochMilli(completedAt).atZone(ZoneId.systemDefault()).toLocalDate()) + " jour"
                                    + (unit.between(Instant.ofEpochMilli(previousAt).atZone(ZoneId.systemDefault())
                                    .toLocalDate(),
                                    Instant.ofEpochMilli(completedAt).atZone(ZoneId.systemDefault()).toLocalDate()) > 1L ? "s"
                                    : "") + " entre les achats";
                        } else {
                            previousText = "Aucun achat précédent dans l’historique conservé";
                        }
                        d8.b(previousText, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((j8) composer.j(itemTypography)).l, composer, 0, 0, 65534);
                        // Closes the item column node opened for this item.
                        composer.p(true);
                    }
                } else {
                    composer.b0(-425537918);
                }
                // Closes the group opened for the expanded or collapsed branch of this session.
                composer.p(false);
                o0.g5_2.f(null, 0.0f, 0L, composer, 0, 7);
            }
            composer.p(false);
            // The show-more button appears only while the sessions list is longer than the page
            // count from pageState.
            if (sessionList.size() > page.h()) {
                composer.b0(539821853);
                boolean pageChanged = composer.f(page);
                Object showMore = composer.P();
                if (pageChanged || showMore == emptySlot) {
                    showMore = new a1.c_2(10, page);
                    composer.l0(showMore);
                }
                o0.g5_2.k((m5.a_2) showMore, null, false, null, null, null, HistoryComposables.showMoreButtonText, composer, 805306368, 510);
            } else {
                composer.b0(-455011101);
            }
            composer.p(false);
            // The empty message's wording depends on whether a search is active.
            if (sessionList.isEmpty()) {
                composer.b0(539828003);
                d8.b(searchQuery.length() > 0 ? "Aucune séance ne correspond à votre recherche."
                        : "Aucune séance enregistrée. Les prochaines courses terminées apparaîtront ici si l’enregistrement est activé.",
                        null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
                composer.b0(-455011101);
            }
            composer.p(false);
            // Closes the outer column node opened at the top of the body.
            composer.p(true);
        } else {
            composer.V();
        }
        return a5.o_2.a;
    }
}
