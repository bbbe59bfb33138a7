// Stands in for mobile.Mobile, the native sync library (local store and sync client). The local
// store is the file mobile/store.json in the data directory: records with versioned fields, a
// monotonic revision, the data version and the operations not yet synced. The sync server is a
// folder on this machine, set by the system property "groceries.syncFolder" (default: sync-server
// beside the data directory, made on first use); the server URL given to initializeLists is never called. In that
// folder an access code keys an account (codes.json) whose file holds the operations of every
// device and the open sessions. While that folder is missing the server counts as unreachable:
// "sync" and "refresh" fail alike. A device whose session is gone (revoked, code replaced) has its
// local store cleared at its next sync, as a logout does.
package mobile

import java.io.File
import java.io.RandomAccessFile
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.security.MessageDigest
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

object Mobile {
    private var dir: File? = null
    private lateinit var server: File
    @Volatile private var stage = 0L
    @Volatile private var watcher: Thread? = null

    @JvmStatic @Synchronized
    fun initializeLists(dataDir: String, serverUrl: String) {
        val data = File(dataDir)
        server = System.getProperty("groceries.syncFolder")?.let(::File) ?: File(data.parentFile, "sync-server").apply { mkdirs() }
        check(File(data, "mobile").apply { mkdirs() }.isDirectory) {
            "Dossier inaccessible : $dataDir"
        }
        dir = data
        if (!storeFile().exists()) {
            // Revisions start at the creation time, so they keep growing across stores.
            val start = System.currentTimeMillis()
            save(JSONObject().put("revision", start).put("resetRevision", start).put("localDataVersion", 1L)
                .put("records", JSONObject()).put("pending", JSONArray()))
        }
    }

    @JvmStatic
    fun connectionStage(): Long = stage

    @JvmStatic @Synchronized
    fun call(method: String, payload: String): String = try {
        val request = JSONObject(payload)
        val store = load()
        when (method.removePrefix("lists:")) {
            "state" -> reply(store, request)
            "apply" -> {
                val operations = request.getJSONArray("operations")
                val revision = store.getLong("revision") + 1
                for (index in 0 until operations.length()) {
                    val operation = operations.getJSONObject(index).put("author", store.optString("user"))
                    if (merge(store, operation, revision)) store.getJSONArray("pending").put(operation)
                }
                save(store.put("revision", revision))
                reply(store, request)
            }
            "sync", "refresh" -> exchange(store)
            "login" -> login(store, request.optString("code").trim())
            "logout", "revoke", "rotate-code" -> signOut(store, method.removePrefix("lists:"), request)
            else -> error("Action inconnue : $method")
        }.toString()
    } catch (error: Exception) {
        JSONObject().put("error", error.message ?: error.toString()).toString()
    }

    /**
     * Watches the store and the server folder until stopUpdates, from a thread of its own: changed
     * for a new local revision, reconciled for account changes not yet merged or once pending
     * operations have been sent (by any caller, SyncWorker included).
     */
    @JvmStatic @Synchronized
    fun startUpdates(listener: UpdateListener) {
        stopUpdates()
        val file = storeFile()
        Thread {
            var (revision, pending) = synchronized(Mobile::class.java) { JSONObject(file.readText()).let { it.getLong("revision") to it.getJSONArray("pending").length() } }
            var signalled = -1L
            try {
                while (watcher === Thread.currentThread()) {
                    Thread.sleep(250)
                    val (local, remote, waiting) = synchronized(Mobile::class.java) {
                        val store = JSONObject(file.readText())
                        Triple(store.getLong("revision"), (if (store.has("session")) readAccount(store)?.optLong("stamp") else null)
                            ?.takeIf { it != store.optLong("serverStamp") }, store.getJSONArray("pending").length())
                    }
                    if (local != revision) { revision = local; listener.changed() }
                    if (remote != null && remote != signalled) { signalled = remote; listener.reconciled() }
                    else if (waiting < pending) listener.reconciled()
                    pending = waiting
                }
            } catch (_: InterruptedException) {
            } catch (error: Exception) {
                listener.failed(error)
            }
        }.apply { name = "mobile-updates"; isDaemon = true; watcher = this; start() }
    }

    @JvmStatic
    fun stopUpdates() {
        watcher?.let { watcher = null; it.interrupt() }
    }

    private fun storeFile() = File(checkNotNull(dir) { "Données locales non ouvertes." }, "mobile/store.json")

