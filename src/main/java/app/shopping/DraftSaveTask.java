/*
 * Bundles four deferred actions around drafts and shopping sessions into one class. The
 * constructor fixes the case, and the eight Object slots are reinterpreted for each case. Case 0
 * closes an interrupted session and persists it; cases 1 and 2 hand a SessionTask to
 * ListDefaults.runTask along with an ApiClient and two states. Case 3 clears saved drafts, then
 * either opens a new product built from the draft records or runs a fallback action. The
 * surrounding try rethrows every Throwable unchanged.
 */
package app.shopping;

import android.content.SharedPreferences;
import collections.ListsKt;
import collections.MathKt;
import collections.SizesKt;
import coroutines.ApiClient;
import function.Action;
import function.Function1;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import jvm.Checks;
import lang.Unit;
import org.json.JSONObject;
import state.MutableState2;
import util.Lists;

public final class DraftSaveTask implements Action {
    /**
     * Holds 0, 1, 2 or 3, set only by the constructors; any value other than 0, 1 or 2 runs the
     * draft-clearing branch.
     */
    public final int caseIndex;
    public final Object owner;
    public final Object key;
    public final Object payload;
    public final Object stateE;
    public final Object stateF;
    public final Object stateG;
    public final Object stateH;

    public DraftSaveTask(SharedPreferences sharedPreferences, String string, Function1 function1, MutableState2 mutableState2, MutableState2 mutableState22, MutableState2 mutableState23, MutableState2 mutableState24) {
        this.caseIndex = 0;
        this.owner = sharedPreferences;
        this.key = string;
        this.payload = function1;
        this.stateE = mutableState2;
        this.stateF = mutableState22;
        this.stateG = mutableState23;
        this.stateH = mutableState24;
    }

