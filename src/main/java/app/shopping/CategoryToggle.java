/*
 * Replaces the list held in collapsedState with one of two lists derived from it and category,
 * picking between b5.m_2.n0 and b5.m_2.p0 by expand. It then saves a set built from the new list
 * in preferences under shoppingCollapsedCategories.
 */
package app.shopping;

import java.util.List;

public final class CategoryToggle implements m5.a_2 {
    public final boolean expand;
    public final String category;
    public final GroceryViewModel repository;
    public final r0.y0_2 collapsedState;

    public CategoryToggle(boolean expand, String category, GroceryViewModel repository, r0.y0_2 collapsedState) {
        this.expand = expand;
        this.category = category;
        this.repository = repository;
        this.collapsedState = collapsedState;
    }

    @Override
    public final Object a() {
        boolean z = this.expand;
        String str = this.category;
        r0.y0_2 state = this.collapsedState;
        state.setValue(z ? b5.m_2.n0((List) state.getValue(), str) : b5.m_2.p0((List) state.getValue(), str));
        this.repository.prefs.edit().putStringSet("shoppingCollapsedCategories", b5.m_2.z0((List) state.getValue())).apply();
        return a5.o_2.a;
    }
}
