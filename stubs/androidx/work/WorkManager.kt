// Stands in for the androidx.work subset the app calls (WorkManager is served only from Google's
// Maven repository): unique one-time work that really runs its CoroutineWorker after the initial
// delay on the main looper's dispatcher, waits for a network when asked, retries with backoff on
// Result.retry(), keeps queued work under KEEP and cancels by name.
package androidx.work

import android.content.Context
import android.net.ConnectivityManager
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

enum class NetworkType { NOT_REQUIRED, CONNECTED }

enum class BackoffPolicy { EXPONENTIAL, LINEAR }

enum class ExistingWorkPolicy { REPLACE, KEEP }

class Constraints(val requiredNetworkType: NetworkType) {
    class Builder {
        private var network = NetworkType.NOT_REQUIRED
        fun setRequiredNetworkType(type: NetworkType) = apply { network = type }
        fun build() = Constraints(network)
    }
}

class OneTimeWorkRequest(
    val workerClass: Class<out ListenableWorker>,
    val initialDelay: Long,
    val constraints: Constraints,
    val backoffPolicy: BackoffPolicy,
    val backoffDelay: Long,
) {
    class Builder(private val workerClass: Class<out ListenableWorker>) {
        private var delay = 0L
        private var constraints = Constraints(NetworkType.NOT_REQUIRED)
        private var policy = BackoffPolicy.EXPONENTIAL
        private var backoff = TimeUnit.SECONDS.toMillis(30)
        fun setInitialDelay(duration: Long, unit: TimeUnit) = apply { delay = unit.toMillis(duration) }
        fun setConstraints(value: Constraints) = apply { constraints = value }
        fun setBackoffCriteria(value: BackoffPolicy, duration: Long, unit: TimeUnit) =
            apply { policy = value; backoff = unit.toMillis(duration) }
        fun build() = OneTimeWorkRequest(workerClass, delay, constraints, policy, backoff)
    }
}

class WorkerParameters(val id: UUID, val runAttemptCount: Int)

abstract class ListenableWorker(val applicationContext: Context, val parameters: WorkerParameters) {
    sealed class Result {
        class Success : Result()
        class Retry : Result()
        class Failure : Result()
        companion object {
            @JvmStatic fun success(): Result = Success()
            @JvmStatic fun retry(): Result = Retry()
            @JvmStatic fun failure(): Result = Failure()
        }
    }
}

abstract class CoroutineWorker(context: Context, parameters: WorkerParameters) :
    ListenableWorker(context, parameters) {
    abstract suspend fun doWork(): Result
}

class WorkManager private constructor(private val context: Context) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Work is held only in memory and is lost with the process, while the library stores it and
     * runs it again after a restart.
     */
    private val unique = HashMap<String, Job>()

    @Synchronized
    fun enqueueUniqueWork(name: String, policy: ExistingWorkPolicy, request: OneTimeWorkRequest) {
        if (policy == ExistingWorkPolicy.KEEP && unique[name]?.isActive == true) return
        unique.remove(name)?.cancel()
        unique[name] = scope.launch { run(request) }
    }

    @Synchronized
    fun cancelUniqueWork(name: String) {
        unique.remove(name)?.cancel()
    }

    private suspend fun run(request: OneTimeWorkRequest) {
        delay(request.initialDelay)
        val id = UUID.randomUUID()
        var attempt = 0
        while (true) {
            // Here a missing ConnectivityManager or no active network counts as connected, and
            // otherwise the check repeats every backoff delay; the library holds the work until a
            // network connects.
            if (request.constraints.requiredNetworkType == NetworkType.CONNECTED && !connected()) {
                delay(request.backoffDelay)
                continue
            }
            val worker = request.workerClass
                .getConstructor(Context::class.java, WorkerParameters::class.java)
                .newInstance(context, WorkerParameters(id, attempt)) as CoroutineWorker
            val result = withContext(Dispatchers.Default) { worker.doWork() }
            if (result !is ListenableWorker.Result.Retry) return
            // Only the exponential delay is capped here; the library caps the linear delay at 5
            // hours too.
            delay(
                if (request.backoffPolicy == BackoffPolicy.LINEAR) request.backoffDelay * (attempt + 1)
                else (request.backoffDelay shl minOf(attempt, 20)).coerceAtMost(MAX_BACKOFF),
            )
            attempt++
        }
    }

    private fun connected() =
        context.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected != false

    companion object {
        private const val MAX_BACKOFF = 5 * 60 * 60 * 1000L
        private var instance: WorkManager? = null

        @JvmStatic @Synchronized
        fun getInstance(context: Context): WorkManager {
            val application = context.applicationContext
            return instance?.takeIf { it.context === application }
                ?: WorkManager(application).also { instance = it }
        }
    }
}
