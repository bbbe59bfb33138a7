/*
 * Records the current cart as a history session and saves it together with per-line completion
 * entries. It turns the loading flag on and takes the session title from the selected list. It
 * derives the session id by hashing the cart's line strings with SHA-256, and builds one history
 * item per cart line, naming each from the product records. When history is enabled, the new
 * session replaces any stored session with the same id. The resulting state feeds the slot
 * entries, which are combined with the line entries and handed to the repository task.
 */
package app.shopping;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

public final class ShoppingSync implements m5.a_2 {
    public final GroceryViewModel repository;
    public final HistoryState syncState;
    public final ArrayList cartLines;
    public final LinkedHashMap listsById;
    public final List products;
    public final r0.y0_2 loading;
    public final r0.y0_2 selectedId;
    public final r0.y0_2 draftName;
    public final r0.y0_2 draftCity;

    public ShoppingSync(GroceryViewModel groceryViewModel, HistoryState historyState, ArrayList arrayList, LinkedHashMap linkedHashMap, List list, r0.y0_2 loading, r0.y0_2 selectedId, r0.y0_2 draftName, r0.y0_2 draftCity) {
        this.listsById = linkedHashMap;
        this.cartLines = arrayList;
        this.products = list;
        this.syncState = historyState;
        this.repository = groceryViewModel;
        this.loading = loading;
        this.selectedId = selectedId;
        this.draftName = draftName;
        this.draftCity = draftCity;
    }

    @Override
    public final Object a() {
        try {
            // The title stays empty when no list matches selectedId or the matching list has no
            // name field.
            String str = "";
            Boolean bool = Boolean.TRUE;
            r0.y0_2 mutableState = this.loading;
            mutableState.setValue(bool);
            String str2 = (String) this.selectedId.getValue();
            GroceryRecord groceryRecord = (GroceryRecord) this.listsById.get(str2);
            if (groceryRecord != null) {
                String fieldValue = groceryRecord.getFieldValue("name");
                if (fieldValue != null) {
                    str = fieldValue;
                }
            }
            // The timestamp is taken once, before hashing, and becomes the session's creation
            // time.
            long createdAt = System.currentTimeMillis();
            List productRecords = this.products;
            int capacity = b5.x_2.P(b5.n_2.X(productRecords));
            // The initial map capacity is never below 16. The map is only a lookup by id, so when
            // product ids repeat, the later record wins.
            if (capacity < 16) {
                capacity = 16;
            }
            LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
            for (Object obj : productRecords) {
                linkedHashMap.put(((GroceryRecord) obj).id, obj);
            }
            ArrayList arrayList = this.cartLines;
            List list = arrayList;
            int lineCount = b5.n_2.X(list);
            ArrayList arrayList2 = new ArrayList(lineCount);
            for (Object obj2 : list) {
                GroceryRecord groceryRecord2 = (GroceryRecord) obj2;
                // Each line becomes "id:doneIds". These strings are the only input to the session
                // hash, so carts with the same ids and done sets get the same session id.
                arrayList2.add(groceryRecord2.id + ":" + ShoppingHistoryCodec.joinDoneIds(groceryRecord2));
            }
            // The session key is the hex SHA-256 of the sorted cart lines.
            String joinedLines = b5.m_2.j0(b5.m_2.r0(arrayList2), "\n", null, null, null, 62);
            // getInstance can throw a checked NoSuchAlgorithmException, which the catch below
            // rethrows without a declaration.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = joinedLines.getBytes(t5.a_2.a);
            n5.j_2.d(bytes, "getBytes(...)");
            byte[] digest = messageDigest.digest(bytes);
            n5.j_2.d(digest, "digest(...)");
            StringBuilder sb = new StringBuilder();
            Appendable appendable = (Appendable) sb;
            appendable.append((CharSequence) "");
            int count = 0;
            for (byte b2 : digest) {
                if (++count > 1) {
                    appendable.append((CharSequence) "");
                }
                // Formatter adds 256 to a negative Byte for %x, so each byte gives exactly two hex
                // digits, e.g. -1 gives "ff" and 10 gives "0a". The 32-byte digest yields a
                // 64-character id, and the empty separators and affixes add nothing.
                appendable.append((CharSequence) String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b2)}, 1)));
            }
            ((Appendable) sb).append((CharSequence) "");
            String string = sb.toString();
            String title = t5.f_2.k0(str, 160);
            int itemCount = b5.n_2.X(list);
            ArrayList arrayList3 = new ArrayList(itemCount);
            for (Object obj3 : list) {
                GroceryRecord groceryRecord3 = (GroceryRecord) obj3;
                String id = groceryRecord3.id;
                String strJoinDoneIds = ShoppingHistoryCodec.joinDoneIds(groceryRecord3);
                String fieldValue2 = groceryRecord3.getFieldValue("product");
                // Products are matched by the line's product field. When none matches, or
                // t5.f_2.g0 returns true for its name, the item keeps the name "Produit".
                GroceryRecord groceryRecord4 = (GroceryRecord) linkedHashMap.get(groceryRecord3.getFieldValue("product"));
                String productName = "Produit";
                if (groceryRecord4 != null) {
                    String fieldValue3 = groceryRecord4.getFieldValue("name");
                    if (!t5.f_2.g0(fieldValue3)) {
                        productName = fieldValue3;
                    }
                }
                arrayList3.add(new HistoryItem(id, strJoinDoneIds, fieldValue2, t5.f_2.k0(productName, 160), groceryRecord3.getFieldValue("quantity"), groceryRecord3.getFieldValue("unit")));
            }
            HistorySession historySession = new HistorySession(string, createdAt, title, arrayList3);
            HistoryState historyState = this.syncState;
            List sessions = historyState.sessions;
            // With history disabled, the stored sessions pass through unchanged and the new
            // session is not added.
            if (historyState.enabled) {
                List single = a.a_2.G(historySession);
                ArrayList arrayList4 = new ArrayList();
                for (Object obj4 : sessions) {
                    // Because stored sessions with the new id are dropped, syncing an identical
                    // cart again stores one session rather than two.
                    if (!n5.j_2.a(((HistorySession) obj4).id, historySession.id)) {
                        arrayList4.add(obj4);
                    }
                }
                sessions = b5.m_2.o0(single, arrayList4);
            }
            HistoryState historyStateCopy = HistoryState.copy(historyState, false, 0, 0L, sessions, 7);
            System.currentTimeMillis();
            // Slot entries come from the product records and the updated history state, so they
            // reflect the session just added.
            ArrayList slotEntries = ShoppingHistoryCodec.buildSlotEntries(productRecords, ShoppingHistoryCodec.dedupeSessions(historyStateCopy));
            ArrayList arrayList5 = new ArrayList(b5.n_2.X(list));
            for (Object obj5 : list) {
                GroceryRecord groceryRecord5 = (GroceryRecord) obj5;
                // Each cart line also yields a sessionDone entry built from its done items, and
                // these are combined with the slot entries.
                arrayList5.add(groceryRecord5.newEntry("sessionDone", ChoiceScreenKt.joinDoneItems(groceryRecord5)));
            }
            ArrayList entries = b5.m_2.o0(slotEntries, arrayList5);
            // The loading state set at the start is passed to the callback object, and nothing in
            // this method resets it.
            this.repository.launchTaskWithCallbacks(entries, new ActionLambda(this.repository, this.draftName, productRecords, this.selectedId, this.draftCity), new ActionCallback2(mutableState, 3));
            return a5.o_2.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
