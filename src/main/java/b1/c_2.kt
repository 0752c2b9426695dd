package b1

import androidx.compose.ui.geometry.Offset

/** Offset under the shrinker's name, for Java code that holds it packed in a Long (x high, y low). */
object c_2 {
    internal fun offset(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

    internal fun pack(offset: Offset) = (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmField
    val b: Long = pack(Offset.Zero)

    @JvmField
    val d: Long = pack(Offset.Unspecified)

    @JvmStatic
    fun c(packed: Long): Float = offset(packed).x

    @JvmStatic
    fun d(packed: Long): Float = offset(packed).y

    @JvmStatic
    fun f(packed: Long, other: Long): Long = pack(offset(packed) - offset(other))

    @JvmStatic
    fun a(packed: Long, other: Long): Boolean = offset(packed) == offset(other)

    @JvmStatic
    fun e(packed: Long): Int = offset(packed).hashCode()

    @JvmStatic
    fun i(packed: Long): String = offset(packed).toString()
}
