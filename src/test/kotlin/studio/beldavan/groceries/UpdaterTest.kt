/*
 * Tests the in-app updater against a local UpdateServer whose origin reaches the updater through
 * the camille.update.origin system property. When a newer release is published, starting any
 * activity raises a prompt, and accepting it opens UpdateActivity. That screen downloads the APK
 * into the cache, checks it and installs it through the updater's content provider. If installs
 * from unknown sources aren't allowed, it opens the matching settings screen first. A hash failure
 * can be retried, and a manual check reports up to date, newer or failure. The main looper is
 * idled repeatedly, since results are posted from background threads.
 */
package studio.beldavan.groceries

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import app.updater.UpdateChecker
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import studio.beldavan.updater.CamilleUpdater
import studio.beldavan.updater.UpdateActivity
import studio.beldavan.updater.UpdateProvider
import updateserver.UpdateServer
import java.io.File
import java.io.FileNotFoundException
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class UpdaterTest {
    @get:Rule val folder = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: UpdateServer
    /**
     * A fixed seed gives the same 300,000 bytes of APK content on every run.
     */
    private val apk = Random(6).nextBytes(300_000)
    private val appId = "studio.beldavan.groceries"

    @Before fun start() {
        // The checker is process-wide: a test run earlier in this JVM left it on its own application.
        if (UpdateChecker.instance?.application !== app) { UpdateChecker.instance = null; Robolectric.setupContentProvider(UpdateProvider::class.java) }
        server = UpdateServer(folder.root)
        System.setProperty("camille.update.origin", server.origin)
    }

    @After fun stop() { server.close(); System.clearProperty("camille.update.origin") }

    /**
     * Polls a condition, idling the main looper each round, and fails after 10 seconds.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Starts an activity of the app, accepts the prompt for 2.2.12 and opens the update screen. */
    private fun downloadFromPrompt(): UpdateActivity {
        // Starting a plain activity is enough to trigger the check and its prompt.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        val prompt = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Version 2.2.12", shadowOf(prompt).message)
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Builds the update screen from the intent the host started when the prompt was accepted.
        return Robolectric.buildActivity(UpdateActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    /**
     * Reaches the index-th child of the screen's layout. As used here, 1 is the status text, 2 the
     * progress bar, 3 the action button and 4 the button that finishes the screen.
     */
    private fun view(activity: Activity, index: Int) =
        ((activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(index)

    @Test fun newerReleaseIsDownloadedCheckedAndInstalledThroughTheProvider() {
        File(folder.root, "app.apk").writeBytes(apk)
        // Version code 67 makes 2.2.12 a newer release than the installed build.
        server.publish(appId, "2.2.12", 67, "app.apk")
        val update = downloadFromPrompt()
        val status = view(update, 1) as TextView
        val action = view(update, 3) as TextView
        waitFor { status.text == "Mise à jour prête à installer." }
        assertEquals(100, (view(update, 2) as ProgressBar).progress)
        assertArrayEquals(apk, File(app.cacheDir, "camille-updater/update.apk").readBytes())

        // Without permission to request installs, the action sends the user to the unknown-sources
        // settings for this package.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
        action.performClick()
        val settings = shadowOf(update).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.action)
        assertEquals("package:studio.beldavan.groceries", settings.dataString)
        assertEquals("Autorisez l’installation depuis cette source, puis appuyez sur Installer.", status.text)

        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        action.performClick()
        // With permission, the action starts the installer for a result, on the provider URI of
        // the cached file.
        val install = shadowOf(update).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.action)
        assertEquals("content://studio.beldavan.groceries.camille-updater/update.apk", install.dataString)
        assertArrayEquals(apk, app.contentResolver.openInputStream(install.data!!)!!.readBytes())
        // The provider serves only update.apk and only for reading: a read-write open and any
        // other name both fail.
        assertThrows(FileNotFoundException::class.java) { app.contentResolver.openFileDescriptor(install.data!!, "rw") }
        assertThrows(FileNotFoundException::class.java) {
            app.contentResolver.openInputStream(Uri.parse("content://studio.beldavan.groceries.camille-updater/other.apk"))
        }
    }

    @Test fun wrongHashFailsAndRetryDownloadsAfresh() {
        val served = File(folder.root, "bad.apk")
        val good = apk.reversedArray()
        served.writeBytes(good)
        server.publish(appId, "2.2.12", 67, served.name)
        // The release is published with the hash of the good bytes, then one byte is changed, so
        // the download fails its check.
        served.writeBytes(good.copyOf().also { it[0]++ })
        val update = downloadFromPrompt()
        val status = view(update, 1) as TextView
        val action = view(update, 3) as TextView
        waitFor { status.text == "Échec du téléchargement." }
        assertEquals("Réessayer", action.text)
        // A failed download leaves no cached APK behind.
        assertFalse(File(app.cacheDir, "camille-updater/update.apk").exists())

        // With the good bytes served again, Réessayer downloads from scratch and succeeds.
        served.writeBytes(good)
        action.performClick()
        waitFor { status.text == "Mise à jour prête à installer." }
        view(update, 4).performClick()
        assertTrue(update.isFinishing)
    }

    @Test fun checkReportsCurrentVersionLaterAndFailure() {
        File(folder.root, "app.apk").writeBytes(apk)
        // Publishing the installed version itself makes the check report that the app is up to
        // date.
        server.publish(appId, "2.2.11", 66, "app.apk")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CamilleUpdater.checkNow(host)
        assertEquals("Recherche de mise à jour…", ShadowToast.getTextOfLatestToast())
        // Also waits for the camille-update-check thread to end, so the next check doesn't overlap
        // this one.
        waitFor { ShadowToast.getTextOfLatestToast() == "Vous avez la dernière version." && Thread.getAllStackTraces().keys.none { it.name == "camille-update-check" } }
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        server.publish(appId, "2.2.12", 67, "app.apk")
        CamilleUpdater.checkNow(host)
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        val prompt = ShadowAlertDialog.getLatestAlertDialog()
        // Declining the prompt closes it and starts no activity.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(prompt.isShowing)
        assertNull(shadowOf(host).nextStartedActivity)

        // With the server closed, the check reports that updates can't be verified.
        server.close()
        CamilleUpdater.checkNow(host)
        waitFor { ShadowToast.getTextOfLatestToast() == "Impossible de vérifier les mises à jour." }
    }
}
