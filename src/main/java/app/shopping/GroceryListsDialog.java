/*
 * Builds the body of a grocery-list dialog as a column whose content is chosen by the string held
 * in `mode`: a name (and, for "profile", handle) form, a join-by-code form, a leave notice, an
 * overview of all lists with invitations, or a share screen that searches handles and makes invite
 * links. The `s0.x0_2` holders are read while building and also handed to every action object, so
 * the dialog's sections share one set of values. Each action is cached through
 * `composer.P()`/`m0()` and rebuilt only when its checked inputs change or the slot holds the
 * empty marker. In every mode the text in `pendingList` is shown last when it is non-empty.
 */
package app.shopping;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import p0.x8;

/**
 * Captures everything one build of the dialog needs; `f` reads these fields and passes most of
 * them on to the action objects it creates.
 */
public final class GroceryListsDialog implements p5.e_2 {
    /**
     * Items are cast to `JSONObject` and read with `getString("ID")` and `getInt("Members")`, so
     * each entry must be a `JSONObject` with those keys or the build throws.
     */
    public final ArrayList lists;
    /**
     * Holds the mode string that picks the section; it is cast to `String` and switched on, so it
     * must never hold null.
     */
    public final s0.x0_2 mode;
    public final s0.x0_2 listName;
    public final s0.x0_2 handle;
    /**
     * The current list; the "lists" section reads its "Name" and "Members" keys, and the leave
     * action receives it.
     */
    public final JSONObject list;
    /**
     * Only its optional "Invitations" array is read, in the "lists" section.
     */
    public final JSONObject user;
    public final y5.w_2 session;
    public final GroceryRepository repository;
    public final p5.a_2 onAction;
    public final ListSharingState selectedList;
    public final e2.n1_2 clipboard;
    /**
     * Despite its name, it is read as a `Boolean` when enabling the invite button and is passed to
     * `ListDefaults.isLoading` everywhere else.
     */
    public final s0.x0_2 userId;
    /**
     * Holds a `String` that is shown under every section when non-empty; almost every action
     * object receives it.
     */
    public final s0.x0_2 pendingList;
    /**
     * Holds the invite code as a `String`; it feeds the join field, and when non-empty it makes
     * the share section show a link.
     */
    public final s0.x0_2 inviteCode;
    /**
     * Holds a `JSONObject` or null; when set, the join section shows an invitation sentence built
     * from it.
     */
    public final s0.x0_2 pendingInvite;

    /**
     * Stores the references only; the holders stay shared with the caller, so later changes to
     * them are seen on the next call to `f`.
     */
    public GroceryListsDialog(ArrayList lists, s0.x0_2 mode, s0.x0_2 listName, s0.x0_2 handle, JSONObject list,
            JSONObject user, y5.w_2 session, GroceryRepository repository, p5.a_2 onAction,
            ListSharingState selectedList, e2.n1_2 clipboard, s0.x0_2 userId, s0.x0_2 pendingList,
            s0.x0_2 inviteCode, s0.x0_2 pendingInvite) {
        this.lists = lists;
        this.mode = mode;
        this.listName = listName;
        this.handle = handle;
        this.list = list;
        this.user = user;
        this.session = session;
        this.repository = repository;
        this.onAction = onAction;
        this.selectedList = selectedList;
        this.clipboard = clipboard;
        this.userId = userId;
        this.pendingList = pendingList;
        this.inviteCode = inviteCode;
        this.pendingInvite = pendingInvite;
    }

