/*
 * Drives MainActivity's phone details screen under Robolectric against SmsSites. Each test starts
 * the sites before it runs, points the app at them with useForApp, and stops them afterwards.
 * Tests start the app, pass the first-start dialog and open a number from the list. They then
 * read, tap or pull the screen through ScreenInspector's waitFor, tap, texts, pull and settle.
 * Copy tests read the system clipboard, and the ad check polls the recorded FirebaseAnalytics
 * events.
 */
package phonedetails.screen

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorlarix.phonesfree.R
import com.lorlarix.phonesfree.ScreenInspector
import com.lorlarix.phonesfree.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import sites.SmsSites
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PhoneDetailsScreenTest {
    private val sites = SmsSites()
    private lateinit var activity: Activity
    /**
     * This is a getter because activity is only set once startApp has run.
     */
    private val copyHint get() = activity.getString(R.string.click_to_copy_phone)

    @Before
    fun startSites() = sites.start().useForApp()

    @After
    fun stopSites() = sites.stop()

    /** Starts the app, confirms the first-start dialog and waits for the phones tab to list the number. */
    private fun startApp() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ScreenInspector.waitFor(activity, activity.getString(R.string.first_start_alert_title))
        ScreenInspector.tap(activity, "OK")
        // The dump is the assertion message, so a failed wait reports ScreenInspector's dump of
        // the screen.
        assertTrue(ScreenInspector.dump(activity), ScreenInspector.waitFor(activity, "2025550101"))
    }

    /**
     * Taps the number's row, then waits for the copy hint, whose presence marks the details screen
     * as open.
     */
    private fun openDetails(number: String = "2025550101") {
        ScreenInspector.tap(activity, number)
        assertTrue(ScreenInspector.dump(activity), ScreenInspector.waitFor(activity, copyHint))
    }

    /**
     * If the clip or its text is missing, toString on null gives the string "null". The assertions
     * then fail with a text mismatch instead of a crash.
     */
    private fun clipboardText() =
        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text.toString()

    /** Touches the shown text on the last [word] itself, as the message text finds the code under the finger. */
    private fun tapWord(word: String) {
        // Takes the last node whose text holds the word, since earlier nodes on screen can contain
        // it too.
        val node = ScreenInspector.nodes(activity).last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { word in it.text } }
        val text = node.config[SemanticsProperties.Text].joinToString(" ") { it.text }
        // Fills the list by running the node's GetTextLayoutResult action; the first entry is the
        // layout of that node's text.
        val layouts = mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }
        // Aims at the centre of the word's second character in its last occurrence, shifted by the
        // node's window position. For "Order 99887766 paid, code 8877", lastIndexOf skips the 8877
        // inside 99887766 and lands on the final code.
        val at = node.positionInWindow + layouts.first().getBoundingBox(text.lastIndexOf(word) + 1).center
        val time = SystemClock.uptimeMillis()
        for ((i, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).withIndex()) {
            // Sends down, then up, 50 ms apart, with 50 ms of main looper time after each. Each
            // event is recycled once dispatched.
            MotionEvent.obtain(time, time + i * 50L, action, at.x, at.y, 0).also { activity.window.decorView.dispatchTouchEvent(it); it.recycle() }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        ScreenInspector.settle(activity)
    }

    @Test
    fun showsTheNumbersMessages() {
        startApp()
        openDetails()
        assertTrue(ScreenInspector.waitFor(activity, "G-482913 is your Google verification code"))
        val texts = ScreenInspector.texts(activity)
        // The details must show the number with its plus prefix, the sender, and a relative time
        // ending in "minutes ago".
        assertTrue(texts.toString(), "+12025550101" in texts && "Google" in texts && texts.any { it.endsWith("minutes ago") })
    }

    @Test
    fun tappingTheNumberOrACodeCopiesItThenTheInterstitialShows() {
        // The recorded events are read through the class, so they are cleared first and only this
        // test's events get counted.
        FirebaseAnalytics.events.clear()
        // This message holds 8877 both as a standalone word and inside 99887766, which tapWord
        // must tell apart.
        sites.addMessage("12025550104", "Shop", "Order 99887766 paid, code 8877")
        startApp()
        openDetails("2025550104")
        // 730114 comes from a message the sites already hold for this number; waiting for it
        // ensures the messages have loaded.
        ScreenInspector.waitFor(activity, "730114")
        tapWord("8877")
        // Only the tapped code is copied, not the whole message or the longer number that contains
        // it.
        assertEquals("8877", clipboardText())
        tapWord("730114")
        assertEquals("730114", clipboardText())
        assertTrue(ScreenInspector.waitFor(activity, activity.getString(R.string.copyed_to_clipboard_prefix, "730114")))
        // Tapping the number itself copies it with its plus prefix.
        ScreenInspector.tap(activity, "+12025550104")
        assertEquals("+12025550104", clipboardText())
        // The ad shows once the copy's snackbar has gone (about four seconds).
        val events = { synchronized(FirebaseAnalytics.events) { FirebaseAnalytics.events.map { it.first } } }
        // Sets an eight-second wall-clock deadline and settles the screen in single steps until
        // the show event appears.
        val end = System.currentTimeMillis() + 8000
        while ("SHOW_fullscreen_ad" !in events() && System.currentTimeMillis() < end) ScreenInspector.settle(activity, 1)
        // All four event names must appear: the number copy, the code copy, and the ad being shown
        // and then dismissed.
        assertTrue(events().toString(), events().containsAll(listOf("copy_phone_on_details", "copy_otp", "SHOW_fullscreen_ad", "DISMISS_fullscreen_ad")))
        // The bundle of the last copy_otp event carries the copied code under otp.
        assertEquals("730114", FirebaseAnalytics.events.last { it.first == "copy_otp" }.second?.getString("otp"))
    }

    @Test
    fun aMessageAddedOnTheSiteShowsAfterARefresh() {
        startApp()
        openDetails()
        // Added after the page was read, so the message must stay hidden until a pull fetches the
        // page again.
        sites.addMessage("12025550101", "Telegram", "Login code 77123")
        assertFalse(ScreenInspector.texts(activity).any { "77123" in it })
        ScreenInspector.pull(activity)
        assertTrue(ScreenInspector.dump(activity), ScreenInspector.waitFor(activity, "Login code 77123"))
    }

    @Test
    fun aFailingPageShowsTheErrorViewAndRetryLoadsIt() {
        startApp()
        // Keeps the port so the sites can come back on the same address the app already uses.
        val port = sites.address.substringAfterLast(':').toInt()
        // Stopped before the tap, so loading the details page fails.
        sites.stop()
        ScreenInspector.tap(activity, "2025550101")
        assertTrue(ScreenInspector.dump(activity), ScreenInspector.waitFor(activity, activity.getString(R.string.update_data_error)))
        sites.start(port)
        // Pulling after the restart reloads the page from the error view.
        ScreenInspector.pull(activity)
        assertTrue(ScreenInspector.dump(activity), ScreenInspector.waitFor(activity, "G-482913 is your Google verification code"))
    }

    @Test
    fun closeGoesBackToTheList() {
        startApp()
        openDetails()
        // Takes the close control to be the first node with the Button role.
        val close = ScreenInspector.nodes(activity).first { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
        // Runs the click action directly instead of sending a touch.
        close.config[SemanticsActions.OnClick].action!!()
        ScreenInspector.settle(activity)
        val texts = ScreenInspector.texts(activity)
        assertFalse(texts.toString(), copyHint in texts)
        assertTrue(texts.toString(), texts.any { "2025550101" in it })
    }
}
