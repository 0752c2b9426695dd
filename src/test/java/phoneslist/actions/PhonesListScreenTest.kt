/*
 * Checks MainActivity's phones tab against the sites. When the sites serve, the tab must list
 * their numbers with country codes; when they are stopped, it must show the error row. The sites
 * start with each test instance and stop after the test. start builds the activity, waits for the
 * first-start OK and taps it.
 */
package phoneslist.actions

import android.app.Activity
import com.lorlarix.phonesfree.ScreenInspector
import com.lorlarix.phonesfree.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import sites.SmsSites

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PhonesListScreenTest {
    private val sites = SmsSites().start().also { it.useForApp() }

    @After
    fun stopSites() = sites.stop()

    private fun start(): Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
        assertTrue(ScreenInspector.waitFor(it, "OK"))
        ScreenInspector.tap(it, "OK")
    }

    @Test
    fun phonesTabShowsTheSitesNumbers() {
        val activity = start()
        // Numbers are shown with a space after the country code.
        assertTrue(ScreenInspector.waitFor(activity, "+1 2025550101"))
        val texts = ScreenInspector.texts(activity)
        assertTrue(texts.contains("Available phones"))
        assertTrue(texts.containsAll(listOf("+1 2025550102", "+44 7700900123", "+49 15510012345")))
    }

    @Test
    fun failingLoadShowsTheErrorRow() {
        // Stopped before launch, so the first load fails.
        sites.stop()
        val activity = start()
        assertTrue(ScreenInspector.waitFor(activity, "Unknown error:"))
    }
}
