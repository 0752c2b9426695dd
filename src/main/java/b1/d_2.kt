/*
 * Builds packed offsets and tests whether one is specified; the two tests are complements, so f(o)
 * always equals !g(o).
 */
package b1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.geometry.isUnspecified
import unit.boxedOf
import unit.packedOf

/** Compose `Offset(x, y)`, `isSpecified` and `isUnspecified` on packed offsets. */
object d_2 {
    @JvmStatic fun d(x: Float, y: Float): Long = packedOf(Offset(x, y))
    @JvmStatic fun f(offset: Long): Boolean = boxedOf<Offset>(offset).isSpecified
    @JvmStatic fun g(offset: Long): Boolean = boxedOf<Offset>(offset).isUnspecified
}
