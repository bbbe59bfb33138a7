/*
 * Drives GroceryViewModel through the native repository against a sync folder on disk, named by
 * the groceries.syncFolder property. Each Device is a separate Application with its own files
 * folder and preferences, so several devices can share one server folder. Tests change state
 * through the view model and poll its flows with until while the Robolectric main looper is
 * advanced. NativeRepository is a single object, so switchTo must re-initialize it on a device
 * before acting as that device. Teardown cancels each device's pending work, clears the view
 * models and stops Mobile updates.
 */
package studio.beldavan.groceries

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import mobile.Mobile
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import studio.beldavan.groceries.ViewModelTestKit.Device
import studio.beldavan.groceries.ViewModelTestKit.until

/** Helpers of the view-model tests. */
internal object ViewModelTestKit {
    /** One application per device: its own data folder and preferences, on the shared server folder. */
    class Device(private val dir: File) : Application() {
        /**
         * The base context is the Robolectric application, so resources and system services work
         * for every device.
         */
        init { attachBaseContext(RuntimeEnvironment.getApplication()) }
        override fun getFilesDir(): File = dir.apply { mkdirs() }
        /**
         * Returning itself keeps any code that asks for the application context on this device's
         * folder and preferences.
         */
        override fun getApplicationContext(): Context = this
        /**
         * Prefixing the folder name keeps each device's preferences separate from the others'.
         */
        override fun getSharedPreferences(name: String, mode: Int): SharedPreferences =
            super.getSharedPreferences("${dir.name}-$name", mode)
    }

