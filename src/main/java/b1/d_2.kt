package b1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.geometry.isUnspecified

/** OffsetKt under the shrinker's name, on packed offsets. */
object d_2 {
    @JvmStatic
    fun d(x: Float, y: Float): Long = c_2.pack(Offset(x, y))

    @JvmStatic
    fun f(packed: Long): Boolean = c_2.offset(packed).isSpecified

    @JvmStatic
    fun g(packed: Long): Boolean = c_2.offset(packed).isUnspecified
}
