/*
 * Bitmap decoding helpers: one detects the hardware config, checking API 26 first, and one turns a
 * size dimension into pixels for a scale mode.
 */
package app.bitmap

import android.graphics.Bitmap
import android.os.Build
import coil.size.Dimension
import coil.size.Scale

/** A hardware bitmap lives in graphics memory only, so a Canvas cannot draw into it. */
internal val Bitmap.Config.isHardware: Boolean
    get() = Build.VERSION.SDK_INT >= 26 && this == Bitmap.Config.HARDWARE

/** A side in pixels; an undefined side is unbounded when fitting and nothing when filling. */
internal fun Dimension.resolve(scale: Int): Int = when {
    this is Dimension.Pixels -> px
    // scale is compared with an enum ordinal, so any value other than Scale.FILL.ordinal is
    // treated as fit.
    scale == Scale.FILL.ordinal -> Int.MIN_VALUE
    else -> Int.MAX_VALUE
}
