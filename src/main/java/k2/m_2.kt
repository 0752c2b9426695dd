package k2

import androidx.compose.ui.unit.IntSize

/** IntSize under the shrinker's name, packed in a Long (width high, height low). */
object m_2 {
    @JvmStatic
    fun b(packed: Long): Int = IntSize((packed shr 32).toInt(), packed.toInt()).height
}
