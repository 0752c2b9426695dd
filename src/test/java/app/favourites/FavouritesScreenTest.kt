/*
 * Drives the main activity's Favourites tab against the SmsSites test sites. The tests add, list
 * and remove favourite numbers through the screen, and check how a favourite of the other source
 * is shown. Each test builds a fresh activity.
 */
package app.favourites

import android.app.Activity
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.base.BaseApplication
import app.phones.PhoneItem
import app.phones.PhoneStatus
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorlarix.phonesfree.ScreenInspector
import com.lorlarix.phonesfree.ui.MainActivity
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import phones.domain.ToggleFavouriteTask
import sites.SmsSites

@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FavouritesScreenTest {
    /**
     * The sites start and become the app's target while the test instance is built, before any
     * activity exists. stop ends them.
     */
    private val sites = SmsSites().start().also { it.useForApp() }

    /** A popup (the row menu) polls its place on every frame; without this the frames never stop under Robolectric. */
    private val windowRecomposers = WindowRecomposerPolicy.getAndSetFactory { it.createLifecycleAwareWindowRecomposer(NoInfiniteAnimations) }

    /**
     * Suspends each infinite operation until its coroutine is cancelled, so block never runs.
     */
    private object NoInfiniteAnimations : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
    }

    @After
    fun stop() {
        // Puts back the factory that getAndSetFactory returned, so later tests get the recomposers
        // they had before.
        WindowRecomposerPolicy.setFactory(windowRecomposers)
        sites.stop()
    }

    /** Saves a number of the given site as a favourite through the app's own task, before the screen shows. */
    private fun favourite(number: String, site: String) = runBlocking {
        val model = (RuntimeEnvironment.getApplication() as BaseApplication).phonesModel
        // The page name keeps only the digits, so +1 2025550101 becomes 12025550101.
        val phone = PhoneItem("${sites.address}/$site/flags/us.png", number, "${sites.address}/$site/us/${number.filter(Char::isDigit)}.html",
            false, false, PhoneStatus.None, true)
        // Passing the runBlocking scope lets any work the task launches in it finish before
        // favourite returns.
        ToggleFavouriteTask(model, phone)(this)
    }

    private fun start(): Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
        ScreenInspector.settle(it)
        ScreenInspector.tap(it, "OK")
    }

    /** Taps the tab itself: a favourite's row in the phones tab is described as "Favourites icon" too. */
    private fun openFavourites(activity: Activity) {
        val tab = ScreenInspector.nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Favourites" } }
        // Walks up from the text node, starting with the node itself, and invokes the first
        // OnClick it finds. first throws if no ancestor has one.
        generateSequence(tab) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        ScreenInspector.settle(activity)
    }

    @Test
    fun aNumberAddedFromThePhonesTabShowsInFavourites() {
        val activity = start()
        assertTrue(ScreenInspector.waitFor(activity, "2025550101"))
        ScreenInspector.longPress(activity, "2025550101")
        ScreenInspector.tap(activity, "Add to favourites")
        // last picks the newest analytics event whose name ends in favourites, so it must be the
        // add event.
        assertEquals("add_to_favourites", FirebaseAnalytics.events.last { it.first.endsWith("favourites") }.first)
        openFavourites(activity)
        assertTrue(ScreenInspector.waitFor(activity, "2025550101"))
        assertFalse(ScreenInspector.texts(activity).any { "No favourites yet" in it })
    }

    @Test
    fun anEmptyListShowsTheEmptyText() {
        val activity = start()
        openFavourites(activity)
        assertTrue(ScreenInspector.waitFor(activity, "No favourites yet"))
    }

    @Test
    fun removingAsksFirstAndOnlyConfirmRemoves() {
        favourite("+1 2025550101", SmsSites.SITE_1)
        val activity = start()
        openFavourites(activity)
        assertTrue(ScreenInspector.waitFor(activity, "+1 2025550101"))

        ScreenInspector.longPress(activity, "+1 2025550101")
        ScreenInspector.tap(activity, "Remove from favourites")
        // The dialog names the number it would remove. Cancel closes the dialog and leaves the row
        // in place.
        assertTrue(ScreenInspector.texts(activity).contains("Remove +1 2025550101 from favourites?"))
        ScreenInspector.tap(activity, "Cancel")
        assertFalse(ScreenInspector.texts(activity).any { "from favourites?" in it })
        assertTrue(ScreenInspector.texts(activity).contains("+1 2025550101"))

        ScreenInspector.longPress(activity, "+1 2025550101")
        ScreenInspector.tap(activity, "Remove from favourites")
        // On the second try Confirm removes the number, and the list falls back to its empty text.
        ScreenInspector.tap(activity, "Confirm")
        assertTrue(ScreenInspector.waitFor(activity, "No favourites yet"))
        assertFalse(ScreenInspector.texts(activity).contains("+1 2025550101"))
    }

    @Test
    fun aFavouriteOfTheOtherSourceIsDimmedAndCannotBeUsed() {
        favourite("+1 2025550101", SmsSites.SITE_1)
        favourite("+44 7700900123", SmsSites.SITE_2)
        val activity = start()
        openFavourites(activity)
        assertTrue(ScreenInspector.waitFor(activity, "+44 7700900123"))
        // A row counts as disabled when its text node or any ancestor carries Disabled, since the
        // flag may sit on the row rather than on the text.
        fun disabled(number: String) = ScreenInspector.nodes(activity).first { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == number }
        }.let { n -> generateSequence(n) { it.parent }.any { SemanticsProperties.Disabled in it.config } }
        assertEquals(false, disabled("+1 2025550101"))
        assertEquals(true, disabled("+44 7700900123"))
    }
}
