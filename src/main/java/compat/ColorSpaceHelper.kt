/*
 * Reads a platform colour space's minimum value for component 0.
 */
package compat

import android.graphics.ColorSpace

object ColorSpaceHelper {
    fun minValue(space: ColorSpace): Float = space.getMinValue(0)
}
