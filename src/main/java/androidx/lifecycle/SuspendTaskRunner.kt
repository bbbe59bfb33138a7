/*
 * Runs suspending tasks for the app, each tied to a caller's coroutine scope, lifecycle, database
 * or UI state. The two serial runners publish the caller's job with compare-and-set before taking
 * a mutex, so each one runs `block` alone and clears only its own entry afterwards. The network
 * runners move calls to `Dispatchers.IO`, apply the response on the caller's context, and send
 * failures to view-model error state instead of throwing. The lifecycle and Compose runners start
 * helper jobs or observers, suspend until the work ends, and release those helpers in `finally`
 * even when cancelled.
 */
package androidx.lifecycle

import android.view.View
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.MotionDurationScaleImpl
import androidx.compose.ui.platform.getAnimationScaleFlowFor
import androidx.room.InvalidationTracker
import androidx.work.impl.WorkDatabase_Impl
import app.MainViewModel
import app.Operation
import app.Record
import app.splitBatches
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import l.c_2
import l.i0_2
import l.j0_2
import l.k0_2
import l.l0
import n.s0_2
import n.u0_2
import n.v0_2

class SuspendTaskRunner {

    suspend fun <R> runSerialMutation(
        scope: CoroutineScope,
        mutatorMutex: l0,
        block: suspend () -> R,
    ): R {
        // The `!!` throws if the caller's scope has no `Job` in its context, so both serial
        // runners need a scope backed by a job.
        val mutation = k0_2(scope.coroutineContext[Job]!!)

        while (true) {
            val previousMutation = mutatorMutex.a.get()

            if (previousMutation != null) {
                // Both sides run at Default priority, so an earlier mutation never wins here.
                if (i0_2.Default < i0_2.Default) {
                    throw CancellationException("Current mutation had a higher priority")
                }
            }

            // The compare-and-set only succeeds if the value read above is still current;
            // otherwise another caller changed it and the loop reads again. Only after this runner
            // has replaced the earlier entry is that entry cancelled.
            if (mutatorMutex.a.compareAndSet(previousMutation, mutation)) {
                previousMutation?.a?.cancel(j0_2("Mutation interrupted"))
                break
            }
        }

        // The mutex makes `block` calls run one at a time, so a new mutation waits here until the
        // cancelled one has left its own lock.
        return mutatorMutex.b.withLock {
            try {
                block()
            } finally {
                while (true) {
                    // Clears the slot only while it still holds this mutation. If a newer caller
                    // has already replaced it, the slot is left alone. The loop repeats only when
                    // the compare-and-set fails but the value is still this mutation.
                    if (mutatorMutex.a.compareAndSet(mutation, null) || mutatorMutex.a.get() != mutation) {
                        break
                    }
                }
            }
        }
    }

    suspend fun <R> runSerialUpdate(
        scope: CoroutineScope,
        holder: v0_2,
        block: suspend () -> R,
    ): R {
        val update = u0_2(s0_2.Default, scope.coroutineContext[Job]!!)
        // Unlike `runSerialMutation`, publishing the update is left entirely to `v0_2.a`, and no
        // priority check or cancellation happens here.
        v0_2.a(holder, update)

        return holder.b.withLock {
            try {
                block()
            } finally {
                while (true) {
                    // Uses the same clear-only-if-still-ours loop as the mutation runner, so a
                    // newer update installed during `block` is kept.
                    if (holder.a.compareAndSet(update, null) || holder.a.get() != update) {
                        break
                    }
                }
            }
        }
    }

    suspend fun <R> observeTables(
        db: WorkDatabase_Impl,
        observer: InvalidationTracker.Observer,
        observerChannel: Channel<Unit>,
        callable: Callable<R>,
        resultChannel: Channel<R>,
    ) {
        val tracker = db.invalidationTracker
        // The observer is added before the loop starts, and `finally` removes it whether the loop
        // ends because the channel closed, the query threw, or the coroutine was cancelled.
        tracker.addObserver(observer)
        try {
            // Every invalidation signal re-runs the query and forwards its result.
            for (signal in observerChannel) {
                // Each signal runs the query again, so three queued signals give three results.
                // `send` suspends while `resultChannel` has no room, which slows the loop down to
                // the consumer's pace.
                val result = callable.call()
                resultChannel.send(result)
            }
        } finally {
            tracker.removeObserver(observer)
        }
    }

