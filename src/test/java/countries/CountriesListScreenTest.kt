/*
 * Walks through the countries flow with ScreenInspector instead of the Compose rule. It dismisses
 * the first-start dialog, opens the Countries tab and picks Canada. It then checks that only that
 * country's numbers show, and goes back to the Phones tab.
 */
package countries

import com.lorlarix.phonesfree.ScreenInspector
import com.lorlarix.phonesfree.ui.MainActivity
import org.junit.After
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
class CountriesListScreenTest {
    private val sites = SmsSites().start().also { it.useForApp() }

    @After
    fun stopSites() = sites.stop()

    @Test
    fun tappingACountryOpensItsNumbers() {
        // setup takes the activity through create, start and resume, so it is on screen before
        // ScreenInspector reads it.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // OK shows up once the first-start dialog is open. Tapping it dismisses the dialog so the
        // tabs can be reached.
        assertTrue(ScreenInspector.waitFor(activity, "OK"))
        ScreenInspector.tap(activity, "OK")
        ScreenInspector.tap(activity, "Countries")
        assertTrue(ScreenInspector.waitFor(activity, "Canada"))

        ScreenInspector.tap(activity, "Canada")
        assertTrue(ScreenInspector.waitFor(activity, "Available phones of the country"))
        assertTrue(ScreenInspector.waitFor(activity, "+1 6135550142"))
        // texts gives whole node texts, so contains needs an exact match. The US phone must be
        // absent from the country's list.
        assertFalse(ScreenInspector.texts(activity).contains("+1 2025550101"))

        ScreenInspector.back(activity)
        ScreenInspector.tap(activity, "Phones")
        assertTrue(ScreenInspector.waitFor(activity, "+1 2025550101"))
    }
}
