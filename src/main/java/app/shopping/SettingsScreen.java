/*
 * Builds the settings screen body as a width-capped column whose contents depend on the string
 * held in screenState: "home", "account", "sync" or "appearance". The constructor captures the
 * display strings, the pending-change count and the callbacks. d is then called with the scaffold
 * padding, the composer and a changed-bit mask, and emits layout nodes plus SettingsRows items for
 * the current section. The home rows hand the same screenState to SectionNavigation objects, so
 * one state value links them to the section this switch draws. Vector icons are built the first
 * time they are needed and kept in static fields that later passes and later instances reuse.
 */
package app.shopping;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import p0.x8;

import studio.beldavan.groceries.R;

/**
 * Every field is final, so a changed value or callback needs a new instance before d can show it.
 */
public final class SettingsScreen implements p5.f_2 {
    public final String theme;
    /**
     * Holds the current section name, which d reads with getValue on each pass. A name other than
     * the four known ones leaves the inner column empty.
     */
    public final s0.x0_2 screenState;
    public final String syncStatus;
    /**
     * Passed unchanged to the "Historique des courses" row on the home section, with no null
     * check.
     */
    public final p5.a_2 onHistoryClick;
    public final String userName;
    public final Context context;
    public final p5.a_2 onEditProfile;
    public final String handle;
    /**
     * Read only by the sync section, which adds a count line when the value is above zero and
     * passes it on to SettingsRows.syncIndicator.
     */
    public final int pendingCount;
    public final p5.a_2 onLogin;
    public final p5.a_2 onSync;
    /**
     * Passed unchanged to SettingsSections.footer at the end of the sync section.
     */
    public final FooterModifier footerModifier;
    public final p5.a_2 onResetCode;
    /**
     * Shared by both sign-out rows, each of which wraps it in a SignOutAction with its own variant
     * number, 0 or 1.
     */
    public final p5.c_2 onSignOut;
    /**
     * Bound to each appearance option together with that option's value ("system", "light" or
     * "dark") through a ValueCallback.
     */
    public final p5.c_2 onThemeChange;

    /**
     * Stores each argument as given, with no checks. onEditProfile is the only field that d tests
     * for null, and it skips the profile rows when it is absent.
     */
    public SettingsScreen(String theme, s0.x0_2 screenState, String syncStatus, p5.a_2 onHistoryClick, String userName,
            Context context, p5.a_2 onEditProfile, String handle, int pendingCount, p5.a_2 onLogin, p5.a_2 onSync,
            FooterModifier footerModifier, p5.a_2 onResetCode, p5.c_2 onSignOut, p5.c_2 onThemeChange) {
        this.theme = theme;
        this.screenState = screenState;
        this.syncStatus = syncStatus;
        this.onHistoryClick = onHistoryClick;
        this.userName = userName;
        this.context = context;
        this.onEditProfile = onEditProfile;
        this.handle = handle;
        this.pendingCount = pendingCount;
        this.onLogin = onLogin;
        this.onSync = onSync;
        this.footerModifier = footerModifier;
        this.onResetCode = onResetCode;
        this.onSignOut = onSignOut;
        this.onThemeChange = onThemeChange;
    }