    private fun load() = JSONObject(storeFile().readText())

    private fun save(store: JSONObject) = write(storeFile(), store)

    private fun write(file: File, json: JSONObject) {
        val temporary = File(file.parentFile, file.name + ".tmp")
        temporary.writeText(json.toString())
        Files.move(temporary.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE)
    }

    /**
     * Adds the operation's value as a version whose id is the operation id and removes the versions
     * it replaces; other versions stay, so differing values remain a conflict. Returns false for an
     * operation already known, so merging the same log twice changes nothing.
     */
    private fun merge(store: JSONObject, operation: JSONObject, revision: Long): Boolean {
        val records = store.getJSONObject("records")
        val id = operation.getString("record")
        val record = records.optJSONObject(id) ?: JSONObject().put("id", id).put("kind", operation.getString("kind"))
            .put("fields", JSONObject()).put("gone", JSONArray()).also { records.put(id, it) }
        val gone = record.getJSONArray("gone")
        val fields = record.getJSONObject("fields")
        val versions = fields.optJSONArray(operation.getString("field")) ?: JSONArray()
        val version = operation.getString("id")
        if (version in ids(gone) || version in ids(versions)) return false
        val replaced = ids(operation.optJSONArray("replaces") ?: JSONArray())
        replaced.forEach(gone::put)
        val kept = (0 until versions.length()).map(versions::getJSONObject).filter { it.getString("id") !in replaced } +
            JSONObject().put("id", version).put("value", operation.getString("value"))
                .put("author", operation.optString("author")).putOpt("source", operation.optJSONObject("source"))
        // Sorted by id, so every device shows the same first version of a conflict.
        fields.put(operation.getString("field"), JSONArray(kept.sortedBy { it.getString("id") }))
        record.put("rev", revision)
        return true
    }

    private fun ids(array: JSONArray) = (0 until array.length()).map {
        array.optJSONObject(it)?.getString("id") ?: array.getString(it)
    }.toSet()

    /**
     * A full snapshot, or the records changed after snapshotAfter when that revision belongs to the
     * current data version.
     */
    private fun reply(store: JSONObject, request: JSONObject = JSONObject()): JSONObject {
        val revision = store.getLong("revision")
        val after = request.optLong("snapshotAfter", -1L)
        val delta = after >= store.getLong("resetRevision") && after <= revision &&
            request.optLong("snapshotGeneration", -1L) == store.getLong("localDataVersion")
        val records = store.getJSONObject("records")
        val changed = records.keys().asSequence().sorted().map(records::getJSONObject)
            .filter { !delta || it.getLong("rev") > after }
            .map { JSONObject().put("id", it.getString("id")).put("kind", it.getString("kind")).put("fields", it.getJSONObject("fields")) }
        return JSONObject().put("records", JSONArray(changed.toList())).put("snapshotRevision", revision)
            .put("snapshotReset", !delta).put("localDataVersion", store.getLong("localDataVersion"))
            .put("authenticated", store.has("session")).put("user", store.optString("user"))
            .put("pending", store.getJSONArray("pending").length()).put("activeList", "")
            .apply { if (delta) put("snapshotBase", after).put("removedRecords", JSONArray()) }
    }

    // The server folder: codes.json maps the hash of each access code to an account ("" once
    // replaced), and account-<id>.json holds its user, sessions, operation log and change stamp.
    private fun <T> serverLocked(block: () -> T): T =
        check(server.isDirectory) { "Serveur de synchronisation injoignable. Réessayez plus tard." }.let { RandomAccessFile(File(server, ".lock"), "rw").channel.use { channel -> channel.lock().use { block() } } }

    private fun file(name: String) = File(server, name)

    private fun read(name: String) = file(name).takeIf { it.exists() }?.let { JSONObject(it.readText()) }

    private fun readAccount(store: JSONObject) = read("account-${store.getString("account")}.json")

    private fun hash(code: String) = MessageDigest.getInstance("SHA-256").digest(code.toByteArray())
        .joinToString("") { "%02x".format(it) }