    suspend fun runSettingsSave(
        viewModel: MainViewModel,
        key: Int?,
        onSaved: (() -> Unit)?,
        onError: ((String) -> Unit)?,
        text: String,
        values: List<*>,
    ) {
        val choices = viewModel.choices
        try {
            val response = withContext(Dispatchers.IO) { viewModel.sendChoice(text, values) }
            viewModel.applyResponse(response)
            val states = choices.states
            // A key that is null or missing from `states` is skipped silently, but `onSaved` still
            // runs.
            if (key != null && states.containsKey(key)) {
                states[key] = true
            }
            onSaved?.invoke()
            // The refresh is launched in `viewModelScope` and not awaited, so it can outlive this
            // caller and does not hold up its return.
            viewModel.viewModelScope.launch { viewModel.refresh() }
        } catch (error: Exception) {
            if (error is CancellationException) throw error
            // On failure the choice is reverted, and `errorMessage` gets the exception message or
            // an empty string. Only `onError` receives the French fallback text.
            choices.revert(key)
            viewModel.errorMessage.value = error.message ?: ""
            onError?.invoke(
                error.message ?: "Impossible d’enregistrer ce choix. Réessayez.",
            )
        }
    }

    suspend fun runSettingsLoad(
        viewModel: MainViewModel,
        records: ArrayList<*>,
        onComplete: () -> Unit,
        onFinished: () -> Unit,
        name: String,
    ) {
        try {
            try {
                // Batches are sent one after another. The first failing batch jumps to the catch,
                // so later batches are not sent and the completion steps below are skipped.
                for (batch in splitBatches(records)) {
                    val response = withContext(Dispatchers.IO) { viewModel.sendBatch(name, batch) }
                    viewModel.applyResponse(response)
                }
                onComplete()
                viewModel.resetImport()
                viewModel.setReady(false)
            } catch (error: Exception) {
                if (error is CancellationException) throw error
                viewModel.errorMessage.value = error.message ?: ""
            }
        } finally {
            // `onFinished` runs on success, on handled failure and on cancellation, unlike
            // `onComplete`, which runs only once every batch succeeds.
            onFinished()
        }
    }

    suspend fun runLogin(
        scope: CoroutineScope,
        viewModel: MainViewModel,
        onSignedIn: () -> Unit,
        displayName: String,
    ) {
        val loading = viewModel.isLoading
        // The progress display runs as its own job in `scope`, alongside the login call, and is
        // always cancelled in `finally`.
        val progressJob = scope.launch { viewModel.showProgress() }
        try {
            try {
                val response = withContext(Dispatchers.IO) { viewModel.login(displayName) }
                viewModel.applyResponse(response)
                onSignedIn()
                viewModel.setReady(true)
            } catch (error: Exception) {
                if (error is CancellationException) throw error
                val message = error.message ?: ""
                // A message that is empty or only whitespace is replaced by the French fallback
                // text.
                viewModel.loginError.value = if (message.isBlank()) "Connexion impossible. Réessayez." else message
                // Fall back to whatever session state the server still reports.
                runCatching { withContext(Dispatchers.IO) { viewModel.fetchSession() } }
                    .onSuccess { viewModel.applyResponse(it) }
            }
        } finally {
            // Cancelling before clearing the flag stops a still-running progress job from acting
            // after loading ends.
            progressJob.cancel()
            loading.value = false
        }
    }

    suspend fun runLaunch(
        scope: CoroutineScope,
        durationScale: MotionDurationScaleImpl?,
        recomposer: Recomposer,
        owner: LifecycleOwner,
        observer: LifecycleEventObserver,
        view: View,
    ) {
        var durationScaleJob: Job? = null
        try {
            durationScaleJob = durationScale?.let { consumer ->
                val scaleFlow = getAnimationScaleFlowFor(view.context.applicationContext)
                // The current scale is set before collecting starts, so animations use the right
                // factor even before the flow emits.
                consumer.scaleFactor = scaleFlow.value
                scope.launch { scaleFlow.collect { consumer.scaleFactor = it } }
            }
            // This suspends for as long as the recomposer runs. The cleanup in `finally` therefore
            // happens only when recomposition stops or the caller is cancelled.
            recomposer.runRecomposeAndApplyChanges()
        } finally {
            durationScaleJob?.cancel()
            owner.lifecycle.removeObserver(observer)
        }
    }

