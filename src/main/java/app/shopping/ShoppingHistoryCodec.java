/*
 * Converts shopping history between JSON, slot records and edit operations. `batchEntries` splits
 * edits into batches bounded by count and byte size, and `parseSession` reads one stored session
 * back. `buildSlotEntries` cuts sessions into size-bounded chunks and keeps chunks already stored
 * unchanged in their slots. It places the rest in free slots and emits edits only for slots whose
 * data changes. `compactState` removes repeated purchases and old or empty sessions, while
 * `joinDoneIds` and `limitWarning` produce text for display. Slot ids are written by `slotKey` and
 * parsed back by `buildSlotEntries`.
 */
package app.shopping;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Result;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class ShoppingHistoryCodec {

    /** Groups entries into batches of at most 150 entries whose JSON stays within 150000 bytes. */
    public static ArrayList batchEntries(ArrayList arrayList) {
        // `arrayList2` holds finished batches and `arrayList3` the batch being filled.
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            EditOperation editOperation = (EditOperation) it.next();
            // The first entry of a batch skips every check, so a single entry over the byte limit
            // still forms a batch of its own.
            if (!arrayList3.isEmpty()) {
                boolean fits = false;
                // Once a batch has 150 entries, `fits` stays false and the batch is closed without
                // serializing.
                if (arrayList3.size() < 150) {
                    ArrayList candidate = b5.m_2.p0(arrayList3, editOperation);
                    ArrayList payload = new ArrayList(b5.n_2.X(candidate));
                    for (Object obj : candidate) {
                        payload.add(((EditOperation) obj).toJson());
                    }
                    // Size is measured on the whole candidate batch as a UTF-8 JSON array, so
                    // non-ASCII text counts by its encoded bytes.
                    byte[] bytes = new JSONArray(payload).toString().getBytes(Charsets.UTF_8);
                    fits = bytes.length <= 150000;
                }
                if (!fits) {
                    arrayList2.add(arrayList3);
                    arrayList3 = new ArrayList();
                }
            }
            arrayList3.add(editOperation);
        }
        // Empty input returns an empty list.
        if (!arrayList3.isEmpty()) {
            arrayList2.add(arrayList3);
        }
        return arrayList2;
    }

    /** Parses a stored session, or returns null when the JSON is malformed. */
    public static HistorySession parseSession(String str) {
        Object result;
        Intrinsics.checkNotNullParameter(str, "raw");
        try {
            JSONObject jSONObject = new JSONObject(str);
            // A missing key or wrong type throws and ends the parse. The required keys are
            // "items", "id", "endedAt" and "listName", and each item needs "entry", "version",
            // "product", "name", "quantity" and "unit".
            JSONArray jSONArray = jSONObject.getJSONArray("items");
            String string = jSONObject.getString("id");
            long j = jSONObject.getLong("endedAt");
            String string3 = jSONObject.getString("listName");
            q5.b_2 range = u1.c_2.R(0, jSONArray.length());
            ArrayList arrayList = new ArrayList(b5.n_2.X(range));
            Iterator it = range.iterator();
            while (((q5.c_2) it).f) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(((q5.c_2) it).nextInt());
                HistoryPurchase historyPurchase = new HistoryPurchase(jSONObject2.getString("entry"), jSONObject2.getString("version"), jSONObject2.getString("product"), jSONObject2.getString("name"), jSONObject2.getString("quantity"), jSONObject2.getString("unit"));
                arrayList.add(historyPurchase);
            }
            result = new HistorySession(string, j, string3, arrayList);
        } catch (Throwable th) {
            result = n4.t_2.m(th);
        }
        // A failure result becomes null, which is what `buildSlotEntries` checks for.
        return (HistorySession) (result instanceof Result.Failure ? null : result);
    }

    /**
     * Takes the existing records and the history state, and returns edits that make the slot
     * records hold the chunked sessions. Slots that already match produce no edit.
     */
    public static ArrayList buildSlotEntries(List list, HistoryState historyState) {
        int capacity = b5.x_2.P(b5.n_2.X(list));
        // Maps record id to record for slot lookup; a later record with the same id replaces an
        // earlier one.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object obj : list) {
            linkedHashMap.put(((GroceryRecord) obj).id, obj);
        }
        // Split every session into chunks whose JSON stays within 15000 bytes.
        ArrayList chunkedSessions = new ArrayList();
        for (Object obj : historyState.sessions) {
            HistorySession session = (HistorySession) obj;
            ArrayList chunks = new ArrayList();
            // Each chunk starts as a copy of the session with no items.
            HistorySession current = HistorySession.copy(session, 0L, EmptyList.INSTANCE, 7);
            for (Object item : session.items) {
                HistoryPurchase purchase = (HistoryPurchase) item;
                HistorySession candidate = HistorySession.copy(current, 0L, b5.m_2.p0(current.items, purchase), 7);
                byte[] bytes = candidate.toJson().toString().getBytes(Charsets.UTF_8);
                // A purchase that would push the chunk past 15000 bytes starts a new chunk. A
                // purchase alone over the limit still gets a chunk, because the current chunk is
                // only closed when it already has items.
                if (bytes.length > 15000 && !current.items.isEmpty()) {
                    chunks.add(current);
                    current = HistorySession.copy(session, 0L, a.a_2.G(purchase), 7);
                } else {
                    current = candidate;
                }
            }
            // Sessions without items yield no chunk.
            if (!current.items.isEmpty()) {
                chunks.add(current);
            }
            b5.r_2.Z(chunkedSessions, chunks);
        }
        ArrayList listFlatten = b5.m_2.x0(chunkedSessions);
        // Counts chunks, not original sessions.
        int sessionCount = listFlatten.size();
        ArrayList<GroceryRecord> arrayList = new ArrayList();
        for (Object obj : list) {
            // Only ids made of the slot prefix and digits count as slots.
            Pattern pattern = Pattern.compile("shopping-history-slot-\\d+");
            if (pattern.matcher(((GroceryRecord) obj).id).matches()) {
                arrayList.add((GroceryRecord) obj);
            }
        }
        Iterator it = arrayList.iterator();
        Integer num;
        if (!it.hasNext()) {
            num = null;
        } else {
            // `num` ends as the largest parsed slot number plus one, or null when no slot exists.
            num = Integer.parseInt(t5.f_2.i0(((GroceryRecord) it.next()).id)) + 1;
            while (it.hasNext()) {
                Integer num2 = Integer.parseInt(t5.f_2.i0(((GroceryRecord) it.next()).id)) + 1;
                if (num.compareTo(num2) < 0) {
                    num = num2;
                }
            }
        }
        // Visiting this many slots covers every chunk and every existing slot. With 3 chunks and a
        // highest slot number of 4, `iMax` is 5, and slots with no chunk later get emptied.
        int iMax = Math.max(sessionCount, num != null ? num.intValue() : 0);
        // Keep sessions that already sit unchanged in an existing slot.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        for (int i = 0; i < iMax; i++) {
            String strSlotKey = slotKey(i);
            GroceryRecord groceryRecord = (GroceryRecord) linkedHashMap.get(strSlotKey);
            if (groceryRecord != null) {
                List list2 = (List) ((Map) groceryRecord.fields).get("data");
                // Only a slot holding exactly one readable data value can be kept; other slots are
                // refilled.
                if (list2 != null && list2.size() == 1) {
                    HistorySession session = parseSession(groceryRecord.getFieldValue("data"));
                    if (session != null) {
                        // Matching relies on `HistorySession.equals`. Removing the match stops one
                        // chunk from claiming two slots.
                        int index = listFlatten.indexOf(session);
                        if (index >= 0) {
                            linkedHashMap2.put(strSlotKey, groceryRecord.getFieldValue("data"));
                            listFlatten.remove(index);
                        }
                    }
                }
            }
        }
        // Put the remaining sessions into the free slots.
        for (int i2 = 0; i2 < iMax; i2++) {
            // Remaining chunks fill free slots in ascending order. Since `iMax` is at least the
            // chunk count, every chunk finds a slot.
            if (!linkedHashMap2.containsKey(slotKey(i2)) && !listFlatten.isEmpty()) {
                linkedHashMap2.put(slotKey(i2), ((HistorySession) listFlatten.remove(0)).toJson().toString());
            }
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = u1.c_2.R(0, iMax).iterator();
        while (((q5.c_2) it2).f) {
            String strSlotKey3 = slotKey(((q5.c_2) it2).nextInt());
            GroceryRecord groceryRecord2 = (GroceryRecord) linkedHashMap.get(strSlotKey3);
            String str = (String) linkedHashMap2.get(strSlotKey3);
            if (str == null) {
                // A slot left without a chunk is given empty data, so an existing record in it
                // gets cleared.
                str = "";
            }
            EditOperation editOperationNewEntry = null;
            // A slot with no record and nothing to store needs no edit.
            if (groceryRecord2 != null || str.length() != 0) {
                if (groceryRecord2 != null) {
                    List list3 = (List) ((Map) groceryRecord2.fields).get("data");
                    // An edit is made when the slot has no single data value or its stored text
                    // differs.
                    if (list3 == null || list3.size() != 1 || !groceryRecord2.getFieldValue("data").equals(str)) {
                        editOperationNewEntry = groceryRecord2.newEntry("data", str);
                    }
                } else {
                    // A slot without a record gets a new entry with a random UUID as its first
                    // value.
                    String string = UUID.randomUUID().toString();
                    editOperationNewEntry = new EditOperation(string, strSlotKey3, "history", "data", str, EmptyList.INSTANCE);
                }
            }
            if (editOperationNewEntry != null) {
                arrayList2.add(editOperationNewEntry);
            }
        }
        return arrayList2;
    }

    /** Builds the record id of a history slot, with the index padded to three digits. */
    public static String slotKey(int i) {
        String s = String.valueOf(i);
        StringBuilder builder = new StringBuilder(3);
        // Pads to at least three digits without truncating: 7 gives "007" and 1234 gives "1234".
        for (int pad = 3 - s.length(); pad > 0; pad--) {
            builder.append('0');
        }
        builder.append(s);
        return "shopping-history-slot-" + builder;
    }

    /** Drops repeated purchases across sessions, then keeps the non-empty sessions ended after the cutoff. */
    public static HistoryState compactState(HistoryState historyState) {
        Intrinsics.checkNotNullParameter(historyState, "state");
        Set seen = new LinkedHashSet();
        // Sessions are visited in the order of the first comparator, and the first visited session
        // keeps a repeated purchase.
        Iterable sorted = b5.m_2.s0(historyState.sessions, new SelectorComparator(new KeySelector(3), 1));
        ArrayList deduped = new ArrayList(b5.n_2.X(sorted));
        for (Object obj : sorted) {
            HistorySession session = (HistorySession) obj;
            ArrayList kept = new ArrayList();
            for (Object item : session.items) {
                HistoryPurchase purchase = (HistoryPurchase) item;
                // The key joins entry and version, so entry "a" with version "2" gives "a:2", and
                // the same entry with another version is kept.
                if (seen.add(purchase.entry + ":" + purchase.version)) {
                    kept.add(item);
                }
            }
            deduped.add(HistorySession.copy(session, 0L, kept, 7));
        }
        ArrayList recent = new ArrayList();
        for (Object obj : deduped) {
            HistorySession session = (HistorySession) obj;
            // A session ending exactly at the cutoff is dropped, as is one emptied by the step
            // above.
            if (session.endedAt > historyState.cutoffTime && !session.items.isEmpty()) {
                recent.add(obj);
            }
        }
        // The survivors are sorted by the second comparator and stored into a copy of the state.
        return HistoryState.copy(historyState, false, 0, 0L, b5.m_2.x0(b5.m_2.s0(recent, new SelectorComparator(new KeySelector(4), 2))), 7);
    }

    public static String joinDoneIds(GroceryRecord groceryRecord) {
        // A record without "done" gives an empty string.
        Iterable iterable = (List) ((Map) groceryRecord.fields).get("done");
        if (iterable == null) {
            iterable = EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList(b5.n_2.X(iterable));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(((Version) it.next()).id);
        }
        // Version ids are joined with "|".
        return b5.m_2.j0(b5.m_2.r0(arrayList), "|", null, null, null, 62);
    }

    public static String limitWarning(HistoryState historyState) {
        Intrinsics.checkNotNullParameter(historyState, "state");
        int size = historyState.sessions.size();
        // The threshold is nine tenths of the limit rounded up: a limit of 20 gives 18 and a limit
        // of 15 gives 14.
        if (size >= (historyState.sessionLimit * 9 + 9) / 10) {
            // The message says exceeded, reached or nearly reached; below the threshold the method
            // returns null.
            String str = size > historyState.sessionLimit ? "Limite dépassée" : size == historyState.sessionLimit ? "Limite atteinte" : "Limite bientôt atteinte";
            return str + " : " + size + " / " + historyState.sessionLimit + " séances. Aucune suppression automatique.";
        }
        return null;
    }
}
