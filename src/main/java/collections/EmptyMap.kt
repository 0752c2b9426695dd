/*
 * Holds one shared empty alignment-line map for layouts to report.
 */
package collections

import androidx.compose.ui.layout.AlignmentLine

object EmptyMap {
    /** The empty map of alignment lines a layout passes on. */
    @JvmField val INSTANCE: Map<AlignmentLine, Int> = emptyMap()
}
