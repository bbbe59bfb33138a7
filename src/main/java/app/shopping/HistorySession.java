/*
 * Immutable record of a finished shopping session: an id, an end time, a list name and its items.
 * toJson turns it into a JSON object whose items become a JSON array of six-field objects. equals,
 * hashCode and toString cover all four fields. copy builds a new session that keeps id and
 * listName.
 */
package app.shopping;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import internal.Intrinsics;

public final class HistorySession {
    public final String id;
    public final long endedAt;
    public final String listName;
    public final List items;

    /**
     * Only id is checked for null, but items must also be non-null, because hashCode and toJson
     * hash or iterate it directly.
     */
    public HistorySession(String str, long j, String str2, List list) {
        Intrinsics.checkNotNullParameter(str, "id");
        this.id = str;
        this.endedAt = j;
        this.listName = str2;
        this.items = list;
    }

    /**
     * Bit 2 of i keeps the old endedAt, otherwise j is used, and items is always replaced by list.
     * Example: copy(s, 5L, l, 2) keeps s.endedAt, while mask 0 gives endedAt 5.
     */
    public static HistorySession copy(HistorySession historySession, long j, List list, int i) {
        String str = historySession.id;
        long j2 = (i & 2) != 0 ? historySession.endedAt : j;
        String str2 = historySession.listName;
        Intrinsics.checkNotNullParameter(str, "id");
        return new HistorySession(str, j2, str2, list);
    }

    public final JSONObject toJson() {
        try {
            JSONObject jSONObject = new JSONObject().put("id", this.id).put("endedAt", this.endedAt).put("listName", this.listName);
            // The list is presized to the item count, then each HistoryItem becomes one JSON
            // object in the same order.
            ArrayList arrayList = new ArrayList(collections.IterableUtils.collectionSize(this.items));
            Iterator it = this.items.iterator();
            while (it.hasNext()) {
                HistoryItem historyItem = (HistoryItem) it.next();
                historyItem.getClass();
                arrayList.add(new JSONObject().put("entry", historyItem.entry).put("version", historyItem.version).put("product", historyItem.product).put("name", historyItem.name).put("quantity", historyItem.quantity).put("unit", historyItem.unit));
            }
            return jSONObject.put("items", new JSONArray(arrayList));
        } catch (Throwable th) {
            // JSONObject.put declares a checked JSONException. Because the generic cast is erased,
            // rethrow rethrows it unchanged without a throws clause.
            throw rethrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistorySession)) {
            return false;
        }
        HistorySession historySession = (HistorySession) obj;
        if (!Intrinsics.areEqual(this.id, historySession.id) || this.endedAt != historySession.endedAt || !Intrinsics.areEqual(this.listName, historySession.listName) || !Intrinsics.areEqual(this.items, historySession.items)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int f = common.Dimensions.hashString(common.Dimensions.hashLong(this.id.hashCode() * 31, 31, this.endedAt), 31, this.listName);
        List list = this.items;
        return f + list.hashCode();
    }

    public final String toString() {
        return "HistorySession(id=" + this.id + ", endedAt=" + this.endedAt + ", listName=" + this.listName + ", items=" + this.items + ")";
    }
}
