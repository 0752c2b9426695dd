/*
 * Two shared Arrangement constants: horizontal End for the dialog button rows, and vertical Top.
 */
package v

import androidx.compose.foundation.layout.Arrangement

/** Arrangement under the shrinker's name. */
object c_2 {
    /** The dialog button rows keep their buttons at the end, as AlertDialog does. */
    @JvmField
    val b: Arrangement.Horizontal = Arrangement.End

    /**
     * Top packs children from the top edge.
     */
    @JvmField
    val e: Arrangement.Vertical = Arrangement.Top
}
