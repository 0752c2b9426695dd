/*
 * Checks when DrawableBitmaps.toBitmap hands back a BitmapDrawable's own bitmap, and how it sizes
 * and restores a drawable it has to draw. The fourth argument is a Coil Scale passed as its
 * ordinal.
 */
package app.bitmap

import android.app.Application
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import coil.size.Scale
import coil.size.Size
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DrawableBitmapsTest {
    private val bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
    private val drawable = BitmapDrawable(Resources.getSystem(), bitmap)

    @Test
    fun returnsTheDrawablesOwnBitmapWhenConfigAndSizeFit() {
        assertSame(bitmap, DrawableBitmaps.toBitmap(drawable, null, Size(10, 10), Scale.FIT.ordinal, false))
        assertSame(bitmap, DrawableBitmaps.toBitmap(drawable, Bitmap.Config.ARGB_8888, Size.ORIGINAL, Scale.FILL.ordinal, false))
        // With the final flag true, the 10 x 10 bitmap comes back as is, even for a 40 x 40
        // target.
        assertSame(bitmap, DrawableBitmaps.toBitmap(drawable, null, Size(40, 40), Scale.FIT.ordinal, true))
    }

    @Test
    fun drawsAtTheScaledSizeAndPutsTheBoundsBack() {
        // FILL scales by the larger ratio: max(30/10, 20/10) = 3, so the 10 x 10 source becomes 30
        // x 30 and overflows the height of 20.
        val larger = DrawableBitmaps.toBitmap(drawable, null, Size(30, 20), Scale.FILL.ordinal, false)
        assertNotSame(bitmap, larger)
        assertEquals(30, larger.width)
        assertEquals(30, larger.height)

        // No intrinsic size: drawn as 512 x 512 fitted into 20 x 10.
        val color = ColorDrawable(Color.RED).apply { setBounds(1, 2, 3, 4) }
        val out = DrawableBitmaps.toBitmap(color, Bitmap.Config.RGB_565, Size(20, 10), Scale.FIT.ordinal, false)
        assertEquals(listOf(10, 10, Bitmap.Config.RGB_565), listOf(out.width, out.height, out.config))
        // The bounds 1, 2, 3, 4 set before the call must still be there afterwards, so any change
        // made for drawing has to be undone.
        assertEquals(Rect(1, 2, 3, 4), color.bounds)
    }
}
