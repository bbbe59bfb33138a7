/*
 * Stand-in for androidx.core's WindowCompat.getInsetsController (served only from Google's
 * repository): the bar icon appearance flags of the window's insets controller.
 */
package androidx.core.view

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsetsController

object WindowCompat {
    @JvmStatic fun getInsetsController(window: Window, view: View) = WindowInsetsControllerCompat(window, view)
}

@Suppress("DEPRECATION")
class WindowInsetsControllerCompat(private val window: Window, private val view: View) {
    var isAppearanceLightStatusBars: Boolean
        get() = get(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        set(value) = set(value, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    var isAppearanceLightNavigationBars: Boolean
        get() = get(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        set(value) = set(value, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)

    private fun get(appearance: Int, flag: Int) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) window.insetsController!!.systemBarsAppearance and appearance != 0
        else view.systemUiVisibility and flag != 0

    /**
     * Below R this stub sets or clears the legacy flag at every API level, while the library
     * leaves light status bars alone below 23 and light navigation bars below 26 (its getter gives
     * false there).
     */
    private fun set(on: Boolean, appearance: Int, flag: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) window.insetsController!!.setSystemBarsAppearance(if (on) appearance else 0, appearance)
        else view.systemUiVisibility = if (on) view.systemUiVisibility or flag else view.systemUiVisibility and flag.inv()
    }
}
