/*
 * Converts color spaces in both directions between the app's ColorSpaceSpec model and
 * android.graphics.ColorSpace. Well-known spaces are matched against the ColorSpaces constants or
 * the platform's Named entries and mapped to their counterpart. Custom RGB spaces are rebuilt
 * field by field, either from parametric transfer parameters or from wrapped transfer functions.
 * Anything left unmatched falls back to sRGB. The two functions share no state and can be called
 * in any order.
 */
@file:JvmName("ColorSpaceMapper")

package app.graphics.color

import android.graphics.ColorSpace
import colorspace.ColorSpaceSpec
import colorspace.ColorSpaces
import colorspace.RgbColorSpace
import colorspace.TransferFunctionParams
import colorspace.WhitePoint
import compat.ColorSpaceHelper

/**
 * Each branch compares with ==, so a spec matches a named space only when equals says so. A
 * non-RGB spec that matches no constant becomes platform sRGB.
 */
fun toAndroidColorSpace(colorSpace: ColorSpaceSpec): ColorSpace {
    val named: ColorSpace.Named
    // sRGB is tested first, so the most common input skips the whole comparison chain.
    if (colorSpace != ColorSpaces.Srgb) {
        if (colorSpace == ColorSpaces.Aces) {
            named = ColorSpace.Named.ACES
        } else if (colorSpace == ColorSpaces.Acescg) {
            named = ColorSpace.Named.ACESCG
        } else if (colorSpace == ColorSpaces.AdobeRgb) {
            named = ColorSpace.Named.ADOBE_RGB
        } else if (colorSpace == ColorSpaces.Bt2020) {
            named = ColorSpace.Named.BT2020
        } else if (colorSpace == ColorSpaces.Bt709) {
            named = ColorSpace.Named.BT709
        } else if (colorSpace == ColorSpaces.CieLab) {
            named = ColorSpace.Named.CIE_LAB
        } else if (colorSpace == ColorSpaces.CieXyz) {
            named = ColorSpace.Named.CIE_XYZ
        } else if (colorSpace == ColorSpaces.DciP3) {
            named = ColorSpace.Named.DCI_P3
        } else if (colorSpace == ColorSpaces.DisplayP3) {
            named = ColorSpace.Named.DISPLAY_P3
        } else if (colorSpace == ColorSpaces.ExtendedSrgb) {
            named = ColorSpace.Named.EXTENDED_SRGB
        } else if (colorSpace == ColorSpaces.LinearExtendedSrgb) {
            named = ColorSpace.Named.LINEAR_EXTENDED_SRGB
        } else if (colorSpace == ColorSpaces.LinearSrgb) {
            named = ColorSpace.Named.LINEAR_SRGB
        } else if (colorSpace == ColorSpaces.Ntsc1953) {
            named = ColorSpace.Named.NTSC_1953
        } else if (colorSpace == ColorSpaces.ProPhotoRgb) {
            named = ColorSpace.Named.PRO_PHOTO_RGB
        } else if (colorSpace == ColorSpaces.SmpteC) {
            named = ColorSpace.Named.SMPTE_C
        } else {
            // A custom RGB spec builds a new platform space. Parametric transfer parameters are
            // preferred when present; otherwise the spec's own transfer functions are used.
            if (colorSpace is RgbColorSpace) {
                val whitePoint = colorSpace.whitePoint.toArray()
                val transferParams: TransferFunctionParams? = colorSpace.transferParameters
                val parameters = if (transferParams != null) {
                    // Android's constructor takes a, b, c, d, e, f and then gamma last, so the
                    // order here differs from the field order in TransferFunctionParams.
                    ColorSpace.Rgb.TransferParameters(
                        transferParams.a, transferParams.b, transferParams.c, transferParams.d,
                        transferParams.e, transferParams.f, transferParams.gamma
                    )
                } else {
                    null
                }
                return if (parameters != null) {
                    ColorSpace.Rgb(colorSpace.name, colorSpace.primaries, whitePoint, parameters)
                } else {
                    // Only the range of component 0 is passed. The platform constructor applies
                    // that single min and max to every component.
                    ColorSpace.Rgb(
                        colorSpace.name, colorSpace.primaries, whitePoint,
                        OetfOperator(colorSpace.oetf), EotfOperator(colorSpace.eotf),
                        colorSpace.getMinValue(0), colorSpace.getMaxValue(0)
                    )
                }
            }
            // Reached only for a non-RGB spec with no named counterpart.
            named = ColorSpace.Named.SRGB
        }
    } else {
        named = ColorSpace.Named.SRGB
    }
    // ColorSpace.get returns the platform's shared instance for the named entry.
    return ColorSpace.get(named)
}

