/*
 * Bridges the app's color-space types and Android's ColorSpace. Adapters wrap transfer functions
 * as DoubleTransform or DoubleUnaryOperator. Extensions read an RgbColorSpace's white point,
 * primaries, range and EOTF in the shapes that Android's constructors take.
 */
package app.graphics.color

import android.graphics.ColorSpace
import colorspace.DoubleTransform
import colorspace.RgbColorSpace
import colorspace.WhitePoint
import java.util.function.DoubleUnaryOperator

typealias DrawCanvas = androidx.compose.ui.graphics.Canvas

/** The Android-backed canvas: Compose's nativeCanvas accepts only that one. */
typealias AndroidDrawCanvas = androidx.compose.ui.graphics.Canvas

/** The OETF of an Android RGB space, as DispatchAdapter kind 0 is its EOTF. */
class OetfAdapter(@JvmField val kind: Int, @JvmField val target: Any?) : DoubleTransform {
    /**
     * target is cast on every call, so a target that is not a ColorSpace.Rgb fails only when the
     * transform is first applied.
     */
    override fun transform(value: Double): Double = (target as ColorSpace.Rgb).oetf.applyAsDouble(value)
}

fun OetfOperator(oetf: (Double) -> Double) = DoubleUnaryOperator { oetf(it) }

fun EotfOperator(eotf: (Double) -> Double) = DoubleUnaryOperator { eotf(it) }

/** The white point as Android takes it: xy chromaticity. */
internal fun WhitePoint.toArray() = floatArrayOf(x, y)

internal val RgbColorSpace.primaries: FloatArray get() = getPrimaries()

/**
 * Only component 0 is read; the limits of the other components are not consulted.
 */
internal val RgbColorSpace.min: Double get() = getMinValue(0).toDouble()
internal val RgbColorSpace.max: Double get() = getMaxValue(0).toDouble()

/** The EOTF; within [min, max] it is the space's own function. */
internal val RgbColorSpace.eotfOrig: DoubleTransform get() = DoubleTransform { eotf(it) }
