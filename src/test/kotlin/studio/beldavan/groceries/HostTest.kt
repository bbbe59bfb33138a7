package studio.beldavan.groceries

import activity.BaseActivity
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.s0_2
import composeui.ComposeHostView
import kotlinx.coroutines.delay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

class HostTestActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val host = ComposeHostView(this)
        host.setContent {
            var taps by remember { mutableStateOf(0) }
            var status by remember { mutableStateOf("waiting") }
            LaunchedEffect(Unit) { delay(500); status = "loaded" }
            BackHandler(enabled = taps > 0) { taps = 0 }
            Column {
                Text(if (LocalContext.current === this@HostTestActivity) "context is the activity" else "other context")
                Text("lifecycle " + LocalLifecycleOwner.current.lifecycle.currentState)
                Text(status)
                Button(onClick = { taps++ }) { Text("taps $taps") }
                if (taps > 1) Text("tapped twice")
            }
        }
        s0_2.i(window.decorView, this)
        setContentView(host)
    }
}

@RunWith(RobolectricTestRunner::class)
class HostTest {
    @Test
    fun hostRunsComposeContentInTheActivity() {
        val screen = Screen.launch(HostTestActivity::class.java).waitFor("loaded")
        assertEquals(listOf("context is the activity", "lifecycle RESUMED", "loaded", "taps 0"), screen.texts())
        screen.click("taps 0")
        // A touch on the button reaches the scene like a tap.
        val view = screen.host
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 40f, 72f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 40f, 72f, 0))
        screen.idle()
        assertEquals(listOf("taps 2", "tapped twice"), screen.texts().drop(3))
        screen.back()
        assertEquals(listOf("taps 0"), screen.texts().drop(3))
        screen.back()
        assertTrue(screen.activity.isFinishing)
    }
}
