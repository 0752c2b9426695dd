/*
 * Reads the y coordinate from a packed IntOffset value.
 */
package k2

import androidx.compose.ui.unit.IntOffset
import unit.boxedOf

/** Compose `IntOffset` calls on its packed value. */
object k_2 {
    @JvmStatic fun c(offset: Long): Int = boxedOf<IntOffset>(offset).y
}
