/*
 * Stand-in for Android Compose's ComposeView (androidx.compose.ui.platform): a ViewGroup that runs
 * its content in a Compose Multiplatform ImageComposeScene the size of the view, on
 * Dispatchers.Main. It provides LocalContext, LocalView, the lifecycle and view-model owners of the
 * view tree, an in-memory saveable-state registry (kept while the activity lives) and a
 * LocalUriHandler that opens links with an ACTION_VIEW intent. A state change posts a frame on the
 * main looper (16 ms, like Choreographer); touch and key events go to the scene. The Back key goes
 * first to the dialog, sheet or popup on top of the scene, as to a window of its own, and only when
 * none takes it to the activity. Runs and tests read the scene's semantics and save frames as PNG.
 */
@file:Suppress("INVISIBLE_REFERENCE") // Dialogs and popups read the scene's back dispatcher from an internal local.

package androidx.compose.ui.platform

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.backhandler.LocalCompatNavigationEventDispatcherOwner
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInternalNavigationEventDispatcherOwner
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.Density
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigationevent.NavigationEventDispatcher
import androidx.navigationevent.NavigationEventDispatcherOwner
import androidx.navigationevent.NavigationEventInput
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import org.jetbrains.skia.Image
import android.view.KeyEvent as AndroidKeyEvent

@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
class ComposeView(context: Context) : ViewGroup(context) {
    private var content: (@Composable () -> Unit)? = null
    private var registry = SaveableStateRegistry(null) { true }
    private val handler = Handler(Looper.getMainLooper())
    private val frameRunnable = Runnable { framePending = false; frame() }
    private val observers = ArrayList<androidx.compose.runtime.snapshots.ObserverHandle>()
    @Volatile private var rendering = false
    // A change made while a frame renders (from another thread too) asks for the next frame.
    @Volatile private var missed = false
    private val uriHandler = object : UriHandler {
        override fun openUri(uri: String) = context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }
    // Back for the dialogs, sheets and popups of the scene, which register with the view's own
    // dispatcher (a scene without one shares a single dispatcher with every other scene).
    private val back = object : NavigationEventInput() {
        var taken = false
        override fun onHasEnabledHandlersChanged(hasEnabledHandlers: Boolean) { taken = hasEnabledHandlers }
        fun press() = dispatchOnBackCompleted()
    }
    private val navigation = object : NavigationEventDispatcherOwner {
        override val navigationEventDispatcher = NavigationEventDispatcher().apply { addInput(back) }
    }

    /** The scene the content runs in, once the view has a size. */
    var scene: ImageComposeScene? = null
        private set

    /** A frame is posted and not drawn yet. */
    @Volatile var framePending = false
        private set

    init {
        isFocusable = true
        isFocusableInTouchMode = true
    }

    fun setParentCompositionContext(parent: CompositionContext?) {}

    fun setContent(content: @Composable () -> Unit) {
        this.content = content
        scene?.setContent { Provide(content) }
        scheduleFrame()
    }

    @Composable
    private fun Provide(content: @Composable () -> Unit) = CompositionLocalProvider(
        LocalContext provides context,
        LocalView provides this,
        LocalLifecycleOwner provides (findViewTreeLifecycleOwner() ?: context as LifecycleOwner),
        LocalViewModelStoreOwner provides (findViewTreeViewModelStoreOwner() ?: context as ViewModelStoreOwner),
        LocalSaveableStateRegistry provides registry,
        LocalUriHandler provides uriHandler,
        LocalCompatNavigationEventDispatcherOwner provides navigation,
        LocalInternalNavigationEventDispatcherOwner provides navigation,
    ) { content() }

    /** Applies pending state changes, draws the scene and returns the image. */
    fun frame(): Image? {
        val scene = scene ?: return null
        rendering = true
        missed = false
        val image = try {
            Snapshot.sendApplyNotifications()
            scene.render(SystemClock.uptimeMillis() * 1_000_000)
        } finally {
            rendering = false
        }
        if (missed || scene.hasInvalidations()) scheduleFrame()
        return image
    }

