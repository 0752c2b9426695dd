package unit

/** The packed Long that a Compose value class (Offset, IntOffset, IntSize, TextRange, Constraints) holds, read through its own unbox-impl. */
internal fun packedOf(value: Any): Long = value.javaClass.getMethod("unbox-impl").invoke(value) as Long

/** The Compose value class of type [T] that holds [packed], made through its own box-impl. */
internal inline fun <reified T : Any> boxedOf(packed: Long): T =
    T::class.java.getMethod("box-impl", Long::class.javaPrimitiveType).invoke(null, packed) as T
