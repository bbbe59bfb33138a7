/*
 * Runs one of three actions, chosen by the state value that each constructor fixes. Case 0 records
 * a purchase from the bought lines and saves it. Case 1 filters and sorts catalogue items for a
 * list screen. Case 2 validates a typed price and starts a save job. The same fields hold
 * different things for each constructor, so invoke casts them back case by case; a field that is a
 * list in one case is a state holder in another. Results leave through state holders being set,
 * through callbacks handed to the repository or save job, or, in case 1, as the return value.
 */
package app.shopping;

import androidx.lifecycle.ViewModelKt;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Called with no arguments; returns Unit for cases 0 and 2 and the sorted list of matches for case
 * 1.
 */
public final class ShoppingAction implements Function0 {
    /**
     * Selects the branch in invoke: 2, 0 or 1 depending on which constructor ran; it is final, so
     * an instance always runs the same case.
     */
    public final int state;
    public final Object settings;
    public final Object session;
    /**
     * Catalogue items the action works over: searched for the selected list in case 0, filtered in
     * case 1, and counted in case 2.
     */
    public final List items;
    public final s0.x0_2 onBack;
    public final s0.x0_2 bought;
    public final s0.x0_2 records;
    public final Object tab;
    public final Object onToggle;
    public final Object onEdit;
    public final s0.x0_2 city;

    /**
     * Case 2 constructor for the price save. The Function0 is stored in settings and later handed
     * to the completion handler built in invoke.
     */
    public ShoppingAction(GroceryRepository groceryRepository, List list, s0.x0_2 mutableState2, s0.x0_2 mutableState22, s0.x0_2 mutableState23, s0.x0_2 mutableState24, s0.x0_2 mutableState25, s0.x0_2 mutableState26, s0.x0_2 mutableState27, Function0 action) {
        this.state = 2;
        this.session = groceryRepository;
        this.items = list;
        this.onBack = mutableState2;
        this.bought = mutableState22;
        this.records = mutableState23;
        this.city = mutableState24;
        this.onToggle = mutableState25;
        this.onEdit = mutableState26;
        this.tab = mutableState27;
        this.settings = action;
    }

    /**
     * Case 0 constructor. The three lists after the state go to onToggle, onEdit and tab and are
     * read as the bought lines, the records and the tab list. The first two holders are the saving
     * flag and the selected list id, and the last two are passed on to the save callback.
     */
    public ShoppingAction(GroceryRepository groceryRepository, ShoppingListState shoppingListState, List list, List list2, List list3, List list4, s0.x0_2 mutableState2, s0.x0_2 mutableState22, s0.x0_2 mutableState23, s0.x0_2 mutableState24) {
        this.state = 0;
        this.items = list;
        this.onToggle = list2;
        this.onEdit = list3;
        this.settings = shoppingListState;
        this.session = groceryRepository;
        this.onBack = mutableState2;
        this.bought = mutableState22;
        this.records = mutableState23;
        this.tab = list4;
        this.city = mutableState24;
    }

    /**
     * Case 1 constructor. The eight holders are read as kind, flag, query, place, shop, city,
     * status and sort, and the map is passed to the sort key.
     */
    public ShoppingAction(List list, s0.x0_2 mutableState2, s0.x0_2 mutableState22, s0.x0_2 mutableState23, s0.x0_2 mutableState24, s0.x0_2 mutableState25, s0.x0_2 mutableState26, s0.x0_2 mutableState27, s0.x0_2 mutableState28, Map map) {
        this.state = 1;
        this.items = list;
        this.onBack = mutableState2;
        this.bought = mutableState22;
        this.records = mutableState23;
        this.city = mutableState24;
        this.onToggle = mutableState25;
        this.onEdit = mutableState26;
        this.tab = mutableState27;
        this.settings = mutableState28;
        this.session = map;
    }

