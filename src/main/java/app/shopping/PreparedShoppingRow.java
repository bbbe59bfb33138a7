/*
 * Holds the prepared display data for one shopping item and turns it into a ShoppingRowModel for a
 * given place. rowFor builds the row's note line by joining the choice, an optional category, the
 * shop notes for that place, a La Fourche hint and free notes, keeping only non-empty pieces and
 * separating them with " · ". Each built model is memoized in a concurrent map keyed by place and
 * the category flag, so repeated calls share one instance. equals, hashCode and toString cover
 * every constructor field but leave the cache out.
 */
package app.shopping;

import basics.CategoryPair;
import checks.Checks;
import collectionsext.ArrayUtil;
import collectionsext.JoinHelper;
import helpers.Hashes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class PreparedShoppingRow {
    public final String name;
    public final boolean done;
    public final String choice;
    public final String category;
    public final String shops;
    public final LinkedHashMap shopsByCity;
    public final boolean sharedAtFourche;
    public final String notes;
    public final String quantity;
    public final String editLabel;
    public final boolean missingLink;
    public final boolean conflict;
    /**
     * Per-instance memo of built rows. It starts empty and is filled lazily by rowFor; it is
     * excluded from equality and hashing, so two equal rows may hold different caches.
     */
    public final ConcurrentHashMap rowCache;

    /**
     * Only category, shops, quantity and editLabel are passed through Checks.checkParameter; the
     * remaining values are stored as given.
     */
    public PreparedShoppingRow(String name, boolean done, String choice, String category, String shops, LinkedHashMap shopsByCity, boolean sharedAtFourche, String notes, String quantity, String editLabel, boolean missingLink, boolean conflict) {
        Checks.checkParameter(category, "category");
        Checks.checkParameter(shops, "shops");
        Checks.checkParameter(quantity, "quantity");
        Checks.checkParameter(editLabel, "editLabel");
        this.name = name;
        this.done = done;
        this.choice = choice;
        this.category = category;
        this.shops = shops;
        this.shopsByCity = shopsByCity;
        this.sharedAtFourche = sharedAtFourche;
        this.notes = notes;
        this.quantity = quantity;
        this.editLabel = editLabel;
        this.missingLink = missingLink;
        this.conflict = conflict;
        this.rowCache = new ConcurrentHashMap();
    }

    /**
     * Returns the cached model for (place, showCategory) when present; otherwise it builds one,
     * publishes it with putIfAbsent and returns whichever instance ended up in the map.
     */
    public final ShoppingRowModel rowFor(String place, boolean showCategory) {
        Checks.checkParameter(place, "place");
        // Built rows are cached per place and category flag.
        CategoryPair key = new CategoryPair(place, Boolean.valueOf(showCategory));
        ConcurrentHashMap concurrentHashMap = this.rowCache;
        Object obj = concurrentHashMap.get(key);
        if (obj == null) {
            // The category is shown only when requested; an empty string here is dropped by the
            // filter below.
            String placeholder = showCategory ? this.category : "";
            // "all" and the La Fourche list id both use the combined shops text; any other place
            // looks up its own entry in shopsByCity, and a city with no entry yields null, which
            // becomes "".
            String cityNotes = !place.equals("all") && !place.equals("groceries-lafourche-list-v1") ? (String) this.shopsByCity.get(place) : this.shops;
            if (cityNotes == null) {
                cityNotes = "";
            }
            // The hint is added only for items shared with La Fourche, and never when the place is
            // the La Fourche list itself, where it would say nothing new.
            String fourcheHint = (place.equals("groceries-lafourche-list-v1") || !this.sharedAtFourche) ? "" : "Aussi à La Fourche";
            // Order here is the order in the final text: choice, category, city notes, hint,
            // notes.
            Iterable parts = ArrayUtil.asList(new String[]{this.choice, placeholder, cityNotes, fourcheHint, this.notes});
            ArrayList sb = new ArrayList();
            Iterator iterator = parts.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                // Empty pieces are skipped so the separator never doubles up. Example: choice
                // "Bio", category "", city notes "Marché", no hint, notes "" gives "Bio · Marché".
                if (((String) item).length() > 0) {
                    sb.add(item);
                }
            }
            String describedNotes = JoinHelper.joinToString(sb, " · ", null, null, null, 62);

            Object rowModel = new ShoppingRowModel(this.name, this.done, describedNotes, this.quantity, this.editLabel, this.missingLink, this.conflict);
            // If another thread stored a model for this key first, putIfAbsent returns that one
            // and the model just built is discarded, so all callers see the same instance per key.
            obj = concurrentHashMap.putIfAbsent(key, rowModel);
            if (obj == null) {
                obj = rowModel;
            }
        }
        return (ShoppingRowModel) obj;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PreparedShoppingRow)) {
                return false;
            }
            PreparedShoppingRow preparedShoppingRow = (PreparedShoppingRow) other;
            if (!this.name.equals(preparedShoppingRow.name) || this.done != preparedShoppingRow.done || !this.choice.equals(preparedShoppingRow.choice) || !Checks.areEqual(this.category, preparedShoppingRow.category) || !Checks.areEqual(this.shops, preparedShoppingRow.shops) || !this.shopsByCity.equals(preparedShoppingRow.shopsByCity) || this.sharedAtFourche != preparedShoppingRow.sharedAtFourche || !this.notes.equals(preparedShoppingRow.notes) || !Checks.areEqual(this.quantity, preparedShoppingRow.quantity) || !Checks.areEqual(this.editLabel, preparedShoppingRow.editLabel) || this.missingLink != preparedShoppingRow.missingLink || this.conflict != preparedShoppingRow.conflict) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order using 31 as the multiplier, skipping rowCache just
        // as equals does, so equal rows get equal hashes.
        return Boolean.hashCode(this.conflict) + Hashes.combineBoolean(Hashes.combine(Hashes.combine(Hashes.combine(Hashes.combineBoolean((this.shopsByCity.hashCode() + Hashes.combine(Hashes.combine(Hashes.combine(Hashes.combineBoolean(this.name.hashCode() * 31, 31, this.done), 31, this.choice), 31, this.category), 31, this.shops)) * 31, 31, this.sharedAtFourche), 31, this.notes), 31, this.quantity), 31, this.editLabel), 31, this.missingLink);
    }

    public String toString() {
        String str = this.name;
        boolean z = this.done;
        String str2 = this.choice;
        String str3 = this.category;
        String str4 = this.shops;
        LinkedHashMap linkedHashMap = this.shopsByCity;
        boolean z2 = this.sharedAtFourche;
        String str5 = this.notes;
        String str6 = this.quantity;
        String str7 = this.editLabel;
        boolean z3 = this.missingLink;
        boolean z4 = this.conflict;
        StringBuilder sb = new StringBuilder();
        sb.append("PreparedShoppingRow(name=");
        sb.append(str);
        sb.append(", done=");
        sb.append(z);
        sb.append(", choice=");
        sb.append(str2);
        sb.append(", category=");
        sb.append(str3);
        sb.append(", shops=");
        sb.append(str4);
        sb.append(", shopsByCity=");
        sb.append(linkedHashMap);
        // The sharedAtFourche flag is printed under the shorter label "fourche".
        sb.append(", fourche=");
        sb.append(z2);
        sb.append(", notes=");
        sb.append(str5);
        sb.append(", quantity=");
        sb.append(str6);
        sb.append(", editLabel=");
        sb.append(str7);
        sb.append(", missingLink=");
        sb.append(z3);
        sb.append(", conflict=");
        sb.append(z4);
        sb.append(")");
        return sb.toString();
    }
}
