/*
 * Positions a popup through an implementation that works on packed values. Compose calls
 * calculatePosition, which passes the anchor bounds and layout direction through the k2.l_2 and
 * k2.n_2 constructors and packs both sizes into Longs. It then calls a and boxes its Long result
 * back into an IntOffset.
 */
package n2

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import unit.boxedOf
import unit.packedOf

/** Compose `PopupPositionProvider` under its R8 name: [a] is `calculatePosition` on packed sizes and offsets. */
interface a0_2 : PopupPositionProvider {
    /**
     * Returns the popup's offset as a packed Long.
     */
    fun a(anchorBounds: k2.l_2, windowSize: Long, layoutDirection: k2.n_2, popupContentSize: Long): Long

    override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize): IntOffset =
        boxedOf(a(k2.l_2(anchorBounds), packedOf(windowSize), k2.n_2(layoutDirection), packedOf(popupContentSize)))
}
