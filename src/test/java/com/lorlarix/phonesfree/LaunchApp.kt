package com.lorlarix.phonesfree

import com.lorlarix.phonesfree.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
 * Surefire's default patterns don't match this class, so a plain `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    @Test
    fun launch() {
        val sites = SmsSites().start()
        sites.useForApp()
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val steps = System.getProperty("steps").orEmpty().split(';').filter { it.isNotBlank() }
            (listOf("start") + steps).forEachIndexed { index, step ->
                when {
                    step == "start" -> ScreenInspector.settle(activity)
                    step.startsWith("tap:") -> ScreenInspector.tap(activity, step.removePrefix("tap:"))
                    step.startsWith("long:") -> ScreenInspector.longPress(activity, step.removePrefix("long:"))
                    step == "pull" -> ScreenInspector.pull(activity)
                    step == "back" -> ScreenInspector.back(activity)
                    else -> error("unknown step $step")
                }
                println("=== after $step: what the screen shows ===")
                print(ScreenInspector.dump(activity))
                val png = ScreenInspector.screenshot(activity, File("target/screenshots/step-$index.png"))
                println("screenshot: ${png.absolutePath}")
            }
        } finally {
            sites.stop()
        }
    }
}
