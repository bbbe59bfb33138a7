/*
 * Tests view-model rules apart from the full sync flow. decodeSnapshot merges a delta onto the
 * previous state only when its base matches. publishSnapshot reloads on a wrong base and ignores
 * older revisions. SyncCoordinator lets concurrent requests share one run. NativeRepository clears
 * preferences when the data version in its replies changes. Each test gets its own server folder
 * through the groceries.syncFolder property.
 */
package studio.beldavan.groceries

import android.content.Context
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import mobile.Mobile
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import studio.beldavan.groceries.ViewModelTestKit.Device
import studio.beldavan.groceries.ViewModelTestKit.until

@RunWith(RobolectricTestRunner::class)
class ViewModelRulesTest {
    @get:Rule val folder = TemporaryFolder()

    @Before fun setUp() {
        System.setProperty("groceries.syncFolder", folder.newFolder("server").path)
    }

    @After fun tearDown() {
        System.clearProperty("groceries.syncFolder")
    }

    /**
     * Builds the JSON of a product whose name has a single version, with the version id made from
     * the record id and the name.
     */
    private fun record(id: String, name: String) = JSONObject().put("id", id).put("kind", "product").put(
        "fields",
        JSONObject().put("name", JSONArray().put(JSONObject().put("id", "$id-$name").put("value", name).put("author", ""))),
    )

    private fun snapshot(vararg records: JSONObject) = JSONObject().put("records", JSONArray(records.toList()))

    @Test fun decodeSnapshotMergesADeltaOnItsBase() {
        // Base -1 with no snapshotReset flag takes the snapshot as the whole state.
        val previous = decodeSnapshot(snapshot(record("a", "Pain"), record("b", "Lait"), record("c", "Riz")), -1, AppState())
        val delta = snapshot(record("b", "Lait d’avoine")).put("snapshotReset", false).put("snapshotBase", 5)
            .put("removedRecords", JSONArray().put("c"))
        // The held base 5 matches snapshotBase, so b is replaced, c is removed and a is kept.
        // assertSame shows a keeps the very same instance.
        val merged = decodeSnapshot(delta, 5, previous).records
        assertEquals(listOf("Pain", "Lait d’avoine"), merged.map { it.value("name") })
        assertSame(previous.records[0], merged[0])
        // On another base the delta is taken as the whole state.
        assertEquals(listOf("b"), decodeSnapshot(delta, 4, previous).records.map { it.id })
    }

    @Test fun publishSnapshotReloadsOnAWrongBaseAndDropsOlderRevisions() {
        val vm = GroceryViewModel(Device(folder.newFolder("a")))
        until { vm.status.value == "Enregistré sur cet appareil" }
        vm.apply(GroceryModel.create("product", mapOf("name" to "Pain")))
        until { vm.state.value.records.isNotEmpty() }
        val accepted = vm.acceptedRevision
        runBlocking {
            // A base one below the accepted revision doesn't match, so the view model reloads from
            // the repository instead; the intruding record never shows.
            vm.publishSnapshot(snapshot(record("x", "Intrus")).put("snapshotReset", false)
                .put("snapshotBase", accepted - 1).put("snapshotRevision", accepted + 1))
            assertEquals(listOf("Pain"), vm.state.value.records.map { it.value("name") })
            // A revision older than the accepted one is ignored.
            vm.publishSnapshot(snapshot(record("x", "Intrus")).put("snapshotRevision", accepted - 1))
            assertEquals(listOf("Pain"), vm.state.value.records.map { it.value("name") })
        }
    }

    @Test fun syncCoordinatorJoinsRunningRequests() = runBlocking {
        val gate = CompletableDeferred<Unit>()
        val calls = mutableListOf<Boolean>()
        // The sync block records each reconnect flag, waits on the gate, then returns how many
        // runs have started.
        val coordinator = SyncCoordinator { reconnect: Boolean ->
            synchronized(calls) { calls += reconnect }
            gate.await()
            synchronized(calls) { calls.size }
        }
        val first = async(Dispatchers.IO) { coordinator.request(false) }
        val joined = async(Dispatchers.IO) { coordinator.request(false) }
        // A reconnecting caller that joins a refresh runs once more afterwards.
        val reconnecting = async(Dispatchers.IO) { coordinator.request(true) }
        delay(200)
        gate.complete(Unit)
        // first and joined share one run and both get 1. The reconnecting request joins that run
        // too, then triggers a second run, so it gets 2.
        assertEquals(listOf(1, 1, 2), listOf(first.await(), joined.await(), reconnecting.await()))
        assertEquals(listOf(false, true), calls)
    }

    @Test fun nativeRepositoryClearsPreferencesWhenTheDataVersionChanges() {
        val device = Device(folder.newFolder("a"))
        NativeRepository.initialize(device)
        // While the data version in replies stays the same, preferences are left alone.
        NativeRepository.call("state")
        val prefs = device.getSharedPreferences("groceries", Context.MODE_PRIVATE)
        prefs.edit().putString("theme", "dark").commit()
        NativeRepository.call("state")
        assertEquals("dark", prefs.getString("theme", null))
        // Another caller erases the local data; the next reply carries the new data version.
        Mobile.call("logout", "{}")
        NativeRepository.call("state")
        assertNull(prefs.getString("theme", null))
        // An unknown method fails with an IllegalStateException whose message names the method
        // with a lists: prefix.
        assertEquals("Action inconnue : lists:nope", assertThrows(IllegalStateException::class.java) {
            NativeRepository.call("nope")
        }.message)
    }
}
