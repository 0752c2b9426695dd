/*
 * Lays out three full-size boxes with LazyItemsMeasurePolicy and checks where each child ends up
 * in the root. The policy's lambda gives one Rect, or null, for each child in order.
 */
package app.lazy.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LazyItemsMeasurePolicyTest {
    @get:Rule val rule = createComposeRule()

    @Test fun placesEachChildAtItsRect() {
        // The list is indexed like the children: the first and third children get rects, and the
        // second gets null.
        val policy = LazyItemsMeasurePolicy { listOf(Rect(10.5f, 20f, 30.2f, 40f), null, Rect(50f, 60f, 70f, 85f)) }
        rule.setContent {
            Layout({
                Box(Modifier.testTag("first").fillMaxSize())
                Box(Modifier.testTag("unplaced").fillMaxSize())
                Box(Modifier.testTag("third").fillMaxSize())
            }, measurePolicy = policy)
        }
        val first = rule.onNodeWithTag("first").fetchSemanticsNode().boundsInRoot
        // Fractional edges come out as whole pixels. The left edge 10.5 becomes 11 and the right
        // edge 30.2 becomes 30, so the placed width is 19 rather than 19.7.
        assertEquals(Rect(11f, 20f, 30f, 40f), first)
        val third = rule.onNodeWithTag("third").fetchSemanticsNode().boundsInRoot
        assertEquals(Rect(50f, 60f, 70f, 85f), third)
        // A null rect leaves its child unplaced, so the child is not displayed at all, even though
        // it was composed.
        rule.onNodeWithTag("unplaced").assertIsNotDisplayed()
    }
}
