/*
 * Tests the shopping rules of the model: ShoppingNeeds turns an edit of a product into operations
 * on that product's single need entry in the fixed needs list, and also marks needs done and
 * undoes checks. ShoppingHistory turns bought entries into sessions, trims them, stores them
 * across history slot records and splits operations into batches. Each test builds plain records,
 * asks for operations and replays them with applied. It then reads the resulting field values, so
 * the expected operations are checked both by their content and by their effect on the records.
 */
package studio.beldavan.groceries

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModelShoppingTest {
    /**
     * Shared fixtures: an active product p1, an already named needs list, and p1's need entry,
     * whose id is "need-" followed by the product id.
     */
    private val product = record("p1", "product", "name" to "Lait")
    private val needs = record(ShoppingNeeds.LIST, "list", "name" to "Achats")
    private val need = record("need-p1", "entry", "list" to ShoppingNeeds.LIST, "product" to "p1", "quantity" to "2", "unit" to "item", "done" to "false")

    /**
     * Flattens a record to one value per field, taking the first version of each; the !! makes a
     * missing record fail the test.
     */
    private fun values(record: GroceryRecord?) = record!!.fields.mapValues { it.value.first().value }

    @Test
    fun operationsSeedTheNeedFromLegacyEntriesThenChangeOnlyWhatDiffers() {
        // Legacy entries sit on another list, l1. The open one supplies quantity and unit; the
        // bought one only adds its notes.
        val open = record("e1", "entry", "list" to "l1", "product" to "p1", "quantity" to "2", "unit" to "L", "notes" to "bio", "done" to "false")
        val bought = record("e0", "entry", "list" to "l1", "product" to "p1", "unit" to "kg", "notes" to "frais", "done" to "true")
        val fourche = record("p2", "product", "name" to "Café", "retailer" to "lafourche")
        // The needs list already exists but is archived, so the operations must unarchive it
        // rather than create it.
        val records = listOf(product, fourche, record("l1", "list", "name" to "Courses"), open, bought,
            record(ShoppingNeeds.LIST, "list", "name" to "Achats", "archived" to "true"))
        val ops = ShoppingNeeds.operations(records, "p1", mapOf("quantity" to "3"))
        val after = applied(records, ops)
        assertEquals("false", after.first { it.id == ShoppingNeeds.LIST }.value("archived"))
        // The list is already named, so no operation rewrites its name.
        assertTrue(ops.none { it.record == ShoppingNeeds.LIST && it.field == "name" })
        // The open legacy entry is the source; notes of every legacy entry are merged; updates win.
        assertEquals(mapOf("quantity" to "3", "unit" to "L", "shop" to "", "price" to "", "choice" to "", "notes" to "bio\n\nfrais",
            "list" to ShoppingNeeds.LIST, "product" to "p1", "done" to "false", "archived" to "false"), values(after.first { it.id == "need-p1" }))
        // Asking again with the same quantity changes only the notes. That one operation lists the
        // earlier notes operation in replaces, so it supersedes it instead of adding a conflicting
        // version.
        val again = ShoppingNeeds.operations(after, "p1", mapOf("quantity" to "3", "notes" to "x"))
        assertEquals(listOf(Triple("need-p1", "notes", listOf(ops.single { it.record == "need-p1" && it.field == "notes" }.id))),
            again.map { Triple(it.record, it.field, it.replaces) })
        // Without any entry: quantity 1, pack for a La Fourche product; an unnamed needs list is named.
        val fresh = applied(listOf(fourche), ShoppingNeeds.operations(listOf(fourche), "p2", emptyMap()))
        assertEquals(listOf("1", "pack"), listOf("quantity", "unit").map(fresh.first { it.id == "need-p2" }::value))
        assertEquals("Achats", fresh.first { it.id == ShoppingNeeds.LIST }.value("name"))
        // An archived need is restored whole, so the edit shows.
        val removed = listOf(product, needs, record("need-p1", "entry", "list" to ShoppingNeeds.LIST, "product" to "p1", "archived" to "true"))
        // The need was archived and carried no other fields; after the edit, product finds it
        // again under need-p1.
        assertEquals("need-p1", ShoppingNeeds.product(applied(removed, ShoppingNeeds.operations(removed, "p1", mapOf("quantity" to "3"))), "p1")?.id)
    }

    @Test
    fun operationsRefuseMissingOrArchivedProductsAndConflicts() {
        // A missing product and an archived product are refused with the same message.
        val restore = "Restaurez ce produit avant de modifier les achats."
        assertEquals(restore, assertThrows(IllegalArgumentException::class.java) { ShoppingNeeds.operations(listOf(needs), "p1", emptyMap()) }.message)
        val archived = record("p1", "product", "name" to "Lait", "archived" to "true")
        assertEquals(restore, assertThrows(IllegalArgumentException::class.java) { ShoppingNeeds.operations(listOf(archived), "p1", emptyMap()) }.message)
        // Two versions of quantity make that field a conflict; editing quantity is refused, while
        // editing notes still yields one operation.
        val conflicted = need.copy(fields = need.fields + ("quantity" to listOf(Version("a", "2", "User 1"), Version("b", "5", "User 2"))))
        val records = listOf(product, needs, conflicted)
        assertEquals("Résolvez le conflit de cet article avant de le modifier.",
            assertThrows(IllegalArgumentException::class.java) { ShoppingNeeds.operations(records, "p1", mapOf("quantity" to "4")) }.message)
        assertEquals(1, ShoppingNeeds.operations(records, "p1", mapOf("notes" to "x")).size)
    }

    @Test
    fun setNeededAndUndoMarkTheSessionWhenAProductIsDone() {
        val records = listOf(product, needs, need)
        // Marking a product as no longer needed writes done=true, then sessionDone holding the id
        // of that done operation. This ties the check to the current shopping session.
        val ops = ShoppingNeeds.setNeeded(records, "p1", false)
        assertEquals(listOf("done" to "true", "sessionDone" to ops[0].id), ops.map { it.field to it.value })
        val done = applied(records, ops)
        assertTrue(ShoppingHistory.sessionDone(done.first { it.id == "need-p1" }))
        // With purchased = true only done is written, without a session mark.
        assertEquals(listOf("done"), ShoppingNeeds.setNeeded(records, "p1", false, purchased = true).map { it.field })
        // An already done need yields no operations; making it needed again resets done and sets
        // quantity back to 1.
        assertEquals(emptyList<Operation>(), ShoppingNeeds.setNeeded(done, "p1", false))
        assertEquals(listOf("done" to "false", "quantity" to "1"), ShoppingNeeds.setNeeded(done, "p1", true).map { it.field to it.value })

        val check = need.change("done", "true")
        // Undoing a check returns the check itself followed by a sessionDone operation whose value
        // is the check's id. An unchecking operation (done=false) passes through unchanged.
        val undo = ShoppingNeeds.undo(records, check)
        assertEquals(listOf(check.record to "done", "need-p1" to "sessionDone"), undo.map { it.record to it.field })
        assertEquals(check.id, undo[1].value)
        assertEquals(listOf(check.copy(value = "false")), ShoppingNeeds.undo(records, check.copy(value = "false")))
    }

    @Test
    fun snapshotIdDependsOnlyOnBoughtLinesAndTheirDoneVersions() {
        // Entry b has two done versions, listed newest first, and no quantity or unit.
        val a = record("e1", "entry", "product" to "p1", "quantity" to "2", "unit" to "kg", "done" to "true")
        val b = GroceryRecord("e2", "entry", mapOf("product" to listOf(Version("v", "p9", "u")),
            "done" to listOf(Version("d2", "true", "u"), Version("d1", "true", "u"))))
        val records = listOf(record("p1", "product", "name" to "n".repeat(200)))
        val session = ShoppingHistory.snapshot("L".repeat(200), listOf(a, b), records, now = 5)
        // The id ignores the list name, the product names and the order of the lines. A new done
        // version on a line (a re-check) gives a different id.
        assertEquals(session.id, ShoppingHistory.snapshot("autre", listOf(b, a), emptyList()).id)
        val rechecked = a.copy(fields = a.fields + ("done" to listOf(Version("d3", "true", "u"))))
        assertTrue(session.id != ShoppingHistory.snapshot("L", listOf(rechecked, b), records).id)
        // Names are cut to 160 characters. b's done version ids appear sorted and joined by "|". A
        // product without a record is named Produit, and missing quantity and unit stay empty.
        assertEquals(HistorySession(session.id, 5, "L".repeat(160), listOf(
            HistoryPurchase("e1", "e1.done", "p1", "n".repeat(160), "2", "kg"),
            HistoryPurchase("e2", "d1|d2", "p9", "Produit", "", ""))), session)
    }

    @Test
    fun trimKeepsEachPurchaseInItsOldestSessionAndDropsClearedOrEmptySessions() {
        fun item(entry: String) = HistoryPurchase(entry, "v", "p", "n", "1", "item")
        fun session(id: String, at: Long, vararg entries: String) = HistorySession(id, at, "L", entries.map(::item))
        // Worked example: A (100) is older than clearedAt 150 and is dropped. It still claims e1,
        // so e1 also leaves B. e2's oldest session is B, so D loses e2, ends up empty and is
        // dropped. The result is C then B, newest first.
        val state = HistoryState(clearedAt = 150, sessions = listOf(session("A", 100, "e1"), session("C", 300, "e3"),
            session("B", 200, "e1", "e2"), session("D", 250, "e2")))
        assertEquals(listOf(session("C", 300, "e3"), session("B", 200, "e2")), ShoppingHistory.trim(state).sessions)
    }

    @Test
    fun operationsStoreChunkedSessionsInSlotsThatReadJoinsBack() {
        // 100 purchases with 160-character names are too large for one slot, so the session is
        // split over several slot records.
        val big = HistorySession("s", 1000, "Achats", List(100) { HistoryPurchase("e$it", "v", "p", "n".repeat(160), "1", "item") })
        val settings = GroceryRecord(ShoppingHistory.SETTINGS, "historySettings", mapOf(
            "sessionLimit" to listOf("0", "800", "abc", "500").map { Version(it, it, "u") },
            "clearedAt" to listOf("20", "10").map { Version(it, it, "u") },
            "enabled" to listOf("true", "false").map { Version(it, it, "u") }))
        val records = listOf(settings, record("shopping-history-slot-004", "history", "data" to "old"))
        val ops = ShoppingHistory.operations(records, HistoryState(sessions = listOf(big)))
        // The chunks fill slots 000 and 001. The stale slot 004 is written with an empty value,
        // which clears it.
        assertEquals(listOf("shopping-history-slot-000", "shopping-history-slot-001", "shopping-history-slot-004"), ops.map { it.record })
        assertEquals("", ops.last().value)
        val after = applied(records, ops)
        val state = ShoppingHistory.read(after)
        assertEquals(HistoryState(false, 500, 20, listOf(big)), state)
        // Reading back and writing the same state produces no operations, so an unchanged history
        // costs no writes.
        assertEquals(emptyList<Operation>(), ShoppingHistory.operations(after, state))
    }

    @Test
    fun batchesHoldAtMost150OperationsAnd150KB() {
        // 151 tiny operations split into 150 and 1. Three operations of 60,000 bytes each split
        // into 2 and 1, because a third would pass 150 KB.
        fun ops(count: Int, size: Int) = List(count) { Operation("$it", "r", "history", "data", "x".repeat(size), emptyList()) }
        assertEquals(listOf(150, 1), ShoppingHistory.batches(ops(151, 1)).map { it.size })
        assertEquals(listOf(2, 1), ShoppingHistory.batches(ops(3, 60_000)).map { it.size })
    }
}
