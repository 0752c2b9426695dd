/*
 * Launches MainActivity under Robolectric, with SmsSites serving the app, and checks the first
 * screen. It checks that each of the four tab labels appears once once phones have loaded, and
 * that the first-start dialog shows on the first launch. After the dialog's OK is pressed, a
 * second launch in the same test must not show it again, so the stored first-start state carries
 * over between launches.
 */
package com.lorlarix.phonesfree.ui

import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lorlarix.phonesfree.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import sites.SmsSites

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * JUnit builds a new instance for every test, so each test gets its own started SmsSites,
     * which is stopped in stopSites.
     */
    private val sites = SmsSites().start().also { it.useForApp() }
    private val dialogTitle = ApplicationProvider.getApplicationContext<Context>().getString(R.string.first_start_alert_title)

    @After
    fun stopSites() = sites.stop()

    /**
     * Counts merged-tree nodes whose text contains text, so a value shown inside a longer string
     * still counts.
     */
    private fun count(text: String) = rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size

    @Test
    fun startsOnTheFourTabsWithTheSourcesPhones() {
        ActivityScenario.launch(MainActivity::class.java)
        // Waiting for the first source phone means the list has loaded before the tabs are
        // counted.
        rule.waitUntil(20000) { count("2025550101") > 0 }
        for (tab in listOf("Phones", "Countries", "Favourites", "History"))
            // Each tab label is matched exactly and must appear on exactly one node. The tab name
            // is the assert's message.
            assertEquals(tab, 1, rule.onAllNodes(hasText(tab)).fetchSemanticsNodes().size)
    }

    @Test
    fun firstStartDialogShowsUntilItsOkIsPressed() {
        // use closes the first scenario before the second launch, so the second launch starts a
        // fresh activity.
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitUntil(20000) { count(dialogTitle) > 0 }
            rule.onNodeWithText("OK").performClick()
            rule.waitUntil(20000) { count(dialogTitle) == 0 }
        }
        ActivityScenario.launch(MainActivity::class.java)
        rule.waitUntil(20000) { count("2025550101") > 0 }
        assertTrue(count(dialogTitle) == 0)
    }
}
