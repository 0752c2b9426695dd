package phoneslist.actions

import android.app.Activity
import android.content.ClipboardManager
import com.lorlarix.phonesfree.ScreenInspector
import com.lorlarix.phonesfree.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    private fun clipboard(activity: Activity) =
        activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun phonesTabShowsTheSitesNumbers() {
        val activity = start()
        assertTrue(ScreenInspector.waitFor(activity, "+1 2025550101"))
        val texts = ScreenInspector.texts(activity)
        assertTrue(texts.contains("Available phones"))
        assertTrue(texts.containsAll(listOf("+1 2025550102", "+44 7700900123", "+49 15510012345")))
    }

    @Test
    fun rowMenuCopiesBothWaysAndTogglesTheStatus() {
        val activity = start()
        assertTrue(ScreenInspector.waitFor(activity, "+44 7700900123"))

        ScreenInspector.longPress(activity, "+44 7700900123")
        ScreenInspector.tap(activity, "Copy with country code")
        assertEquals("+447700900123", clipboard(activity))
        assertTrue(ScreenInspector.waitFor(activity, "Copied to clipboard: +447700900123"))

        ScreenInspector.longPress(activity, "+44 7700900123")
        ScreenInspector.tap(activity, "Copy without country code")
        assertEquals("7700900123", clipboard(activity))
        assertTrue(ScreenInspector.waitFor(activity, "Copied to clipboard: 7700900123"))

        ScreenInspector.longPress(activity, "+44 7700900123")
        ScreenInspector.tap(activity, "Mark as used")
        assertTrue(ScreenInspector.waitFor(activity, "Used"))
        // Choosing the stored status again clears it: the badge goes.
        ScreenInspector.longPress(activity, "+44 7700900123")
        ScreenInspector.tap(activity, "Mark as not used")
        ScreenInspector.settle(activity)
        assertFalse(ScreenInspector.texts(activity).contains("Used"))

        ScreenInspector.longPress(activity, "+44 7700900123")
        ScreenInspector.tap(activity, "Mark as not working")
        assertTrue(ScreenInspector.waitFor(activity, "Not working"))
    }

    @Test
    fun failingLoadShowsTheErrorRow() {
        sites.stop()
        val activity = start()
        assertTrue(ScreenInspector.waitFor(activity, "Unknown error:"))
    }
}
