/*
 * Central tables and helpers for grocery records: French labels keyed by record kind and field,
 * the ordered fields each kind edits, and display conversions. create turns a field map into
 * change Operations for a new record, decode rebuilds an AppState and its IndexedRecords from
 * JSON, and estimate prices a list entry against a chosen price record using GroceryRecord.value
 * and conflict, with money formatting the result.
 */
package studio.beldavan.groceries

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import java.util.UUID

import org.json.JSONArray
import org.json.JSONObject

object GroceryModel {
    val kindNames = mapOf(
        "list" to "liste",
        "product" to "produit",
        "category" to "catégorie",
        "city" to "ville",
        "shop" to "magasin",
        "price" to "prix",
        "entry" to "article",
        "choice" to "conditionnement"
    )
    val newTitles = mapOf(
        "list" to "Nouvelle liste",
        "product" to "Nouveau produit",
        "category" to "Nouvelle catégorie",
        "city" to "Nouvelle ville",
        "shop" to "Nouveau magasin",
        "price" to "Nouveau prix",
        "entry" to "Nouvel article",
        "choice" to "Nouveau conditionnement"
    )
    /**
     * Ordered fields per kind; choice has names and titles above but no entry here, so its lookup
     * yields null.
     */
    val fields = mapOf(
        "list" to listOf("name", "notes"),
        "product" to listOf("name", "category", "notes", "retailer", "url", "brand", "pack"),
        "category" to listOf("name", "icon", "color"),
        "city" to listOf("name"),
        "shop" to listOf("name", "city", "notes"),
        "price" to listOf("product", "shop", "package", "size", "sizeUnit", "amount", "unitAmount", "unit", "currency", "notes"),
        "entry" to listOf("list", "product", "choice", "quantity", "unit", "shop", "price", "notes")
    )
    val labels = mapOf(
        "url" to "Lien du produit La Fourche",
        "brand" to "Marque",
        "pack" to "Format vendu",
        "retailer" to "Lieu d’achat",
        "name" to "Nom",
        "icon" to "Icône",
        "color" to "Couleur",
        "notes" to "Notes",
        "category" to "Catégorie",
        "city" to "Ville",
        "shop" to "Magasin",
        "product" to "Produit",
        "list" to "Liste",
        "quantity" to "Quantité",
        "unit" to "Unité",
        "price" to "Prix sélectionné",
        "package" to "Description du conditionnement",
        "size" to "Contenance",
        "sizeUnit" to "Unité de contenance",
        "amount" to "Prix du conditionnement (€)",
        "unitAmount" to "Prix unitaire (€)",
        "currency" to "Devise",
        "done" to "État d’achat",
        "archived" to "Archivage",
    )
    val units = listOf("item", "pack", "kg", "g", "L", "ml")

    fun unitLabel(unit: String): String =
        when (unit) {
            "item" -> "unité"
            "pack" -> "lot"
            "L" -> "litre"
            else -> unit
        }

    /**
     * Only swaps the decimal point for the French comma, e.g. "1.5" becomes "1,5"; no rounding or
     * grouping.
     */
    fun numberLabel(value: String): String =
        value.replace('.', ',')

    fun userLabel(user: String): String =
        when (user) {
            "User 1" -> "Jordan"
            "User 2" -> "Morgan"
            else -> user
        }

    /**
     * The temporary record has no fields, so no Operation lists replaced versions; all share one
     * fresh random id, and an empty map yields no operations.
     */
    fun create(kind: String, fields: Map<String, String>): List<Operation> {
        val state = GroceryRecord(UUID.randomUUID().toString(), kind, emptyMap())
        return fields.map { (field, value) -> state.change(field, value) }
    }

    /**
     * Missing records give an empty list, but a record or version lacking a required key makes the
     * get calls throw.
     */
    fun decode(json: JSONObject): AppState {
        val records = json.optJSONArray("records") ?: JSONArray()
        return AppState(
            authenticated = json.optBoolean("authenticated"),
            user = json.optString("user"),
            records = IndexedRecords(
                (0 until records.length()).map { index ->
                    val record = records.getJSONObject(index)
                    // Each field maps to its versions in JSON order, and that order decides which
                    // value GroceryRecord.value reports first.
                    val recordFields = record.getJSONObject("fields")
                    GroceryRecord(
                        record.getString("id"),
                        record.getString("kind"),
                        recordFields.keys().asSequence().associateWith { field ->
                            val versions = recordFields.getJSONArray(field)
                            (0 until versions.length()).map { versionIndex ->
                                val version = versions.getJSONObject(versionIndex)
                                Version(
                                    version.getString("id"),
                                    version.getString("value"),
                                    version.getString("author"),
                                    DeviceSource.decode(version.optJSONObject("source"))
                                )
                            }
                        }
                    )
                }
            ).also {
                // Builds the index up front.
                it.index
            },
            pending = json.optInt("pending"),
            activeList = json.optString("activeList"),
            directory = json.optJSONObject("listDirectory")?.toString() ?: "",
            removal = (json.optJSONObject("removal"))?.let { removal ->
                removal.keys().asSequence().associateWith { key -> removal.getString(key) }
            } ?: emptyMap()
        )
    }

    /**
     * Returns null unless the choice exists, none of the fields used here has conflicting
     * versions, and the choice is for the same product and shop as the entry.
     */
    fun estimate(entry: GroceryRecord, choice: GroceryRecord?): BigDecimal? {
        if (choice == null || listOf("quantity", "unit", "price", "shop", "product").any(entry::conflict) ||
            listOf("amount", "unitAmount", "size", "sizeUnit", "unit", "product", "shop").any(choice::conflict) ||
            choice.value("product") != entry.value("product") || choice.value("shop") != entry.value("shop")
        ) return null
        // Any parse failure, such as an empty quantity or amount string, ends as null rather than
        // an error.
        return try {
            var quantity = BigDecimal(entry.value("quantity"))
            val from = entry.value("unit")
            val to = choice.value("unit")
            var amount = choice.value("amount")
            // && binds before ||, so a pack quantity always uses the package price, as does an
            // item quantity against an item or unitless choice; e.g. 3 × "2.50" gives 7.50.
            if (from == "pack" || from == "item" && to in listOf("item", "")) {
                // Quantité exacte vendue.
            } else {
                // Factors convert to kg or L; the divisor is always 1 or 0.001, so divide stays
                // exact.
                val factor = mapOf("kg" to "1", "g" to "0.001", "L" to "1", "ml" to "0.001", "item" to "1")
                val dimension = mapOf("kg" to "mass", "g" to "mass", "L" to "volume", "ml" to "volume", "item" to "count")
                // Units of different dimensions, or an unknown or empty from unit, cannot be
                // compared, e.g. item against kg returns null.
                if (dimension[from] == null || dimension[from] != dimension[to]) return null
                // E.g. 500 g to kg gives 500 × 0.001 / 1 = 0.500, and with unitAmount 4.00 the
                // total is 2.00.
                quantity =
                    quantity.multiply(BigDecimal(factor.getValue(from))).divide(BigDecimal(factor.getValue(to)))
                amount = choice.value("unitAmount")
            }
            quantity.multiply(BigDecimal(amount)).setScale(2, RoundingMode.HALF_UP)
        } catch (error: Throwable) {
            null
        }
    }

    /**
     * Rounds half up to cents first, then formats in the French locale's euro style with a comma
     * decimal.
     */
    fun money(value: BigDecimal): String =
        NumberFormat.getCurrencyInstance(Locale.FRANCE).format(value.setScale(2, RoundingMode.HALF_UP))
}
