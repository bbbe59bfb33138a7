package studio.beldavan.groceries

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/** Launches an activity whose content is a ComposeView and drives its scene by semantics. */
@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
class Screen(private val controller: ActivityController<out Activity>) : AutoCloseable {
    val activity: Activity get() = controller.get()
    val host get() = activity.findViewById<ViewGroup?>(android.R.id.content)!!.getChildAt(0) as ComposeView

    /** Runs what is due on the main looper, then frames until none is pending (at most [maxMs] of looper time). */
    fun idle(maxMs: Long = 2000): Screen {
        val looper = shadowOf(Looper.getMainLooper())
        var waited = 0L
        do {
            looper.idle()
            if (!host.framePending) break
            looper.idleFor(Duration.ofMillis(16))
            waited += 16
        } while (waited < maxMs)
        return this
    }

    /** Advances looper time by [ms] (delays, timers), then idles. */
    fun wait(ms: Long): Screen {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        return idle()
    }

    /** Idles until [text] is on screen, advancing looper time and letting background work run. */
    fun waitFor(text: String, timeoutMs: Long = 10_000): Screen {
        val end = System.currentTimeMillis() + timeoutMs
        while (text !in idle().texts()) {
            check(System.currentTimeMillis() < end) { "\"$text\" not shown; on screen: ${texts()}" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        return this
    }

    private fun roots() = host.scene!!.semanticsOwners.map { it.unmergedRootSemanticsNode }

    private fun SemanticsNode.all(): Sequence<SemanticsNode> = sequenceOf(this) + children.asSequence().flatMap { it.all() }

    private fun SemanticsNode.labels(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            config.getOrNull(SemanticsProperties.EditableText)?.text.let(::listOfNotNull) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Texts, editable texts and content descriptions on screen, in tree order. */
    fun texts(): List<String> = roots().flatMap { root -> root.all().flatMap { it.labels() }.toList() }

    private fun find(text: String, nth: Int = 0) = roots().flatMap { root -> root.all().filter { text in it.labels() }.toList() }
        .getOrNull(nth) ?: error("\"$text\" #$nth not on screen: ${texts()}")

    private fun SemanticsNode.upTo(has: (SemanticsNode) -> Boolean) =
        generateSequence(this) { it.parent }.firstOrNull(has) ?: error("no target above \"${labels()}\"")

    /** Clicks the nearest clickable node holding [text] (its [nth] occurrence in tree order). */
    fun click(text: String, nth: Int = 0): Screen {
        find(text, nth).upTo { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        return idle()
    }

    /** Sets the text of the field labelled (or showing) [label]. */
    fun type(label: String, text: String): Screen {
        find(label).upTo { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        return idle()
    }

    /** Presses Back as Android delivers it: the Back key, down then up, to the activity. */
    fun back(): Screen {
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) activity.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        return idle()
    }

    /** Destroys the activity, so its view model and scene stop before the next test. */
    override fun close() {
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Saves the current frame as a PNG. */
    fun png(file: File): Screen {
        file.parentFile?.mkdirs()
        file.writeBytes(host.frame()!!.encodeToData()!!.bytes)
        return this
    }

    companion object {
        /** Creates, starts and resumes [type] (laid out on the display), then idles. */
        fun <T : Activity> launch(type: Class<T>) = Screen(Robolectric.buildActivity(type).setup()).idle()
    }
}