    private fun scheduleFrame() {
        missed = true
        if (rendering || framePending) return
        framePending = true
        handler.postDelayed(frameRunnable, 16)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}

    // A new size gets a new scene; rememberSaveable values carry over through the registry.
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        closeScene()
        if (w <= 0 || h <= 0) return
        val density = Density(resources.displayMetrics.density, resources.configuration.fontScale)
        scene = ImageComposeScene(w, h, density, Dispatchers.Main) { content?.let { Provide(it) } }
        scheduleFrame()
    }

    private fun closeScene() {
        val old = scene ?: return
        registry = SaveableStateRegistry(registry.performSave()) { true }
        old.close()
        scene = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observers += Snapshot.registerGlobalWriteObserver { scheduleFrame() }
        observers += Snapshot.registerApplyObserver { _, _ -> scheduleFrame() }
        requestFocus()
    }

    override fun onDetachedFromWindow() {
        observers.forEach { it.dispose() }
        observers.clear()
        handler.removeCallbacks(frameRunnable)
        framePending = false
        closeScene()
        super.onDetachedFromWindow()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val type = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> PointerEventType.Press
            MotionEvent.ACTION_MOVE -> PointerEventType.Move
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> PointerEventType.Release
            else -> return false
        }
        val scene = scene ?: return false
        scene.sendPointerEvent(type, Offset(event.x, event.y), timeMillis = event.eventTime, type = PointerType.Touch)
        scheduleFrame()
        return true
    }

    override fun dispatchKeyEvent(event: AndroidKeyEvent): Boolean {
        // A dialog, sheet or popup is a layer of the scene with semantics of its own: like a window
        // of its own, it keeps Back even when it does not close on it.
        if (event.keyCode == AndroidKeyEvent.KEYCODE_BACK && (back.taken || (scene?.semanticsOwners?.size ?: 0) > 1)) {
            if (event.action == AndroidKeyEvent.ACTION_UP) back.press().also { scheduleFrame() }
            return true
        }
        val type = if (event.action == AndroidKeyEvent.ACTION_DOWN) KeyEventType.KeyDown else KeyEventType.KeyUp
        val key = keys[event.keyCode] ?: Key.Unknown
        val sent = event.unicodeChar != 0 || key != Key.Unknown
        if (sent && scene?.sendKeyEvent(KeyEvent(key, type, event.unicodeChar, event.isCtrlPressed, event.isMetaPressed,
                event.isAltPressed, event.isShiftPressed, event)) == true) {
            scheduleFrame()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    private companion object {
        // Compose's global snapshot manager would send snapshot notifications from the AWT thread
        // while the scenes compose on the main looper, and lazy lists then missed changes; marked
        // started, it stays off, and frames send them on the main looper.
        init {
            (GlobalSnapshotManager::class.java.getDeclaredField("started").apply { isAccessible = true }.get(null) as AtomicInteger).set(1)
        }

        val keys = mapOf(
            AndroidKeyEvent.KEYCODE_ENTER to Key.Enter, AndroidKeyEvent.KEYCODE_DEL to Key.Backspace,
            AndroidKeyEvent.KEYCODE_FORWARD_DEL to Key.Delete, AndroidKeyEvent.KEYCODE_TAB to Key.Tab,
            AndroidKeyEvent.KEYCODE_ESCAPE to Key.Escape, AndroidKeyEvent.KEYCODE_DPAD_UP to Key.DirectionUp,
            AndroidKeyEvent.KEYCODE_DPAD_DOWN to Key.DirectionDown, AndroidKeyEvent.KEYCODE_DPAD_LEFT to Key.DirectionLeft,
            AndroidKeyEvent.KEYCODE_DPAD_RIGHT to Key.DirectionRight,
        )
    }
}
