/*
 * Checks conversions between Compose and Android color spaces in both directions, and that
 * toAndroidCanvas exposes the Android canvas behind a Compose Canvas. Named spaces must map to the
 * shared platform instances, checked by identity. Custom RGB spaces must be rebuilt with the same
 * name and curves.
 */
package app.graphics.color

import android.app.Application
import android.graphics.Bitmap
import android.graphics.ColorSpace
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.colorspace.TransferParameters
import androidx.compose.ui.graphics.colorspace.WhitePoint
import java.util.function.DoubleUnaryOperator
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ColorSpaceMapperTest {
    private val primaries = floatArrayOf(0.64f, 0.33f, 0.30f, 0.60f, 0.15f, 0.06f)

    @Test
    fun namedSpacesMapBothWays() {
        assertSame(ColorSpace.get(ColorSpace.Named.DISPLAY_P3), toAndroidColorSpace(ColorSpaces.DisplayP3))
        // Oklab, which is not an RGB space, is expected to come back as sRGB rather than fail.
        assertSame(ColorSpace.get(ColorSpace.Named.SRGB), toAndroidColorSpace(ColorSpaces.Oklab))
        assertSame(ColorSpaces.AdobeRgb, fromAndroidColorSpace(ColorSpace.get(ColorSpace.Named.ADOBE_RGB)))
    }

    @Test
    fun customRgbSpacesAreRebuilt() {
        val params = TransferParameters(2.4, 1 / 1.055, 0.055 / 1.055, 1 / 12.92, 0.04045)
        val android = toAndroidColorSpace(Rgb("Custom", primaries, WhitePoint(0.3127f, 0.329f), params)) as ColorSpace.Rgb
        assertEquals("Custom", android.name)
        // Because it was built from transfer parameters, the Android space keeps them, so gamma
        // 2.4 can be read back as g.
        assertEquals(2.4, android.transferParameters!!.g, 0.0)
        assertArrayEquals(primaries, android.primaries, 1e-6f)

        val square = ColorSpace.Rgb(
            "Square", primaries, floatArrayOf(0.9505f, 1f, 1.089f),
            DoubleUnaryOperator { Math.sqrt(it) }, DoubleUnaryOperator { it * it }, 0f, 1f
        )
        // The space was given only functions, with no transfer parameters, so the rebuilt Compose
        // space must still call those functions.
        val compose = fromAndroidColorSpace(square) as Rgb
        assertEquals("Square", compose.name)
        assertEquals(0.25, compose.eotf(0.5), 1e-9)
        assertEquals(0.5, compose.oetf(0.25), 1e-9)
        assertEquals(0.3127f, compose.whitePoint.x, 1e-4f)
        assertEquals(0.3290f, compose.whitePoint.y, 1e-4f)
    }

    @Test
    fun toAndroidCanvasGivesTheBackingCanvas() {
        val native = toAndroidCanvas(Canvas(Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).asImageBitmap()))
        assertEquals(4, native.width)
        assertEquals(3, native.height)
    }
}