    /**
     * Builds the whole dialog body for one pass, then returns `d5.q_2.a` on every normal path.
     * `composerArg` must be an `s0.r_2` and `changedArg` an `Integer`; otherwise the casts throw
     * `ClassCastException`, which the catch rethrows unchanged.
     */
    @Override
    public final Object f(Object composerArg, Object changedArg) {
        // Everything runs inside the try, so a `JSONException` from a missing key in any JSON
        // object escapes to the caller as it is.
        try {
            s0.r_2 composer = (s0.r_2) composerArg;
            int changed = (Integer) changedArg;
            // The second argument is true unless the two low bits of `changed` equal 2: a value of
            // 2 or 6 gives false, while 0, 1 or 3 give true. When `S` returns false, only
            // `composer.V()` in the else branch runs.
            if (composer.S(changed & 1, (changed & 3) != 2)) {
                FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                e1.r_2 columnModifier = a.a_2.F(fillWidth, a.a_2.E(composer), true);
                // The same 8 is used for the gap between column children and for the top padding
                // of the list title, so changing it moves both.
                float spacing = 8;
                s.r_2 columnPolicy = s.p_2.a(s.h_2.g(spacing), e1.c_2.p, composer, 6);
                // `Long.hashCode` folds the two halves of the long together as `(int)(v ^ (v >>>
                // 32))`; for example 0x100000001 gives 1 ^ 1 = 0.
                int compositeKey = Long.hashCode(composer.T);
                s0.l1_2 localMap = composer.l();
                e1.r_2 materialized = e1.a_2.c(columnModifier, composer);
                d2.i_2 nodeFactory = d2.j_2.b;
                composer.f0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.p0();
                }
                s0.b_2.w(columnPolicy, d2.j_2.f, composer);
                s0.b_2.w(localMap, d2.j_2.e, composer);
                d2.h_2 setCompositeKey = d2.j_2.g;
                // The key is written again when `composer.S` is set or when the value from `P()`
                // does not match `compositeKey` under `q5.j_2.a`.
                if (composer.S || !q5.j_2.a(composer.P(), compositeKey)) {
                    a4.d_2.q(compositeKey, composer, compositeKey, setCompositeKey);
                }
                s0.b_2.w(materialized, d2.j_2.d, composer);
                s0.x0_2 mode = this.mode;
                // The mode is read once for the switch, while the checks inside a case read
                // `mode.getValue()` again, so both must agree during a pass.
                String currentMode = (String) mode.getValue();
                e1.o_2 modifierCompanion = e1.o_2.a;
                s0.x0_2 listName = this.listName;
                s0.x0_2 handle = this.handle;
                JSONObject list = this.list;
                y5.w_2 session = this.session;
                GroceryRepository repository = this.repository;
                p5.a_2 onAction = this.onAction;
                ListSharingState selectedList = this.selectedList;
                s0.x0_2 userId = this.userId;
                s0.x0_2 pendingList = this.pendingList;
                s0.x0_2 inviteCode = this.inviteCode;
                s0.x0_2 pendingInvite = this.pendingInvite;
                s0.t0_2 empty = s0.n_2.a;
                // A Java switch on a null `String` throws `NullPointerException`, so `mode` must
                // always hold a string. Any text that matches no case goes to `default`.
                switch (currentMode) {
                    case "profile":
                    // "profile" and "new" share one form; only "profile" adds the handle field and
                    // the stricter submit rule.
                    case "new": {
                        // Each `b0` call here, with its own constant, is matched by a `p(false)`
                        // on every path through its branch. A new branch must keep that pairing,
                        // or the pairs that follow no longer line up.
                        composer.b0(575491842);
                        String nameValue = (String) listName.getValue();
                        boolean nameChanged = composer.f(listName);
                        Object nameSetter = composer.P();
                        // This pattern repeats throughout: reuse the cached object unless a
                        // checked input changed or the slot holds the `empty` marker. Here the
                        // setter is rebuilt only when `listName` itself changes.
                        if (nameChanged || nameSetter == empty) {
                            nameSetter = new e0.j_2(listName, 6);
                            composer.m0(nameSetter);
                        }
                        p0.e5_2.a(nameValue, (p5.c_2) nameSetter, fillWidth, false, false, null,
                                a1.m_2.d(1288898050, new t0_2(mode, 2), composer), null, null, null, null, false,
                                null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464);
                        // The handle field appears only in profile mode, and the empty `b0`/`p`
                        // pair on the other path keeps both paths balanced.
                        if (q5.j_2.a((String) mode.getValue(), "profile")) {
                            composer.b0(-951261017);
                            String handleValue = (String) handle.getValue();
                            boolean handleChanged = composer.f(handle);
                            Object handleSetter = composer.P();
                            if (handleChanged || handleSetter == empty) {
                                handleSetter = new e0.j_2(handle, 7);
                                composer.m0(handleSetter);
                            }
                            p0.e5_2.a(handleValue, (p5.c_2) handleSetter, fillWidth, false, false, null,
                                    ListDefaults.profileHandleLabel, null, null, ListDefaults.profileHandleTrailingIcon,
                                    ListDefaults.profileHandleSupportingText, false, null, null, null, true, 0, 0,
                                    null, null, composer, 1573248, 12583302, 8252344);
                        } else {
                            composer.b0(575987067);
                        }
                        composer.p(false);
                        // A profile also needs a valid handle; a new list only needs a name.
                        boolean canSubmit = false;
                        // Both modes require `isLoading(userId)` to be false and the name to fail
                        // the `w5.f_2.D` test; only profile then also checks the handle.
                        if (!ListDefaults.isLoading(userId) && !w5.f_2.D((String) listName.getValue())) {
                            if (q5.j_2.a((String) mode.getValue(), "profile")) {
                                // A handle must be 3 to 32 characters long, start with a lowercase
                                // letter, and contain only lowercase letters, digits, '_' or '-'.
                                // For example, "bob_1" passes, while "ab" (too short), "1bob"
                                // (starts with a digit) and "Bob" (uppercase) fail.
                                Pattern pattern = Pattern.compile("[a-z][a-z0-9_-]{2,31}");
                                canSubmit = pattern.matcher((String) handle.getValue()).matches();
                            } else {
                                canSubmit = true;
                            }
                        }
                        // The non-short-circuit `|` makes every check run on each pass, whatever
                        // the earlier results were.
                        boolean submitChanged = composer.h(session) | composer.f(mode) | composer.h(repository)
                                | composer.f(listName) | composer.f(handle) | composer.f(onAction);
                        Object submit = composer.P();
                        if (submitChanged || submit == empty) {
                            submit = new e1_2(repository, onAction, mode, listName, handle, session, userId,
                                    pendingList);
                            composer.m0(submit);
                        }
                        // The button's enabled state is `canSubmit`, so it reflects the name, the
                        // handle and loading on each pass.
                        p0.p5_2.b((p5.a_2) submit, null, canSubmit, null, null, null, null, null,
                                a1.m_2.d(-1450922792, new b1_2(mode, 1), composer), composer, 805306368, 506);
                        composer.p(false);
                        break;
                    }
                    // The join form takes a code; `pendingInvite` holds the invitation details to
                    // show for it.
                    case "join": {
                        composer.b0(579481170);
                        String code = (String) inviteCode.getValue();
                        Object codeSetter = composer.P();
                        // This setter is checked only against the `empty` marker, so it is built
                        // once and then always writes to the same `inviteCode` and `pendingInvite`
                        // holders.
                        if (codeSetter == empty) {
                            codeSetter = new b5.s_2(inviteCode, pendingInvite, 3);
                            composer.m0(codeSetter);
                        }
                        p0.e5_2.a(code, (p5.c_2) codeSetter, null, false, false, null, ListDefaults.joinCodeLabel,
                                null, null, null, null, false, null, null, null, false, 0, 0, null, null, composer,
                                1572912, 0, 8388540);
                        JSONObject invite = (JSONObject) pendingInvite.getValue();
                        if (invite == null) {
                            composer.b0(579612454);
                        } else {
                            composer.b0(579612455);
                            // Uses the lowercase keys "inviter", "handle" and "listName"; a
                            // missing key throws `JSONException`. For example, inviter "A", handle
                            // "b" and list "C" give "A (@b) vous invite à « C »."
                            p0.q8.b(invite.getString("inviter") + " (@" + invite.getString("handle")
                                    + ") vous invite \u00e0 \u00ab " + invite.getString("listName") + " \u00bb.",
                                    null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                        }
                        composer.p(false);
                        // Joining needs loading off and the code to fail the `w5.f_2.D` test;
                        // `pendingInvite` does not affect whether the button is enabled.
                        boolean canJoin = !ListDefaults.isLoading(userId) && !w5.f_2.D((String) inviteCode.getValue());
                        boolean joinChanged = composer.h(session) | composer.h(repository) | composer.f(onAction);
                        Object join = composer.P();
                        if (joinChanged || join == empty) {
                            join = new o0_2(repository, inviteCode, pendingInvite, onAction, session, userId,
                                    pendingList);
                            composer.m0(join);
                        }
                        p0.p5_2.b((p5.a_2) join, null, canJoin, null, null, null, null, null,
                                a1.m_2.d(351213078, new b1_2(pendingInvite, 2), composer), composer, 805306368, 506);
                        composer.p(false);
                        break;
                    }
                    // A fixed notice, then one button whose action gets both the selected list
                    // state and the current list object.
                    case "leave": {
                        composer.b0(580237415);
                        p0.q8.b("Vous garderez une copie priv\u00e9e de la liste, de ses produits et de son historique. Les autres membres conserveront leur liste.",
                                null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                        // The only condition here is loading; there is no check on membership
                        // count in this section.
                        boolean canLeave = !ListDefaults.isLoading(userId);
                        boolean leaveChanged = composer.h(session) | composer.h(repository) | composer.f(onAction)
                                | composer.h(selectedList) | composer.h(list);
                        Object leave = composer.P();
                        if (leaveChanged || leave == empty) {
                            leave = new o0_2(repository, selectedList, list, onAction, session, userId, pendingList);
                            composer.m0(leave);
                        }
                        p0.p5_2.b((p5.a_2) leave, null, canLeave, null, null, null, null, null,
                                ListDefaults.leaveButtonContent, composer, 805306368, 506);
                        composer.p(false);
                        break;
                    }
                    // The overview section: a row for each list, three action rows, the current
                    // list's title, the user's invitations, and a leave option for shared lists.
                    case "lists": {
                        composer.b0(573489118);
                        // This `b0` wraps only the per-list rows and is closed right after the
                        // loop, while the outer one from the line above is closed at the end of
                        // the section.
                        composer.b0(-951331807);
                        ArrayList lists = this.lists;
                        int size = lists.size();
                        int index = 0;
                        while (index < size) {
                            JSONObject item = (JSONObject) lists.get(index);
                            index++;
                            // A row is marked selected from the `q5.j_2.a` result for the item's
                            // "ID" and `selectedList.listId`. That flag drives both the row colour
                            // and the selection state passed to the modifier.
                            boolean selected = q5.j_2.a(item.getString("ID"), selectedList.listId);
                            int members = item.getInt("Members");
                            long containerColor;
                            // Selected rows take field `h` of the value read through
                            // `composer.j(p0.f1_2.a)`; other rows use `l1.r_2.k`. Each path still
                            // closes its own `b0`/`p` pair.
                            if (selected) {
                                composer.b0(2041458039);
                                containerColor = ((p0.d1_2) composer.j(p0.f1_2.a)).h;
                                composer.p(false);
                            } else {
                                composer.b0(2041459920);
                                composer.p(false);
                                containerColor = l1.r_2.k;
                            }
                            p0.l2_2 itemColors = p0.m2_2.a(containerColor, composer, 510);
                            // Every row is disabled while `isLoading(userId)` is true, so no
                            // selection can start while another action is running.
                            boolean enabled = !ListDefaults.isLoading(userId);
                            l2.i_2 role = new l2.i_2(3);
                            // The row action is rebuilt when the item object itself changes, so
                            // each row keeps an action tied to its own item.
                            boolean itemChanged = composer.h(session) | composer.h(repository) | composer.f(onAction)
                                    | composer.h(item);
                            Object select = composer.P();
                            if (itemChanged || select == empty) {
                                select = new d1_2(item, repository, onAction, session, userId, pendingList);
                                composer.m0(select);
                            }
                            e1.r_2 itemModifier = androidx.compose.foundation.selection.b_2.b(fillWidth, selected,
                                    enabled, role, (p5.a_2) select, 8);
                            p0.s2_2.a(a1.m_2.d(-1396333817, new h1_2(item, 0), composer), itemModifier,
                                    a1.m_2.d(1758899172, new j1_2(members, 0), composer),
                                    a1.m_2.d(-52668029, new j1_2(members, 1), composer),
                                    a1.m_2.d(-1864235230, new k1_2(0, selected), composer), itemColors, 0.0F, 0.0F,
                                    composer, 224262, 388);
                        }
                        composer.p(false);
                        p0.p5_2.f(null, 0.0F, 0L, composer, 0, 7);
                        r1.g_2 addIcon = o4.b0_2.o();
                        boolean newChanged = composer.f(mode) | composer.f(listName) | composer.f(handle);
                        Object openNew = composer.P();
                        if (newChanged || openNew == empty) {
                            // The four `l1_2` actions in this section differ only in their final
                            // argument (0 new, 1 join, 2 share, 3 leave) and share the same check
                            // on `mode`, `listName` and `handle`.
                            openNew = new l1_2(mode, listName, handle, pendingList, inviteCode, pendingInvite, 0);
                            composer.m0(openNew);
                        }
                        ListDefaults.MessageRow("Nouvelle liste", addIcon, (p5.a_2) openNew, composer, 6);
                        // The mail icon is built once and cached.
                        r1.g_2 mailIcon = a.a_2.e;
                        // The check and the write back to `a.a_2.e` mean the path is built on the
                        // first pass that reaches here, and later passes reuse the stored icon.
                        if (mailIcon == null) {
                            r1.e_2 builder = new r1.e_2("Outlined.MailOutline", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                    false, 96);
                            l1.l0 fill = new l1.l0(l1.r_2.b);
                            r1.h_2 path = new r1.h_2();
                            path.h(20.0F, 4.0F);
                            path.f(4.0F, 4.0F);
                            path.c(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                            path.f(2.0F, 18.0F);
                            path.c(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            path.e(16.0F);
                            path.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.f(22.0F, 6.0F);
                            path.c(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            path.a();
                            path.h(20.0F, 18.0F);
                            path.f(4.0F, 18.0F);
                            path.f(4.0F, 8.0F);
                            path.g(8.0F, 5.0F);
                            path.g(8.0F, -5.0F);
                            path.l(10.0F);
                            path.a();
                            path.h(12.0F, 11.0F);
                            path.f(4.0F, 6.0F);
                            path.e(16.0F);
                            path.g(-8.0F, 5.0F);
                            path.a();
                            // The finished path is added with the fill colour, and `builder.b()`
                            // produces the icon that is then stored in the static field.
                            r1.e_2.a(builder, path.a, fill);
                            mailIcon = builder.b();
                            a.a_2.e = mailIcon;
                        }
                        boolean joinChanged = composer.f(mode) | composer.f(listName) | composer.f(handle);
                        Object openJoin = composer.P();
                        if (joinChanged || openJoin == empty) {
                            openJoin = new l1_2(mode, listName, handle, pendingList, inviteCode, pendingInvite, 1);
                            composer.m0(openJoin);
                        }
                        ListDefaults.MessageRow("Rejoindre une liste", mailIcon, (p5.a_2) openJoin, composer, 6);
                        // The current list's "Name" is shown in the title style, with 8 units of
                        // top padding taken from `spacing`.
                        String name = list.getString("Name");
                        o2.m0 titleStyle = ((p0.w8) composer.j(x8.a)).i;
                        p0.q8.b(name,
                                androidx.compose.foundation.layout.b_2.j(modifierCompanion, 0.0F, spacing, 0.0F, 0.0F, 13),
                                0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 65532);
                        r1.g_2 shareIcon = s5.a_2.t();
                        boolean shareChanged = composer.f(mode) | composer.f(listName) | composer.f(handle);
                        Object openShare = composer.P();
                        if (shareChanged || openShare == empty) {
                            openShare = new l1_2(mode, listName, handle, pendingList, inviteCode, pendingInvite, 2);
                            composer.m0(openShare);
                        }
                        ListDefaults.MessageRow("Partager", shareIcon, (p5.a_2) openShare, composer, 6);
                        ArrayList invitations = null;
                        // `optJSONArray` gives null when "Invitations" is missing or is not an
                        // array, so that case shows no invitations rather than throwing.
                        JSONArray array = user.optJSONArray("Invitations");
                        if (array != null) {
                            invitations = ListDefaults.toJsonObjectList(array);
                        }
                        if (invitations == null) {
                            composer.b0(574950488);
                            composer.p(false);
                        } else {
                            composer.b0(574950489);
                            int count = invitations.size();
                            int i = 0;
                            while (i < count) {
                                JSONObject invitation = (JSONObject) invitations.get(i);
                                i++;
                                // These invitations use capitalised keys ("Inviter", "Handle",
                                // "ListName"), unlike the lowercase keys of `pendingInvite` in the
                                // join section; both must match their source data.
                                p0.q8.b(invitation.getString("Inviter") + " (@" + invitation.getString("Handle")
                                        + ") vous invite \u00e0 \u00ab " + invitation.getString("ListName")
                                        + " \u00bb.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null,
                                        composer, 0, 0, 131070);
                                // Each accept button is disabled while loading, and its action is
                                // rebuilt per invitation object.
                                boolean canAccept = !ListDefaults.isLoading(userId);
                                boolean acceptChanged = composer.h(session) | composer.h(repository)
                                        | composer.f(onAction) | composer.h(invitation);
                                Object accept = composer.P();
                                if (acceptChanged || accept == empty) {
                                    accept = new d1_2(repository, invitation, onAction, session, userId, pendingList);
                                    composer.m0(accept);
                                }
                                p0.p5_2.l((p5.a_2) accept, null, canAccept, null, null, null,
                                        ListDefaults.acceptInvitationContent, composer, 805306368, 506);
                            }
                            composer.p(false);
                        }
                        // The leave option appears only when the list has more than one member:
                        // "Members" 1 shows nothing, while 2 shows the leave button.
                        if (list.getInt("Members") > 1) {
                            composer.b0(-951271833);
                            boolean leaveChanged = composer.f(mode) | composer.f(listName) | composer.f(handle);
                            Object openLeave = composer.P();
                            if (leaveChanged || openLeave == empty) {
                                openLeave = new l1_2(mode, listName, handle, pendingList, inviteCode, pendingInvite,
                                        3);
                                composer.m0(openLeave);
                            }
                            p0.p5_2.l((p5.a_2) openLeave, null, false, null, null, null,
                                    ListDefaults.leaveListContent, composer, 805306368, 510);
                        } else {
                            composer.b0(575405755);
                        }
                        composer.p(false);
                        composer.p(false);
                        break;
                    }
                    // The share screen searches users by handle, offers close matches, shares with
                    // an exact match after confirmation, and can create an invite link.
                    case "share": {
                        composer.b0(576618444);
                        // Lowercasing with `Locale.ROOT` keeps the query the same whatever the
                        // device language, so the later comparisons with "handle" values do not
                        // depend on the language setting.
                        String query = w5.f_2.G(w5.f_2.J((String) handle.getValue()).toString(), "@")
                                .toLowerCase(Locale.ROOT);
                        boolean queryChanged = composer.f(query);
                        Object results = composer.P();
                        // A new object from `s0.b_2.r(e5.t_2.d)` replaces the cached one whenever
                        // `query` changes, so results from an earlier query are not reused.
                        if (queryChanged || results == empty) {
                            results = s0.b_2.r(e5.t_2.d);
                            composer.m0(results);
                        }
                        s0.n2_2 matches = (s0.x0_2) results;
                        Object pendingShare = composer.P();
                        // Built once, starting from null. It is handed to the share action and to
                        // the dialog buttons below, and a non-null value makes the confirmation
                        // dialog appear.
                        if (pendingShare == empty) {
                            pendingShare = s0.b_2.r(null);
                            composer.m0(pendingShare);
                        }
                        s0.x0_2 confirmTarget = (s0.x0_2) pendingShare;
                        boolean searchChanged = composer.f(query) | composer.f(matches) | composer.h(repository);
                        Object search = composer.P();
                        if (searchChanged || search == empty) {
                            search = new c4.b_2(query, repository, matches, pendingList, null, 2);
                            composer.m0(search);
                        }
                        // The search action is registered together with `query`; it gets `matches`
                        // and `pendingList`, so results and messages come back through those
                        // holders.
                        s0.b_2.f(query, (p5.e_2) search, composer);
                        String handleValue = (String) handle.getValue();
                        boolean handleChanged = composer.f(handle);
                        Object handleSetter = composer.P();
                        if (handleChanged || handleSetter == empty) {
                            handleSetter = new e0.j_2(handle, 8);
                            composer.m0(handleSetter);
                        }
                        p0.e5_2.a(handleValue, (p5.c_2) handleSetter, fillWidth, false, false, null,
                                ListDefaults.shareHandleLabel, null, null, null, null, false, null, null, null, true,
                                0, 0, null, null, composer, 1573248, 12582912, 8257464);
                        composer.b0(-951190426);
                        // Suggestions are every match whose "handle" differs from the query. For
                        // example, with query "bob" and matches "bob" and "bobby", only "bobby" is
                        // listed.
                        ArrayList suggestions = new ArrayList<>();
                        for (Object candidate : (List) matches.getValue()) {
                            if (!q5.j_2.a(((JSONObject) candidate).getString("handle"), query)) {
                                suggestions.add(candidate);
                            }
                        }
                        int count = suggestions.size();
                        int i = 0;
                        while (i < count) {
                            JSONObject suggestion = (JSONObject) suggestions.get(i);
                            i++;
                            boolean suggestionChanged = composer.f(handle) | composer.h(suggestion);
                            Object pick = composer.P();
                            if (suggestionChanged || pick == empty) {
                                // Each suggestion gets its own action, built from the suggestion
                                // and the `handle` holder.
                                pick = new d1.c_2(5, suggestion, handle);
                                composer.m0(pick);
                            }
                            p0.p5_2.l((p5.a_2) pick, null, false, null, null, null,
                                    a1.m_2.d(2109294736, new i0.g_2(1, suggestion), composer), composer, 805306368,
                                    510);
                        }
                        composer.p(false);
                        // The first match whose handle equals the query becomes the recipient; in
                        // the example above that is "bob".
                        Object found = null;
                        Iterator iterator = ((List) matches.getValue()).iterator();
                        while (iterator.hasNext()) {
                            Object candidate = iterator.next();
                            if (q5.j_2.a(((JSONObject) candidate).getString("handle"), query)) {
                                found = candidate;
                                break;
                            }
                        }
                        JSONObject recipient = (JSONObject) found;
                        // Sharing needs an exact match and loading off; typing a partial handle
                        // such as "bo" leaves `recipient` null and the button disabled.
                        boolean canShare = !ListDefaults.isLoading(userId) && recipient != null;
                        boolean shareChanged = composer.h(recipient) | composer.h(session) | composer.h(repository)
                                | composer.h(selectedList) | composer.f(handle);
                        Object share = composer.P();
                        if (shareChanged || share == empty) {
                            share = new f1_2(recipient, repository, selectedList, pendingList, handle, session, userId,
                                    confirmTarget);
                            composer.m0(share);
                        }
                        p0.p5_2.b((p5.a_2) share, null, canShare, null, null, null, null, null,
                                ListDefaults.shareButtonContent, composer, 805306368, 506);
                        // When the share action has stored a target, a dialog opens with confirm
                        // and dismiss buttons built from that target, and `dismiss` is given the
                        // same `confirmTarget` holder.
                        JSONObject confirm = (JSONObject) confirmTarget.getValue();
                        if (confirm == null) {
                            composer.b0(578331999);
                            composer.p(false);
                        } else {
                            composer.b0(578332000);
                            Object dismiss = composer.P();
                            if (dismiss == empty) {
                                dismiss = new e0.i_2(confirmTarget, 12);
                                composer.m0(dismiss);
                            }
                            b0_2 confirmContent = new b0_2(confirm, repository, selectedList, handle, confirmTarget,
                                    session, pendingList, userId);
                            a1.g_2 confirmButton = a1.m_2.d(605459815, confirmContent, composer);
                            a1.g_2 dismissButton = a1.m_2.d(435840873, new t0_2(confirmTarget, 3), composer);
                            a1.g_2 dialogIcon = ListDefaults.shareDialogIcon;
                            a1.g_2 dialogTitle = a1.m_2.d(181412460, new h1_2(confirm, 1), composer);
                            p0.p5_2.a((p5.a_2) dismiss, confirmButton, null, dismissButton, dialogIcon, dialogTitle,
                                    null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598, 0, 16276);
                            composer.p(false);
                        }
                        // This check reads `userId` directly as a `Boolean`, while the other
                        // buttons go through `ListDefaults.isLoading`.
                        boolean canInvite = !(Boolean) userId.getValue();
                        boolean inviteChanged = composer.h(session) | composer.h(repository)
                                | composer.h(selectedList);
                        Object createInvite = composer.P();
                        if (inviteChanged || createInvite == empty) {
                            createInvite = new b1.b_2(repository, selectedList, inviteCode, session, userId,
                                    pendingList, 2);
                            composer.m0(createInvite);
                        }
                        p0.p5_2.i((p5.a_2) createInvite, null, canInvite, null, null, null, null,
                                ListDefaults.inviteLinkButtonContent, composer, 805306368, 506);
                        // The link field and copy button appear only after an invite code exists.
                        // The link is the base address with '/' passed to `w5.f_2.K`, followed by
                        // "/#invitation=" and the code.
                        if (((String) inviteCode.getValue()).length() > 0) {
                            composer.b0(579049216);
                            String link = a4.d_2.l(w5.f_2.K("https://groceries.example", '/'), "/#invitation=",
                                    (String) inviteCode.getValue());
                            // The field's setter is built once and never changes, and it is
                            // independent of the link text.
                            Object noOp = composer.P();
                            if (noOp == empty) {
                                noOp = new a0.a_2(14);
                                composer.m0(noOp);
                            }
                            p0.e5_2.a(link, (p5.c_2) noOp, androidx.compose.foundation.layout.c_2.a, false, true,
                                    null, ListDefaults.inviteLinkLabel, null, null, null, null, false, null, null,
                                    null, false, 0, 0, null, null, composer, 1597872, 0, 8388520);
                            e2.n1_2 clipboard = this.clipboard;
                            // The copy action is rebuilt when the clipboard object or the link
                            // text changes, so it always copies the link currently shown.
                            boolean copyChanged = composer.h(clipboard) | composer.f(link);
                            Object copy = composer.P();
                            if (copyChanged || copy == empty) {
                                copy = new i1_2(clipboard, link, pendingList, 0);
                                composer.m0(copy);
                            }
                            p0.p5_2.i((p5.a_2) copy, null, false, null, null, null, null,
                                    ListDefaults.copyLinkButtonContent, composer, 805306368, 510);
                            composer.p(false);
                        } else {
                            composer.b0(579413435);
                            composer.p(false);
                        }
                        composer.p(false);
                        break;
                    }
                    // Any other mode shows nothing for this part, but the `pendingList` message
                    // below still appears.
                    default:
                        composer.b0(580639547);
                        composer.p(false);
                        break;
                }
                // Runs after every mode, so a message placed in `pendingList` by any action shows
                // under whichever section is open.
                if (((String) pendingList.getValue()).length() > 0) {
                    composer.b0(-951099700);
                    String text = (String) pendingList.getValue();
                    Object semantics = composer.P();
                    if (semantics == empty) {
                        semantics = new a0.a_2(15);
                        composer.m0(semantics);
                    }
                    p0.q8.b(text, l2.n_2.a(modifierCompanion, false, (p5.c_2) semantics), 0L, 0L, null, null, 0L,
                            0L, 0, false, 0, 0, null, composer, 0, 0, 131068);
                } else {
                    composer.b0(580746683);
                }
                composer.p(false);
                composer.p(true);
            } else {
                composer.V();
            }
            // The same value is returned whether the body was built or skipped.
            return d5.q_2.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSON errors) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure the cast checks nothing at run time, so any throwable, checked
        // ones included, is thrown unchanged; the method never returns normally.
        throw (T) thrown;
    }
}
