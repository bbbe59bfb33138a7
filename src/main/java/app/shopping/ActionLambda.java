/*
 * Bundles four UI actions behind one Function0, chosen by kind: marking a grocery record done or
 * opening an editor request for it, updating a pantry section id in one of two filter lists,
 * choosing the next step of a choice flow, and closing a shopping session. Every constructor fills
 * the same slots, subject, owner and three MutableState holders, and invoke casts them back
 * according to kind. Each call returns Unit.a unless it throws.
 */
package app.shopping;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import a5.Unit;
import n5.Intrinsics;
import r0.MutableState;

public final class ActionLambda implements m5.Function0 {
    public final int kind;
    public final Object subject;
    public final Object owner;
    public final MutableState textState;
    public final MutableState selectionState;
    public final MutableState extraState;

    public ActionLambda(GroceryRecord item, GroceryViewModel viewModel, MutableState editor, MutableState filter, MutableState shopping) {
        this.kind = 0;
        this.subject = item;
        this.owner = viewModel;
        this.textState = editor;
        this.selectionState = filter;
        this.extraState = shopping;
    }

    /**
     * This is the only constructor that can produce kinds 1 and 2, because the other two fix kind
     * at 0 and 3. Any int is accepted, and values other than 0 to 2 fall to the default branch.
     * The owner object comes last, after the three states.
     */
    public ActionLambda(Object obj, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Object obj2, int i) {
        this.kind = i;
        this.subject = obj;
        this.textState = mutableState;
        this.selectionState = mutableState2;
        this.extraState = mutableState3;
        this.owner = obj2;
    }

    public ActionLambda(GroceryViewModel viewModel, MutableState pending, List items, MutableState checked, MutableState confirmMarkDone) {
        this.kind = 3;
        this.owner = viewModel;
        this.textState = pending;
        this.subject = items;
        this.selectionState = checked;
        this.extraState = confirmMarkDone;
    }

    @Override
    public final Object invoke() {
        // Every branch runs inside this try so that checked exceptions from the JSONObject calls
        // in kind 0 can leave invoke, whose Function0 signature declares none.
        try {
            ArrayList arrayList;
            List list;
            List newValue;
            switch (this.kind) {
                case 0:
                    GroceryRecord item = (GroceryRecord) this.subject;
                    GroceryViewModel viewModel = (GroceryViewModel) this.owner;
                    MutableState editor = this.textState;
                    MutableState filter = this.selectionState;
                    MutableState shopping = this.extraState;
                    // When hasMultipleValues reports true for done, nothing is submitted. Instead
                    // a JSON request naming the record is written into the editor state.
                    if (item.hasMultipleValues("done")) {
                        // A missing id is written as an empty string so that the id key is still
                        // present, because JSONObject.put with a null value removes the key
                        // instead of storing it.
                        String jSONObject = new JSONObject().put("kind", "entry").put("id", item.id == null ? "" : item.id).put("defaults", new JSONObject(b5.u_2.d)).toString();
                        Intrinsics.d(jSONObject, "toString(...)");
                        editor.setValue(jSONObject);
                        return Unit.a;
                    }
                    // Otherwise one edit setting done to true is built and submitted. The
                    // WorkerActionRunner receives that same record and edit, along with the filter
                    // and shopping states.
                    EditOperation edit = item.newEntry("done", "true");
                    viewModel.submitItems(a.a_2.G(edit), new WorkerActionRunner(item, edit, filter, shopping, 3), null);
                    return Unit.a;
                case 1:
                    PantrySection section = (PantrySection) this.subject;
                    GroceryViewModel pantryViewModel = (GroceryViewModel) this.owner;
                    MutableState query = this.textState;
                    MutableState categoryFilters = this.extraState;
                    MutableState authorisedFilters = this.selectionState;
                    // The section id is looked up in one of two lists, chosen by the query text.
                    // If the list contains the id, the new list comes from n0; otherwise it comes
                    // from p0.
                    String value = section.id;
                    // When g0 of the query is false, only the list in selectionState changes. When
                    // it is true, the list in extraState changes and is also persisted.
                    if (!t5.f_2.g0((String) query.getValue())) {
                        list = (List) authorisedFilters.getValue();
                        if (list.contains(value)) {
                            newValue = b5.m_2.n0((List) authorisedFilters.getValue(), value);
                        } else {
                            newValue = b5.m_2.p0((List) authorisedFilters.getValue(), value);
                        }
                        authorisedFilters.setValue(newValue);
                    } else {
                        List list2 = (List) categoryFilters.getValue();
                        if (list2.contains(value)) {
                            arrayList = b5.m_2.n0((List) categoryFilters.getValue(), value);
                        } else {
                            arrayList = b5.m_2.p0((List) categoryFilters.getValue(), value);
                        }
                        categoryFilters.setValue(arrayList);
                        // Only the category list is saved, under pantryCatalogueOpenCategories, as
                        // the Set built by z0. apply queues the disk write without waiting for it.
                        SharedPreferences.Editor prefsEditor = pantryViewModel.prefs.edit();
                        Set openCategories = b5.m_2.z0(arrayList);
                        prefsEditor.putStringSet("pantryCatalogueOpenCategories", openCategories).apply();
                    }
                    return Unit.a;
                case 2:
                    ArrayList candidates = (ArrayList) this.subject;
                    MutableState target = (MutableState) this.owner;
                    MutableState action = this.textState;
                    MutableState toggle = this.selectionState;
                    MutableState state = this.extraState;
                    // The "all" check comes first, so with that action the candidates list is
                    // never consulted. With any other action, an empty candidates list sets target
                    // to "product".
                    if (Intrinsics.a((String) action.getValue(), "all")) {
                        ChoiceScreenKt.assignToggle(toggle, true);
                    } else if (!candidates.isEmpty()) {
                        state.setValue(Boolean.TRUE);
                    } else {
                        target.setValue("product");
                    }
                    return Unit.a;
                default:
                    GroceryViewModel groceryViewModel = (GroceryViewModel) this.owner;
                    List items = (List) this.subject;
                    MutableState pending = this.textState;
                    MutableState checked = this.selectionState;
                    MutableState confirmMark = this.extraState;
                    // The session is persisted before the confirmation flag is cleared and the
                    // message posted, so both happen only if persistSession returns normally.
                    ChoiceScreenKt.persistSession(groceryViewModel, pending, items, checked);
                    confirmMark.setValue(Boolean.FALSE);
                    groceryViewModel.mutableMessage.h(null, "Courses termin\u00e9es. Retrouvez vos articles sous \u00ab D\u00e9j\u00e0 achet\u00e9s \u00bb.");
                    return Unit.a;
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws by itself. The throw keyword here only tells the compiler that
            // the branch ends, and the original Throwable leaves unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