    @Override
    public final Object d(Object paddingArg, Object composerArg, Object changedArg) {
        s.v0_2 padding = (s.v0_2) paddingArg;
        s0.r_2 composer = (s0.r_2) composerArg;
        int changed = (Integer) changedArg;
        // Captured once and reused by the sync status row and by every appearance option row.
        e1.i_2 verticalAlignment = e1.c_2.n;
        // Checked by parameter name before any changed bits are read or any layout work starts.
        q5.j_2.e(padding, "padding");
        // Bits 2 and 4 (mask 6) are padding's slot in changed. The code fills them only when both
        // are clear: with 4 when composer.f(padding) is true, otherwise with 2. Example: changed 0
        // becomes 4 or 2.
        if ((changed & 6) == 0) {
            changed |= composer.f(padding) ? 4 : 2;
        }
        // 0x13 keeps bits 1, 2 and 16. The second argument is false only when exactly bits 2 and
        // 16 of those are set, giving 18. Example: changed 18 passes false, while 4 or 19 passes
        // true. When S returns false, nothing is emitted and the else branch runs.
        if (composer.S(changed & 1, (changed & 0x13) != 18)) {
            // The outer modifier applies the scaffold padding first, then passes the result
            // through a.a_2.F together with a.a_2.E(composer) and true.
            e1.r_2 contentModifier = a.a_2.F(s.b_2.j(androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.c_2.c,
                    padding)), a.a_2.E(composer), true);
            e1.h_2 horizontalAlignment = e1.c_2.q;
            s.r_2 columnPolicy = s.p_2.a(s.h_2.c, horizontalAlignment, composer, 48);
            // The hashed composer.T value becomes this node's composite key. It is written below
            // only when a node is being inserted or when it differs from the value already in the
            // slot.
            int compositeKey = Long.hashCode(composer.T);
            s0.l1_2 localMap = composer.l();
            e1.r_2 materialized = e1.a_2.c(contentModifier, composer);
            d2.k_2.b.getClass();
            d2.i_2 nodeFactory = d2.j_2.b;
            // Node emission follows a fixed order. f0 comes first, then k creates the node through
            // nodeFactory when composer.S is true, or p0 runs otherwise. Only after that are the
            // policy, local map, key and modifier written. The inner column, the sync row and each
            // appearance row repeat the same sequence.
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            d2.h_2 setMeasurePolicy = d2.j_2.f;
            s0.b_2.w(columnPolicy, setMeasurePolicy, composer);
            d2.h_2 setLocalMap = d2.j_2.e;
            s0.b_2.w(localMap, setLocalMap, composer);
            d2.h_2 setCompositeKey = d2.j_2.g;
            // Skips rewriting a key that has not changed. The write happens only when composer.S
            // is set or the stored slot does not match compositeKey.
            if (composer.S || !q5.j_2.a(composer.P(), compositeKey)) {
                a4.d_2.q(compositeKey, composer, compositeKey, setCompositeKey);
            }
            d2.h_2 setModifier = d2.j_2.d;
            s0.b_2.w(materialized, setModifier, composer);
            e1.o_2 emptyModifier = e1.o_2.a;
            // The inner content goes through c_2.o with 720 and is then filled to width with
            // c_2.a.
            e1.r_2 widthModifier = androidx.compose.foundation.layout.c_2.o(emptyModifier, 0.0f, 720, 1)
                    .d(androidx.compose.foundation.layout.c_2.a);
            float largeGap = 16;
            // Padded with 18 and largeGap (16). largeGap is reused later as the spacer width in
            // each appearance option.
            e1.r_2 paddedModifier = androidx.compose.foundation.layout.b_2.h(widthModifier, 18, largeGap);
            float gap = 12;
            // The inner column spaces its children by gap (12). The sync row and the appearance
            // option padding reuse the same gap.
            s.r_2 innerPolicy = s.p_2.a(s.h_2.g(gap), e1.c_2.p, composer, 6);
            int innerKey = Long.hashCode(composer.T);
            s0.l1_2 innerLocalMap = composer.l();
            e1.r_2 innerModifier = e1.a_2.c(paddedModifier, composer);
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            s0.b_2.w(innerPolicy, setMeasurePolicy, composer);
            s0.b_2.w(innerLocalMap, setLocalMap, composer);
            if (composer.S || !q5.j_2.a(composer.P(), innerKey)) {
                a4.d_2.q(innerKey, composer, innerKey, setCompositeKey);
            }
            s0.b_2.w(innerModifier, setModifier, composer);
            // This is the same state object the home section hands to SectionNavigation, so this
            // switch and those rows share one value.
            s0.x0_2 screen = this.screenState;
            String section = (String) screen.getValue();
            // The switch runs on hashCode first, and each case confirms with equals so that
            // another string sharing a hash is not mistaken for a section. Example: "home" hashes
            // to 3208415 and then passes equals, while an unlisted string falls to default.
            int sectionHash = section.hashCode();
            String theme = this.theme;
            String syncStatus = this.syncStatus;
            String userName = this.userName;
            p5.a_2 onEditProfile = this.onEditProfile;
            String handle = this.handle;
            p5.a_2 onLogin = this.onLogin;
            // Each cached callback below is created when composer.P() returns this empty marker or
            // when its inputs changed. It is then stored with m0, so later passes get the same
            // object back instead of a new one.
            s0.t0_2 empty = s0.n_2.a;
            switch (sectionHash) {
                case -1177318867:
                    {
                        // A string that shares the account hash but fails equals opens and closes
                        // the same group key the default branch uses, leaving the column empty.
                        if (!section.equals("account")) {
                            composer.b0(-1807166305);
                            composer.p(false);
                            break;
                        }
                        composer.b0(-1808009660);
                        // Both paths open a group with their own key, so the group structure stays
                        // consistent whether or not the profile row appears. The p(false) after
                        // them closes whichever one was opened.
                        if (onEditProfile != null) {
                            composer.b0(-1859437506);
                            SettingsRows.item("Modifier le profil", userName + " \u00b7 @" + handle, s5.a_2.s(),
                                    onEditProfile, composer, 6);
                        } else {
                            composer.b0(-1807900385);
                        }
                        composer.p(false);
                        // Shows "Non connecté" in place of userName when w5.f_2.D(userName) is
                        // true. The text is styled with entry h of the typography read from x8.a.
                        p0.q8.b(w5.f_2.D(userName) ? "Non connect\u00e9" : userName, null, 0L, 0L, null, null, 0L,
                                0L, 0, false, 0, 0, ((p0.w8) composer.j(x8.a)).h, composer, 0, 0, 65534);
                        // onLogin is passed as given and is not null-checked here, unlike
                        // onEditProfile.
                        SettingsRows.item("Se connecter / se reconnecter", "Utiliser votre code d\u2019acc\u00e8s",
                                v1.c_2.G(), onLogin, composer, 54);
                        // Lazily builds and caches the Outlined.Key icon.
                        r1.g_2 keyIcon = o4.b0_2.d;
                        // Only the first pass that reaches this branch builds the icon. After
                        // that, the static field o4.b0_2.d serves every later pass and every
                        // SettingsScreen instance.
                        if (keyIcon == null) {
                            r1.e_2 builder = new r1.e_2("Outlined.Key", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int defaultFillType = r1.j0_2.a;
                            l1.l0 fill = new l1.l0(l1.r_2.b);
                            r1.h_2 path = new r1.h_2();
                            path.h(21.0f, 10.0f);
                            path.e(-8.35f);
                            path.b(11.83f, 7.67f, 9.61f, 6.0f, 7.0f, 6.0f);
                            path.c(-3.31f, 0.0f, -6.0f, 2.69f, -6.0f, 6.0f);
                            path.j(2.69f, 6.0f, 6.0f, 6.0f);
                            path.c(2.61f, 0.0f, 4.83f, -1.67f, 5.65f, -4.0f);
                            path.d(13.0f);
                            path.g(2.0f, 2.0f);
                            path.g(2.0f, -2.0f);
                            path.g(2.0f, 2.0f);
                            path.g(4.0f, -4.04f);
                            path.f(21.0f, 10.0f);
                            path.a();
                            path.h(7.0f, 15.0f);
                            path.c(-1.65f, 0.0f, -3.0f, -1.35f, -3.0f, -3.0f);
                            path.c(0.0f, -1.65f, 1.35f, -3.0f, 3.0f, -3.0f);
                            path.j(3.0f, 1.35f, 3.0f, 3.0f);
                            path.b(10.0f, 13.65f, 8.65f, 15.0f, 7.0f, 15.0f);
                            path.a();
                            r1.e_2.a(builder, path.a, fill);
                            keyIcon = builder.b();
                            o4.b0_2.d = keyIcon;
                        }
                        // onResetCode is passed straight through. Unlike the sign-out rows, it
                        // gets no cached wrapper.
                        SettingsRows.item("Remplacer mon code d\u2019acc\u00e8s", "Cr\u00e9er un nouveau code pour ce compte",
                                keyIcon, onResetCode, composer, 54);
                        // p0.p5_2.f is called with default arguments (mask 7) between the
                        // access-code rows and the sign-out rows. The home section places the same
                        // call between its row groups.
                        p0.p5_2.f(null, 0.0f, 0L, composer, 0, 7);
                        // Lazily builds and caches the Outlined.Logout icon.
                        r1.g_2 logoutIcon = x4.f_2.h;
                        // Like the key icon, this one is built once and kept in x4.f_2.h, so the
                        // path commands run only on the first pass.
                        if (logoutIcon == null) {
                            r1.e_2 builder = new r1.e_2("Outlined.Logout", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int defaultFillType = r1.j0_2.a;
                            l1.l0 fill = new l1.l0(l1.r_2.b);
                            r1.h_2 path = new r1.h_2();
                            path.h(17.0f, 8.0f);
                            path.g(-1.41f, 1.41f);
                            path.f(17.17f, 11.0f);
                            path.d(9.0f);
                            path.l(2.0f);
                            path.e(8.17f);
                            path.g(-1.58f, 1.58f);
                            path.f(17.0f, 16.0f);
                            path.g(4.0f, -4.0f);
                            path.f(17.0f, 8.0f);
                            path.a();
                            path.h(5.0f, 5.0f);
                            path.e(7.0f);
                            path.k(3.0f);
                            path.d(5.0f);
                            path.b(3.9f, 3.0f, 3.0f, 3.9f, 3.0f, 5.0f);
                            path.l(14.0f);
                            path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                            path.e(7.0f);
                            path.l(-2.0f);
                            path.d(5.0f);
                            path.k(5.0f);
                            path.a();
                            r1.e_2.a(builder, path.a, fill);
                            logoutIcon = builder.b();
                            x4.f_2.h = logoutIcon;
                        }
                        p5.c_2 onSignOut = this.onSignOut;
                        // The wrapper is rebuilt only when composer.f reports that onSignOut
                        // changed or the slot is empty, so the row keeps receiving the same
                        // SignOutAction across passes.
                        boolean signOutChanged = composer.f(onSignOut);
                        Object signOutAction = composer.P();
                        if (signOutChanged || signOutAction == empty) {
                            // Variant 0 backs the "Sur cet appareil" row.
                            signOutAction = new SignOutAction(onSignOut, 0);
                            composer.m0(signOutAction);
                        }
                        SettingsRows.item("Se d\u00e9connecter", "Sur cet appareil", logoutIcon, (p5.a_2) signOutAction,
                                composer, 54);
                        // Lazily builds and caches the Outlined.Devices icon.
                        r1.g_2 devicesIcon = v1.c_2.e;
                        // Cached in v1.c_2.e after the first build, in the same way as the other
                        // icons.
                        if (devicesIcon == null) {
                            r1.e_2 builder = new r1.e_2("Outlined.Devices", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int defaultFillType = r1.j0_2.a;
                            l1.l0 fill = new l1.l0(l1.r_2.b);
                            r1.h_2 path = new r1.h_2();
                            path.h(4.0f, 6.0f);
                            path.e(18.0f);
                            path.f(22.0f, 4.0f);
                            path.f(4.0f, 4.0f);
                            path.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                            path.l(11.0f);
                            path.f(0.0f, 17.0f);
                            path.l(3.0f);
                            path.e(14.0f);
                            path.l(-3.0f);
                            path.f(4.0f, 17.0f);
                            path.f(4.0f, 6.0f);
                            path.a();
                            path.h(23.0f, 8.0f);
                            path.e(-6.0f);
                            path.c(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                            path.l(10.0f);
                            path.c(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                            path.e(6.0f);
                            path.c(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                            path.f(24.0f, 9.0f);
                            path.c(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                            path.a();
                            path.h(22.0f, 17.0f);
                            path.e(-4.0f);
                            path.l(-7.0f);
                            path.e(4.0f);
                            path.l(7.0f);
                            path.a();
                            r1.e_2.a(builder, path.a, fill);
                            devicesIcon = builder.b();
                            v1.c_2.e = devicesIcon;
                        }
                        // This is a separate cached slot from signOutAction, though it is checked
                        // against the same onSignOut. Reusing the earlier object would send both
                        // rows through variant 0.
                        boolean signOutAllChanged = composer.f(onSignOut);
                        Object signOutAllAction = composer.P();
                        if (signOutAllChanged || signOutAllAction == empty) {
                            // Variant 1 backs the row that closes every session of the account.
                            signOutAllAction = new SignOutAction(onSignOut, 1);
                            composer.m0(signOutAllAction);
                        }
                        SettingsRows.item("D\u00e9connecter tous mes appareils", "Fermer toutes les sessions de ce compte",
                                devicesIcon, (p5.a_2) signOutAllAction, composer, 54);
                        // Closes the account group that was opened before the profile check.
                        composer.p(false);
                        break;
                    }
                case 3208415:
                    if (section.equals("home")) {
                        composer.b0(-1811559036);
                        // Maps the stored theme to its label. A match with "light" gives "Clair",
                        // a match with "dark" gives "Sombre", and any other value, "system"
                        // included, gives "Selon l’appareil".
                        String themeLabel = q5.j_2.a(theme, "light") ? "Clair"
                                : q5.j_2.a(theme, "dark") ? "Sombre" : "Selon l\u2019appareil";
                        // Lazily builds and caches the Outlined.Palette icon.
                        r1.g_2 paletteIcon = p4.s_2.e;
                        // Built on the first pass only and then kept in p4.s_2.e.
                        if (paletteIcon == null) {
                            r1.e_2 builder = new r1.e_2("Outlined.Palette", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int defaultFillType = r1.j0_2.a;
                            long black;
                            // black keeps the fill colour so that the four dot paths added after
                            // the main outline use the same colour.
                            l1.l0 fill = new l1.l0(black = l1.r_2.b);
                            r1.h_2 path = new r1.h_2();
                            path.h(12.0f, 22.0f);
                            path.b(6.49f, 22.0f, 2.0f, 17.51f, 2.0f, 12.0f);
                            path.i(6.49f, 2.0f, 12.0f, 2.0f);
                            path.j(10.0f, 4.04f, 10.0f, 9.0f);
                            path.c(0.0f, 3.31f, -2.69f, 6.0f, -6.0f, 6.0f);
                            path.e(-1.77f);
                            path.c(-0.28f, 0.0f, -0.5f, 0.22f, -0.5f, 0.5f);
                            path.c(0.0f, 0.12f, 0.05f, 0.23f, 0.13f, 0.33f);
                            path.c(0.41f, 0.47f, 0.64f, 1.06f, 0.64f, 1.67f);
                            path.b(14.5f, 20.88f, 13.38f, 22.0f, 12.0f, 22.0f);
                            path.a();
                            path.h(12.0f, 4.0f);
                            path.c(-4.41f, 0.0f, -8.0f, 3.59f, -8.0f, 8.0f);
                            path.j(3.59f, 8.0f, 8.0f, 8.0f);
                            path.c(0.28f, 0.0f, 0.5f, -0.22f, 0.5f, -0.5f);
                            path.c(0.0f, -0.16f, -0.08f, -0.28f, -0.14f, -0.35f);
                            path.c(-0.41f, -0.46f, -0.63f, -1.05f, -0.63f, -1.65f);
                            path.c(0.0f, -1.38f, 1.12f, -2.5f, 2.5f, -2.5f);
                            path.d(16.0f);
                            path.c(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f);
                            path.b(20.0f, 7.14f, 16.41f, 4.0f, 12.0f, 4.0f);
                            path.a();
                            r1.e_2.a(builder, path.a, fill);
                            // Each of the four dots is its own list of path nodes added to builder
                            // with a fresh fill of the same colour. Only their start points
                            // differ.
                            l1.l0 firstDotFill = new l1.l0(black);
                            ArrayList firstDot = new ArrayList<>(32);
                            firstDot.add(new r1.p_2(6.5f, 11.5f));
                            firstDot.add(new r1.x_2(-1.5f, 0.0f));
                            firstDot.add(new r1.t_2(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                            firstDot.add(new r1.t_2(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                            r1.e_2.a(builder, firstDot, firstDotFill);
                            l1.l0 secondDotFill = new l1.l0(black);
                            ArrayList secondDot = new ArrayList<>(32);
                            secondDot.add(new r1.p_2(9.5f, 7.5f));
                            secondDot.add(new r1.x_2(-1.5f, 0.0f));
                            secondDot.add(new r1.t_2(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                            secondDot.add(new r1.t_2(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                            r1.e_2.a(builder, secondDot, secondDotFill);
                            l1.l0 thirdDotFill = new l1.l0(black);
                            ArrayList thirdDot = new ArrayList<>(32);
                            thirdDot.add(new r1.p_2(14.5f, 7.5f));
                            thirdDot.add(new r1.x_2(-1.5f, 0.0f));
                            thirdDot.add(new r1.t_2(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                            thirdDot.add(new r1.t_2(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                            r1.e_2.a(builder, thirdDot, thirdDotFill);
                            l1.l0 fourthDotFill = new l1.l0(black);
                            ArrayList fourthDot = new ArrayList<>(32);
                            fourthDot.add(new r1.p_2(17.5f, 11.5f));
                            fourthDot.add(new r1.x_2(-1.5f, 0.0f));
                            fourthDot.add(new r1.t_2(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                            fourthDot.add(new r1.t_2(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                            r1.e_2.a(builder, fourthDot, fourthDotFill);
                            paletteIcon = builder.b();
                            p4.s_2.e = paletteIcon;
                        }
                        // Each of the three navigation rows keeps its own cached
                        // SectionNavigation, rebuilt only when screen changes. The numbers 24, 25
                        // and 26 give each row its own variant.
                        boolean appearanceChanged = composer.f(screen);
                        Object openAppearance = composer.P();
                        if (appearanceChanged || openAppearance == empty) {
                            openAppearance = new SectionNavigation(screen, 24);
                            composer.m0(openAppearance);
                        }
                        SettingsRows.item("Apparence", themeLabel, paletteIcon, (p5.a_2) openAppearance, composer, 6);
                        // The sync icon comes from x4.f_2.F() and is not built inline in this
                        // method.
                        r1.g_2 syncIcon = x4.f_2.F();
                        boolean syncChanged = composer.f(screen);
                        Object openSync = composer.P();
                        if (syncChanged || openSync == empty) {
                            openSync = new SectionNavigation(screen, 25);
                            composer.m0(openSync);
                        }
                        // syncStatus is shown as the subtitle exactly as given.
                        SettingsRows.item("Synchronisation", syncStatus, syncIcon, (p5.a_2) openSync, composer, 6);
                        SettingsRows.item("Historique des courses", "Retrouver vos achats", a.a_2.q(), onHistoryClick,
                                composer, 54);
                        p0.p5_2.f(null, 0.0f, 0L, composer, 0, 7);
                        // The subtitle falls back to "Se connecter" when w5.f_2.D(userName) holds,
                        // which is the same check the account section uses for its heading.
                        String accountLabel = w5.f_2.D(userName) ? "Se connecter" : userName;
                        r1.g_2 accountIcon = s5.a_2.s();
                        boolean accountChanged = composer.f(screen);
                        Object openAccount = composer.P();
                        if (accountChanged || openAccount == empty) {
                            openAccount = new SectionNavigation(screen, 26);
                            composer.m0(openAccount);
                        }
                        SettingsRows.item("Compte et s\u00e9curit\u00e9", accountLabel, accountIcon, (p5.a_2) openAccount,
                                composer, 6);
                        // Both texts come from string resources. The label comes through s5.a_2.H,
                        // and the subtitle is app_installed_version formatted with the two values
                        // in versionArgs.
                        String checkUpdatesLabel = s5.a_2.H(R.string.app_check_updates, composer);
                        Object[] versionArgs = {"2.2.11", 66};
                        // Resources is read from the composition local rather than from the
                        // context field. Arrays.copyOf passes a two-element copy of versionArgs as
                        // the format arguments.
                        String installedVersion = ((Resources) composer.j(AndroidCompositionLocals_androidKt.c))
                                .getString(R.string.app_installed_version, Arrays.copyOf(versionArgs, 2));
                        // Lazily builds and caches the Outlined.SystemUpdate icon.
                        r1.g_2 updateIcon = a.a_2.g;
                        // Built once and stored in a.a_2.g for every later pass.
                        if (updateIcon == null) {
                            r1.e_2 builder = new r1.e_2("Outlined.SystemUpdate", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false,
                                    96);
                            int defaultFillType = r1.j0_2.a;
                            l1.l0 fill = new l1.l0(l1.r_2.b);
                            r1.h_2 path = new r1.h_2();
                            path.h(17.0f, 1.01f);
                            path.f(7.0f, 1.0f);
                            path.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                            path.l(18.0f);
                            path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                            path.e(10.0f);
                            path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            path.f(19.0f, 3.0f);
                            path.c(0.0f, -1.1f, -0.9f, -1.99f, -2.0f, -1.99f);
                            path.a();
                            path.h(17.0f, 19.0f);
                            path.f(7.0f, 19.0f);
                            path.f(7.0f, 5.0f);
                            path.e(10.0f);
                            path.l(14.0f);
                            path.a();
                            path.h(16.0f, 13.0f);
                            path.e(-3.0f);
                            path.f(13.0f, 8.0f);
                            path.e(-2.0f);
                            path.l(5.0f);
                            path.f(8.0f, 13.0f);
                            path.g(4.0f, 4.0f);
                            path.g(4.0f, -4.0f);
                            path.a();
                            r1.e_2.a(builder, path.a, fill);
                            updateIcon = builder.b();
                            a.a_2.g = updateIcon;
                        }
                        Context context = this.context;
                        // This callback is keyed on context through composer.h, whereas the others
                        // use composer.f. It is rebuilt when that check reports a change or the
                        // slot is empty.
                        boolean contextChanged = composer.h(context);
                        Object checkUpdates = composer.P();
                        if (contextChanged || checkUpdates == empty) {
                            // androidx.lifecycle.t0_2 with variant 16 holds context and serves as
                            // the update row's action.
                            checkUpdates = new androidx.lifecycle.t0_2(16, context);
                            composer.m0(checkUpdates);
                        }
                        SettingsRows.item(checkUpdatesLabel, installedVersion, updateIcon, (p5.a_2) checkUpdates,
                                composer, 0);
                        composer.p(false);
                        break;
                    }
                    // Reached when a string hashes like "home" but fails equals. It opens and
                    // closes the default group, so the column stays empty.
                    composer.b0(-1807166305);
                    composer.p(false);
                    break;
                case 3545755:
                    {
                        // A string that collides with the "sync" hash gets the same empty default
                        // group.
                        if (!section.equals("sync")) {
                            composer.b0(-1807166305);
                            composer.p(false);
                            break;
                        }
                        composer.b0(-1809542269);
                        // With a profile callback, this branch shows a heading, a row with
                        // userName and "@" plus handle, and a separator call. Without one, it only
                        // opens and closes an empty group.
                        if (onEditProfile != null) {
                            composer.b0(-1809534550);
                            p0.q8.b("Compte de synchronisation", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
                                    ((p0.w8) composer.j(x8.a)).h, composer, 6, 0, 65534);
                            SettingsRows.item(userName, "@".concat(handle), s5.a_2.s(), onEditProfile, composer, 0);
                            p0.p5_2.f(null, 0.0f, 0L, composer, 0, 7);
                            composer.p(false);
                        } else {
                            composer.b0(-1809268353);
                            composer.p(false);
                        }
                        // Starts a horizontal row holding the sync indicator and the status text,
                        // spaced by gap and aligned with verticalAlignment. It reuses the
                        // node-emission sequence and is closed by the p(true) further down.
                        s.b1_2 rowPolicy = s.z0_2.a(s.h_2.g(gap), verticalAlignment, composer, 54);
                        int rowKey = Long.hashCode(composer.T);
                        s0.l1_2 rowLocalMap = composer.l();
                        e1.r_2 rowModifier = e1.a_2.c(emptyModifier, composer);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        s0.b_2.w(rowPolicy, setMeasurePolicy, composer);
                        s0.b_2.w(rowLocalMap, setLocalMap, composer);
                        // As with the columns, the key is written only when a node is being
                        // inserted or when the stored key differs.
                        if (composer.S || !q5.j_2.a(composer.P(), rowKey)) {
                            a4.d_2.q(rowKey, composer, rowKey, setCompositeKey);
                        }
                        s0.b_2.w(rowModifier, setModifier, composer);
                        int pendingCount = this.pendingCount;
                        // Receives both syncStatus and pendingCount, so both values are shown
                        // together in this row.
                        SettingsRows.syncIndicator(syncStatus, pendingCount, composer, 0);
                        s0.o2_2 typography = x8.a;
                        o2.m0 statusStyle = ((p0.w8) composer.j(typography)).h;
                        // The semantics lambda has no inputs. It is created once, when the slot is
                        // empty, and is never rebuilt.
                        Object semantics = composer.P();
                        if (semantics == empty) {
                            semantics = new SemanticsBlock(3);
                            composer.m0(semantics);
                        }
                        // The status text carries that semantics block through l2.n_2.a with
                        // false. Its mask, 65532, differs from the other text calls because a
                        // modifier is supplied here.
                        p0.q8.b(syncStatus, l2.n_2.a(emptyModifier, false, (p5.c_2) semantics), 0L, 0L, null, null,
                                0L, 0L, 0, false, 0, 0, statusStyle, composer, 0, 0, 65532);
                        // Ends the row node, so the texts that follow sit in the inner column
                        // again.
                        composer.p(true);
                        // A fixed explanatory paragraph with default style (null) and mask 131070,
                        // shown on every pass through this section.
                        p0.q8.b("Vos modifications sont enregistr\u00e9es sur cet appareil. La synchronisation les enregistre dans vos listes.",
                                null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                        if (pendingCount > 0) {
                            composer.b0(-1859461002);
                            // The plural "s" is added only above one. Example: 1 gives "1
                            // modification en attente", 3 gives "3 modifications en attente", and
                            // zero skips the line entirely.
                            p0.q8.b(pendingCount + " modification" + (pendingCount > 1 ? "s" : "") + " en attente",
                                    null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
                                    ((p0.w8) composer.j(typography)).k, composer, 0, 0, 65534);
                        } else {
                            composer.b0(-1808605697);
                        }
                        composer.p(false);
                        // A status mentioning "connecter" means the user must log in before syncing.
                        if (w5.f_2.w(syncStatus, "connecter", false)) {
                            composer.b0(-1859455497);
                            // The login button uses the shared label
                            // SettingsSections.loginButtonLabel and passes no enabled flag, so it
                            // keeps its default.
                            p0.p5_2.b(onLogin, null, false, null, null, null, null, null, SettingsSections.loginButtonLabel,
                                    composer, 805306368, 510);
                            composer.p(false);
                        } else {
                            composer.b0(-1859452684);
                            // The sync button is disabled while the status contains "en cours".
                            // Example: "Synchronisation en cours" disables it, while a status
                            // without that phrase enables it.
                            boolean enabled = !w5.f_2.w(syncStatus, "en cours", false);
                            // The button content is built from syncStatus through LabelContent
                            // with variant 4, so the button text follows the same status string as
                            // the row above.
                            a1.g_2 buttonContent = a1.m_2.d(422237399, new LabelContent(syncStatus, 4), composer);
                            p0.p5_2.b(this.onSync, null, enabled, null, null, null, null, null, buttonContent, composer,
                                    805306368, 506);
                            composer.p(false);
                        }
                        // p0.p5_2.f is called again, this time with a modifier padded by gap
                        // through b_2.i, before footerModifier is passed on to the footer.
                        p0.p5_2.f(androidx.compose.foundation.layout.b_2.i(emptyModifier, 0.0f, gap, 1), 0.0f, 0L,
                                composer, 6, 6);
                        SettingsSections.footer(footerModifier, composer, 0);
                        composer.p(false);
                        break;
                    }
                case 1796717668:
                    // A hash match that fails equals is closed with the default group, just as in
                    // the other cases.
                    if (!section.equals("appearance")) {
                        composer.b0(-1807166305);
                        composer.p(false);
                        break;
                    }
                    composer.b0(-1810246124);
                    // The options are listed in a fixed order: system, light, dark. option.d is
                    // the stored value and option.e is the visible label.
                    for (d5.i_2 option : (List<d5.i_2>) e5.l_2.V(new d5.i_2[]{
                            new d5.i_2("system", "Selon l\u2019appareil"), new d5.i_2("light", "Clair"),
                            new d5.i_2("dark", "Sombre")})) {
                        String optionValue = (String) option.d;
                        String optionLabel = (String) option.e;
                        FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                        // selected feeds the selection modifier. p0.n5.a below repeats the same
                        // comparison for its first argument.
                        boolean selected = q5.j_2.a(theme, optionValue);
                        l2.i_2 role = new l2.i_2(3);
                        p5.c_2 onThemeChange = this.onThemeChange;
                        // The bitwise | makes both composer.f calls run on every pass. The
                        // callback is rebuilt when either onThemeChange or optionValue changed, or
                        // when the slot is empty.
                        boolean callbackChanged = composer.f(onThemeChange) | composer.f(optionValue);
                        Object select = composer.P();
                        if (callbackChanged || select == empty) {
                            // Binds this option's value to onThemeChange with variant 3, so each
                            // row carries its own value.
                            select = new ValueCallback(onThemeChange, optionValue, 3);
                            composer.m0(select);
                        }
                        // The row fills the width and is made selectable with selected, role
                        // l2.i_2(3) and select. It is then padded by gap.
                        e1.r_2 optionModifier = androidx.compose.foundation.layout.b_2.g(
                                androidx.compose.foundation.selection.b_2.b(fillWidth, selected, false, role,
                                        (p5.a_2) select, 10), gap);
                        s.b1_2 optionPolicy = s.z0_2.a(s.h_2.a, verticalAlignment, composer, 48);
                        int optionKey = Long.hashCode(composer.T);
                        s0.l1_2 optionLocalMap = composer.l();
                        e1.r_2 optionMaterialized = e1.a_2.c(optionModifier, composer);
                        d2.k_2.b.getClass();
                        d2.i_2 optionFactory = d2.j_2.b;
                        composer.f0();
                        if (composer.S) {
                            composer.k(optionFactory);
                        } else {
                            composer.p0();
                        }
                        s0.b_2.w(optionPolicy, d2.j_2.f, composer);
                        s0.b_2.w(optionLocalMap, d2.j_2.e, composer);
                        d2.h_2 setOptionKey = d2.j_2.g;
                        // The same key check as in the columns, repeated for each option row's
                        // node.
                        if (composer.S || !q5.j_2.a(composer.P(), optionKey)) {
                            a4.d_2.q(optionKey, composer, optionKey, setOptionKey);
                        }
                        s0.b_2.w(optionMaterialized, d2.j_2.d, composer);
                        // The widget is followed by a spacer of width largeGap and then the option
                        // label in typography entry j.
                        p0.n5.a(q5.j_2.a(theme, optionValue), null, false, null, composer, 48, 60);
                        s.b_2.d(androidx.compose.foundation.layout.c_2.n(emptyModifier, largeGap), composer);
                        p0.q8.b(optionLabel, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
                                ((p0.w8) composer.j(x8.a)).j, composer, 0, 0, 65534);
                        // Closes this option's row node, so the loop emits one complete row per
                        // option.
                        composer.p(true);
                    }
                    // Closes the appearance group opened before the loop.
                    composer.p(false);
                    break;
                // Any other section name emits only an empty group, so nothing is drawn below the
                // padding.
                default:
                    composer.b0(-1807166305);
                    composer.p(false);
                    break;
            }
            // These two p(true) calls close the inner column and then the outer column opened
            // above. They must match those two node openings.
            composer.p(true);
            composer.p(true);
        } else {
            // Taken when the check at S returned false. V is called and nothing is emitted on this
            // pass.
            composer.V();
        }
        return d5.q_2.a;
    }
}
