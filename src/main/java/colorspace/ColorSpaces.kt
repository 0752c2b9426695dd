/*
 * Gives the Compose colour-space types local names and builds an RGB space from its parts,
 * choosing between Rgb's parametric and function-based constructors.
 */
package colorspace

import androidx.compose.ui.graphics.colorspace.Rgb

typealias ColorSpaceSpec = androidx.compose.ui.graphics.colorspace.ColorSpace
typealias ColorSpaces = androidx.compose.ui.graphics.colorspace.ColorSpaces
typealias RgbColorSpace = Rgb
typealias TransferFunctionParams = androidx.compose.ui.graphics.colorspace.TransferParameters
typealias WhitePoint = androidx.compose.ui.graphics.colorspace.WhitePoint

/** A transfer function (OETF or EOTF) of one colour component. */
fun interface DoubleTransform {
    fun transform(value: Double): Double
}

/**
 * An RGB space from its parts: parametric when transfer parameters are given, else from the two
 * functions and the component range. The RGB to XYZ matrix follows from primaries and white point.
 */
@Suppress("UNUSED_PARAMETER")
fun RgbColorSpace(
    name: String, primaries: FloatArray, whitePoint: WhitePoint, transform: FloatArray,
    oetf: DoubleTransform, eotf: DoubleTransform, min: Float, max: Float,
    transferParameters: TransferFunctionParams?, id: Int
): Rgb = if (transferParameters != null) {
    // The parametric constructor derives both transfer functions from the parameters.
    Rgb(name, primaries, whitePoint, transferParameters)
} else {
    // Each DoubleTransform is wrapped as a Kotlin function for Rgb, and min and max bound every
    // component value.
    Rgb(name, primaries, whitePoint, { oetf.transform(it) }, { eotf.transform(it) }, min, max)
}