    @Override
    public final Object invoke() {
        // MessageDigest.getInstance declares a checked exception; the catch rethrows everything
        // through sneakyThrow, so invoke needs no throws clause and the original throwable is not
        // wrapped.
        try {
            switch (this.state) {
                case 0: {
                    List boughtItems = (List) this.onToggle;
                    List records = (List) this.onEdit;
                    ShoppingListState listState = (ShoppingListState) this.settings;
                    GroceryRepository repository = (GroceryRepository) this.session;
                    List tabList = (List) this.tab;
                    s0.x0_2 savingState = this.onBack;
                    // The saving flag is raised before any work, and nothing in this case lowers
                    // it again.
                    savingState.setValue(Boolean.TRUE);
                    s0.x0_2 selectedListId = this.bought;
                    CatalogueItem selectedList = null;
                    // Linear search for the item whose id equals the selected list id. The first
                    // match wins, and an unmatched or null id leaves selectedList null.
                    for (Object candidate : this.items) {
                        if (Intrinsics.areEqual(((CatalogueItem) candidate).id, (String) selectedListId.getValue())) {
                            selectedList = (CatalogueItem) candidate;
                            break;
                        }
                    }
                    // With no matching list, the purchase title falls back to 'Achats'.
                    String listName = selectedList != null ? selectedList.getValue("name") : "Achats";
                    long now = System.currentTimeMillis();
                    int capacity = e5.x_2.E(e5.n_2.Q(records));
                    // The record map never starts below 16 buckets.
                    int initialCapacity = capacity < 16 ? 16 : capacity;
                    // Records are keyed by id in iteration order; when two records share an id,
                    // the later one replaces the earlier one.
                    LinkedHashMap recordsById = new LinkedHashMap<>(initialCapacity);
                    Iterator recordIterator = records.iterator();
                    while (recordIterator.hasNext()) {
                        Object record = recordIterator.next();
                        recordsById.put(((CatalogueItem) record).id, record);
                    }
                    // The purchase id is a SHA-256 hex digest of the sorted bought lines.
                    ArrayList keys = new ArrayList<>(e5.n_2.Q(boughtItems));
                    for (CatalogueItem item : (Iterable<CatalogueItem>) boughtItems) {
                        // Each key is the line id, a colon, then its joined done keys. For
                        // example, line 'a1' with done keys 'x' gives 'a1:x'. The keys are then
                        // combined with newline separators before hashing.
                        keys.add(item.id + ":" + GroceryUtils.joinDoneKeys(item));
                    }
                    String joined = e5.m_2.c0(e5.m_2.l0(keys), "\n", null, null, null, 62);
                    MessageDigest digest = MessageDigest.getInstance("SHA-256");
                    byte[] bytes = joined.getBytes(w5.a_2.a);
                    byte[] hash = digest.digest(bytes);
                    StringBuilder builder = new StringBuilder();
                    builder.append("");
                    int count = 0;
                    for (byte value : hash) {
                        count++;
                        if (count > 1) {
                            builder.append("");
                        }
                        // Each byte becomes two lowercase hex digits. %02x formats a negative Byte
                        // by its unsigned value, so -1 gives 'ff' and a 32-byte SHA-256 hash gives
                        // 64 characters.
                        builder.append(String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(value)}, 1)));
                    }
                    builder.append("");
                    String purchaseId = builder.toString();
                    String title = w5.f_2.I(listName, 160);
                    ArrayList lines = new ArrayList<>(e5.n_2.Q(boughtItems));
                    for (CatalogueItem item : (Iterable<CatalogueItem>) boughtItems) {
                        String itemId = item.id;
                        String doneKeys = GroceryUtils.joinDoneKeys(item);
                        String productId = item.getValue("product");
                        // Looks up the product record by the line's product field; an id with no
                        // matching record gives null.
                        CatalogueItem product = (CatalogueItem) recordsById.get(item.getValue("product"));
                        // 'Produit' stays as the name when no product record is found or when the
                        // check on its name fails.
                        String productName = "Produit";
                        if (product != null) {
                            String name = product.getValue("name");
                            if (!w5.f_2.D(name)) {
                                productName = name;
                            }
                        }
                        String shortName = w5.f_2.I(productName, 160);
                        String quantity = item.getValue("quantity");
                        String unit = item.getValue("unit");
                        // Builds one PurchaseLine per bought line, in the same order as
                        // boughtItems.
                        lines.add(new PurchaseLine(itemId, doneKeys, productId, shortName, quantity, unit));
                    }
                    // The purchase is stamped with the time read before hashing, not the time of
                    // the save.
                    Purchase purchase = new Purchase(purchaseId, now, title, lines);
                    boolean keepHistory = listState.keepHistory;
                    List purchases = listState.purchases;
                    // When history is kept, the new purchase goes first and any stored purchase
                    // with the same id is dropped, so recording the same bought lines twice leaves
                    // one entry. Without history, the stored purchase list is passed on unchanged.
                    if (keepHistory) {
                        List added = a.a_2.A(purchase);
                        ArrayList others = new ArrayList<>();
                        Iterator purchaseIterator = purchases.iterator();
                        while (purchaseIterator.hasNext()) {
                            Object other = purchaseIterator.next();
                            if (!Intrinsics.areEqual(((Purchase) other).id, purchase.id)) {
                                others.add(other);
                            }
                        }
                        purchases = e5.m_2.i0(added, others);
                    }
                    // The list state is copied with the purchase list replaced, and with false, 0
                    // and 0L as the other leading arguments.
                    ShoppingListState updated = ShoppingListState.copy(listState, false, 0, 0L, purchases, 7);
                    System.currentTimeMillis();
                    // Records derived from the updated list state are merged into the existing
                    // records before saving.
                    ArrayList mergedRecords = GroceryUtils.mergeRecords(records, GroceryUtils.toRecords(updated));
                    ArrayList doneItems = new ArrayList<>(e5.n_2.Q(boughtItems));
                    for (CatalogueItem item : (Iterable<CatalogueItem>) boughtItems) {
                        // Each bought line is rewritten with a sessionDone value computed from
                        // that line.
                        doneItems.add(item.withValue("sessionDone", SessionUtils.sessionDoneValue(item)));
                    }
                    // In the saved list, the merged records come first and the done lines follow.
                    // SaveCompletedAction receives the repository, the tab list, the records
                    // holder, the selected-id holder and the city holder, while StateCallback
                    // wraps the saving flag.
                    repository.saveRecords(e5.m_2.i0(mergedRecords, doneItems),
                            new SaveCompletedAction(repository, tabList, this.records, selectedListId, this.city),
                            new StateCallback(savingState, 29));
                    return Unit.INSTANCE;
                }
                case 1: {
                    s0.x0_2 shopState = (s0.x0_2) this.onToggle;
                    s0.x0_2 cityState = (s0.x0_2) this.onEdit;
                    s0.x0_2 statusState = (s0.x0_2) this.tab;
                    s0.x0_2 sortState = (s0.x0_2) this.settings;
                    Map itemsById = (Map) this.session;
                    // Collects the items that pass every filter below, in source order, before
                    // sorting.
                    ArrayList matches = new ArrayList<>();
                    List items = this.items;
                    s0.x0_2 kindState = this.onBack;
                    for (Object next : items) {
                        CatalogueItem item = (CatalogueItem) next;
                        String kind = item.kind;
                        String itemId = item.id;
                        boolean keep;
                        // First gate: the item's kind must equal the selected kind and its flag
                        // must equal the boolean in bought. Failing either test drops the item.
                        if (kind.equals((String) kindState.getValue())
                                && item.isFlagged() == ((Boolean) this.bought.getValue()).booleanValue()) {
                            String text;
                            if (Intrinsics.areEqual((String) kindState.getValue(), "product")) {
                                // Products are searched over name, aliases, brand, pack and notes,
                                // plus one 'package size sizeUnit' string per price record, all
                                // joined with spaces. For example, package 'box', size '500' and
                                // sizeUnit 'g' add 'box 500 g'.
                                List fields = e5.l_2.V(new String[]{item.getValue("name"), item.getValue("aliases"),
                                        item.getValue("brand"), item.getValue("pack"), item.getValue("notes")});
                                ArrayList prices = PriceUtils.pricesFor(itemId, items);
                                ArrayList packages = new ArrayList<>(e5.n_2.Q(prices));
                                int size = prices.size();
                                int index = 0;
                                while (index < size) {
                                    CatalogueItem price = (CatalogueItem) prices.get(index);
                                    index++;
                                    packages.add(price.getValue("package") + " " + price.getValue("size") + " "
                                            + price.getValue("sizeUnit"));
                                }
                                text = e5.m_2.c0(e5.m_2.i0(fields, packages), " ", null, null, null, 62);
                            } else {
                                // Other kinds are searched only over name and notes.
                                text = item.getValue("name") + " " + item.getValue("notes");
                            }
                            // The query from the records holder is passed through w5.f_2.J and
                            // tested against the search text; a failed test drops the item.
                            if (w5.f_2.w(text, w5.f_2.J((String) this.records.getValue()).toString(), true)) {
                                if (Intrinsics.areEqual((String) kindState.getValue(), "product")) {
                                    // Only products go through the place, price and status
                                    // filters; any other kind that passed the text test is kept.
                                    boolean inPlace = true;
                                    s0.x0_2 placeState = this.city;
                                    // Place 'all' keeps inPlace true without any lookup.
                                    if (!Intrinsics.areEqual((String) placeState.getValue(), "all")) {
                                        if (Intrinsics.areEqual((String) placeState.getValue(), "fourche")) {
                                            // Place 'fourche' keeps a product only when
                                            // isProductInPlace reports it for that list key.
                                            inPlace = GroceryUtils.isProductInPlace(itemId, "groceries-lafourche-list-v1", "", items);
                                        } else {
                                            IndexedList indexedList;
                                            // Uses the list's own index when the list carries one;
                                            // otherwise it builds a ListIndex from items.
                                            if (items instanceof IndexedList) {
                                                indexedList = (IndexedList) items;
                                            } else {
                                                indexedList = null;
                                            }
                                            ListIndex listIndex;
                                            if (indexedList == null || (listIndex = indexedList.index()) == null) {
                                                listIndex = new ListIndex(items, null);
                                            }
                                            List shops = (List) listIndex.shopsByProduct.get(itemId);
                                            if (shops == null) {
                                                shops = e5.t_2.d;
                                            }
                                            // Sold at a shop whose letters-only name is not "lafourche".
                                            boolean elsewhere = false;
                                            for (Object shopObject : shops) {
                                                CatalogueItem shop = (CatalogueItem) shopObject;
                                                String lower = shop.getValue("name").toLowerCase(Locale.ROOT);
                                                Pattern pattern = Pattern.compile("[^a-z]");
                                                // For example, 'La Fourche' lowercases to 'la
                                                // fourche' and strips to 'lafourche', which does not
                                                // count as elsewhere.
                                                String normalized = pattern.matcher(lower).replaceAll("");
                                                if (!normalized.equals("lafourche")) {
                                                    elsewhere = true;
                                                    break;
                                                }
                                            }
                                            // For any other place, a product sold at another shop
                                            // is kept. A product sold only at that shop, or with
                                            // no shop listed, is kept only when isProductInPlace
                                            // reports it is not in place.
                                            if (elsewhere) {
                                                inPlace = true;
                                            } else {
                                                inPlace = !GroceryUtils.isProductInPlace(itemId, "groceries-lafourche-list-v1", "", items);
                                            }
                                        }
                                    }
                                    // A product out of place is dropped before any price lookup.
                                    if (!inPlace) {
                                        keep = false;
                                    } else {
                                        String shop = (String) shopState.getValue();
                                        String city = (String) cityState.getValue();
                                        // The product needs at least one price at the selected
                                        // shop and city.
                                        List prices = PriceUtils.pricesAt(itemId, shop, city, items);
                                        boolean hasPrice;
                                        Iterator priceIterator;
                                        if (!prices.isEmpty() && (priceIterator = prices.iterator()).hasNext()) {
                                            priceIterator.next();
                                            hasPrice = true;
                                        } else {
                                            hasPrice = false;
                                        }
                                        if (!hasPrice) {
                                            keep = false;
                                        } else if (((String) statusState.getValue()).length() == 0) {
                                            keep = true;
                                        } else {
                                            // Status 'bought' keeps products whose session items
                                            // are all done, and any other non-empty status keeps
                                            // the rest. A product with no session items counts as
                                            // all done, so it appears under 'bought'.
                                            boolean wantBought = Intrinsics.areEqual((String) statusState.getValue(), "bought");
                                            List sessionItems = SessionUtils.byProduct(itemId, items);
                                            boolean allDone = true;
                                            for (Object sessionItem : sessionItems) {
                                                if (!((CatalogueItem) sessionItem).isDone()) {
                                                    allDone = false;
                                                    break;
                                                }
                                            }
                                            keep = wantBought ? allDone : !allDone;
                                        }
                                    }
                                } else {
                                    keep = true;
                                }
                            } else {
                                keep = false;
                            }
                        } else {
                            keep = false;
                        }
                        if (keep) {
                            matches.add(next);
                        }
                    }
                    // Matches are ordered by ItemComparator over a sort key built from the kind,
                    // sort order, items and map; the sorted list is the result of invoke.
                    e2.x1_2 sortKey = new e2.x1_2(kindState, sortState, items, itemsById);
                    return e5.m_2.m0(matches, new ItemComparator(sortKey, kindState, sortState));
                }
                default: {
                    GroceryRepository repository = (GroceryRepository) this.session;
                    s0.x0_2 useNameState = (s0.x0_2) this.onToggle;
                    s0.x0_2 nameState = (s0.x0_2) this.onEdit;
                    s0.x0_2 cityState = (s0.x0_2) this.tab;
                    Function0 onDone = (Function0) this.settings;
                    s0.x0_2 priceState = this.onBack;
                    // An empty price skips validation and is accepted.
                    int length = ((String) priceState.getValue()).length();
                    s0.x0_2 errorState = this.bought;
                    if (length > 0) {
                        // Accepts up to nine integer digits with no leading zero, then optionally
                        // a dot and one to four decimals. '0', '12.5' and '3.1415' pass; '012',
                        // '.5', '1.' and '1.23456' fail.
                        Pattern pattern = Pattern.compile("^(0|[1-9][0-9]{0,8})(\\.[0-9]{1,4})?$");
                        String input = (String) priceState.getValue();
                        if (!pattern.matcher(input).matches()) {
                            // On a rejected price only the error text is set; the saving flag is
                            // not raised and no job is built.
                            errorState.setValue("Saisissez un prix positif avec au maximum quatre d\u00e9cimales.");
                            return Unit.INSTANCE;
                        }
                    }
                    s0.x0_2 savingState = this.records;
                    // The saving flag is raised and any earlier error cleared before the job is
                    // built.
                    savingState.setValue(Boolean.TRUE);
                    errorState.setValue("");
                    String shop = (String) this.city.getValue();
                    String name;
                    // The trimmed name is sent only while the toggle holder is true; otherwise an
                    // empty name is sent.
                    if ((Boolean) useNameState.getValue()) {
                        name = w5.f_2.J((String) nameState.getValue()).toString();
                    } else {
                        name = "";
                    }
                    String city = (String) cityState.getValue();
                    String amount = "";
                    List items = this.items;
                    // The typed amount is sent only when exactly one item is targeted; with
                    // several items, or none, the amount stays empty.
                    if (items.size() == 1) {
                        amount = (String) priceState.getValue();
                    }
                    // The completion handler receives the caller's action plus the saving and
                    // error holders.
                    b1.g_2 onFinished = new b1.g_2(onDone, savingState, errorState, 5);
                    // Visibility is read from the repository's sharing state when the action runs
                    // and passed into the job.
                    String visibility = ((ListSharingState) repository.sharingState.getValue()).visibility;
                    // SavePriceJob is built from every collected value and passed, together with
                    // the repository's viewModelScope, to y5.y_2.t.
                    y5.y_2.t(ViewModelKt.getViewModelScope(repository), null, null,
                            new SavePriceJob(shop, name, repository, city, items, amount, onFinished, visibility, null), 3);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased at run time, so the cast to T does not check anything and the
        // original throwable is thrown as it is.
        throw (T) thrown;
    }
}