    suspend fun runMerge(
        hostState: SnackbarHostState,
        viewModel: MainViewModel,
        message: MutableState<String>,
        pending: MutableState<List<Operation>>,
        records: List<Record>,
    ) {
        // An empty message returns at once without clearing `pending`.
        if (message.value.isEmpty()) return
        // The pending list is read before `showSnackbar` suspends, so the undo acts on the
        // operations that belong to this message.
        val operations = pending.value
        // Dismissing the visible snackbar first lets the new message show now instead of waiting
        // in the host's queue.
        hostState.currentSnackbarData?.dismiss()
        val result = hostState.showSnackbar(
            message = message.value,
            actionLabel = "Annuler",
            withDismissAction = true,
            duration = SnackbarDuration.Indefinite,
        )
        // The snackbar stays up until the user acts or dismisses it. Dismissing it leads straight
        // to the clearing steps below.
        if (result == SnackbarResult.ActionPerformed && operations.isNotEmpty()) {
            val undoOperations = ArrayList<Operation>()
            for (operation in operations) {
                val record = records.firstOrNull { it.id == operation.recordId }
                    ?: Record(operation.recordId, "entry", emptyMap())
                undoOperations.addAll(
                    listOf(operation) + (
                        if (operation.field == "done" && operation.value == "true") {
                            listOf(record.update("sessionDone", operation.stamp))
                        } else {
                            emptyList()
                        }
                        ),
                )
            }
            viewModel.applyOperations(undoOperations, { viewModel.onUndone() }, null)
        }
        message.value = ""
        pending.value = emptyList()
    }

    suspend fun runArchive(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        scope: CoroutineScope,
        block: suspend CoroutineScope.() -> Unit,
    ) {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        var launchedJob: Job? = null
        var observer: LifecycleEventObserver? = null
        try {
            suspendCancellableCoroutine<Unit> { cont ->
                val startWorkEvent = Lifecycle.Event.upTo(state)
                val cancelWorkEvent = Lifecycle.Event.downFrom(state)
                val mutex = Mutex()
                val eventObserver = LifecycleEventObserver { _, event ->
                    if (event == startWorkEvent) {
                        launchedJob = scope.launch {
                            // Locking makes a new run of `block` wait until the cancelled previous
                            // run has finished.
                            mutex.withLock { kotlinx.coroutines.coroutineScope { block() } }
                        }
                        // Returning here stops a start event from also being checked against the
                        // cancel and destroy events.
                        return@LifecycleEventObserver
                    }
                    if (event == cancelWorkEvent) {
                        launchedJob?.cancel()
                        launchedJob = null
                    }
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // Destroy resumes the suspension, so `finally` cancels any running job and
                        // removes the observer.
                        cont.resume(Unit)
                    }
                }
                observer = eventObserver
                lifecycle.addObserver(eventObserver)
            }
        } finally {
            launchedJob?.cancel()
            observer?.let { lifecycle.removeObserver(it) }
        }
    }

    suspend fun <T : Any> runNavigate(
        scope: CoroutineScope,
        events: ReceiveChannel<T>,
        target: c_2,
        first: MutableState<*>,
        second: MutableState<*>,
    ) {
        for (event in events) {
            // Skip straight to the newest queued event if more have arrived.
            val latest = events.tryReceive().getOrNull() ?: event
            // Each handler is launched separately in `scope`, so handlers for successive events
            // can overlap.
            scope.launch { handleLatest(latest, target, first, second) }
        }
    }

    suspend fun runDismiss(
        scope: CoroutineScope,
        pointerScope: PointerInputScope,
        onPress: suspend PressGestureScope.(Offset) -> Unit,
        onDoubleTap: ((Offset) -> Unit)?,
        onLongPress: ((Offset) -> Unit)?,
        onTap: ((Offset) -> Unit)?,
    ) {
        // One press scope is created and shared by every gesture that `awaitEachGesture`
        // processes.
        val pressScope = PressGestureScopeImpl(pointerScope)
        pointerScope.awaitEachGesture {
            awaitTap(scope, onPress, onDoubleTap, onLongPress, onTap, pressScope)
        }
    }
}
