package p1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import unit.boxedOf
import unit.packedOf

/** Compose `LayoutCoordinates` under its R8 name, on packed offsets. */
class o_2(@JvmField val coordinates: LayoutCoordinates) {
    /** `windowToLocal`. */
    fun A(relativeToWindow: Long): Long = packedOf(coordinates.windowToLocal(boxedOf<Offset>(relativeToWindow)))
    /** `localPositionOf`. */
    fun o(source: o_2, relativeToSource: Long): Long = packedOf(coordinates.localPositionOf(source.coordinates, boxedOf<Offset>(relativeToSource)))
    /** `isAttached`. */
    fun s(): Boolean = coordinates.isAttached
}