    /**
     * Sends the pending operations to the account and merges every device's operations; a session
     * that is gone clears the local store instead.
     */
    private fun exchange(store: JSONObject): JSONObject {
        if (!store.has("session")) return reply(store)
        return serverLocked {
            val account = readAccount(store)?.takeIf { store.getString("session") in ids(it.getJSONArray("sessions")) }
                ?: return@serverLocked clear(store)
            val log = account.getJSONArray("log")
            val pending = store.getJSONArray("pending")
            for (index in 0 until pending.length()) log.put(pending.getJSONObject(index))
            if (pending.length() > 0) saveAccount(store, account)
            store.put("pending", JSONArray())
            pull(store, account)
            reply(store)
        }
    }

    private fun saveAccount(store: JSONObject, account: JSONObject) =
        write(file("account-${store.getString("account")}.json"), account.put("stamp", account.optLong("stamp") + 1))

    private fun pull(store: JSONObject, account: JSONObject) {
        val log = account.getJSONArray("log")
        val revision = store.getLong("revision") + 1
        var changed = false
        for (index in store.optInt("serverSeen") until log.length()) changed = merge(store, log.getJSONObject(index), revision) || changed
        if (changed) store.put("revision", revision)
        save(store.put("serverSeen", log.length()).put("serverStamp", account.optLong("stamp")))
    }

    private fun step(value: Long) {
        stage = value
        Thread.sleep(150)
    }

    /** Opens a session on the account the code keys (a new code makes a new account). */
    private fun login(store: JSONObject, code: String): JSONObject = try {
        step(1)
        require(code.isNotEmpty()) { "Saisissez votre code d’accès." }
        serverLocked {
            step(2)
            val codes = read("codes.json") ?: JSONObject()
            val id = codes.optString(hash(code), null) ?: UUID.randomUUID().toString()
            require(id.isNotEmpty()) { "Code d’accès refusé. Vérifiez-le et réessayez." }
            step(3)
            val session = UUID.randomUUID().toString()
            store.put("account", id).put("session", session).put("serverSeen", 0).remove("serverStamp")
            step(4)
            val account = read("account-$id.json") ?: JSONObject().put("user", "User ${codes.length() + 1}")
                .put("sessions", JSONArray()).put("log", JSONArray())
            write(file("codes.json"), codes.put(hash(code), id))
            saveAccount(store, account.put("sessions", account.getJSONArray("sessions").put(session)))
            step(5)
            store.put("user", account.getString("user"))
            pull(store, account)
            step(6)
            step(7)
            reply(store)
        }
    } finally {
        stage = 0
    }

    /**
     * Ends this session (logout), every session (revoke) or every session and the access code
     * (rotate-code), then clears the local data under a new data version. Pending operations are
     * sent first unless discardPending.
     */
    private fun signOut(store: JSONObject, method: String, request: JSONObject): JSONObject {
        val newCode = request.optString("newCode").trim()
        require(method != "rotate-code" || newCode.isNotEmpty()) { "Saisissez un nouveau code d’accès." }
        if (store.has("session")) {
            if (!request.optBoolean("discardPending") && store.getJSONArray("pending").length() > 0) exchange(store)
            serverLocked {
                val account = readAccount(store)
                val sessions = account?.let { ids(it.getJSONArray("sessions")) }.orEmpty()
                // An expired session can still sign out, which only clears this device.
                if (store.getString("session") !in sessions) {
                    require(method == "logout") { "Session expirée. Reconnectez-vous." }
                    return@serverLocked
                }
                account!!.put("sessions", if (method == "logout") JSONArray(sessions - store.getString("session")) else JSONArray())
                if (method == "rotate-code") {
                    val codes = read("codes.json") ?: JSONObject()
                    require(!codes.has(hash(newCode))) { "Ce code d’accès est déjà utilisé." }
                    codes.keys().asSequence().toList().filter { codes.getString(it) == store.getString("account") }
                        .forEach { codes.put(it, "") }
                    write(file("codes.json"), codes.put(hash(newCode), store.getString("account")))
                }
                saveAccount(store, account)
            }
        } else require(method == "logout") { "Connectez-vous d’abord." }
        return clear(store)
    }

    /** Replaces the local store with an empty, signed-out one under a new data version. */
    private fun clear(store: JSONObject): JSONObject {
        val revision = store.getLong("revision") + 1
        val cleared = JSONObject().put("revision", revision).put("resetRevision", revision)
            .put("localDataVersion", store.getLong("localDataVersion") + 1)
            .put("records", JSONObject()).put("pending", JSONArray())
        save(cleared)
        return reply(cleared).put("localDataCleared", true)
    }
}
