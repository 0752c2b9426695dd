/*
 * Drives the app under Robolectric through a list of steps given on the command line. After each
 * step it prints the screen's semantics tree and saves a screenshot. A fixed start step always
 * runs first, and every step is followed by idle waits and one second of real time. SmsSites is
 * started and pointed at by the app before launch, and it is stopped in finally, so a failing step
 * still stops it.
 */
package com.lorlarix.phonesfree

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ActivityScenario
import com.lorlarix.phonesfree.ui.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import sites.SmsSites
import java.io.File

/**
 * The start command (see README): `mvn -q test -Dtest=LaunchApp [-Dsteps="tap:Countries;long:2025550101;pull;back"]`.
 * Starts the SMS sites' stand-in, points the app at it, opens MainActivity under Robolectric, prints what the
 * screen shows (texts, with what is clickable) and writes a screenshot after the start and after each step:
 * tap:TEXT, long:TEXT (long press), pull (pull to refresh), back. -Dremoteconfig.provider_id=2 picks source 2.
 * Surefire's default patterns don't match this class, so a plain `mvn test` skips it. It runs through the
 * Compose test rule, which keeps menus and other popups working under Robolectric.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Waits up to 20 seconds for any node whose text contains part, and throws a timeout if none
     * shows. When several nodes match, the last one in semantics order is used.
     */
    private fun shown(part: String): SemanticsNodeInteraction {
        rule.waitUntil(20000) { rule.onAllNodes(hasText(part, substring = true)).fetchSemanticsNodes().isNotEmpty() }
        return rule.onAllNodes(hasText(part, substring = true)).onLast()
    }

    @Test
    fun launch() {
        val sites = SmsSites().start()
        sites.useForApp()
        try {
            val scenario = ActivityScenario.launch(MainActivity::class.java)
            // An unset property gives an empty string, which splits into one blank piece that the
            // filter drops, so only the start step runs. Empty pieces such as those from ";;" are
            // dropped the same way.
            val steps = System.getProperty("steps").orEmpty().split(';').filter { it.isNotBlank() }
            (listOf("start") + steps).forEachIndexed { index, step ->
                when {
                    // The start step only gives the first screen two seconds of real time to
                    // appear.
                    step == "start" -> Thread.sleep(2000)
                    step.startsWith("tap:") -> shown(step.removePrefix("tap:")).performClick()
                    step.startsWith("long:") -> shown(step.removePrefix("long:")).performTouchInput { longClick() }
                    // Only the first root node is swiped, so other roots, such as open popups, get
                    // no swipe.
                    step == "pull" -> rule.onAllNodes(isRoot())[0].performTouchInput { swipeDown(startY = height / 4f) }
                    // Back runs on the activity's thread through its OnBackPressedDispatcher, so
                    // registered back callbacks handle it.
                    step == "back" -> scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                    else -> error("unknown step $step")
                }
                // The rule idles, then one second of real time passes for background work, then
                // the rule idles again so results posted by that work are composed before the
                // print.
                rule.waitForIdle()
                Thread.sleep(1000)
                rule.waitForIdle()
                println("=== after $step: what the screen shows ===")
                // The unmerged tree is described so that texts inside merged elements, such as a
                // button's label, still appear as separate nodes.
                print(ScreenInspector.describe(rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes()))
                scenario.onActivity {
                    // Files are named by step index, so step-0 is the start screen. A rerun
                    // overwrites files with the same index.
                    val png = ScreenInspector.screenshot(it, File("target/screenshots/step-$index.png"))
                    println("screenshot: ${png.absolutePath}")
                }
            }
        } finally {
            sites.stop()
        }
    }
}
