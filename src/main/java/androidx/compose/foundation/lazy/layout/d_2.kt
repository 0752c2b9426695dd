/*
 * Rounds a Float or Double to the nearest Int; ties round up, so 2.5 gives 3.
 */
package androidx.compose.foundation.lazy.layout

import kotlin.math.roundToInt

object d_2 {
    @JvmStatic fun s(value: Float): Int = value.roundToInt()
    @JvmStatic fun r(value: Double): Int = value.roundToInt()
}
