/*
 * Checks that the installed-version string resource formats its name and number arguments into the
 * French text.
 */
package studio.beldavan.groceries

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun frenchStringsComeFromTheAppResources() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("Version installée : 2.2.11 (66)", context.getString(R.string.app_installed_version, "2.2.11", 66))
    }
}
