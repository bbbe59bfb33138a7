/*
 * Draws a scrollable column for resolving conflicting values of one field of a record. It shows
 * the number of conflicts, an explanation, the record's title and a prompt naming the field. Below
 * these come one button per distinct candidate value, a saving line and any error text. A button
 * builds a handler from the editor, record, key, chosen version and the two states it shares with
 * this screen. While keepChoice is true, the buttons are disabled and the saving line appears. A
 * non-empty textState is shown in the error colour.
 */
package app.shopping;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import o0.d8;
import o0.j8;
import o0.k8;

public final class ConflictScreen implements m5.e_2 {
    public final ArrayList conflicts;
    public final Record version;
    public final List others;
    public final String key;
    public final List candidates;
    public final m5.e_2 editor;
    public final r0.y0_2 keepChoice;
    public final r0.y0_2 textState;

    public ConflictScreen(ArrayList conflicts, Record version, List others, String key, List candidates, m5.e_2 editor, r0.y0_2 keepChoice, r0.y0_2 textState) {
        this.conflicts = conflicts;
        this.version = version;
        this.others = others;
        this.key = key;
        this.candidates = candidates;
        this.editor = editor;
        this.keepChoice = keepChoice;
        this.textState = textState;
    }

    @Override
    public final Object d(Object composerArg, Object changedArg) {
        r0.r_2 composer = (r0.r_2) composerArg;
        int changed = (Integer) changedArg;
        // If S declines to run the body, V skips it and nothing below is emitted.
        if (!composer.S(changed & 1, (changed & 3) != 2)) {
            composer.V();
            return a5.o_2.a;
        }
        // Wraps the base modifier in vertical scrolling, using scroll state that the composer
        // remembers.
        d1.r_2 scrollModifier = n4.t_2.I(androidx.compose.foundation.layout.c_2.a, n4.t_2.E(composer), true);
        // Column layout with 12 units of spacing between children.
        s.r_2 columnPolicy = s.p_2.a(s.h_2.g(12), d1.c_2.p, composer, 6);
        int hashCode = Long.hashCode(composer.T);
        r0.m1_2 locals = composer.l();
        d1.r_2 modifier = d1.a_2.c(scrollModifier, composer);
        c2.k_2.a.getClass();
        c2.i_2 factory = c2.j_2.b;
        // Starts the column node; while inserting (composer.S) the node is created through
        // factory, otherwise the existing one is reused.
        composer.e0();
        if (composer.S) {
            composer.k(factory);
        } else {
            composer.o0();
        }
        r0.b_2.v(columnPolicy, c2.j_2.f, composer);
        r0.b_2.v(locals, c2.j_2.e, composer);
        c2.h_2 setHash = c2.j_2.g;
        // Writes the hash only when inserting or when the stored value differs, which avoids
        // redundant updates.
        if (composer.S || !n5.j_2.a(composer.P(), Integer.valueOf(hashCode))) {
            b.b_2.p(hashCode, composer, hashCode, setHash);
        }
        r0.b_2.v(modifier, c2.j_2.d, composer);
        String str = this.key;
        ArrayList arrayList = this.conflicts;
        // Pluralises on size: 1 gives "1 conflit à résoudre", 2 gives "2 conflits à résoudre", and
        // 0 gives "0 conflit à résoudre".
        d8.b(arrayList.size() + " conflit" + (arrayList.size() > 1 ? "s" : "") + " à résoudre", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        d8.b("Ces modifications ont été faites avant la synchronisation des appareils. Choisissez les valeurs à conserver pour continuer.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
        Record record = this.version;
        List list = this.others;
        String title = SyncScreens.recordTitle(record, list);
        n2.n0_2 titleStyle = ((j8) composer.j(k8.a)).h;
        Object semantics = composer.P();
        r0.u0_2 empty = r0.n_2.a;
        // The semantics block is created once and then read back from its slot.
        if (semantics == empty) {
            semantics = new a0.a_2(7);
            composer.l0(semantics);
        }
        d1.o_2 baseModifier = d1.o_2.a;
        d8.b(title, k2.m_2.a(baseModifier, false, (m5.c_2) semantics), 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65532);
        // Falls back to the raw key when FieldLabels has no entry, e.g. an unlabelled key "price"
        // shows « price ».
        String label = (String) ((Map) FieldLabels.labels).get(str);
        d8.b("Choisissez la valeur à conserver pour « " + (label == null ? str : label) + " »", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        composer.b0(1690111506);
        Iterable iterable = this.candidates;
        // Deduplicates by value and keeps the first occurrence: candidates with values A, B, A
        // give two buttons, A and B, even if the second A has another author.
        HashSet seenValues = new HashSet<>();
        ArrayList distinctVersions = new ArrayList<>();
        for (Object candidate : iterable) {
            if (seenValues.add(((Version) candidate).value)) {
                distinctVersions.add(candidate);
            }
        }
        Iterator it = distinctVersions.iterator();
        while (it.hasNext()) {
            Version version = (Version) it.next();
            d1.r_2 fillWidth = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.a, 48, 0.0F, 2);
            // Disabled while a choice is being kept, which blocks a second pick during saving.
            boolean enabled = !((Boolean) this.keepChoice.getValue()).booleanValue();
            m5.e_2 editor = this.editor;
            // Uses non-short-circuit | so all four change checks run on every pass.
            boolean anyChanged = composer.f(editor) | composer.h(record) | composer.f(str) | composer.f(version);
            Object onClick = composer.P();
            if (anyChanged || onClick == empty) {
                onClick = new a1.b_2(editor, record, str, version, this.keepChoice, this.textState);
                composer.l0(onClick);
            }
            // The option label receives the full candidate list rather than only the deduplicated
            // one.
            o0.g5_2.i((m5.a_2) onClick, fillWidth, enabled, null, null, null, null, z0.i_2.d(1242664115, new VersionOptionLambda(str, version, list, iterable, 0), composer), composer, 805306416, 504);
        }
        composer.p(false);
        if (((Boolean) this.keepChoice.getValue()).booleanValue()) {
            composer.b0(1690157451);
            Object savingSemantics = composer.P();
            if (savingSemantics == empty) {
                savingSemantics = new a0.a_2(8);
                composer.l0(savingSemantics);
            }
            d8.b("Enregistrement…", k2.m_2.a(baseModifier, false, (m5.c_2) savingSemantics), 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131068);
            composer.p(false);
        } else {
            // The hidden branch still opens and closes a group, so both outcomes emit a group at
            // this position.
            composer.b0(848838172);
            composer.p(false);
        }
        if (((String) this.textState.getValue()).length() > 0) {
            composer.b0(855507760);
            String message = (String) this.textState.getValue();
            long errorColor = ((o0.b1_2) composer.j(o0.d1_2.a)).w;
            Object errorSemantics = composer.P();
            if (errorSemantics == empty) {
                errorSemantics = new a0.a_2(9);
                composer.l0(errorSemantics);
            }
            d8.b(message, k2.m_2.a(baseModifier, false, (m5.c_2) errorSemantics), errorColor, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131064);
            composer.p(false);
        } else {
            composer.b0(848838172);
            composer.p(false);
        }
        // Closes the column node started above.
        composer.p(true);
        return a5.o_2.a;
    }
}
