/*
 * Runs one suspending task, chosen by caseIndex from sixteen handlers, and casts payload to the
 * type that handler takes. The repository case syncs through MobileBridge, cancels pending
 * background work, and publishes the parsed state with a status message, repeating while new
 * requests arrive. The worker case always runs a full sync. Most other cases hand off to helpers
 * and return Unit. Two of them loop until cancelled.
 */
package app.shopping

import android.app.Application
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.json.JSONObject
import studio.beldavan.groceries.SyncWorker

class SyncTaskContinuation(
    private val caseIndex: Int,
    private val payload: Any?,
    private val itemIndex: Int = 0,
) {
    /**
     * A caseIndex that does not match the payload's type fails with ClassCastException at the
     * cast.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(): Any? = when (caseIndex) {
        0 -> syncCase0(payload as ListRepository)
        1 -> syncWorkerCase(payload as SyncWorker)
        2 -> blockCase(payload as suspend () -> Any?)
        3 -> timerCase(payload as n.y_2)
        4 -> collectCase(payload as n.a0_2)
        5 -> lookupCase(payload as n.e0_2)
        6 -> pendingCase(payload as n.r0_2)
        7 -> observeCase(payload as o0.g8)
        8 -> loopCase(payload as CoroutineScope)
        9 -> flowCase(payload as p.u0_2)
        10 -> startCase(payload as r2.d_2)
        11 -> clearCase(payload as u.s_2)
        12 -> animateCase(payload as v4.c_2)
        13 -> pointerCase(payload as w1.d0_2)
        14 -> flagCase(payload as p0.y_2)
        else -> taskCase(payload as i0.g_2)
    }

    // Syncs once and repeats while another sync was requested in the meantime.
    private suspend fun syncCase0(repository: ListRepository): Any? {
        do {
            // Both flags are cleared before the sync. A request made during the sync sets
            // resyncRequested again and forces another pass, and fullSyncRequested is used once
            // per pass.
            repository.resyncRequested = false
            val fullSync = repository.fullSyncRequested
            repository.fullSyncRequested = false
            try {
                val payload: JSONObject = MobileBridge.scope.sync(fullSync)
                // The unique work named groceries-pending is cancelled only after sync returns, so
                // queued background work stays when sync throws.
                WorkManager.getInstance(repository.getApplication<Application>())
                    .cancelUniqueWork("groceries-pending")
                repository.state.value = Catalog.parseSync(payload)
                // After a successful sync, the status depends only on whether the parsed state
                // reports signedIn.
                repository.status.value =
                    if (repository.state.value.signedIn) "Synchronisé" else "Se connecter pour synchroniser"
            } catch (error: Exception) {
                // A null message becomes empty and falls through to the generic retry status.
                val detail = error.message.orEmpty()
                repository.status.value =
                    when {
                        detail.contains("Se connecter") -> "Se connecter pour synchroniser"
                        detail.contains("Reconnectez-vous") -> "Se connecter pour synchroniser"
                        else -> "Synchronisation impossible · Réessayer"
                    }
            }
        } while (repository.resyncRequested)
        return Unit
    }

    private suspend fun syncWorkerCase(worker: SyncWorker): Any? =
        try {
            MobileBridge.initialize(worker.applicationContext)
            MobileBridge.scope.sync(true)
            // Any exception from initialize or sync returns retry, so WorkManager reschedules the
            // worker instead of marking it failed.
            ListenableWorker.Result.success()
        } catch (error: Exception) {
            ListenableWorker.Result.retry()
        }

    private suspend fun blockCase(block: suspend () -> Any?): Any? {
        // The block's result is discarded.
        block()
        return Unit
    }

    private suspend fun timerCase(node: n.y_2): Any? {
        // Suspends for the duration returned by c(), then runs O only if it is not null.
        delay((c2.g_2.i(node, d2.s1_2.s) as d2.u2_2).c())
        node.O?.invoke()
        return Unit
    }

    private suspend fun collectCase(node: n.a0_2): Any? {
        val first = n5.s_2()
        val second = n5.s_2()
        val third = n5.s_2()
        node.r.a().a(n.z_2(first, second, third, node, 0))
        return Unit
    }

    private suspend fun lookupCase(node: n.e0_2): Any? {
        a.a_2.j(node, null)
        return Unit
    }

    // Runs until the coroutine is cancelled.
    private suspend fun pendingCase(node: n.r0_2): Any? {
        while (true) {
            node.B?.w()
            if (node.w != null) {
                // This call suspends, which lets cancellation end the loop that otherwise never
                // exits.
                r0.b_2.p(coroutineContext).z(b1.b_2(l.c1_2(12), 1))
                val current = node.w
                if (current != null) {
                    (current as n.e1_2).d()
                }
            }
        }
    }

    private suspend fun observeCase(owner: o0.g8): Any? {
        val latest = n5.s_2()
        owner.r.a().a(k0.k0_2(3, latest, owner))
        return Unit
    }

    private suspend fun loopCase(scope: CoroutineScope): Any? {
        // The loop checks the given scope, not the calling coroutine, so it stops when that scope
        // is no longer active.
        while (scope.coroutineContext.isActive) {
            r0.b_2.p(coroutineContext).z(l.c1_2(12))
        }
        return Unit
    }

    private suspend fun flowCase(owner: p.u0_2): Any? =
        v5.x_2.g(androidx.lifecycle.g0_2(owner.f as x5.e_2, null, 17))

    private suspend fun startCase(task: r2.d_2): Any? {
        task.a()
        return Unit
    }

    private suspend fun clearCase(state: u.s_2): Any? {
        val position = state.e
        // The reset is skipped only when the first stored value equals itemIndex and the second is
        // 0. For example, itemIndex 3 with stored values 3 and 0 skips it, but 3 and 5 runs it.
        if ((position.b as r0.d1_2).h() != itemIndex || (position.c as r0.d1_2).h() != 0) {
            val prefetch = state.n
            prefetch.c()
            prefetch.b_3 = null
        }
        // The position is set to itemIndex and 0 whether or not the reset ran.
        position.d(itemIndex, 0)
        position.d = null
        state.k?.k()
        return Unit
    }

    private suspend fun animateCase(holder: v4.c_2): Any? {
        l.d_2.e(holder.b as l.k_2, 0f, l.d_2.k(1, 0.5f), a0.a_2(20))
        return Unit
    }

    private suspend fun pointerCase(node: w1.d0_2): Any? {
        val handler: PointerInputEventHandler = node.t
        // with makes the handler the receiver, so its invoke runs with node as the receiver scope.
        with(handler) { node.invoke() }
        return Unit
    }

    private suspend fun flagCase(source: p0.y_2): Any? {
        source.a(z5.s_2.d)
        return Unit
    }

    private suspend fun taskCase(task: i0.g_2): Any? {
        // The result of v5.x_2.g is discarded and Unit is returned.
        v5.x_2.g(TaskScopeBlock(task, null))
        return Unit
    }
}
