/*
 * A suspendable two-argument block that keeps the selected id valid against a list of records.
 * When the state is authenticated and the selection has no saved entry yet, it then persists the
 * session. d creates a fresh copy through m with the given continuation and runs its body o at
 * once. m copies every captured field, so each run starts from the same inputs.
 */
package app.shopping;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class SelectShopCoroutine extends g5.i_2 implements m5.e_2 {
    public final ArrayList items;
    public final r0.y0_2 selectedId;
    public final r0.y0_2 networkState;
    public final r0.y0_2 savedJson;
    public final GroceryViewModel scope;
    public final List catalog;

    public SelectShopCoroutine(ArrayList arrayList, r0.y0_2 mutableState, r0.y0_2 mutableState2, r0.y0_2 mutableState3, GroceryViewModel groceryViewModel, List list, e5.c_2 continuation) {
        super(2, continuation);
        this.items = arrayList;
        this.selectedId = mutableState;
        this.networkState = mutableState2;
        this.savedJson = mutableState3;
        this.scope = groceryViewModel;
        this.catalog = list;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        v5.v_2 coroutineScope = (v5.v_2) obj;
        SelectShopCoroutine coroutine = (SelectShopCoroutine) m((e5.c_2) obj2, coroutineScope);
        a5.o_2 unit = a5.o_2.a;
        coroutine.o(unit);
        return unit;
    }

    @Override
    public final e5.c_2 m(e5.c_2 continuation, Object obj) {
        GroceryViewModel groceryViewModel = this.scope;
        List list = this.catalog;
        return new SelectShopCoroutine(this.items, this.selectedId, this.networkState, this.savedJson, groceryViewModel, list, continuation);
    }

    @Override
    public final Object o(Object obj) {
        try {
            r0.y0_2 mutableState = this.selectedId;
            n4.t_2.R(obj);
            ArrayList arrayList = this.items;
            // An empty list skips the check entirely and keeps whatever id was already selected.
            boolean isEmpty = arrayList.isEmpty();
            // Falls back to the first item when the selected id is no longer in the list
            if (!isEmpty) {
                Iterator it = arrayList.iterator();
                while (true) {
                    if (it.hasNext()) {
                        GroceryRecord groceryRecord = (GroceryRecord) it.next();
                        if (n5.j_2.a(groceryRecord.id, (String) mutableState.getValue())) {
                            break;
                        }
                    } else {
                        String str = ((GroceryRecord) b5.m_2.e0(arrayList)).id;
                        mutableState.setValue(str);
                        break;
                    }
                }
            }
            AppState appState = (AppState) this.networkState.getValue();
            r0.y0_2 mutableState2 = this.savedJson;
            // Persisting needs all three conditions: an authenticated state, a selection other
            // than the literal "all", and saved JSON with no key for the selected id. For example,
            // with saved JSON holding key s1 and selection s1 nothing is saved, while selection s2
            // triggers persistSession. The saved text must parse as a JSON object, or the
            // resulting exception propagates through the catch below.
            if (appState.authenticated && !n5.j_2.a((String) mutableState.getValue(), "all") && !new JSONObject((String) mutableState2.getValue()).has((String) mutableState.getValue())) {
                ChoiceScreenKt.persistSession(this.scope, mutableState2, this.catalog, mutableState);
            }
            return a5.o_2.a;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked JSON exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
