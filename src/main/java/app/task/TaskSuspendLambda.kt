/*
 * Runs one of several suspend operations, chosen by the integer kind, using up to four untyped
 * slots that the constructors fill and invoke casts back to the types each branch expects. The
 * constructors with fixed kinds set kinds 1, 2, 3 and 8, and the generic constructors accept any
 * kind. The branches cover lifecycle-bound and mutex-guarded blocks, replacing sessions, saving
 * and loading choices, drag and scroll-into-view work, scroll capture, timed text classification,
 * animation, foreground worker updates, and feeding a state flow under a SharingStarted policy.
 * The else branch builds kind 12 instances to handle each sharing command, and invoke only reads
 * the fields, so one instance can be invoked repeatedly.
 */
package app.task

import android.content.Context
import android.graphics.Rect
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.g0_2
import androidx.work.impl.WorkDatabase_Impl
import app.animation.AnimatedValue
import app.animation.MotionSpec
import app.async.IoTaskLambda
import app.await.FutureAwaits
import app.callbacks.CancelFutureAction
import app.capture.ScrollCaptureHandler
import app.concurrent.FutureBuilder
import app.drag.DragHandler
import app.drag.DragState
import app.flow.FilteredFlow
import app.foreground.ForegroundLog
import app.foreground.ForegroundUpdater
import app.future.CallerThreadExecutor
import app.future.FutureValues
import app.future.ResumeOnDone
import app.geometry.IntBounds
import app.graphics.RectConversions
import app.input.FetchLambda
import app.input.GestureScope
import app.main.ChoiceParser
import app.main.ChoiceViewModel
import app.main.ChoicesListener
import app.main.ForegroundStepLambda
import app.main.SaveChoicesLambda
import app.model.ResultCallable
import app.model.WorkDefinition
import app.mutation.MutationPriority
import app.scroll.ScrollAnimator
import app.scroll.ScrollCalculator
import app.scroll.ScrollIntoViewNode
import app.session.ActiveSession
import app.state.CommandFilterLambda
import app.state.ObservedState
import app.textclass.TextClassifierHolder
import app.worker.BackgroundWorker
import app.worker.ExecutorTask
import app.worker.ForegroundDetails
import app.worker.WorkLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import y5.e0_2
import y5.z_2

/** Suspend block shared by several call sites; [kind] selects the work it does. */
class TaskSuspendLambda {
    /**
     * These two slots stay null unless a constructor sets them, so a kind that casts them must be
     * built with a constructor that fills them.
     */
    var firstArg: Any? = null
    var secondArg: Any? = null
    /**
     * Every constructor assigns thirdArg and fourthArg, so these two slots can be read-only.
     */
    val thirdArg: Any?
    val fourthArg: Any?
    val kind: Int

    /**
     * Kind 2 leaves firstArg null, and its branch takes the scope from the invoke argument
     * instead.
     */
    constructor(lifecycle: Lifecycle, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) {
        this.kind = 2
        this.secondArg = lifecycle
        this.thirdArg = state
        this.fourthArg = block
    }

    /**
     * Kind 1 uses only the mutex and the block, so firstArg and secondArg stay null.
     */
    constructor(mutex: Mutex, block: suspend (Any?) -> Any?) {
        this.kind = 1
        this.thirdArg = mutex
        this.fourthArg = block
    }

