/*
 * Layout callback that copies each reported node size into shared state, which the shimmer
 * gradient reads.
 */
package app.status

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

internal class SizeTracker(val size: MutableState<IntSize>) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        size.value = coordinates.size
    }
}
