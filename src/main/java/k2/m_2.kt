/*
 * Reads the height from a packed IntSize value.
 */
package k2

import androidx.compose.ui.unit.IntSize
import unit.boxedOf

/** Compose `IntSize` calls on its packed value. */
object m_2 {
    @JvmStatic fun b(size: Long): Int = boxedOf<IntSize>(size).height
}
