/*
 * Runs one of three actions, chosen by the id that each constructor fixes. The three constructors
 * store differently typed arguments in the same Object fields, so a() casts every field back to
 * the type its branch expects. Branch 0 checks a category color and builds draft rows for a new or
 * edited record. It can add rows that tie a product to the retailer offer held in offerState, adds
 * title changes, and sends everything in one GroceryRepository.applyChanges call. Branch 1 wraps
 * its fields in an EditRecordAction for ListDefaults.openEditor. Branch 2 creates a "list" record
 * and submits it through ListDefaults.submitChanges.
 */
package app.shopping;

import android.content.SharedPreferences;

import callbacks.NewListCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Action shared by three call sites, selected by {@link #id}:
 * 0 saves an edited record, 1 opens the record editor, 2 creates a new list.
 */
public final class ProductSyncTask implements p5.a_2 {
  /**
   * Set only by the constructor that is called, never by a caller: 0 for the String-first
   * constructor, 1 for the CatalogueItem-first one and 2 for the textState-first one.
   */
  public final int id;
  public final CatalogueItem record;
  public final p5.c_2 onDone;
  /**
   * Holds the save callback in branch 0, the editor action in branch 1 and errorState in branch 2.
   * The Object fields below are reused in the same way under different types, so a cast in a() is
   * valid only for the constructor that set id.
   */
  public final Object onSaved;
  public final Object recordType;
  public final s0.x0_2 textState;
  public final s0.x0_2 offerState;
  public final Object listId;
  public final Object formValues;
  public final Object titles;
  public final Object fieldKeys;
  public final Object records;
  public final Object titleRecords;
  public final Object originalTitles;
  public final Object repository;

  /**
   * Builds the branch-1 task. Many arguments are stored in fields whose names don't fit them:
   * preferences goes into listId, target into formValues, and the six states into titles through
   * repository. These slots match the casts in case 1.
   */
  public ProductSyncTask(
      final CatalogueItem record,
      final p5.c_2 onDone,
      final p5.a_2 action,
      final p5.f_2 content,
      final s0.x0_2 textState,
      final s0.x0_2 offerState,
      final SharedPreferences preferences,
      final CatalogueItem target,
      final s0.x0_2 visibleState,
      final s0.x0_2 nameState,
      final s0.x0_2 unitState,
      final s0.x0_2 quantityState,
      final s0.x0_2 sheetState,
      final s0.x0_2 loadingState) {
    id = 1;
    this.record = record;
    this.onDone = onDone;
    this.onSaved = action;
    this.recordType = content;
    this.textState = textState;
    this.offerState = offerState;
    this.listId = preferences;
    this.formValues = target;
    this.titles = visibleState;
    this.fieldKeys = nameState;
    this.records = unitState;
    this.titleRecords = quantityState;
    this.originalTitles = sheetState;
    this.repository = loadingState;
  }

  /**
   * Returns d5.q_2.a on every normal path, including the early returns after a validation failure.
   * Those failures are reported by writing a message into textState rather than by throwing.
   */
  @Override
  public final Object a() {
    try {
      final d5.q_2 unit = d5.q_2.a;
      switch (id) {
        case 0: {
          final String type = (String) this.recordType;
          final c1.a0_2 values = (c1.a0_2) this.formValues;
          final Iterable keys = (List) this.fieldKeys;
          final Iterable existing = (List) this.records;
          final Map original = (Map) this.originalTitles;
          final c1.a0_2 editedTitles = (c1.a0_2) this.titles;
          final List titleRecordList = (List) this.titleRecords;
          final GroceryRepository app = (GroceryRepository) this.repository;
          final String targetListId = (String) this.listId;
          final p5.a_2 onSavedAction = (p5.a_2) this.onSaved;
          // A category with a non-empty color must pass ListDefaults.parseColor, or the error text
          // is set and nothing is saved. A missing or empty color skips the check.
          if (q5.j_2.a(type, "category")) {
            final String color = (String) values.get("color");
            if ((color == null ? "" : color).length() > 0) {
              final String colorValue = (String) values.get("color");
              if (ListDefaults.parseColor(colorValue == null ? "" : colorValue) == null) {
                textState.setValue("Saisissez une couleur au format #RRGGBB.");
                return unit;
              }
            }
          }
          final CatalogueItem item = this.record;
          final e5.u_2 emptyMap = e5.u_2.d;
          ArrayList draftRows;
          // With no stored record, all current form values become a new record through
          // RecordIndex.create. For an "entry", e5.x_2.H combines them with a done=false default.
          if (item == null) {
            final v0.d_2 current = values.e().c;
            Map defaults;
            if (q5.j_2.a(type, "entry")) {
              defaults = e5.x_2.F(new d5.i_2("done", "false"));
            } else {
              defaults = emptyMap;
            }
            draftRows = RecordIndex.create(type, e5.x_2.H(current, defaults));
          } else {
            // Only the fields whose form value differs from the stored one are written.
            final ArrayList changedKeys = new ArrayList<>();
            // Compares the raw form value, which may be null, with item.getField. For example,
            // with keys [name, unit] and only name edited, draftRows gets a single update row.
            for (Object key : keys) {
              final String fieldKey = (String) key;
              if (!q5.j_2.a(values.get(fieldKey), item.getField(fieldKey))) {
                changedKeys.add(key);
              }
            }
            final int capacity = e5.n_2.Q(changedKeys);
            draftRows = new ArrayList<>(capacity);
            final int size = changedKeys.size();
            int index = 0;
            while (index < size) {
              final Object key = changedKeys.get(index);
              index++;
              final String fieldKey = (String) key;
              final String fieldValue = (String) values.get(fieldKey);
              draftRows.add(item.update(fieldKey, fieldValue == null ? "" : fieldValue));
            }
          }
          // The fetched offer is used only while its product url equals the form's url and the
          // form's retailer is exactly "lafourche". If the user edits the url after fetching,
          // offer becomes null and no link rows are built.
          JSONObject offer = (JSONObject) this.offerState.getValue();
          if (offer == null || (!q5.j_2.a(offer.getJSONObject("product").optString("url"), values.get("url"))
              || !q5.j_2.a(values.get("retailer"), "lafourche"))) {
            offer = null;
          }
          final boolean isProduct = q5.j_2.a(type, "product");
          final List emptyList = e5.t_2.d;
          List offerRows;
          if (isProduct && offer != null) {
            // Links the La Fourche offer to the product: shop, price record and pack entries.
            String productId;
            // A new product has no id yet, so the id is taken from draftRows through e5.m_2.X.
            // draftRows must therefore be non-empty here.
            if (item == null || (productId = item.id) == null) {
              productId = ((DraftRecord) e5.m_2.X(draftRows)).recordId;
            }
            final String url = offer.getJSONObject("product").getString("url");
            // Finds the shop in three steps. First it looks for a non-archived "shop" whose
            // lowercased name, after w5.m_2.t with a space and "", equals the retailer key. Next
            // it looks for any record with the fixed shop id, whatever its type or archived flag.
            // Failing both, it creates a fieldless shop with a random UUID.
            final Iterator shopIterator = existing.iterator();
            Object shopMatch;
            while (true) {
              final boolean hasNext = shopIterator.hasNext();
              if (!hasNext) {
                shopMatch = null;
                break;
              }
              shopMatch = shopIterator.next();
              final CatalogueItem candidate = (CatalogueItem) shopMatch;
              if (candidate.type.equals("shop") && !candidate.isArchived()) {
                final String lowerCase = candidate.getField("name").toLowerCase(Locale.ROOT);
                if (w5.m_2.t(lowerCase, " ", "").equals("lafourche")) {
                  break;
                }
              }
            }
            CatalogueItem shop = (CatalogueItem) shopMatch;
            if (shop == null) {
              final Iterator shopByIdIterator = existing.iterator();
              Object shopById;
              do {
                if (!shopByIdIterator.hasNext()) {
                  shopById = null;
                  break;
                }
                shopById = shopByIdIterator.next();
              } while (!q5.j_2.a(((CatalogueItem) shopById).id, "groceries-lafourche-shop-v1"));
              shop = (CatalogueItem) shopById;
              if (shop == null) {
                final String shopRecordId = UUID.randomUUID().toString();
                shop = new CatalogueItem(shopRecordId, "shop", emptyMap);
              }
            }
            final String shopId = shop.id;
            q5.j_2.b(url);
            // The price id is derived from the product id and url. The fallback lookup can
            // therefore find a price record made earlier for the same pair, even if its product or
            // url fields no longer match.
            final String priceRecordId = ItemUtils.priceId(productId, url);
            // The first match is a non-archived "price" record whose product and url fields both
            // equal the current ones.
            final Iterator priceIterator = existing.iterator();
            Object priceMatch;
            CatalogueItem priceCandidate;
            do {
              if (!priceIterator.hasNext()) {
                priceMatch = null;
                break;
              }
              priceMatch = priceIterator.next();
              priceCandidate = (CatalogueItem) priceMatch;
            } while (!priceCandidate.type.equals("price") || priceCandidate.isArchived()
                || !priceCandidate.getField("product").equals(productId)
                || !priceCandidate.getField("url").equals(url));
            CatalogueItem price = (CatalogueItem) priceMatch;
            if (price == null) {
              final Iterator priceByIdIterator = existing.iterator();
              Object priceById;
              do {
                if (!priceByIdIterator.hasNext()) {
                  priceById = null;
                  break;
                }
                priceById = priceByIdIterator.next();
              } while (!q5.j_2.a(((CatalogueItem) priceById).id, priceRecordId));
              price = (CatalogueItem) priceById;
              if (price == null) {
                price = new CatalogueItem(priceRecordId, "price", emptyMap);
              }
            }
            // Every key of the offer's price object is copied as a string field. e5.x_2.H then
            // combines these with fixed product, shop, unit=pack and archived=false pairs.
            final JSONObject priceJson = offer.getJSONObject("price");
            final Iterator<String> priceKeys = priceJson.keys();
            final v5.d_2 keySequence = v5.f_2.j(priceKeys);
            final Map priceFields = new LinkedHashMap<>();
            for (Iterator keyIterator = keySequence.iterator(); keyIterator.hasNext();) {
              final Object key = keyIterator.next();
              priceFields.put(key, priceJson.getString((String) key));
            }
            final LinkedHashMap wantedFields = e5.x_2.H(priceFields,
                e5.x_2.G(new d5.i_2("product", productId), new d5.i_2("shop", shopId),
                    new d5.i_2("unit", "pack"), new d5.i_2("archived", "false")));
            // Only non-archived pack entries of this product on the fixed retailer list are
            // selected. Each one yields two update rows, price first and then shop.
            final ArrayList packEntries = new ArrayList<>();
            for (Object candidate : existing) {
              final CatalogueItem entry = (CatalogueItem) candidate;
              if (entry.type.equals("entry") && !entry.isArchived() && entry.getField("product").equals(productId)
                  && entry.getField("list").equals("groceries-lafourche-list-v1")
                  && entry.getField("unit").equals("pack")) {
                packEntries.add(candidate);
              }
            }
            final ArrayList entryRows = new ArrayList<>();
            final int size = packEntries.size();
            int index = 0;
            while (index < size) {
              final DraftRecord[] entryUpdates = new DraftRecord[2];
              final Object candidate = packEntries.get(index);
              index++;
              final CatalogueItem entry = (CatalogueItem) candidate;
              entryUpdates[0] = entry.update("price", price.id);
              entryUpdates[1] = entry.update("shop", shopId);
              e5.r_2.S(e5.l_2.V(entryUpdates), entryRows);
            }
            List restoreShop;
            // An archived shop is unarchived, and a shop with an empty name is given the
            // retailer's display name. These rows follow the entry rows.
            if (shop.isArchived()) {
              restoreShop = a.a_2.A(shop.update("archived", "false"));
            } else {
              restoreShop = emptyList;
            }
            final ArrayList shopRows = e5.m_2.i0(e5.m_2.i0(entryRows, restoreShop),
                shop.getField("name").length() == 0 ? a.a_2.A(shop.update("name", "La Fourche")) : emptyList);
            // Only wanted fields that differ from the price record's current values produce update
            // rows. An offer that matches the stored price therefore adds no price rows.
            final LinkedHashMap changedFields = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) wantedFields.entrySet()) {
              final String key = (String) entry.getKey();
              final String fieldValue = (String) entry.getValue();
              if (!price.getField(key).equals(fieldValue)) {
                changedFields.put(entry.getKey(), entry.getValue());
              }
            }
            final int changedCount = changedFields.size();
            final ArrayList priceRows = new ArrayList<>(changedCount);
            for (Map.Entry entry : (Set<Map.Entry>) changedFields.entrySet()) {
              priceRows.add(price.update((String) entry.getKey(), (String) entry.getValue()));
            }
            final ArrayList linkedRows = e5.m_2.i0(shopRows, priceRows);
            List skuRows;
            // For an existing product, the sku is written when the form value differs; a null form
            // value becomes "".
            if (item != null && !q5.j_2.a(values.get("sku"), item.getField("sku"))) {
              final String sku = (String) values.get("sku");
              skuRows = a.a_2.A(item.update("sku", sku == null ? "" : sku));
            } else {
              skuRows = emptyList;
            }
            offerRows = e5.m_2.i0(linkedRows, skuRows);
          } else {
            offerRows = emptyList;
          }
          List syncRows;
          // Title changes apply only to an existing product whose edited title map differs from
          // originalTitles. If TitleResolver throws IllegalArgumentException, its message goes to
          // textState and the save stops before any row is written.
          try {
            syncRows = q5.j_2.a(type, "product") && item != null && original != null
                && !original.equals(editedTitles.e().c)
                ? TitleResolver.titleChanges(titleRecordList, item.id, editedTitles.e().c) : emptyList;
          } catch (IllegalArgumentException exception) {
            final String message = exception.getMessage();
            textState.setValue(message == null ? "" : message);
            return unit;
          }
          // All rows go in one applyChanges call, in the order drafts, offer links, title changes.
          // SaveCallback also receives draftRows separately, together with listId, the record and
          // the type.
          final ArrayList allRows = e5.m_2.i0(e5.m_2.i0(draftRows, offerRows), syncRows);
          app.applyChanges(allRows, new SaveCallback(app, targetListId, item, type, draftRows, this.onDone, onSavedAction), null);
          return unit;
        }
        // Rebuilds the editor action from the constructor-1 fields. visibleState is passed both
        // inside that action and directly to openEditor, along with sheetState and loadingState.
        case 1: {
          final p5.a_2 action = (p5.a_2) this.onSaved;
          final p5.f_2 content = (p5.f_2) this.recordType;
          final SharedPreferences preferences = (SharedPreferences) this.listId;
          final CatalogueItem target = (CatalogueItem) this.formValues;
          final s0.x0_2 visibleState = (s0.x0_2) this.titles;
          final s0.x0_2 nameState = (s0.x0_2) this.fieldKeys;
          final s0.x0_2 unitState = (s0.x0_2) this.records;
          final s0.x0_2 quantityState = (s0.x0_2) this.titleRecords;
          final s0.x0_2 sheetState = (s0.x0_2) this.originalTitles;
          final s0.x0_2 loadingState = (s0.x0_2) this.repository;
          ListDefaults.openEditor(new EditRecordAction(this.record, this.onDone, action, content, this.textState,
              this.offerState, preferences, target, visibleState, nameState, unitState, quantityState, 1),
              visibleState, sheetState, loadingState);
          return unit;
        }
        // In this branch recordType, listId and formValues hold input, selection and lists states,
        // and onSaved holds errorState.
        default: {
          final s0.x0_2 inputState = (s0.x0_2) this.recordType;
          final s0.x0_2 selectedState = (s0.x0_2) this.listId;
          final s0.x0_2 listsState = (s0.x0_2) this.formValues;
          final p5.f_2 content = (p5.f_2) this.titles;
          final s0.x0_2 itemsState = (s0.x0_2) this.fieldKeys;
          final s0.x0_2 shopsState = (s0.x0_2) this.records;
          final SharedPreferences preferences = (SharedPreferences) this.titleRecords;
          final s0.x0_2 sheetState = (s0.x0_2) this.originalTitles;
          final s0.x0_2 loadingState = (s0.x0_2) this.repository;
          final s0.x0_2 errorState = (s0.x0_2) this.onSaved;
          // The new list's name is the text in textState after w5.f_2.J. offerState is passed both
          // to the NewListCallback and to submitChanges.
          final String name = w5.f_2.J((String) textState.getValue()).toString();
          final ArrayList newList = RecordIndex.create("list", e5.x_2.F(new d5.i_2("name", name)));
          final NewListCallback callback = new NewListCallback(newList, this.onDone, this.offerState, inputState,
              selectedState, listsState, 4);
          ListDefaults.submitChanges(content, itemsState, shopsState, preferences, this.record, sheetState,
              this.offerState, loadingState, errorState, newList, false, callback);
          return unit;
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds the branch-0 save task. Only for this constructor do most fields hold what their names
   * say.
   */
  public ProductSyncTask(
      final String recordType,
      final c1.a0_2 formValues,
      final CatalogueItem record,
      final List fieldKeys,
      final List records,
      final Map originalTitles,
      final c1.a0_2 titles,
      final List titleRecords,
      final GroceryRepository repository,
      final s0.x0_2 textState,
      final s0.x0_2 offerState,
      final String listId,
      final p5.c_2 onDone,
      final p5.a_2 onSaved) {
    id = 0;
    this.recordType = recordType;
    this.formValues = formValues;
    this.record = record;
    this.fieldKeys = fieldKeys;
    this.records = records;
    this.originalTitles = originalTitles;
    this.titles = titles;
    this.titleRecords = titleRecords;
    this.repository = repository;
    this.textState = textState;
    this.offerState = offerState;
    this.listId = listId;
    this.onDone = onDone;
    this.onSaved = onSaved;
  }

  /**
   * Builds the branch-2 new-list task. preferences is stored in titleRecords and content in
   * titles.
   */
  public ProductSyncTask(
      final s0.x0_2 textState,
      final p5.c_2 onDone,
      final s0.x0_2 offerState,
      final s0.x0_2 inputState,
      final s0.x0_2 selectedState,
      final s0.x0_2 listsState,
      final p5.a_2 action,
      final p5.f_2 content,
      final s0.x0_2 itemsState,
      final s0.x0_2 shopsState,
      final SharedPreferences preferences,
      final CatalogueItem record,
      final s0.x0_2 sheetState,
      final s0.x0_2 loadingState,
      final s0.x0_2 errorState) {
    id = 2;
    this.textState = textState;
    this.onDone = onDone;
    this.offerState = offerState;
    this.recordType = inputState;
    this.listId = selectedState;
    this.formValues = listsState;
    this.titles = content;
    this.fieldKeys = itemsState;
    this.records = shopsState;
    this.titleRecords = preferences;
    this.record = record;
    this.originalTitles = sheetState;
    this.repository = loadingState;
    this.onSaved = errorState;
  }

  // Rethrows checked exceptions (such as JSONException) without declaring them.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown. The RuntimeException return
    // type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
