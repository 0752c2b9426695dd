package k2

import androidx.compose.ui.unit.IntOffset

/** IntOffset under the shrinker's name, packed in a Long (x high, y low). */
object k_2 {
    @JvmStatic
    fun c(packed: Long): Int = IntOffset((packed shr 32).toInt(), packed.toInt()).y
}
