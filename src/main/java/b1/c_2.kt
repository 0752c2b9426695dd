/*
 * Offset helpers on packed Long values: each unpacks with boxedOf, applies Compose's Offset
 * operation, and repacks the result when it is an Offset.
 */
package b1

import androidx.compose.ui.geometry.Offset
import unit.boxedOf
import unit.packedOf

/** Compose `Offset` calls on its packed value. */
object c_2 {
    /** `Offset.Zero`. */
    @JvmField val b: Long = packedOf(Offset.Zero)
    /** `Offset.Unspecified`. */
    @JvmField val d: Long = packedOf(Offset.Unspecified)

    @JvmStatic fun c(offset: Long): Float = boxedOf<Offset>(offset).x
    @JvmStatic fun d(offset: Long): Float = boxedOf<Offset>(offset).y
    /**
     * Returns a minus b, not b minus a; f(a, a) gives Offset.Zero packed.
     */
    @JvmStatic fun f(a: Long, b: Long): Long = packedOf(boxedOf<Offset>(a) - boxedOf<Offset>(b))
    @JvmStatic fun a(a: Long, b: Long): Boolean = boxedOf<Offset>(a) == boxedOf<Offset>(b)
    @JvmStatic fun e(offset: Long): Int = boxedOf<Offset>(offset).hashCode()
    /**
     * The hash and the text are the boxed Offset's, so they match Compose's own output for that
     * offset.
     */
    @JvmStatic fun i(offset: Long): String = boxedOf<Offset>(offset).toString()
}
