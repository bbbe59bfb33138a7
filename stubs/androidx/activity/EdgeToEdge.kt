/*
 * Stand-ins for androidx.activity's enableEdgeToEdge pieces: SystemBarStyle, DarkModeDetector
 * (SystemBarStyle.auto's night-mode test), ScrimColors (DefaultLightScrim/DefaultDarkScrim) and
 * EdgeToEdgeBase/Api28/29/30 (the per-API EdgeToEdge implementations: draw behind the bars, bar
 * colours from the scrims, bar icon appearance, display-cutout mode).
 */
package androidx.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat

class SystemBarStyle(val lightScrim: Int, val darkScrim: Int, val detectDarkMode: DarkModeDetector) {
    fun scrim(isDark: Boolean) = if (isDark) darkScrim else lightScrim
}

object DarkModeDetector {
    fun detect(resources: Resources): Boolean =
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

object ScrimColors {
    @JvmField val light = Color.argb(0xe6, 0xff, 0xff, 0xff)
    @JvmField val dark = Color.argb(0x80, 0x1b, 0x1b, 0x1b)
}

open class EdgeToEdgeBase {
    /**
     * The library's base setUp is empty; here the base itself does what the library's API 21 to 28
     * classes do.
     */
    @Suppress("DEPRECATION")
    open fun setUp(statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle, window: Window, view: View,
                   statusBarIsDark: Boolean, navigationBarIsDark: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) window.setDecorFitsSystemWindows(false)
        else view.systemUiVisibility = view.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = statusBarStyle.scrim(statusBarIsDark)
        window.navigationBarColor = navigationBarStyle.scrim(navigationBarIsDark)
        WindowCompat.getInsetsController(window, view).apply {
            isAppearanceLightStatusBars = !statusBarIsDark
            isAppearanceLightNavigationBars = !navigationBarIsDark
        }
    }

    open fun adjustLayoutInDisplayCutoutMode(window: Window) {}
}

open class EdgeToEdgeApi28 : EdgeToEdgeBase() {
    override fun adjustLayoutInDisplayCutoutMode(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}

// From 29 the system keeps the bars readable: both bars are transparent and the navigation bar
// gets the system's contrast scrim.
open class EdgeToEdgeApi29 : EdgeToEdgeApi28() {
    @Suppress("DEPRECATION")
    override fun setUp(statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle, window: Window, view: View,
                       statusBarIsDark: Boolean, navigationBarIsDark: Boolean) {
        super.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark)
        window.statusBarColor = Color.TRANSPARENT
        // This colour and the contrast enforcement below are fixed here whatever the styles; the
        // library keeps the navigation style's scrim and does not enforce contrast when that style
        // was made with light or dark.
        window.navigationBarColor = Color.TRANSPARENT
        window.isStatusBarContrastEnforced = false
        window.isNavigationBarContrastEnforced = true
    }
}

open class EdgeToEdgeApi30 : EdgeToEdgeApi29() {
    override fun adjustLayoutInDisplayCutoutMode(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}