    /**
     * The else branch uses this form to build kind 12 instances from the upstream flow, the shared
     * state flow and the initial value.
     */
    constructor(secondArg: Any?, thirdArg: Any?, fourthArg: Any?, kind: Int) {
        this.kind = kind
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
    }

    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, fourthArg: Any?, kind: Int) {
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
    }

    constructor(holder: TextClassifierHolder, block: suspend (Any?) -> Any?) {
        this.kind = 8
        this.thirdArg = holder
        this.fourthArg = block
    }

    /**
     * Kind 3 keeps the factory in secondArg and the shared holder in thirdArg, so all instances
     * that share one holder replace each other's sessions.
     */
    constructor(sessionFactory: (CoroutineScope) -> Any?, sessions: AtomicReference<ActiveSession?>, block: suspend (Any?) -> Any?) {
        this.kind = 3
        this.secondArg = sessionFactory
        this.thirdArg = sessions
        this.fourthArg = block
    }

    /**
     * The argument means something different for each kind: a FlowCollector for 0, a
     * CoroutineScope for 2, 3 and 10, a GestureScope for 6 and a SharingCommand for 12, and the
     * other kinds ignore it. Most branches return Unit, but kinds 3, 6, 8 and 11 return the result
     * of their inner work.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> {
                coroutineScope(
                    TaskScopeLambda(
                        secondArg as WorkDatabase_Impl,
                        argument as FlowCollector<Any?>,
                        thirdArg as Array<String>,
                        fourthArg as ResultCallable,
                        null,
                        0
                    )
                )
                Unit
            }
            1 -> {
                (thirdArg as Mutex).withLock {
                    // The lock is held for the whole nested scope, so invocations that share this
                    // mutex run one after another, and the block's result is dropped.
                    coroutineScope(g0_2(fourthArg as (suspend (Any?) -> Any?), null, 0))
                }
                Unit
            }
            2 -> {
                // Main.immediate skips the redispatch when the caller is already on the main
                // thread, and the caller's own scope is passed on to the inner lambda.
                withContext(
                    Dispatchers.Main.immediate,
                    LifecycleScopeLambda(
                        secondArg as Lifecycle,
                        thirdArg as Lifecycle.State,
                        argument as CoroutineScope,
                        fourthArg as (suspend CoroutineScope.() -> Unit),
                        null
                    )
                )
                Unit
            }
            3 -> {
                val scope = argument as CoroutineScope
                val sessions = thirdArg as AtomicReference<ActiveSession?>
                // The session is tied to the calling coroutine's job, so a later session can
                // cancel this one through that job.
                val session = ActiveSession(scope.coroutineContext.job, (secondArg as (CoroutineScope) -> Any?)(scope))
                // A new session cancels the one before it
                sessions.getAndSet(session)?.job?.cancelAndJoin()
                // cancelAndJoin waits until the previous job has completed, so the previous
                // session has ended before this block starts, and the branch returns the block's
                // result.
                try {
                    (fourthArg as (suspend (Any?) -> Any?))(session.value)
                } finally {
                    // Clears the holder only while it still points at this session
                    while (!sessions.compareAndSet(session, null) && sessions.get() === session) {
                    }
                }
            }
            4 -> {
                val viewModel = firstArg as ChoiceViewModel
                try {
                    // The list in fourthArg is saved on the IO dispatcher, and the JSON response
                    // replaces the current choices.
                    val response = withContext(Dispatchers.IO, SaveChoicesLambda(fourthArg as List<*>, null, 0)) as JSONObject
                    viewModel.choices.value = ChoiceParser.parse(response)
                    (secondArg as (() -> Unit)?)?.invoke()
                    ChoiceViewModel.onSaved(viewModel)
                    viewModel.finishSync(false)
                } catch (e: Exception) {
                    // Any exception ends up here, including one thrown by the success callback or
                    // by finishSync, and the error callback receives the exception message or, if
                    // that is null, a fixed fallback text.
                    viewModel.errorMessage.value = e.message ?: ""
                    (thirdArg as ((String) -> Unit)?)?.invoke(e.message ?: "Impossible d\u2019enregistrer ce choix. R\u00e9essayez.")
                }
                Unit
            }
            5 -> {
                val viewModel = secondArg as ChoiceViewModel
                val choices = viewModel.choices
                val dataVersion = viewModel.dataVersion
                val loading = viewModel.loading
                try {
                    try {
                        // The string in fourthArg drives the request on the IO dispatcher, and
                        // optLong yields 0 when the response has no localDataVersion.
                        val response = withContext(Dispatchers.IO, IoTaskLambda(fourthArg as String, null, 2)) as JSONObject
                        dataVersion.value = response.optLong("localDataVersion")
                        choices.value = ChoiceParser.parse(response)
                        (thirdArg as ChoicesListener).onLoaded()
                        // Only the successful path notifies the listener and calls finishSync, so
                        // the fallback path below does neither.
                        viewModel.finishSync(true)
                    } catch (e: Exception) {
                        // Fallback load after a failed request; the error message is kept
                        val response = withContext(Dispatchers.IO, FetchLambda(2, null, 2)) as JSONObject
                        dataVersion.value = response.optLong("localDataVersion")
                        choices.value = ChoiceParser.parse(response)
                        viewModel.errorMessage.value = e.message ?: ""
                    }
                } finally {
                    // The loading flag is cleared even when the fallback load also throws.
                    loading.value = false
                }
                Unit
            }
            6 -> {
                // Returns whatever the nested drag scope returns.
                coroutineScope(
                    TaskScopeLambda(
                        argument as GestureScope,
                        secondArg as (Any?) -> Any?,
                        thirdArg as DragState,
                        fourthArg as DragHandler,
                        null,
                        3
                    )
                )
            }
            7 -> {
                val rect = thirdArg as Rect
                // The rectangle's edges are passed in left, top, right, bottom order, and the
                // captured bounds are converted back to a Rect before they are handed to the
                // consumer.
                val captured = ScrollCaptureHandler.capture(
                    firstArg as ScrollCaptureHandler,
                    secondArg as ScrollCaptureSession,
                    IntBounds(rect.left, rect.top, rect.right, rect.bottom)
                )
                (fourthArg as Consumer<Rect>).accept(RectConversions.toRect(captured))
                Unit
            }
            8 -> {
                val holder = thirdArg as TextClassifierHolder
                // The holder's lock makes concurrent callers either reuse one cached classifier or
                // wait for one lookup, and a destroyed classifier counts as missing.
                val classifier = holder.lock.withLock {
                    val current = holder.classifier
                    if (current != null && !current.isDestroyed) {
                        current
                    } else {
                        // The lookup gets 300 ms and yields null on timeout, so the block below
                        // can receive a null classifier.
                        withTimeoutOrNull(300L, IoTaskLambda(holder, null, 4)) as TextClassifier?
                    }
                }
                // The block gets 200 ms, and on timeout this branch returns null instead of the
                // block's result.
                withTimeoutOrNull(200L, g0_2(classifier, fourthArg as (suspend (Any?) -> Any?), null))
            }
            9 -> {
                val animated = secondArg as AnimatedValue
                // The target value is compared with equals, so a request for the value already
                // targeted returns without animating or notifying.
                if (firstArg == animated.targetState.value) {
                    return Unit
                }
                // The motion spec is read when the call is made, and the listener is read only
                // after animateTo returns, so it sees whichever listener is current at that point.
                animated.animateTo(firstArg, (thirdArg as ObservedState<MotionSpec>).value)
                (fourthArg as ObservedState<((Any?) -> Unit)?>).value?.invoke(animated.currentValue())
                Unit
            }
            10 -> {
                val node = secondArg as ScrollIntoViewNode
                val requests = node.requests
                val job = (argument as CoroutineScope).coroutineContext.job
                var cause: CancellationException? = null
                try {
                    // animating is set before scrolling starts and is reset in finally, so it is
                    // true only while scroll is running.
                    node.animating = true
                    node.scrollableState.scroll(
                        MutationPriority.Default,
                        TaskScopeLambda(thirdArg as ScrollCalculator, node, fourthArg as ScrollAnimator, job, null, 4)
                    )
                    // Waiting requests are resumed only when the scroll finishes normally.
                    requests.resumeAll()
                } catch (e: CancellationException) {
                    cause = e
                    throw e
                } finally {
                    node.animating = false
                    // After a cancellation the pending requests are cancelled with that same
                    // cause, and on any other outcome the cause passed here is null.
                    requests.cancelAll(cause)
                    node.scheduled = false
                }
                Unit
            }
            11 -> {
                val workerClassName = (secondArg as WorkDefinition).workerClassName
                val worker = firstArg as BackgroundWorker
                // A worker that returns null ForegroundInfo fails with an IllegalStateException
                // that names its worker class.
                val foregroundInfo = FutureAwaits.awaitFor(worker.foregroundInfoAsync(), worker) as ForegroundDetails?
                    ?: throw IllegalStateException("Worker was marked important ($workerClassName) but did not provide ForegroundInfo")
                WorkLog.get().debug(ForegroundLog.TAG, "Updating notification for $workerClassName")
                val updater = thirdArg as ForegroundUpdater
                val executor = updater.taskExecutor.backgroundExecutor as TaskExecutor
                val future = FutureBuilder.from(
                    ExecutorTask(executor, ForegroundStepLambda(updater, worker.params.id, foregroundInfo, fourthArg as Context, 7))
                )
                // A future that has already finished is read without suspending, and an
                // ExecutionException is unwrapped so the caller sees the original failure.
                if (future.isDone) {
                    try {
                        FutureValues.getUninterruptibly(future)
                    } catch (e: ExecutionException) {
                        throw e.cause!!
                    }
                } else {
                    // The listener runs on the calling thread when the future completes, and
                    // cancelling the coroutine cancels the future through the registered action.
                    suspendCancellableCoroutine<Any?> { continuation ->
                        future.addListener(ResumeOnDone(future, continuation, 0), CallerThreadExecutor.INSTANCE)
                        continuation.invokeOnCancellation(CancelFutureAction(8, future))
                    }
                }
            }
            12 -> {
                val shared = thirdArg as MutableStateFlow<Float>
                when (argument as SharingCommand) {
                    // START collects the upstream into the shared flow and suspends until the
                    // upstream completes or this collection is cancelled.
                    SharingCommand.START -> (secondArg as Flow<Float>).collect(shared)
                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                        val initialValue = fourthArg as Float
                        if ((initialValue as Any) === z_2.a_3) {
                            throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                        }
                        // STOP_AND_RESET_REPLAY_CACHE puts back the initial value, while any other
                        // command leaves the last value in place.
                        shared.value = initialValue
                    }
                    else -> {
                    }
                }
                Unit
            }
            else -> {
                val upstream = secondArg as Flow<Float>
                val shared = thirdArg as MutableStateFlow<Float>
                val started = firstArg as SharingStarted
                // Eagerly collects at once, whether or not anyone is subscribed.
                if (started === SharingStarted.Eagerly) {
                    upstream.collect(shared)
                    return Unit
                }
                if (started !== SharingStarted.Lazily) {
                    // Any other policy turns subscriber counts into commands, and collectLatest
                    // cancels the running command when a new one arrives, so a STOP ends the
                    // collection that START began.
                    val commands = shared.subscriptionCount.transformLatest(e0_2(started, null))
                    val initialValue = fourthArg as Float
                    FilteredFlow(commands, CommandFilterLambda(2, null, 1), 2)
                        .distinctUntilChanged()
                        .distinctUntilChanged()
                        .collectLatest { command -> TaskSuspendLambda(upstream, shared, initialValue, 12)(command) }
                    return Unit
                }
                // Lazy start waits for the first subscriber
                shared.subscriptionCount.first { it > 0 }
                upstream.collect(shared)
                Unit
            }
        }
    }
}
