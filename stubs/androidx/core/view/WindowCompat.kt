/*
 * Stands in for androidx.core's WindowCompat.getInsetsController and WindowInsetsControllerCompat
 * (androidx.core is not served on Maven Central): the light status and navigation bar appearance
 * that the screen sets, through the platform's WindowInsetsController (API 30+) or the system UI
 * visibility flags before it.
 */
package androidx.core.view

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsetsController

object WindowCompat {
    @JvmStatic
    fun getInsetsController(window: Window, view: View) = WindowInsetsControllerCompat(window, view)
}

class WindowInsetsControllerCompat(private val window: Window, private val view: View) {
    var isAppearanceLightStatusBars: Boolean
        get() = light(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        set(value) = setLight(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, value)
    var isAppearanceLightNavigationBars: Boolean
        get() = light(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        set(value) = setLight(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, value)

    @Suppress("DEPRECATION")
    private fun light(appearance: Int, flag: Int): Boolean =
        if (Build.VERSION.SDK_INT >= 30) window.insetsController?.systemBarsAppearance?.and(appearance) == appearance
        else view.systemUiVisibility and flag == flag

    @Suppress("DEPRECATION")
    private fun setLight(appearance: Int, flag: Int, on: Boolean) {
        if (Build.VERSION.SDK_INT >= 30) window.insetsController?.setSystemBarsAppearance(if (on) appearance else 0, appearance)
        else view.systemUiVisibility = if (on) view.systemUiVisibility or flag else view.systemUiVisibility and flag.inv()
    }
}
