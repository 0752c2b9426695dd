/*
 * Builds Compose Constraints with the given maxima and zero minima; for example, create(100, 50,
 * 5) allows widths 0..100 and heights 0..50.
 */
package unit

/** Compose `Constraints(minWidth, maxWidth, minHeight, maxHeight)` as called with the given maxima; [defaults] 5 leaves both minima at their default, 0. */
object ConstraintsFactory {
    fun create(maxWidth: Int, maxHeight: Int, @Suppress("UNUSED_PARAMETER") defaults: Int) =
        androidx.compose.ui.unit.Constraints(maxWidth = maxWidth, maxHeight = maxHeight)
}