    /** Idles the main looper (advancing its clock by step ms) until done holds. */
    fun until(step: Long = 10, done: () -> Boolean) {
        // Gives up after 15 seconds.
        val end = System.nanoTime() + 15_000_000_000
        while (!done()) {
            check(System.nanoTime() < end) { "timed out" }
            // Advancing the looper clock by step runs delayed tasks as well as posted ones; the
            // short sleep lets background threads make progress.
            ShadowLooper.idleMainLooper(step, TimeUnit.MILLISECONDS)
            Thread.sleep(3)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class ViewModelJobsTest {
    @get:Rule val folder = TemporaryFolder()
    /**
     * Owns the view models created by device; clearing it at teardown ends their scopes.
     */
    private val store = ViewModelStore()
    private lateinit var server: File

    @Before fun setUp() {
        server = File(folder.root, "server").apply { mkdirs() }
        System.setProperty("groceries.syncFolder", server.path)
    }

    @After fun tearDown() {
        // Cancels the unique groceries-pending work of each device, so a deferred sync can't run
        // into the next test.
        devices.forEach { WorkManager.getInstance(it).cancelUniqueWork("groceries-pending") }
        store.clear()
        Mobile.stopUpdates()
        System.clearProperty("groceries.syncFolder")
    }

    private val devices = mutableListOf<Device>()

    /**
     * Waits for the first status, saved on this device, before the test uses the view model.
     */
    private fun device(name: String, repository: GroceryRepository = NativeRepository) =
        GroceryViewModel(Device(File(folder.root, name)).also(devices::add), repository).also {
            store.put(name, it)
            until { it.status.value == "Enregistré sur cet appareil" }
        }

    private fun GroceryViewModel.signIn(code: String) {
        // Ignores the login callback and waits until sync has finished and the login is no longer
        // busy.
        login(code) {}
        until { status.value == "Synchronisé" && !loginBusy.value }
    }

    private fun GroceryViewModel.add(name: String, kind: String = "product", fields: Map<String, String> = emptyMap()): GroceryRecord {
        // create returns the operations that make a new record; the record is then found by name
        // once the state shows it.
        apply(GroceryModel.create(kind, mapOf("name" to name) + fields))
        until { state.value.named(name) != null }
        return state.value.named(name)!!
    }

    private fun AppState.named(name: String) = records.firstOrNull { it.value("name") == name }

    private fun switchTo(name: String) = NativeRepository.initialize(Device(File(folder.root, name)))

    @Test fun localDataOpensAndAnEditShows() {
        val vm = device("a")
        assertEquals(emptyList<GroceryRecord>(), vm.state.value.records)
        assertEquals("product", vm.add("Pain").kind)
        // Without sign-in the edit stays as one pending operation.
        assertEquals(1, vm.state.value.pending)
    }

    @Test fun syncStatuses() {
        val vm = device("a")
        vm.sync()
        until { vm.status.value == "Se connecter pour synchroniser" }
        vm.signIn("code-a")
        val offline = File(folder.root, "offline")
        // Renaming the server folder makes the server unreachable until it is renamed back.
        server.renameTo(offline)
        vm.add("Lait")
        until { vm.status.value == "Synchronisation impossible · Réessayer" }
        offline.renameTo(server)
        vm.sync()
        until { vm.status.value == "Synchronisé" && vm.state.value.pending == 0 }
    }

    @Test fun aSecondDeviceGetsTheEditAfterItsSync() {
        val a = device("a").apply { signIn("code") }
        val b = device("b").apply { signIn("code") }
        // The repository is shared, so it must point at device a before a's edit is sent.
        switchTo("a")
        a.add("Lait")
        until { a.state.value.pending == 0 }
        switchTo("b")
        assertEquals(null, b.state.value.named("Lait"))
        b.sync()
        until { b.state.value.named("Lait") != null }
        // The record arrives with its author set to User 1.
        assertEquals("User 1", b.state.value.named("Lait")!!.fields.getValue("name").single().author)
    }

    @Test fun deferredSyncRunsThroughSyncWorkerAndRetries() {
        val vm = device("a").apply { signIn("code") }
        val offline = File(folder.root, "offline")
        server.renameTo(offline)
        vm.add("Lait")
        until { vm.status.value == "Synchronisation impossible · Réessayer" }
        fun pending() = NativeRepository.call("state").getInt("pending")
        // After 29 seconds the deferred sync still hasn't sent the edit.
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS)
        assertEquals(1, pending())
        // The first run fails while the server is unreachable; the retry after 10 s sends the edit.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // The sleep gives the worker thread time to run before the looper is idled again.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        offline.renameTo(server)
        // Bigger looper steps let the retry delay elapse sooner.
        until(step = 100) { pending() == 0 }
    }

    @Test fun liveUpdatesWhileObserved() {
        val a = device("a").apply { signIn("code") }
        a.add("Lait")
        until { a.state.value.pending == 0 }
        // Live updates run on threads named mobile-updates; comparing with the earlier set shows a
        // new watcher started.
        fun watchers() = Thread.getAllStackTraces().keys.filter { it.name == "mobile-updates" }
        val earlier = watchers()
        // observe runs in the view model's own scope, as it would while the screen observes it.
        a.viewModelScope.launch { a.observe(a.state.value) }
        until { a.status.value == "Synchronisation en cours…" }
        until { a.status.value == "Synchronisé" && (watchers() - earlier).isNotEmpty() }
        // Another device edits while the main looper of this one stands still.
        switchTo("b")
        // Acts as device b through raw repository calls: log in, rename Lait, then force a sync.
        NativeRepository.call("login", JSONObject().put("code", "code"))
        val lait = checkNotNull(a.state.value.named("Lait"))
        NativeRepository.call("apply", JSONObject().put("operations", JSONArray(listOf(lait.change("name", "Lait d’avoine").json()))))
        runBlocking { NativeRepository.synchronize(true) }
        switchTo("a")
        // Device a picks up the rename without calling sync itself.
        until { a.state.value.named("Lait d’avoine") != null }
    }

    @Test fun loginShowsProgressAndRefusesAReplacedCode() {
        val vm = device("a")
        val progress = mutableSetOf<String>()
        vm.login("code-1") {}
        // Records each progress text seen while polling, so the short-lived message can be
        // asserted afterwards.
        until { progress += vm.loginProgress.value; vm.state.value.authenticated && !vm.loginBusy.value }
        assertTrue(progress.toString(), "Récupération de vos courses…" in progress)
        var done: Boolean? = null
        // Signing out with a new code replaces the access code, so logging in again with code-1 is
        // refused.
        vm.signout(newCode = "code-2") { done = it }
        until { done != null }
        vm.login("code-1") {}
        until { !vm.loginBusy.value }
        assertEquals("Code d’accès refusé. Vérifiez-le et réessayez.", vm.loginError.value)
        assertFalse(vm.state.value.authenticated)
    }

    @Test fun signOutsClearLocalDataAndReport() {
        val a = device("a").apply { signIn("code") }
        a.add("Lait")
        // Both kinds of sign-out clear local data. The record comes back after signing in again
        // because the server still holds it.
        for (all in listOf(false, true)) {
            var done: Boolean? = null
            a.signout(all = all) { done = it }
            until { done != null }
            assertEquals(true, done)
            assertEquals("Vous êtes déconnecté. Les données locales ont été supprimées.", a.message.value)
            assertTrue(a.state.value.records.isEmpty() && !a.state.value.authenticated)
            a.signIn("code")
            until { a.state.value.named("Lait") != null }
        }
        val b = device("b").apply { signIn("code") }
        switchTo("a")
        var done: Boolean? = null
        // After a's sign-out with a new code, b's next sync finds itself signed out and its local
        // data cleared.
        a.signout(newCode = "code-2") { done = it }
        until { done != null }
        assertEquals("Se connecter pour synchroniser", a.status.value)
        switchTo("b")
        b.sync()
        until { b.status.value == "Se connecter pour synchroniser" }
        assertTrue(b.state.value.records.isEmpty() && !b.state.value.authenticated)
    }

    @Test fun duplicateAList() {
        val vm = device("a")
        val list = vm.add("Semaine", "list")
        // The entry is already done, so the check below shows that duplication resets done to
        // false.
        vm.add("Pommes", "entry", mapOf("list" to list.id, "done" to "true"))
        vm.duplicate(list)
        until { vm.state.value.named("Semaine — nouvelles courses") != null }
        val copy = vm.state.value.named("Semaine — nouvelles courses")!!
        until { vm.state.value.records.any { it.value("list") == copy.id } }
        assertEquals("false", vm.state.value.records.single { it.value("list") == copy.id }.value("done"))
    }

    @Test fun assignProductsToAShop() {
        val vm = device("a")
        val products = listOf(vm.add("Pain").id, vm.add("Lait").id)
        var result: String? = "…"
        // An empty shop id makes assignShop create the Biocoop shop from name, city and price. The
        // callback gets null on success and an error message otherwise.
        vm.assignShop(products, "", "Biocoop", "Lyon", "2,50") { result = it }
        until { result == null }
        val shop = vm.state.value.named("Biocoop")!!
        assertEquals(products.toSet(), vm.state.value.records.filter { it.value("shop") == shop.id }.map { it.value("product") }.toSet())
        // Assigning a product to a shop it is already linked to is refused with a message.
        vm.assignShop(products.take(1), shop.id, "", "", "") { result = it }
        until { result != null }
        assertEquals("Ce magasin est déjà associé. Modifiez son prix dans la fiche produit.", result)
    }

    @Test fun applyHistoryInBatches() {
        var applies = 0
        // Delegates to NativeRepository and counts only the apply calls.
        val vm = device("a", object : GroceryRepository by NativeRepository {
            override fun call(method: String, payload: JSONObject): JSONObject {
                if (method == "apply") applies++
                return NativeRepository.call(method, payload)
            }
        })
        // 320 new products, flattened into one list of operations.
        val ops = (1..320).flatMap { GroceryModel.create("product", mapOf("name" to "P$it")) }
        var completed = false
        var finished = false
        vm.applyHistory(ops, { completed = true }) { finished = true }
        until { finished }
        assertTrue(completed)
        // The operations reach the repository in three apply calls rather than one.
        assertEquals(3, applies)
        assertEquals(320, vm.state.value.records.size)
    }

    @Test fun resolveConflictUpdatesASavedDraft() {
        val vm = device("a")
        val pain = vm.add("Pain")
        // An operation on name with no replaces adds a second version beside the existing one,
        // which creates a conflict.
        vm.apply(listOf(Operation(UUID.randomUUID().toString(), pain.id, "product", "name", "Pain de mie", emptyList())))
        until { vm.state.value.records.single().conflict("name") }
        val key = "draft:product:${pain.id}"
        // Drafts are saved in preferences under draft:kind:id.
        vm.prefs.edit().putString(key, JSONObject().put("name", "?").toString()).commit()
        var done = false
        vm.resolveConflict(vm.state.value.records.single().change("name", "Pain complet")) { done = true }
        until { done }
        // Resolving the conflict also rewrites the saved draft's name and clears the conflict.
        assertEquals("Pain complet", JSONObject(vm.prefs.getString(key, null)!!).getString("name"))
        assertFalse(vm.state.value.records.single().conflict("name"))
    }
}
