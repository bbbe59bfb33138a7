/*
 * Builds one list item for a shopping session: a click action tied to viewModel and expanded, a
 * semantics object tied to compact, and content slots filled from HistoryDialogLambda,
 * leadingContent and ListStatusContent. Derived objects are kept in composer slots and rebuilt
 * only when their keys change, so recomposition reuses them.
 */
package app.shopping;

public final class GroceryItemPanel implements p5.f_2 {

    public final ShoppingSession viewModel;

    public final s0.x0_2 expanded;

    public final boolean compact;

    public GroceryItemPanel(s0.x0_2 expanded, ShoppingSession viewModel, boolean compact) {
        this.expanded = expanded;
        this.viewModel = viewModel;
        this.compact = compact;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        u.c_2 item = (u.c_2) obj;
        s0.r_2 composer = (s0.r_2) obj2;
        int changed = (Integer) obj3;
        q5.j_2.e(item, "$this$item");
        // Flag test example: changed 16 gives 16 & 0x11 = 16, so the else branch runs. Changed 17
        // gives 17, so the item is built.
        if (!composer.S(changed & 1, (changed & 0x11) != 16)) {
            composer.V();
        } else {
            float elevation = p0.m2_2.a;
            p0.l2_2 colors = p0.m2_2.a(l1.r_2.k, composer, 510);
            s0.x0_2 key2 = expanded;
            boolean expandedChanged = composer.f(key2);
            ShoppingSession key3 = viewModel;
            // Both keys are always checked so the composer records them.
            boolean invalid = expandedChanged | composer.h(key3);
            Object value4 = composer.P();
            s0.t0_2 empty = s0.n_2.a;
            // The action is rebuilt when a key changed or when the slot still holds the sentinel
            // kept in empty; otherwise the stored d1.c_2 is reused.
            if (invalid || value4 == empty) {
                value4 = new d1.c_2(7, key3, key2);
                composer.m0(value4);
            }
            p5.a_2 action = (p5.a_2) value4;

            e1.r_2 modifier0 = androidx.compose.foundation.a_2.c(e1.o_2.a, false, null, null, action, 15);

            boolean key0 = compact;
            boolean compactChanged = composer.g(key0);
            Object semantics = composer.P();
            // The same pattern keyed on compact alone, so toggling compact swaps the
            // SemanticsSetup without touching the cached action.
            if (compactChanged || semantics == empty) {
                semantics = new SemanticsSetup(0, key0);
                composer.m0(semantics);
            }
            e1.r_2 modifier1 = l2.n_2.a(modifier0, false, (p5.c_2) semantics);
            p0.s2_2.a(a1.m_2.d(-157472545, new HistoryDialogLambda(key3, 1), composer), modifier1,
                    a1.m_2.d(-1417829380, new HistoryDialogLambda(key3, 2), composer), ShoppingComposables.leadingContent,
                    a1.m_2.d(2036900026, new ListStatusContent(1, key0), composer), colors, 0.0f, 0.0f, composer, 224262, 388);
        }
        return d5.q_2.a;
    }
}
