/*
 * Packs up to six captured objects and an integer kind into one no-argument callback. Its a()
 * casts the objects to fit the kind, runs one of five state updates, and always returns d5.q_2.a.
 * Kind 0 copies a selection, key and inputs into a c_2 scope, then re-registers the scope's
 * pending entry if the key or option changed. Kind 1 marks an edit as running and then hands the
 * edited item on. Kind 2 starts a join-code submission, kind 3 writes a quantity summary, and any
 * other kind applies a draft's id.
 */
package app.factory;

import app.coroutine.ShoppingListActions;

import app.shopping.CatalogueItem;
import app.shopping.DraftRecord;
import app.shopping.FieldValue;
import app.shopping.GroceryRepository;
import app.shopping.JoinCodeAction;
import app.shopping.ListDefaults;
import app.shopping.ListSelection;
import app.shopping.ShoppingRecords;
import app.shopping.SyncUtils;

import app.factory.c_2;
import app.factory.k_2;
import app.factory.l_2;
import app.factory.p_2;

import java.util.ArrayList;
import java.util.List;

import s0.x0_2;

import y5.w_2;

public final class StateUpdater implements p5.a_2 {
    /**
     * kind picks the branch of a(). The six Object fields have no fixed meaning and each branch
     * casts them differently, so a caller must fill them in the slots that branch reads.
     */
    public final int kind;
    public final Object target;
    public final Object source;
    public final Object holder;
    public final Object label;
    public final Object state;
    public final Object values;

    public StateUpdater(Object target, Object source, Object holder, Object label, Object state, Object values, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.holder = holder;
        this.label = label;
        this.state = state;
        this.values = values;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                p_2 selection = (p_2) source;
                c_2 scope = (c_2) target;
                l_2 option = (l_2) holder;
                String query = (String) label;
                Object[] inputs = (Object[]) values;
                boolean changed = false;
                // option is compared by identity, while query goes through q5.j_2.a. A difference
                // in either one sets changed.
                if (scope.e != option) {
                    changed = true;
                    scope.e = option;
                }
                if (!q5.j_2.a(scope.f, query)) {
                    changed = true;
                    scope.f = query;
                }
                // d, g and h are overwritten on every call, even when nothing changed, and they
                // never cause re-registration on their own.
                scope.d = selection;
                scope.g = state;
                scope.h = inputs;
                k_2 pending = scope.i;
                // a changed registry or key makes the current entry outdated, so register again
                if (pending != null && changed) {
                    ((x4.m_2) pending).q();
                    // i is cleared before a() runs, so a() starts with no pending entry on the
                    // scope.
                    scope.i = null;
                    scope.a();
                }
                return d5.q_2.a;
            case 1:
                CatalogueItem item = (CatalogueItem) source;
                FieldValue fieldValue = (FieldValue) holder;
                x0_2 state2 = (x0_2) this.state;
                p5.e_2 function2 = (p5.e_2) target;
                String str = (String) label;
                x0_2 state3 = (x0_2) values;
                // Both states are set before f is called, so the callback and the
                // ShoppingListActions it receives already see TRUE and an empty string.
                state2.setValue(Boolean.TRUE);
                state3.setValue("");
                function2.f(item.withValue(str, fieldValue.value), new ShoppingListActions(state2, state3, 1));
                return d5.q_2.a;
            case 2:
                ListSelection records = (ListSelection) source;
                GroceryRepository repository = (GroceryRepository) target;
                x0_2 joinStatus = (x0_2) holder;
                // The trailing null fills JoinCodeAction's fourth parameter. label, state and
                // values go to submitJoinCode unchanged.
                JoinCodeAction action = new JoinCodeAction(repository, records, joinStatus, null);
                ListDefaults.submitJoinCode((w_2) this.label, (x0_2) this.state, (x0_2) this.values, action);
                return d5.q_2.a;
            case 3:
                List list2 = (List) target;
                ArrayList list3 = (ArrayList) source;
                List items = (List) holder;
                x0_2 done = (x0_2) label;
                x0_2 feedback = (x0_2) state;
                x0_2 error = (x0_2) this.values;
                // done is reset to FALSE before any list work, so it stays FALSE even if a later
                // step throws.
                done.setValue(Boolean.FALSE);
                CatalogueItem catalogueItem = (CatalogueItem) e5.m_2.j0(list2);
                ListDefaults.updateDoneItems(feedback, list3, ShoppingRecords.findProduct(catalogueItem.recordId, items), true);
                int size = list3.size();
                DraftRecord draftRecord = null;
                // The search stops at the first draft whose key is "quantity"; any later duplicate
                // is ignored.
                for (int index = 0; index < size; index++) {
                    DraftRecord candidate = (DraftRecord) list3.get(index);
                    if (q5.j_2.a(candidate.key, "quantity")) {
                        draftRecord = candidate;
                        break;
                    }
                }
                String quantity;
                // A missing quantity draft and a null value both fall back to "1". For example, an
                // item named Lait with no such draft produces "Lait · Quantité : " followed by
                // formatQuantity("1").
                if (draftRecord == null || (quantity = draftRecord.value) == null) {
                    quantity = "1";
                }
                error.setValue(catalogueItem.getValue("name") + " · Quantité : " + SyncUtils.formatQuantity(quantity));
                return d5.q_2.a;
            default:
                x0_2 selected = (x0_2) holder;
                DraftRecord draftRecord2 = (DraftRecord) e5.m_2.X((ArrayList) target);
                // h gets the id read back from selected, which is the value written on the line
                // above.
                selected.setValue(draftRecord2.id);
                ((p5.c_2) this.source).h((String) selected.getValue());
                ((x0_2) this.label).setValue("");
                x0_2 listExpanded = (x0_2) this.state;
                // One shared FALSE closes both state holders at the end.
                Boolean bool = Boolean.FALSE;
                listExpanded.setValue(bool);
                ((x0_2) values).setValue(bool);
                return d5.q_2.a;
        }
    }

    /**
     * Unlike the general constructor, this one takes the string before the FieldValue. It stores
     * the string in label and the FieldValue in holder, which are the slots kind 1 reads.
     */
    public StateUpdater(p5.e_2 function2, CatalogueItem item, String str, FieldValue fieldValue, x0_2 mutableState, x0_2 mutableState2) {
        this.kind = 1;
        this.target = function2;
        this.source = item;
        this.label = str;
        this.holder = fieldValue;
        this.state = mutableState;
        this.values = mutableState2;
    }
}
