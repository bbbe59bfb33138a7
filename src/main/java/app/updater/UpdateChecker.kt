/*
 * Process-wide update check, created by UpdateProvider at app start. The first activity of the app
 * to start reads the release feed <origin>/updates/<app id>.json off the main thread; when it offers
 * a code above the installed one, that activity asks whether to download it, and "Télécharger"
 * opens UpdateActivity for the release. CamilleUpdater.checkNow runs the same check on demand and
 * also reports checking, up to date and failure. The origin is the system property
 * camille.update.origin, BuildConfig.ORIGIN by default.
 */
package app.updater

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import org.json.JSONObject
import studio.beldavan.groceries.BuildConfig
import studio.beldavan.updater.R
import studio.beldavan.updater.Release
import studio.beldavan.updater.UpdateActivity
import java.net.URL
import kotlin.concurrent.thread

class UpdateChecker(val application: Application) : Application.ActivityLifecycleCallbacks {
    private var started = false

    override fun onActivityStarted(activity: Activity) {
        if (!started) { started = true; check(activity, false) }
    }

    fun check(activity: Activity, manual: Boolean) {
        val main = Handler(Looper.getMainLooper())
        thread(name = "camille-update-check") {
            val release = try { fetch() } catch (e: Exception) { null }
            main.post { show(activity, release, manual) }
        }
    }

    private fun fetch(): Release {
        val origin = System.getProperty("camille.update.origin", BuildConfig.ORIGIN)
        val json = JSONObject(URL("$origin/updates/${application.getString(R.string.camille_update_app_id)}.json").readText())
        return Release(json.getString("version"), json.getLong("code"), json.getString("url"), json.getString("sha256"), json.getLong("size"))
    }

    private fun show(activity: Activity, release: Release?, manual: Boolean) {
        if (activity.isFinishing || activity.isDestroyed) return
        when {
            release == null -> if (manual) Toast.makeText(activity, R.string.camille_update_check_failed, Toast.LENGTH_LONG).show()
            release.code <= BuildConfig.VERSION_CODE -> if (manual) Toast.makeText(activity, R.string.camille_update_current, Toast.LENGTH_SHORT).show()
            else -> AlertDialog.Builder(activity)
                .setTitle(R.string.camille_update_available)
                .setMessage(activity.getString(R.string.camille_update_edition, release.version))
                .setPositiveButton(R.string.camille_update_download) { _, _ ->
                    activity.startActivity(Intent(activity, UpdateActivity::class.java)
                        .putExtra("locale", activity.resources.configuration.locales[0].toLanguageTag())
                        .putExtra("version", release.version).putExtra("code", release.code).putExtra("url", release.url)
                        .putExtra("sha256", release.sha256).putExtra("size", release.size))
                }
                .setNegativeButton(R.string.camille_update_later, null)
                .show()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @JvmField var instance: UpdateChecker? = null
    }
}
