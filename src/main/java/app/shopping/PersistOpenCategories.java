/*
 * Builds the list of category names from the groups in categories, then branches on t5.f_2.g0 of
 * the query text. When g0 returns false, only searchCategories is replaced. Otherwise
 * openCategories is updated and the new list is written to preferences. The collapse flag picks
 * the variant in each branch: between all names and b5.t_2.d, or between removing every name from
 * the open list and combining the open list with the names through o0 and c0.
 */
package app.shopping;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PersistOpenCategories implements Function0 {

    /**
     * Iterated as CityGroup items, of which only the name is used.
     */
    public final ArrayList categories;
    public final boolean collapse;
    public final MutableState query;
    public final MutableState searchCategories;
    public final MutableState openCategories;
    public final ListRepository repository;

    public PersistOpenCategories(ArrayList categories, boolean collapse, MutableState query, MutableState searchCategories, MutableState openCategories, ListRepository repository) {
        this.categories = categories;
        this.collapse = collapse;
        this.query = query;
        this.searchCategories = searchCategories;
        this.openCategories = openCategories;
        this.repository = repository;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Iterable<CityGroup> iterable = this.categories;
        // Holds one name per group in iteration order. Duplicate names are kept at this point.
        ArrayList arrayList = new ArrayList(b5.n_2.X(iterable));
        for (CityGroup cityGroup : iterable) {
            arrayList.add(cityGroup.name);
        }
        boolean queryBlank = t5.f_2.g0((String) this.query.getValue());
        boolean collapse = this.collapse;
        if (!queryBlank) {
            this.searchCategories.setValue(!collapse ? b5.t_2.d : arrayList);
        } else {
            MutableState mutableState = this.openCategories;
            List updated;
            if (collapse) {
                // Drop every listed category from the open set
                Iterable current = (List) mutableState.getValue();
                Iterable removed = (Iterable) b5.m_2.z0(arrayList);
                Intrinsics.checkNotNullParameter(current, "<this>");
                Collection collection;
                if (removed instanceof Collection) {
                    collection = (Collection) removed;
                } else {
                    collection = b5.m_2.w0(removed);
                }
                // With nothing to remove, the open list goes through w0 instead of being filtered.
                if (collection.isEmpty()) {
                    updated = b5.m_2.w0(current);
                } else {
                    // Filtering keeps the open list's order. For open [A, B, C] and names [B], the
                    // result is [A, C].
                    ArrayList kept = new ArrayList();
                    for (Object item : current) {
                        if (!collection.contains(item)) {
                            kept.add(item);
                        }
                    }
                    updated = kept;
                }
            } else {
                updated = b5.m_2.c0(b5.m_2.o0((List) mutableState.getValue(), arrayList));
            }
            mutableState.setValue(updated);
            // Written only in this branch, under the key pantryCatalogueOpenCategories. apply()
            // does not wait for the write to finish, and changes made in the other branch are
            // never saved.
            this.repository.preferences.edit().putStringSet("pantryCatalogueOpenCategories", b5.m_2.z0(updated)).apply();
        }
        return Unit.INSTANCE;
    }
}
