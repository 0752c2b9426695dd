/*
 * Maps an ordinal to Coil's Scale and delegates to DecodeUtils; an ordinal outside Scale.entries
 * throws IndexOutOfBoundsException.
 */
package app.scaling

import coil.decode.DecodeUtils
import coil.size.Scale

/** How much a source must be scaled to fit (scale = Scale.FIT.ordinal) or fill (Scale.FILL.ordinal) a destination. */
object SizeScaler {
    fun computeScale(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Int): Double =
        DecodeUtils.computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, Scale.entries[scale])
}
