/*
 * Exercises the long-press menu on a phone row: copying the number with and without its country
 * code, and setting its status. The sites start when the test instance is built and stop after
 * each test. The activity is launched through ActivityScenario so the empty Compose rule can find
 * its content and drive the popup under its clock. Each menu choice long-clicks the row, clicks
 * the item and waits for idle before the clipboard or the badge is checked.
 */
package phoneslist.actions

import android.content.ClipboardManager
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lorlarix.phonesfree.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import sites.SmsSites

/** The row menu runs in a popup, which needs the Compose test rule's clock under Robolectric. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PhoneRowMenuTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * Started in the initializer, so the app is pointed at the sites before any activity launches.
     */
    private val sites = SmsSites().start().also { it.useForApp() }

    @After
    fun stopSites() = sites.stop()

    /**
     * Polls the semantics tree for up to 20 seconds until a node with the text appears.
     */
    private fun waitFor(text: String) = rule.waitUntil(20000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun choose(item: String) {
        rule.onNodeWithText("+44 7700900123").performTouchInput { longClick() }
        rule.onNodeWithText(item).performClick()
        rule.waitForIdle()
    }

    /**
     * Both !! operators fail at once if the clipboard service or its primary clip is missing.
     */
    private fun clipboard() = ApplicationProvider.getApplicationContext<android.content.Context>()
        .getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun copiesBothWaysAndTogglesTheStatus() {
        ActivityScenario.launch(MainActivity::class.java)
        // Dismisses the first-start dialog before the row is used.
        rule.onNodeWithText("OK").performClick()
        waitFor("+44 7700900123")

        choose("Copy with country code")
        // The row shows "+44 7700900123"; copying with the country code drops the space.
        assertEquals("+447700900123", clipboard())
        waitFor("Copied to clipboard: +447700900123")

        choose("Copy without country code")
        // Without the country code, only the local digits remain.
        assertEquals("7700900123", clipboard())
        waitFor("Copied to clipboard: 7700900123")

        choose("Mark as used")
        waitFor("Used")
        // Choosing the stored status again clears it: the badge goes.
        choose("Mark as not used")
        // Waits up to the same 20 seconds for every "Used" text to vanish.
        rule.waitUntil(20000) { rule.onAllNodes(hasText("Used")).fetchSemanticsNodes().isEmpty() }

        choose("Mark as not working")
        waitFor("Not working")
    }
}
