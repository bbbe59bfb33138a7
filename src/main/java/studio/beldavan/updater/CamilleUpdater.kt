/*
 * The on-demand update check (Settings): says it is checking, then runs UpdateChecker's check on
 * the given activity, which reports up to date, failure, or asks to download a newer release.
 */
package studio.beldavan.updater

import android.app.Activity
import android.widget.Toast
import app.updater.UpdateChecker

object CamilleUpdater {
    @JvmStatic
    fun checkNow(activity: Activity) {
        val checker = UpdateChecker.instance
        if (checker == null) { Toast.makeText(activity, R.string.camille_update_check_failed, Toast.LENGTH_LONG).show(); return }
        Toast.makeText(activity, R.string.camille_update_checking, Toast.LENGTH_SHORT).show()
        checker.check(activity, true)
    }
}