/**
 * A platform named space reports an id equal to its Named ordinal, so each check compares the id
 * with an ordinal. A custom platform space matches none of them and drops through to the Rgb
 * rebuild.
 */
fun fromAndroidColorSpace(space: ColorSpace): ColorSpaceSpec {
    val id = space.id
    if (id != ColorSpace.Named.SRGB.ordinal) {
        if (id == ColorSpace.Named.ACES.ordinal) {
            return ColorSpaces.Aces
        }
        if (id == ColorSpace.Named.ACESCG.ordinal) {
            return ColorSpaces.Acescg
        }
        if (id == ColorSpace.Named.ADOBE_RGB.ordinal) {
            return ColorSpaces.AdobeRgb
        }
        if (id == ColorSpace.Named.BT2020.ordinal) {
            return ColorSpaces.Bt2020
        }
        if (id == ColorSpace.Named.BT709.ordinal) {
            return ColorSpaces.Bt709
        }
        if (id == ColorSpace.Named.CIE_LAB.ordinal) {
            return ColorSpaces.CieLab
        }
        if (id == ColorSpace.Named.CIE_XYZ.ordinal) {
            return ColorSpaces.CieXyz
        }
        if (id == ColorSpace.Named.DCI_P3.ordinal) {
            return ColorSpaces.DciP3
        }
        if (id == ColorSpace.Named.DISPLAY_P3.ordinal) {
            return ColorSpaces.DisplayP3
        }
        if (id == ColorSpace.Named.EXTENDED_SRGB.ordinal) {
            return ColorSpaces.ExtendedSrgb
        }
        if (id == ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal) {
            return ColorSpaces.LinearExtendedSrgb
        }
        if (id == ColorSpace.Named.LINEAR_SRGB.ordinal) {
            return ColorSpaces.LinearSrgb
        }
        if (id == ColorSpace.Named.NTSC_1953.ordinal) {
            return ColorSpaces.Ntsc1953
        }
        if (id == ColorSpace.Named.PRO_PHOTO_RGB.ordinal) {
            return ColorSpaces.ProPhotoRgb
        }
        if (id == ColorSpace.Named.SMPTE_C.ordinal) {
            return ColorSpaces.SmpteC
        }
        // Non-RGB platform spaces that are not named, such as custom Lab-like spaces, are not
        // rebuilt and become sRGB.
        if (space is ColorSpace.Rgb) {
            val rgb = space
            val transferParameters = rgb.transferParameters
            // A three-component white point is XYZ and is reduced to xy chromaticity.
            val whitePoint = if (rgb.whitePoint.size == 3) {
                val x = rgb.whitePoint[0]
                val y = rgb.whitePoint[1]
                // Example: an XYZ of (0.9505, 1.0, 1.089) gives a sum of 3.0395 and a chromaticity
                // of about (0.3127, 0.3290).
                val sum = x + y + rgb.whitePoint[2]
                WhitePoint(x / sum, y / sum)
            } else {
                WhitePoint(rgb.whitePoint[0], rgb.whitePoint[1])
            }
            // The app type takes gamma first, which mirrors the reordering done in
            // toAndroidColorSpace.
            val transferParams = if (transferParameters != null) {
                TransferFunctionParams(
                    transferParameters.g, transferParameters.a, transferParameters.b,
                    transferParameters.c, transferParameters.d, transferParameters.e, transferParameters.f
                )
            } else {
                null
            }
            // Both wrappers hold the platform space with kind 0. DispatchAdapter kind 0 forwards
            // straight to the platform EOTF. The minimum comes from ColorSpaceHelper, and the
            // maximum comes from component 0 only. The platform id is carried over.
            return RgbColorSpace(
                rgb.name, rgb.primaries, whitePoint, rgb.transform, OetfAdapter(0, space),
                DispatchAdapter(0, space), ColorSpaceHelper.minValue(space), space.getMaxValue(0), transferParams, rgb.id
            )
        }
    }
    // Reached for platform sRGB and for any unnamed space that is not RGB.
    return ColorSpaces.Srgb
}
