/*
 * A Function0 over an editor state holding a list of strings and a draft string state. Each invoke
 * copies the list's last entry into the draft, then stores a list computed from the old size.
 */
package app.shopping;

import java.util.List;

import a5.Unit;
import m5.Function0;
import n5.Intrinsics;
import r0.MutableState;

public final class CloseEditorReference extends n5.h_2 implements Function0 {
    public final MutableState editor;
    public final MutableState draft;

    public CloseEditorReference(MutableState editor, MutableState draft) {
        super(0, n5.i_2.class, "closeEditor", "GroceryAccountApp$closeEditor(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.editor = editor;
        this.draft = draft;
    }

    @Override
    public Object invoke() {
        MutableState editor = this.editor;
        // Restores the last stacked entry into the draft, then drops it from the stack.
        String s = (String) b5.m_2.l0((List) editor.getValue());
        // A null result becomes an empty draft, so the draft never receives null.
        String s1 = s == null ? "" : s;
        this.draft.setValue(s1);
        List value = (List) editor.getValue();
        Intrinsics.e(value, "<this>");
        // The count is clamped so that an empty list passes 0 rather than -1 to t0. A list of 3
        // entries passes 2.
        int i = value.size() - 1;
        editor.setValue(b5.m_2.t0(i < 0 ? 0 : i, value));
        return Unit.a;
    }
}
