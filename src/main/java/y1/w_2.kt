/*
 * Provides the empty range at offset zero as a packed Long.
 */
package y1

import androidx.compose.ui.text.TextRange
import unit.packedOf

object w_2 {
    /** `TextRange.Zero`, packed. */
    @JvmField val b: Long = packedOf(TextRange.Zero)
}
