/*
 * Converts between the app's shopping data and JSON sync state, and holds French labels and
 * per-kind field lists for the item kinds. createRecords turns one item's field map into a batch
 * of single-field changes. parseSyncState reads a whole sync-state object into a ListSelection
 * whose records keep every version of every field. computeUnitPrice costs an entry record against
 * a price record for the same product and shop, converting between units of the same kind. The
 * static maps at the end are built once at class load and shared by the getters.
 */
package app.shopping;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Labels and field lists for the shopping kinds, plus helpers to build and parse sync records. */
public abstract class SyncUtils {

    /** Builds one change per field; all changes share a freshly generated batch id. */
    public static ArrayList createRecords(String kind, Map fields) {
        // Generated once, before the loop, so every change from this call carries the same batch
        // id; an empty map still generates it but returns an empty list.
        String batchId = UUID.randomUUID().toString();

        ArrayList records = new ArrayList(fields.size());
        for (Map.Entry entry : (Set<Map.Entry>) fields.entrySet()) {
            String field = (String) entry.getKey();
            // Keys and values are cast to String, so a map holding other types fails here with a
            // ClassCastException.
            String value = (String) entry.getValue();

            // Unlike the batch id, each change gets its own random id.
            String id = UUID.randomUUID().toString();
            records.add(new FieldChange(id, batchId, kind, field, value, e5.t_2.d));
        }
        return records;
    }

    /**
     * Reads the state's "records" array into a RecordBatch plus the top-level session fields, and
     * packs them into a ListSelection. Top-level keys use opt* reads with defaults, but keys
     * inside each record and version use get* reads, so a record missing "id", "kind" or "fields"
     * makes the whole call throw JSONException.
     */
    public static ListSelection parseSyncState(JSONObject state) throws JSONException {
        JSONArray recordsArray = state.optJSONArray("records");
        // An absent or non-array "records" is treated as empty, giving an empty batch rather than
        // an error.
        if (recordsArray == null) recordsArray = new JSONArray();

        boolean authenticated = state.optBoolean("authenticated");
        // optString yields an empty string, not null, when "user" is absent.
        String currentUser = state.optString("user");

        t5.b_2 recordsRange = s2.m_2.j(0, recordsArray.length());
        int recordsSize = e5.n_2.Q(recordsRange);
        ArrayList records = new ArrayList(recordsSize);
        Iterator recordsIterator = recordsRange.iterator();
        while (true) {
            t5.c_2 recordsIt = (t5.c_2) recordsIterator;
            if (!recordsIt.f) break;
            int recordsIndex = recordsIt.nextInt();
            // Records are read by index in array order, so the batch keeps the JSON order.
            JSONObject recordObj = recordsArray.getJSONObject(recordsIndex);
            // "fields" maps each field name to an array of versions of that field.
            JSONObject fieldsObj = recordObj.getJSONObject("fields");
            String id = recordObj.getString("id");

            String kind = recordObj.getString("kind");

            Iterator keysIter = fieldsObj.keys();

            v5.d_2 sequence = v5.f_2.j(keysIter);
            // LinkedHashMap keeps fields in the order the JSON object's key iterator gives them.
            LinkedHashMap versionsByField = new LinkedHashMap();
            for (Iterator fieldIter = sequence.iterator(); fieldIter.hasNext();) {
                String field = (String) fieldIter.next();
                JSONArray versionsArray = fieldsObj.getJSONArray(field);

                t5.b_2 versionsRange = s2.m_2.j(0, versionsArray.length());
                int versionsSize = e5.n_2.Q(versionsRange);
                ArrayList versions = new ArrayList(versionsSize);
                Iterator versionsIterator = versionsRange.iterator();
                while (true) {
                    t5.c_2 versionsIt = (t5.c_2) versionsIterator;
                    if (!versionsIt.f) break;
                    int versionsIndex = versionsIt.nextInt();
                    // Each version object needs "id", "value" and "author"; "source" is optional.
                    JSONObject versionObj = versionsArray.getJSONObject(versionsIndex);

                    String versionId = versionObj.getString("id");

                    String value = versionObj.getString("value");

                    String author = versionObj.getString("author");

                    // Stays null when the version has no "source" object, so AppVersion may
                    // receive a null source.
                    Source source = null;
                    JSONObject sourceObj = versionObj.optJSONObject("source");
                    if (sourceObj != null) {
                        String sourceId = sourceObj.optString("id");

                        String sourceName = sourceObj.optString("name");

                        String platform = sourceObj.optString("platform");

                        // A missing id, name or platform inside source becomes an empty string
                        // through optString.
                        source = new Source(sourceId, sourceName, platform);
                    }

                    versions.add(new AppVersion(versionId, value, author, source));
                }
                // A field with an empty versions array still gets an entry, mapped to an empty
                // list.
                versionsByField.put(field, versions);
            }

            records.add(new GroceryRecord(id, kind, versionsByField));
        }

        RecordBatch memory = new RecordBatch(records, null);
        memory.initialize();

        // optInt gives 0 when "pending" is absent or not a number.
        int pending = state.optInt("pending");

        String activeList = state.optString("activeList");

        JSONObject directoryJson = state.optJSONObject("listDirectory");
        String stringCheckNotNull = directoryJson != null ? directoryJson.toString() : null;
        // The directory is kept as serialized JSON text; an absent or non-object "listDirectory"
        // becomes an empty string, so the selection never holds null here.
        String listDirectory = stringCheckNotNull == null ? "" : stringCheckNotNull;

        JSONObject removalJson = state.optJSONObject("removal");
        Map removal = null;
        // Each removal value is read with getString, so a value that can't be read as a string
        // throws.
        if (removalJson != null) {
            Iterator removalKeysIter = removalJson.keys();

            v5.d_2 removalSequence = v5.f_2.j(removalKeysIter);
            removal = new LinkedHashMap();
            for (Iterator keyIter = removalSequence.iterator(); keyIter.hasNext();) {
                String key = (String) keyIter.next();
                removal.put(key, removalJson.getString(key));
            }
        }

        // When "removal" is absent, falls back to a shared default map instead of null.
        if (removal == null) removal = e5.u_2.d;

        return new ListSelection(authenticated, currentUser, memory, pending, activeList, listDirectory, removal);
    }

