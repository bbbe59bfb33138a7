/*
 * Holds the grocery screen's state and runs every repository call that changes or reloads it. Each
 * call's JSON result goes through publishSnapshot, which orders snapshots by revision under one
 * mutex and decodes them into AppState. Local edits are applied at once and then refreshed. Remote
 * sync, change notifications and deferred WorkManager jobs share one sync loop that merges
 * overlapping requests. Sign-in and sign-out update the login flows and status text, and clear or
 * republish local state.
 */
package studio.beldavan.groceries

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mobile.UpdateListener
import org.json.JSONArray
import org.json.JSONObject

/**
 * The repository defaults to NativeRepository, and every call below reaches data only through it.
 */
internal class GroceryViewModel(
    application: Application,
    internal val repository: GroceryRepository = NativeRepository,
) : AndroidViewModel(application) {
    val deviceIdentity = DeviceIdentity(application)

    internal val _state = MutableStateFlow(AppState())
    val state = _state.asStateFlow()

    internal val _message = MutableStateFlow("")
    val message = _message.asStateFlow()

    internal val _status = MutableStateFlow("Ouverture de vos courses…")
    val status = _status.asStateFlow()

    private val _loginBusy = MutableStateFlow(false)
    val loginBusy = _loginBusy.asStateFlow()
    private val _loginProgress = MutableStateFlow("Vérification du code d’accès…")
    val loginProgress = _loginProgress.asStateFlow()
    private val _loginError = MutableStateFlow("")
    val loginError = _loginError.asStateFlow()
    internal val _localDataVersion = MutableStateFlow(0L)
    val localDataVersion = _localDataVersion.asStateFlow()
    /**
     * Starts at -1 so that the first snapshot is accepted even if it lacks snapshotRevision, which
     * then reads as 0.
     */
    internal var acceptedRevision = -1L
    /**
     * Serialises all snapshot publications so that acceptedRevision and _state always change
     * together.
     */
    private val publication = Mutex()
    private val local = FeedbackTrace("groceries.local-action")
    private val search = FeedbackTrace("groceries.search")
    private var searchTrace: Int? = null

    /**
     * Any trace still open from an earlier search is finished before a new one starts; on the
     * first call searchTrace is null.
     */
    fun searchStarted() {
        search.finish(searchTrace)
        searchTrace = search.begin()
    }

    fun searchDrawn(projection: List<GroceryRecord>) {
        search.drawn()
    }

    fun searchPrepared() {
        search.ready(searchTrace)
    }

    /**
     * Compares by identity, so a frame drawn from an older or equal-but-different AppState object
     * does not mark the local action as drawn.
     */
    fun recordDrawn(displayed: AppState) {
        if (displayed === _state.value) local.drawn()
    }

    override fun onCleared() {
        local.close()
        search.close()
        super.onCleared()
    }

    init {
        viewModelScope.launch {
            runCatching { withContext(Dispatchers.IO) { loadLocalStore(repository, application) } }
                .onSuccess {
                    publishSnapshot(it)
                    _status.value = "Enregistré sur cet appareil"
                }
                .onFailure { _message.value = it.message.orEmpty() }
        }
        // Any periodic job left under this unique name is cancelled each time the view model is
        // created; only the one-shot "groceries-pending" job is scheduled here.
        WorkManager.getInstance(application).cancelUniqueWork("groceries-periodic")
    }

    // Initializes the repository with the application before asking it for the "state" JSON.
    private fun loadLocalStore(repository: GroceryRepository, application: Application): JSONObject {
        repository.initialize(application)
        return repository.call("state")
    }

    /**
     * Resolved again on every access, so its file follows the active list. An empty list name maps
     * to "groceries", and list "a" maps to "groceries-list-a".
     */
    val prefs: SharedPreferences get() = getApplication<Application>().getSharedPreferences(
        if (_state.value.activeList.isEmpty()) "groceries" else "groceries-list-${_state.value.activeList}",
        Context.MODE_PRIVATE,
    )

    /**
     * Sends the current localDataVersion with the revision, and the answer is meant to go through
     * publishSnapshot.
     */
    private suspend fun localSnapshot(): JSONObject = withContext(Dispatchers.IO) {
        // Asks only for the changes after the last accepted revision.
        repository.call(
            "state",
            JSONObject()
                .put("snapshotAfter", acceptedRevision)
                .put("snapshotGeneration", _localDataVersion.value),
        )
    }

    internal suspend fun publishSnapshot(json: JSONObject) = publication.withLock {
        publishSnapshotLocked(json)
    }

    private suspend fun publishSnapshotLocked(json: JSONObject) {
        // Example: with acceptedRevision 7, a snapshot at revision 5 is dropped, while one at 7 or
        // 8 is decoded.
        val revision = json.optLong("snapshotRevision", 0L)
        // An older snapshot never overwrites a newer one.
        if (revision < acceptedRevision) return
        // Only a delta that says snapshotReset false is checked. A missing snapshotBase reads as
        // 0. The full reload calls the locked variant directly, because Mutex is not reentrant and
        // calling publishSnapshot here would wait on itself forever.
        if (json.has("snapshotReset") && !json.getBoolean("snapshotReset") &&
            json.optLong("snapshotBase") != acceptedRevision
        ) {
            // The delta was built on another base; load the full state instead.
            publishSnapshotLocked(withContext(Dispatchers.IO) { repository.call("state") })
            return
        }
        // The previous state is used as the decoding base only when its data version matches the
        // snapshot's. Example: local version 3 and snapshot version 4 means decoding starts from
        // an empty AppState.
        val previous = if (
            json.optLong("localDataVersion") == _localDataVersion.value
        ) _state.value else AppState()
        val decoded = withContext(Dispatchers.Default) {
            decodeSnapshot(json, acceptedRevision, previous)
        }
        // This check runs again after decoding, so acceptedRevision never moves backwards.
        if (revision < acceptedRevision) return
        acceptedRevision = revision
        _localDataVersion.value = json.optLong("localDataVersion")
        _state.value = decoded
    }

    // Fetches the current state by making the repository's "state" call with no arguments.
    private fun currentSnapshot(): JSONObject = repository.call("state")

    private var refreshJob: Job? = null
    private var refreshAgain = false

    internal fun requestLocalRefresh() {
        // Requests made while a refresh runs are merged into one follow-up pass.
        refreshAgain = true
        // Example: three requests during one running refresh set the flag three times but cause
        // only one more pass.
        if (refreshJob?.isActive == true) return
        refreshJob = viewModelScope.launch {
            do {
                refreshAgain = false
                refreshLocal()
            } while (refreshAgain)
        }
    }

    private suspend fun refreshLocal() {
        // A failed refresh only sets the message, and the loop in requestLocalRefresh still ends
        // or repeats as usual.
        runCatching { localSnapshot() }
            .onSuccess { publishSnapshot(it) }
            .onFailure { _message.value = it.message.orEmpty() }
    }

    // Keeps the repository's update listener registered until the caller is cancelled.
    suspend fun watchUpdates() {
        try {
            sync()
            // Registers the listener on the IO dispatcher. A change requests a local refresh, and
            // reconciliation starts a sync without reconnecting.
            withContext(Dispatchers.IO) {
                repository.startUpdates(object : UpdateListener {
                    override fun changed() = requestLocalRefresh()
                    override fun reconciled() = sync(reconnect = false)
                    override fun failed(error: Throwable) {
                        _message.value = error.message.orEmpty()
                    }
                })
            }
            awaitCancellation()
        } finally {
            // Runs on cancellation too, so the listener never outlives the caller.
            repository.stopUpdates()
        }
    }

    // Starts the update watch, but only when the app state reports authenticated.
    suspend fun observe(state: AppState) {
        if (state.authenticated) watchUpdates()
    }

    private var syncJob: Job? = null
    private var syncAgain = false
    private var reconnectAgain = false

    internal fun enqueueSync() {
        // KEEP leaves an already queued job untouched, so repeated calls do not push back its
        // 30-second delay. The job waits for a network connection and retries with exponential
        // backoff starting at 10 seconds.
        WorkManager.getInstance(getApplication()).enqueueUniqueWork(
            "groceries-pending",
            ExistingWorkPolicy.KEEP,
            OneTimeWorkRequest.Builder(SyncWorker::class.java)
                .setInitialDelay(30, TimeUnit.SECONDS)
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build(),
                )
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10L, TimeUnit.SECONDS)
                .build(),
        )
    }

    // Only one sync runs at a time; requests made while it runs trigger a
    // single follow-up pass.
    fun sync(reconnect: Boolean = true) {
        // Reconnect requests add up: a sync(false) that arrives while a reconnecting pass is
        // pending keeps the reconnect.
        reconnectAgain = reconnectAgain || reconnect
        if (syncJob?.isActive == true) {
            syncAgain = true
            return
        }
        syncJob = viewModelScope.launch {
            do {
                syncAgain = false
                // The flag is read and reset before synchronize runs, so a reconnect asked for
                // during this pass carries over to the next one.
                val shouldReconnect = reconnectAgain
                reconnectAgain = false
                try {
                    _status.value = "Synchronisation en cours…"
                    val result = repository.synchronize(shouldReconnect)
                    // Once a sync succeeds, any deferred job queued by enqueueSync is dropped.
                    WorkManager.getInstance(getApplication()).cancelUniqueWork("groceries-pending")
                    publishSnapshot(result)
                    // A negative pending count means reception is not confirmed.
                    _status.value = if (!_state.value.authenticated) "Se connecter pour synchroniser"
                        else if (_state.value.pending < 0) "Enregistré sur cet appareil · Réception non confirmée"
                        else if (_state.value.pending > 0) "Modifications en attente"
                        else "Synchronisé"
                } catch (error: Exception) {
                    // Errors whose message contains either sign-in phrase are shown as a prompt to
                    // sign in; all others show a retry status.
                    _status.value = when {
                        "Se connecter" in (error.message ?: "") -> "Se connecter pour synchroniser"
                        "Reconnectez-vous" in (error.message ?: "") -> "Se connecter pour synchroniser"
                        else -> "Synchronisation impossible · Réessayer"
                    }
                    // A cancelled sync (sign-out waits for it) ends here instead of starting another pass.
                    if (error is CancellationException) throw error
                }
            } while (syncAgain)
        }
    }

    /**
     * The repository call runs on IO, and the snapshot is published back on the caller's context.
     */
    suspend fun listAction(method: String, data: JSONObject = JSONObject()): JSONObject =
        withContext(Dispatchers.IO) { repository.call(method, data) }.also {
            // Results that carry records are published like any other snapshot.
            if (it.has("records")) publishSnapshot(it)
        }

    // The active list is captured when the command starts.

    fun applyHistory(
        ops: List<Operation>,
        complete: () -> Unit,
        finished: () -> Unit = {},
    ) {
        val scope = _state.value.activeList
        viewModelScope.launch {
            applyHistoryOps(ops, complete, scope, finished)
        }
    }

    /**
     * Sends operations to the repository in batches from ShoppingHistory, running each "apply" call
     * on the IO dispatcher and publishing its reply as a snapshot before the next batch starts. Only
     * when every batch succeeds does it call complete and then start a sync.
     */
    private suspend fun applyHistoryOps(
        ops: List<Operation>,
        complete: () -> Unit,
        scope: String,
        finished: () -> Unit,
    ) {
        try {
            ShoppingHistory.batches(ops).forEach { batch ->
                // Revision and version are read again for each batch, after the previous
                // snapshot was published.
                val result = withContext(Dispatchers.IO) { applyOperations(scope, batch) }
                publishSnapshot(result)
            }
            complete()
            enqueueSync()
            sync(false)
        } catch (error: Exception) {
            // An exception skips the remaining batches; a null message shows as empty.
            _message.value = error.message.orEmpty()
        } finally {
            // Runs on success and failure alike.
            finished()
        }
    }

    fun saveChoice(
        ops: List<Operation>,
        success: () -> Unit,
        failure: (String) -> Unit,
    ) {
        applyAndReport(ops, success, failure)
    }

    fun apply(ops: List<Operation>, success: (() -> Unit)? = null) =
        applyAndReport(ops, success)

    /**
     * Sends the operations for one list to the repository's "apply" call, tagged with the accepted
     * revision and current local data version, and returns the JSON reply.
     */
    private fun applyOperations(scope: String, ops: List<Operation>): JSONObject =
        repository.call(
            "apply",
            JSONObject()
                .put("list", scope)
                .put("operations", JSONArray(ops.map(Operation::json)))
                .put("snapshotAfter", acceptedRevision)
                .put("snapshotGeneration", _localDataVersion.value),
        )

    // Waits 250 milliseconds, then enqueues a sync and runs it with false.
    private suspend fun refreshAfterApply() {
        delay(250)
        enqueueSync()
        sync(false)
    }

    private fun applyAndReport(
        ops: List<Operation>,
        success: (() -> Unit)?,
        failure: ((String) -> Unit)? = null,
    ) {
        // The trace is ended by local.ready on success, by local.finish on failure, or by
        // recordDrawn once the resulting state is drawn.
        val trace = local.begin()
        // Captured before launching, so switching lists while the operations run does not redirect
        // them.
        val scope = _state.value.activeList
        viewModelScope.launch {
            try {
                val returned = withContext(Dispatchers.IO) { applyOperations(scope, ops) }
                publishSnapshot(returned)
                local.ready(trace)
                success?.invoke()
                // Launched as its own coroutine so the success callback does not wait for the
                // refresh.
                viewModelScope.launch { refreshAfterApply() }
            } catch (error: Exception) {
                local.finish(trace)
                _message.value = error.message.orEmpty()
                // The fallback text is used only when the exception has no message. The message
                // flow gets the raw, possibly empty text.
                failure?.invoke(
                    error.message ?: "Impossible d’enregistrer ce choix. Réessayez.",
                )
            }
        }
    }


    fun assignShop(
        products: List<String>,
        shop: String,
        name: String,
        city: String,
        amount: String,
        finished: (String?) -> Unit,
    ) {
        // The assignment applies to the list that was active when it started.
        val scope = _state.value.activeList
        viewModelScope.launch {
            assignShopRecords(products, shop, name, city, amount, finished, scope)
        }
    }

    /**
     * Links one or more products to a shop, first finding or creating that shop by name and city,
     * then sending the link operations to the repository's "apply" call in batches; commit
     * publishes each returned snapshot and queues a sync. Every outcome ends in one call to
     * finished: null on success, or an error message.
     */
    private suspend fun assignShopRecords(
        products: List<String>,
        shop: String,
        name: String,
        city: String,
        amount: String,
        finished: (String?) -> Unit,
        scope: String,
    ) {
        suspend fun commit(operations: List<Operation>) {
            if (operations.isEmpty()) return
            publishSnapshot(withContext(Dispatchers.IO) { applyOperations(scope, operations) })
            enqueueSync()
        }
        try {
            var target = shop
            // A non-empty name overrides shop. A live shop record whose trimmed name matches name
            // (ignoring case) in the same city is reused; otherwise a new shop is created.
            if (name.isNotEmpty()) {
                val existing = _state.value.records.firstOrNull {
                    it.kind == "shop" && !it.archived &&
                        it.value("name").trim().equals(name, ignoreCase = true) &&
                        it.value("city") == city
                }
                if (existing == null) {
                    val operations = GroceryModel.create("shop", mapOf("name" to name, "city" to city, "notes" to ""))
                    commit(operations)
                    // The new shop's id comes from the first create operation and is read after
                    // the commit, so the links that follow can refer to it.
                    target = operations.first().record
                } else {
                    target = existing.id
                }
            }
            require(target.isNotEmpty()) { "Choisissez un magasin." }
            // A single product cannot be linked twice to the same shop.
            require(products.size != 1 || _state.value.records.none { it.kind == "price" && !it.archived && it.value("product") == products[0] && it.value("shop") == target }) {
                "Ce magasin est déjà associé. Modifiez son prix dans la fiche produit."
            }
            // A batch is flushed whenever adding the next product's operations would push it past
            // 180, so one product's operations never span two requests. On the first product the
            // batch is still empty, so commit returns at once.
            var batch = mutableListOf<Operation>()
            for (product in products.distinct()) {
                val operations = ShopLinks.associate(_state.value.records, product, target, amount)
                if (batch.size + operations.size > 180) {
                    commit(batch)
                    batch = mutableListOf()
                }
                batch += operations
            }
            commit(batch)
            sync(false)
            finished(null)
        } catch (e: Exception) {
            finished(e.message ?: "Impossible d’associer les produits. Réessayez.")
        }
    }

    fun resolveConflict(operation: Operation, finished: (String?) -> Unit) =
        applyAndReport(
            listOf(operation),
            {
                // A saved draft that still holds this field takes the resolved value.
                val key = "draft:${operation.kind}:${operation.record}"
                // A missing or unparseable draft is skipped, and finished(null) is still called,
                // because the operation itself succeeded.
                runCatching {
                    val current = prefs.getString(key, null)
                    if (current != null) {
                        val json = JSONObject(current)
                        if (json.has(operation.field)) {
                            prefs.edit().putString(key, json.put(operation.field, operation.value).toString()).apply()
                        }
                    }
                }
                finished(null)
            },
            finished,
        )
    fun login(code: String, success: () -> Unit) {
        // A second login while one is running is ignored.
        if (_loginBusy.value) return
        _loginBusy.value = true
        _loginError.value = ""
        _loginProgress.value = "Vérification du code d’accès…"
        viewModelScope.launch {
            // A child of the login coroutine, cancelled in finally whether the exchange succeeds
            // or fails.
            val progress = launch { showLoginProgress() }
            try {
                val returned = withContext(Dispatchers.IO) { exchangeCode(code) }
                publishSnapshot(returned)
                success()
                sync()
            } catch (error: Exception) {
                val message = error.message.orEmpty().ifBlank {
                    "Connexion impossible. Réessayez."
                }
                _loginError.value = message
                // After a failed exchange, the state from recoverLogin is published if it can be
                // fetched. Any error from it is ignored, so the login error stays the one shown.
                runCatching { withContext(Dispatchers.IO) { recoverLogin() } }
                    .onSuccess { publishSnapshot(it) }
            } finally {
                progress.cancel()
                _loginBusy.value = false
            }
        }
    }

    // Polls the repository's connection stage every 200 ms until cancelled, mapping each stage to
    // a French progress message.
    private suspend fun showLoginProgress() {
        while (currentCoroutineContext().isActive) {
            _loginProgress.value = when (repository.connectionStage()) {
                1 -> "Préparation de la connexion…"
                3 -> "Enregistrement du compte sur cet appareil…"
                4 -> "Préparation de votre espace partagé…"
                5 -> "Récupération de vos courses…"
                6 -> "Connexion à votre espace partagé…"
                7 -> "Vérification des courses récupérées…"
                else -> "Vérification du code d’accès…"
            }
            delay(200)
        }
    }

    // Sends the access code to the repository "login" call as {"code": code}.
    private fun exchangeCode(code: String): JSONObject =
        repository.call("login", JSONObject().put("code", code))

    // Fetches the repository's "state" call result as a JSONObject.
    private fun recoverLogin(): JSONObject = repository.call("state")

    /**
     * Signs out through a single repository call whose action name comes from the arguments:
     * rotate-code, revoke or logout. The call always carries discardPending, and a null new code
     * is sent as an empty string.
     */
    private fun signOutRequest(newCode: String?, all: Boolean, discardPending: Boolean): JSONObject =
        repository.call(
            // A new code takes precedence over revoking all sessions
            when {
                newCode != null -> "rotate-code"
                all -> "revoke"
                else -> "logout"
            },
            JSONObject().put("discardPending", discardPending).put("newCode", newCode.orEmpty()),
        )

    // On failure the current local state is published again and nothing is cleared.
    fun signout(
        all: Boolean = false,
        discardPending: Boolean = false,
        newCode: String? = null,
        finished: (Boolean) -> Unit = {},
    ) {
        viewModelScope.launch {
            try {
                // Waits for a running sync to stop, so it cannot publish its result after the
                // sign-out snapshot.
                syncJob?.cancelAndJoin()
                val returned = withContext(Dispatchers.IO) {
                    signOutRequest(newCode, all, discardPending)
                }
                // Local preferences are cleared only after the request succeeded.
                @Suppress("ApplySharedPref")
                prefs.edit().clear().commit()
                publishSnapshot(returned)
                _status.value = "Se connecter pour synchroniser"
                _message.value = "Vous êtes déconnecté. Les données locales ont été supprimées."
                finished(true)
            } catch (error: Exception) {
                // currentSnapshot is published so the screen shows the local state that was kept.
                runCatching { publishSnapshot(withContext(Dispatchers.IO) { currentSnapshot() }) }
                _message.value = error.message.orEmpty()
                finished(false)
            }
        }
    }

    fun dismiss() { _message.value = "" }
    fun notify(text: String) { _message.value = text }

    fun duplicate(list: GroceryRecord, reset: Boolean = true) {
        // The list active at call time is passed to duplicateRecord, as with the other commands.
        val scope = _state.value.activeList
        viewModelScope.launch { duplicateRecord(list, reset, scope) }
    }

    // Sends the list's operations to the repository's "apply" call for scope, with no snapshot
    // fields, and returns the raw JSON response.
    private fun duplicateListOnIo(scope: String, listOps: List<Operation>): JSONObject =
        repository.call(
            "apply",
            JSONObject()
                .put("list", scope)
                .put("operations", JSONArray(listOps.map { it.json() })),
        )

    // Creates a copy of the list and of its active entries; with reset, the copied entries start undone.
    private suspend fun duplicateRecord(list: GroceryRecord, reset: Boolean, scope: String) {
        try {
            val listOps = GroceryModel.create("list", mapOf("name" to "${list.value("name")} — nouvelles courses", "notes" to list.value("notes")))
            withContext(Dispatchers.IO) { duplicateListOnIo(scope, listOps) }
            // Only non-archived entries of the source list are copied, read from the state held before
            // the copies are written.
            _state.value.records.filter { it.kind == "entry" && !it.archived && it.value("list") == list.id }.forEach { source ->
                val values = GroceryModel.fields.getValue("entry").associateWith(source::value).toMutableMap()
                // The first create op's record becomes the new entries' list.
                values["list"] = listOps.first().record; values["done"] = if (reset) "false" else source.value("done")
                val ops = GroceryModel.create("entry", values)
                withContext(Dispatchers.IO) { applyOperations(scope, ops) }
            }
            publishSnapshot(withContext(Dispatchers.IO) { currentSnapshot() })
            enqueueSync(); sync(false)
        } catch (e: Exception) {
            // The first failure stops the loop, and its message, or an empty string, is shown.
            _message.value = e.message ?: ""
        }
    }

}
