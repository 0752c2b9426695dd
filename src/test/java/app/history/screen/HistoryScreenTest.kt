/*
 * Drives the History tab of the main activity against the SmsSites test sites. Opening a number
 * from the phones list must add it to history, and the clear-history and clear-app-data actions
 * must act only after their dialogs are confirmed. Every test first waits for the number to show
 * in the phones list.
 */
package app.history.screen

import android.app.ActivityManager
import android.content.Context
import com.lorlarix.phonesfree.ScreenInspector
import com.lorlarix.phonesfree.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import sites.SmsSites

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HistoryScreenTest {
    private lateinit var sites: SmsSites
    private lateinit var activity: MainActivity
    private val number = "2025550101"

    @Before
    fun start() {
        // The provider id is fixed to 1 before the sites and the activity start. stop clears it so
        // it does not carry into other tests.
        System.setProperty("remoteconfig.provider_id", "1")
        sites = SmsSites().start()
        sites.useForApp()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ScreenInspector.tap(activity, "OK")
        assertTrue(ScreenInspector.waitFor(activity, number))
    }

    @After
    fun stop() {
        sites.stop()
        System.clearProperty("remoteconfig.provider_id")
    }

    private fun texts() = ScreenInspector.texts(activity)

    /** Opens the number's details from the phones list, goes back and opens the History tab. */
    private fun openNumberThenHistory() {
        // The first wait makes sure the details appeared before back is pressed. The last wait
        // checks that the number is now listed under History.
        ScreenInspector.tap(activity, number)
        assertTrue(ScreenInspector.waitFor(activity, "G-482913"))
        ScreenInspector.back(activity)
        ScreenInspector.tap(activity, "History")
        assertTrue(ScreenInspector.waitFor(activity, number))
    }

    @Test
    fun numberOpenedFromPhonesListShowsInHistoryAndOpensItsDetails() {
        ScreenInspector.tap(activity, "History")
        // History starts empty, so its empty text shows until a number has been opened.
        assertTrue(ScreenInspector.waitFor(activity, "No history yet"))
        ScreenInspector.tap(activity, "Phones")
        openNumberThenHistory()
        assertFalse(texts().any { "No history yet" in it })
        ScreenInspector.tap(activity, number)
        assertTrue(ScreenInspector.waitFor(activity, "G-482913"))
    }

    @Test
    fun clearHistoryEmptiesItAfterItsDialogAndCancelKeepsIt() {
        openNumberThenHistory()
        ScreenInspector.tap(activity, "Clear history")
        assertTrue(texts().contains("Clear the history of opened numbers?"))
        // Cancel must leave the opened number listed. Only OK, on the second try, empties the
        // history.
        ScreenInspector.tap(activity, "Cancel")
        assertTrue(texts().any { number in it })
        ScreenInspector.tap(activity, "Clear history")
        ScreenInspector.tap(activity, "OK")
        assertTrue(ScreenInspector.waitFor(activity, "No history yet"))
        assertFalse(texts().any { number in it })
    }

    @Test
    fun clearAppDataAsksTheSystemAfterItsDialog() {
        openNumberThenHistory()
        val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        ScreenInspector.tap(activity, "Clear app data")
        assertTrue(texts().contains("Clear app data?"))
        // Robolectric's ActivityManager shadow records clearApplicationUserData, so this flag
        // shows whether the app asked the system. It must stay false until OK is tapped.
        assertFalse(shadowOf(manager).isApplicationUserDataCleared)
        ScreenInspector.tap(activity, "OK")
        assertTrue(shadowOf(manager).isApplicationUserDataCleared)
    }
}