    /**
     * Cost of an entry at the given price, converting between units of the same kind and
     * rounding to two decimals; null when it can't be worked out.
     */
    public static BigDecimal computeUnitPrice(GroceryRecord entry, GroceryRecord price) {
        // Returning null early lets callers pass a price lookup result directly.
        if (price == null) return null;

        // Every one of these entry fields must be present; the first missing one ends the method
        // with null.
        List entryFields = e5.l_2.V(new String[]{"quantity", "unit", "price", "shop", "product"});
        if (!entryFields.isEmpty()) {
            Iterator entryIter = entryFields.iterator();
            while (entryIter.hasNext()) {
                String entryField = (String) entryIter.next();
                if (entry.isMissing(entryField)) return null;
            }
        }

        List priceFields = e5.l_2.V(new String[]{"amount", "unitAmount", "size", "sizeUnit", "unit", "product", "shop"});
        if (!priceFields.isEmpty()) {
            Iterator priceIter = priceFields.iterator();
            while (priceIter.hasNext()) {
                String priceField = (String) priceIter.next();
                if (price.isMissing(priceField)) return null;
            }
        }

        // The price must refer to the same product and shop as the entry, compared by string
        // equality.
        if (!price.getValue("product").equals(entry.getValue("product")) || !price.getValue("shop").equals(entry.getValue("shop")))
            return null;

        // Every parse and arithmetic failure below, such as a non-numeric quantity or a division
        // that doesn't terminate, is caught and turned into null.
        try {
            BigDecimal quantity = new BigDecimal(entry.getValue("quantity"));
            String entryUnit = entry.getValue("unit");
            String priceUnit = price.getValue("unit");
            String cost;

            // Since && binds tighter than ||, a "pack" entry always uses the package price, and an
            // "item" entry does so only when the price unit is "item" or empty; quantity 3 at an
            // amount of 2.50 costs 7.50.
            if (entryUnit.equals("pack") || entryUnit.equals("item") && (priceUnit.equals("item") || priceUnit.equals(""))) {
                cost = price.getValue("amount");
            } else {
                // toKg gives each unit's size relative to kg, L or item, and unitKind groups units
                // as mass, volume or count; "pack" is in neither map.
                Map toKg = e5.x_2.G(new d5.i_2("kg","1"), new d5.i_2("g","0.001"), new d5.i_2("L","1"), new d5.i_2("ml","0.001"), new d5.i_2("item","1"));
                Map unitKind = e5.x_2.G(new d5.i_2("kg","mass"), new d5.i_2("g","mass"), new d5.i_2("L","volume"), new d5.i_2("ml","volume"), new d5.i_2("item","count"));

                // An entry unit missing from unitKind gives null before any arithmetic; the second
                // condition compares the entry and price units' kinds.
                if (unitKind.get(entryUnit) == null || !q5.j_2.a(unitKind.get(entryUnit), unitKind.get(priceUnit))) return null;

                // Rescales the quantity from the entry unit to the price unit with the toKg
                // factors: 500 g against a price per kg gives 500 × 0.001 / 1 = 0.5.
                quantity = quantity.multiply(new BigDecimal((String) e5.x_2.D(entryUnit, toKg)))
                        .divide(new BigDecimal((String) e5.x_2.D(priceUnit, toKg)));
                // After rescaling, the per-unit price applies instead of the package price; 0.5 kg
                // at a unitAmount of 12.00 gives 6.00.
                cost = price.getValue("unitAmount");
            }

            // Rounded half-up to two decimals, so 0.333 × 3.00 = 0.999 becomes 1.00.
            return quantity.multiply(new BigDecimal(cost)).setScale(2, RoundingMode.HALF_UP);
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * The getters hand out the shared static maps and list, so every caller sees the same
     * instances.
     */
    public static Map getRequiredFields() { return (Map) requiredFields; }

    public static Map getFrenchFieldNames() { return (Map) frenchFieldNames; }

    public static Map getFieldLabels() { return (Map) fieldLabels; }

    public static Map getNewItemLabels() { return (Map) newItemLabels; }

    public static List getUnitKeys() { return unitKeys; }

    public static String toDecimalComma(String value) {
        return w5.m_2.s(value, '.', ',');
    }

    /**
     * Gives French display names for L, item and pack; other units such as "kg" or "ml" pass
     * through unchanged.
     */
    public static String unitLabel(String unit) {
        return switch (unit) {
            case "L" -> "litre";
            case "item" -> "unité";
            case "pack" -> "lot";
            default -> unit;
        };
    }

    /**
     * Keyed by kind; "choice" has a French name here and a label in newItemLabels but no entry in
     * requiredFields.
     */
    public static final Object frenchFieldNames = e5.x_2.G(new d5.i_2("list","liste"), new d5.i_2("product","produit"), new d5.i_2("category","catégorie"), new d5.i_2("city","ville"), new d5.i_2("shop","magasin"), new d5.i_2("price","prix"), new d5.i_2("entry","article"), new d5.i_2("choice","conditionnement"));
    public static final Object newItemLabels = e5.x_2.G(new d5.i_2("list","Nouvelle liste"), new d5.i_2("product","Nouveau produit"), new d5.i_2("category","Nouvelle catégorie"), new d5.i_2("city","Nouvelle ville"), new d5.i_2("shop","Nouveau magasin"), new d5.i_2("price","Nouveau prix"), new d5.i_2("entry","Nouvel article"), new d5.i_2("choice","Nouveau conditionnement"));
    /**
     * Lists the fields each kind's records carry; "city" alone has a single field, built through a
     * different helper.
     */
    public static final Object requiredFields = e5.x_2.G(new d5.i_2("list", e5.l_2.V(new String[]{"name", "notes"})), new d5.i_2("product", e5.l_2.V(new String[]{"name", "category", "notes", "retailer", "url", "brand", "pack"})), new d5.i_2("category", e5.l_2.V(new String[]{"name", "icon", "color"})), new d5.i_2("city", a.a_2.A("name")), new d5.i_2("shop", e5.l_2.V(new String[]{"name", "city", "notes"})), new d5.i_2("price", e5.l_2.V(new String[]{"product", "shop", "package", "size", "sizeUnit", "amount", "unitAmount", "unit", "currency", "notes"})), new d5.i_2("entry", e5.l_2.V(new String[]{"list", "product", "choice", "quantity", "unit", "shop", "price", "notes"})));
    /**
     * Display labels keyed by field name; "done" and "archived" have labels but appear in no
     * kind's field list.
     */
    public static final Object fieldLabels = e5.x_2.G(new d5.i_2("url","Lien du produit La Fourche"), new d5.i_2("brand","Marque"), new d5.i_2("pack","Format vendu"), new d5.i_2("retailer","Lieu d’achat"), new d5.i_2("name","Nom"), new d5.i_2("icon","Icône"), new d5.i_2("color","Couleur"), new d5.i_2("notes","Notes"), new d5.i_2("category","Catégorie"), new d5.i_2("city","Ville"), new d5.i_2("shop","Magasin"), new d5.i_2("product","Produit"), new d5.i_2("list","Liste"), new d5.i_2("quantity","Quantité"), new d5.i_2("unit","Unité"), new d5.i_2("price","Prix sélectionné"), new d5.i_2("package","Description du conditionnement"), new d5.i_2("size","Contenance"), new d5.i_2("sizeUnit","Unité de contenance"), new d5.i_2("amount","Prix du conditionnement (€)"), new d5.i_2("unitAmount","Prix unitaire (€)"), new d5.i_2("currency","Devise"), new d5.i_2("done","État d’achat"), new d5.i_2("archived","Archivage"));
    /**
     * Of these units, only "pack" lacks a factor in computeUnitPrice's tables, so it is always
     * costed at the package amount.
     */
    public static final List unitKeys = e5.l_2.V(new String[]{"item", "pack", "kg", "g", "L", "ml"});
}
