package com.lorlarix.phonesfree.ui

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.lorlarix.phonesfree.R
import com.lorlarix.phonesfree.ScreenInspector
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
import sites.SmsSites

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainActivityTest {
    private val sites = SmsSites()
    private val dialogTitle get() = ApplicationProvider.getApplicationContext<Context>().getString(R.string.first_start_alert_title)

    @Before
    fun startSites() = sites.start().useForApp()

    @After
    fun stopSites() = sites.stop()

    @Test
    fun startsOnTheFourTabsWithTheSourcesPhones() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(ScreenInspector.dump(activity), ScreenInspector.waitFor(activity, "2025550101"))
        val texts = ScreenInspector.texts(activity)
        assertEquals(listOf("Phones", "Countries", "Favourites", "History"), texts.filter { it in setOf("Phones", "Countries", "Favourites", "History") })
    }

    @Test
    fun firstStartDialogShowsUntilItsOkIsPressed() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(ScreenInspector.waitFor(first.get(), dialogTitle))
        ScreenInspector.tap(first.get(), "OK")
        assertFalse(dialogTitle in ScreenInspector.texts(first.get()))
        first.pause().stop().destroy()

        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ScreenInspector.waitFor(again, "2025550101")
        assertFalse(dialogTitle in ScreenInspector.texts(again))
    }
}
