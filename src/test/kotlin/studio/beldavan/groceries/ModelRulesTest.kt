/*
 * Checks the pure model rules one at a time under Robolectric, which supplies the Android JSON and
 * settings classes. Each test builds records with the record helper, so every field holds a single
 * version with id "<record>.<field>", and conflicts are made by replacing a field's version list
 * directly. Offer and choice ids are checked to be stable hashes, so operations for the same
 * product and shop or key land on one record. The index tests build one IndexedRecords from
 * another's index to check that prepared rows are reused.
 */
package studio.beldavan.groceries

import android.provider.Settings
import java.math.BigDecimal
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ModelRulesTest {
    @Test
    fun decodeReadsRecordsVersionsAndTopLevelFields() {
        // The first listed version supplies the field's value; a second version under the same
        // field marks that field as conflicted.
        val state = GroceryModel.decode(JSONObject("""{"records":[{"id":"p1","kind":"product","fields":{"name":[
            {"id":"v2","value":"Lait","author":"User 1","source":{"id":"d1","name":"Pixel","platform":"android"}},
            {"id":"v1","value":"Lait demi","author":"User 2"}]}}],
            "authenticated":true,"user":"User 1","pending":2,"activeList":"a","listDirectory":{"Lists":[]},"removal":{"x":"y"}}"""))
        val product = state.records.single()
        assertEquals(listOf("Lait", "name"), listOf(product.value("name"), product.conflicts.single()))
        // The source object is optional per version, so a version without it decodes with a null
        // source.
        assertEquals(listOf(DeviceSource("d1", "Pixel", "android"), null), product.fields.getValue("name").map { it.source })
        assertTrue(state.records is IndexedRecords)
        // The list directory is kept as its raw JSON text, not as a parsed structure.
        assertEquals(AppState(true, "User 1", state.records, 2, "a", """{"Lists":[]}""", mapOf("x" to "y")), state)
        assertEquals(AppState(), GroceryModel.decode(JSONObject("{}")))
        // A version without an author makes decoding throw rather than skip the record.
        assertThrows(JSONException::class.java) {
            GroceryModel.decode(JSONObject("""{"records":[{"id":"p1","kind":"product","fields":{"name":[{"id":"v","value":"x"}]}}]}"""))
        }
    }

    @Test
    fun estimatePricesPacksItemsAndConvertedWeightsOrGivesNull() {
        fun entry(quantity: String, unit: String, shop: String = "s1") = record("e", "entry", "product" to "p1", "shop" to shop, "quantity" to quantity, "unit" to unit)
        fun price(unit: String, amount: String = "", unitAmount: String = "") =
            record("o", "price", "product" to "p1", "shop" to "s1", "unit" to unit, "amount" to amount, "unitAmount" to unitAmount)
        // Packs are priced by the offer amount: 3 × 2.50 = 7.50, whatever the offer's unit.
        assertEquals(BigDecimal("7.50"), GroceryModel.estimate(entry("3", "pack"), price("kg", amount = "2.50")))
        // One item at 0.125 gives 0.13, so results are rounded to two decimals.
        assertEquals(BigDecimal("0.13"), GroceryModel.estimate(entry("1", "item"), price("", amount = "0.125")))
        // Weights convert to the unit price's unit: 500 g is 0.5 kg, and 0.5 × 4.00 = 2.00.
        assertEquals(BigDecimal("2.00"), GroceryModel.estimate(entry("500", "g"), price("kg", unitAmount = "4.00")))
        // Volumes convert too: 1.5 L is 1500 ml, and 1500 × 0.002 = 3.00.
        assertEquals(BigDecimal("3.00"), GroceryModel.estimate(entry("1.5", "L"), price("ml", unitAmount = "0.002")))
        val conflicted = entry("2", "pack").let { it.copy(fields = it.fields + ("quantity" to listOf(Version("a", "2", "u"), Version("b", "3", "u")))) }
        // No estimate for an item against a per-kg price, an offer at another shop, an empty or
        // conflicted quantity, or no offer.
        listOf(entry("1", "item") to price("kg", unitAmount = "1"), entry("1", "pack", shop = "s2") to price("pack", "1"),
            entry("", "pack") to price("pack", "1"), conflicted to price("pack", "1"), entry("1", "pack") to null)
            .forEach { (e, p) -> assertNull(GroceryModel.estimate(e, p)) }
    }

    @Test
    fun compareNamesIgnoresAccentsCaseAndSymbolsComparesNumbersAndPutsEmptyLast() {
        val names = listOf("", "lot 10", "Été", "!!!", "lot 2", "(pomme)", "a1", "eta", "a")
        // Numbers compare by value ("lot 2" before "lot 10"). Symbols are ignored, so "(pomme)"
        // sorts as "pomme". Names with no letters or digits go last and keep their input order.
        assertEquals(listOf("a", "a1", "eta", "Été", "lot 2", "lot 10", "(pomme)", "", "!!!"), names.sortedWith(Categories::compareNames))
        assertEquals(listOf(0, 0), listOf(Categories.compareNames("Été", "ete"), Categories.compareNames("Lot 02", "lot 2")))
    }

    @Test
    fun associateCreatesOrRevivesTheOfferUnlessALivePriceExists() {
        // The id is derived from the product and shop alone, so associating the same pair again
        // targets the same record.
        val id = ShopLinks.offerID("p1", "s1")
        assertTrue(Regex("offer-[0-9a-f]{64}").matches(id))
        val created = ShopLinks.associate(emptyList(), "p1", "s1", "2.50")
        assertEquals(setOf(id), created.map { it.record }.toSet())
        assertEquals(mapOf("product" to "p1", "shop" to "s1", "currency" to "EUR", "amount" to "2.50"), created.associate { it.field to it.value })
        val archived = record(id, "price", "product" to "p1", "shop" to "s1", "currency" to "EUR", "amount" to "3", "archived" to "true")
        // An archived offer with that id is revived by one operation that replaces the existing
        // archived version.
        assertEquals(listOf(Triple("archived", "false", listOf("$id.archived"))),
            ShopLinks.associate(listOf(archived), "p1", "s1").map { Triple(it.field, it.value, it.replaces) })
        // A live price for the pair under another id means nothing is written.
        assertEquals(emptyList<Operation>(), ShopLinks.associate(listOf(record("o2", "price", "product" to "p1", "shop" to "s1")), "p1", "s1", "1"))
    }

    @Test
    fun combinedAmountAddsQuantitiesInTheOtherRecordsUnit() {
        // The sum is expressed in the other record's unit: 500 g + 1 kg = 1.5 kg.
        assertEquals("1.5", ProductChoices.combinedAmount("500", "g", record("e", "entry", "quantity" to "1", "unit" to "kg")))
        assertEquals("0.75", ProductChoices.combinedAmount("500", "ml", record("e", "entry", "quantity" to "0.25", "unit" to "L")))
        // A comma decimal is accepted: 1,5 + 2 pots = 3.5.
        assertEquals("3.5", ProductChoices.combinedAmount("1,5", "pot", record("e", "entry", "quantity" to "2", "unit" to "pot")))
        // Units that cannot convert, or an unreadable amount, give null.
        assertNull(ProductChoices.combinedAmount("1", "item", record("e", "entry", "quantity" to "1", "unit" to "kg")))
        assertNull(ProductChoices.combinedAmount("x", "kg", record("e", "entry", "quantity" to "1", "unit" to "kg")))
    }

    @Test
    fun categoryOperationsWriteTheDerivedChoiceRecordOnlyWhereItDiffers() {
        // The choice key is a JSON array of package, size and size unit.
        val key = """["Sac","1","kg"]"""
        val ops = ProductChoices.categoryOperations("p1", key, "c1", null)
        val id = ops.first().record
        assertTrue(Regex("choice-[0-9a-f]{64}").matches(id) && ops.all { it.record == id && it.kind == "choice" })
        // The choice id depends on product and key, not on the category, so changing the category
        // rewrites the same record.
        assertEquals(id, ProductChoices.categoryOperations("p1", key, "c2", null).first().record)
        assertTrue(id != ProductChoices.categoryOperations("p1", "", "c1", null).first().record)
        assertEquals(mapOf("product" to "p1", "key" to key, "category" to "c1", "inherit" to "false"), ops.associate { it.field to it.value })
        // applied builds the record the backend would hold; when its category already matches, no
        // operation is needed.
        val choice = applied(emptyList(), ops).single()
        assertEquals(emptyList<Operation>(), ProductChoices.categoryOperations("p1", key, "c1", choice))
        // The inherit marker clears the category and sets inherit to true.
        assertEquals(listOf("category" to "", "inherit" to "true"),
            ProductChoices.categoryOperations("p1", key, "__inherit__", choice).map { it.field to it.value })
    }

    @Test
    fun shoppingRowsArePreparedFromTheIndexAndReusedWhenUnaffected() {
        val records = listOf(
            record("c1", "category", "name" to "Fruits"), record("p1", "product", "name" to "Pommes", "category" to "c1"),
            record("p2", "product", "name" to "Sel"), record("s1", "shop", "name" to "Marché", "city" to "v1"),
            record("o1", "price", "product" to "p1", "shop" to "s1", "package" to "Sac", "size" to "1.5", "sizeUnit" to "kg"),
            record("e1", "entry", "product" to "p1", "price" to "o1", "quantity" to "2", "unit" to "item"),
            record("e2", "entry", "product" to "p2", "unit" to "pack"), record("e3", "entry", "product" to "p2", "archived" to "true"))
        val old = IndexedRecords(records)
        val rows = old.index.shoppingRows
        // The archived entry e3 gets no shopping row.
        assertEquals(setOf("e1", "e2"), rows.keys)
        // The quantity 2 with unit "item" renders as "2 pièces", and the size 1.5 renders with a
        // decimal comma.
        assertEquals(PreparedShoppingRow("Pommes", false, "Sac · 1,5 kg", "Fruits", "Marché", mapOf("v1" to "Marché"), false, "",
            "2 pièces", "Modifier Pommes, Sac · 1,5 kg", false, false), rows["e1"])
        // A product without a category falls under "Sans catégorie"; a pack entry without a
        // quantity shows "1 lot".
        assertEquals(listOf("Sans catégorie", "1 lot"), rows.getValue("e2").let { listOf(it.category, it.quantity) })
        val row = rows.getValue("e1")
        // For city v1 with true, the metadata adds the category and the shop; for v2 with false it
        // shows only the package.
        assertEquals("Sac · 1,5 kg · Fruits · Marché", row.at("v1", true).metadata)
        assertEquals("Sac · 1,5 kg", row.at("v2", false).metadata)
        // Repeated calls with the same arguments return the same cached instance.
        assertSame(row.at("v1", true), row.at("v1", true))

        // The second argument passes the previous index, which prepareRows uses to reuse rows
        // whose records did not change.
        val renamed = IndexedRecords(records.map { if (it.id == "s1") record("s1", "shop", "name" to "Halles", "city" to "v1") else it }, old.index)
        val next = renamed.index.prepareRows(old.index)
        assertEquals("Halles", next.getValue("e1").shops)
        // e1 is rebuilt because its shop was renamed; e2 does not depend on that shop and keeps
        // its old instance.
        assertSame(rows["e2"], next["e2"])
    }

    @Test
    fun deviceIdentityKeepsOneIdAndCleansTheName() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Global.putString(app.contentResolver, Settings.Global.DEVICE_NAME, "Pixel de Jo")
        // The name starts from the system's device name setting.
        val first = DeviceIdentity(app).current()
        assertEquals(DeviceSource(first.id, "Pixel de Jo", "android"), first)
        // A second identity on the same app keeps the id, so the id is stored and not regenerated.
        val identity = DeviceIdentity(app)
        // Renaming trims surrounding whitespace and drops control characters.
        identity.rename("  Cui\u0007sine\n ")
        assertEquals(DeviceSource(first.id, "Cuisine", "android"), identity.current())
        // Names are cut to 64 characters.
        identity.rename("x".repeat(100))
        assertEquals("x".repeat(64), identity.current().name)
        // A blank name falls back to the system device name.
        identity.rename(" \t ")
        assertEquals("Pixel de Jo", identity.current().name)
    }
}
