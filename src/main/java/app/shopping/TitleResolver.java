/*
 * Works out which shopping entries belong to each place, and builds the draft records that change
 * needs, the needs list and the stored shopping history. Most readers take the record list and
 * reuse its RecordIndex when it is an IndexedRecordList; otherwise they build a fresh index for
 * that lookup. A product's state lives in a need entry whose id comes from getNeedKey, and
 * findProduct falls back to earlier entries from getHistoryEntries. buildHistoryRecords writes
 * history sessions as size-limited JSON chunks in numbered slot records, and parseHistoryState and
 * dedupeState read them back, so the writer's JSON must stay readable by parseSession.
 * splitIntoBatches can group outgoing drafts for sending.
 */
package app.shopping;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.sorting.ArgSortComparator;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptyMap;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class TitleResolver {
    /**
     * Returns the resolved entry for each product record, not the product record itself. Each
     * product id goes through findProduct, so the list holds need or history entries, and a
     * product with neither is dropped. Order follows the index's product list.
     */
    public static ArrayList getProducts(List records) {
        IndexedRecordList indexed = records instanceof IndexedRecordList ? (IndexedRecordList) records : null;
        RecordIndex index = indexed != null ? indexed.getIndex() : null;
        if (index == null) {
            index = new RecordIndex(records, null);
        }
        // A missing "product" bucket, as when no product records exist, yields an empty result
        // instead of iterating null.
        Iterable iterableCollections = (List) index.recordsByType.get("product");
        if (iterableCollections == null) {
            iterableCollections = EmptyList.INSTANCE;
        }
        ArrayList destination = new ArrayList();
        for (Object next : iterableCollections) {
            CatalogueItem resolved = findProduct(((CatalogueItem) next).recordId, records);
            if (resolved != null) {
                destination.add(resolved);
            }
        }
        return destination;
    }

    /**
     * Keeps entries from getProducts whose "product" value passes isProductInPlace. place is a
     * city id or one of the fixed ids listed by getPlaces, and an empty shop means no shop filter.
     */
    public static ArrayList filterProducts(String place, String shop, List records) {
        ArrayList products = getProducts(records);
        ArrayList destination = new ArrayList();
        for (Object next : products) {
            if (isProductInPlace(((CatalogueItem) next).getValue("product"), place, shop, records)) {
                destination.add(next);
            }
        }
        return destination;
    }

    /**
     * Decides membership in three ways. The retailer list takes products tied to the retailer
     * recognised by isLafourche. "other" takes products with no such tie and no shop in an active
     * city. Any other place, a city id or "all", needs an ordinary shop in that city and, when
     * shop is non-empty, that exact shop. product is a product record id, used both in lookup and
     * in shopsByProduct.
     */
    public static boolean isProductInPlace(String product, String place, String shop, List records) {
        boolean isIndexed = records instanceof IndexedRecordList;
        IndexedRecordList indexed = isIndexed ? (IndexedRecordList) records : null;
        RecordIndex index = indexed != null ? indexed.getIndex() : null;
        if (index == null) {
            index = new RecordIndex(records, null);
        }
        // item is null for an unknown id, and every use below guards it, so an unknown product is
        // judged only by its shops.
        CatalogueItem item = (CatalogueItem) index.lookup.get(product);
        IndexedRecordList indexed2 = isIndexed ? (IndexedRecordList) records : null;
        RecordIndex index2 = indexed2 != null ? indexed2.getIndex() : null;
        if (index2 == null) {
            index2 = new RecordIndex(records, null);
        }
        List list = (List) index2.shopsByProduct.get(product);
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        // Shops whose name normalises to the retailer are left out here, so the city and shop
        // filters only ever match ordinary shops.
        ArrayList otherShops = new ArrayList();
        for (Object next : list) {
            if (!isLafourche((CatalogueItem) next)) {
                otherShops.add(next);
            }
        }
        // Retailer list: true when the product's retailer field names it, its url matches the
        // product-page pattern, or any of its shops is that retailer. For example, a product with
        // one ordinary shop and one retailer shop passes on the third test.
        if (place.equals("groceries-lafourche-list-v1")) {
            if (!Intrinsics.areEqual(item != null ? item.getValue("retailer") : null, "lafourche")) {
                if (item != null) {
                    String value = item.getValue("url");
                    Pattern productUrl = Pattern.compile("https://lafourche\\.fr/products/[a-zA-Z0-9-]+");
                    if (productUrl.matcher(value).matches()) {
                        return true;
                    }
                }
                // With no shops and neither product field matching, the product is not in this
                // list.
                if (list.isEmpty()) {
                    return false;
                }
                for (Object next : list) {
                    if (isLafourche((CatalogueItem) next)) {
                        return true;
                    }
                }
                return false;
            }
        } else if (place.equals("other")) {
            if (Intrinsics.areEqual(item != null ? item.getValue("retailer") : null, "lafourche")) {
                return false;
            }
            if (item != null) {
                String value = item.getValue("url");
                Pattern productUrl2 = Pattern.compile("https://lafourche\\.fr/products/[a-zA-Z0-9-]+");
                if (productUrl2.matcher(value).matches()) {
                    return false;
                }
            }
            for (Object next : list) {
                if (isLafourche((CatalogueItem) next)) {
                    return false;
                }
            }
            // A product is "other" only while none of its shops sits in a known, active city.
            for (Object next : otherShops) {
                CatalogueItem shopItem = (CatalogueItem) next;
                IndexedRecordList indexed3 = isIndexed ? (IndexedRecordList) records : null;
                RecordIndex index3 = indexed3 != null ? indexed3.getIndex() : null;
                if (index3 == null) {
                    index3 = new RecordIndex(records, null);
                }
                // A shop pointing at a missing, non-city or archived record does not count. So a
                // product whose shops all lack a valid city still lands in "other", as does a
                // product with no shops at all.
                CatalogueItem city = (CatalogueItem) index3.lookup.get(shopItem.getValue("city"));
                if (city != null && city.kind.equals("city") && !city.isArchived()) {
                    return false;
                }
            }
        } else {
            // A city id needs at least one ordinary shop whose city field equals it; "all" skips
            // this test.
            if (!place.equals("all")) {
                if (otherShops.isEmpty()) {
                    return false;
                }
                Iterator it3 = otherShops.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        return false;
                    }
                    if (((CatalogueItem) it3.next()).getValue("city").equals(place)) {
                        break;
                    }
                }
            }
            // A shop filter needs that shop among the ordinary shops and, unless the place is
            // "all", in the same city. For example, place c1 with shop s2 fails when s2 sits in
            // c2.
            if (shop.length() != 0) {
                if (otherShops.isEmpty()) {
                    return false;
                }
                Iterator it4 = otherShops.iterator();
                while (true) {
                    if (!it4.hasNext()) {
                        return false;
                    }
                    CatalogueItem nextShop = (CatalogueItem) it4.next();
                    if (Intrinsics.areEqual(nextShop.recordId, shop)
                            && (place.equals("all") || nextShop.getValue("city").equals(place))) {
                        break;
                    }
                }
            }
        }
        // Reached by every branch that did not return false, including "all" with no shop filter,
        // which accepts any product.
        return true;
    }

    /**
     * Groups drafts, in order, into consecutive batches and starts a new batch when the next draft
     * would break the count or size limit. Each candidate batch is serialised in full with toJson
     * to measure its UTF-8 byte length. The first draft always enters an empty batch, so a single
     * draft over 150000 bytes forms a batch of its own. Empty input returns an empty list.
     */
    public static ArrayList splitIntoBatches(ArrayList drafts) throws JSONException {
        ArrayList destination = new ArrayList();
        ArrayList currentBatch = new ArrayList();
        for (Object next : drafts) {
            DraftRecord draftRecord = (DraftRecord) next;
            if (!currentBatch.isEmpty()) {
                // A batch holds fewer than 150 records and at most 150000 bytes of JSON.
                boolean fits = false;
                // The size check runs while the batch has under 150 records. So with 149 records,
                // a 150-record candidate is still measured and may be accepted; at 150, the next
                // draft always starts a new batch.
                if (currentBatch.size() < 150) {
                    List candidate = CollectionsKt.plus(currentBatch, draftRecord);
                    ArrayList destination2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(candidate, 10));
                    for (Object candidateRecord : candidate) {
                        destination2.add(((DraftRecord) candidateRecord).toJson());
                    }
                    // Bytes are counted, not characters, so accented text weighs more than its
                    // length; "é", for example, counts as two bytes.
                    String stringArrayList = new JSONArray(destination2).toString();
                    byte[] bytes = stringArrayList.getBytes(Charsets.UTF_8);
                    fits = bytes.length <= 150000;
                }
                if (!fits) {
                    destination.add(currentBatch);
                    currentBatch = new ArrayList();
                }
            }
            currentBatch.add(draftRecord);
        }
        if (!currentBatch.isEmpty()) {
            destination.add(currentBatch);
        }
        return destination;
    }

    /**
     * Reads one session chunk in the shape ShoppingSession.toJson writes: id, endedAt, listName
     * and an items array whose objects need all six string fields. Any exception, such as
     * malformed JSON or a missing or mistyped key, is caught and turned into null. Callers treat
     * null as an unreadable chunk and skip it.
     */
    public static ShoppingSession parseSession(String raw) {
        Object failure;
        try {
            JSONObject json = new JSONObject(raw);
            JSONArray itemsArray = json.getJSONArray("items");
            String id = json.getString("id");
            long endedAt = json.getLong("endedAt");
            String listName = json.getString("listName");
            // Items are read by index from 0 up to the array length, keeping array order.
            IntRange range = RangesKt.until(0, itemsArray.length());
            int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(range, 10);
            ArrayList futureLinkedItems = new ArrayList(collectionSizeOrDefault);
            IntIterator it = range.iterator();
            while (it.hasNext()) {
                JSONObject itemObject = itemsArray.getJSONObject(it.nextInt());
                String entry = itemObject.getString("entry");
                String version = itemObject.getString("version");
                String productId = itemObject.getString("product");
                String name = itemObject.getString("name");
                String quantity = itemObject.getString("quantity");
                String unit = itemObject.getString("unit");
                futureLinkedItems.add(new SessionItem(entry, version, productId, name, quantity, unit));
            }
            failure = new ShoppingSession(id, endedAt, listName, futureLinkedItems);
        } catch (Throwable t) {
            failure = ResultKt.createFailure(t);
        }
        return (ShoppingSession) (failure instanceof Result.Failure ? null : failure);
    }

    /**
     * Converts epoch milliseconds using the device's default time zone, so one instant can fall on
     * different dates on devices in different zones.
     */
    public static final LocalDate toLocalDate(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /**
     * Need entries use this id; product p1, for example, gives "need-p1". getHistoryEntries and
     * buildProductUpdates rely on it to tell the live need apart from past entries.
     */
    public static String getNeedKey(String product) {
        return "need-".concat(product);
    }

    /**
     * Collects a product's past entries from the index's records for that product. An entry is
     * kept if it is of kind "entry", not archived, has a matching "product" value and is not the
     * need entry itself. An entry whose list record is archived is dropped, while one whose list
     * is missing from the index is kept. The result is ordered by SortComparator with
     * SortKeySelector(6).
     */
    public static List getHistoryEntries(String product, List records) {
        boolean isIndexed = records instanceof IndexedRecordList;
        IndexedRecordList indexed = isIndexed ? (IndexedRecordList) records : null;
        RecordIndex index2 = indexed != null ? indexed.getIndex() : null;
        if (index2 == null) {
            index2 = new RecordIndex(records, null);
        }
        Iterable productRecords = index2.getRecordsForProduct(product);
        ArrayList destination = new ArrayList();
        for (Object next : productRecords) {
            CatalogueItem entry = (CatalogueItem) next;
            if (entry.kind.equals("entry") && !entry.isArchived() && entry.getValue("product").equals(product) && !Intrinsics.areEqual(entry.recordId, getNeedKey(product))) {
                IndexedRecordList indexed3 = isIndexed ? (IndexedRecordList) records : null;
                RecordIndex index4 = indexed3 != null ? indexed3.getIndex() : null;
                if (index4 == null) {
                    index4 = new RecordIndex(records, null);
                }
                CatalogueItem linkedItem = (CatalogueItem) index4.lookup.get(entry.getValue("list"));
                if (linkedItem != null && linkedItem.isArchived()) {
                    continue;
                }
                destination.add(next);
            }
        }
        SortKeySelector selector = new SortKeySelector(6);
        return CollectionsKt.sortedWith(destination, new SortComparator(selector, 2));
    }

    /**
     * Lower-cases the shop name with the root locale and strips every character outside a to z
     * before the equality test. Spaces, hyphens, digits and accented letters therefore vanish, so
     * a spaced or hyphenated spelling of the name also passes.
     */
    public static boolean isLafourche(CatalogueItem s) {
        String lowerCase = s.getValue("name").toLowerCase(Locale.ROOT);
        Pattern compile = Pattern.compile("[^a-z]");
        String replaceAll = compile.matcher(lowerCase).replaceAll("");
        return replaceAll.equals("lafourche");
    }

    /**
     * Produces the drafts that bring the numbered history slot records in line with
     * state.sessions. Each session is cut into chunks, and a chunk equal to a slot's stored
     * session stays in that slot. The other chunks fill free slots in order, and slots left
     * without a chunk are cleared to an empty string. Only changed slots produce a draft, so an
     * unchanged history returns an empty list.
     */
    public static ArrayList buildHistoryRecords(List records, ShoppingListState state) {
        int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(records, 10));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        // Id lookup for slot records; when ids repeat, the last record wins.
        LinkedHashMap recordsById = new LinkedHashMap(mapCapacity);
        for (Object next : records) {
            recordsById.put(((CatalogueItem) next).recordId, next);
        }
        ArrayList destination = new ArrayList();
        for (Object sessionObject : state.sessions) {
            ShoppingSession session = (ShoppingSession) sessionObject;
            // Sessions are split into chunks of at most 15000 bytes of JSON, one chunk per slot.
            ArrayList chunks = new ArrayList();
            // Each chunk starts as a copy of the session with an empty item list, so all chunks of
            // one session share its id and parseHistoryState merges them again.
            ShoppingSession current = ShoppingSession.copy(session, 0L, EmptyList.INSTANCE, 7);
            for (Object itemObject : session.items) {
                SessionItem item = (SessionItem) itemObject;
                ShoppingSession next = ShoppingSession.copy(current, 0L, CollectionsKt.plus(current.items, item), 7);
                String json = next.toJson().toString();
                byte[] bytes = json.getBytes(Charsets.UTF_8);
                // A chunk is closed only if it already holds items. So one item that exceeds 15000
                // bytes alone is still kept as a one-item chunk; items of roughly 9000, 9000 and
                // 20000 bytes give three chunks.
                if (bytes.length > 15000 && !current.items.isEmpty()) {
                    chunks.add(current);
                    current = ShoppingSession.copy(session, 0L, CollectionsKt.listOf(item), 7);
                    continue;
                }
                current = next;
            }
            if (!current.items.isEmpty()) {
                chunks.add(current);
            }
            // The chunk list is passed to e5.r_2.S with destination, and destination is copied
            // into pending after the loop.
            e5.r_2.S(chunks, destination);
        }
        List pending = CollectionsKt.toMutableList(destination);
        int size = pending.size();
        ArrayList slotRecords = new ArrayList();
        // Only ids made of the prefix followed by digits count as slots.
        Pattern slotPattern = Pattern.compile("shopping-history-slot-\\d+");
        for (Object next2 : records) {
            if (slotPattern.matcher(((CatalogueItem) next2).recordId).matches()) {
                slotRecords.add(next2);
            }
        }
        Iterator slotIterator = slotRecords.iterator();
        Integer highestSlot;
        if (!slotIterator.hasNext()) {
            highestSlot = null;
        } else {
            // highestSlot ends as the largest parsed slot number plus one, or null when there are
            // no slot records.
            highestSlot = Integer.parseInt(w5.f_2.G(((CatalogueItem) slotIterator.next()).recordId, "shopping-history-slot-")) + 1;
            while (slotIterator.hasNext()) {
                Integer candidate = Integer.parseInt(w5.f_2.G(((CatalogueItem) slotIterator.next()).recordId, "shopping-history-slot-")) + 1;
                if (highestSlot.compareTo(candidate) < 0) {
                    highestSlot = candidate;
                }
            }
        }
        // The slots cover both the chunk count and every existing slot. For example, 3 chunks with
        // stored slots numbered up to 4 give 5 slots, and the last two are emptied.
        int maxOfSlots = Math.max(size, highestSlot != null ? highestSlot.intValue() : 0);
        LinkedHashMap slotData = new LinkedHashMap();
        // Chunks already stored unchanged keep their slot.
        for (int slot = 0; slot < maxOfSlots; slot++) {
            String slotKey = slotKey(slot);
            CatalogueItem slotRecord = (CatalogueItem) recordsById.get(slotKey);
            if (slotRecord != null) {
                // Only a slot with exactly one data value can be reused; a slot with several
                // values is rewritten below.
                List list = (List) slotRecord.fields.get("data");
                if (list != null && list.size() == 1) {
                    ShoppingSession parsed = parseSession(slotRecord.getValue("data"));
                    if (parsed != null) {
                        // Matching uses ShoppingSession equality through indexOf. The matched
                        // chunk is removed, so duplicate chunks can claim only one slot each. The
                        // slot keeps its raw stored text, so the later comparison finds it
                        // unchanged.
                        int indexOf = pending.indexOf(parsed);
                        if (indexOf >= 0) {
                            slotData.put(slotKey, slotRecord.getValue("data"));
                            pending.remove(indexOf);
                        }
                    }
                }
            }
        }
        // Remaining chunks fill the lowest free slots in order. Free slots are at least maxOfSlots
        // minus matched chunks, which is never below the pending count, so every chunk finds a
        // slot.
        for (int slot = 0; slot < maxOfSlots; slot++) {
            if (!slotData.containsKey(slotKey(slot)) && !pending.isEmpty()) {
                slotData.put(slotKey(slot), ((ShoppingSession) pending.remove(0)).toJson().toString());
            }
        }
        IntRange slots = RangesKt.until(0, maxOfSlots);
        ArrayList result = new ArrayList();
        IntIterator slotKeys = slots.iterator();
        while (slotKeys.hasNext()) {
            String slotKey2 = slotKey(slotKeys.nextInt());
            CatalogueItem currentRecord = (CatalogueItem) recordsById.get(slotKey2);
            String str = (String) slotData.get(slotKey2);
            // A slot with no chunk gets an empty string, which clears an existing record and
            // creates nothing for a missing one.
            if (str == null) {
                str = "";
            }
            DraftRecord result2;
            if (currentRecord != null || str.length() != 0) {
                List dataValues;
                if (currentRecord != null && (dataValues = (List) currentRecord.fields.get("data")) != null && dataValues.size() == 1
                        && currentRecord.getValue("data").equals(str)) {
                    result2 = null;
                } else if (currentRecord != null) {
                    result2 = currentRecord.withValue("data", str);
                } else {
                    // New slot records get a random draft id and the "history" kind that
                    // parseHistoryState reads back.
                    String uuid = UUID.randomUUID().toString();
                    result2 = new DraftRecord(uuid, slotKey2, "history", "data", str, EmptyList.INSTANCE);
                }
            } else {
                result2 = null;
            }
            if (result2 != null) {
                result.add(result2);
            }
        }
        return result;
    }

    /**
     * Turns the field values in map into drafts on the product's need entry, and creates the needs
     * list and the need when absent. Throws IllegalArgumentException when the product record is
     * missing or archived, or when a key to write has a conflict on the entry findProduct returns.
     * For an existing need, only the caller's values that differ are written. A new need gets a
     * full set of defaults with the caller's values laid on top.
     */
    public static ArrayList buildProductUpdates(List records, String product, Map map) {
        Map initialValues = map;
        Object obj;
        Iterator it = records.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Intrinsics.areEqual(((CatalogueItem) obj).recordId, product)) {
                break;
            }
        }
        CatalogueItem productRecord = (CatalogueItem) obj;
        if (productRecord == null || productRecord.isArchived()) {
            throw new IllegalArgumentException("Restaurez ce produit avant de modifier les achats.");
        }
        Object obj2;
        Iterator it2 = records.iterator();
        while (true) {
            if (!it2.hasNext()) {
                obj2 = null;
                break;
            }
            obj2 = it2.next();
            if (Intrinsics.areEqual(((CatalogueItem) obj2).recordId, getNeedKey(product))) {
                break;
            }
        }
        CatalogueItem catalogueItem = (CatalogueItem) obj2;
        // historyTemplate is the active need if there is one, otherwise a past entry; it supplies
        // the defaults and the conflict check.
        CatalogueItem historyTemplate = findProduct(product, records);
        Map map2 = EmptyMap.INSTANCE;
        // catalogueItem2 receives every field draft. When no need exists, a blank entry with the
        // need id is used, so its drafts create the need.
        CatalogueItem catalogueItem2 = catalogueItem != null ? catalogueItem : new CatalogueItem(getNeedKey(product), "entry", map2);
        Object obj3 = null;
        Iterator it3 = records.iterator();
        while (it3.hasNext()) {
            Object next = it3.next();
            if (Intrinsics.areEqual(((CatalogueItem) next).recordId, "groceries-needs-v1")) {
                obj3 = next;
                break;
            }
        }
        CatalogueItem needList = (CatalogueItem) obj3;
        if (needList == null) {
            needList = new CatalogueItem("groceries-needs-v1", "list", map2);
        }
        ArrayList destination = new ArrayList();
        // The needs list is repaired first: an empty name gets the default label and an archived
        // list is restored, so a new need never points at a hidden list.
        if (needList.getValue("name").length() == 0) {
            destination.add(needList.withValue("name", "Achats"));
        }
        if (needList.isArchived()) {
            destination.add(needList.withValue("archived", "false"));
        }
        Map map3;
        // Defaults copy six fields from the template. Without a template, quantity is 1 and the
        // unit is "pack" for products tied to the retailer by field or url, else "item".
        if (historyTemplate != null) {
            Iterable iterable = e5.l_2.V(new String[]{"quantity", "unit", "shop", "price", "choice", "notes"});
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            LinkedHashMap result = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            for (Object element : iterable) {
                String key = (String) element;
                result.put(key, historyTemplate.getValue(key));
            }
            map3 = result;
        } else {
            Pair pair = new Pair("quantity", "1");
            String unit;
            if (!Intrinsics.areEqual(productRecord.getValue("retailer"), "lafourche")) {
                String url = productRecord.getValue("url");
                Pattern productUrl = Pattern.compile("https://lafourche\\.fr/products/[a-zA-Z0-9-]+");
                if (!productUrl.matcher(url).matches()) {
                    unit = "item";
                } else {
                    unit = "pack";
                }
            } else {
                unit = "pack";
            }
            Pair[] pairArr = new Pair[6];
            Pair pair2 = new Pair("unit", unit);
            Pair pair3 = new Pair("shop", "");
            Pair pair4 = new Pair("price", "");
            Pair pair5 = new Pair("choice", "");
            pairArr[0] = pair;
            pairArr[1] = pair2;
            pairArr[2] = pair3;
            Pair pair6 = new Pair("notes", "");
            pairArr[3] = pair4;
            pairArr[4] = pair5;
            pairArr[5] = pair6;
            map3 = MapsKt.mapOf(pairArr);
        }
        if (catalogueItem == null) {
            // A new need starts from the history defaults and gathers the notes of earlier entries.
            List historyEntries = getHistoryEntries(product, records);
            ArrayList notes = new ArrayList(CollectionsKt.collectionSizeOrDefault(historyEntries, 10));
            for (Object entry : historyEntries) {
                notes.add(((CatalogueItem) entry).getValue("notes"));
            }
            ArrayList filledNotes = new ArrayList();
            for (Object note : notes) {
                if (((String) note).length() > 0) {
                    filledNotes.add(note);
                }
            }
            // Empty notes are dropped before e5.m_2.V and the joining with a blank line between
            // notes; notes "a", "" and "b", for example, keep only "a" and "b" for that step.
            String joinedNotes = CollectionsKt.joinToString(e5.m_2.V(filledNotes), "\n\n", "", "", -1, "...", null);
            Pair notesPair = new Pair("notes", joinedNotes);
            Pair listPair = new Pair("list", "groceries-needs-v1");
            Pair productPair = new Pair("product", product);
            boolean done = historyTemplate != null ? historyTemplate.isDone() : false;
            Pair[] pairArr2 = new Pair[5];
            pairArr2[0] = notesPair;
            pairArr2[1] = listPair;
            pairArr2[2] = productPair;
            pairArr2[3] = new Pair("done", String.valueOf(done));
            pairArr2[4] = new Pair("archived", "false");
            // Later maps win on equal keys: caller values override the need fields, which override
            // the defaults. A caller "quantity" of 3, for example, beats the default 1.
            initialValues = MapsKt.plus(MapsKt.plus(map3, MapsKt.mapOf(pairArr2)), map);
        }
        for (Map.Entry entry : (Set<Map.Entry>) initialValues.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            // The conflict check runs before each write, so one conflicting key aborts the whole
            // update and no partial list is returned.
            if (historyTemplate != null && historyTemplate.hasConflict(key)) {
                throw new IllegalArgumentException("Résolvez le conflit de cet article avant de le modifier.");
            }
            // Unchanged values are skipped only for an existing need; a new need writes every
            // field so the record is complete.
            if (catalogueItem != null && catalogueItem2.getValue(key).equals(value)) {
                continue;
            }
            destination.add(catalogueItem2.withValue(key, value));
        }
        return destination;
    }

    /**
     * Lists place ids with labels: "all" first, then active cities sorted by ArgSortComparator,
     * then the retailer list and "other". These are the ids isProductInPlace branches on, and a
     * city's record id serves as its place id.
     */
    public static ArrayList getPlaces(List records) {
        List extra = CollectionsKt.listOf(new Pair("all", "Tout à acheter"));
        ArrayList activeCities = new ArrayList();
        for (Object next : records) {
            CatalogueItem candidate = (CatalogueItem) next;
            if (candidate.kind.equals("city") && !candidate.isArchived()) {
                activeCities.add(next);
            }
        }
        ArgFactoryE nameSelector = new ArgFactoryE(16);
        List sortedCities = CollectionsKt.sortedWith(activeCities, new ArgSortComparator(4, nameSelector));
        ArrayList cities = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedCities, 10));
        for (Object next : sortedCities) {
            CatalogueItem city = (CatalogueItem) next;
            cities.add(new Pair(city.recordId, city.getValue("name")));
        }
        return (ArrayList) CollectionsKt.plus(CollectionsKt.plus(extra, cities),
                e5.l_2.V(new Pair[]{new Pair("groceries-lafourche-list-v1", "La Fourche"),
                new Pair("other", "Autres")}));
    }

    /**
     * Prefers the product's need entry when it exists and is not archived. Otherwise the result is
     * whatever e5.m_2.Y returns for the sorted history entries, which may be null.
     */
    public static CatalogueItem findProduct(String product, List records) {
        boolean isIndexed = records instanceof IndexedRecordList;
        CatalogueItem active = null;
        IndexedRecordList indexed = isIndexed ? (IndexedRecordList) records : null;
        RecordIndex index2 = indexed != null ? indexed.getIndex() : null;
        if (index2 == null) {
            index2 = new RecordIndex(records, null);
        }
        CatalogueItem item = (CatalogueItem) index2.lookup.get(getNeedKey(product));
        if (item != null) {
            if (!item.isArchived()) {
                active = item;
            }
            if (active != null) {
                return active;
            }
        }
        return (CatalogueItem) e5.m_2.Y(getHistoryEntries(product, records));
    }

    /**
     * Joins the quantity from SyncUtils.toDecimalComma and the unit label from SyncUtils.unitLabel
     * with a single space.
     */
    public static String formatQuantity(CatalogueItem record) {
        return SyncUtils.toDecimalComma(record.getValue("quantity")) + " " + SyncUtils.unitLabel(record.getValue("unit"));
    }

    /**
     * Rebuilds the history state from records. The settings record supplies the enabled flag,
     * session limit and clear time. The data values of every "history" record are parsed as
     * session chunks and merged by session id, and unreadable chunks are skipped. The result
     * passes through dedupeState, so sessions ending at or before the clear time, or left without
     * items, disappear.
     */
    public static ShoppingListState parseHistoryState(List list) {
        System.currentTimeMillis();
        Object obj;
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Intrinsics.areEqual(((CatalogueItem) obj).recordId, "shopping-history-settings-v1")) {
                break;
            }
        }
        CatalogueItem setting = (CatalogueItem) obj;
        // Every value of a multi-valued setting is considered; limits that are not integers or
        // fall outside 1 to 100000 are ignored.
        Iterable limitValues = setting != null ? (List) setting.fields.get("sessionLimit") : null;
        if (limitValues == null) {
            limitValues = EmptyList.INSTANCE;
        }
        ArrayList limits = new ArrayList();
        for (Object element : limitValues) {
            Integer intOrNull = StringsKt.toIntOrNull(((FieldValue) element).value);
            if (intOrNull != null) {
                limits.add(intOrNull);
            }
        }
        ArrayList validLimits = new ArrayList();
        for (Object element : limits) {
            int limit = ((Number) element).intValue();
            if (1 <= limit && limit < 100001) {
                validLimits.add(element);
            }
        }
        Iterable clearedValues = setting != null ? (List) setting.fields.get("clearedAt") : null;
        if (clearedValues == null) {
            clearedValues = EmptyList.INSTANCE;
        }
        ArrayList clearedTimes = new ArrayList();
        for (Object element : clearedValues) {
            Long longOrNull = StringsKt.toLongOrNull(((FieldValue) element).value);
            if (longOrNull != null) {
                clearedTimes.add(longOrNull);
            }
        }
        Iterator clearedIterator = clearedTimes.iterator();
        Comparable maxOrNull;
        if (!clearedIterator.hasNext()) {
            maxOrNull = null;
        } else {
            maxOrNull = (Comparable) clearedIterator.next();
            while (clearedIterator.hasNext()) {
                Comparable candidate = (Comparable) clearedIterator.next();
                if (maxOrNull.compareTo(candidate) < 0) {
                    maxOrNull = candidate;
                }
            }
        }
        // The latest parsed clear time wins, with 0 when none parse; a negative value is lifted to
        // 0 further down.
        Long latestCleared = (Long) maxOrNull;
        long cleared = latestCleared != null ? latestCleared.longValue() : 0L;
        LinkedHashMap sessionsById = new LinkedHashMap();
        ArrayList historyRecords = new ArrayList();
        for (Object element : list) {
            if (((CatalogueItem) element).kind.equals("history")) {
                historyRecords.add(element);
            }
        }
        for (Object historyRecord : historyRecords) {
            Iterable dataValues = (List) ((CatalogueItem) historyRecord).fields.get("data");
            if (dataValues == null) {
                dataValues = EmptyList.INSTANCE;
            }
            for (Object dataValue : dataValues) {
                ShoppingSession session = parseSession(((FieldValue) dataValue).value);
                if (session != null) {
                    // Chunks of the same session are merged, keeping the earliest end time.
                    String id = session.id;
                    ShoppingSession shoppingSession = (ShoppingSession) sessionsById.get(id);
                    long endedAt = session.endedAt;
                    // The merged session keeps the earlier end time: chunks ending at 500 and 300,
                    // for example, give 300.
                    long minOrNull = Math.min(endedAt, shoppingSession != null ? shoppingSession.endedAt : endedAt);
                    List previousItems = shoppingSession != null ? shoppingSession.items : null;
                    if (previousItems == null) {
                        previousItems = EmptyList.INSTANCE;
                    }
                    List mergedItems = CollectionsKt.plus(previousItems, session.items);
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(mergedItems, 10));
                    if (capacity < 16) {
                        capacity = 16;
                    }
                    // Items are keyed by entry and version. A repeated key keeps its first
                    // position but takes the later item, so one item stored in two chunks appears
                    // once.
                    LinkedHashMap itemsByKey = new LinkedHashMap(capacity);
                    for (Object element : mergedItems) {
                        SessionItem sessionItem = (SessionItem) element;
                        itemsByKey.put(sessionItem.entry + ":" + sessionItem.version, element);
                    }
                    // The merged copy takes its remaining fields from the chunk read last.
                    sessionsById.put(id, ShoppingSession.copy(session, minOrNull, CollectionsKt.toList(itemsByKey.values()), 5));
                }
            }
        }
        List enabledValues = setting != null ? (List) setting.fields.get("enabled") : null;
        if (enabledValues == null) {
            enabledValues = EmptyList.INSTANCE;
        }
        // Enabled defaults to true, and any single "false" value switches it off whatever the
        // other values say.
        boolean enabled = true;
        for (Object element : enabledValues) {
            if (Intrinsics.areEqual(((FieldValue) element).value, "false")) {
                enabled = false;
                break;
            }
        }
        Integer firstLimit = (Integer) e5.m_2.f0(validLimits);
        // The limit is the value e5.m_2.f0 picks from the valid limits, or 1000 when it gives
        // null.
        int limit = firstLimit != null ? firstLimit.intValue() : 1000;
        long max = Math.max(0L, cleared);
        List sessions = CollectionsKt.toList(sessionsById.values());
        return dedupeState(new ShoppingListState(enabled, limit, max, sessions));
    }

    /**
     * Changes the product's done field through buildProductUpdates. With done false, the field is
     * set to "true". With done true, it is set to "false", and if the current entry is done the
     * quantity is also reset to 1. When done was false, skipSession is false and a "done" draft
     * was produced, one more draft writes that draft's id into the need's sessionDone field.
     */
    public static ArrayList buildToggleUpdates(List records, String product, boolean done, boolean skipSession) {
        CatalogueItem current;
        Map initialValues;
        if (done && (current = findProduct(product, records)) != null && current.isDone()) {
            initialValues = MapsKt.mapOf(new Pair("done", "false"), new Pair("quantity", "1"));
        } else {
            initialValues = MapsKt.mapOf(new Pair("done", String.valueOf(!done)));
        }
        ArrayList updates = (ArrayList) CollectionsKt.toMutableList(buildProductUpdates(records, product, initialValues));
        DraftRecord doneUpdate = null;
        for (Object element : updates) {
            // A "done" draft exists only when the value changes or the need is new, because
            // buildProductUpdates skips unchanged values on an existing need.
            if (Intrinsics.areEqual(((DraftRecord) element).field, "done")) {
                doneUpdate = (DraftRecord) element;
                break;
            }
        }
        if (!done && !skipSession && doneUpdate != null) {
            Object found = null;
            Iterator record = records.iterator();
            while (record.hasNext()) {
                Object next = record.next();
                if (Intrinsics.areEqual(((CatalogueItem) next).recordId, getNeedKey(product))) {
                    found = next;
                    break;
                }
            }
            CatalogueItem item = (CatalogueItem) found;
            if (item == null) {
                item = new CatalogueItem(getNeedKey(product), "entry", EmptyMap.INSTANCE);
            }
            // The extra draft targets the existing need or, for a new need, a blank entry with the
            // need id.
            updates.add(item.withValue("sessionDone", doneUpdate.draftId));
            return updates;
        }
        return updates;
    }

    /**
     * Builds a slot's record id from the fixed prefix and the slot number passed through w5.f_2.E
     * with 3. buildHistoryRecords looks slots up by this id, so the id must stay stable.
     */
    public static String slotKey(int slot) {
        return "shopping-history-slot-" + w5.f_2.E(String.valueOf(slot), 3);
    }

    /**
     * Walks sessions in the order of SortComparator with SortKeySelector(4) and keeps each
     * entry:version pair only in the first session that has it, so an item recorded twice appears
     * once. Sessions left empty, or that ended at or before state.cleared, are dropped and the
     * rest are sorted again. The returned state keeps the other fields of state.
     */
    public static ShoppingListState dedupeState(ShoppingListState state) {
        Set seen = new LinkedHashSet();
        SortKeySelector selector = new SortKeySelector(4);
        List sorted = CollectionsKt.sortedWith(state.sessions, new SortComparator(selector, 0));
        ArrayList deduped = new ArrayList(CollectionsKt.collectionSizeOrDefault(sorted, 10));
        for (Object element : sorted) {
            ShoppingSession session = (ShoppingSession) element;
            ArrayList kept = new ArrayList();
            for (Object itemElement : session.items) {
                SessionItem sessionItem = (SessionItem) itemElement;
                String key = sessionItem.entry + ":" + sessionItem.version;
                if (seen.add(key)) {
                    kept.add(itemElement);
                }
            }
            deduped.add(ShoppingSession.copy(session, 0L, kept, 7));
        }
        ArrayList visible = new ArrayList();
        for (Object element : deduped) {
            ShoppingSession session = (ShoppingSession) element;
            // The test is strict, so a session ending exactly at the clear time is hidden; an end
            // time of 1000 with a clear time of 1000, for example.
            if (session.endedAt > state.cleared && !session.items.isEmpty()) {
                visible.add(element);
            }
        }
        SortKeySelector selector2 = new SortKeySelector(5);
        return ShoppingListState.copy(state, false, 0, 0L,
                CollectionsKt.toMutableList(CollectionsKt.sortedWith(visible, new SortComparator(selector2, 1))), 7);
    }

    /**
     * Collects the key of every value stored under "done", with none when the field is absent,
     * applies e5.m_2.l0 and joins the result with "|".
     */
    public static String joinDoneKeys(CatalogueItem item) {
        Iterable iterable = (List) item.fields.get("done");
        if (iterable == null) {
            iterable = EmptyList.INSTANCE;
        }
        ArrayList keys = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object element : iterable) {
            keys.add(((FieldValue) element).key);
        }
        return CollectionsKt.joinToString(e5.m_2.l0(keys), "|", "", "", -1, "...", null);
    }

    /**
     * Returns null below the warning threshold, otherwise a French message with the session count
     * and limit.
     */
    public static String getLimitMessage(ShoppingListState state) {
        int count = state.sessions.size();
        // Integer division makes the threshold (9 × limit + 9) / 10: a limit of 1000 warns from
        // 900 sessions, a limit of 10 from 9 and a limit of 1 from 1.
        int limit = state.limit;
        // Warns from 90% of the limit on.
        if (count < (limit * 9 + 9) / 10) {
            return null;
        }
        // The wording separates over, at and near the limit: 1000 of 1000, for example, reads as
        // reached and 1001 as exceeded.
        return (count > limit ? "Limite dépassée" : count == limit ? "Limite atteinte" : "Limite bientôt atteinte") + " : " + count + " / " + limit + " séances. Aucune suppression automatique.";
    }
}
