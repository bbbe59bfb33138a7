/*
 * Holds the shopping app's static lookup tables, per-kind field lists and French display strings,
 * plus helpers for sync data. parseSync turns a sync JSON payload into an AppState of
 * GroceryRecords, each field mapping to a list of Version values. computeUnitPrice derives an
 * entry's cost from a price record for the same product and shop. createEntries turns a field map
 * into EditOperations that share one group id. The getters cast the Object-typed tables back to
 * Map.
 */
package app.shopping;

import a.ListQueries;
import a5.Failure;
import a5.Pair;
import b5.CollectionSizes;
import b5.EmptyList;
import b5.Lists;
import b5.Maps;
import n4.Support;
import n5.Intrinsics;
import q5.IntRange;
import q5.IntRangeIterator;
import s5.IteratorSequence;
import s5.Sequences;
import t5.Strings;
import u1.Ranges;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Catalog {
    public static final Catalog instance = new Catalog();

    /**
     * Unit keys for entries and prices; localizeUnit renames three of them, and computeUnitPrice
     * converts between all of them except pack.
     */
    public static final List unitNames = Lists.listOf("item", "pack", "kg", "g", "L", "ml");

    /**
     * Maps each record kind to its ordered list of field names, read through getRequiredFields.
     */
    public static final Object requiredFields = Maps.mapOf(
            new Pair("list", Lists.listOf("name", "notes")),
            new Pair("product", Lists.listOf("name", "category", "notes")),
            new Pair("category", ListQueries.listOf("name")),
            new Pair("city", ListQueries.listOf("name")),
            new Pair("shop", Lists.listOf("name", "city", "notes")),
            new Pair("price", Lists.listOf("product", "shop", "package", "size", "sizeUnit", "amount", "unitAmount", "unit", "currency", "notes")),
            new Pair("entry", Lists.listOf("list", "product", "choice", "quantity", "unit", "shop", "price", "notes"))
    );

    /**
     * Maps each kind key, plus choice, to a French noun.
     */
    public static final Object englishNames = Maps.mapOf(
            new Pair("list", "liste"), new Pair("product", "produit"), new Pair("category", "catégorie"),
            new Pair("city", "ville"), new Pair("shop", "magasin"), new Pair("price", "prix"), new Pair("entry", "article"),
            new Pair("choice", "conditionnement")
    );

    public static final Object newItemNames = Maps.mapOf(
            new Pair("list", "Nouvelle liste"), new Pair("product", "Nouveau produit"),
            new Pair("category", "Nouvelle catégorie"), new Pair("city", "Nouvelle ville"),
            new Pair("shop", "Nouveau magasin"), new Pair("price", "Nouveau prix"),
            new Pair("entry", "Nouvel article"), new Pair("choice", "Nouveau conditionnement")
    );

    /**
     * French labels keyed by field name, including done and archived, which no kind's field list
     * above contains.
     */
    public static final Object fieldLabels = Maps.mapOf(
            new Pair("name", "Nom"), new Pair("notes", "Notes"), new Pair("category", "Catégorie"), new Pair("city", "Ville"),
            new Pair("shop", "Magasin"), new Pair("product", "Produit"), new Pair("list", "Liste"),
            new Pair("quantity", "Quantité"), new Pair("unit", "Unité"), new Pair("price", "Prix sélectionné"),
            new Pair("package", "Description du conditionnement"), new Pair("size", "Contenance"),
            new Pair("sizeUnit", "Unité de contenance"), new Pair("amount", "Prix du conditionnement (€)"),
            new Pair("unitAmount", "Prix unitaire (€)"), new Pair("currency", "Devise"), new Pair("done", "État d’achat"),
            new Pair("archived", "Archivage")
    );

    /**
     * Expects an object with records, authenticated, user and pending. The last three fall back to
     * false, an empty string and 0 when absent, and a missing or non-array records yields an empty
     * list. Each record needs id, kind and a fields object whose values are arrays of versions,
     * each with id, value and author. A missing required key makes org.json throw, and that
     * exception propagates unchecked through rethrow.
     */
    public static AppState parseSync(JSONObject json) {
        try {
            Intrinsics.checkNotNullParameter(json, "json");
            JSONArray recordsJson = json.optJSONArray("records");
            if (recordsJson == null) recordsJson = new JSONArray();
            boolean authenticated = json.optBoolean("authenticated");
            String user = json.optString("user");
            Intrinsics.checkNotNullExpressionValue(user, "optString(...)");
            IntRange recordRange = Ranges.until(0, recordsJson.length());
            int capacity = CollectionSizes.sizeOrDefault(recordRange);
            ArrayList records = new ArrayList(capacity);
            IntRangeIterator recordIterator = (IntRangeIterator) recordRange.iterator();
            while (recordIterator.hasMore) {
                JSONObject recordJson = recordsJson.getJSONObject(recordIterator.nextInt());
                JSONObject fieldsJson = recordJson.getJSONObject("fields");
                String id = recordJson.getString("id");
                Intrinsics.checkNotNullExpressionValue(id, "getString(...)");
                String kind = recordJson.getString("kind");
                Intrinsics.checkNotNullExpressionValue(kind, "getString(...)");
                Iterator keys = fieldsJson.keys();
                Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");
                IteratorSequence fields = Sequences.asSequence(keys);
                // LinkedHashMap keeps field keys in the order fieldsJson.keys() yields them;
                // versions likewise keep their JSON array order.
                Map map = new LinkedHashMap();
                for (Iterator keyIterator = fields.iterator(); keyIterator.hasNext();) {
                    String key = (String) keyIterator.next();
                    JSONArray versionsJson = fieldsJson.getJSONArray(key);
                    IntRange versionRange = Ranges.until(0, versionsJson.length());
                    int versionCapacity = CollectionSizes.sizeOrDefault(versionRange);
                    ArrayList versions = new ArrayList(versionCapacity);
                    IntRangeIterator versionIterator = (IntRangeIterator) versionRange.iterator();
                    while (versionIterator.hasMore) {
                        JSONObject versionJson = versionsJson.getJSONObject(versionIterator.nextInt());
                        String versionId = versionJson.getString("id");
                        Intrinsics.checkNotNullExpressionValue(versionId, "getString(...)");
                        String value = versionJson.getString("value");
                        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
                        String author = versionJson.getString("author");
                        Intrinsics.checkNotNullExpressionValue(author, "getString(...)");
                        // Source is optional: without it the version's source is null, and with it
                        // any missing id, name or platform becomes an empty string.
                        JSONObject sourceJson = versionJson.optJSONObject("source");
                        DeviceSource source = null;
                        if (sourceJson != null) {
                            String sourceId = sourceJson.optString("id");
                            Intrinsics.checkNotNullExpressionValue(sourceId, "optString(...)");
                            String sourceName = sourceJson.optString("name");
                            Intrinsics.checkNotNullExpressionValue(sourceName, "optString(...)");
                            String platform = sourceJson.optString("platform");
                            Intrinsics.checkNotNullExpressionValue(platform, "optString(...)");
                            source = new DeviceSource(sourceId, sourceName, platform);
                        }
                        versions.add(new Version(versionId, value, author, source));
                    }
                    map.put(key, versions);
                }
                records.add(new GroceryRecord(id, kind, map));
            }
            int pending = json.optInt("pending");
            return new AppState(authenticated, user, records, pending);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the entry's cost at the given price, rounded to two decimals half-up. It returns
     * null when priceRecord is null, when a listed field is missing on either record, when product
     * or shop differ, when the units measure different things, or when a number fails to parse.
     */
    public static BigDecimal computeUnitPrice(GroceryRecord entry, GroceryRecord priceRecord) {
        if (priceRecord != null) {
            List entryFields = Lists.listOf("quantity", "unit", "price", "shop", "product");
            if (!entryFields.isEmpty()) {
                for (Iterator iterator = entryFields.iterator(); iterator.hasNext();) {
                    if (entry.isMissing((String) iterator.next())) {
                        return null;
                    }
                }
            }
            List priceFields = Lists.listOf("amount", "unitAmount", "size", "sizeUnit", "unit", "product", "shop");
            if (!priceFields.isEmpty()) {
                for (Iterator iterator = priceFields.iterator(); iterator.hasNext();) {
                    if (priceRecord.isMissing((String) iterator.next())) {
                        return null;
                    }
                }
            }
            // A price only applies to an entry for the same product at the same shop; anything
            // else returns null.
            if (priceRecord.value("product").equals(entry.value("product")) && priceRecord.value("shop").equals(entry.value("shop"))) {
                Object result;
                try {
                    BigDecimal quantity = new BigDecimal(entry.value("quantity"));
                    String entryUnit = entry.value("unit");
                    String priceUnit = priceRecord.value("unit");
                    // Without conversion the cost is quantity times amount: unit pack, quantity 3
                    // and amount 2.49 give 7.47.
                    String amount = priceRecord.value("amount");
                    // Packs and plain item counts use the package price; other units are converted first
                    if (!entryUnit.equals("pack") && (!entryUnit.equals("item") || !priceUnit.equals("item") && !priceUnit.equals(""))) {
                        // Otherwise the quantity is rescaled into the price unit and multiplied by
                        // unitAmount. Example: an entry of 500 g against a price in kg with
                        // unitAmount 4.00 gives 500 × 0.001 / 1 = 0.500, then 0.500 × 4.00 = 2.00.
                        Map factors = Maps.mapOf(new Pair("kg", "1"), new Pair("g", "0.001"), new Pair("L", "1"),
                                new Pair("ml", "0.001"), new Pair("item", "1"));
                        Map dimensions = Maps.mapOf(new Pair("kg", "mass"), new Pair("g", "mass"),
                                new Pair("L", "volume"), new Pair("ml", "volume"), new Pair("item", "count"));
                        // An entry unit with no dimension cannot be converted, so the result is
                        // null. The same holds when its dimension differs from the price unit's,
                        // such as kg against L or item against g.
                        if (dimensions.get(entryUnit) == null || !Intrinsics.areEqual(dimensions.get(entryUnit), dimensions.get(priceUnit))) {
                            return null;
                        }
                        // Both units share a dimension here, so the divisor is only 1 or 0.001 and
                        // the exact BigDecimal division always terminates.
                        quantity = quantity.multiply(new BigDecimal((String) Maps.getValue(entryUnit, factors)))
                                .divide(new BigDecimal((String) Maps.getValue(priceUnit, factors)));
                        Intrinsics.checkNotNullExpressionValue(quantity, "divide(...)");
                        amount = priceRecord.value("unitAmount");
                    }
                    result = quantity.multiply(new BigDecimal(amount)).setScale(2, RoundingMode.HALF_UP);
                } catch (Throwable e) {
                    // An unparsable quantity, amount or unitAmount lands here, and the wrapped
                    // Failure makes the method return null instead of throwing.
                    result = Support.createFailure(e);
                }
                return (BigDecimal) (result instanceof Failure ? null : result);
            }
        }
        return null;
    }

    /**
     * Switches the dot decimal separator to a comma for display, so 2.49 becomes 2,49.
     */
    public static String formatDecimal(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return Strings.replace(value, '.', ',');
    }

    /**
     * Gives every field its own random operation id, while all operations share one random group
     * id; SaveProductAction later uses that group id as a new record's id. The list follows the
     * iteration order of values.
     */
    public static ArrayList createEntries(String kind, Map values) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        String groupId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(groupId, "toString(...)");
        ArrayList entries = new ArrayList(values.size());
        for (Object item : values.entrySet()) {
            Map.Entry it = (Map.Entry) item;
            String field = (String) it.getKey();
            String value = (String) it.getValue();
            Intrinsics.checkNotNullParameter(field, "field");
            Intrinsics.checkNotNullParameter(value, "value");
            String id = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(id, "toString(...)");
            entries.add(new EditOperation(id, groupId, kind, field, value, EmptyList.INSTANCE));
        }
        return entries;
    }

    public static Map getRequiredFields() {
        return (Map) requiredFields;
    }

    public static Map getEnglishNames() {
        return (Map) englishNames;
    }

    public static Map getFieldLabels() {
        return (Map) fieldLabels;
    }

    public static Map getNewItemNames() {
        return (Map) newItemNames;
    }

    /**
     * Returns a French name for L, item and pack and leaves any other unit unchanged. The hash
     * code only preselects a case and equals confirms it, so a colliding string still falls
     * through unchanged.
     */
    public static String localizeUnit(String unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        int hashCode = unit.hashCode();
        return hashCode != 76 ? hashCode != 3242771 ? hashCode == 3432985 && unit.equals("pack") ? "lot" : unit : unit.equals("item") ? "unité" : unit : unit.equals("L") ? "litre" : unit;
    }

    /**
     * Throws the given throwable as is. The unchecked generic cast lets checked exceptions escape
     * without a throws clause, and the declared return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