    @Override
    public Object invoke() {
        try {
            switch (this.caseIndex) {
                case 0: {
                    SharedPreferences sharedPreferences = (SharedPreferences)this.owner;
                    String string = (String)this.key;
                    Function1 function1 = (Function1)this.payload;
                    MutableState2 runningState = (MutableState2)this.stateE;
                    MutableState2 sessionState = (MutableState2)this.stateF;
                    MutableState2 statusState = (MutableState2)this.stateG;
                    MutableState2 messageState = (MutableState2)this.stateH;
                    // The running flag is cleared first, so the session is already marked stopped
                    // before the JSON update and the write, either of which can fail.
                    runningState.setValue(Boolean.FALSE);
                    String s = Instant.now().toString();
                    Checks.checkNotNullExpressionValue(s, "toString(...)");
                    // The session JSON is copied by re-parsing its string form, then gains
                    // completedAt and interrupted=true. If the state holds null, String.valueOf
                    // yields "null", which JSONObject rejects, and that exception propagates
                    // through the catch.
                    sessionState.setValue(new JSONObject(String.valueOf((JSONObject)sessionState.getValue())).put("completedAt", s).put("interrupted", true));
                    // commit() writes synchronously, so the updated session is stored before the
                    // callback receives the same timestamp.
                    sharedPreferences.edit().putString(string, String.valueOf((JSONObject)sessionState.getValue())).commit();
                    function1.invoke(s);
                    statusState.setValue("complete");
                    messageState.setValue("Tentative termin\u00e9e. V\u00e9rifiez les quantit\u00e9s dans votre panier.");
                    break;
                }
                case 1: {
                    GroceryRepository groceryRepository = (GroceryRepository)this.owner;
                    MutableState2 mutableState2 = (MutableState2)this.stateE;
                    MutableState2 mutableState22 = (MutableState2)this.stateF;
                    Action action = (Action)this.key;
                    // In this case the ApiClient sits in payload, and the two states for runTask
                    // sit in stateG and stateH, following the argument order of the constructor
                    // that takes two MutableState2 values right after the repository.
                    ListDefaults.runTask((ApiClient)this.payload, (MutableState2)this.stateG, (MutableState2)this.stateH, new SessionTask(groceryRepository, mutableState2, mutableState22, action, null));
                    break;
                }
                case 2: {
                    GroceryRepository groceryRepository = (GroceryRepository)this.owner;
                    ListSelection listSelection = (ListSelection)this.key;
                    JSONObject jSONObject = (JSONObject)this.payload;
                    Action action = (Action)this.stateG;
                    // The slots are laid out differently here: the ApiClient is in stateH, and the
                    // states for runTask are in stateE and stateF.
                    ListDefaults.runTask((ApiClient)this.stateH, (MutableState2)this.stateE, (MutableState2)this.stateF, new SessionTask(groceryRepository, listSelection, jSONObject, action, null));
                    break;
                }
                default: {
                    GroceryRepository groceryRepository = (GroceryRepository)this.owner;
                    String draftKey = (String)this.key;
                    CatalogueItem catalogueItem2 = (CatalogueItem)this.stateE;
                    String string3 = (String)this.stateF;
                    ArrayList arrayList = (ArrayList)this.stateG;
                    Function1 function1 = (Function1)this.payload;
                    Action action = (Action)this.stateH;
                    SharedPreferences.Editor editor = groceryRepository.preferences().edit().remove(draftKey);
                    String id;
                    // A missing item, or one without an id, uses "new" as the id, so the second
                    // key removed is "fourcheDraft:new".
                    if (catalogueItem2 == null || (id = catalogueItem2.id) == null) {
                        id = "new";
                    }
                    // Both removals go through one editor, and apply() writes asynchronously,
                    // unlike the commit() used for sessions.
                    editor.remove("fourcheDraft:".concat(id)).apply();
                    // Only a brand-new product (no existing item and type "product") becomes a new
                    // CatalogueItem; every other combination runs the fallback action.
                    if (catalogueItem2 == null && Checks.areEqual(string3, "product")) {
                        String title = ((DraftRecord)ListsKt.first(arrayList)).title;
                        int count = MathKt.max(SizesKt.sizesOf(arrayList));
                        // The map's initial capacity is never below 16.
                        int capacity = count < 16 ? 16 : count;
                        Map map = new LinkedHashMap<>(capacity);
                        int size = arrayList.size();
                        int index = 0;
                        while (index < size) {
                            Object element = arrayList.get(index);
                            index++;
                            DraftRecord draftRecord = (DraftRecord)element;
                            // Each record becomes a one-element list holding an AppVersion
                            // authored as "Vous". Records sharing a key overwrite earlier ones,
                            // which leaves the last value at the first key's position.
                            map.put(draftRecord.key, Lists.singletonList(new AppVersion(draftRecord.id, draftRecord.value, "Vous", null)));
                        }
                        CatalogueItem catalogueItem3 = new CatalogueItem(title, "product", map);
                        function1.invoke(new ProductEvent("product", catalogueItem3, null, 4));
                    } else {
                        action.invoke();
                    }
                    return Unit.INSTANCE;
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw here only tells the compiler that this path
            // ends.
            throw sneakyThrow(thrown);
        }
    }

    public DraftSaveTask(GroceryRepository groceryRepository, ListSelection listSelection, JSONObject jSONObject, Action action, ApiClient apiClient, MutableState2 mutableState2, MutableState2 mutableState22) {
        this.caseIndex = 2;
        this.owner = groceryRepository;
        this.key = listSelection;
        this.payload = jSONObject;
        this.stateG = action;
        this.stateH = apiClient;
        this.stateE = mutableState2;
        this.stateF = mutableState22;
    }

    public DraftSaveTask(GroceryRepository groceryRepository, String string, CatalogueItem catalogueItem, String string2, ArrayList arrayList, Function1 function1, Action action) {
        this.caseIndex = 3;
        this.owner = groceryRepository;
        this.key = string;
        this.stateE = catalogueItem;
        this.stateF = string2;
        this.stateG = arrayList;
        this.payload = function1;
        this.stateH = action;
    }

    public DraftSaveTask(GroceryRepository groceryRepository, MutableState2 mutableState2, MutableState2 mutableState22, Action action, ApiClient apiClient, MutableState2 mutableState23, MutableState2 mutableState24) {
        this.caseIndex = 1;
        this.owner = groceryRepository;
        this.stateE = mutableState2;
        this.stateF = mutableState22;
        this.key = action;
        this.payload = apiClient;
        this.stateG = mutableState23;
        this.stateH = mutableState24;
    }

    // Rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Through erasure the cast to T is unchecked and does nothing at run time, so the original
        // Throwable leaves as it is.
        throw (T) thrown;
    }
}
